/*
 * Drives the team tab of MainActivity and the screens reached from it under Robolectric, with each
 * test's server answers coming from the StubBackend rule. Each test logs in through a static
 * helper when it needs a user, starts an activity with backend.start, clicks views, and calls
 * settle so pending loads finish before it asserts. Assertions read the screens' fields and row
 * text, the latest toast, the clipboard and the intents each screen starts. Two tests feed a
 * callback such as onGetFriends or onGetIncomeRecord directly, bypassing the backend. One test
 * registers an EventCatcher on the app's event bus and unregisters it in a finally block.
 */
package com.lanvatra.ddzx.team;

import static com.lanvatra.ddzx.StubBackend.dialogView;
import static com.lanvatra.ddzx.StubBackend.loginAsAgency;
import static com.lanvatra.ddzx.StubBackend.loginAsMember;
import static com.lanvatra.ddzx.StubBackend.next;
import static com.lanvatra.ddzx.StubBackend.row;
import static com.lanvatra.ddzx.StubBackend.rowReports;
import static com.lanvatra.ddzx.StubBackend.settle;
import static com.lanvatra.ddzx.StubBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.bean.IncomeRecordBean;
import com.lanvatra.ddzx.bean.TeamMemberBean;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.dialog.RedPacketDialogFragment;
import com.lanvatra.ddzx.dialog.TeamNewUserDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;
import com.lanvatra.ddzx.ui.agencyapprenticedetail.AgencyApprenticeActivity;
import com.lanvatra.ddzx.ui.commonweb.CommonWebActivity;
import com.lanvatra.ddzx.ui.inputinvitecode.InputInviteCodeActivity;
import com.lanvatra.ddzx.ui.inputwxid.InputWxActivity;
import com.lanvatra.ddzx.ui.invite.InviteActivity;
import com.lanvatra.ddzx.ui.invite.InviteDialogFragment2;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.mainteammember.TeamMemberFragment;
import com.lanvatra.ddzx.ui.memberapprenticedetail.ApprenticeDeatilActivity;
import com.lanvatra.ddzx.ui.memberincomerecord.IncomeRecordActivity;
import com.lanvatra.ddzx.ui.memberincomerecord.IncomeRecordPageFragment;
import com.lanvatra.ddzx.ui.memberinfo.MemberInfoActivity;
import com.lanvatra.ddzx.ui.mymaster.MyMasterActivity;
import com.lanvatra.ddzx.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.ddzx.util.ActivityManagers;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Issue 12: a member's team tab and the screens around it (income record, apprentice detail, my
 * master, invite code, WeChat id) and an agency member's info, run against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamMemberJobsTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own
     * StubBackend and no earlier test's logins or data carry over.
     */
    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * The member's team tab: the announcements in the marquee, the make-money skill image sized
     * to the screen, then the friends tab with the contribution totals and the friends, a second
     * page when scrolled to the end, and a friend's row opening the apprentice detail.
     */
    @Test
    public void teamTabShowsSkillThenFriendsWithPaging() {
        // Logging in comes before starting the activity; the logged-out test below starts the same
        // tab without it and gets the new-user dialog instead.
        loginAsMember();
        MainActivity main = backend.start(MainActivity.class, null);
        main.mRbTeamMember.performClick();
        // Without settle the assertions would run before the tab's data arrives.
        settle();
        // The cast depends on the team fragment sitting at index 2 of mFragments; any other order
        // throws ClassCastException here.
        TeamMemberFragment team = (TeamMemberFragment) main.mFragments[2];
        assertEquals(3, team.mAvf.getAdapter().getCount());
        assertEquals("恭喜 阿青 邀请好友获得 1.00 元", team.mAvf.getAdapter().getItem(0));
        assertTrue(team.mAvf.isFlipping());
        // On the skill tab mDatas holds a single entry, shown at row 1 because row 0 is the header
        // that also holds the tips button.
        assertEquals(1, team.mDatas.size());
        View skill = row(team.mRv, 1).findViewById(R.id.iv_team_member_make_money);
        int width = main.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, skill.getLayoutParams().width);
        // The expected height keeps the image's 690 by 1200 proportion: a 720-pixel-wide screen
        // gives 720 * 1200 / 690 = 1252 in integer division. The delta of 1 allows for the
        // fragment rounding differently.
        assertEquals(width * 1200 / 690, skill.getLayoutParams().height, 1);
        assertTrue(team.mIvLinkInvite.isShown());

        // Switching to the friends tab hides the link invite button and replaces mDatas with the
        // friend list.
        team.mTvTab2.performClick();
        settle();
        assertFalse(team.mIvLinkInvite.isShown());
        assertEquals("11位徒弟共计帮你赚了4.00元", team.mTvTotalAmount.getText().toString());
        assertEquals("今日贡献：0.10元", team.mTvTodayAmount.getText().toString());
        assertEquals("昨日贡献：0.50元", team.mTvYesterdayAmount.getText().toString());
        View friend = row(team.mRv, 1);
        assertEquals("阿青", text(friend, R.id.tv_team_member_item_nickname));
        assertEquals("ID：10002", text(friend, R.id.tv_team_member_item_id));
        assertEquals("12", text(friend, R.id.tv_team_member_item_contribution_amount));
        // The first page brings ten friends; the skill entry is no longer in mDatas.
        assertEquals(10, team.mDatas.size());

        // Scrolled down to the end of the list, which loads the next page: one row inserted after
        // the header and the first ten.
        List<String> reports = rowReports(team.mRv);
        // The large distance reaches the end of the list whatever the screen height.
        team.mRv.scrollBy(0, 100000);
        settle();
        assertEquals(11, team.mDatas.size());
        // Exactly one entry means that, while the page loaded, the list recorded no change
        // notification other than this insert.
        assertEquals(List.of("+11,1"), reports);
        // Row 11 is the new friend, because row 0 is the header and rows 1 to 10 are the first
        // page.
        assertEquals("好友10012", text(row(team.mRv, 11), R.id.tv_team_member_item_nickname));

        // The extras come from the clicked friend: its member id and its level string.
        row(team.mRv, 1).performClick();
        Intent detail = next(main, ApprenticeDeatilActivity.class);
        assertEquals("10002", detail.getStringExtra("member_id"));
        assertEquals("101", detail.getStringExtra("level"));

        // A friend without name, ID or total keeps none of the text that the row showed before.
        team.mSrl.autoRefresh();
        settle();
        // Row 1 was bound before to a friend that had a name, ID and total, so reusing it shows
        // whether the adapter clears fields for a bean that lacks them.
        team.onGetFriends(true, List.of(new TeamMemberBean.ListBean()));
        settle();
        View nameless = row(team.mRv, 1);
        // Joining the three texts lets one assertion require all of them to be empty.
        assertEquals("", text(nameless, R.id.tv_team_member_item_nickname) + text(nameless, R.id.tv_team_member_item_id)
                + text(nameless, R.id.tv_team_member_item_contribution_amount));
    }

    /**
     * The invite buttons of the team tab: the link copied with the offer to open WeChat, WeChat
     * friends and moments (WeChat is not installed here), the QR-code page, the tips page and the
     * invite sheet.
     */
    @Test
    public void teamTabInviteButtons() {
        loginAsMember();
        MainActivity main = backend.start(MainActivity.class, null);
        main.mRbTeamMember.performClick();
        settle();
        TeamMemberFragment team = (TeamMemberFragment) main.mFragments[2];

        // The link button copies the invite URL, which carries the member's invite code, and then
        // shows a CommonDialogFragment in the fragment's child manager.
        team.mIvLinkInvite.performClick();
        settle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/invite/content?code=LV10001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(dialogView(team.getChildFragmentManager(), CommonDialogFragment.class));

        for (View share : new View[]{team.mTvInviteWxFriends, team.mTvInviteWxMoments}) {
            // The reset keeps the assertion from reading the toast left by the previous button.
            ShadowToast.reset();
            share.performClick();
            settle();
            // The required messaging app is not installed in the Robolectric environment, so both
            // share buttons take the not-installed path.
            assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        }

        team.mTvInviteQrcode.performClick();
        // Only the screen that starts matters for the QR-code button; its intent is not inspected.
        next(main, InviteActivity.class);
        row(team.mRv, 0).findViewById(R.id.iv_team_member_invite_tips).performClick();
        Intent tips = next(main, CommonWebActivity.class);
        assertEquals("http://api.team-app.example/invite-friends-introduction", tips.getStringExtra("url"));
        // The invite sheet goes into the fragment's child manager, whereas the new-user dialog is
        // looked up in the activity's manager.
        team.mIvInviteBtn.performClick();
        settle();
        assertNotNull(dialogView(team.getChildFragmentManager(), InviteDialogFragment2.class));
    }

    /**
     * Logged out, the team tab shows the new-user dialog once; its button opens the login screen.
     */
    @Test
    public void loggedOutTeamTabShowsNewUserDialogOnce() {
        MainActivity main = backend.start(MainActivity.class, null);
        main.mRbTeamMember.performClick();
        settle();
        // No login here, so opening the team tab shows the new-user dialog in the activity's
        // fragment manager.
        View dialog = dialogView(main.getSupportFragmentManager(), TeamNewUserDialogFragment.class);
        dialog.findViewById(R.id.tv_team_new_user_login).performClick();
        settle();
        next(main, LoginActivity.class);
        // Pressing the login button also dismisses the dialog.
        assertNull(dialogView(main.getSupportFragmentManager(), TeamNewUserDialogFragment.class));

        // Leaving the tab and coming back checks that the dialog does not return after it was
        // dismissed.
        main.mRbHome.performClick();
        main.mRbTeamMember.performClick();
        settle();
        assertNull(dialogView(main.getSupportFragmentManager(), TeamNewUserDialogFragment.class));
        // A null adapter shows that, while logged out, the fragment never set up its list.
        assertNull(((TeamMemberFragment) main.mFragments[2]).mAdapter);
    }

    /**
     * The income record: the contribution page (type 1) and the invite page (type 2), each with
     * its today, yesterday and 30-day figures and its records.
     */
    @Test
    public void incomeRecordShowsFiguresByType() {
        loginAsMember();
        // No intent extras are passed; the pager's first page is the contribution page.
        IncomeRecordActivity activity = backend.start(IncomeRecordActivity.class, null);
        // The contribution page has today, yesterday and 30-day figures and three records, the
        // first at row 1 below the header.
        IncomeRecordPageFragment contribution = page(activity, 0);
        assertEquals("今日贡献", contribution.mTvToday.getText().toString());
        assertEquals("0.10元", contribution.mTvTodayAmount.getText().toString());
        assertEquals("0.50元", contribution.mTvYesterdayAmount.getText().toString());
        assertEquals("0.60元", contribution.mTvLast30DaysAmount.getText().toString());
        assertEquals(3, contribution.mDatas.size());
        View first = row(contribution.mRv, 1);
        assertEquals("阿青", text(first, R.id.tv_income_record_page_nickname));
        assertEquals("ID：10002", text(first, R.id.tv_income_record_page_id));
        assertEquals("0.10", text(first, R.id.tv_income_record_page_amount));

        // A record without avatar, name or ID keeps none of the text that its row showed.
        contribution.onGetIncomeRecord(true, List.of(new IncomeRecordBean.ListBean()));
        settle();
        View nameless = row(contribution.mRv, 1);
        assertEquals("", text(nameless, R.id.tv_income_record_page_nickname) + text(nameless, R.id.tv_income_record_page_id));

        // settle lets the second page load its own figures before they are read.
        activity.mVp.setCurrentItem(1);
        settle();
        IncomeRecordPageFragment invite = page(activity, 1);
        // The invite page's labels differ from the contribution page, while the same fragment
        // class is used.
        assertEquals("近30日邀请收益", invite.mTvLast30Days.getText().toString());
        assertEquals("0.00元", invite.mTvTodayAmount.getText().toString());
        assertEquals("1.00元", invite.mTvLast30DaysAmount.getText().toString());
        assertEquals(1, invite.mDatas.size());
    }

    /**
     * A first-level friend's detail: the profile and contribution headers and the invite reward
     * progress.
     */
    @Test
    public void apprenticeDetailShowsHeadersAndInviteRewards() {
        loginAsMember();
        // The task center serves only as a host, so the test opens the detail with the intent that
        // ActivityManagers.startApprenticeDetail builds, not one made by hand.
        Activity host = backend.start(TaskCenterActivity.class, null);
        ActivityManagers.startApprenticeDetail(host, "10002", "101");
        ApprenticeDeatilActivity activity = backend.start(ApprenticeDeatilActivity.class,
                shadowOf(host).getNextStartedActivity());
        assertEquals("昵称：阿青", activity.mTvNickname.getText().toString());
        assertEquals("ID：10002", activity.mTvMemberId.getText().toString());
        // The mobile number is expected masked, with only its first three and last four digits
        // shown.
        assertEquals("138****0002", activity.mTvMobile.getText().toString());
        assertEquals("aqing", activity.mTvWx.getText().toString());
        assertEquals("0.10元", activity.mTvTodayAmount.getText().toString());
        assertEquals("0.30元", activity.mTvYesterdayAmount.getText().toString());
        assertEquals("3.20元", activity.mTvTotalAmount.getText().toString());
        // Two rewards are expected; the first is at row 1, after the header.
        assertEquals(2, activity.mInviteAwardList.size());
        View reward = row(activity.mRv, 1);
        assertEquals("好友首次阅读", text(reward, R.id.tv_apprentice_detail_invite_award_title));
        assertEquals("1.00元", text(reward, R.id.tv_apprentice_detail_invite_award_amount));
        assertEquals("已到账", text(reward, R.id.tv_apprentice_detail_invite_award_status));
    }

    /**
     * The invite code: an empty code is refused on the spot, an unknown one by the server; the
     * agency's code binds, posts event 104, and my master then shows the agency, whose WeChat id
     * can be copied. Before that, my master has nothing to copy.
     */
    @Test
    public void inviteCodeBindsMasterShownInMyMaster() {
        loginAsMember();
        MyMasterActivity before = backend.start(MyMasterActivity.class, null);
        // Before any binding, the copy button gives the not-bound toast.
        before.mTvCopyWx.performClick();
        assertEquals("未绑定", ShadowToast.getTextOfLatestToast());

        List<Integer> events = new ArrayList<>();
        EventCatcher catcher = new EventCatcher(events);
        // The catcher collects the type of each MessageEvent posted while it is registered; the
        // finally block unregisters it even when an assertion fails.
        EventBusUtils.register(catcher);
        try {
            InputInviteCodeActivity input = backend.start(InputInviteCodeActivity.class, null);
            // The empty field is rejected without a server call, so the toast is checked without
            // settle.
            input.mTvConfirm.performClick();
            assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
            input.mEtInviteCode.setText("NOPE");
            input.mTvConfirm.performClick();
            settle();
            assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
            // After the server's refusal the screen stays open so the user can correct the code.
            assertFalse(input.isFinishing());

            // The spaces check that padding around a valid code does not cause a refusal.
            input.mEtInviteCode.setText(" AG20001 ");
            input.mTvConfirm.performClick();
            settle();
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            assertTrue(input.isFinishing());
            // Exactly one event, of type 104, is expected across all three attempts, so the two
            // failed ones post nothing.
            assertEquals(Collections.singletonList(104), events);
        } finally {
            EventBusUtils.unregister(catcher);
        }

        // A fresh MyMasterActivity loads the master again and now shows the bound agency.
        MyMasterActivity master = backend.start(MyMasterActivity.class, null);
        assertEquals("蓝海代理", master.mTvNickname.getText().toString());
        assertEquals("20001", master.mTvId.getText().toString());
        assertEquals("代理", master.mTvGrade.getText().toString());
        assertEquals("139****0000", master.mTvMobile.getText().toString());
        // Copying now puts the master's own id on the clipboard.
        master.mTvCopyWx.performClick();
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) master.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lanhai", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * The WeChat id task: the task center opens the input screen, whose button needs a non-blank
     * id; the saved id returns OK to the task center, which offers the task's red packet.
     */
    @Test
    public void wxIdFromTaskCenterReturnsToItsRedPacket() {
        loginAsMember();
        TaskCenterActivity center = backend.start(TaskCenterActivity.class, null);
        // The first newbie task's button starts InputWxActivity for a result; the request intent
        // is kept so it can be passed back below.
        row(center.mRvNewbie, 0).findViewById(R.id.tv_task_center_newbie_btn).performClick();
        Intent request = shadowOf(center).getNextStartedActivityForResult().intent;
        InputWxActivity input = backend.start(InputWxActivity.class, request);

        // A value of spaces only counts as blank: confirm stays disabled and the clear icon stays
        // hidden.
        input.mEtWxId.setText("   ");
        assertFalse(input.mTvConfirm.isEnabled());
        assertFalse(input.mIvClear.isShown());
        // performClick runs the listener even on a disabled view, so the toast comes from the
        // click handler's own blank check.
        input.mTvConfirm.performClick();
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast());

        input.mEtWxId.setText("xiaolan_wx");
        assertTrue(input.mTvConfirm.isEnabled());
        input.mTvConfirm.performClick();
        settle();
        assertEquals("微信号绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // The saved id is read back through the API service with RxJava's blockingFirst, which
        // checks the backend's state directly rather than the screen.
        assertEquals("xiaolan_wx", RetrofitManager.getInstance().createService(ApiService.class).myInfo()
                .blockingFirst().getData().getAccount());

        // Robolectric does not pass the result between activities by itself; receiveResult hands
        // it to the task center with the original request.
        shadowOf(center).receiveResult(request, shadowOf(input).getResultCode(), null);
        settle();
        View packet = dialogView(center.getSupportFragmentManager(), RedPacketDialogFragment.class);
        assertEquals("0.50元", text(packet, R.id.tv_red_packet_amount));
        // With the id saved, the task button now offers to claim the reward.
        assertEquals("领取", text(row(center.mRvNewbie, 0), R.id.tv_task_center_newbie_btn));
    }

    /**
     * An agency's member info, opened from the member's detail by its avatar.
     */
    @Test
    public void memberInfoOpensFromAgencyMemberDetail() {
        loginAsAgency();
        // The member detail is opened with the member id as its only extra.
        Intent intent = new Intent().putExtra("member_id", "30002");
        AgencyApprenticeActivity detail = backend.start(AgencyApprenticeActivity.class, intent);
        detail.mIvAvatar.performClick();

        // The avatar click starts MemberInfoActivity; its intent is taken from the detail screen
        // and used to start it here.
        MemberInfoActivity info = backend.start(MemberInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("会员信息", info.tvActionBarTitle.getText().toString());
        assertEquals("远山", info.tvMemberInfoNickName.getText().toString());
        assertEquals("30002", info.tvMemberInfoId.getText().toString());
        assertEquals("蓝海代理", info.tvMemberInfoInviter.getText().toString());
        assertEquals("yuanshan", info.tvMemberInfoWechatNumber.getText().toString());
        assertEquals("137****0002", info.tvMemberInfoPhoneNumber.getText().toString());
        // Register time and last login are only checked for being non-empty, so this test does not
        // fix their format.
        assertFalse(info.tvMemberInfoRegisterTime.getText().toString().isEmpty());
        assertFalse(info.tvMemberInfoLastLogin.getText().toString().isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Catches the app's events for a test.
     */
    public static class EventCatcher {
        /**
         * The list belongs to the test, which reads it after the flow; the catcher only appends to
         * it.
         */
        private final List<Integer> mTypes;

        EventCatcher(List<Integer> types) {
            mTypes = types;
        }

        /**
         * EventBus calls this method for each MessageEvent posted while the catcher is registered,
         * on the posting thread by default.
         */
        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            mTypes.add(event.getType());
        }
    }

    /**
     * The fragments are looked up by their position in the fragment manager, which must match the
     * pager order; the cast throws if another fragment comes first.
     */
    private static IncomeRecordPageFragment page(IncomeRecordActivity activity, int index) {
        return (IncomeRecordPageFragment) activity.getSupportFragmentManager().getFragments().get(index);
    }
}
