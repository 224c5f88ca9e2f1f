/*
 * Saves a bitmap as a JPEG file, creating any missing folders first, and reports success as a
 * boolean instead of throwing.
 */
package com.privenia.warenq.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file.
 */
public class ImageUtils {

    /**
     * Saves the bitmap as a JPEG at path, making the parent folders; returns whether it was written.
     */
    public static boolean saveJPEG(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on Android's 0–100 scale; the try block closes the stream even when
            // writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
