/*
 * Shows one member's profile and a paged list of their contribution counts for a chosen period,
 * with pull-to-refresh and load-more. The member id and starting period come from the launching
 * intent, and initData fetches the profile and, through setTabSelected, the first page. Requests
 * go through the presenter, and its replies arrive in onGetDetail, onGetContribution and
 * onGetContributionList. getContribution sets mPage, mIsLoadMore and mIsShowLoadingDialog for each
 * request, and onGetContributionList reads them to decide how to merge the rows and which loading
 * indicator to stop. The profile header, the period tabs, the rows and the empty view all live in
 * one RecyclerView.
 */
package com.lanvatra.ddzx.ui.agencymemberdetail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.MemberDetailBean;
import com.lanvatra.ddzx.bean.MemberDetailContributionBean;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ClipboardUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.widget.popup.CustomPopupWindow;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * desc   : 会员明细页面
 */
public class MemberDetailActivity extends BaseMvpActivity<MemberDetailPresenter, MemberDetailModel>
        implements MemberDetailContract.IView, View.OnClickListener {
    /**
     * Filled by MemberDetailActivity_ViewBinding along with mRv, looked up by id in the activity
     * layout.
     */
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    /**
     * The adapter is backed by mContributionList itself, so rows are changed in that list in place
     * and the adapter is then notified.
     */
    public MemberDetailAdapter mAdapter;
    public CustomPopupWindow mPw;
    /**
     * These header views are found in initHeaderView on the inflated header, not by binding, so
     * they stay null until initView has run.
     */
    public TextView mTvTotalContributionAmount;
    public TextView mTvTotalMemberNumber;
    public TextView mTvWxID;
    public TextView mTvMobile;
    /**
     * This is the mode of the latest contribution request. When true, the reply closes the loading
     * dialog rather than the refresh header.
     */
    public boolean mIsShowLoadingDialog;
    /**
     * Set on every getContribution call, so only the latest request's mode is remembered; the
     * presenter drops the reply to an earlier request, so no reply is handled in a later mode.
     */
    public boolean mIsLoadMore;

    /**
     * member id in bundle
     */
    public String mMemberId;
    public TextView mTvTabTotal;
    public TextView mTvTab7Days;
    public TextView mTvTabYesterday;
    public TextView mTvTabToday;
    public TextView mTvTabInfoContributionTimes;
    public LinearLayout mLlTabInfo;

    /**
     * 101 今日
     * 102 昨日
     * 103 近7日
     * 104 全部
     */
    public int mContributionType;
    public ImageView mIvAvatar;
    public TextView mTvNickname;
    public TextView mTvMemberId;
    /**
     * This holds the latest profile reply. It stays null until the first onGetDetail, and showPW
     * checks for that.
     */
    public MemberDetailBean mDetailBean;
    public List<MemberDetailContributionBean.ListBean> mContributionList = new ArrayList<>();

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh reloads both the profile and page 1 of the current tab, without the
        // loading dialog.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getDetail();
                getContribution(false, true, false);
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page of the current tab.
                getContribution(false, false, true);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.member_detail_title);
        // Without extras nothing is requested and no tab is highlighted.
        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("member_id");
            mContributionType = getIntent().getExtras().getInt("contribution_type");
            getDetail();
            // Selecting the tab also loads the first page, so the header views from initView must
            // already exist. If the extra is absent, getInt gives 0, which highlights no tab, uses
            // the middle info background and is sent as the type.
            setTabSelected(mContributionType);
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager wrapLinearLayoutManager = new WrapLinearLayoutManager(this);
        mRv.setLayoutManager(wrapLinearLayoutManager);
        mAdapter = new MemberDetailAdapter(mContributionList);
        // The header is inflated with the RecyclerView as parent but not attached, so it gets the
        // list's layout params, and the adapter places it above the rows.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.activity_member_detail_header, mRv, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_team, mRv, false);
        mAdapter.setEmptyView(emptyView);
        // Keeps the header visible above the empty view when the list has no rows.
        mAdapter.setHeaderAndEmpty(true);
        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View headerView) {
        mIvAvatar = headerView.findViewById(R.id.iv_member_detail_avatar);
        mTvNickname = headerView.findViewById(R.id.tv_member_detail_nickname);
        mTvMemberId = headerView.findViewById(R.id.tv_member_detail_id);
        mTvTotalContributionAmount = headerView.findViewById(R.id.tv_member_detail_contribution_total_amount);
        TextView tvTotalContribution = headerView.findViewById(R.id.tv_member_detail_contribution_total);
        mTvTotalMemberNumber = headerView.findViewById(R.id.tv_member_detail_total_member_number);
        TextView tvTotalMember = headerView.findViewById(R.id.tv_member_detail_total_member);
        mTvWxID = headerView.findViewById(R.id.tv_member_detail_wx);
        mTvMobile = headerView.findViewById(R.id.tv_member_detail_mobile);
        mTvTabToday = headerView.findViewById(R.id.tv_team_agency_tab_contribution_today);
        mTvTabYesterday = headerView.findViewById(R.id.tv_team_agency_tab_contribution_yesterday);
        mTvTab7Days = headerView.findViewById(R.id.tv_team_agency_tab_contribution_7days);
        mTvTabTotal = headerView.findViewById(R.id.tv_team_agency_tab_contribution_total);
        mLlTabInfo = headerView.findViewById(R.id.ll_team_agency_tab_info);
        mTvTabInfoContributionTimes = headerView.findViewById(R.id.tv_team_agency_member_contribution_times);
        // Both member-count views open the same member list, and the contribution total is not
        // clickable.
        mIvAvatar.setOnClickListener(this);
        mTvMemberId.setOnClickListener(this);
        mTvTotalMemberNumber.setOnClickListener(this);
        tvTotalMember.setOnClickListener(this);
        mTvTabToday.setOnClickListener(this);
        mTvTabYesterday.setOnClickListener(this);
        mTvTab7Days.setOnClickListener(this);
        mTvTabTotal.setOnClickListener(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_member_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_member_detail_avatar:
                showPW();
                break;
            case R.id.tv_member_detail_id:
                copyMemberIdToClipboard();
                break;
            case R.id.tv_member_detail_total_member:
            case R.id.tv_member_detail_total_member_number:
                ActivityManagers.startMemberList(this, mMemberId);
                break;
            // Tapping a tab reloads its first page, even when that tab is already selected.
            case R.id.tv_team_agency_tab_contribution_7days:
                setTabSelected(103);
                break;
            case R.id.tv_team_agency_tab_contribution_today:
                setTabSelected(101);
                break;
            case R.id.tv_team_agency_tab_contribution_total:
                setTabSelected(104);
                break;
            case R.id.tv_team_agency_tab_contribution_yesterday:
                setTabSelected(102);
                break;
            default:
                break;
        }
    }

    /**
     * The popup is built once; the registration and last-login texts are filled in from the latest
     * detail reply each time it shows.
     */
    private void showPW() {
        if (mPw == null) {
            mPw = new CustomPopupWindow.Builder(this)
                    .contentView(R.layout.activity_member_detail_pw)
                    .build();
            ImageView ivClose = (ImageView) mPw.findViewById(R.id.iv_member_detail_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPw(mPw);
                }
            });
        }
        TextView tvRegistTime = (TextView) mPw.findViewById(R.id.tv_member_detail_regist_time);
        TextView tvLastLoginTime = (TextView) mPw.findViewById(R.id.tv_member_detail_last_login_time);
        // If the details have not arrived yet, an empty string is shown.
        tvRegistTime.setText(getString(R.string.member_detail_placeholder_regist_time, mDetailBean != null ? mDetailBean.getCreated_at() : ""));
        tvLastLoginTime.setText(getString(R.string.member_detail_placeholder_last_login_time, mDetailBean != null ? mDetailBean.getLastLoginTime() : ""));
        showPw(mPw, mIvAvatar, Gravity.START);
    }

    private void copyMemberIdToClipboard() {
        // This copies the id from the intent, not the one that the profile reply writes into the
        // header.
        ClipboardUtils.copyTextToClipboard(mContext, mMemberId);
        showToast(getString(R.string.placeholder_copy_id_to_clipboard, mMemberId));
    }

    private void setTabSelected(int contributionType) {
        // The type is stored before the request so that getContribution sends the new type.
        mContributionType = contributionType;
        mTvTabToday.setBackgroundResource(contributionType == 101 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabToday.setTextColor(ContextCompat.getColor(mContext, contributionType == 101 ? R.color.colorPrimary : R.color.color_202020));
        mTvTabYesterday.setBackgroundResource(contributionType == 102 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabYesterday.setTextColor(ContextCompat.getColor(mContext, contributionType == 102 ? R.color.colorPrimary : R.color.color_202020));
        mTvTab7Days.setBackgroundResource(contributionType == 103 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTab7Days.setTextColor(ContextCompat.getColor(mContext, contributionType == 103 ? R.color.colorPrimary : R.color.color_202020));
        mTvTabTotal.setBackgroundResource(contributionType == 104 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabTotal.setTextColor(ContextCompat.getColor(mContext, contributionType == 104 ? R.color.colorPrimary : R.color.color_202020));
        // The strip under the tabs uses a first, last or middle background to match the selected
        // tab's position. Any code other than 101 or 104 gets the middle one.
        if (contributionType == 101) {
            mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_first);
        } else if (contributionType == 104) {
            mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_last);
        } else {
            mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_middle);
        }
        // A tab change reloads page 1 with a loading dialog instead of the refresh header. It
        // replaces a pending refresh or load-more, whose reply is dropped, so they end here.
        mSrl.finishRefresh(false);
        mSrl.finishLoadMore(false);
        mSrl.setEnableRefresh(true);
        // Passing true selects loading-dialog mode, which also resets mPage to 1.
        getContribution(true, false, false);
        // Clears any no-more-data state left by the previous tab so that load-more works again.
        mSrl.resetNoMoreData();
    }

    /**
     * 获取会员详细信息
     */
    private void getDetail() {
        // Before the presenter is attached, the call is skipped and no retry follows.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getDetail(mMemberId);
    }

    @Override
    public void onGetDetail(MemberDetailBean bean) {
        // The bean is kept for the popup, which reads the registration and last-login times from
        // it.
        this.mDetailBean = bean;
        ImageLoader.load(mContext, bean.getHeadImgUrl(), mIvAvatar);
        // When the reply leaves them empty, the nickname and id keep their layout text, the counts
        // fall back to the zero string and the contact fields show their own empty labels.
        if (StringUtils.notEmpty(bean.getShowName())) {
            mTvNickname.setText(bean.getShowName());
        }
        if (StringUtils.notEmpty(bean.getMember_id())) {
            mTvMemberId.setText(mContext.getString(R.string.placeholder_member_id, bean.getMember_id()));
        }
        mTvTotalContributionAmount.setText(getString(R.string.placeholder_times, StringUtils.notEmpty(bean.getMemberEfferUv()) ? bean.getMemberEfferUv() : getString(R.string.zero)));
        mTvTotalMemberNumber.setText(getString(R.string.placeholder_number_people, StringUtils.notEmpty(bean.getMemberTotal()) ? bean.getMemberTotal() : getString(R.string.zero)));
        mTvWxID.setText(StringUtils.notEmpty(bean.getAccount()) ? bean.getAccount() : getString(R.string.member_detail_empty_wx_id));
        mTvMobile.setText(StringUtils.notEmpty(bean.getMobile()) ? bean.getMobile() : getString(R.string.member_detail_empty_mobile));
    }

    /**
     * 获取贡献量明细
     */
    private void getContribution(boolean isShowLoadingDialog, boolean isRefresh, boolean loadMore) {
        // Both flags are recorded before the presenter check, so onGetContributionList always
        // reads the mode of this latest call.
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsLoadMore = loadMore;
        if (mPresenter == null) {
            // With no presenter, this stops only the indicators that this call's caller had
            // started, and mPage is left unchanged.
            if (isRefresh) {
                mSrl.finishRefresh(false);
            }
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
            }
            return;
        }
        // A dialog load or a refresh restarts at page 1, and a load-more moves forward by one. For
        // example, a load-more on page 2 sends 3, and if it fails mPage steps back to 2.
        if (mIsShowLoadingDialog) {
            mPage = 1;
            showLoadingDialog();
        }
        if (isRefresh) {
            mPage = 1;
        }
        if (mIsLoadMore) {
            mPage++;
            // Pull-to-refresh is blocked while a page loads. onGetContributionList enables it
            // again on both success and failure.
            mSrl.setEnableRefresh(false);
        }
        // mPage and mPerPage are inherited fields, and the current tab code is sent with them.
        mPresenter.getContribution(mMemberId, mContributionType, mPage, mPerPage);
    }

    @Override
    public void onGetContribution(MemberDetailContributionBean bean) {
        // Shows the period's total times count in the tab info strip. The presenter calls this
        // just before handing over the rows.
        mTvTabInfoContributionTimes.setText(getString(R.string.placeholder_times, StringUtils.notEmpty(bean.getEfferUvTotal()) ? bean.getEfferUvTotal() : getString(R.string.zero)));
    }

    @Override
    public void onGetContributionList(boolean isSuccess, List<MemberDetailContributionBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mSrl.finishLoadMore(true);
                    // New rows go after the header and the existing rows. With 1 header and 20
                    // rows, 10 new rows are inserted at positions 21 to 30.
                    int headerLayoutCount = mAdapter.getHeaderLayoutCount();
                    int start = headerLayoutCount + mContributionList.size();
                    int addCount = list.size();
                    // start is computed before addAll because it must use the old size.
                    mContributionList.addAll(list);
                    mAdapter.notifyItemRangeInserted(start, addCount);
                } else {
                    // An empty next page means the end, and the footer stays in no-more-data until
                    // setTabSelected resets it.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                mSrl.setEnableRefresh(true);
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                }
                // A first page replaces all rows. A null or empty reply leaves the list empty, so
                // the empty view shows under the header.
                mContributionList.clear();
                if (ListUtils.notEmpty(list)) {
                    mContributionList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // Undoes the increment made in getContribution so that the next load-more asks for
                // the same page again.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else if (mIsShowLoadingDialog) {
                hideLoadingDialog();
            } else {
                mSrl.finishRefresh(false);
            }
        }
    }
}
