/*
 * Shows a team-member screen to members only: a header with a flipping announcement marquee, four
 * banner images, invite actions and two tabs, above a list that holds either one earning-skill
 * image row (tab 0) or a paged friends list (tab 1). Every load is a presenter request paired with
 * an onGet callback. Fields such as mIsShowLoadingDialog, mIsLoadMore, mPage and mInviteType carry
 * the state a request sets for its callback to read. initData relies on initView having built the
 * list, header and marquee before it calls setTabSelected(0), which triggers the first list load.
 * An invite runs invite then onInvite, and for the WX types also getWxAppId and onGetWxAppId
 * before sharing.
 */
package com.lanvatra.ddzx.ui.mainteammember;

import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.TeamMemberBean;
import com.lanvatra.ddzx.bean.TeamMemberContributionBean;
import com.lanvatra.ddzx.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.dialog.ThirdAppDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.ui.invite.InviteDialogFragment2;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ClipboardUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.ScreenUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.lanvatra.ddzx.widget.text.Spanny;
import com.lanvatra.ddzx.wx.ThirdAppUtils;
import com.lanvatra.ddzx.wx.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the view side of the contract, and a single onClick handles every clickable header
 * and bottom-bar view by id.
 */
public class TeamMemberFragment extends BaseMvpFragment<TeamMemberPresenter, TeamMemberModel>
        implements TeamMemberContract.IView, View.OnClickListener {

    @BindView(R.id.view_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.iv_team_member_link_invite)
    public View mIvLinkInvite;
    @BindView(R.id.tv_invite_wx_friends)
    public View mTvInviteWxFriends;
    @BindView(R.id.tv_invite_qrcode)
    public View mTvInviteQrcode;
    @BindView(R.id.tv_invite_wx_moments)
    public View mTvInviteWxMoments;
    @BindView(R.id.tv_invite_link)
    public View mTvInviteLink;
    /**
     * Header marquee, found in initHeaderView; it stays null for non-members, which is why the
     * lifecycle methods check it first.
     */
    public AdapterViewFlipper mAvf;
    public TeamMemberMarqueeAdapter mMarqueeAdapter;

    /**
     * Backing list of the marquee adapter, refilled in place by onGetAnnouncement so the adapter
     * keeps the same reference.
     */
    public List<String> mMarqueeList = new ArrayList<>();

    public ImageView mIvInviteBg;
    public ImageView mIvInvitePoster;
    public ImageView mIvInviteBtn;
    public ImageView mIvInviteStep;

    public TextView mTvTab1;
    public ImageView mIvTab1Indicator;
    public TextView mTvTab2;
    public ImageView mIvTab2Indicator;

    public TeamMemberAdapter mAdapter;
    /**
     * Backing list handed to TeamMemberAdapter, so every edit is made in place and followed by a
     * notify call; it holds either the skill image row or friends pages.
     */
    public List<TeamMemberBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Shared by both list loaders: when true the callback hides the loading dialog, otherwise it
     * closes the pull-to-refresh header.
     */
    public boolean mIsShowLoadingDialog;
    public boolean mIsLoadMore;
    /**
     * -1 means no tab yet, so the first setTabSelected(0) is not skipped as a repeat.
     */
    public int mSelectedTabIndex = -1;

    public InviteBean mInviteBean;
    /**
     * Invite channel chosen in invite(): 4 copies the link, 3 shares to WX friends, 2 to WX
     * moments; read later by onInvite and shareWebpageToWx.
     */
    public int mInviteType;

    public static TeamMemberFragment newInstance() {
        return new TeamMemberFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_team_member;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    /**
     * Restarts the marquee when the fragment returns; onPause stops it, so it only flips while
     * resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAvf != null && !mAvf.isFlipping()) {
            mAvf.startFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAvf != null && mAvf.isFlipping()) {
            mAvf.stopFlipping();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (mAvf != null) {
            mAvf.clearAnimation();
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        LogUtils.d("团队会员initView = " + LoginUtils.isMember());
        // Non-members get no listeners or list, initData skips loading for them too, and mAvf
        // stays null.
        if (!LoginUtils.isMember()) {
            return;
        }
        // White only when DeviceUtils reports SDK 23 or above, black otherwise; the view's height
        // is then matched to the status bar height.
        mViewStatusBar.setBackgroundColor(ContextCompat.getColor(mActivity, DeviceUtils.isSDKVersion23AndAbove() ? R.color.white : R.color.black));
        ViewUtils.setHeight(mViewStatusBar, ScreenUtils.getStatusBarHeight());

        mIvLinkInvite.setOnClickListener(this);
        mTvInviteWxFriends.setOnClickListener(this);
        mTvInviteQrcode.setOnClickListener(this);
        mTvInviteWxMoments.setOnClickListener(this);
        mTvInviteLink.setOnClickListener(this);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the header data plus only the data of the tab that is
                // currently selected.
                getMarquee();
                getBanner();
                if (mSelectedTabIndex == 0) {
                    getMakeMoneySkillImage(false, true);
                } else if (mSelectedTabIndex == 1) {
                    getContribution();
                    getFriends(false, true, false);
                }
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Tab 0 holds a single row, so load-more ends at once with no more data.
                if (mSelectedTabIndex == 0) {
                    mSrl.finishLoadMoreWithNoMoreData();
                } else if (mSelectedTabIndex == 1) {
                    getFriends(false, false, true);
                }
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRv.setLayoutManager(new WrapLinearLayoutManager(mActivity));
        mAdapter = new TeamMemberAdapter(mDatas);
        // 头部
        View headerView = getLayoutInflater().inflate(R.layout.header_team_member, mRv, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);
        // 空布局
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_team, mRv, false);
        mAdapter.setEmptyView(emptyView);
        // Keeps the header visible while the empty view shows, so the tabs stay reachable with an
        // empty list.
        mAdapter.setHeaderAndEmpty(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions beyond the current list and any row that is not a friend, such
                // as the skill image row.
                if (ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    if (mDatas.get(position).getItemType() != TeamMemberAdapter.TYPE_FRIEND) {
                        return;
                    }
                    ActivityManagers.startApprenticeDetail(mActivity, mDatas.get(position).getMember_id(), mDatas.get(position).getTrans_level());
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View headerView) {
        mAvf = headerView.findViewById(R.id.adapterViewFlipper);

        mIvInviteBg = headerView.findViewById(R.id.iv_team_member_invite_bg);
        mIvInvitePoster = headerView.findViewById(R.id.iv_team_member_invite_poster);
        // The tips image is only used for its click, so it is not kept in a field.
        ImageView ivInviteTips = headerView.findViewById(R.id.iv_team_member_invite_tips);
        mIvInviteBtn = headerView.findViewById(R.id.iv_team_member_invite_btn);
        mIvInviteStep = headerView.findViewById(R.id.iv_team_member_invite_step);

        mTvTab1 = headerView.findViewById(R.id.tv_team_member_tab1);
        mIvTab1Indicator = headerView.findViewById(R.id.iv_team_member_tab1_indicator);
        mTvTab2 = headerView.findViewById(R.id.tv_team_member_tab2);
        mIvTab2Indicator = headerView.findViewById(R.id.iv_team_member_tab2_indicator);

        // Contribution views are found here; their fields are declared further down beside the
        // contribution code.
        mLlContributionInfo = headerView.findViewById(R.id.ll_team_member_contribution_info);
        mTvTotalAmount = headerView.findViewById(R.id.tv_team_member_contribution_total_amount);
        mTvTodayAmount = headerView.findViewById(R.id.tv_team_member_contribution_today_amount);
        mTvYesterdayAmount = headerView.findViewById(R.id.tv_team_member_contribution_yestertoday_amount);

        ivInviteTips.setOnClickListener(this);
        mIvInviteBtn.setOnClickListener(this);
        mTvTab1.setOnClickListener(this);
        mTvTab2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the header link button and the bottom link entry use type 4, which copies the
            // invite link.
            case R.id.iv_team_member_link_invite:
            case R.id.tv_invite_link:
                invite(4);
                break;
            case R.id.tv_invite_wx_friends:
                invite(3);
                break;
            case R.id.tv_invite_qrcode:
                // The QR code entry opens a separate screen and sends no invite request.
                ActivityManagers.startShowImageInvite(mActivity);
                break;
            case R.id.tv_invite_wx_moments:
                invite(2);
                break;
            case R.id.iv_team_member_invite_tips:
                ActivityManagers.startCommonWeb(mActivity, "http://api.team-app.example/invite-friends-introduction");
                break;
            case R.id.iv_team_member_invite_btn:
                showInviteDialog();
                break;
            case R.id.tv_team_member_tab1:
                setTabSelected(0);
                break;
            case R.id.tv_team_member_tab2:
                setTabSelected(1);
                break;
            default:
                break;
        }
    }

    private void setTabSelected(int selectedIndex) {
        // Re-tapping the current tab does nothing, so its list is not cleared and reloaded.
        if (selectedIndex == mSelectedTabIndex) {
            return;
        }
        // Tab 0 shows the link-invite button and tab 1 the contribution summary; tab 1 also loads
        // the contribution totals.
        mSelectedTabIndex = selectedIndex;

        // 刷新tab1
        mTvTab1.setTextColor(ContextCompat.getColor(mActivity, mSelectedTabIndex == 0 ? R.color.colorPrimary : R.color.color_333333));
        ViewUtils.setIsVisible(mIvTab1Indicator, mSelectedTabIndex == 0);

        // 刷新tab2
        mTvTab2.setTextColor(ContextCompat.getColor(mActivity, mSelectedTabIndex != 1 ? R.color.color_333333 : R.color.colorPrimary));
        ViewUtils.setIsVisible(mIvTab2Indicator, mSelectedTabIndex == 1);

        // 链接邀请按钮
        ViewUtils.setIsVisible(mIvLinkInvite, mSelectedTabIndex == 0);

        // 贡献收益信息
        ViewUtils.setVisibleOrGone(mLlContributionInfo, mSelectedTabIndex == 1);

        // The tab's load replaces a pending refresh or load-more, whose reply is dropped, so they
        // end here.
        mSrl.finishRefresh(false);
        mSrl.finishLoadMore(false);
        // Refresh may have been disabled by a load-more in flight, so it is turned back on before
        // the new tab loads.
        mSrl.setEnableRefresh(true);

        // 切换数据后，清空列表
        mDatas.clear();
        // Clearing before the load keeps the old tab's rows from showing under the new tab.
        mAdapter.notifyDataSetChanged();

        // 加载数据
        if (mSelectedTabIndex == 0) {
            // Tab switches show the loading dialog rather than the refresh header, and friends
            // restart at page 1; afterwards any end-of-list state from the previous tab is reset
            // so load-more works again.
            getMakeMoneySkillImage(true, false);
        } else if (mSelectedTabIndex == 1) {
            getContribution();
            getFriends(true, false, false);
        }
        // 重置底部加载更多状态
        mSrl.resetNoMoreData();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LogUtils.d("团队会员initData = " + LoginUtils.isMember());
        if (LoginUtils.isMember()) {
            // The marquee adapter is created first so onGetAnnouncement has an adapter to notify.
            initMarquee();

            getMarquee();
            getBanner();
            // 首次自动加载数据，后续手动切换会清空列表重新加载
            setTabSelected(0);
        }
    }

    private void initMarquee() {
        mMarqueeAdapter = new TeamMemberMarqueeAdapter(mMarqueeList);
        mAvf.setAdapter(mMarqueeAdapter);
    }

    private void getMarquee() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getAnnouncement();
    }

    @Override
    public void onGetAnnouncement(List<String> datas) {
        if (ListUtils.notEmpty(datas)) {
            mMarqueeList.clear();
            // A single announcement is added twice, leaving two entries: [a] becomes [a, a], while
            // [a, b] stays [a, b].
            if (ListUtils.isSize1(datas)) {
                mMarqueeList.addAll(datas);
            }
            mMarqueeList.addAll(datas);
            mMarqueeAdapter.notifyDataSetChanged();
            // The marquee is shown and started only if it is not already flipping; a change during
            // flipping just refreshes the adapter.
            if (mAvf != null && !mAvf.isFlipping()) {
                mAvf.setVisibility(View.VISIBLE);
                mAvf.startFlipping();
            }
        } else {
            // An empty or null reply hides the marquee only if it is flipping; otherwise its
            // visibility is left as it was.
            if (mAvf != null && mAvf.isFlipping()) {
                mAvf.stopFlipping();
                mAvf.setVisibility(View.GONE);
            }
        }
    }

    private void getBanner() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getBanner();
    }

    @Override
    public void onGetBanner(List<BannerBean.ListBean> datas) {
        // Banners fill the header images by position: 0 background, 1 poster, 2 invite button, 3
        // steps. With two entries only the background and poster change, and entries past the
        // fourth are ignored.
        if (ListUtils.notEmpty(datas)) {
            if (datas.size() > 0) {
                ImageLoader.load(mActivity, datas.get(0).getPath(), mIvInviteBg);
            }
            if (datas.size() > 1) {
                ImageLoader.load(mActivity, datas.get(1).getPath(), mIvInvitePoster);
            }
            if (datas.size() > 2) {
                ImageLoader.load(mActivity, datas.get(2).getPath(), mIvInviteBtn);
            }
            if (datas.size() > 3) {
                ImageLoader.load(mActivity, datas.get(3).getPath(), mIvInviteStep);
            }
        }
    }

    public View mLlContributionInfo;
    public TextView mTvTotalAmount;
    public TextView mTvTodayAmount;
    public TextView mTvYesterdayAmount;

    private void getContribution() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getContribution();
    }

    @Override
    public void onGetContribution(TeamMemberContributionBean teamMemberContributionBean) {
        // The friend count and total money share one highlight color, while the today and
        // yesterday amounts get their own colors; each amount is shown as the bean returns it,
        // followed by the currency unit.
        Spanny totalSpanny = new Spanny(String.valueOf(teamMemberContributionBean.getFirstFriendTotal()), new ForegroundColorSpan(getResources().getColor(R.color.color_f73f50)))
                .append("位徒弟共计帮你赚了")
                .append(teamMemberContributionBean.getTotalMoney(), new ForegroundColorSpan(getResources().getColor(R.color.color_f73f50)))
                .append("元");
        mTvTotalAmount.setText(totalSpanny);

        Spanny todaySpanny = new Spanny("今日贡献：")
                .append(String.format("%s元", teamMemberContributionBean.getTodayMoney()), new ForegroundColorSpan(getResources().getColor(R.color.color_f2d924)));
        mTvTodayAmount.setText(todaySpanny);

        Spanny yesterdaySpanny = new Spanny("昨日贡献：")
                .append(String.format("%s元", teamMemberContributionBean.getYesterdayMoney()), new ForegroundColorSpan(getResources().getColor(R.color.color_333333)));
        mTvYesterdayAmount.setText(yesterdaySpanny);
    }

    private void getMakeMoneySkillImage(boolean isShowLoadingDialog, boolean isRefresh) {
        if (mPresenter == null) {
            // Without a presenter a pending pull-to-refresh is closed as failed, so the header
            // does not keep spinning.
            if (isRefresh) {
                mSrl.finishRefresh(false);
            }
            return;
        }
        mIsShowLoadingDialog = isShowLoadingDialog;
        if (mIsShowLoadingDialog) {
            showLoadingDialog();
        }
        mPresenter.getMakeMoneySkillImage();
    }

    @Override
    public void onGetMakeMoneySkillImage(boolean isSuccess, TeamMemberMakeMoneySkillBean teamMemberMakeMoneySkillBean) {
        // The dialog flag set by the request decides which indicator to close.
        if (mIsShowLoadingDialog) {
            hideLoadingDialog();
        } else {
            mSrl.finishRefresh(isSuccess);
        }
        // The list is cleared even on failure, so a failed load leaves the tab empty; on success
        // it holds exactly one skill row built from the bean's image and its size.
        mDatas.clear();
        if (isSuccess) {
            TeamMemberBean.ListBean listBean = new TeamMemberBean.ListBean();
            listBean.setItemType(TeamMemberAdapter.TYPE_MAKE_MONEY);
            listBean.setEarning_skill(teamMemberMakeMoneySkillBean.getEarning_skill());
            listBean.setEarning_skill_image_width(teamMemberMakeMoneySkillBean.getEarning_skill_image_width());
            listBean.setEarning_skill_image_height(teamMemberMakeMoneySkillBean.getEarning_skill_image_height());
            mDatas.add(listBean);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void getFriends(boolean isShowLoadingDialog, boolean isRefresh, boolean isLoadMore) {
        if (mPresenter == null) {
            if (isRefresh) {
                mSrl.finishRefresh(false);
            }
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            }
            return;
        }
        mIsShowLoadingDialog = isShowLoadingDialog;
        // onGetFriends reads these flags to decide whether to append or replace, and whether to
        // close the dialog or the refresh header. A newer call overwrites them, and the presenter
        // then drops the older response.
        mIsLoadMore = isLoadMore;
        // A dialog-driven load (tab switch) and a refresh both restart at page 1; load-more
        // advances one page and disables refresh until onGetFriends turns it back on. After pages
        // 1 to 3, for example, load-more requests page 4.
        if (mIsShowLoadingDialog) {
            mPage = 1;
            showLoadingDialog();
        }
        if (isRefresh) {
            mPage = 1;
        }
        if (mIsLoadMore) {
            mPage++;
            mSrl.setEnableRefresh(false);
        }
        // mPerPage sets the page size, and mPage stays at the last requested page for the callback
        // to adjust.
        mPresenter.getFriends(mPage, mPerPage);
    }

    @Override
    public void onGetFriends(boolean isSuccess, List<TeamMemberBean.ListBean> datas) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    mSrl.finishLoadMore(true);
                    // New rows go after the header and the existing rows: with one header and 20
                    // rows, 20 new rows insert at position 21 with count 20, avoiding a full
                    // rebind.
                    int positionStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = datas.size();
                    mDatas.addAll(datas);
                    mAdapter.notifyItemRangeInserted(positionStart, itemCount);
                } else {
                    // An empty page marks the end, so the footer stops asking for more until
                    // resetNoMoreData is called.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                mSrl.setEnableRefresh(true);
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                }
                // Page-1 results replace the list; an empty reply leaves it empty, which shows the
                // empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(datas)) {
                    mDatas.addAll(datas);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // Rolls the page back so the next load-more asks for the same page again: a failed
                // page 4 leaves mPage at 3.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                // A failed first-page load leaves the current rows as they are and only closes the
                // indicator.
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(false);
                }
            }
        }
    }

    private void showInviteDialog() {
        // Opens the invite dialog as a child of this fragment.
        InviteDialogFragment2.actionShow(getChildFragmentManager());
    }

    private void invite(int type) {
        if (mPresenter == null) {
            return;
        }
        mInviteType = type;
        // The loading dialog stays up through onInvite and, for the WX types, until onGetWxAppId.
        showLoadingDialog();
        mPresenter.invite(type);
    }

    @Override
    public void onInvite(boolean isSuccess, InviteBean inviteBean) {
        if (isSuccess) {
            mInviteBean = inviteBean;
            String inviteContentLink = mInviteBean.getInviteContentLink();
            switch (mInviteType) {
                case 4:
                    hideLoadingDialog();
                    // If copying fails nothing further is shown; on success the dialog's positive
                    // button opens WX through ActivityManagers.startWeChat.
                    if (ClipboardUtils.copyTextToClipboard(mActivity, inviteContentLink)) {
                        CommonDialogFragment.actionShow(getChildFragmentManager(), "永久链接复制成功，发送给好友，在浏览器打开即可", null, "取消", "去微信", new CommonDialogFragment.OnPositiveClickListener() {
                            @Override
                            public void onClick() {
                                ActivityManagers.startWeChat(mActivity);
                            }
                        });
                    }
                    break;
                case 3:
                // Both WX types need the app id first, and the loading dialog stays open until
                // onGetWxAppId.
                case 2:
                    // 微信好友或朋友圈
                    getWxAppId();
                    break;
                default:
                    break;
            }
        } else {
            hideLoadingDialog();
        }
    }

    private void getWxAppId() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getWxAppId();
    }

    @Override
    public void onGetWxAppId(boolean isSuccess, WXAppIdBean wxAppIdBean) {
        // Closes the dialog opened by invite() whether or not the id request worked.
        hideLoadingDialog();
        if (isSuccess) {
            shareWebpageToWx(wxAppIdBean);
        }
    }

    private void shareWebpageToWx(WXAppIdBean wxAppIdBean) {
        // When ThirdAppUtils asks for it, the third-app dialog is shown with the bean's texts and
        // nothing is shared from here.
        if (ThirdAppUtils.isShowThirdAppDialogBeforeShare2Moments(mActivity, wxAppIdBean)) {
            ThirdAppDialogFragment.actionShow(
                    getChildFragmentManager(),
                    wxAppIdBean.getTitle(),
                    wxAppIdBean.getSubtitle(),
                    wxAppIdBean.getPrecautions_title(),
                    wxAppIdBean.getPrecautions_content(),
                    wxAppIdBean.getCircle());
        } else {
            // Shares the invite stored by onInvite, and without one nothing is sent.
            if (mInviteBean != null) {
                String inviteLink = mInviteBean.getUrl();
                String title = mInviteBean.getTitle();
                String describe = mInviteBean.getDescribe();
                String shareImg = mInviteBean.getShare_img();
                // Moments (type 2) maps to scene 1. Every other type maps to 0, which covers
                // friends (type 3).
                int scene = mInviteType == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                WxUtils.getInstance(wxAppIdBean, scene).shareWebpageToWx(inviteLink, title, describe, shareImg, scene);
            }
        }
    }

}
