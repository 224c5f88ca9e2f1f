/*
 * Drives the sign-in screens end to end against the StubServer: login, the update prompt, copying
 * the service number, registration and password reset, then the validation and refusal paths and
 * the code/label mappings of RegisterUtils. Each test builds activities with Robolectric, fills
 * fields through enter(), taps through the base tap(), and waits for toasts or for the screen to
 * finish with idleUntil, because replies arrive on network threads. Registration needs the address
 * tables, so loadAddressData() first creates the recorded InitDataService. pick() turns wheels in
 * a picker popup and calls its change listener itself, and smsCode() reads the code the server
 * prints.
 */
package com.privenia.warenq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenia.warenq.Service.InitDataService;
import com.privenia.warenq.app.App;
import com.privenia.warenq.ui.Login.ForgetpwActivity;
import com.privenia.warenq.ui.Login.LoginActivity;
import com.privenia.warenq.ui.Login.RegisterActivity;
import com.privenia.warenq.ui.main.MainActivity;
import com.privenia.warenq.utils.RegisterUtils;
import com.privenia.warenq.utils.SPManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sign-in jobs: login, update prompt, copy the service number, register, forgot password. */
public class SignInTest extends ScreenTest {
    /** Seed member kept for these tests (stubs/server/resources/seed.json): its password is reset here and it refers the new members. */
    static final String OWN_PHONE = "13700000080";
    /**
     * Typed as the referrer id on the register screen by register() and the wrong-code test, so
     * only the code or phone decides whether they fail.
     */
    static final String OWN_ID = "10080";

    // ---- jobs ----

