/*
 * Exposes the running application as a static context for code that has none; getAppContext
 * returns null until onCreate has run.
 */
package com.softgarden.baselibrary;

import android.app.Application;
import android.content.Context;

/**
 * Application base class. It keeps the application context so the library's helpers
 * (ToastUtil, BaseSPManager) can reach it without being handed one.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The running application, set in onCreate. */
    public static Context getAppContext() {
        return instance;
    }
}
