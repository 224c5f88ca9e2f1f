/*
 * Robolectric tests for the order screen: OrderActivity pages two task types, each a page with
 * eight status tabs whose lists are BaoOrderFragments. The tests open screens through ARouter
 * routes, find the list fragments through the pager adapters, read rows from adapter data and tap
 * row buttons. They check what was started, the confirm dialogs, the toasts, and the server's
 * sub-task lists. The queue of started activities is shared across a test, so drainStarted empties
 * it before a tap; opened then sees only the activity that tap caused. The praise and save-picture
 * tests also drive the photo picker and compare a download with the saved file.
 */
package com.privenia.warenq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.api.ApiManager;
import com.privenia.warenq.bean.ListForBuyersBean;
import com.privenia.warenq.bean.SubtaskBBean;
import com.privenia.warenq.ui.me.BaoOrderAdapter;
import com.privenia.warenq.ui.me.BaoOrderFragment;
import com.privenia.warenq.ui.me.ComplaintListActivity;
import com.privenia.warenq.ui.me.ComplaintListAdapter;
import com.privenia.warenq.ui.me.OrderActivity;
import com.privenia.warenq.ui.me.PraiseActivity;
import com.privenia.warenq.ui.me.SaveImgActivity;
import com.privenia.warenq.ui.me.SubmitProHalfActivity;
import com.privenia.warenq.ui.me.SubmitProResultActivity;
import com.privenia.warenq.ui.me.SubmitSearchActivity;
import com.privenia.warenq.ui.me.TasksActivity;
import com.privenia.warenq.utils.SPManager;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.FileUtil;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Orders (/me/order), the row actions by status, praise (/me/Praise) and saving a picture (/me/SaveImg).
 * Member 10001's rows 105, 114, 117, 118, 119, 120, 121 are this class's; member 10011 (13700000011) and its
 * sub-tasks 91-97 are its own.
 */
public class OrdersTest extends ScreenTest {
    /**
     * This member's sub-tasks 91 to 97 fill the ongoing and waiting lists; its password follows.
     */
    private static final String OWN_PHONE = "13700000011";
    private static final String OWN_PASSWORD = "011011";
    /**
     * The status tabs in order; status n sits at tab index n - 1.
     */
    private static final String[] STATUS_TABS = {"待审核", "进行中", "已下单", "待收货", "待好评", "已返款", "已完成", "已失败"};

