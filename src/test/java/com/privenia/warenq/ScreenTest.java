package com.privenia.warenq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.privenia.warenq.stub.StubServer;
import com.privenia.warenq.utils.SPManager;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Base of the screen tests: the stand-in server runs, and helpers wait for replies that come over real HTTP. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        // ARouter is initialised once per JVM (App.onCreate of the first test); each test has a new
        // application, so point ARouter's context-less navigation at this test's one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets pending replies arrive for a short while. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Signs in through the server's login endpoint and keeps the token as LoginActivity does. */
    public static String signIn() throws Exception {
        Request request = new Request.Builder().url("http://api.shop.example:8080/member/login?username=" + PHONE
                + "&password=" + PASSWORD + "&type=0").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String token = new JSONObject(response.body().string()).getString("data");
            SPManager.setLogin(token);
            return token;
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen that the last navigation asked for, opened with its extras. */
    public static <T extends Activity> T openNext(Class<T> expected) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was opened");
        if (!expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the tap that asks for an SMS code and returns the code the server printed for that phone. */
    public static String smsCode(String phone, Runnable tap) {
        PrintStream console = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { console.write(b); seen.write(b); }
            @Override public void write(byte[] b, int off, int len) { console.write(b, off, len); seen.write(b, off, len); }
        }, true));
        try {
            tap.run();
            Pattern line = Pattern.compile("SMS code for " + phone + " \\((?:register|reset)\\): (\\d+)");
            idleUntil(() -> line.matcher(seen.toString()).find());
            Matcher m = line.matcher(seen.toString());
            m.find();
            return m.group(1);
        } finally {
            System.setOut(console);
        }
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
