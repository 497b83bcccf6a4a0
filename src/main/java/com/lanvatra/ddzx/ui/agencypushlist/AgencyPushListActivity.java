/*
 * Shows a pull-to-refresh, paged list of push records under a header that holds an optional top
 * image and a button for creating a new record. initView wires the refresh and load-more gestures
 * to getList, and initData starts an automatic refresh; getList asks the presenter for a page, and
 * the answer comes back through the two onGetList callbacks. The first callback sets the header
 * image and the second merges rows into mDatas, the list the adapter also displays. mIsLoadMore
 * tells the result callback whether to append or replace, and mPage moves forward on load-more and
 * steps back if that load fails.
 */
package com.lanvatra.ddzx.ui.agencypushlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.AgencyPushListBean;
import com.lanvatra.ddzx.bean.AgencyPushListBean.DataBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 专属推送 - 列表
 */
public class AgencyPushListActivity extends BaseMvpActivity<AgencyPushListPresenter, AgencyPushListModel> implements AgencyPushListContract.IView, View.OnClickListener {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    public AgencyPushListAdapter mAdapter;
    /**
     * The adapter receives this same list instance, so rows change by editing this list and then
     * notifying the adapter; assigning a new list here would detach it from what is shown.
     */
    public List<DataBean> mDatas = new ArrayList<>();
    public ImageView mIvTopImage;

    /**
     * Set by every getList call and read when the result arrives; there is only one flag, so each
     * result is handled as the kind of request started most recently.
     */
    public boolean mIsLoadMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are delivered only while the
        // activity exists.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());
        // An event of type 102 reloads from page one, the same as pulling to refresh.
        if (event.getType() == 102) {
            getList(false);
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Dark status bar icons are requested only on API 23 and above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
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
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle("专属推送");
        // Starting the refresh animation fires the refresh listener set in initView, which loads
        // page one.
        mSrl.autoRefresh();
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);

        mAdapter = new AgencyPushListAdapter(mDatas);

        // The list is passed as parent only to supply layout params; attachToRoot is false because
        // the adapter adds the header itself.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.agency_push_list_header, mRv, false);
        initHeaderView(headerView);
        // The header takes adapter position 0, so data rows are offset by the header count.
        mAdapter.addHeaderView(headerView);

        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View view) {
        mIvTopImage = view.findViewById(R.id.iv_agency_push_list_top);
        TextView tvNew = view.findViewById(R.id.tv_agency_push_list_new);
        tvNew.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        /**
         * 发布专属推
         */
        switch (v.getId()) {
            case R.id.tv_agency_push_list_new:
                ActivityManagers.startAgencyPush(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a request for either the next page or page one and records which kind it is; the
     * result arrives asynchronously in onGetList.
     */
    private void getList(boolean loadMore) {
        mIsLoadMore = loadMore;

        // Without a presenter no request is made, so the running spinner is closed as failed to
        // keep it from spinning forever.
        if (mPresenter == null) {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
            } else {
                mSrl.finishRefresh(false);
            }
            return;
        }

        if (loadMore) {
            // Pull-to-refresh is turned off while a page is appended, so a refresh cannot reset
            // mPage and mDatas mid-load; both result branches turn it back on.
            mPage++;
            mSrl.setEnableRefresh(false);
        } else {
            // A refresh always restarts at page one, whatever was loaded before.
            mPage = 1;
        }

        mPresenter.getList(mPage, mPerPage);
    }

    @Override
    public void onGetList(AgencyPushListBean bean) {
        // The image view is hidden when the response carries no image URL and shown and loaded
        // when it does.
        ViewUtils.setVisibleOrGone(mIvTopImage, StringUtils.notEmpty(bean.getImage()));
        if (StringUtils.notEmpty(bean.getImage())) {
            ImageLoader.load(mContext, bean.getImage(), mIvTopImage);
        }
    }

    @Override
    public void onGetList(boolean succeed, List<DataBean> list) {
        if (succeed) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mSrl.finishLoadMore(true);

                    int oldHeaderViewCount = mAdapter.getHeaderLayoutCount();
                    int oldDatasCount = mDatas.size();
                    // Example: with 1 header and 20 rows already shown, 10 new rows are inserted
                    // at adapter positions 21 to 30.
                    int startPos = oldDatasCount + oldHeaderViewCount;
                    int changeCount = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(startPos, changeCount);
                } else {
                    // An empty or null page ends paging, and the footer reports that there is no
                    // more data.
                    mSrl.finishLoadMoreWithNoMoreData();
                }
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(true);
                // A successful refresh with a null or empty list leaves the list empty.
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mSrl.finishLoadMore(false);
                // Steps the page back so the next load-more asks for the same page again; for
                // example, a failed page 3 returns mPage to 2 and the retry loads 3.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                mSrl.finishRefresh(false);
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_agency_push_list;
    }
}