    @Test
    public void ordersListEachStatusWithPagingEmptyHintAndRefresh() throws Exception {
        signIn(OWN_PHONE, OWN_PASSWORD);
        // Opening with status 2 selects the second status tab on both type pages.
        OrderActivity orders = openOrders(2);

        TabLayout types = orders.findViewById(R.id.mTabLayout);
        assertEquals(Arrays.asList("淘宝试用", "淘宝访问"), tabTexts(types));
        for (int type = 0; type < 2; type++) {
            TabLayout statuses = typePage(orders, type).getView().findViewById(R.id.mTabLayout);
            assertEquals(Arrays.asList(STATUS_TABS), tabTexts(statuses));
            // Status 2 maps to tab position 1.
            assertEquals(1, statuses.getSelectedTabPosition());
        }
        // Type 0, status 2, which is pager item 1.
        BaoOrderFragment ongoing = list(orders, 0, 2);
        idleUntil(() -> rows(ongoing).size() == 6);
        // Rows are listed newest first.
        assertEquals(Arrays.asList(96, 95, 94, 93, 92, 91), ids(ongoing));
        // The row header combines the sub-task id and the take-over time.
        assertEquals("子编码 : 96   接手 ： 2019-05-23 09:05:00", rowText(ongoing, 96, R.id.tv_type));
        assertEquals("任务名称 ： 不锈钢保温杯", rowText(ongoing, 96, R.id.tv_cetest));

        types.getTabAt(1).select();
        BaoOrderFragment visitOngoing = list(orders, 1, 2);
        // Switching the type tab loads the second type's ongoing list.
        idleUntil(() -> rows(visitOngoing).size() == 6);

        // Paging: with four rows a page, the pull-down refresh loads page 1 and the end of the list asks for page 2.
        types.getTabAt(0).select();
        RecyclerView rv = ongoing.getView().findViewById(R.id.mRecyclerView);
        List<Integer> sizes = new ArrayList<>();
        // The observer records the item count after each change: a full reload reports onChanged,
        // and an appended page reports an inserted range.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { sizes.add(rv.getAdapter().getItemCount()); }
            @Override public void onItemRangeInserted(int start, int count) { sizes.add(rv.getAdapter().getItemCount()); }
        });
        // Four rows a page split the six rows into pages of 4 and 2.
        ongoing.setPageCount(4);
        ongoing.autoRefresh();
        idleUntil(() -> {
            // Each check scrolls to the last row, which asks for the next page once the first has
            // arrived.
            if (rv.getAdapter().getItemCount() > 0) rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return sizes.contains(4) && rows(ongoing).size() == 6;
        });
        // Exactly two changes are seen: 4 after page 1, then 6 after the 2-row page 2.
        assertEquals(Arrays.asList(4, 6), sizes);
        assertEquals(Arrays.asList(96, 95, 94, 93, 92, 91), ids(ongoing));
        // A RefreshOrder reload shows page 1 again, and the end of the list asks for page 2 once more.
        rv.scrollToPosition(0); // from the top, so the reload's rows don't reach the end at once
        settle();
        reloadNow();
        rv.scrollBy(0, 3 * rv.getChildAt(0).getHeight()); // rows down, before the reload's reply: none of the emptied rows is bound
        // After the reload only page 1, four rows, is held.
        idleUntil(() -> rows(ongoing).size() == 4);
        // Reaching the end loads page 2, which brings the count back to 6.
        toEnd(rv);
        idleUntil(() -> rows(ongoing).size() == 6);

        BaoOrderFragment waiting = selectStatus(orders, 0, 1);
        // Status 1 holds only sub-task 97.
        idleUntil(() -> ids(waiting).equals(Arrays.asList(97)));

        // A status without rows shows the hint instead of the list.
        BaoOrderFragment failed = selectStatus(orders, 0, 8);
        TextView hint = failed.getView().findViewById(R.id.tv);
        idleUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("暂无订单", hint.getText().toString());
        assertEquals(View.GONE, failed.getView().findViewById(R.id.mRecyclerView).getVisibility());

        // Sub-task 97 is dropped elsewhere; the RefreshOrder broadcast reloads every open list.
        get("/sub-task/drop/97");
        app().sendBroadcast(new Intent(ApiManager.REFRESHORDER));
        // The broadcast reloads both open lists: 97 shows up under failed, and the waiting list
        // empties.
        idleUntil(() -> ids(failed).equals(Arrays.asList(97)) && rows(waiting).isEmpty());
        // Once rows exist, the hint hides again.
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void rowActionsByStatus() throws Exception {
        // The default member owns rows 105 and 114 to 121.
        signIn();
        OrderActivity orders = openOrders(2);
        BaoOrderFragment ongoing = list(orders, 0, 2);
        idleUntil(() -> ids(ongoing).contains(105));

        // 继续 on a normal task (empty proType) opens the task page.
        assertEquals("继续", rowButton(ongoing, 105, R.id.tv_receive).getText().toString());
        // Starts from earlier steps are dropped so assertOpened sees only this click's start.
        drainStarted();
        rowButton(ongoing, 105, R.id.tv_receive).performClick();
        // TasksActivity is started at once, carrying the sub-task id as an int extra.
        assertOpened(TasksActivity.class, 105);

        // 取消任务 asks first, then drops the sub-task and the list reloads without it.
        rowButton(ongoing, 105, R.id.tv_complaint).performClick();
        confirm("是否取消任务");
        // Both must hold: the toast, and the reloaded list without 105.
        idleUntil(() -> "任务已取消".equals(ShadowToast.getTextOfLatestToast()) && !ids(ongoing).contains(105));

        // Status 4: confirming receipt removes the row.
        BaoOrderFragment receiving = selectStatus(orders, 0, 4);
        idleUntil(() -> ids(receiving).contains(114));
        int before = rows(receiving).size();
        assertEquals("确认收货", rowButton(receiving, 114, R.id.tv_receive).getText().toString());
        rowButton(receiving, 114, R.id.tv_receive).performClick();
        // Confirming receipt needs no dialog and removes the row after the reply.
        idleUntil(() -> !ids(receiving).contains(114));
        assertEquals(before - 1, rows(receiving).size());
        // The server no longer lists 114 under status 4 either.
        assertFalse(serverIds(4).contains(114));

        // Status 5: 好评 opens the praise screen once the server says there is an evaluation.
        BaoOrderFragment praising = selectStatus(orders, 0, 5);
        idleUntil(() -> ids(praising).contains(117));
        assertEquals("好评", rowButton(praising, 117, R.id.tv_receive).getText().toString());
        drainStarted();
        rowButton(praising, 117, R.id.tv_receive).performClick();
        // The screen opens only after a server reply, so the test waits instead of asserting at
        // once.
        idleUntil(() -> opened(PraiseActivity.class, 117));

        // Other statuses: the complaint button files a complaint after confirming; it then heads the complaint list.
        BaoOrderFragment refunded = selectStatus(orders, 0, 6);
        idleUntil(() -> ids(refunded).contains(121));
        assertEquals("投诉", rowButton(refunded, 121, R.id.tv_complaint).getText().toString());
        rowButton(refunded, 121, R.id.tv_complaint).performClick();
        confirm("是否进行投诉");
        idleUntil(() -> "投诉已提交".equals(ShadowToast.getTextOfLatestToast()));
        // A freshly built complaint list loads from the server.
        ComplaintListActivity complaints = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        RecyclerView list = complaints.findViewById(R.id.myRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The newest complaint is first, at index 0.
        ListForBuyersBean newest = ((ComplaintListAdapter) list.getAdapter()).getData().get(0);
        assertEquals(121, newest.getSubTaskId());
        assertEquals("坚果礼盒", newest.getTaskName());
    }

    @Test
    public void continueOnProTypeZeroOpensSearchOrResultBySavedResult() throws Exception {
        signIn(OWN_PHONE, OWN_PASSWORD);
        // Type 0, status 2.
        BaoOrderFragment ongoing = list(openOrders(2), 0, 2);
        idleUntil(() -> rows(ongoing).size() == 6);
        tapContinue(ongoing, 91);
        // 91 and 92 are both pro type 0, but their seed data leads to different screens.
        idleUntil(() -> opened(SubmitSearchActivity.class, 91));
        tapContinue(ongoing, 92);
        idleUntil(() -> opened(SubmitProResultActivity.class, 92));
    }

    @Test
    public void continueOnProTypeOneOpensTheScreenOfItsStep() throws Exception {
        signIn(OWN_PHONE, OWN_PASSWORD);
        BaoOrderFragment ongoing = list(openOrders(2), 0, 2);
        idleUntil(() -> rows(ongoing).size() == 6);
        tapContinue(ongoing, 93);
        idleUntil(() -> opened(SubmitSearchActivity.class, 93));
        tapContinue(ongoing, 94);
        // For pro type 1, the step reached decides the screen: 93 goes to search, 94 to the half
        // step.
        idleUntil(() -> opened(SubmitProHalfActivity.class, 94));
        // First day handed in today: the next day has not come.
        ShadowToast.reset();
        tapContinue(ongoing, 95);
        idleUntil(() -> "时间还没到".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // No activity is started when the time has not come.
        assertNull(shadowOf(app()).getNextStartedActivity());
        // First day handed in yesterday: the result step.
        tapContinue(ongoing, 96);
        idleUntil(() -> opened(SubmitProResultActivity.class, 96));
    }

    @Test
    public void praiseShowsItsRequirementTakesTheScreenshotAndMovesTheSubTaskOn() throws Exception {
        signIn();
        // Sub-task 118 has an evaluation with text and pictures.
        PraiseActivity praise = openPraise(118);
        TextView type = praise.findViewById(R.id.tv_type);
        idleUntil(() -> "图文好评".equals(type.getText().toString()));
        assertEquals(View.VISIBLE, praise.findViewById(R.id.rl_content).getVisibility());
        assertEquals("质量很好，和描述一致，物流也快，推荐购买！", ((TextView) praise.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView thumbs = praise.findViewById(R.id.myRecyclerView);
        // Three example pictures are listed.
        assertEquals(3, thumbs.getAdapter().getItemCount());
        idleUntil(() -> thumbs.findViewHolderForAdapterPosition(0) != null);
        drainStarted();
        thumbs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root).performClick();
        Intent big = shadowOf(app()).getNextStartedActivity();
        assertEquals(SaveImgActivity.class.getName(), big.getComponent().getClassName());
        // The picture id is passed as a String extra, not an int.
        assertEquals("16", big.getStringExtra("id"));

        // The user picks a screenshot in the photo picker and sends it.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File shot = new File(Environment.getExternalStorageDirectory(), "Pictures/praise118.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A 40 by 40 PNG is written as the screenshot.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BGASortableNinePhotoLayout photos = praise.findViewById(R.id.snpl_moment_add_photos);
        // The last child is the add cell, which opens the picker.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        Intent pick = shadowOf(praise).getNextStartedActivityForResult().intent;
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        ListView files = findListView(picker.findViewById(android.R.id.content));
        int at = indexOf(files, shot.getAbsolutePath());
        // The click passes a real row view from the adapter.
        files.performItemClick(files.getAdapter().getView(at, null, files), at, at);
        // The picker's data is handed back with RESULT_OK.
        shadowOf(praise).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The layout then holds exactly this one path.
        assertEquals(Arrays.asList(shot.getAbsolutePath()), photos.getData());

        tap(praise, R.id.btn_send);
        idleUntil(() -> "好评提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(praise.isFinishing());
        assertFalse(serverIds(5).contains(118));
        // Sending moves 118 from status 5 to status 6 on the server.
        assertTrue(serverIds(6).contains(118));
    }

    @Test
    public void praiseShowsEachOtherEvaluationTypeAsItsScreenSays() throws Exception {
        signIn();
        PraiseActivity text = openPraise(117);
        idleUntil(() -> "文字好评".equals(((TextView) text.findViewById(R.id.tv_type)).getText().toString()));
        assertEquals(View.VISIBLE, text.findViewById(R.id.rl_content).getVisibility());
        assertEquals("质量很好，和描述一致，物流也快，推荐购买！", ((TextView) text.findViewById(R.id.tv_content)).getText().toString());
        // A text-only evaluation lists no pictures.
        assertEquals(0, ((RecyclerView) text.findViewById(R.id.myRecyclerView)).getAdapter().getItemCount());

        PraiseActivity byDefault = openPraise(119);
        idleUntil(() -> "系统默认好评".equals(((TextView) byDefault.findViewById(R.id.tv_type)).getText().toString()));
        // The default type hides the content block.
        assertEquals(View.GONE, byDefault.findViewById(R.id.rl_content).getVisibility());

        PraiseActivity free = openPraise(120);
        idleUntil(() -> "试客自由发挥".equals(((TextView) free.findViewById(R.id.tv_type)).getText().toString()));
        assertEquals(View.GONE, free.findViewById(R.id.rl_content).getVisibility());
    }

    @Test
    public void praiseWithoutScreenshotIsNotSent() throws Exception {
        signIn();
        PraiseActivity praise = openPraise(120);
        // Waiting for the type label ensures the screen has loaded before sending.
        idleUntil(() -> ((TextView) praise.findViewById(R.id.tv_type)).getText().length() > 0);
        tap(praise, R.id.btn_send);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(praise.isFinishing());
        // Nothing is sent, so 120 stays in status 5 on the server.
        assertTrue(serverIds(5).contains(120));
    }

    @Test
    public void savePictureShowsItAndDownloadsItsBytes() throws Exception {
        // No sign-in is done here; the screen still loads the picture.
        SaveImgActivity save = openSaveImg("17");
        ImageView picture = save.findViewById(R.id.iv_icon);
        idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals("下载", ((TextView) save.findViewById(R.id.tv_Download)).getText().toString());

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(save, R.id.tv_Download);
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The file is saved under the SD path's image folder, named by the id.
        File saved = new File(FileUtil.getSDPath() + "/image/17.png");
        // The saved bytes must equal a direct download of the same picture.
        assertArrayEquals(bytes("https://shop.example:8080/picture?id=17"), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void savePictureRefusedStoragePermissionSavesNothing() throws Exception {
        SaveImgActivity save = openSaveImg("18");
        tap(save, R.id.tv_Download);
        String[] asked = shadowOf(save).getLastRequestedPermission().requestedPermissions;
        // Request code 1 is passed directly, and both permissions are denied.
        save.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝了", ShadowToast.getTextOfLatestToast());
        settle();
        // A denial leaves no file behind.
        assertFalse(new File(FileUtil.getSDPath() + "/image/18.png").exists());
    }

    // ---- helpers ----

    private static byte[] bytes(String url) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        // The authorization header is sent only when a login token is stored.
        if (!SPManager.isLogin().isEmpty()) request.header("authorization", SPManager.isLogin());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The whole body is read and the response is closed.
            return response.body().bytes();
        }
    }

    /** Ids of the signed-in member's sub-tasks of a status, as the server has them now. */
    private static List<Integer> serverIds(int status) throws Exception {
        // A page of 100 rows takes all of a status's sub-tasks in one request.
        JSONArray records = get("/sub-task/list-b?status=" + status + "&current=1&size=100").getJSONObject("data").getJSONArray("records");
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) ids.add(records.getJSONObject(i).getInt("id"));
        return ids;
    }

    private static OrderActivity openOrders(int status) {
        // Earlier starts are dropped so openNext finds the orders screen.
        drainStarted();
        // The status extra picks the status tab that opens first.
        ARouter.getInstance().build("/me/order").withInt("status", status).navigation();
        OrderActivity orders = openNext(OrderActivity.class);
        settle();
        return orders;
    }

    private static PraiseActivity openPraise(int id) {
        drainStarted();
        ARouter.getInstance().build("/me/Praise").withInt("id", id).navigation();
        return openNext(PraiseActivity.class);
    }

    private static SaveImgActivity openSaveImg(String id) {
        drainStarted();
        ARouter.getInstance().build("/me/SaveImg").withString("id", id).navigation();
        return openNext(SaveImgActivity.class);
    }

    private static Fragment typePage(OrderActivity orders, int type) {
        ViewPager pager = orders.findViewById(R.id.mViewPager);
        // The adapter's item for the type index is that type's page fragment.
        return ((FragmentBasePagerAdapter) pager.getAdapter()).getItem(type);
    }

    private static BaoOrderFragment list(OrderActivity orders, int type, int status) {
        ViewPager pager = typePage(orders, type).getView().findViewById(R.id.mViewPager);
        // Status n is item n - 1 in the type page's inner pager.
        return (BaoOrderFragment) ((FragmentBasePagerAdapter) pager.getAdapter()).getItem(status - 1);
    }

    /** Taps the status tab in the given type page, as the user does, and returns its list. */
    private static BaoOrderFragment selectStatus(OrderActivity orders, int type, int status) {
        TabLayout tabs = typePage(orders, type).getView().findViewById(R.id.mTabLayout);
        // Selecting the tab switches the list as a user's tap would.
        tabs.getTabAt(status - 1).select();
        settle();
        return list(orders, type, status);
    }

    private static List<String> tabTexts(TabLayout tabs) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        return texts;
    }

    private static List<SubtaskBBean> rows(BaoOrderFragment list) {
        // Before the fragment has a view or an adapter, this returns an empty list, so waits can
        // poll it early.
        if (list.getView() == null) return new ArrayList<>();
        RecyclerView rv = list.getView().findViewById(R.id.mRecyclerView);
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaoOrderAdapter) rv.getAdapter()).getData();
    }

    private static List<Integer> ids(BaoOrderFragment list) {
        List<Integer> ids = new ArrayList<>();
        for (SubtaskBBean row : rows(list)) ids.add(row.getId());
        return ids;
    }

    /** The row's view, scrolled into place. */
    private static View row(BaoOrderFragment list, int id) {
        RecyclerView rv = list.getView().findViewById(R.id.mRecyclerView);
        // The position follows the adapter's current order.
        int position = ids(list).indexOf(id);
        rv.scrollToPosition(position);
        // Waits until the scrolled row is bound.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView rowButton(BaoOrderFragment list, int id, int button) {
        return row(list, id).findViewById(button);
    }

    private static String rowText(BaoOrderFragment list, int id, int field) {
        return ((TextView) row(list, id).findViewById(field)).getText().toString();
    }

    private static void tapContinue(BaoOrderFragment list, int id) {
        drainStarted();
        rowButton(list, id, R.id.tv_receive).performClick();
    }

    /** Presses 确定 in the dialog that asks the question. */
    private static void confirm(String question) {
        // The latest shown dialog must be the question.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertTrue(withText(root, question) != null);
        withText(root, "确定").performClick();
        // Pressing 确定 dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    private static int indexOf(ListView list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (item.equals(list.getAdapter().getItem(i))) return i;
        // A missing item fails the test.
        throw new AssertionError("not listed: " + item);
    }

    private static void drainStarted() {
        // Empties the queue of started activities.
        while (shadowOf(app()).getNextStartedActivity() != null) { }
    }

    /** Whether the next screen opened is the given one, for the given sub-task. */
    private static boolean opened(Class<? extends Activity> screen, int id) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        // Returns false while nothing has started yet, so idleUntil can keep waiting; a wrong
        // screen or id fails at once.
        if (next == null) return false;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // An intent without an id reads as -1.
        assertEquals(id, next.getIntExtra("id", -1));
        return true;
    }

    private static void assertOpened(Class<? extends Activity> screen, int id) {
        assertTrue("nothing opened", opened(screen, id));
    }
}
