/*
 * Drives the task-submission screens of a signed-in member. Each test opens a screen either by
 * ARouter path, as the app does, or directly with an id extra. It waits until the task details are
 * on screen, then walks the send button's checks in order by reading the toast each tap raises.
 * Missing photos are supplied by answering the picker's result. A successful submit is confirmed
 * three ways: the screen finishes, the REFRESHORDER broadcast was sent, and the order tab for the
 * expected status lists the sub-task's row. The helpers at the end share this flow: upload answers
 * the picker, orderRow builds the order screen and searches its view tree, and continueRow taps 继续
 * on a row.
 */
package com.privenia.warenq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.api.ApiManager;
import com.privenia.warenq.bean.SubtaskBBean;
import com.privenia.warenq.ui.me.BaoOrderAdapter;
import com.privenia.warenq.ui.me.OrderActivity;
import com.privenia.warenq.ui.me.SubmitProHalfActivity;
import com.privenia.warenq.ui.me.SubmitProResultActivity;
import com.privenia.warenq.ui.me.SubmitSearchActivity;
import com.privenia.warenq.ui.me.TasksActivity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Continuing a normal task, submitting search and competitor screenshots, the first day
 * of a next-day task and the advanced task, each opened as 继续 opens it, over HTTP to the stand-in.
 * Sub-tasks of member 10001 used: 104 (normal), 106 (proType 0, no result), 107 (proType 0 with a
 * result, only refused submits), 109 (proType 1 step 1), 111 (proType 1, first day done yesterday).
 */
public class TaskFlowsTest extends ScreenTest {

