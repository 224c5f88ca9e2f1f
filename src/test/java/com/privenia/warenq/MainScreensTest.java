/*
 * Tests drive the main screens under Robolectric and check them against the server's own answers.
 * mainAs signs in, keeps the token in the static token field and starts MainActivity. api then
 * calls the server as that member, which gives the figures the screens should show. Views are
 * driven with tap, settle and idleUntil, and started screens are read off the application shadow's
 * queue of started intents, so tests clear that queue before the tap whose intent they check. A
 * loading dialog seen through ShadowDialog counts as proof that a page was requested.
 */
package com.privenia.warenq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privenia.warenq.bean.TaskListBBean;
import com.privenia.warenq.ui.Login.LoginActivity;
import com.privenia.warenq.ui.main.ExtensionFragment;
import com.privenia.warenq.ui.main.HomeFragment;
import com.privenia.warenq.ui.main.HomeItemFragment;
import com.privenia.warenq.ui.main.MainActivity;
import com.privenia.warenq.ui.main.MeFragment;
import com.privenia.warenq.ui.main.RefereeActivity;
import com.privenia.warenq.ui.me.OrderActivity;
import com.privenia.warenq.ui.me.SetUpActivity;
import com.privenia.warenq.utils.SPManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main screen tabs, home task lists, copy and share, invite tab, referees, Me tab, settings. */
public class MainScreensTest extends ScreenTest {
    /** This class's own members (seed.json): 10090 is level 1 with buyer account 90 and referred 10091 (level 0). */
    static final String MY_PHONE = "13700000090", MY_PASSWORD = "090090";
    /**
     * The member 10090 referred: its phone must appear in the referee row, and
     * otherLevelsShowTheCrown signs in with it to see the level 0 Me tab.
     */
    static final String REFEREE_PHONE = "13700000091", REFEREE_PASSWORD = "091091";

    /**
     * Unlike the other tests, this one goes through the login form, so the sign-in tap itself
     * opens MainActivity.
     */
    @Test
    public void mainScreenTabsSwitchThePager() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(MY_PHONE);
        ((EditText) login.findViewById(R.id.ed_Password)).setText(MY_PASSWORD);
        // Clears intents queued earlier, so openNext takes the MainActivity started by the sign-in
        // tap.
        shadowOf(app()).clearNextStartedActivities();
        tap(login, R.id.tv_Sign);
        // The sign-in reply comes later, so the test waits for its success toast before looking
        // for the started screen.
        idleUntil(() -> "登陆成功".equals(ShadowToast.getTextOfLatestToast()));
        MainActivity main = openNext(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        ViewGroup tabs = mainTabs(main);
        assertEquals(3, tabs.getChildCount());
        // The third tab's label sits in its second child view.
        assertEquals("我的", ((TextView) ((ViewGroup) tabs.getChildAt(2)).getChildAt(1)).getText().toString());
        assertEquals(0, pager.getCurrentItem());
        // Visits 2, 1, 0 so each tap moves the pager off its current page; tapping tab 0 first
        // would pass without changing anything.
        for (int position : new int[]{2, 1, 0}) {
            tap(tabs.getChildAt(position));
            settle();
            assertEquals(position, pager.getCurrentItem());
        }
    }

    @Test
    public void homeListsTasksPagesReloadsAndApplies() throws Exception {
        MainActivity main = mainAs(MY_PHONE, MY_PASSWORD);
        HomeItemFragment trial = homePage(main, 0);
        RecyclerView list = list(trial);
        // The first load shows one page of 10 rows, compared below with server page 1 fetched at
        // size 10.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        JSONObject first = taskRecords(1, 10).getJSONObject(0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.getString("name"), text(row, R.id.tv_name));
        // The reward is appended as a double, so a reward of 5 reads 奖励￥：  5.0.
        assertEquals("奖励￥：  " + first.getDouble("reward"), text(row, R.id.tv_reward));
        TextView price = row.findViewById(R.id.tv_price);
        assertEquals("￥" + first.getDouble("price"), price.getText().toString());
        // The price is shown struck through, checked on the paint's flag bits.
        assertTrue((price.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // The server's total is where paging must stop.
        int total = taskTotal();
        // From the end of the list, further pages load until every task of the total is listed.
        toEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == total);
        // A RefreshOrder reload shows page 1 again, and the paging starts over from there.
        list.scrollToPosition(0); // from the top, so the reload's rows don't reach the end at once
        settle();
        reloadNow();
        list.scrollBy(0, 3 * list.getChildAt(0).getHeight()); // rows down, before the reload's reply: none of the emptied rows is bound
        // The reload replaces the rows with page 1, so the count falls back to 10 instead of
        // growing.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Paging from the reloaded first page reaches the full total again.
        toEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == total);
        // A pull-to-refresh also returns the list to the first 10 rows.
        pull(trial);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);

