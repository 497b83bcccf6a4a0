/*
 * Shows a paged income list in a SmartRefreshLayout around a RecyclerView, backed by the shared
 * income-detail presenter and model. initView wires pull-to-refresh and load-more to getList, and
 * initData reads the "from" argument and starts the first load. The presenter answers through
 * onGetList, which either appends a page or replaces the whole list. getList and onGetList share
 * mIsLoadMore, so each response is handled as the kind of request last issued. The inherited mPage
 * counter rises on load-more and falls back when that load fails, and pull-to-refresh is switched
 * off while a load-more runs.
 */
package com.lanvatra.ddzx.ui.incomedetailothers;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.AccountDetailBean;
import com.lanvatra.ddzx.ui.incomedetail.IncomeDetailContract;
import com.lanvatra.ddzx.ui.incomedetail.IncomeDetailModel;
import com.lanvatra.ddzx.ui.incomedetail.IncomeDetailPresenter;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OthersIncomeFragment extends BaseMvpFragment<IncomeDetailPresenter, IncomeDetailModel>
        implements IncomeDetailContract.IView {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    public OthersIncomAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so onGetList changes it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    public List<AccountDetailBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Holds the kind of the most recent request; onGetList reads it to choose between appending
     * and replacing.
     */
    public boolean mIsLoadMore;
    public int mFrom;

    /**
     * Stores the source code under "from"; initData reads it back, and it decides whether
     * pull-to-refresh is allowed.
     */
    public static OthersIncomeFragment newInstance(int from) {
        OthersIncomeFragment incomeFragment = new OthersIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        incomeFragment.setArguments(bundle);
        return incomeFragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getList(false);
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList(true);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments, nothing is loaded at start and mFrom stays 0; only refresh() or a
        // gesture will then call getList.
        if (getArguments() != null) {
            mFrom = getArguments().getInt("from");
            // pull-to-refresh is only enabled for the 1001 source
            if (mFrom == 1001) {
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.setEnableRefresh(false);
            }
            getList(false);
        }
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_income_detail_page;
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager =
                new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        // The empty view is shown by the adapter whenever mDatas holds no rows, for example after
        // a refresh that returned nothing.
        mAdapter = new OthersIncomAdapter(mDatas);
        View view = getLayoutInflater().inflate(R.layout.empty_view_income_detail_page, mRv, false);
        mAdapter.setEmptyView(view);
        mRv.setAdapter(mAdapter);
    }

    public void refresh() {
        // mRv is null before the views are bound or after unbind, so a call from outside at those
        // times does nothing.
        if (mRv == null) {
            return;
        }
        mRv.scrollToPosition(0);
        getList(false);
    }

    private void getList(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // With no presenter, the pending gesture is finished as failed so the layout does not stay
        // in its loading state; mPage is left unchanged.
        if (mPresenter == null) {
            if (isLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }

        if (isLoadMore) {
            mPage++;
            // Refresh is turned off while the next page loads, which keeps a pull from resetting
            // mPage to 1 while that page is in flight; onGetList turns it back on only for from
            // 1001.
            mSrl.setEnableRefresh(false);
        } else {
            mPage = 1;
        }
        // Passes type 103 with the current page and page size; the answer arrives later in
        // onGetList.
        mPresenter.getList(103, mPage, mPerPage);
    }

    @Override
    public void onGetList(boolean isSuccess, List<AccountDetailBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mSrl.finishLoadMore(true);
                    // The start position must be read before addAll. For example, with 20 rows
                    // shown, no header and 10 new rows, the call is notifyItemRangeInserted(20,
                    // 10), so only the new rows are bound.
                    int headerCount = mAdapter.getHeaderLayoutCount();
                    int start = mDatas.size() + headerCount;
                    int count = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(start, count);
                } else {
                    // An empty or null page marks the end of the data and keeps mPage at the page
                    // just requested.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                if (mFrom == 1001) {
                    mSrl.setEnableRefresh(true);
                }
            } else {
                mSrl.finishRefresh(true);
                // A refresh replaces everything: the list is cleared first, so a null or empty
                // answer leaves no rows and the empty view appears.
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                // For example, if page 3 fails, mPage drops back to 2, and the next load-more asks
                // for page 3 again.
                mSrl.finishLoadMore(false);
                // roll back the page that failed to load
                mPage--;
                if (mFrom == 1001) {
                    mSrl.setEnableRefresh(true);
                }
            } else {
                // A failed refresh keeps the rows already shown.
                mSrl.finishRefresh(false);
            }
        }
    }
}
