/*
 * Robolectric tests drive the wallet, withdraw, bank-card list and edit form, complaint chat and
 * membership-upgrade screens against the test server, then check views, toasts and server JSON.
 * Each test signs in, opens a screen by its ARouter route through open, types and taps, and waits
 * for replies with idleUntil. Server data is shared between tests: withdrawals lower the seeded
 * member's balance, so amounts are always compared with a balance read at the start. The member
 * behind OTHER_PHONE takes every test that needs an empty account or that changes stored account
 * data. The row, image, addPhoto and uploadInto helpers bind list rows and feed real picture files
 * through the photo picker.
 */
package com.privenia.warenq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.ui.main.MainActivity;
import com.privenia.warenq.ui.main.MeFragment;
import com.privenia.warenq.ui.me.BankCardActivity;
import com.privenia.warenq.ui.me.BankCardmodifyActivity;
import com.privenia.warenq.ui.me.ComplaintActivity;
import com.privenia.warenq.ui.me.ComplaintListActivity;
import com.privenia.warenq.ui.me.MembershipUpgradeActivity;
import com.privenia.warenq.ui.me.WalletActivity;
import com.privenia.warenq.ui.me.WithdrawalActivity;
import com.privenia.warenq.widget.popuwindiw.ChoiceAreaPop;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet, withdraw, bank cards and their change, complaints and membership upgrade.
 * Member 10001 (seed) holds the money and the complaint; member 10070 (13712340070, a seed member
 * that only these tests use) has no records and no complaints, and its card, Alipay and real-name state
 * are changed here.
 */
public class MoneyAndAccountTest extends ScreenTest {
    /**
     * Signed in with password 123456, this member has no records and no complaints, so it serves
     * the empty-state tests and the tests that change card, Alipay and real-name data.
     */
    private static final String OTHER_PHONE = "13712340070";

    // ---- wallet ----

    @Test
    public void walletShowsBalanceAndPagesRecordsThenOpensWithdraw() throws Exception {
        signIn();
        WalletActivity wallet = open("/me/Wallet", WalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.mRecyclerView);
        // Both must hold: the first page of exactly 10 rows, and a balance text with two decimals,
        // such as 我的余额 ： 87.50, that the regex accepts.
        idleUntil(() -> list.getAdapter().getItemCount() == 10 && text(wallet, R.id.tv_data).matches("我的余额 ： \\d+\\.\\d\\d"));
        // A page of size 1 is enough here, because the server's total counts every record whatever
        // the page size.
        int total = total();
        // Fourteen or more records guarantee a second page beyond the first 10 rows, so the paging
        // step below has something to load.
        assertTrue(total >= 14);
        row(list, 9); // reaching the list's end asks for the next page
        // After the second page the adapter holds every record: with a total of 14, the count goes
        // from 10 to 14.
        idleUntil(() -> list.getAdapter().getItemCount() == total);
        // The empty hint tv stays hidden whenever the list has rows.
        assertEquals(View.GONE, wallet.findViewById(R.id.tv).getVisibility());

        tap(wallet, R.id.tv_withdrawal);
        // The withdraw button starts WithdrawalActivity as the next activity.
        assertNotNull(openNext(WithdrawalActivity.class));
    }

    @Test
    public void walletWithoutRecordsShowsTheEmptyHint() throws Exception {
        signIn(OTHER_PHONE, "123456");
        WalletActivity wallet = open("/me/Wallet", WalletActivity.class);
        // The hint becomes visible only after the empty reply arrives, so the test waits for it
        // before asserting.
        idleUntil(() -> wallet.findViewById(R.id.tv).getVisibility() == View.VISIBLE);
        assertEquals("暂无收支记录", text(wallet, R.id.tv));
        assertEquals(View.GONE, wallet.findViewById(R.id.mRecyclerView).getVisibility());
        // A zero balance is still shown with two decimals.
        assertEquals("我的余额 ： 0.00", text(wallet, R.id.tv_data));
    }

    // ---- withdraw ----

