/*
 * Shows one apprentice's detail screen: a pull-to-refresh list whose first header holds the
 * member's profile and contribution amounts and whose rows are invite rewards. The member id and
 * level come from the launching intent. A refresh asks the presenter for the detail and, only for
 * level "101", for the invite rewards; the presenter answers through onGetDetail and
 * onGetInviteReward. The extras must be read before the list is built, because the level decides
 * whether a second header is added.
 */
package com.lanvatra.ddzx.ui.memberapprenticedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.ApprenticeDetailBean;
import com.lanvatra.ddzx.bean.ApprenticeDetailInviteRewardBean;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ApprenticeDeatilActivity extends BaseMvpActivity<ApprenticeDeatilPresenter, ApprenticeDeatilModel> implements ApprenticeDetailContract.IView {


    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;

    /**
     * The same list object is handed to the adapter, so updates are made in place with clear and
     * addAll, followed by notifyDataSetChanged, rather than by assigning a new list.
     */
    public ArrayList<ApprenticeDetailInviteRewardBean.ListBean> mInviteAwardList = new ArrayList<>();
    public ApprenticeDetailAdapter mAdapter;


    //头部信息
    public ImageView mIvAvatar;
    /**
     * These header views, and the avatar above, are looked up in initHeaderView1 and stay null
     * until initRecyclerView has inflated the first header.
     */
    public TextView mTvNickname;
    public TextView mTvMemberId;
    public TextView mTvMobile;
    public TextView mTvWx;
    public TextView mTvTodayAmount;
    public TextView mTvYesterdayAmount;
    public TextView mTvTotalAmount;

    //上一个页面传过来的信息
    public String mMemberId;
    /**
     * Compared with "101" both when deciding to add the second header and when deciding to request
     * invite rewards; getStringExtra yields null when the extra is absent, which matches neither.
     */
    public String mLevel;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_apprentice_detail;
    }
    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        // Each pull reloads both sections, but only onGetDetail ends the refresh animation.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getDetail();
                getInviteReward();
            }
        });

        mMemberId = getIntent().getStringExtra("member_id");
        mLevel = getIntent().getStringExtra("level");
        // Runs after the extras are read, since the header choice depends on mLevel.
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.apprentice_detail_title);
        // autoRefresh starts the refresh and fires the listener set in initView, which issues the
        // first load.
        mSrl.autoRefresh();

    }


    private void initRecyclerView() {
        mRv.setLayoutManager(new WrapLinearLayoutManager(this));
        mAdapter = new ApprenticeDetailAdapter(mInviteAwardList);

        // Inflated against mRv without attaching, so the RecyclerView's layout params apply while
        // the adapter places it as a header.
        View headerView1 = getLayoutInflater().inflate(R.layout.activity_apprentice_detail_header1, mRv, false);
        initHeaderView1(headerView1);
        mAdapter.addHeaderView(headerView1);
        if (TextUtils.equals(mLevel, "101")) {
            View headerView2 = getLayoutInflater().inflate(R.layout.activity_apprentice_detail_header2, mRv, false);
            mAdapter.addHeaderView(headerView2);
        }

        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView1(View headView) {
        mIvAvatar = headView.findViewById(R.id.iv_apprentice_detail_avatar);
        mTvNickname = headView.findViewById(R.id.tv_apprentice_detail_nickname);
        mTvMemberId = headView.findViewById(R.id.tv_apprentice_detail_id);
        mTvMobile = headView.findViewById(R.id.tv_apprentice_detail_mobile);
        mTvWx = headView.findViewById(R.id.tv_apprentice_detail_wx);
        mTvTodayAmount = headView.findViewById(R.id.tv_apprentice_detail_contribution_today_amount);
        mTvYesterdayAmount = headView.findViewById(R.id.tv_apprentice_detail_contribution_yesterday_amount);
        mTvTotalAmount = headView.findViewById(R.id.tv_apprentice_detail_contribution_total_amount);
    }

    private void getDetail() {
        // Skips the request when no presenter has been attached.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getDetail(mMemberId);
    }

    @Override
    public void onGetDetail(boolean success, ApprenticeDetailBean bean) {
        // Stops the spinner on success and failure alike; on failure the header keeps whatever it
        // last showed.
        mSrl.finishRefresh();
        if (success) {
            ImageLoader.loadCircleHead(this, bean.getHeadImgUrl(), mIvAvatar);
            mTvNickname.setText(getString(R.string.placeholder_nickname, bean.getShowName()));
            mTvMemberId.setText(getString(R.string.placeholder_member_id, bean.getMemberId()));
            mTvMobile.setText(bean.getMobile());
            mTvWx.setText(bean.getAccount());
            String moneyFormat = getResources().getString(R.string.placeholder_yuan);
            mTvTodayAmount.setText(String.format(moneyFormat,bean.getTodayMoney()));
            mTvYesterdayAmount.setText(String.format(moneyFormat,bean.getYesterdayMoney()));
            mTvTotalAmount.setText(String.format(moneyFormat,bean.getTotalMoney()));
        }
    }

    private void getInviteReward() {
        if (mPresenter == null) {
            return;
        }
        // For other levels no reward request is made, so the list under the headers stays empty.
        if (TextUtils.equals(mLevel, "101")) {
            mPresenter.getInviteReward(mMemberId);
        }
    }

    @Override
    public void onGetInviteReward(boolean success, List<ApprenticeDetailInviteRewardBean.ListBean> list) {
        // A failed or null result leaves the previous rows on screen.
        if (success && list != null) {
            mInviteAwardList.clear();
            mInviteAwardList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
