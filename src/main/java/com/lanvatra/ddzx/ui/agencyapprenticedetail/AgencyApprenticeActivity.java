/*
 * Shows one apprentice member's profile and contribution amounts in a list header, four tabs
 * (today, yesterday, week, total) and a paged list of contribution records. Pull-to-refresh
 * reloads the header and page 1, load-more fetches the next page, and a tab click reloads page 1
 * for that type. onGetContributionRecord reads the flags set by getContributionRecord to close the
 * matching indicator and to append, replace or roll back the page.
 */
package com.lanvatra.ddzx.ui.agencyapprenticedetail;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ddzx.bean.MemberInfoBean;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ClipboardUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AgencyApprenticeActivity extends BaseMvpActivity<AgencyApprenticePresenter, AgencyApprenticeModel>
        implements AgencyApprenticeContract.IView, View.OnClickListener {


    /**
     * 头部
     */
    public ImageView mIvAvatar, mIvTabTodayIndicator, mIvTabYesterdayIndicator, mIvTabWeekIndicator,
            mIvTabTotalIndicator;
    /**
     * Like the image views above, these live in the list header inflated in initRecyclerView, so
     * initHeaderView finds them by id instead of by binding.
     */
    public TextView mTvNickname, mTvMemberId, mTvLastLoginTime, mTvTodayContributionAmount,
            mTvYesterdayContributionAmount, mTvWeekContributionAmount, mTvTotalContributionAmount,
            mTvContributionContentTotal;

    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    /**
     * Selected tab and the type sent with every record request: 1 today, 2 yesterday, 3 week, 4
     * total, as set by setTabSelected; it starts on today.
     */
    public int mType = 1;
    /**
     * Remembers how the last request was started, so onGetContributionRecord knows which loading
     * indicator to close; the presenter drops the reply to an earlier request.
     */
    public boolean mIsShowLoadingDialog, mIsLoadMore;
    public AgencyApprenticeAdapter mAdapter;
    /**
     * Rows handed to the adapter; this list is only cleared and appended to, never reassigned, and
     * mAdapter is notified after each change.
     */
    public List<AgencyApprenticeDetailContributionBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Member id from the launching intent's "member_id" extra. It stays null when there are no
     * extras and is used as is for every request, the member info screen and the clipboard.
     */
    public String mMemberId;

    @Override
    public void initView() {
        super.initView();
        // A pull refresh reloads both the header detail and page 1 of the current tab, closing the
        // refresh spinner rather than a dialog.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getDetail();
                getContributionRecord(false, true, false);
            }
        });
        // Load-more fetches only the next page; the header is not reloaded.
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getContributionRecord(false, false, true);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.apprentice_detail_title);
        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("member_id");
        }
        getDetail();
        getContributionRecord(true, false, false);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_agency_apprentice_detail;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager manager = new WrapLinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        mAdapter = new AgencyApprenticeAdapter(mDatas);

        // Inflating with mRv as parent but attachToRoot false gives the header RecyclerView layout
        // params without adding it; the adapter places it before the rows.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_agency_apprentice_detail,
                mRv, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);

        //空布局
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_contribution, mRv, false);
        TextView tv = emptyView.findViewById(R.id.tv_empty_data);
        tv.setText(getResources().getString(R.string.empty_contribution));
        mAdapter.setEmptyView(emptyView);

        // Keeps the header shown together with the empty view when there are no records, so the
        // profile and tabs stay visible on an empty tab.
        mAdapter.setHeaderAndEmpty(true);
        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View headerView) {
        mIvAvatar = headerView.findViewById(R.id.iv_agency_apprentice_detail_avatar);
        mTvNickname = headerView.findViewById(R.id.tv_agency_apprentice_detail_nickname);
        mTvMemberId = headerView.findViewById(R.id.tv_agency_apprentice_detail_id);
        mTvLastLoginTime = headerView.findViewById(R.id.tv_agency_apprentice_detail_last_login_time);
        mTvTodayContributionAmount = headerView.findViewById(R.id.tv_agency_apprentice_detail_contribution_today_amount);
        mTvYesterdayContributionAmount = headerView.findViewById(R.id.tv_agency_apprentice_detail_contribution_yesterday_amount);
        mTvWeekContributionAmount = headerView.findViewById(R.id.tv_agency_apprentice_detail_contribution_week_amount);
        mTvTotalContributionAmount = headerView.findViewById(R.id.tv_agency_apprentice_detail_contribution_total_amount);

        TextView tvTabToday = headerView.findViewById(R.id.tv_apprentice_detail_tab_today);
        mIvTabTodayIndicator = headerView.findViewById(R.id.iv_apprentice_detail_tab_today_indicator);
        TextView tvTabYesterday = headerView.findViewById(R.id.tv_apprentice_detail_tab_yesterday);
        mIvTabYesterdayIndicator = headerView.findViewById(R.id.iv_apprentice_detail_tab_yesterday_indicator);
        TextView tvTabWeek = headerView.findViewById(R.id.tv_apprentice_detail_tab_week);
        mIvTabWeekIndicator = headerView.findViewById(R.id.iv_apprentice_detail_tab_week_indicator);
        TextView tvTabTotal = headerView.findViewById(R.id.tv_apprentice_detail_tab_total);
        mIvTabTotalIndicator = headerView.findViewById(R.id.iv_apprentice_detail_tab_total_indicator);

        mTvContributionContentTotal = headerView.findViewById(R.id.tv_agency_apprentice_detail_contribution_content_total);

        // The avatar, the member id and the four tab labels all send clicks to onClick, which
        // switches on the view id.
        mIvAvatar.setOnClickListener(this);
        mTvMemberId.setOnClickListener(this);

        tvTabToday.setOnClickListener(this);
        tvTabYesterday.setOnClickListener(this);
        tvTabTotal.setOnClickListener(this);
        tvTabWeek.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_agency_apprentice_detail_avatar:
                ActivityManagers.startMemberInfo(mContext, mMemberId,
                        mContext.getString(R.string.member_info_title));
                break;
            case R.id.tv_agency_apprentice_detail_id:
                copyMemberIdToClipboard();
                break;
            case R.id.tv_apprentice_detail_tab_today:
                setTabSelected(1);
                break;
            case R.id.tv_apprentice_detail_tab_yesterday:
                setTabSelected(2);
                break;
            case R.id.tv_apprentice_detail_tab_week:
                setTabSelected(3);
                break;
            case R.id.tv_apprentice_detail_tab_total:
                setTabSelected(4);
                break;
        }
    }

    private void copyMemberIdToClipboard() {
        // Copies mMemberId from the intent, not the id text that onGetDetail fills in from the
        // detail reply.
        ClipboardUtils.copyTextToClipboard(mContext, mMemberId);
        showToast(getString(R.string.placeholder_copy_id_to_clipboard, mMemberId));
    }

    /**
     * 设置点击切换今日,昨日,周,总
     *
     * @param type
     */
    private void setTabSelected(int type) {
        // Exactly one indicator stays visible; for type 3, only the week indicator shows.
        mType = type;
        ViewUtils.setIsVisible(mIvTabTodayIndicator, type == 1);
        ViewUtils.setIsVisible(mIvTabYesterdayIndicator, type == 2);
        ViewUtils.setIsVisible(mIvTabWeekIndicator, type == 3);
        ViewUtils.setIsVisible(mIvTabTotalIndicator, type == 4);
        // The tab's reload replaces a pending refresh or load-more, whose reply is dropped, so
        // they end here.
        mSrl.finishRefresh(false);
        mSrl.finishLoadMore(false);
        mSrl.setEnableRefresh(true);
        getContributionRecord(true, false, false);
        // Clears a no-more-data state reached on the previous tab so load-more works again for the
        // new type.
        mSrl.resetNoMoreData();
    }

    private void getDetail() {
        // Before the presenter exists, no request is sent and the header keeps its current values.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getDetail(mMemberId);
    }

    private void getContributionRecord(boolean isShowLoadingDialog, boolean isRefresh, boolean isLoadMore) {
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsLoadMore = isLoadMore;
        // Without a presenter no request goes out, so any spinner started by the gesture is closed
        // here as failed; no loading dialog is shown in this case.
        if (mPresenter == null) {
            if (isRefresh) {
                mSrl.finishRefresh(false);
            }
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            }
            return;
        }
        if (isShowLoadingDialog) {
            // Dialog loads and refresh loads both restart at page 1, so a later load-more asks for
            // page 2.
            mPage = 1;
            showLoadingDialog();
        }
        if (isRefresh) {
            mPage = 1;
        }
        if (isLoadMore) {
            // Pull refresh is turned off while the next page loads, so a refresh cannot reset
            // mPage mid-request; the result handler turns it back on.
            mPage++;
            mSrl.setEnableRefresh(false);
        }
        mPresenter.getContributionRecord(mMemberId, mType, mPage);
    }

    @Override
    public void onGetDetail(MemberInfoBean bean) {
        ImageLoader.load(mContext, bean.getHeadImgUrl(), mIvAvatar);
        mTvNickname.setText(bean.getShowName());
        mTvMemberId.setText(mContext.getString(R.string.placeholder_member_id, String.valueOf(bean.getMember_id())));
        mTvLastLoginTime.setText(mContext.getString(R.string.apprentice_detail_placeholder_last_login_time,
                bean.getLastLoginTime()));
        mTvTodayContributionAmount.setText(bean.getTodayEfferUv());
        mTvYesterdayContributionAmount.setText(bean.getYesterdayEfferUv());
        mTvWeekContributionAmount.setText(bean.getSevendayEfferUv());
        mTvTotalContributionAmount.setText(bean.getMemberEfferUv());
    }

    @Override
    public void onGetContribution(AgencyApprenticeDetailContributionBean bean) {
        if (bean == null) {
            return;
        }
        // The resource string is formatted with the total and parsed as HTML, so markup inside it
        // is styled.
        mTvContributionContentTotal.setText(Html.fromHtml(getResources().
                getString(R.string.contribution_total, "" + bean.getSum_contribution())));
    }

    @Override
    public void onGetContributionRecord(boolean success, List<AgencyApprenticeDetailContributionBean.ListBean> datas) {
        if (success) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    mSrl.finishLoadMore(true);
                    // New rows are inserted after the header and the existing rows: with 1 header,
                    // 10 rows and 10 new ones, the range starts at 11 and spans 10 positions.
                    int oldHeaderCount = mAdapter.getHeaderLayoutCount();
                    int oldCount = mDatas.size();
                    int addCount = datas.size();
                    mDatas.addAll(datas);
                    mAdapter.notifyItemRangeInserted(oldHeaderCount + oldCount, addCount);
                } else {
                    // An empty page marks the end of the list; only setTabSelected clears this
                    // no-more-data state.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                // Refresh was turned off when this load-more began and is restored whether or not
                // rows came back.
                mSrl.setEnableRefresh(true);
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                }
                // A dialog or refresh load replaces all rows; an empty reply clears the list and
                // lets the empty view show.
                mDatas.clear();
                if (ListUtils.notEmpty(datas)) {
                    mDatas.addAll(datas);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // A failed load-more steps mPage back so a retry asks for the same page: page 2
                // fails, mPage returns to 1, and the next load-more asks for 2 again.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                // A failed first-page load only closes its indicator; the rows already shown stay.
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(false);
                }
            }
        }
    }
}