    /**
     * Runs before every test. Granting storage and camera lets an add-cell tap go straight to the
     * photo picker instead of a permission request. The denied-permission test revokes storage
     * again for itself.
     */
    @Before
    public void signInAndAllowPhotos() throws Exception {
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void continueNormalTask() {
        // The id extra names the sub-task; openNext then works with the activity this routing
        // started.
        ARouter.getInstance().build("/me/Tasks").withInt("id", 104).navigation();
        TasksActivity a = openNext(TasksActivity.class);
        // The text checks below read the loaded task, so they wait for the goods title to arrive
        // first.
        idleUntil(() -> text(a, R.id.tv_goodsTitle).equals("纯棉短袖T恤 正品包邮"));
        assertEquals("纯棉短袖", text(a, R.id.tv_value));
        assertEquals("广东", text(a, R.id.tv_address));
        // task 2 asks: main image and pay screenshot uploaded (2), detail "需要" (1), ask-all not at all (0)
        assertTrue(shown(a, R.id.snpl_rl_mainImg) && shown(a, R.id.snpl_payImg));
        // A 需要 ask shows only its row with the label; it has no upload grid of its own.
        assertTrue(shown(a, R.id.rl_detailImg) && !shown(a, R.id.snpl_detailImg));
        assertEquals("需要", text(a, R.id.tv_detailImg));
        assertTrue(!shown(a, R.id.rl_scanAskAll) && shown(a, R.id.ll_goodsAround));

        // A wrong shop keeper name is refused and the task's own name is accepted. The success
        // matters later, because send reports 请先进行掌柜验证 until verify has passed.
        assertEquals("验证失败", verify(a, "别家掌柜"));
        assertEquals("验证成功", verify(a, "小店掌柜02"));
        // With verify done, the first gap send reports is the search screenshot.
        assertEquals("请上传搜索结果页面截图", toastOf(() -> tap(a, R.id.btn_send)));

        upload(a, R.id.snpl_searchImgId, R.id.tv_searchImgId);
        upload(a, R.id.snpl_rl_mainImg, R.id.tv_rl_mainImg);
        // every asked screenshot is checked, not only the first: the pay screenshot is still missing
        assertEquals("请上传支付截图图", toastOf(() -> tap(a, R.id.btn_send)));
        upload(a, R.id.snpl_payImg, R.id.tv_payImg);
        // With all pictures in, send checks the amount; once the amount and the order number are
        // typed, the submit goes through.
        assertEquals("请输入垫付金额", toastOf(() -> tap(a, R.id.btn_send)));
        type(a, R.id.ed_amount, "39.9");
        type(a, R.id.ed_orderNo, "TB2019052001");
        assertEquals("提交成功", toastOf(() -> tap(a, R.id.btn_send)));
        // On success the screen closes itself.
        assertTrue(a.isFinishing());
        assertTrue(refreshOrderSent());
        // Status tab 3 is the tab that lists 104 after a successful submit.
        assertNotNull(orderRow(3, 104)); // now under 已下单
    }

    @Test
    public void submitSearchAndCompetitorScreenshots() {
        ARouter.getInstance().build("/me/SubmitSearch").withInt("id", 106).navigation();
        SubmitSearchActivity a = openNext(SubmitSearchActivity.class);
        idleUntil(() -> text(a, R.id.tv_goodsTitle).equals("透气跑步鞋 正品包邮"));
        assertEquals("透气跑步", text(a, R.id.tv_value));
        // task 8's competitor asks: 1 put-in-cart and collect uploaded, 1 shop "需要", 3 shop not asked
        assertTrue(shown(a, R.id.snpl_other1PutInCartImg) && shown(a, R.id.snpl_other1CollectImg));
        assertEquals("需要", text(a, R.id.tv_other1CollectShopImg));
        assertTrue(!shown(a, R.id.rl_other3CollectShopImg));

        assertEquals("验证失败", verify(a, "别家掌柜"));
        assertEquals("验证成功", verify(a, "小店掌柜08"));
        assertEquals("请上传搜索结果页面截图", toastOf(() -> tap(a, R.id.btn_send)));
        upload(a, R.id.snpl_searchImg, R.id.tv_searchImg);
        upload(a, R.id.snpl_searchResult1Img, R.id.tv_searchResult1Img);
        upload(a, R.id.snpl_searchResult2Img, R.id.tv_searchResult2Img);
        upload(a, R.id.snpl_searchResult3Img, R.id.tv_searchResult3Img);
        upload(a, R.id.snpl_other1PutInCartImg, R.id.tv_other1PutInCartImg);
        upload(a, R.id.snpl_other1CollectImg, R.id.tv_other1CollectImg);
        // Send succeeds without anything for the 需要 competitor shop ask; only the asks with a grid
        // needed an upload.
        assertEquals("提交成功", toastOf(() -> tap(a, R.id.btn_send)));
        assertTrue(a.isFinishing() && refreshOrderSent());

        // with the search result in, 继续 on the row now opens the advanced-task page
        continueRow(106);
        // Polls the application's started intents until the advanced-task screen appears.
        idleUntil(() -> nextStarted(SubmitProResultActivity.class));
    }

    @Test
    public void firstDayOfNextDayTask() {
        ARouter.getInstance().build("/me/submit_prohalf").withInt("id", 109).navigation();
        SubmitProHalfActivity a = openNext(SubmitProHalfActivity.class);
        idleUntil(() -> text(a, R.id.tv_goodsTitle).equals("手工红糖 正品包邮"));
        assertTrue(shown(a, R.id.snpl_mainImg));
        assertEquals("需要", text(a, R.id.tv_detailImg));
        assertTrue(!shown(a, R.id.rl_scanAskAllImg));

        assertEquals("请上传主图截图", toastOf(() -> tap(a, R.id.btn_send)));
        upload(a, R.id.snpl_mainImg, R.id.tv_mainImg);
        // the collect screenshot is asked too, by the screen itself: its toast comes within the tap, before any reply could
        a.findViewById(R.id.btn_send).performClick();
        assertEquals("请上传收藏商品截图", ShadowToast.getTextOfLatestToast());
        // Lets the work started by the tap finish before the picker is used again.
        settle();
        // A cancelled pick comes first; the real upload then fills the same collect grid.
        cancelPick(a, R.id.snpl_collectImg);
        upload(a, R.id.snpl_collectImg, R.id.tv_collectImg);
        previewStaysInItsGrid(a, R.id.snpl_mainImg, R.id.tv_mainImg, R.id.snpl_collectImg);
        assertEquals("提交成功，请明天继续完成任务", toastOf(() -> tap(a, R.id.btn_send)));
        assertTrue(a.isFinishing() && refreshOrderSent());

        // the next day has not come yet
        assertEquals("时间还没到", toastOf(() -> continueRow(109)));
    }

    @Test
    public void submitAdvancedTask() {
        ARouter.getInstance().build("/me/SubmitProResult").withInt("id", 111).navigation();
        SubmitProResultActivity a = openNext(SubmitProResultActivity.class);
        idleUntil(() -> text(a, R.id.tv_goodsTitle).equals("儿童益智积木 正品包邮"));
        assertEquals("商品详情页第二张图片上写的是什么字？", text(a, R.id.tv_question));
        assertEquals("79.0元-129.0元", text(a, R.id.tv_priceGt));
        assertTrue(shown(a, R.id.snpl_payImg));

        assertEquals("验证失败", verify(a, "别家掌柜"));
        assertEquals("验证成功", verify(a, "小店掌柜11"));
        // After verify, the pay screenshot is the first field send checks on this screen.
        assertEquals("请上传支付截图", toastOf(() -> tap(a, R.id.btn_send)));
        upload(a, R.id.snpl_payImg, R.id.tv_payImg);
        cancelPick(a, R.id.snpl_payImg);
        type(a, R.id.ed_answer, "正品保证");
        assertEquals("请输入垫付金额", toastOf(() -> tap(a, R.id.btn_send)));
        type(a, R.id.ed_orderNo, "TB2019052002");
        // A lone dot does not count as an amount and gives the same toast as an empty field. An
        // order number is already typed, so the amount check is what fails here.
        type(a, R.id.ed_amount, ".");
        assertEquals("请输入垫付金额", toastOf(() -> tap(a, R.id.btn_send)));
        type(a, R.id.ed_amount, "99");
        assertEquals("提交成功", toastOf(() -> tap(a, R.id.btn_send)));
        assertTrue(a.isFinishing() && refreshOrderSent());
        // Status tab 3 is where the accepted advanced task appears.
        assertNotNull(orderRow(3, 111));
    }

    // ---- rules: the submit checks ----

    @Test
    public void normalTaskChecksVerifyThenSearchThenAskedImage() {
        // Opened directly with the id extra instead of through the router.
        TasksActivity a = open(TasksActivity.class, 104);
        // Any non-empty title means the task has loaded.
        idleUntil(() -> text(a, R.id.tv_goodsTitle).length() > 0);
        // Send is tapped before verify, to show that verify is checked ahead of everything else.
        assertEquals("请先进行掌柜验证", toastOf(() -> tap(a, R.id.btn_send)));
        verify(a, "小店掌柜02");
        upload(a, R.id.snpl_searchImgId, R.id.tv_searchImgId);
        // A cancelled pick leaves the main image missing, so send names it after the search
        // screenshot.
        cancelPick(a, R.id.snpl_rl_mainImg);
        assertEquals("请上传浏览主图", toastOf(() -> tap(a, R.id.btn_send)));
        upload(a, R.id.snpl_rl_mainImg, R.id.tv_rl_mainImg);
        previewStaysInItsGrid(a, R.id.snpl_searchImgId, R.id.tv_searchImgId, R.id.snpl_rl_mainImg);
    }

    @Test
    public void searchChecksTheAskedCompetitorImage() {
        SubmitSearchActivity a = open(SubmitSearchActivity.class, 106);
        idleUntil(() -> text(a, R.id.tv_goodsTitle).length() > 0);
        verify(a, "小店掌柜08");
        upload(a, R.id.snpl_searchImg, R.id.tv_searchImg);
        cancelPick(a, R.id.snpl_searchResult1Img);
        // A cancelled pick leaves result 1 missing, and send stops there.
        assertEquals("请上传搜索结果页随机截屏1", toastOf(() -> tap(a, R.id.btn_send)));
        upload(a, R.id.snpl_searchResult1Img, R.id.tv_searchResult1Img);
        upload(a, R.id.snpl_searchResult2Img, R.id.tv_searchResult2Img);
        upload(a, R.id.snpl_searchResult3Img, R.id.tv_searchResult3Img);
        // With the three search results in, the first competitor ask is the next thing checked.
        assertEquals("请上传竞品1加购物车图", toastOf(() -> tap(a, R.id.btn_send)));
        upload(a, R.id.snpl_other1PutInCartImg, R.id.tv_other1PutInCartImg);
        // every asked competitor image is checked, not only the first: the collect image is still missing
        assertEquals("竞品1收藏图", toastOf(() -> tap(a, R.id.btn_send)));
        previewStaysInItsGrid(a, R.id.snpl_searchResult1Img, R.id.tv_searchResult1Img, R.id.snpl_other1PutInCartImg);
    }

    @Test
    public void advancedTaskNeedsVerifyAndTheServerWantsTheAnswer() {
        // Sub-task 107 already has a result. The screen's own checks pass here, and the server
        // turns the submit down.
        SubmitProResultActivity a = open(SubmitProResultActivity.class, 107);
        idleUntil(() -> text(a, R.id.tv_question).length() > 0);
        assertEquals("请先进行掌柜验证", toastOf(() -> tap(a, R.id.btn_send)));
        verify(a, "小店掌柜09");
        upload(a, R.id.snpl_payImg, R.id.tv_payImg);
        type(a, R.id.ed_amount, "328");
        type(a, R.id.ed_orderNo, "TB2019052003");
        // No answer was typed; this refusal is the toast send shows.
        assertEquals("请输入自定义问题的答案", toastOf(() -> tap(a, R.id.btn_send)));
        // Status tab 2 still lists 107, since the refused submit did not move it.
        assertNotNull(orderRow(2, 107)); // refused: still in progress
    }

    @Test
    public void deniedStoragePermissionPicksNoPhoto() {
        // Only storage is denied; camera stays granted from the setup before each test.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubmitProHalfActivity a = open(SubmitProHalfActivity.class, 109);
        idleUntil(() -> shown(a, R.id.snpl_mainImg));
        // The add cell asks for permission instead of opening the picker.
        addCell(a, R.id.snpl_mainImg).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The grant results are answered with the request code and permission names that were
        // actually requested.
        assertEquals("权限被拒绝了", toastOf(() -> a.onRequestPermissionsResult(request.requestCode,
                request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED})));
        // only the permission request was started, no picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // The queue of started intents is now empty: the denial did not go on to start the picker.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    // ---- helpers ----

    private static <T extends Activity> T open(Class<T> cls, int id) {
        // setup runs create, start and resume; the activity is never made visible.
        return Robolectric.buildActivity(cls, new Intent(app(), cls).putExtra("id", id)).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        // isShown is true only when the view and every ancestor are visible. An id missing from
        // the layout throws here.
        return a.findViewById(id).isShown();
    }

    /**
     * Types the shop keeper name, then returns the toast raised by tapping the verify button.
     */
    private static String verify(Activity a, String shopKeeper) {
        type(a, R.id.ed_verify, shopKeeper);
        return toastOf(() -> tap(a, R.id.tv_verify));
    }

    /** Taps the layout's add cell, picks a fresh small PNG on the picker screen, waits for "上传成功". */
    private static void upload(Activity a, int layoutId, int labelId) {
        addCell(a, layoutId).performClick();
        // Reading the next started intent takes it off the queue, so each upload consumes its own
        // picker intent.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo());
        // Answers the picker with one newly made photo under the EXTRA_SELECTED_PHOTOS key.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        // The label reads 上传成功 once the upload has been answered.
        idleUntil(() -> text(a, labelId).equals("上传成功"));
    }

    private static boolean refreshOrderSent() {
        // The broadcast record holds everything sent so far in the test, so any REFRESHORDER sent
        // earlier also counts.
        for (Intent i : shadowOf(app()).getBroadcastIntents())
            if (ApiManager.REFRESHORDER.equals(i.getAction())) return true;
        return false;
    }

    private static boolean nextStarted(Class<?> cls) {
        // Each poll takes one started intent off the queue. Intents for other screens are dropped
        // until the wanted one, or none, is found.
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next != null && cls.getName().equals(next.getComponent().getClassName());
    }

    /** The order screen opened on a status tab; the row of that sub-task once its list holds it, else null. */
    private static View orderRow(int status, int subTaskId) {
        // visible attaches the window, so the isShown checks in listWith can pass.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent(app(), OrderActivity.class).putExtra("status", status)).setup().visible().get();
        // One-element arrays let the polling lambda hand back the list and the position.
        RecyclerView[] list = new RecyclerView[1];
        int[] at = new int[1];
        try {
            // idleUntil ends in an AssertionError when the row never appears, and that case is
            // reported as null.
            idleUntil(() -> (list[0] = listWith(orders.getWindow().getDecorView(), subTaskId, at)) != null);
        } catch (AssertionError notListed) {
            return null;
        }
        // Scrolling binds the row's holder so its view can be returned; the wait that follows lets
        // layout finish.
        list[0].scrollToPosition(at[0]);
        idleUntil(() -> list[0].findViewHolderForAdapterPosition(at[0]) != null);
        return list[0].findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** 继续 on the sub-task's row in the 进行中 tab. */
    private static void continueRow(int subTaskId) {
        // Tab 2 is 进行中, the tab whose rows offer 继续.
        View row = orderRow(2, subTaskId);
        assertNotNull(row);
        assertEquals("继续", ((TextView) row.findViewById(R.id.tv_receive)).getText().toString());
        row.findViewById(R.id.tv_receive).performClick();
    }

    /** The shown order list holding the sub-task; its position goes to at[0]. */
    private static RecyclerView listWith(View v, int subTaskId, int[] at) {
        // Only a shown list backed by BaoOrderAdapter is searched, so lists on hidden tabs are
        // passed over. The first matching position is written to at.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() instanceof BaoOrderAdapter) {
            java.util.List<SubtaskBBean> rows = ((BaoOrderAdapter) ((RecyclerView) v).getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++)
                if (rows.get(i).getId() == subTaskId) { at[0] = i; return (RecyclerView) v; }
        }
        // The search goes depth first through the children, and the first list found is the one
        // returned.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = listWith(((ViewGroup) v).getChildAt(i), subTaskId, at);
                if (found != null) return found;
            }
        return null;
    }
}
