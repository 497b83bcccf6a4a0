/*
 * Logs in as the seed member through the backend rule and walks the mine tab and the screens it
 * leads to. Each test checks the figures a screen shows against the seeded server data, and the
 * intent each tap starts. Taps go through real views, settle delivers the server's answers, and
 * follow-on screens are started from the captured intent, so they get the extras the app built.
 * Cross-screen events are checked through what they change on screen, such as the upload badge,
 * the message dot and the mine tab's icon. Two helpers read that icon's resource and find an
 * activity's fragment by type.
 */
package com.lanvatra.ddzx.mine;

import static com.lanvatra.ddzx.StubBackend.next;
import static com.lanvatra.ddzx.StubBackend.reloadAndLoadMore;
import static com.lanvatra.ddzx.StubBackend.row;
import static com.lanvatra.ddzx.StubBackend.settle;
import static com.lanvatra.ddzx.StubBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.ui.agencypushlist.AgencyPushListActivity;
import com.lanvatra.ddzx.ui.articledetail.NewsDetailActivity;
import com.lanvatra.ddzx.ui.articleupload.UploadArticleActivity;
import com.lanvatra.ddzx.ui.commonweb.CommonWebActivity;
import com.lanvatra.ddzx.ui.incomedetail.IncomeDetailActivity;
import com.lanvatra.ddzx.ui.incomedetailcontribution.ContributionIncomeFragment;
import com.lanvatra.ddzx.ui.incomedetailintime.IntimeIncomeFragment;
import com.lanvatra.ddzx.ui.incomedetailintimedetail.ShareIncomeRecordActivity;
import com.lanvatra.ddzx.ui.incomedetailothers.OthersIncomeFragment;
import com.lanvatra.ddzx.ui.incomedetailshare.ShareIncomeFragment;
import com.lanvatra.ddzx.ui.inputinvitecode.InputInviteCodeActivity;
import com.lanvatra.ddzx.ui.inputwxid.InputWxActivity;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.mainmine.MineFragment;
import com.lanvatra.ddzx.ui.mymaster.MyMasterActivity;
import com.lanvatra.ddzx.ui.myinfo.MyInfoActivity;
import com.lanvatra.ddzx.ui.mymsg.MyMessageActivity;
import com.lanvatra.ddzx.ui.mymsgnotice.NoticeFragment;
import com.lanvatra.ddzx.ui.mymsgnoticedetail.NoticeDetailActivity;
import com.lanvatra.ddzx.ui.mypurse.MyPurseActivity;
import com.lanvatra.ddzx.ui.settings.SettingsActivity;
import com.lanvatra.ddzx.ui.signin.SignInActivity;
import com.lanvatra.ddzx.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.ddzx.ui.withdraw.WithdrawActivity;
import com.lanvatra.ddzx.ui.withdrawbindmobile.BindPhoneActivity;
import com.lanvatra.ddzx.util.ActivityManagers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab and the screens it opens (issue 14): user info, income, my info, my purse, income
 * detail, messages and push notification opens, run against the backend stand-in as the seed
 * member 10001 logged in through WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Checks the member's figures, badges, banner and master entries, then that each entry opens
     * its screen; the upload badge, the feedback page and copying the ID are checked on their own
     * after the loop.
     */
    @Test
    public void mineTabShowsTheMemberAndOpensEachEntry() {
        MainActivity main = backend.logInToMineTab();
        // The cast only holds while the mine tab sits at index 4 of main's fragments.
        MineFragment mine = (MineFragment) main.mFragments[4];

        assertEquals("小蓝", text(mine.mTvNickname));
        assertEquals("ID：10001", text(mine.mTvId));
        assertEquals("邀请码：LV10001", text(mine.mTvInviteCode));
        // Amounts are shown with two decimals, so the server's 88.6 appears as "88.60".
        assertEquals("88.60", text(mine.mTvMyIncomeAmount));
        assertEquals("1.20", text(mine.mTvTodayIncomeAmount));
        assertEquals("30.00", text(mine.mTvForwardIncomeAmount));
        assertEquals("12.50", text(mine.mTvBalanceAmount));
        // The seed member has an unread message, the member banner and the sign-in entry.
        assertEquals(View.VISIBLE, mine.mTvMyMsgTextPrompt.getVisibility());
        // Compares the resource the tab's top drawable was created from; the badge selector means
        // something is unread.
        assertEquals(R.drawable.selector_main_rb_img_mine_badge, mineTabIcon(main));
        assertEquals(1, mine.mBannerList.size());
        assertEquals("http://127.0.0.1/img/banner-mine-member.png", mine.mBannerList.get(0).getPath());
        assertEquals(View.VISIBLE, mine.mBannerParent.getVisibility());
        assertEquals(View.VISIBLE, mine.mIvSignIn.getVisibility());
        // The refused upload's result is not seen yet.
        assertEquals(View.VISIBLE, mine.mTvMyUploadBadge.getVisibility());
        // No master yet: the invite-code entry shows and the master entry doesn't.
        assertEquals(View.VISIBLE, mine.mClInputInviteCode.getVisibility());
        assertEquals(View.GONE, mine.mClMyMaster.getVisibility());

        // Each row pairs a view with the screen its click must start; one screen can have more
        // than one way in, as withdraw does through both mLlWithdraw and mTvBalance.
        Object[][] entries = {
                {mine.mIvSignIn, SignInActivity.class}, {mine.mIvPortraint, MyInfoActivity.class},
                {mine.mLlWithdraw, WithdrawActivity.class}, {mine.mTvBalance, WithdrawActivity.class},
                {mine.mTvIncomeDetail, IncomeDetailActivity.class}, {mine.mLlMyUpload, UploadArticleActivity.class},
                {mine.mTvMyIncome, MyPurseActivity.class}, {mine.mTvTodayIncomeAmount, MyPurseActivity.class},
                {mine.mTvCustomerService, CommonWebActivity.class}, {mine.mClTaskCenter, TaskCenterActivity.class},
                {mine.mClInputInviteCode, InputInviteCodeActivity.class}, {mine.mClMyMaster, MyMasterActivity.class},
                {mine.mClMyMsg, MyMessageActivity.class}, {mine.mClFaq, CommonWebActivity.class},
                {mine.mClSettings, SettingsActivity.class}};
        // The entries are checked in order, each click followed at once by next for its expected
        // screen.
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            next(main, (Class<?>) entry[1]);
        }

        // The upload page reads the history, and leaving it (event 108) takes the badge away.
        mine.mLlMyUpload.performClick();
        // Drives the upload screen all the way to destroy, since leaving it is what sends the
        // event; settle then delivers what follows.
        backend.controller(UploadArticleActivity.class, next(main, UploadArticleActivity.class)).pause().stop().destroy();
        settle();
        assertEquals(View.INVISIBLE, mine.mTvMyUploadBadge.getVisibility());

        mine.mClFeedback.performClick();
        // The feedback page is checked only after settle, unlike the entries in the loop.
        settle();
        Intent feedback = next(main, CommonWebActivity.class);
        // The page address and its title travel as intent extras named url and title.
        assertEquals("http://127.0.0.1/feedback", feedback.getStringExtra("url"));
        assertEquals("意见反馈", feedback.getStringExtra("title"));

        // Clicking the ID copies only the number, without the label shown in the view.
        mine.mTvId.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ID已复制", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logged out, main stays on the home tab and the mine tab says so; opening the mine tab asks
     * for the member's data, which comes back "log in again" (event 105) and opens login.
     */
    @Test
    public void loggedOutMineTabGoesToLogin() {
        MainActivity main = backend.start(MainActivity.class, null);
        assertEquals("未登录", main.mRbMine.getText().toString());
        assertFalse(main.isFinishing());

        // The click alone does not finish main; the member request's answer, delivered by settle,
        // does.
        main.mRbMine.performClick();
        settle();
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    /**
     * My info shows placeholders for unset fields; binding a mobile from it returns RESULT_OK, and
     * delivering that result makes the screen show the new number.
     */
    @Test
    public void myInfoShowsTheProfileAndReloadsAfterBindingAMobile() {
        MainActivity main = backend.logInToMineTab();
        main.findViewById(R.id.iv_mine_portraint).performClick();
        MyInfoActivity info = backend.start(MyInfoActivity.class, next(main, MyInfoActivity.class));

        assertEquals("小蓝", text(info.mTvNickname));
        assertEquals("10001", text(info.mTvId));
        assertEquals("暂无", text(info.mTvMyMaster));
        assertEquals("未填写", text(info.mTvWx));
        assertEquals("未填写", text(info.mTvMobile));

        info.mTvWx.performClick();
        // The WeChat id entry is started for a result, checked here only by its target class.
        assertEquals(InputWxActivity.class.getName(),
                shadowOf(info).getNextStartedActivityForResult().intent.getComponent().getClassName());
        info.mTvMobile.performClick();
        // Keeps the for-result record so that the same intent can be answered once binding is
        // done.
        ShadowActivity.IntentForResult bindPhone = shadowOf(info).getNextStartedActivityForResult();
        BindPhoneActivity bind = backend.start(BindPhoneActivity.class, bindPhone.intent);
        bind.mEtPhoneNumber.setText("13800000009");
        bind.mTvSend.performClick();
        settle();
        // Types the code the server recorded for this number, so the send click and its settle
        // must come first.
        bind.mEtVCode.setText(backend.server().sentCode("13800000009"));
        bind.mTvConfirm.performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        // Hands the bind screen's result back to my info by hand; settle then lets the reloaded
        // profile arrive.
        shadowOf(info).receiveResult(bindPhone.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("13800000009", text(info.mTvMobile));
        // A filled-in number can't be changed here.
        shadowOf(info).clearNextStartedActivities();
        info.mTvMobile.performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void myPurseShowsEarningsTheWithdrawalMarqueeAndItsPages() {
        MainActivity main = backend.logInToMineTab();
        main.findViewById(R.id.tv_mine_total_income).performClick();
        MyPurseActivity purse = backend.start(MyPurseActivity.class, next(main, MyPurseActivity.class));

        assertEquals("12.50", text(purse.mTvCurrentBalance));
        assertEquals("1.20", text(purse.mTvTodayIncome));
        assertEquals("88.60", text(purse.mTvTotalIncome));
        assertEquals(View.VISIBLE, purse.mLlMarquee.getVisibility());
        assertEquals("恭喜 阿青 邀请好友获得 1.00 元", purse.mMarqueeDatas.get(0));
        // Three marquee lines come from the server, and the flipper is running once they are
        // loaded.
        assertEquals(3, purse.mMarqueeDatas.size());
        assertTrue(purse.mAvf.isFlipping());

        // Four tabs, one fragment each in order: in-time, share, contribution and others; each
        // reads its list from the server.
        assertEquals(4, purse.mTabLayout.getTabCount());
        assertEquals(1, ((IntimeIncomeFragment) purse.mFragments.get(0)).mDatas.size());
        assertEquals(1, ((ShareIncomeFragment) purse.mFragments.get(1)).mDatas.size());
        assertEquals("阿青", ((ContributionIncomeFragment) purse.mFragments.get(2)).mDatas.get(0).getShowName());
        assertEquals("签到奖励", ((OthersIncomeFragment) purse.mFragments.get(3)).mDatas.get(0).getTitle());

        purse.mTvWithdraw.performClick();
        next(purse, WithdrawActivity.class);
    }

    @Test
    public void incomeDetailTabsListIncomeAndOpenTheArticle() {
        MainActivity main = backend.logInToMineTab();
        main.findViewById(R.id.tv_mine_income_detail).performClick();
        IncomeDetailActivity detail = backend.start(IncomeDetailActivity.class, next(main, IncomeDetailActivity.class));

        // Each tab's fragment is found by its type in the activity's fragment manager.
        IntimeIncomeFragment intime = fragment(detail, IntimeIncomeFragment.class);
        ShareIncomeFragment share = fragment(detail, ShareIncomeFragment.class);
        // Each tab lists only the share income of its type.
        assertEquals(1, intime.mDatas.size());
        assertEquals("城市里的小公园", intime.mDatas.get(0).getTitle());
        assertEquals(1, share.mDatas.size());
        assertEquals("一分钟学会折纸鹤", share.mDatas.get(0).getTitle());
        // The contribution tab's amount is read from its first row's view, formatted with a plus
        // sign, two decimals and the unit.
        assertEquals("+0.10元", text(row(fragment(detail, ContributionIncomeFragment.class).mRv, 0)
                .findViewById(R.id.tv_income_detail_amount)));
        assertEquals(1, fragment(detail, OthersIncomeFragment.class).mDatas.size());

        // Switches to the share tab and settles before tapping its first row.
        detail.mViewPager.setCurrentItem(1);
        settle();
        row(share.mRv, 0).performClick();
        Intent article = next(detail, NewsDetailActivity.class);
        // The article is opened with its id and address as extras: article 2 for the share tab's
        // row.
        assertEquals(2, article.getIntExtra("article_id", 0));
        assertEquals("http://127.0.0.1/article/2", article.getStringExtra("url"));
    }

    /**
     * The share income record is no longer opened from a list (the screen is deprecated); it is
     * started through its ActivityManagers entry.
     */
    @Test
    public void shareIncomeRecordShowsTheRecordsAndSharesAgain() {
        MainActivity main = backend.logInToMineTab();
        // Opened for article 1, which is why its title and article address follow.
        ActivityManagers.startShareIncomeRecord(main, 1);
        ShareIncomeRecordActivity record = backend.start(ShareIncomeRecordActivity.class,
                next(main, ShareIncomeRecordActivity.class));

        assertEquals("城市里的小公园", text(record.mTvTitle));
        assertEquals("0.90", text(record.mTvIncomeAmount));
        assertEquals(3, record.mDatas.size());
        // Two at a time, the next page's record is inserted after the header and the first two.
        record.mPerPage = 2;
        assertEquals(List.of("+3,1"), reloadAndLoadMore(record.mSrl, record.mRv));
        // The header item opens the record's own article.
        record.mClItem.performClick();
        assertEquals("http://127.0.0.1/article/1", next(record, NewsDetailActivity.class).getStringExtra("url"));

        record.mTvShareFriends.performClick();
        settle();
        // The share address is built from the article and the member's invite code, LV10001.
        assertEquals("http://127.0.0.1/share/article/1?invite_code=LV10001", record.mShareBean.getShareUrl());
        // Sharing needs WeChat, which is not installed here, so only the toast appears.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reading an unread message marks it read on the server, and event 106 reloads the list and
     * the mine tab's badge.
     */
    @Test
    public void readingAnUnreadMessageClearsItsDotAndTheMineBadge() {
        MainActivity main = backend.logInToMineTab();
        MineFragment mine = (MineFragment) main.mFragments[4];
        mine.mClMyMsg.performClick();
        MyMessageActivity messages = backend.start(MyMessageActivity.class, next(main, MyMessageActivity.class));

        // The inbox is the first NoticeFragment found, holding two messages, the first unread.
        NoticeFragment inbox = fragment(messages, NoticeFragment.class);
        assertEquals(2, inbox.mDatas.size());
        assertEquals(View.VISIBLE, row(inbox.mRv, 0).findViewById(R.id.iv_my_message_red_dot).getVisibility());
        messages.mVp.setCurrentItem(1);
        settle();
        // The notice tab's fragment is taken by index 1, because fragment() would return the first
        // NoticeFragment, which is the inbox.
        NoticeFragment notices = (NoticeFragment) messages.getSupportFragmentManager().getFragments().get(1);
        assertEquals("系统公告", notices.mDatas.get(0).getTitle());

        row(inbox.mRv, 0).performClick();
        NoticeDetailActivity detail = backend.start(NoticeDetailActivity.class, next(messages, NoticeDetailActivity.class));
        assertEquals("提现到账通知", text(detail.mTvTitle));
        assertEquals("您申请的 1.00 元提现已到账。", text(detail.mTvContent));

        // After reading, the inbox row's red dot is hidden.
        assertEquals(View.INVISIBLE, row(inbox.mRv, 0).findViewById(R.id.iv_my_message_red_dot).getVisibility());
        // The notice is still unread; once it is read too, the badges go.
        assertEquals(View.VISIBLE, mine.mTvMyMsgTextPrompt.getVisibility());
        assertEquals(R.drawable.selector_main_rb_img_mine_badge, mineTabIcon(main));
        // Reading the notice too leaves nothing unread, so both the prompt and the tab's badge
        // icon go.
        row(notices.mRv, 0).performClick();
        backend.start(NoticeDetailActivity.class, next(messages, NoticeDetailActivity.class));
        assertEquals(View.INVISIBLE, mine.mTvMyMsgTextPrompt.getVisibility());
        assertEquals(R.drawable.selector_main_rb_img_mine, mineTabIcon(main));
    }

    @Test
    public void pushNotificationOpensItsTargetPage() {
        backend.logInToMineTab();
        // Each payload is paired with the screen main should open, or null when it should open
        // nothing: an unknown target_page and text that is not JSON both stop at main.
        Object[][] pushes = {
                {"{\"target_page\":1,\"article_id\":3,\"url\":\"http://127.0.0.1/article/3\"}", NewsDetailActivity.class},
                {"{\"target_page\":2}", AgencyPushListActivity.class},
                {"{\"target_page\":3}", MyMessageActivity.class},
                {"{\"target_page\":4}", MyMessageActivity.class},
                {"{\"target_page\":9}", null},
                {"not json", null}};
        List<Intent> opened = new ArrayList<>();
        for (Object[] push : pushes) {
            Bundle extras = new Bundle();
            // Every push carries the same from value; only the payload changes between rounds.
            extras.putInt("from", 1001);
            extras.putString("notification_extras", (String) push[0]);
            Application app = RuntimeEnvironment.getApplication();
            // Clears earlier starts, so the next started activity is this round's main.
            shadowOf(app).clearNextStartedActivities();
            ActivityManagers.startMainFromPushNotification(app, extras);
            // Main is started from the intent that startMainFromPushNotification built, carrying
            // the push's extras.
            MainActivity main = backend.start(MainActivity.class, shadowOf(app).getNextStartedActivity());
            if (push[1] == null) {
                assertNull(shadowOf(main).getNextStartedActivity());
            } else {
                opened.add(next(main, (Class<?>) push[1]));
            }
        }
        // opened gets four entries, since the two null rows add none: index 0 is the article, 1
        // the agency push list, 2 target_page 3 and 3 target_page 4.
        assertEquals(3, opened.get(0).getIntExtra("article_id", 0));
        assertEquals("http://127.0.0.1/article/3", opened.get(0).getStringExtra("url"));
        // target_page 3 asks the message screen for its first page, current_item 0.
        assertEquals(0, opened.get(2).getIntExtra("current_item", -1));
        // target_page 4 is checked by starting the message screen, which then shows its second
        // page.
        MyMessageActivity notices = backend.start(MyMessageActivity.class, opened.get(3));
        assertEquals(1, notices.mVp.getCurrentItem());
    }

    // ---------------------------------------------------------------- helpers

    private static int mineTabIcon(MainActivity main) {
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the tab's top
        // icon.
        return shadowOf(main.mRbMine.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /**
     * Returns the first fragment of the given type in the manager's order, and fails the test if
     * there is none.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
