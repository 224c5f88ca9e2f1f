/*
 * Gives the absolute path of the device's shared external storage directory.
 */
package com.softgarden.baselibrary.utils;

import android.os.Environment;

public class FileUtil {

    /** Path of the external storage directory ("SD card"), without a trailing separator. */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