        // These are the home screen's own tabs, and the second page lists no tasks for this
        // member.
        ViewGroup tabs = homeFragment(main).getView().findViewById(R.id.mTabLayout);
        tap(tabs.getChildAt(1));
        settle();
        assertEquals(0, list(homePage(main, 1)).getAdapter().getItemCount());
        // Back on the first tab, so the trial list's first row is there for the apply tap.
        tap(tabs.getChildAt(0));
        settle();

        shadowOf(app()).clearNextStartedActivities();
        // Apply on the first row opens BuyListActivity with that row's task as the parcelable
        // extra bean, and its name matches the first server record.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_Apply));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.privenia.warenq.ui.me.BuyListActivity", next.getComponent().getClassName());
        assertEquals(first.getString("name"), ((TaskListBBean) next.getParcelableExtra("bean")).getName());
    }

    @Test
    public void homeCopiesNumbersAndSharesTheInvite() throws Exception {
        MainActivity main = mainAs(MY_PHONE, MY_PASSWORD);
        View home = homeFragment(main).getView();
        // The copy buttons put fixed numbers on the clipboard and confirm with a toast.
        tap(home.findViewById(R.id.tv_copy1));
        assertEquals("10000001", clipboard());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        tap(home.findViewById(R.id.tv_copy2));
        assertEquals("10000002", clipboard());

        // Storage is granted beforehand, so the share goes straight to the chooser with no
        // permission screen.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app()).clearNextStartedActivities();
        tap(home.findViewById(R.id.iv_Share));
        // The member id 10090 appears twice: once as the invite code and once after the # of the
        // invite link.
        assertEquals("邀请码为10090的用户邀请你注册挖人气\nhttp://www.shop.example/popularize.html#10090", sharedText());
    }

    @Test
    public void inviteTabShowsCopiesSharesAndOpensReferees() throws Exception {
        MainActivity main = mainAs(MY_PHONE, MY_PASSWORD);
        // Tab 1 is the invite tab. Its code comes from the server, so the test waits for it.
        tap(mainTabs(main).getChildAt(1));
        View invite = fragment(main, ExtensionFragment.class).getView();
        idleUntil(() -> "10090".equals(text(invite, R.id.tv_yaoqing)));
        tap(invite.findViewById(R.id.tv_copy));
        assertEquals("10090", clipboard());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());

        shadowOf(app()).clearNextStartedActivities();
        // Storage is not granted here, so send first asks for it, and the share follows the
        // answer.
        tap(invite.findViewById(R.id.tv_send));
        answerPermission(main, PackageManager.PERMISSION_GRANTED); // the grant reaches the invite tab itself
        assertTrue(sharedText().startsWith("邀请码为10090的用户邀请你注册挖人气"));

        // The referee list shows the one member 10090 referred, with name, phone and member id in
        // the 会员ID format.
        tap(invite.findViewById(R.id.iv_referee));
        RefereeActivity referees = openNext(RefereeActivity.class);
        RecyclerView list = referees.findViewById(R.id.mRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("周琳", text(row, R.id.tv_realName));
        assertEquals(REFEREE_PHONE, text(row, R.id.tv_phone));
        assertEquals("会员ID : 10091", text(row, R.id.tv_memberId));
    }

    @Test
    public void meTabShowsCountersAndOpensEveryEntry() throws Exception {
        MainActivity main = mainAs(MY_PHONE, MY_PASSWORD);
        tap(mainTabs(main).getChildAt(2));
        MeFragment meFragment = fragment(main, MeFragment.class);
        View me = meFragment.getView();
        // The nickname shows the phone once the member detail has loaded, which marks the tab as
        // filled.
        idleUntil(() -> MY_PHONE.equals(text(me, R.id.tv_Nickname)));
        // Read after mainAs, so the detail is this member's; each counter must match its string.
        JSONObject detail = api("/member/detail");
        assertEquals(detail.getString("countWaitAudit"), text(me, R.id.tv_countWaitAudit));
        assertEquals(detail.getString("countActive"), text(me, R.id.tv_countActive));
        assertEquals(detail.getString("countOrder"), text(me, R.id.tv_countOrder));
        assertEquals(detail.getString("countWaitReceive"), text(me, R.id.tv_countWaitReceive));
        // Level 1 shows the real-name entry and hides the crown; otherLevelsShowTheCrown checks
        // the reverse for level 0.
        assertEquals(View.VISIBLE, me.findViewById(R.id.real_name_auth).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.iv_huangguan).getVisibility());

        // A claimed task waits for audit: the counter follows after a pull.
        int waiting = Integer.parseInt(text(me, R.id.tv_countWaitAudit));
        // Claims task 1 for buyer account 90 on the server directly, not through the screen; api
        // fails unless the reply code is 0.
        api("/sub-task/claimTask?taskId=1&buyersId=90");
        pull(meFragment);
        // The pull reloads the detail, so a count of 2 must become 3.
        idleUntil(() -> String.valueOf(waiting + 1).equals(text(me, R.id.tv_countWaitAudit)));

        // Insertion order fixes the tap order, and each tap queues one intent that the assertion
        // consumes.
        Map<Integer, String> entries = new LinkedHashMap<>();
        entries.put(R.id.tv_Walle, "WalletActivity");
        entries.put(R.id.tv_BuyManage, "BuyManageActivity");
        entries.put(R.id.tv_Bank, "BankCardActivity");
        entries.put(R.id.tv_Complaint, "ComplaintListActivity");
        entries.put(R.id.real_name_auth, "MembershipUpgradeActivity");
        entries.put(R.id.iv_set, "SetUpActivity");
        entries.put(R.id.tv_Order, "OrderActivity");
        // Cleared once before the loop, so the first intent read is the wallet's.
        shadowOf(app()).clearNextStartedActivities();
        for (Map.Entry<Integer, String> entry : entries.entrySet()) {
            tap(me.findViewById(entry.getKey()));
            assertEquals("com.privenia.warenq.ui.me." + entry.getValue(),
                    shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
        // There is no fifth status entry. Each entry opens OrderActivity with the status tab at
        // status minus 1 selected, so lin_status6 selects tab 5.
        int[] statusEntries = {R.id.lin_status1, R.id.lin_status2, R.id.lin_status3, R.id.lin_status4, R.id.lin_status6};
        int[] statuses = {1, 2, 3, 4, 6};
        for (int i = 0; i < statuses.length; i++) {
            tap(me.findViewById(statusEntries[i]));
            OrderActivity orders = openNext(OrderActivity.class);
            settle();
            // The status tabs live in the order screen's first type page, not in the activity.
            TabLayout statusTabs = fragmentWithTabs(orders).getView().findViewById(R.id.mTabLayout);
            assertEquals(statuses[i] - 1, statusTabs.getSelectedTabPosition());
        }
        // The novice help and notice entries open the portal in a browser as ACTION_VIEW intents.
        tap(me.findViewById(R.id.tv_Novice));
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://portal.example/#/buyers-bulletin", browser.getDataString());
        tap(me.findViewById(R.id.tn_notice));
        assertEquals("http://portal.example/#/bulletin", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsLogsOutToTheLoginScreen() throws Exception {
        MainActivity main = mainAs(MY_PHONE, MY_PASSWORD);
        tap(mainTabs(main).getChildAt(2));
        settle();
        shadowOf(app()).clearNextStartedActivities();
        tap(fragment(main, MeFragment.class).getView().findViewById(R.id.iv_set));
        SetUpActivity setUp = openNext(SetUpActivity.class);
        tap(setUp, R.id.tv_logout);
        // Logging out clears the stored login, which then reads as an empty string.
        assertEquals("", SPManager.isLogin());
        assertTrue(setUp.isFinishing());
        // Peeked, not taken, so openNext can still consume it. The login screen is started with
        // its task cleared.
        assertTrue((shadowOf(app()).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        openNext(LoginActivity.class);
    }

    // ---- rules ----

    @Test
    public void shareSaysFailedWhileNoMemberIdHasCome() {
        // The server rejects this token, so the member id never arrives and both share buttons
        // must fail.
        SPManager.setLogin("no-such-token");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        settle();
        // Storage is granted, so the failure cannot come from the permission.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app()).clearNextStartedActivities();
        tap(homeFragment(main).getView().findViewById(R.id.iv_Share));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        tap(mainTabs(main).getChildAt(1));
        settle();
        tap(fragment(main, ExtensionFragment.class).getView().findViewById(R.id.tv_send));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // Neither tap started a chooser or a permission request.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void shareAsksForStorageAndFollowsTheAnswer() throws Exception {
        MainActivity main = mainAs(MY_PHONE, MY_PASSWORD);
        View share = homeFragment(main).getView().findViewById(R.id.iv_Share);
        shadowOf(app()).clearNextStartedActivities();
        tap(share);
        // With no prior grant, each tap on share asks for storage. A denial shows a toast and
        // starts nothing, since answerPermission has already taken the request.
        answerPermission(main, PackageManager.PERMISSION_DENIED);
        assertEquals("权限被拒绝了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The second tap asks again, and this time a grant leads to the share.
        tap(share);
        answerPermission(main, PackageManager.PERMISSION_GRANTED);
        assertTrue(sharedText().contains("10090"));
    }

    @Test
    public void otherLevelsShowTheCrown() throws Exception {
        // The referred member is level 0, so the crown shows and the real-name entry is hidden.
        MainActivity main = mainAs(REFEREE_PHONE, REFEREE_PASSWORD);
        tap(mainTabs(main).getChildAt(2));
        View me = fragment(main, MeFragment.class).getView();
        idleUntil(() -> REFEREE_PHONE.equals(text(me, R.id.tv_Nickname)));
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_huangguan).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.real_name_auth).getVisibility());
    }

    @Test
    public void laterPageIsAppendedAfterTheFirst() throws Exception {
        MainActivity main = mainAs(MY_PHONE, MY_PASSWORD);
        RecyclerView list = list(homePage(main, 0));
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Names come from the adapter's data, so rows off screen are included.
        List<String> firstPage = names(list);
        toEnd(list);
        // More than 10 is enough here, because only the second page is checked.
        idleUntil(() -> list.getAdapter().getItemCount() > 10);
        List<String> shown = names(list);
        assertEquals(firstPage, shown.subList(0, 10));
        // The rows after the first 10 must be server page 2 at size 10, in order.
        assertEquals(serverNames(taskRecords(2, 10)), shown.subList(10, shown.size()));
    }

    @Test
    public void refreshReplacesTheListWithTheFirstPage() throws Exception {
        MainActivity main = mainAs(MY_PHONE, MY_PASSWORD);
        HomeItemFragment trial = homePage(main, 0);
        RecyclerView list = list(trial);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        toEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() > 10);
        pull(trial);
        // The refresh replaces the rows with page 1 rather than appending it.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(serverNames(taskRecords(1, 10)), names(list));
    }

    @Test
    public void pagingEndsOnAShortOrEmptyPage() throws Exception {
        MainActivity main = mainAs(MY_PHONE, MY_PASSWORD);
        HomeItemFragment trial = homePage(main, 0);
        RecyclerView list = list(trial);
        int total = taskTotal();
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        toEnd(list);
        idleUntil(() -> list.getAdapter().getItemCount() == total);
        // A short last page ends paging, so reaching the end again asks for nothing.
        assertNoPageAskedAtTheEnd(list, total);

        // A last page that is exactly full asks once more; the empty reply adds nothing and ends paging.
        int size = 2;
        while (total % size != 0) size++;
        // The smallest size from 2 that divides the total makes the last page exactly full; a
        // total of 25 gives 5, after 2, 3 and 4 leave remainders.
        trial.setPageCount(size);
        // A pull restarts from page 1 at the new size.
        pull(trial);
        int pageSize = size;
        idleUntil(() -> list.getAdapter().getItemCount() >= pageSize);
        // Pages on until every task shows, waiting each time for the count to grow.
        while (list.getAdapter().getItemCount() < total) {
            int before = list.getAdapter().getItemCount();
            toEnd(list);
            idleUntil(() -> list.getAdapter().getItemCount() > before);
        }
        // Dialogs seen so far are dropped, so only a request made by the next end scroll counts.
        ShadowDialog.reset();
        toEnd(list);
        settle();
        assertNotNull("the empty page is asked for", ShadowDialog.getLatestDialog());
        // The empty reply adds no rows.
        assertEquals(total, list.getAdapter().getItemCount());
        // After the empty page, paging has ended.
        assertNoPageAskedAtTheEnd(list, total);
    }

    // ---- helpers ----

    /** Reaching the end again shows no 加载中 (no request) and keeps the rows. */
    private static void assertNoPageAskedAtTheEnd(RecyclerView list, int total) {
        // Settles first, so a dialog from a request already in flight is shown before the reset
        // drops it.
        settle();
        ShadowDialog.reset();
        // Back to the top, so reaching the end is a fresh scroll.
        list.scrollToPosition(0);
        settle();
        toEnd(list);
        settle();
        assertNull("no further page is asked for", ShadowDialog.getLatestDialog());
        assertEquals(total, list.getAdapter().getItemCount());
    }

    /**
     * Set by mainAs and read by api, so api always speaks for the member signed in last.
     */
    private static String token;

    /**
     * Gets a token from signIn and starts MainActivity directly, without the login screen; only
     * mainScreenTabsSwitchThePager uses the form.
     */
    private static MainActivity mainAs(String phone, String password) throws Exception {
        token = signIn(phone, password);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        settle();
        return main;
    }

    /** A call to the stand-in server as the member signed in last; returns the reply's data. */
    private static JSONObject api(String path) throws Exception {
        JSONObject reply = call(path, token);
        // Any non-zero code fails the test, with the server's msg as the message.
        assertEquals(reply.optString("msg"), 0, reply.getInt("code"));
        // org.json gives null when the reply has no data object.
        return reply.optJSONObject("data");
    }

    /**
     * Page and size are sent as current and size, so (2, 10) asks for
     * /task/list-b?current=2&size=10.
     */
    private static JSONArray taskRecords(int page, int size) throws Exception {
        return api("/task/list-b?current=" + page + "&size=" + size).getJSONArray("records");
    }

    private static int taskTotal() throws Exception {
        // Only total is read, taken from the page 1 reply.
        return api("/task/list-b?current=1&size=10").getInt("total");
    }

    private static List<String> serverNames(JSONArray records) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) names.add(records.getJSONObject(i).getString("name"));
        return names;
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing data rather than bound views, so rows not on screen count
        // too.
        for (TaskListBBean bean : ((com.chad.library.adapter.base.BaseQuickAdapter<TaskListBBean, ?>) list.getAdapter()).getData()) {
            names.add(bean.getName());
        }
        return names;
    }

    private static HomeFragment homeFragment(MainActivity main) {
        return fragment(main, HomeFragment.class);
    }

    private static HomeItemFragment homePage(MainActivity main, int position) {
        ViewPager pager = homeFragment(main).getView().findViewById(R.id.mViewPager);
        // Returns the page the home pager's adapter gives for that position, cast to the task list
        // page.
        return (HomeItemFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The order screen's first type page, which holds the status tabs. */
    private static Fragment fragmentWithTabs(OrderActivity orders) {
        ViewPager pager = orders.findViewById(R.id.mViewPager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.mRecyclerView);
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text of the first item of the primary clip.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text handed to the share intent by the last share. */
    private static String sharedText() {
        // Takes the next started intent, which must be a chooser wrapping an ACTION_SEND in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing was shared", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Plays the user's answer in the system's permission screen that the share asked for. */
    private static void answerPermission(Activity activity, int result) {
        // The runtime request shows up as a started intent, and every requested name gets the same
        // answer.
        Intent asked = shadowOf(app()).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        // A grant is recorded before the result is delivered, so checks made while handling it see
        // the permission held.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app()).grantPermissions(names);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Settles so the activity's reaction, a toast or a share, has happened before the caller
        // checks it.
        settle();
    }
}