    @Test
    public void withdrawToAlipayLowersTheBalanceAndTheWalletShowsTheRecord() throws Exception {
        signIn();
        // The balance is read from the server first, because other tests withdraw from the same
        // member and a fixed number would drift.
        double before = balance();
        WithdrawalActivity withdraw = open("/me/Withdrawa", WithdrawalActivity.class);
        type(withdraw, R.id.tv_money, "12.5");
        type(withdraw, R.id.tv_payPwd, "123456");
        // Tapping rb_woman chooses the Alipay way, as the record's remark 提现到支付宝 below confirms.
        tap(withdraw, R.id.rb_woman);
        tap(withdraw, R.id.btn_send);
        // The toast appears only after the server accepts the request, so the wallet is opened
        // only after it.
        idleUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        WalletActivity wallet = open("/me/Wallet", WalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.mRecyclerView);
        // For example, a starting balance of 100.00 gives 我的余额 ： 87.50 after the 12.5 withdrawal.
        String expected = String.format("我的余额 ： %.2f", before - 12.5);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && text(wallet, R.id.tv_data).equals(expected));
        // Records are listed newest first, so row 0 is this withdrawal.
        View first = row(list, 0);
        assertEquals("提现到支付宝", text(first, R.id.tv_remark));
        // The amount is shown as the server stores it, 12.5, not padded to two decimals.
        assertEquals("12.5", text(first, R.id.tv_pay));
    }

    @Test
    public void withdrawStopsOnEmptyAmountThenEmptyPassword() throws Exception {
        signIn();
        WithdrawalActivity withdraw = open("/me/Withdrawa", WithdrawalActivity.class);
        // With nothing typed, the check runs before any request and its toast is already there
        // right after the tap.
        tap(withdraw, R.id.btn_send);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // A lone dot does not count as an amount either.
        type(withdraw, R.id.tv_money, ".");
        // The latest toast already reads the same text, so it alone could not show that this tap
        // raised a new one; the tap runs inside toastOf instead.
        assertEquals("请输入提现金额", toastOf(() -> tap(withdraw, R.id.btn_send)));
        type(withdraw, R.id.tv_money, "10");
        tap(withdraw, R.id.btn_send);
        // The amount is checked before the password: a valid amount moves the check on to the
        // empty password.
        assertEquals("请输入提现密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawWithAWrongPayPasswordShowsTheServerMessage() throws Exception {
        signIn();
        double before = balance();
        WithdrawalActivity withdraw = open("/me/Withdrawa", WithdrawalActivity.class);
        type(withdraw, R.id.tv_money, "10");
        // The right pay password in these tests is 123456, so 000000 makes the server reject the
        // request.
        type(withdraw, R.id.tv_payPwd, "000000");
        tap(withdraw, R.id.btn_send);
        idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected request leaves the balance unchanged, within 0.001.
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void withdrawOverTheBalanceShowsTheServerMessage() throws Exception {
        signIn();
        WithdrawalActivity withdraw = open("/me/Withdrawa", WithdrawalActivity.class);
        // One more than the balance, for example 88.5 for a balance of 87.5, always exceeds what
        // the server allows.
        type(withdraw, R.id.tv_money, String.valueOf(balance() + 1));
        type(withdraw, R.id.tv_payPwd, "123456");
        tap(withdraw, R.id.btn_send);
        idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withdrawSendsTheBankCardWayWhileTheFirstRadioIsChecked() throws Exception {
        signIn();
        WithdrawalActivity withdraw = open("/me/Withdrawa", WithdrawalActivity.class);
        // No radio is tapped, so the first one, the bank-card way, stays checked.
        type(withdraw, R.id.tv_money, "1");
        type(withdraw, R.id.tv_payPwd, "123456");
        tap(withdraw, R.id.btn_send);
        idleUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // A first page of size 1 returns only the newest record, which is this withdrawal.
        JSONObject last = get("/transaction-record/list?current=1&size=1").getJSONObject("data")
                .getJSONArray("records").getJSONObject(0);
        // The remark is checked by its start, and a failure message shows the whole remark.
        assertTrue(last.getString("remark"), last.getString("remark").startsWith("提现到银行卡"));
    }

    // ---- bank cards ----

    @Test
    public void bankCardsShowTheCardAndAlipayRowsAndEditOpensTheMatchingForm() throws Exception {
        signIn();
        BankCardActivity cards = open("/me/BankCard", BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.myRecyclerView);
        // The list always has exactly two rows: the bank card at 0 and Alipay at 1.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View card = row(list, 0), alipay = row(list, 1);
        assertEquals("中国工商银行", text(card, R.id.tv_bankName));
        assertEquals("6222020200001234567", text(card, R.id.tv_bankCardNumber));
        // The list adds the 开户行 prefix to the opening bank, while the form below shows the bare
        // name.
        assertEquals("开户行杭州西湖支行", text(card, R.id.tv_openingBank));
        // Both rows share one layout: the card row hides the Alipay part rl_2, and the Alipay row
        // hides the card part rl_1.
        assertEquals(View.GONE, card.findViewById(R.id.rl_2).getVisibility());
        assertEquals("支付宝账户", text(alipay, R.id.tv_bankName1));
        assertEquals("13800000000", text(alipay, R.id.tv_bankCardNumber1));
        assertEquals(View.GONE, alipay.findViewById(R.id.rl_1).getVisibility());

        card.findViewById(R.id.tv_send).performClick();
        // Tapping edit closes the list screen, so reopening the list later reloads it from the
        // server.
        assertTrue(cards.isFinishing());
        BankCardmodifyActivity bankForm = openNext(BankCardmodifyActivity.class);
        // For the card, the form shows the bank fields ll_1 and hides the Alipay fields ll_2, and
        // it is filled in from the row.
        assertEquals(View.VISIBLE, bankForm.findViewById(R.id.ll_1).getVisibility());
        assertEquals(View.GONE, bankForm.findViewById(R.id.ll_2).getVisibility());
        assertEquals("中国工商银行", text(bankForm, R.id.tv_bankName));
        assertEquals("杭州西湖支行", text(bankForm, R.id.ed_openingBank));

        alipay.findViewById(R.id.tv_send1).performClick();
        // The Alipay row's own edit button opens the same form class, switched to its Alipay part.
        BankCardmodifyActivity alipayForm = openNext(BankCardmodifyActivity.class);
        assertEquals(View.VISIBLE, alipayForm.findViewById(R.id.ll_2).getVisibility());
        assertEquals(View.GONE, alipayForm.findViewById(R.id.ll_1).getVisibility());
    }

    // ---- change bank card or Alipay ----

    @Test
    public void changeBankCardPicksABankAndTheListShowsTheChange() throws Exception {
        // The other member is used because this test changes the stored card.
        signIn(OTHER_PHONE, "123456");
        BankCardmodifyActivity form = editRow(0);
        tap(form, R.id.tv_bankName);
        // Tapping the bank name opens a ChoiceAreaPop wheel as a popup window.
        idleUntil(() -> shadowOf(app()).getLatestPopupWindow() != null);
        ChoiceAreaPop pop = (ChoiceAreaPop) shadowOf(app()).getLatestPopupWindow();
        NumberPicker wheel = pop.getContentView().findViewById(R.id.picker);
        // The wheel's sixth entry, at index 5, is the bank this test chooses.
        assertEquals("招商银行", wheel.getDisplayedValues()[5]);
        // the wheel scrolled to the sixth bank: NumberPicker reports it to its listener, the popup
        wheel.setValue(5);
        // Setting the value in code does not call the change listener, so the popup's listener is
        // called by hand with old 0 and new 5.
        pop.onValueChange(wheel, 0, 5);
        // tv_right confirms the choice and writes the bank name into the form.
        pop.getContentView().findViewById(R.id.tv_right).performClick();
        assertEquals("招商银行", text(form, R.id.tv_bankName));
        type(form, R.id.ed_openingBank, "深圳南山支行");
        type(form, R.id.ed_bankCardNumber, "6225880000001111");
        tap(form, R.id.btn_send);
        idleUntil(() -> "银行卡修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the form closes itself.
        assertTrue(form.isFinishing());

        // A freshly opened list shows what the server now stores.
        BankCardActivity cards = open("/me/BankCard", BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.myRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View card = row(list, 0);
        assertEquals("招商银行", text(card, R.id.tv_bankName));
        assertEquals("6225880000001111", text(card, R.id.tv_bankCardNumber));
        assertEquals("开户行深圳南山支行", text(card, R.id.tv_openingBank));
    }

    @Test
    public void changeAlipaySavesTheAccountAndTheListShowsIt() throws Exception {
        signIn(OTHER_PHONE, "123456");
        BankCardmodifyActivity form = editRow(1);
        // Only the Alipay account field is filled, and the form saves it on its own.
        type(form, R.id.ed_bankCardNumber1, "wanglei@pay.example");
        tap(form, R.id.btn_send);
        idleUntil(() -> "支付宝账户修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        BankCardActivity cards = open("/me/BankCard", BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.myRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the Alipay row, which shows the new account.
        assertEquals("wanglei@pay.example", text(row(list, 1), R.id.tv_bankCardNumber1));
    }

    @Test
    public void changeFormsStopOnEmptyFields() throws Exception {
        // The default member is safe to use here because every check fails before anything is
        // sent.
        signIn();
        BankCardmodifyActivity bank = editRow(0);
        type(bank, R.id.ed_openingBank, "");
        tap(bank, R.id.btn_send);
        // The opening bank is checked before the card number.
        assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast());
        type(bank, R.id.ed_openingBank, "杭州西湖支行");
        type(bank, R.id.ed_bankCardNumber, "");
        tap(bank, R.id.btn_send);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        // A failed check keeps the form open.
        assertTrue(!bank.isFinishing());

        BankCardmodifyActivity alipay = editRow(1);
        tap(alipay, R.id.btn_send);
        // Tapping without typing gives the empty-account toast, so the Alipay field starts empty
        // in this form.
        assertEquals("请输入支付宝账户", ShadowToast.getTextOfLatestToast());
        assertTrue(!alipay.isFinishing());
    }

    // ---- complaints ----

    @Test
    public void complaintChatShowsEarlierMessagesAndSendsTextAndPicture() throws Exception {
        signIn();
        ComplaintListActivity complaints = open("/me/ComplaintList", ComplaintListActivity.class);
        RecyclerView list = complaints.findViewById(R.id.myRecyclerView);
        // The list fills only after the server replies.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        int last = list.getAdapter().getItemCount() - 1; // newest first: the seeded complaint 1 is last
        View seeded = row(list, last);
        // Its creation time identifies this row as the seeded complaint.
        assertEquals("2019-05-11 09:20:00", text(seeded, R.id.createTime));
        // Tapping the row's root opens the chat for that complaint.
        seeded.findViewById(R.id.ll_root).performClick();
        ComplaintActivity chat = openNext(ComplaintActivity.class);

        RecyclerView messages = chat.findViewById(R.id.rv_data);
        // The seeded complaint holds at least two earlier messages.
        idleUntil(() -> messages.getAdapter().getItemCount() >= 2);
        // New messages are appended, so the first one sent lands at index earlier and the picture
        // at earlier + 1.
        int earlier = messages.getAdapter().getItemCount();
        // The oldest message is the member's own, shown in the me-side text view.
        assertEquals("商家一直不发货，请帮忙处理", text(row(messages, 0), R.id.tv_item_chat_me_msg));

        type(chat, R.id.ed_content, "请尽快处理");
        tap(chat, R.id.btn_send);
        idleUntil(() -> messages.getAdapter().getItemCount() == earlier + 1);
        assertEquals("请尽快处理", text(row(messages, earlier), R.id.tv_item_chat_me_msg));
        // Sending clears the input.
        assertEquals("", text(chat, R.id.ed_content));

        // With both permissions granted, the add cell opens the photo picker at once instead of
        // asking.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The 24 by 24 picture from image() is picked and handed back to the chat.
        addPhoto(chat, chat.findViewById(R.id.snpl_payImg), image("complaint.png"));
        idleUntil(() -> messages.getAdapter().getItemCount() == earlier + 2);
        View picture = row(messages, earlier + 1);
        ImageView image = picture.findViewById(R.id.iv_item_chat_me_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        // A picture message shows the image view and hides the text.
        assertEquals(View.GONE, picture.findViewById(R.id.tv_item_chat_me_msg).getVisibility());
        // The image's tag holds the server's picture address with the uploaded id.
        assertTrue(String.valueOf(image.getTag()).startsWith("https://shop.example:8080/picture?id="));
        idleUntil(() -> image.getDrawable() != null);
        // The loaded bitmap is 24 wide, the size image() draws.
        assertEquals(24, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void complaintListWithoutComplaintsShowsTheEmptyHint() throws Exception {
        signIn(OTHER_PHONE, "123456");
        ComplaintListActivity complaints = open("/me/ComplaintList", ComplaintListActivity.class);
        idleUntil(() -> complaints.findViewById(R.id.tv_tishi).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, complaints.findViewById(R.id.myRecyclerView).getVisibility());
    }

    @Test
    public void complaintPictureRefusedPermissionShowsItsToast() throws Exception {
        signIn();
        // The chat is built directly with complaint id 1 and no granted permissions, so the add
        // cell has to ask for them.
        Intent intent = new Intent(app(), ComplaintActivity.class).putExtra("id", 1);
        ComplaintActivity chat = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        BGASortableNinePhotoLayout photos = chat.findViewById(R.id.snpl_payImg);
        // The last child of the nine-photo layout is the add cell.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        assertNotNull(asked);
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝了", ShadowToast.getTextOfLatestToast());
        shadowOf(chat).getNextStartedActivityForResult(); // the system's permission request itself
        assertEquals(null, shadowOf(chat).getNextStartedActivityForResult()); // and no photo picker
    }

    // ---- membership upgrade ----

    @Test
    public void membershipUpgradeWithIdNumberAndSixPhotosIsAccepted() throws Exception {
        // The other member is used because a successful upgrade changes its level for good.
        signIn(OTHER_PHONE, "123456");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Tab 2 of the main tabs is the Me tab.
        tap(mainTabs(main).getChildAt(2));
        MeFragment me = fragment(main, MeFragment.class);
        View realNameAuth = me.getView().findViewById(R.id.real_name_auth), crown = me.getView().findViewById(R.id.iv_huangguan);
        // Before the upgrade the real-name entry is visible.
        idleUntil(() -> realNameAuth.getVisibility() == View.VISIBLE);
        MembershipUpgradeActivity upgrade = open("/me/MembershipUpgradeActivity", MembershipUpgradeActivity.class);
        type(upgrade, R.id.ed_idCardNo, "33010619900101123X");
        // Each of the six photo slots is filled in order, and every upload waits for its 上传成功
        // toast.
        for (int id : PHOTO_LAYOUTS) uploadInto(upgrade, id);
        tap(upgrade, R.id.btn_send);
        idleUntil(() -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(upgrade.isFinishing());
        // level 2 now: after a pull the Me tab shows the crown in place of the entry
        pull(me);
        // The crown appears only after the pulled reload returns the new level.
        idleUntil(() -> crown.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, realNameAuth.getVisibility());
    }

    @Test
    public void membershipUpgradeStopsOnEachMissingItem() throws Exception {
        // This test never completes an upgrade, so the default member can be used.
        signIn();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MembershipUpgradeActivity upgrade = open("/me/MembershipUpgradeActivity", MembershipUpgradeActivity.class);
        tap(upgrade, R.id.btn_send);
        // The ID number is checked first.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(upgrade, R.id.ed_idCardNo, "330106199001011234");
        String[] missing = {"请上传身份证正面", "请上传身份证反面", "请上传生活照1", "请上传生活照2", "请上传生活照3", "请上传生活照4"};
        // Each send names the first empty item, and that slot is then filled: at i = 0 the toast
        // is 请上传身份证正面 and the front slot is uploaded. The last slot is left empty so the steps
        // below can use it.
        for (int i = 0; i < missing.length; i++) {
            tap(upgrade, R.id.btn_send);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            if (i < missing.length - 1) uploadInto(upgrade, PHOTO_LAYOUTS[i]);
        }
        // backing out of the last photo's picker uploads nothing, so it is still asked for
        cancelPick(upgrade, R.id.snpl_photo4ImgId);
        // The canceled pick left the last slot empty, so the same toast comes back.
        tap(upgrade, R.id.btn_send);
        assertEquals("请上传生活照4", ShadowToast.getTextOfLatestToast());
        // a photo confirmed in the preview stays in the slot it was tapped in
        assertEquals("上传成功", toastOf(() -> previewPhoto(upgrade, R.id.snpl_frontImgId)));
        // The last slot is still empty after the preview.
        assertTrue(photos(upgrade, R.id.snpl_photo4ImgId).isEmpty());
        // Every failed check keeps the screen open.
        assertTrue(!upgrade.isFinishing());
    }

    // ---- helpers ----

    private static final int[] PHOTO_LAYOUTS = {R.id.snpl_frontImgId, R.id.snpl_backImgId, R.id.snpl_photo1ImgId,
            R.id.snpl_photo2ImgId, R.id.snpl_photo3ImgId, R.id.snpl_photo4ImgId};

    private static double balance() throws Exception {
        // The balance arrives as a string in data and is parsed to a double.
        return Double.parseDouble(get("/recharge-withdraw-record/balance").getString("data"));
    }

    private static int total() throws Exception {
        // The total field counts every record, whatever the page size.
        return get("/transaction-record/list?current=1&size=1").getJSONObject("data").getInt("total");
    }

    /** Opens a screen by its route as the app does, then the screen that navigation asked for. */
    private static <T extends Activity> T open(String route, Class<T> cls) {
        // Navigation only asks for an activity; openNext takes that request and settle then lets
        // the screen's first loads run.
        ARouter.getInstance().build(route).navigation();
        T activity = openNext(cls);
        settle();
        return activity;
    }

    /** 修改 on a bank-card list row (0 card, 1 Alipay), giving the form it opens. */
    private static BankCardmodifyActivity editRow(int position) {
        BankCardActivity cards = open("/me/BankCard", BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.myRecyclerView);
        // The wait ensures both rows are bound before one of them is tapped.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Position 0 taps the card's edit button; any other position taps the Alipay button
        // tv_send1.
        row(list, position).findViewById(position == 0 ? R.id.tv_send : R.id.tv_send1).performClick();
        BankCardmodifyActivity form = openNext(BankCardmodifyActivity.class);
        settle();
        return form;
    }

    /** The row at a position, scrolled into view and bound. */
    private static View row(RecyclerView list, int position) {
        // Scrolling only marks the position; the measure and layout at the list's current size
        // bind its row without a real frame.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Running the main looper completes any binding that was posted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A missing holder fails with the position in the message.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A small real PNG on external storage, where the photo picker looks. */
    private static File image(String name) throws Exception {
        // The picture is placed under Pictures on external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage picture = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
        // Each column gets a different color, so the picture is not a single flat color.
        for (int x = 0; x < 24; x++) for (int y = 0; y < 24; y++) picture.setRGB(x, y, 0x3366CC + x * 4);
        // ImageIO writes a real PNG, replacing any earlier file of the same name.
        ImageIO.write(picture, "png", file);
        return file;
    }

    /**
     * Taps a nine-photo layout's add cell, picks the file in the photo picker that it opens and hands
     * the picker's result back to the screen.
     */
    private static void addPhoto(Activity activity, BGASortableNinePhotoLayout photos, File file) {
        // The last child is the add cell that starts the picker.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is started for a result, and this intent is the request to answer.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no photo picker opened", asked);
        // The picker is built from the same intent, so it opens as the screen asked.
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, asked.intent).setup().get();
        ListView rows = findListView(picker.getWindow().getDecorView());
        int index = -1;
        // The loop keeps the last row whose item equals the file's absolute path.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (file.getAbsolutePath().equals(rows.getAdapter().getItem(i))) index = i;
        }
        assertTrue("picker does not list " + file, index >= 0);
        // Clicking the row picks it, and the picker finishes with its result.
        rows.performItemClick(null, index, index);
        assertTrue(picker.isFinishing());
        // The picker's result code and data are handed back against the original request, as if
        // the picker had returned.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a photo into one of the upgrade screen's layouts and waits for its upload's reply. */
    private static void uploadInto(MembershipUpgradeActivity upgrade, int layoutId) throws Exception {
        // The toast count taken before the pick makes the wait end only on a new toast.
        int toasts = ShadowToast.shownToastCount();
        // The file name includes the layout id, so each slot gets its own file.
        addPhoto(upgrade, upgrade.findViewById(layoutId), image("photo" + layoutId + ".png"));
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }
}
