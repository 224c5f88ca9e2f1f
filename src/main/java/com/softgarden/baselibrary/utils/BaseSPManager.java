/*
 * Reads and writes the login token, phone, password and remember-password flag as keys in the
 * private base_sp preferences file, through the application context from BaseApplication.
 */
package com.softgarden.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.softgarden.baselibrary.BaseApplication;

/**
 * Saved user settings in the application's SharedPreferences: the login token (isLogin returns
 * it, "" when signed out) and the remembered phone and password.
 */
public class BaseSPManager {
    private static final String FILE = "base_sp";
    private static final String LOGIN = "login";
    private static final String PHONE = "phone";
    private static final String PASSWORD = "password";
    private static final String REMEMBER_PASS = "rememberpass";

    /**
     * Looked up on every call; it must run after BaseApplication.onCreate, because before that the
     * context is null and this call throws NullPointerException.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Keeps the token login returned; "" (or null) signs out. */
    public static void setLogin(String token) {
        // apply writes to disk in the background, but a following isLogin already sees the new
        // value in memory.
        sp().edit().putString(LOGIN, token == null ? "" : token).apply();
    }

    /** The saved login token, "" if none. */
    public static String isLogin() {
        return sp().getString(LOGIN, "");
    }

    public static void setPhone(String phone) {
        sp().edit().putString(PHONE, phone).apply();
    }

    public static String getPhone() {
        return sp().getString(PHONE, "");
    }

    public static void setPassword(String password) {
        sp().edit().putString(PASSWORD, password).apply();
    }

    public static String getPassword() {
        return sp().getString(PASSWORD, "");
    }

    public static void setRememberpass(boolean remember) {
        sp().edit().putBoolean(REMEMBER_PASS, remember).apply();
    }

    public static boolean isRememberpass() {
        // Defaults to false when it was never saved.
        return sp().getBoolean(REMEMBER_PASS, false);
    }
}
