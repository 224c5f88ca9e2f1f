/*
 * Loads remote images into views without blocking the main thread: load tags the view with the
 * url, a pool thread downloads and decodes the image with one shared OkHttpClient, and the
 * main-thread handler sets it only if the tag still matches.
 */
package com.privenia.warenq.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture over HTTP into an ImageView: fetched and decoded on a background thread, set on
 * the main thread if the view still waits for the same url.
 */
public class ImageUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * At most three downloads run at once; further loads wait in the pool's queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void load(final ImageView view, final String url) {
        if (view == null) return;
        // The tag is set even for a null url, so an earlier download for this view no longer
        // matches and cannot overwrite the view.
        view.setTag(url);
        if (url == null) return;
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        byte[] bytes = response.body().bytes();
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed request, a reply outside 2xx or bytes that don't decode leave the view
                // as it was.
                if (bitmap == null) return;
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }
}