    @Test
    public void login() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_Sign);
        // The empty-field toasts are checked right after the tap with no wait, so validation runs
        // on the main thread before anything is sent.
        assertEquals("请输入用户名", toast());
        enter(login, R.id.ed_phone, PHONE);
        tap(login, R.id.tv_Sign);
        assertEquals("请输入密码", toast());
        enter(login, R.id.ed_Password, "000000");
        tap(login, R.id.tv_Sign);
        // A refused password comes back over the network, hence the wait; the token then must
        // still be empty.
        idleUntil(() -> "密码错误".equals(toast()));
        assertEquals("", SPManager.isLogin());

        enter(login, R.id.ed_Password, PASSWORD);
        tap(login, R.id.tv_Sign);
        // Success is detected by the screen finishing; the next started activity must then be
        // MainActivity.
        idleUntil(login::isFinishing);
        assertEquals("登陆成功", toast());
        assertFalse(SPManager.isLogin().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updatePrompt() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The prompt comes from a request made when the screen starts, so no tap is needed;
        // waitForDialog skips the loading dialog.
        Dialog prompt = waitForDialog(null);
        List<String> texts = texts(prompt.getWindow().getDecorView());
        assertTrue(texts.contains("升级提示"));
        assertTrue(texts.contains("1.修复已知问题\n2.优化任务流程"));
        dialogButton(prompt, "取消").performClick();
        assertFalse(prompt.isShowing());
        // Cancel closes the prompt and opens nothing.
        assertNull(shadowOf(login).getNextStartedActivity());

        // A second screen shows the prompt again, so cancelling does not suppress it on later
        // starts; confirming opens the download page with ACTION_VIEW.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        Dialog second = waitForDialog(prompt);
        dialogButton(second, "确定").performClick();
        assertFalse(second.isShowing());
        Intent page = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("http://www.shop.example/download.html"), page.getData());
    }

    @Test
    public void copyServiceNumber() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_copy);
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        // The clipboard must hold the number itself, not only show the toast.
        assertEquals("1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void register() throws Exception {
        // Loaded before the screen is built, because the region picker reads the province tables.
        loadAddressData();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity screen = openNext(RegisterActivity.class);

        // Each int is a wheel row index; the expected label ties that index to the picker list's
        // order, and the region row takes two indexes, one per wheel.
        assertEquals("女", pick(screen, R.id.rl_tv_sex, 1));
        assertEquals("201-300", pick(screen, R.id.re_interval, 3));
        assertEquals("中国建设银行", pick(screen, R.id.re_Bank, 3));
        assertEquals("河北省唐山市", pick(screen, R.id.re_userHome, 2, 1));

        String phone = "13700000081";
        enter(screen, R.id.re_phone, phone);
        // The countdown starts on the tap, so the button reads "60s" and is disabled before the
        // reply arrives.
        String code = smsCode(phone, () -> tap(screen, R.id.tv_mobile));
        TextView codeButton = screen.findViewById(R.id.tv_mobile);
        assertEquals("60s", codeButton.getText().toString());
        assertFalse(codeButton.isEnabled());
        idleUntil(() -> "验证码已发送".equals(toast()));
        // idleMainLooper with a duration moves the looper's clock, not real time: one second takes
        // the count to 59s, and sixty more end it, which restores the label and enables the
        // button.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", codeButton.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());

        // Registration uses the code the server printed for this phone, and the referrer is the
        // kept seed member.
        fillRegister(screen, OWN_ID, phone, code);
        tap(screen, R.id.tv_register);
        idleUntil(screen::isFinishing);
        assertEquals("注册成功", toast());

        // "reg081" is the login password that fillRegister typed.
        logInOnScreen(phone, "reg081");
        // get() uses the token that logInOnScreen just stored, so the account read is the new
        // member's; the bank comes from pick and the card number from fillRegister.
        JSONObject account = get("/member/account").getJSONObject("data");
        assertEquals("中国建设银行", account.getString("bankName"));
        assertEquals("6217000000000081081", account.getString("bankCardNumber"));
    }

    @Test
    public void forgotPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.tv_forgetpwd);
        ForgetpwActivity screen = openNext(ForgetpwActivity.class);
        // Resets OWN_PHONE's password, not PHONE's, because the other tests sign in with PHONE and
        // PASSWORD.
        enter(screen, R.id.tv_phone, OWN_PHONE);
        String code = smsCode(OWN_PHONE, () -> tap(screen, R.id.tv_mobile));
        assertEquals("60s", ((TextView) screen.findViewById(R.id.tv_mobile)).getText().toString());
        // This screen's success toast differs from the register screen's.
        idleUntil(() -> "发送成功".equals(toast()));
        enter(screen, R.id.ed_code, code);
        enter(screen, R.id.ed_paw, "new080");
        tap(screen, R.id.btn_send);
        idleUntil(screen::isFinishing);
        assertEquals("重置密码成功", toast());

        logInOnScreen(OWN_PHONE, "new080");
    }

    /** Logs in through a new login screen and expects it to succeed. */
    private static void logInOnScreen(String phone, String password) {
        // A new login screen each time, so no field text is left over from an earlier screen.
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        enter(screen, R.id.ed_phone, phone);
        enter(screen, R.id.ed_Password, password);
        tap(screen, R.id.tv_Sign);
        idleUntil(screen::isFinishing);
        assertEquals("登陆成功", toast());
    }

    // ---- rules and error paths ----

    @Test
    public void rememberBoxFillsTheNextStartAndUntickedClearsIt() {
        // The first login has the box ticked, so the second screen must start filled in and
        // ticked; the second login, with the box unticked, must leave the third screen empty,
        // which shows that unticking clears what was saved.
        LoginActivity first = Robolectric.setupActivity(LoginActivity.class);
        enter(first, R.id.ed_phone, PHONE);
        enter(first, R.id.ed_Password, PASSWORD);
        ((CheckBox) first.findViewById(R.id.remember_pass)).setChecked(true);
        tap(first, R.id.tv_Sign);
        idleUntil(first::isFinishing);

        LoginActivity second = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(PHONE, text(second, R.id.ed_phone));
        assertEquals(PASSWORD, text(second, R.id.ed_Password));
        CheckBox remember = second.findViewById(R.id.remember_pass);
        assertTrue(remember.isChecked());
        remember.setChecked(false);
        tap(second, R.id.tv_Sign);
        idleUntil(second::isFinishing);

        LoginActivity third = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("", text(third, R.id.ed_phone));
        assertEquals("", text(third, R.id.ed_Password));
        assertFalse(((CheckBox) third.findViewById(R.id.remember_pass)).isChecked());
    }

    /** check() names the first empty field, in screen order, and sends nothing until all are filled. */
    @Test
    public void registerCheckStopsAtTheFirstEmptyField() {
        RegisterActivity screen = Robolectric.setupActivity(RegisterActivity.class);
        // Each row holds the expected toast, the field it names, and a value for that field. The
        // loop taps, checks that the toast names this field, then fills it, so the rows must
        // follow check()'s order; picker rows such as sex and region are filled as text through
        // enter(), with no popup.
        Object[][] steps = {
                {"请输入推荐人ID", R.id.referenceId, OWN_ID}, {"请输入手机号", R.id.re_phone, "13700000082"},
                {"请输入验证码", R.id.ed_code, "123456"}, {"请输入登录密码", R.id.rl_pwd, "a1"},
                {"请输入支付密码", R.id.rl_payPwd, "p1"}, {"请输入真实姓名", R.id.rl_realName, "赵强"},
                {"请选择性别", R.id.rl_tv_sex, "男"}, {"请选择所在地区", R.id.re_userHome, "北京市东城区"},
                {"请选择银行", R.id.re_Bank, "中国工商银行"}, {"请输入开户行信息", R.id.rl_openingBank, "北京支行"},
                {"请填写本人银行卡号", R.id.rl_bankCardNumber, "6217000000000082082"}, {"请输入支付宝", R.id.rl_alipay, "a@b"}};
        for (Object[] step : steps) {
            tap(screen, R.id.tv_register);
            // Compared with no wait, which shows that a refusal by check() never reaches the
            // network.
            assertEquals(step[0], toast());
            enter(screen, (Integer) step[1], (String) step[2]);
        }
    }

    @Test
    public void registerWithAWrongCodeIsRefusedAndStays() {
        loadAddressData();
        RegisterActivity screen = Robolectric.setupActivity(RegisterActivity.class);
        pickAll(screen);
        // Each registration test uses its own phone (81 to 84), so members one test creates cannot
        // clash with another's.
        fillRegister(screen, OWN_ID, "13700000083", "000000");
        tap(screen, R.id.tv_register);
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registerWithAnUnknownReferrerIsRefusedAndStays() {
        loadAddressData();
        RegisterActivity screen = Robolectric.setupActivity(RegisterActivity.class);
        pickAll(screen);
        // The referrer id here is not the seed member's; the server's refusal must keep the screen
        // open.
        fillRegister(screen, "99999", "13700000084", "000000");
        tap(screen, R.id.tv_register);
        idleUntil(() -> "推荐人ID不存在".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void codeButtonWithoutAPhoneAsksForItAndDoesNotCount() {
        RegisterActivity screen = Robolectric.setupActivity(RegisterActivity.class);
        // Without a phone the tap shows a toast only; the label staying as it was shows that the
        // countdown did not start.
        tap(screen, R.id.tv_mobile);
        assertEquals("请输入手机号码", toast());
        assertEquals("获取验证码", text(screen, R.id.tv_mobile));
    }

    /** The countdown starts before the reply, so it runs even when the server refuses to send. */
    @Test
    public void codeForARegisteredPhoneIsRefusedWhileTheCountRuns() {
        RegisterActivity screen = Robolectric.setupActivity(RegisterActivity.class);
        enter(screen, R.id.re_phone, PHONE);
        // The countdown starts before the reply, so the button stays disabled after the server
        // refuses to send.
        tap(screen, R.id.tv_mobile);
        idleUntil(() -> "该手机号已注册".equals(toast()));
        assertFalse(screen.findViewById(R.id.tv_mobile).isEnabled());
    }

    @Test
    public void forgotPasswordStopsAtTheFirstEmptyField() {
        ForgetpwActivity screen = Robolectric.setupActivity(ForgetpwActivity.class);
        // The code button checks the phone first; btn_send then checks phone, code and password in
        // that order, one per tap.
        tap(screen, R.id.tv_mobile);
        assertEquals("请输入手机号", toast());
        assertEquals("获取验证码", text(screen, R.id.tv_mobile));
        tap(screen, R.id.btn_send);
        assertEquals("请输入手机号", toast());
        enter(screen, R.id.tv_phone, OWN_PHONE);
        tap(screen, R.id.btn_send);
        assertEquals("请输入验证码", toast());
        enter(screen, R.id.ed_code, "123456");
        tap(screen, R.id.btn_send);
        assertEquals("请输入密码", toast());
    }

    @Test
    public void forgotPasswordWithAWrongCodeIsRefusedAndStays() {
        ForgetpwActivity screen = Robolectric.setupActivity(ForgetpwActivity.class);
        enter(screen, R.id.tv_phone, OWN_PHONE);
        String code = smsCode(OWN_PHONE, () -> tap(screen, R.id.tv_mobile));
        // The typed code always differs from the printed one: if the server printed 000000 the
        // test types 000001, otherwise 000000.
        enter(screen, R.id.ed_code, code.equals("000000") ? "000001" : "000000");
        enter(screen, R.id.ed_paw, "bad080");
        tap(screen, R.id.btn_send);
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void resetCodeForAnUnknownPhoneIsRefused() {
        ForgetpwActivity screen = Robolectric.setupActivity(ForgetpwActivity.class);
        // A phone that is not registered; the server must refuse to send a reset code to it.
        enter(screen, R.id.tv_phone, "13700000089");
        tap(screen, R.id.tv_mobile);
        idleUntil(() -> "该手机号未注册".equals(toast()));
    }

    /** Each picker list in arrays.xml maps, in order, to codes 0..n-1, and the int overloads give the label back. */
    @Test
    public void registerUtilsCodesFollowThePickerListsAndInvert() {
        // For each index i of a picker array, the label must map to code i; the int overloads,
        // where they are checked, must map i back to the same label.
        String[] interval = app().getResources().getStringArray(R.array.interval);
        // spending and getEnableHuaBei are checked only from label to code.
        for (int i = 0; i < interval.length; i++) assertEquals(i, RegisterUtils.spending(interval[i]));
        String[] credit = app().getResources().getStringArray(R.array.creditLevel);
        for (int i = 0; i < credit.length; i++) {
            assertEquals(i, RegisterUtils.getCreditLevel(credit[i]));
            assertEquals(credit[i], RegisterUtils.getCreditLevel(i));
        }
        String[] taoqi = app().getResources().getStringArray(R.array.taoqiValue);
        for (int i = 0; i < taoqi.length; i++) {
            assertEquals(i, RegisterUtils.getTaoqiValue(taoqi[i]));
            assertEquals(taoqi[i], RegisterUtils.getTaoqiValue(i));
        }
        String[] age = app().getResources().getStringArray(R.array.ageSpan);
        for (int i = 0; i < age.length; i++) {
            assertEquals(i, RegisterUtils.getAgeSpan(age[i]));
            assertEquals(age[i], RegisterUtils.getAgeSpan(i));
        }
        String[] huabei = app().getResources().getStringArray(R.array.enableHuaBei);
        for (int i = 0; i < huabei.length; i++) assertEquals(i, RegisterUtils.getEnableHuaBei(huabei[i]));
    }

    @Test
    public void registerUtilsUnknownLabelGivesZeroAndUnknownCodeGivesEmpty() {
        // An unknown label gives 0, the same code as the first label, so the two cannot be told
        // apart; an out-of-range code such as 10, 3, -1 or 5 gives an empty string.
        assertEquals(0, RegisterUtils.spending("2000+"));
        assertEquals(0, RegisterUtils.getCreditLevel("6钻"));
        assertEquals("", RegisterUtils.getCreditLevel(10));
        assertEquals("", RegisterUtils.getTaoqiValue(3));
        assertEquals("", RegisterUtils.getAgeSpan(-1));
        assertEquals("", RegisterUtils.getSortBy(5));
    }

    // ---- helpers ----

    static String toast() {
        // The newest toast, possibly from an earlier action; the waiting checks therefore compare
        // text with idleUntil instead of counting toasts.
        return ShadowToast.getTextOfLatestToast();
    }

    /** App starts InitDataService; Robolectric only records it, so the test plays the system and creates it. */
    static void loadAddressData() {
        // getNextStartedService takes the recorded start out of the queue; when it is null the
        // service is not created here, and the method only waits for the tables.
        Intent start = shadowOf(app()).getNextStartedService();
        if (start != null) Robolectric.buildService(InitDataService.class, start).create();
        // The wait reads App's ProvinceMap directly, so it ends only once the running
        // application's tables are filled.
        idleUntil(() -> !((App) app()).ProvinceMap.isEmpty()); // the running app's own tables
    }

    /** Types into an EditText, or into the field of a RelativeInformation row; fills a read-only row's text. */
    static void enter(Activity activity, int id, String value) {
        View view = activity.findViewById(id);
        // An EditText is itself a TextView; anything else is treated as a row, and its ed_content
        // field is used.
        TextView field = view instanceof TextView ? (TextView) view : view.findViewById(R.id.ed_content);
        // A row whose ed_content is hidden is read-only, so its tv_content label receives the
        // value.
        if (field.getVisibility() != View.VISIBLE) field = view.findViewById(R.id.tv_content);
        field.setText(value);
    }

    /** Taps a picker row, turns its wheel(s) to the given rows, confirms, and returns what the row then shows. */
    static String pick(Activity activity, int rowId, int... rows) {
        // The earlier popup is recorded so that the wait accepts only a new popup that is showing.
        PopupWindow before = shadowOf(app()).getLatestPopupWindow();
        tap(activity, rowId);
        idleUntil(() -> shadowOf(app()).getLatestPopupWindow() != before && shadowOf(app()).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // At most two wheels: the first index turns picker and the second picker2. With no
        // indexes, as in pickAll, the default rows are confirmed.
        int[] wheels = {R.id.picker, R.id.picker2};
        for (int i = 0; i < rows.length; i++) {
            NumberPicker wheel = popup.getContentView().findViewById(wheels[i]);
            int old = wheel.getValue();
            // setValue does not notify the listener, so the test calls the popup's own
            // onValueChange with the old and new rows, as a user's turn of the wheel would.
            wheel.setValue(rows[i]);
            ((NumberPicker.OnValueChangeListener) popup).onValueChange(wheel, old, rows[i]);
        }
        // tv_right confirms; the popup must close, and the row's tv_content then shows the choice.
        popup.getContentView().findViewById(R.id.tv_right).performClick();
        assertFalse(popup.isShowing());
        return ((TextView) activity.findViewById(rowId).findViewById(R.id.tv_content)).getText().toString();
    }

    static void pickAll(RegisterActivity screen) {
        pick(screen, R.id.rl_tv_sex);
        pick(screen, R.id.re_Bank);
        pick(screen, R.id.re_userHome);
    }

    /**
     * Leaves the picker rows alone; pick or pickAll must fill them first. The login password
     * "reg081" is the one register() later signs in with, and the phone is reused as the alipay
     * value.
     */
    static void fillRegister(RegisterActivity screen, String referrer, String phone, String code) {
        enter(screen, R.id.referenceId, referrer);
        enter(screen, R.id.re_phone, phone);
        enter(screen, R.id.ed_code, code);
        enter(screen, R.id.rl_pwd, "reg081");
        enter(screen, R.id.rl_payPwd, "pay081");
        enter(screen, R.id.rl_realName, "赵强");
        enter(screen, R.id.rl_openingBank, "北京海淀支行");
        enter(screen, R.id.rl_bankCardNumber, "6217000000000081081");
        enter(screen, R.id.rl_alipay, phone);
    }

    /** Waits for a new update prompt (a loading dialog shows while the request runs). */
    static Dialog waitForDialog(Dialog previous) {
        // A new dialog counts only if it differs from the previous one, is showing, and contains
        // the prompt title, which excludes the loading dialog shown while the request runs.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("升级提示"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(previous, dialog);
        return dialog;
    }

    static List<String> texts(View view) {
        // Collects every TextView's text depth-first in child order, empty texts included, so
        // callers can use contains on exact strings.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
