/*
 * Robolectric tests that drive the app's buyer-account screens against the server: claiming a task
 * through the account picker, listing accounts, and filling, validating and submitting the add
 * form. Each test signs in first; screens are opened by ARouter or Robolectric and taken up with
 * openNext, and asynchronous replies are awaited with idleUntil before anything is asserted. The
 * helpers below walk view trees to find shown rows, texts and lists, and they drive the picker
 * popups, the photo picker and the permission prompt the way a user would.
 */
package com.privenia.warenq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.bean.TaskListBBean;
import com.privenia.warenq.ui.main.MainActivity;
import com.privenia.warenq.ui.me.AddBuyersActivity;
import com.privenia.warenq.ui.me.BaoOrderAdapter;
import com.privenia.warenq.ui.me.BuyListActivity;
import com.privenia.warenq.ui.me.BuyManageActivity;
import com.privenia.warenq.ui.me.BuyManageAdapter;
import com.privenia.warenq.ui.me.OrderActivity;
import com.privenia.warenq.widget.popuwindiw.ChoiceAreaPop;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Claiming a task with a buyer account, managing the accounts and adding one, over HTTP
 * to the stand-in. Buyer accounts of member 10001: 1 (tb_zhangming01) and 2 (tb_zhangming02) are
 * approved, 3 (tb_zhangming03) is pending; accounts added here are named tb_added_*.
 */
public class BuyerAccountsTest extends ScreenTest {
    private String token;

    @Before
    public void signInFirst() throws Exception {
        // The token lets pendingOrders ask the server directly, independent of the screens.
        token = signIn();
    }

    // ---- claim a task ----

    @Test
    public void claimTaskFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Waits for the home list to show an apply button; shownView ignores hidden views, so only
        // a visible row is taken.
        idleUntil(() -> shownView(main.getWindow().getDecorView(), R.id.iv_Apply) != null);
        View apply = shownView(main.getWindow().getDecorView(), R.id.iv_Apply);
        // The task's name is read from the same row before the tap, so it can be matched against
        // the new order later.
        String task = ((TextView) row(apply).findViewById(R.id.tv_name)).getText().toString();
        apply.performClick();

        BuyListActivity list = openNext(BuyListActivity.class);
        // Account 2 appearing means the list has loaded; account 1 is then checked without
        // waiting.
        idleUntil(() -> findRow(list, "tb_zhangming02") != null);
        assertNotNull(findRow(list, "tb_zhangming01"));
        findRow(list, "tb_zhangming02").performClick();
        assertEquals("领取成功，请等待审核", toastOf(() -> button(confirmDialog(), "确定").performClick()));
        // A successful claim closes the picker.
        assertTrue(list.isFinishing());

