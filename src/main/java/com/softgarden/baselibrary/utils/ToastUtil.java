/*
 * Shows a short toast from any thread, posting to the main looper when needed.
 */
package com.softgarden.baselibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.softgarden.baselibrary.BaseApplication;

/** Short toasts over the application context, from any thread. */
public class ToastUtil {

    public static void s(final String msg) {
        final Context context = BaseApplication.getAppContext();
        // Before the application's onCreate there is no context, so the toast is silently dropped.
        if (context == null) return;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Toasts need a looper thread, which is why calls from background threads are posted.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
