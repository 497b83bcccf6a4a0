/*
 * Drives the agency's team tab and the detail, list, search, report and preview screens it opens,
 * as agency 20001 after a real password login. openTeamTab does that login, starts MainActivity
 * from the intent the login screen asked for, switches to the agency team tab and keeps
 * MainActivity in mMain for later navigation checks. Screens are followed through next, which
 * reads the intent a screen just asked for, and open, which also starts that activity through
 * StubBackend. A row is compared as one string of its visible texts, built by texts and collect.
 * Expected dates come from day, counted back from today.
 */
package com.lanvatra.ddzx.team;

import static com.lanvatra.ddzx.StubBackend.next;
import static com.lanvatra.ddzx.StubBackend.row;
import static com.lanvatra.ddzx.StubBackend.settle;
import static com.lanvatra.ddzx.StubBackend.startLoadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.StubBackend;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.dialog.DateRangeDialogFragment;
import com.lanvatra.ddzx.ui.agencyapprenticedetail.AgencyApprenticeActivity;
import com.lanvatra.ddzx.ui.agencycontributionpreview.ContributionPreviewActivity;
import com.lanvatra.ddzx.ui.agencycontributionpreview.ContributionPreviewPageFragment1;
import com.lanvatra.ddzx.ui.agencycontributionpreview.ContributionPreviewPageFragment2;
import com.lanvatra.ddzx.ui.agencymemberdetail.MemberDetailActivity;
import com.lanvatra.ddzx.ui.agencymemberlist.MemberListActivity;
import com.lanvatra.ddzx.ui.agencymymember.MyMemberDetailActivity;
import com.lanvatra.ddzx.ui.agencymymember.MyMemberDetailFragment;
import com.lanvatra.ddzx.ui.agencysearchmember.AgencySearchMemberActivity;
import com.lanvatra.ddzx.ui.loginagency.AgencyLoginActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.ui.mainteamagency.TeamAgencyFragment;
import com.lanvatra.ddzx.util.LoginUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/**
 * The agency's team tab and the screens it leads to, run against the backend stand-in as the seed
 * agency 20001 after a real password login.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamAgencyTest {

    @Rule
    public final StubBackend backend = new StubBackend();
    /**
     * Set by openTeamTab, which every test calls first. It is the activity the team tab's screens
     * are started from.
     */
    private MainActivity mMain;

    @Test
    public void teamTabShowsStatisticsContributionsByTabAndBanner() {
        TeamAgencyFragment team = openTeamTab();

        assertEquals("31.50", team.mTvTotalContributionTimes.getText().toString());
        assertEquals("1", team.mTvTodayNewMemberNumber.getText().toString());
        assertEquals("2", team.mTvTodayActiveNumber.getText().toString());
        assertEquals("15", team.mTvMyMemberNumber.getText().toString());
        // 今日: the members who contributed today, most first.
        assertEquals("新增1人 13次", team.mTvTabInfoMemberNumbers.getText() + " " + team.mTvTabInfoContributionTimes.getText());
        assertEquals(2, team.mContributionList.size());
        // Position 0 of this list is not a member row, so the first member is at position 1. The
        // expected time and counts line up with what day(20) returns.
        assertEquals("远山 ID：30002 " + day(20) + " 10:00:00 8次 徒弟1人", rowText(team.mRv, 1));

        team.mTvTabYesterday.performClick();
        settle();
        assertEquals("新增0人 12次", team.mTvTabInfoMemberNumbers.getText() + " " + team.mTvTabInfoContributionTimes.getText());
        assertEquals(1, team.mContributionList.size());
        assertEquals("远山 ID：30002 " + day(20) + " 10:00:00 12次 徒弟1人", rowText(team.mRv, 1));

        // A tap on a row opens the member's detail for the tab's period.
        row(team.mRv, 1).performClick();
        // The intent must carry the member's ID and the contribution type of the tab that is
        // selected. Here the tab is 昨日, which sends 102.
        Intent detail = next(mMain, MemberDetailActivity.class);
        assertEquals("30002", detail.getStringExtra("member_id"));
        assertEquals(102, detail.getIntExtra("contribution_type", 0));

        // A tab tapped while the next page loads replaces that load, which then ends.
        team.mPerPage = 1;
        // With one item per page, a next page exists, so startLoadMore can begin loading it before
        // the tab is tapped.
        team.mTvTabToday.performClick();
        settle();
        startLoadMore(team.mSrl, team.mRv);
        team.mTvTabYesterday.performClick();
        settle();
        assertEquals(1, team.mContributionList.size());
        // autoRefresh returning true shows that the refresh layout had gone back to idle, meaning
        // the interrupted load-more had ended. The settle that follows lets this refresh finish.
        assertTrue(team.mSrl.autoRefresh());
        settle();

        // A member without name, ID or time keeps none of the text that the row showed before.
        team.onGetContributionList(true, List.of(new TeamAgencyListBean.ListBean()));
        settle();
        // The bean is empty, and collect skips empty texts. So only the counts remain, and nothing
        // from the earlier row leaks into the reused views.
        assertEquals("0次 徒弟0人", rowText(team.mRv, 1));

        // The agency's team banner (action 1002, "1001") switches to the home tab.
        assertEquals(View.VISIBLE, team.mBannerParent.getVisibility());
        // The banner's first child is taken to be its ViewPager. Clicking the first page triggers
        // the banner's action.
        ViewPager pages = (ViewPager) ((ViewGroup) team.mBanner).getChildAt(0);
        pages.getChildAt(0).performClick();
        settle();
        assertTrue(mMain.mRbHome.isChecked());
    }

    @Test
    public void inviteCopiesTheLinkAndSharingNeedsWeChat() {
        TeamAgencyFragment team = openTeamTab();

        team.getView().findViewById(R.id.tv_invite_link).performClick();
        settle();
        // The clipboard is read through the application context, since the link was copied from a
        // fragment of MainActivity.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/invite/content?code=AG20001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The follow-up dialog is added as a child fragment of the team fragment, so it is looked
        // for there and not in the activity.
        assertTrue(team.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommonDialogFragment));

        // Friends: the invitation and the share app id load, then sharing finds no WeChat.
        team.getView().findViewById(R.id.tv_invite_wx_friends).performClick();
        settle();
        assertEquals(mMain.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberDetailShowsHeaderRecordsByTabAndPopup() {
        TeamAgencyFragment team = openTeamTab();
        // The team tab is still on 今日, so the detail opens with today's record only.
        row(team.mRv, 1).performClick();
        MemberDetailActivity detail = open(mMain, MemberDetailActivity.class);

        assertEquals("远山", detail.mTvNickname.getText().toString());
        assertEquals("ID：30002", detail.mTvMemberId.getText().toString());
        assertEquals("46次", detail.mTvTotalContributionAmount.getText().toString());
        assertEquals("1人", detail.mTvTotalMemberNumber.getText().toString());
        assertEquals("yuanshan 137****0002", detail.mTvWxID.getText() + " " + detail.mTvMobile.getText());
        // Opened from the 今日 tab: today's record only.
        assertEquals("8次", detail.mTvTabInfoContributionTimes.getText().toString());
        assertEquals(1, detail.mContributionList.size());
        assertEquals(day(0) + " 8次", rowText(detail.mRv, 1));

        detail.mTvTab7Days.performClick();
        settle();
        assertEquals("26次", detail.mTvTabInfoContributionTimes.getText().toString());
        assertEquals(3, detail.mContributionList.size());
        // The 7-day tab lists three records. Row 3 is the last one, three days back, because
        // position 0 is not a record.
        assertEquals(day(3) + " 6次", rowText(detail.mRv, 3));

        // A tab tapped while the next page loads replaces that load, which then ends.
        detail.mPerPage = 2;
        // Tapping 7天 again reloads with two records per page, so a next page exists for
        // startLoadMore. Tapping 累计 then replaces that load, and the list holds only its first
        // page of two.
        detail.mTvTab7Days.performClick();
        settle();
        startLoadMore(detail.mSrl, detail.mRv);
        detail.mTvTabTotal.performClick();
        settle();
        assertEquals(2, detail.mContributionList.size());
        assertTrue(detail.mSrl.autoRefresh());
        settle();

        // The avatar opens the popup with the registration and last login times.
        detail.mIvAvatar.performClick();
        // mPw is the popup opened by the avatar. Closing it through its close view must dismiss
        // it.
        assertTrue(detail.mPw.isShowing());
        // texts takes in every visible text of the popup, including the close control's "关闭", in
        // layout order.
        assertEquals("关闭 注册时间：" + day(20) + " 10:00:00 最近登录：" + day(0) + " 10:00:00",
                texts(detail.mPw.getContentView()));
        detail.mPw.findViewById(R.id.iv_member_detail_close).performClick();
        assertFalse(detail.mPw.isShowing());

        // The ID is copied.
        detail.mTvMemberId.performClick();
        // The toast confirms the copy and names the ID that was copied.
        assertEquals("ID 30002 已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberListPagesThroughApprenticesAndOpensTheirReport() {
        TeamAgencyFragment team = openTeamTab();
        team.mTvTabTotal.performClick();
        settle();
        // Only the 累计 tab lists 青禾 at row 2. Its detail is used because that member has enough
        // apprentices to fill more than one page.
        assertTrue(rowText(team.mRv, 2).startsWith("青禾 ID：30004"));
        row(team.mRv, 2).performClick();
        MemberDetailActivity detail = open(mMain, MemberDetailActivity.class);
        assertEquals("11人", detail.mTvTotalMemberNumber.getText().toString());

        detail.mTvTotalMemberNumber.performClick();
        MemberListActivity list = open(detail, MemberListActivity.class);
        // The first page holds 10 apprentices. Scrolling far past the end triggers loading the
        // next page, which adds the 11th, member 30015.
        assertEquals(10, list.mDatas.size());
        list.mRv.scrollBy(0, 100000);
        settle();
        assertEquals(11, list.mDatas.size());
        assertEquals("30015", list.mDatas.get(10).getMemberId());

        // This list has no header row, so position 0 is the first apprentice, 30005.
        row(list.mRv, 0).performClick();
        Intent report = next(list, AgencyApprenticeActivity.class);
        assertEquals("30005", report.getStringExtra("member_id"));
    }

    @Test
    public void myMemberDetailShowsEachListWithItsTotalsAndOpensTheReport() {
        TeamAgencyFragment team = openTeamTab();
        team.mTvMyMemberNumber.performClick();
        MyMemberDetailActivity my = open(mMain, MyMemberDetailActivity.class);

        // page fetches the fragment that the pager holds for each tab. Tab 0 is today's new
        // members.
        MyMemberDetailFragment today = page(my, 0, MyMemberDetailFragment.class);
        assertEquals("新增1人 贡献5次", today.mTvTotalMember.getText() + " " + today.mTvTotalEffer.getText());
        assertEquals("晨光 ID：30001 " + day(0) + " 10:00:00 5", rowText(today.mRv, 0));

        // Tab 3 selects the fourth list. Its 12 members exceed one page, so only 10 are loaded.
        my.mTl.getTabAt(3).select();
        settle();
        MyMemberDetailFragment idle = page(my, 3, MyMemberDetailFragment.class);
        assertEquals("新增12人 贡献9次", idle.mTvTotalMember.getText() + " " + idle.mTvTotalEffer.getText());
        assertEquals(10, idle.mDatas.size());

        // 今日活跃 lists 远山, whose row opens the data report.
        my.mTl.getTabAt(1).select();
        settle();
        MyMemberDetailFragment active = page(my, 1, MyMemberDetailFragment.class);
        assertEquals(2, active.mDatas.size());
        // Position 1 is the second of the two active members, 远山. This list has no header.
        row(active.mRv, 1).performClick();
        AgencyApprenticeActivity report = open(my, AgencyApprenticeActivity.class);

        assertEquals("远山 ID：30002 最近登录：" + day(0) + " 10:00:00",
                report.mTvNickname.getText() + " " + report.mTvMemberId.getText() + " " + report.mTvLastLoginTime.getText());
        assertEquals("8 12 26 46", report.mTvTodayContributionAmount.getText() + " " + report.mTvYesterdayContributionAmount.getText()
                + " " + report.mTvWeekContributionAmount.getText() + " " + report.mTvTotalContributionAmount.getText());
        assertEquals("累计贡献4.00次", report.mTvContributionContentTotal.getText().toString());
        assertEquals(day(0) + " 4.00", rowText(report.mRv, 1));

        // The report's tabs are not fields of the activity, so they are found from the root view
        // by ID.
        report.mRv.getRootView().findViewById(R.id.tv_apprentice_detail_tab_total).performClick();
        settle();
        assertEquals("累计贡献23.00次", report.mTvContributionContentTotal.getText().toString());
        assertEquals(4, report.mDatas.size());
        assertEquals(day(15) + " 10.00", rowText(report.mRv, 4));

        // With the connection lost, another tab keeps what is shown and says why.
        backend.server().stop();
        report.mRv.getRootView().findViewById(R.id.tv_apprentice_detail_tab_week).performClick();
        settle();
        assertEquals("连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(report.mLoadingDialog.isShowing());
        assertEquals("累计贡献23.00次", report.mTvContributionContentTotal.getText().toString());
        assertEquals(4, report.mDatas.size());
    }

    @Test
    public void searchFindsAMemberByIdAndRefusesAnEmptyInput() {
        TeamAgencyFragment team = openTeamTab();
        team.getView().findViewById(R.id.tv_team_agency_search_member).performClick();
        AgencySearchMemberActivity search = open(mMain, AgencySearchMemberActivity.class);

        // Input that is only spaces is refused without any request. Neither the result item nor
        // the empty view shows, and focus stays on the field.
        search.mEtSearch.setText("  ");
        search.mTvAction.performClick();
        settle();
        assertEquals(View.INVISIBLE, search.mClItem.getVisibility());
        assertEquals(View.INVISIBLE, search.mLlEmpty.getVisibility());
        assertTrue(search.mEtSearch.hasFocus());

        search.mEtSearch.setText("30003");
        search.mTvAction.performClick();
        settle();
        assertEquals(View.VISIBLE, search.mClItem.getVisibility());
        assertEquals("小溪 ID：30003", search.mTvNickname.getText() + " " + search.mTvMemberId.getText());
        search.mClItem.performClick();
        Intent detail = next(search, MemberDetailActivity.class);
        assertEquals("30003", detail.getStringExtra("member_id"));

        // An ID with no match shows the empty view and hides the result item that the previous
        // search left visible.
        search.mEtSearch.setText("99999");
        search.mTvAction.performClick();
        settle();
        assertEquals(View.VISIBLE, search.mLlEmpty.getVisibility());
        assertEquals(View.INVISIBLE, search.mClItem.getVisibility());
    }

    @Test
    public void contributionPreviewShowsTheFixedPeriodsAndAChosenDateRange() {
        TeamAgencyFragment team = openTeamTab();
        team.mTvTotalContributionTimes.performClick();
        ContributionPreviewActivity preview = open(mMain, ContributionPreviewActivity.class);

        ContributionPreviewPageFragment1 today = page(preview, 0, ContributionPreviewPageFragment1.class);
        // Tab 0 of the preview shows today's member count and contribution times.
        assertEquals("会员人数 1人 6.50次", today.mTvMember.getText() + " " + today.mTvMemberNumber.getText()
                + " " + today.mTvContributionTime.getText());

        // Tab 3 is the custom range. Its card stays invisible until a range has been chosen.
        preview.mTl.getTabAt(3).select();
        settle();
        ContributionPreviewPageFragment2 range = page(preview, 3, ContributionPreviewPageFragment2.class);
        assertEquals(View.INVISIBLE, range.mClCard.getVisibility());
        range.mTvSelectDateRange.performClick();
        settle();
        // The date-range dialog is added as the first child fragment of the range page.
        DateRangeDialogFragment dialog = (DateRangeDialogFragment) range.getChildFragmentManager().getFragments().get(0);
        LocalDate now = LocalDate.now();
        assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", dialog.mTvCurrentMonth.getText().toString());

        // Complete with no range chosen is refused and keeps the dialog.
        View content = dialog.getDialog().getWindow().getDecorView();
        // Completing before any day is picked shows a toast and leaves the dialog open.
        content.findViewById(R.id.tv_date_range_complete).performClick();
        assertEquals("未选择日期范围", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());

        // Today as both ends of the range.
        View todayCell = findDay(dialog.mCalendarView, now.getDayOfMonth());
        // Two taps on the same cell make today both the start and the end of the range.
        todayCell.performClick();
        todayCell.performClick();
        content.findViewById(R.id.tv_date_range_complete).performClick();
        settle();
        // isAdded becomes false once the dialog has been dismissed. The card then shows the range
        // and today's totals.
        assertFalse(dialog.isAdded());
        assertEquals(View.VISIBLE, range.mClCard.getVisibility());
        assertEquals(day(0) + " 至 " + day(0), range.mTvDateRange.getText().toString());
        assertEquals("1人 6.50次", range.mTvMemberNumber.getText() + " " + range.mTvContributionTime.getText());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as the seed agency on the password login screen, then opens the team tab. */
    private TeamAgencyFragment openTeamTab() {
        AgencyLoginActivity login = backend.passwordLogin(null);
        assertTrue(LoginUtils.isAgency());
        // The login screen asks to start MainActivity. That intent is started through the backend
        // rule so that the activity really runs.
        Intent main = shadowOf(login).getNextStartedActivity();
        mMain = backend.start(MainActivity.class, main);
        // The agency team button must be visible, because this test path relies on the user being
        // logged in as an agency.
        assertEquals(View.VISIBLE, mMain.mRbTeamAgency.getVisibility());
        mMain.mRbTeamAgency.performClick();
        settle();
        // The tab must actually be visible, and not just added, before the tests read its views.
        TeamAgencyFragment team = mMain.findFragment(TeamAgencyFragment.class);
        assertTrue(team.isVisible());
        return team;
    }

    /** Starts the activity that the screen just asked for, as the system would. */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        // next checks that the screen asked for this type and returns the intent; start then
        // launches the activity with it.
        return backend.start(type, next(from, type));
    }

    private static <T extends Fragment> T page(Activity host, int position, Class<T> type) {
        // ContributionPreviewActivity uses its own pager ID, and the other hosts use
        // R.id.viewPager. A host with neither would make pager null and throw.
        ViewPager pager = host.findViewById(host instanceof ContributionPreviewActivity
                ? R.id.vp_contributon_preview : R.id.viewPager);
        // instantiateItem returns the fragment the pager already holds for that position. The cast
        // throws ClassCastException if the page is of another type.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return type.cast(f);
    }

    private static String rowText(RecyclerView rv, int position) {
        return texts(row(rv, position));
    }

    /** The texts shown in the view and its children, in order, separated by spaces. */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        // trim drops the space that collect leaves after the last text.
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // Invisible or gone views are skipped together with all their children, so hidden texts
        // never show up in a row's string.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so that no double spaces appear. For example, the texts "远山", ""
        // and "ID：30002" give "远山 ID：30002".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(' ');
        }
        // Children are visited depth-first in index order, so the texts follow the layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The calendar's cell for the day of the shown month. */
    private static View findDay(View view, int dayOfMonth) {
        // A cell matches only if it is a TextView tagged with a calendar day whose day and month
        // both match. The month check keeps out cells from neighbouring months that show the same
        // day number.
        if (view instanceof TextView && view.getTag() instanceof com.haibin.calendarview.Calendar
                && ((com.haibin.calendarview.Calendar) view.getTag()).getDay() == dayOfMonth
                && ((com.haibin.calendarview.Calendar) view.getTag()).getMonth() == LocalDate.now().getMonthValue()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), dayOfMonth);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null if no cell matches, and the caller's performClick then throws
        // NullPointerException.
        return null;
    }

    /** The day the stand-in names for so many days before today. */
    private static String day(int daysAgo) {
        // LocalDate.toString gives yyyy-MM-dd, so day(0) is today and day(3) is three days back,
        // in the format the screens show.
        return LocalDate.now().minusDays(daysAgo).toString();
    }
}
