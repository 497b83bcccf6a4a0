/*
 * Shows a paged list of members for the id passed in the launch intent, with pull-to-refresh,
 * load-more and an empty view. Each fetch goes through getMemberLists, which sets the page counter
 * and two mode flags before it calls the presenter. The presenter's reply arrives in
 * onGetMemberList, which reads those flags to decide whether to append rows, replace them, or just
 * close the dialog or refresh header. The flags describe only the latest request. Tapping a row
 * opens that member's detail screen.
 */
package com.lanvatra.ddzx.ui.agencymemberlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 徒弟列表
 */
public class MemberListActivity extends BaseMvpActivity<MemberListPresenter, MemberListModel> implements MemberListContract.IView {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;

    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    public MemberListAdapter mAdapter;
    public List<MemberListBean.ListBean> mDatas = new ArrayList<>();

    /**
     * Taken from the first_member_id extra and sent with every page request; it is null when the
     * intent has no extras.
     */
    public String mMemberId;
    /**
     * Mode of the latest request, read back in onGetMemberList to choose which UI to close and
     * whether to append or replace rows.
     */
    public boolean mIsLoadMore;
    public boolean mIsShowLoadingDialog;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_member_list;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("徒弟");

        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getMemberLists(false, true, false);
            }
        });

        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                getMemberLists(false, false, true);
            }
        });

        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getStringExtra("first_member_id");
        }

        // When logged out no request is made and pull-to-refresh is turned off, so the list stays
        // empty.
        if (LoginUtils.isLogin()){
            getMemberLists(true, false,false);
        } else {
            mSrl.setEnableRefresh(false);
        }
    }

    /**
     * Starts a fetch in one of three modes, with exactly one flag true per call: initial load with
     * the loading dialog, pull-to-refresh, or load-more. The first two restart at page 1, and
     * load-more asks for the next page.
     */
    public void getMemberLists(boolean isShowLoadingDialog, boolean isRefresh, boolean isLoadMore) {
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsLoadMore = isLoadMore;
        // No request can be made here, so any running refresh or load-more animation is closed as
        // failed, since no reply will follow.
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
            mPage = 1;
            showLoadingDialog();
        }

        if (isRefresh) {
            mPage = 1;
        }

        if (isLoadMore) {
            // Incremented before the request; a failed load-more decrements it again in
            // onGetMemberList, so the next attempt asks for the same page.
            mPage++;
            //加载更多期间禁止下拉刷新
            mSrl.setEnableRefresh(false);
        }
        // 105 is passed unchanged as the lifecycleType argument.
        mPresenter.getMemberList(105, mPage, mMemberId);
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mContext);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new MemberListAdapter(mDatas);
        View emptyView = LayoutInflater.from(this)
                .inflate(R.layout.empty_view, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击徒弟项，跳转徒弟详情
                String memberId = String.valueOf(mDatas.get(position).getMemberId());
                ActivityManagers.startAgencyApprenticeDetail(MemberListActivity.this, memberId);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onGetMemberList(boolean isSuccess, List<MemberListBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mSrl.finishLoadMore(true);
                    // The insert position is the header count plus the current rows. For example,
                    // no header and 20 rows with 10 new items gives start 20 and count 10, so only
                    // the new rows are animated in.
                    int dataOldStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int dataLoadSize = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(dataOldStart, dataLoadSize);
                } else {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                //更新完数据后，把禁止刷新功能放开
                mSrl.setEnableRefresh(true);
            } else {
                // The initial load used the dialog and a pull-to-refresh used the header, so only
                // one of them is closed.
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                }
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                mPage--;
                //更新完数据后，把禁止刷新功能放开
                mSrl.setEnableRefresh(true);
            } else {
                // A failed refresh or initial load keeps the rows already shown.
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(false);
                }
            }
        }
    }
}