        // the new claim is the newest order, so it tops the 待审核 tab
        RecyclerView pending = orders(1);
        // Position 0 is the newest order on the tab, and it is laid out because orders waited for
        // its holder.
        View top = pending.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("任务名称 ： " + task, text(top, R.id.tv_cetest));
        assertEquals("买号 ：tb_zhangming02", text(top, R.id.tv_accountName));
    }

    @Test
    public void cancelInConfirmDialogClaimsNothing() throws Exception {
        // Counted on the server before and after, so a claim made by mistake would change the
        // total.
        int before = pendingOrders();
        BuyListActivity list = openBuyList(2);
        findRow(list, "tb_zhangming01").performClick();
        Dialog dialog = confirmDialog();
        button(dialog, "取消").performClick();
        // Lets the dismissal run before the dialog and the screen are checked.
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(list.isFinishing());
        assertEquals(before, pendingOrders());
    }

    @Test
    public void pendingAccountCannotClaim() throws Exception {
        int before = pendingOrders();
        // Account 3 is pending, so the claim is refused with a toast; the picker stays open and
        // the count does not change.
        BuyListActivity list = openBuyList(3);
        findRow(list, "tb_zhangming03").performClick();
        assertEquals("买号正在审核中，暂不能接任务", toastOf(() -> button(confirmDialog(), "确定").performClick()));
        assertFalse(list.isFinishing());
        assertEquals(before, pendingOrders());
    }

    // ---- manage buyer accounts ----

    @Test
    public void manageListsAccountsAndOpensAdd() {
        BuyManageActivity manage = openManage();
        View first = findRow(manage, "tb_zhangming01");
        // Each row shows the account's name, reputation, 淘气值 range, age group and 花呗 flag, with
        // the label spacing checked exactly.
        assertEquals("tb_zhangming01", text(first, R.id.tv_tapbao));
        assertEquals("1钻", text(first, R.id.tv_reputation));
        assertEquals("淘气值    600-1000", text(first, R.id.tv_Naughty));
        assertEquals("年龄段    26-30", text(first, R.id.tv_Age_Group));
        assertEquals("是否支持花呗：是", text(first, R.id.tv_enableHuabei));
        View second = findRow(manage, "tb_zhangming02");
        assertEquals("4心", text(second, R.id.tv_reputation));
        assertEquals("淘气值    500-600", text(second, R.id.tv_Naughty));
        assertEquals("年龄段    31-35", text(second, R.id.tv_Age_Group));
        assertEquals("是否支持花呗：否", text(second, R.id.tv_enableHuabei));

        // findText matches by prefix and returns the first shown match in tree order.
        findText(manage.getWindow().getDecorView(), "添加").performClick();
        AddBuyersActivity add = openNext(AddBuyersActivity.class);
        assertNotNull(findText(add.getWindow().getDecorView(), "添加买号"));
    }

    // ---- add a buyer account ----

    @Test
    public void addAccountShowsInManageList() {
        BuyManageActivity manage = openManage();
        // Row count before adding, to compare with the count once the list reloads.
        int rows = list(manage).getAdapter().getItemCount();
        findText(manage.getWindow().getDecorView(), "添加").performClick();
        AddBuyersActivity add = openNext(AddBuyersActivity.class);

        fillForm(add, "tb_added_new");
        assertEquals("女", text(add, R.id.tv_gender));
        assertEquals("2钻", text(add, R.id.tv_creditLevel));
        assertEquals("美妆", text(add, R.id.tv_alwaysBuyCategory));
        // The last of the three uploads in fillForm left this toast.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("提交成功，请等待审核", toastOf(() -> tap(add, R.id.btn_send)));
        // A successful submit closes the form.
        assertTrue(add.isFinishing());

        // the Refreshbuyersr broadcast reloads the list still open underneath
        idleUntil(() -> list(manage).getAdapter().getItemCount() == rows + 1);
        // Then waits for the new row itself, whose values are the ones picked in fillForm.
        idleUntil(() -> findRow(manage, "tb_added_new") != null);
        View row = findRow(manage, "tb_added_new");
        assertEquals("2钻", text(row, R.id.tv_reputation));
        assertEquals("淘气值    1000以上", text(row, R.id.tv_Naughty));
        assertEquals("年龄段    31-35", text(row, R.id.tv_Age_Group));
        assertEquals("是否支持花呗：是", text(row, R.id.tv_enableHuabei));
    }

    @Test
    public void checkStopsAtFirstMissingItem() {
        AddBuyersActivity add = Robolectric.setupActivity(AddBuyersActivity.class);
        // Each tap reports only the first missing item, so filling the fields one by one walks
        // through the order of the checks.
        assertEquals("请输入会员名称", toastOf(() -> tap(add, R.id.btn_send)));
        ((EditText) add.findViewById(R.id.ed_accountName)).setText("tb_added_check");
        assertEquals("请选择性别", toastOf(() -> tap(add, R.id.btn_send)));
        pick(add, R.id.tv_gender, 0);
        assertEquals("请输入信用等级", toastOf(() -> tap(add, R.id.btn_send)));
        pick(add, R.id.tv_creditLevel, 0);
        // Age span and 淘气值 are filled together, so their own prompts are not asserted here; the
        // same holds for 花呗 below.
        pick(add, R.id.tv_ageSpan, 0);
        pick(add, R.id.tv_taoqiValue, 0);
        assertEquals("请选择常购类目", toastOf(() -> tap(add, R.id.btn_send)));
        pick(add, R.id.tv_alwaysBuyCategory, 0);
        pick(add, R.id.tv_enableHuaBei, 0);
        assertEquals("请上传淘宝账户截图", toastOf(() -> tap(add, R.id.btn_send)));
        upload(add, R.id.snpl_payImg, R.id.tv_payImg);
        assertEquals("请上传信用等级截图", toastOf(() -> tap(add, R.id.btn_send)));
        upload(add, R.id.snpl_rl_mainImg, R.id.tv_rl_mainImg);
        // Only the third screenshot is missing now, and the form still stays open.
        assertEquals("请上传淘气值截图", toastOf(() -> tap(add, R.id.btn_send)));
        assertFalse(add.isFinishing());
        previewStaysInItsGrid(add, R.id.snpl_payImg, R.id.tv_payImg, R.id.snpl_rl_mainImg);
    }

    @Test
    public void registeredNameIsRefused() {
        AddBuyersActivity add = Robolectric.setupActivity(AddBuyersActivity.class);
        fillForm(add, "tb_zhangming01");
        // tb_zhangming01 already exists for this member, so the submit is refused and the form
        // stays open.
        assertEquals("该买号已登记", toastOf(() -> tap(add, R.id.btn_send)));
        assertFalse(add.isFinishing());
    }

    @Test
    public void refusedStoragePermissionOpensNoPicker() {
        AddBuyersActivity add = Robolectric.setupActivity(AddBuyersActivity.class);
        // No permission was granted in this test, so tapping the add cell asks for it instead of
        // opening the picker.
        addCell(add, R.id.snpl_payImg).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // One denial per entry; the request is expected to hold the two permissions that upload
        // grants.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝了", ShadowToast.getTextOfLatestToast());
        // Drains every activity started for a result; each must lack a component, which rules out
        // the photo picker.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(add).getNextStartedActivityForResult()) != null; )
            assertNull(started.intent.getComponent()); // only the system's permission prompt, no picker
        // The label still shows the not-uploaded state.
        assertEquals("未上传", text(add, R.id.tv_payImg));
    }

    // ---- helpers ----

    /** The six pickers (second or later entries) and the three screenshots. */
    private static void fillForm(AddBuyersActivity add, String name) {
        ((EditText) add.findViewById(R.id.ed_accountName)).setText(name);
        // The non-zero indices make pick turn each wheel; the trailing comments name the entry
        // each index selects.
        pick(add, R.id.tv_gender, 1);            // 女
        pick(add, R.id.tv_creditLevel, 5);       // 2钻
        pick(add, R.id.tv_ageSpan, 2);           // 31-35
        pick(add, R.id.tv_taoqiValue, 2);        // 1000以上
        pick(add, R.id.tv_alwaysBuyCategory, 3); // 美妆, from always-buy-category/list
        pick(add, R.id.tv_enableHuaBei, 1);      // 开通
        upload(add, R.id.snpl_payImg, R.id.tv_payImg);
        upload(add, R.id.snpl_rl_mainImg, R.id.tv_rl_mainImg);
        upload(add, R.id.snpl_detailImg, R.id.tv_detailImg);
    }

    /** Taps the row, turns the picker's wheel to the index and taps its confirm (tv_right). */
    private static void pick(Activity a, int rowId, int index) {
        // Remembered so the wait below can tell when a new popup has opened.
        PopupWindow before = shadowOf(app()).getLatestPopupWindow();
        tap(a, rowId);
        idleUntil(() -> shadowOf(app()).getLatestPopupWindow() != before);
        ChoiceAreaPop pop = (ChoiceAreaPop) shadowOf(app()).getLatestPopupWindow();
        NumberPicker wheel = pop.getContentView().findViewById(R.id.picker);
        // Index 0 is the wheel's starting value, so nothing is turned; setValue on its own does
        // not notify the listener, hence the explicit onValueChange.
        if (index > 0) {
            wheel.setValue(index);
            pop.onValueChange(wheel, 0, index); // what the wheel reports when the user turns it
        }
        pop.getContentView().findViewById(R.id.tv_right).performClick();
        settle();
        // Confirming closes the popup and writes the chosen entry into the row's text.
        assertFalse(pop.isShowing());
        assertEquals(wheel.getDisplayedValues()[index], text(a, rowId));
    }

    /** Taps the grid's add cell, picks the photo on the picker screen, waits for "上传成功". */
    private static void upload(Activity a, int layoutId, int labelId) {
        // Granted up front, so tapping the add cell opens the picker without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // path is the photo the picker is expected to list.
        String path = photo();
        addCell(a, layoutId).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // The picker is built from the very intent the screen started, so it sees the screen's
        // options.
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, asked.intent).setup().get();
        ListView photos = findListView(picker.getWindow().getDecorView());
        int position = -1;
        // Searches the picker's list for the path; if it occurs twice the last match wins, and if
        // it is absent the assertion fails.
        for (int i = 0; i < photos.getAdapter().getCount(); i++)
            if (path.equals(photos.getAdapter().getItem(i))) position = i;
        assertTrue(position >= 0);
        // The click selects the photo; the picker's result code and intent are then handed back to
        // the form screen.
        photos.performItemClick(null, position, position);
        shadowOf(a).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(path, ((BGASortableNinePhotoLayout) a.findViewById(layoutId)).getData().get(0));
        // Uploading runs asynchronously, so the label is polled until it reports success.
        idleUntil(() -> text(a, labelId).equals("上传成功"));
    }

    private static BuyManageActivity openManage() {
        // Opened through the router as the app does, then taken up by openNext.
        ARouter.getInstance().build("/me/BuyManage").navigation();
        BuyManageActivity manage = openNext(BuyManageActivity.class);
        // Account 2 being listed means the list has arrived.
        idleUntil(() -> findRow(manage, "tb_zhangming02") != null);
        return manage;
    }

    /** The buyer-account picker as 申请 opens it for the task. */
    private static BuyListActivity openBuyList(int taskId) {
        // Carries only the task id; the tests pass 2 or 3.
        TaskListBBean task = new TaskListBBean();
        task.setId(taskId);
        ARouter.getInstance().build("/me/BuyList").withParcelable("bean", task).navigation();
        BuyListActivity list = openNext(BuyListActivity.class);
        // Waits for account 3, the one the pending test taps.
        idleUntil(() -> findRow(list, "tb_zhangming03") != null);
        return list;
    }

    private static Dialog confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks that the latest dialog is still open before returning it.
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), "是否接取任务"));
        return dialog;
    }

    private static View button(Dialog dialog, String label) {
        return findText(dialog.getWindow().getDecorView(), label);
    }

    /** The 待审核-style list of the order screen opened on a status tab, once it has rows. */
    private static RecyclerView orders(int status) {
        // The status extra picks the tab the order screen opens on; 1 is the 待审核 status that
        // pendingOrders counts.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class,
                new Intent(app(), OrderActivity.class).putExtra("status", status)).setup().visible().get();
        idleUntil(() -> {
            RecyclerView r = shownOrderList(orders.getWindow().getDecorView());
            // Waits until the list has rows and row 0 is laid out, so its holder can be read.
            return r != null && r.getAdapter().getItemCount() > 0 && r.findViewHolderForAdapterPosition(0) != null;
        });
        return shownOrderList(orders.getWindow().getDecorView());
    }

    private static RecyclerView shownOrderList(View v) {
        // Only a shown list with a BaoOrderAdapter counts, which skips the lists of tabs that are
        // not on screen.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() instanceof BaoOrderAdapter)
            return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = shownOrderList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The member's sub-tasks in status 1 (待审核), as the server counts them. */
    private int pendingOrders() throws Exception {
        // Asks for page 1 of size 10 only to read data.total, the full count across all pages.
        return call("/sub-task/list-b?status=1&current=1&size=10", token).getJSONObject("data").getInt("total");
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.mRecyclerView);
    }

    /** The row of the buyer account in the screen's list, scrolled into view; null while it is not listed. */
    private static View findRow(Activity a, String account) {
        RecyclerView list = list(a);
        // The account picker and the manage screen both use BuyManageAdapter, so this helper
        // serves both.
        BuyManageAdapter adapter = (BuyManageAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!account.equals(adapter.getData().get(i).getAccountName())) continue;
            int position = i;
            // Scrolling makes the row bind; its holder is null until the row is laid out, hence
            // the wait.
            list.scrollToPosition(position);
            idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            return list.findViewHolderForAdapterPosition(position).itemView;
        }
        return null;
    }

    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first shown TextView whose text starts with the prefix, or null. */
    private static View findText(View v, String prefix) {
        // Depth-first, so the first match in tree order wins over texts further down or later in
        // the tree.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(prefix)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) return found;
            }
        return null;
    }

    private static View shownView(View v, int id) {
        // The same depth-first walk, matching by id; hidden views with the id are skipped.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownView(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }
}
