/*
 * Opens the launcher screen through Robolectric's full setup, lets queued work run, then draws its
 * window into a bitmap and saves that bitmap as a PNG.
 */
package com.privenia.warenq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.privenia.warenq.ui.Login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The start: the backend stand-in runs, the launcher screen opens under Robolectric, and its picture is written to target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ScreenTest {
    @Test
    public void start() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        settle();
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A view that was never measured has zero
        // width or height, and createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs is false when the folder already exists, and that result is ignored, so repeated
        // runs still reach the write.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
