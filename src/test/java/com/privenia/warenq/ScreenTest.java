/*
 * Shared base for the Robolectric screen tests: before every test the StubServer starts and
 * ARouter's static context is pointed at that test's new application, and the static helpers then
 * drive screens and wait on them. Replies come over real HTTP on other threads, so idleUntil and
 * settle alternate main-looper idles with short real sleeps until a condition holds or a fixed
 * time passes. signIn posts to the login endpoint with OkHttp and stores the token through
 * SPManager, which get() then reads back. The other helpers tap views, read their texts, walk view
 * trees, capture toasts and printed SMS codes, and hand photo-picker results back to the activity.
 */
package com.privenia.warenq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.privenia.warenq.api.ApiManager;
import com.privenia.warenq.stub.StubServer;
import com.privenia.warenq.ui.main.MainActivity;
import com.privenia.warenq.utils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.softgarden.baselibrary.base.BaseFragment;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Base of the screen tests: the stand-in server runs, and helpers wait for replies that come over real HTTP. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Credentials that signIn() uses when given no arguments; the login tests expect this pair to
     * be accepted.
     */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    /** A 1x1 PNG, the content of {@link #photo()}. */
    public static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        // ARouter is initialised once per JVM (App.onCreate of the first test); each test has a new
        // application, so point ARouter's context-less navigation at this test's one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is not public, so reflection has to open it first; set takes null as its
        // target because mContext is static.
        context.setAccessible(true);
        context.set(null, app());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time, not of the looper clock. Each round runs
        // the main looper once and then checks the condition, so a condition that already holds
        // returns after a single idle with no sleep.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            // The 20 ms sleep gives network threads time to post their replies to the main looper
            // before the next idle.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets pending replies arrive for a short while. */
    public static void settle() {
        // There is no condition here: fifteen rounds of about 20 ms give roughly 300 ms of real
        // time for replies.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Runs anything posted during the last sleep, so the method never returns with a reply
        // still queued.
        ShadowLooper.idleMainLooper();
    }

    /** Signs in through the server's login endpoint and keeps the token as LoginActivity does. */
    public static String signIn() throws Exception {
        return signIn(PHONE, PASSWORD);
    }

    /** Signs in as the given member through the login endpoint (a form POST) and keeps the token as LoginActivity does. */
    public static String signIn(String phone, String password) throws Exception {
        // Sends a synchronous form POST with fields username, password and type "0", on the test
        // thread, through a new OkHttpClient.
        Request login = new Request.Builder().url("https://api.shop.example:8080/member/login").post(new FormBody.Builder()
                .add("username", phone).add("password", password).add("type", "0").build()).build();
        String token;
        // try-with-resources closes the response, and with it the body stream, even when JSON
        // parsing throws.
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            // The token is the string in the reply's "data" key; getString throws when that key is
            // missing, so the calling test fails at this point and no token is stored.
            token = new JSONObject(response.body().string()).getString("data");
        }
        // Storing the token through SPManager lets app screens and get() see this member as signed
        // in.
        SPManager.setLogin(token);
        return token;
    }

    /** A GET to the stand-in server (path starts with "/"), authorized by the token unless null; the whole JSON reply. */
    public static JSONObject call(String path, String auth) throws Exception {
        Request.Builder request = new Request.Builder().url("https://api.shop.example:8080" + path);
        // The raw token is sent as the authorization header with no scheme prefix; with null the
        // request goes out with no such header.
        if (auth != null) request.header("authorization", auth);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** A GET to the stand-in server as the member signed in now (SPManager's token); the whole JSON reply. */
    public static JSONObject get(String path) throws Exception {
        // SPManager.isLogin() returns the stored token string and not a boolean, so the reply is
        // for whoever signed in last.
        return call(path, SPManager.isLogin());
    }

    /**
     * Searches only the activity's top-level support fragments, not their child fragments, and
     * returns the first of the type; it throws AssertionError when none matches.
     */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The main screen's own tab bar (the home page holds another one). */
    public static ViewGroup mainTabs(MainActivity main) {
        // Only the direct children of the ViewPager's parent are searched, which skips the tab bar
        // that the home page holds inside the pager.
        ViewGroup column = (ViewGroup) main.findViewById(R.id.mViewPager).getParent();
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof CommonTabLayout) return (ViewGroup) column.getChildAt(i);
        }
        throw new AssertionError("no main tab bar");
    }

    /** Hands a RefreshOrder broadcast to its receivers at once, as the system does, with no turn of the main looper. */
    public static void reloadNow() {
        Intent reload = new Intent(ApiManager.REFRESHORDER);
        // Receivers registered on the application for this action are called directly on the test
        // thread, so their effects are in place when the method returns.
        for (BroadcastReceiver receiver : shadowOf(app()).getReceiversForIntent(reload)) receiver.onReceive(app(), reload);
    }

    /** Scrolls the list to its last row, as the user's fling to the end does. */
    public static void toEnd(RecyclerView list) {
        // The target is the last index, count minus one, so a list of 40 rows goes to row 39;
        // settle() then lets any request the scroll starts reply.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Pulls the page down from its top: the refresh layout starts its listener. */
    public static void pull(BaseFragment<?> page) {
        RecyclerView list = page.getView().findViewById(R.id.mRecyclerView);
        // Some pages have no mRecyclerView; for those the scroll to the top is skipped and the
        // refresh starts straight away.
        if (list != null) {
            list.scrollToPosition(0);
            settle();
        }
        ((SmartRefreshLayout) page.getView().findViewById(R.id.mRefreshLayout)).autoRefresh(0);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen that the last navigation asked for, opened with its extras. */
    public static <T extends Activity> T openNext(Class<T> expected) {
        // getNextStartedActivity takes the intent out of the recorded queue, so each call sees the
        // next screen that was opened.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was opened");
        if (!expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        // Building from the recorded intent passes its extras to the new screen, and setup() runs
        // the activity through its lifecycle until it is shown.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the tap that asks for an SMS code and returns the code the server printed for that phone. */
    public static String smsCode(String phone, Runnable tap) {
        PrintStream console = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // The tee writes every byte to both the real console and the buffer, so server output
        // stays visible while the test reads it; autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { console.write(b); seen.write(b); }
            @Override public void write(byte[] b, int off, int len) { console.write(b, off, len); seen.write(b, off, len); }
        }, true));
        try {
            tap.run();
            // The phone is inserted into the regex as it is; digits have no special meaning in a
            // regex. One pattern covers both register and reset codes, and group 1 is the digits.
            Pattern line = Pattern.compile("SMS code for " + phone + " \\((?:register|reset)\\): (\\d+)");
            idleUntil(() -> line.matcher(seen.toString()).find());
            // A second matcher is made on the full buffer after the wait succeeds, because the
            // matcher inside the lambda is not kept.
            Matcher m = line.matcher(seen.toString());
            m.find();
            return m.group(1);
        } finally {
            // Restoring System.out in finally also covers the timeout's AssertionError, so later
            // tests do not write into this buffer.
            System.setOut(console);
        }
    }

    /** Taps the view with the id, then the main looper runs. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap, then the main looper runs (ButterKnife's click guard is released by a posted task). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action and waits for the toast it brings. */
    public static String toastOf(Runnable action) {
        // The count is taken first so that a toast shown earlier cannot satisfy the wait; the text
        // returned is the newest toast, even if several appeared.
        int before = ShadowToast.shownToastCount();
        action.run();
        idleUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the screen's TextView with the id. */
    public static String text(Activity activity, int id) {
        // Throws ClassCastException when the view with the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the id under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types the value into the screen's EditText with the id. */
    public static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The add cell (last child) of the screen's nine-photo layout. */
    public static View addCell(Activity activity, int layoutId) {
        // The add cell is taken to be the last child, index count minus one.
        BGASortableNinePhotoLayout layout = activity.findViewById(layoutId);
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    /** Opens the grid's photo picker and backs out of it: no upload starts (no loading dialog shows). */
    public static void cancelPick(Activity activity, int layoutId) {
        addCell(activity, layoutId).performClick();
        // The add-cell click starts the picker for a result; the test then replies RESULT_CANCELED
        // with no data, as backing out does.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        // getLatestDialog may be an older dialog, so a dialog counts only while it is still
        // showing.
        assertFalse("an upload started", loading != null && loading.isShowing());
    }

    /** Taps the grid's first photo and confirms it on the preview screen, which hands the photo back. */
    public static void previewPhoto(Activity activity, int layoutId) {
        ((BGASortableNinePhotoLayout) activity.findViewById(layoutId)).getChildAt(0).performClick();
        // The tap starts the preview for a result; the check below confirms that the preview
        // screen, and not the picker, was opened.
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Replies OK with the same selected-photo list the preview was given, as if the user
        // confirmed it without changes.
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", preview.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS")));
    }

    /**
     * Previews the tapped grid's photo: it goes back to that grid, which uploads it, whichever grid was
     * picked for last; the other grid keeps its photos.
     */
    public static void previewStaysInItsGrid(Activity activity, int tapped, int tappedLabel, int other) {
        // The copy into a new list holds the other grid's contents from before the preview, for
        // the later comparison.
        List<String> kept = new ArrayList<>(photos(activity, other));
        previewPhoto(activity, tapped);
        // The "uploading" label has to show as soon as the result is handed back, before any
        // reply; the method then waits for the success label.
        assertEquals("正在上传", text(activity, tappedLabel));
        assertEquals(kept, photos(activity, other));
        idleUntil(() -> text(activity, tappedLabel).equals("上传成功"));
    }

    /** The photos the screen's nine-photo layout holds. */
    public static List<String> photos(Activity activity, int layoutId) {
        return ((BGASortableNinePhotoLayout) activity.findViewById(layoutId)).getData();
    }

    /** A fresh small PNG file on external storage (DCIM), where the photo picker looks; its path. */
    public static String photo() {
        try {
            // Files go under DCIM on external storage; mkdirs ignores a folder that already
            // exists.
            File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
            dir.mkdirs();
            // createTempFile picks a unique name, so every call adds a separate photo.
            File file = File.createTempFile("shot", ".png", dir);
            try (FileOutputStream out = new FileOutputStream(file)) { out.write(PNG); }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Checked I/O errors are wrapped so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** The first ListView in the view tree, or null. */
    public static ListView findListView(View view) {
        // Depth-first in child order, so the first ListView met in that order wins.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first TextView in the view tree whose text is exactly the label, or null. */
    public static View withText(View view, String label) {
        // The match is exact and case-sensitive, and the search is depth-first in child order.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        return null;
    }

    /** The dialog's button (TextView) labelled exactly so, or null. */
    public static View dialogButton(Dialog dialog, String label) {
        // Starts from the decor view, so any TextView in the window can match, including a title
        // with the same text.
        return withText(dialog.getWindow().getDecorView(), label);
    }
}
