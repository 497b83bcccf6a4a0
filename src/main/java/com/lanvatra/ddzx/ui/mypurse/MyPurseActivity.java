/*
 * Shows the user's balance, today's income and total income, a scrolling announcement strip and
 * four paged income-detail tabs. Each refresh, whether the automatic one from initData or a user
 * pull, asks MyPursePresenter for income and announcements. The presenter answers through
 * onGetIncome and onGetAnnouncement, which fill the text views and the marquee. A main-thread
 * EventBus event of type 107 reloads only the income figures. The marquee flips only between
 * onResume and onPause. initView must attach the refresh listener before initData calls
 * autoRefresh.
 */
package com.lanvatra.ddzx.ui.mypurse;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.adapter.MarqueeAdapter;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.MyPurseIncomeBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.ui.incomedetailcontribution.ContributionIncomeFragment;
import com.lanvatra.ddzx.ui.incomedetailintime.IntimeIncomeFragment;
import com.lanvatra.ddzx.ui.incomedetailothers.OthersIncomeFragment;
import com.lanvatra.ddzx.ui.incomedetailshare.ShareIncomeFragment;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.SizeUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ddzx.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe : 我的收益
 */

public class MyPurseActivity extends BaseMvpActivity<MyPursePresenter, MyPurseModel> implements MyPurseContract.IView, View.OnClickListener {

    /**
     * The view fields are assigned by MyPurseActivity_ViewBinding from the layout ids and set back
     * to null by its unbind, which is why mAvf is null-checked in the lifecycle methods.
     */
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.ll_marquee_container)
    public LinearLayout mLlMarquee;
    @BindView(R.id.adapterViewFlipper)
    public AdapterViewFlipper mAvf;
    @BindView(R.id.tv_my_purse_balance_amount)
    public TextView mTvCurrentBalance;
    @BindView(R.id.tv_my_purse_withdraw)
    public TextView mTvWithdraw;
    @BindView(R.id.tv_my_purse_today_income_amount)
    public TextView mTvTodayIncome;
    @BindView(R.id.tv_my_purse_total_income_amount)
    public TextView mTvTotalIncome;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    /**
     * Handed to MarqueeAdapter in initData. onGetAnnouncement clears and refills this same list
     * and then calls notifyDataSetChanged, so the field is never reassigned.
     */
    public List<String> mMarqueeDatas = new ArrayList<>();
    public MarqueeAdapter mMarqueeAdapter;
    /**
     * Holds the four income fragments in tab order, built once in initTabsAndPages.
     * refreshIncomeDetail reads it using the ViewPager's current item as the index.
     */
    public List<Fragment> mFragments;
    /**
     * Stays true until the first auto refresh has run, so that refresh loads only income and
     * announcements. Later pull-to-refresh also reloads the visible income tab.
     */
    public boolean mIsInit = true;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_purse;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onMessageEvent receives events only during
        // the activity's lifetime.
        EventBusUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the marquee when the activity returns to the foreground; onPause stops it.
        if (null != mAvf) {
            if (!mAvf.isFlipping()) {
                mAvf.startFlipping();
            }
        }
    }

    @Override
    public void onPause() {
        // Stops flipping while the activity is not visible, so the flip animation does not run in
        // the background.
        super.onPause();
        if (null != mAvf) {
            if (mAvf.isFlipping()) {
                mAvf.stopFlipping();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before the flipper's animation is cleared, so no further events reach this
        // destroyed activity.
        EventBusUtils.unregister(this);
        if (null != mAvf) {
            mAvf.clearAnimation();
        }
    }

    /**
     * EventBus 响应方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());
        // Only type 107 is handled, and it re-requests the balance figures; any other type is
        // logged and ignored.
        switch (event.getType()) {
            //提现成功
            case 107:
                getIncome();
                break;
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Returns true only on API 23 and above; older devices get false.
        if (DeviceUtils.isSDKVersion23AndAbove()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Taps on the withdraw text go to onClick below.
        mTvWithdraw.setOnClickListener(this);
        initTypeface();

        // Each refresh always requests income and announcements. Only refreshes after the first
        // also reload the visible income tab.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getIncome();
                getAnnouncement();
                if (!mIsInit) {
                    refreshIncomeDetail();
                }
                mIsInit = false;
            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionBarTitle("\u6211\u7684\u6536\u76ca");

        // The adapter starts with an empty list and only shows items after onGetAnnouncement fills
        // mMarqueeDatas.
        mMarqueeAdapter = new MarqueeAdapter(mMarqueeDatas);
        mAvf.setAdapter(mMarqueeAdapter);

        // The refresh runs after the tabs are created below and then clears mIsInit; the income
        // tab loads its first page by itself. refreshIncomeDetail checks that the fragment list is
        // non-empty before using it.
        mSrl.autoRefresh();

        initTabsAndPages();
    }

    @Override
    public void onClick(View v) {
        // Only the withdraw view is registered with this listener, so the withdraw case is the
        // only one.
        switch (v.getId()) {
            //提现
            case R.id.tv_my_purse_withdraw:
                ActivityManagers.startWithdrawCenter(mContext);
                break;
        }
    }

    /**
     * 我的收益
     */
    private void getIncome() {
        // Skips the request when no presenter is attached.
        if (null == mPresenter) {
            return;
        }
        mPresenter.getIncome();
    }

    @Override
    public void onGetIncome(boolean isSuccess, MyPurseIncomeBean myIncomeBean) {
        // The refresh is finished on both success and failure, because the presenter's error path
        // also calls onGetIncome with false. The announcement callback never finishes the refresh.
        mSrl.finishRefresh();

        // On failure the previously shown figures stay as they are. On success the bean is
        // non-null, because the presenter sets isSuccess from data != null. Each empty figure
        // falls back to the zero_amount string.
        if (isSuccess) {
            //当前余额
            mTvCurrentBalance.setText(StringUtils.notEmpty(myIncomeBean.getBalance()) ? myIncomeBean.getBalance() : getString(R.string.zero_amount));
            //今日收益
            mTvTodayIncome.setText(StringUtils.notEmpty(myIncomeBean.getTodayEarnings()) ? myIncomeBean.getTodayEarnings() : getString(R.string.zero_amount));
            //总收益
            mTvTotalIncome.setText(StringUtils.notEmpty(myIncomeBean.getTotalAmount()) ? myIncomeBean.getTotalAmount() : getString(R.string.zero_amount));
        }
    }

    /**
     * 获取公告
     */
    private void getAnnouncement() {
        if (null == mPresenter) {
            return;
        }
        mPresenter.getAnnouncement();
    }

    @Override
    public void onGetAnnouncement(List<String> list) {
        // A null or empty list hides the whole marquee container and stops flipping.
        if (ListUtils.notEmpty(list)) {
            mLlMarquee.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated refreshes from piling up old announcements.
            mMarqueeDatas.clear();
            //公告条数为1时,复制一份,达到滚动的效果
            if (ListUtils.isSize1(list)) {
                mMarqueeDatas.addAll(list);
            }
            mMarqueeDatas.addAll(list);
            mMarqueeAdapter.notifyDataSetChanged();
            if (null != mAvf) {
                if (!mAvf.isFlipping()) {
                    mAvf.startFlipping();
                }
            }
        } else {
            if (null != mAvf) {
                if (mAvf.isFlipping()) {
                    mAvf.stopFlipping();
                }
            }
            mLlMarquee.setVisibility(View.GONE);
        }
    }

    //region 业务方法

    //region 初始化tab和viewPager
    private void initTabsAndPages() {
        // Called once, from initData. All four fragments are created with the same argument, 1002.
        mFragments = new ArrayList<>();
        mFragments.add(IntimeIncomeFragment.newInstance(1002));
        mFragments.add(ShareIncomeFragment.newInstance(1002));
        mFragments.add(ContributionIncomeFragment.newInstance(1002));
        mFragments.add(OthersIncomeFragment.newInstance(1002));
        CommonFragmentPagerAdapter commonFragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(commonFragmentPagerAdapter);
        // With four pages the limit is 3, so every page stays created while the user swipes. This
        // keeps the fragments in mFragments alive for refreshIncomeDetail.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // setupWithViewPager creates one tab per adapter page. The loop below then gives each tab
        // a custom view whose title comes from R.array.income_detail_tabs rather than from the
        // adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        String[] titles = mContext.getResources().getStringArray(R.array.income_detail_tabs);
        //设置自定义tab
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(R.layout.tab_common);
                //添加指示器
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tvTabTitle.setText(titles[i]);
                    ivIndicator.setBackgroundResource(R.drawable.tab_indicator_common);
                    ViewUtils.setWidthAndHeight(ivIndicator, SizeUtils.dp2px(20), SizeUtils.dp2px(2));
                    // Only index 0 starts styled as selected, which matches the ViewPager's
                    // starting page 0.
                    setTabStyle(tvTabTitle, ivIndicator, i == 0);
                }
            }
        }
        // The listener restyles tabs as the selection moves, so exactly the current tab shows the
        // primary colour and the indicator.
        mTabLayout.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTabTitle, ivIndicator, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTabTitle, ivIndicator, false);
                }
            }
        });
    }
    //endregion

    //region tab赋值
    private void setTabStyle(TextView tvTabTitle, ImageView ivIndicator, boolean isSelected) {
        // A selected tab gets the colorPrimary title and a visible indicator. An unselected tab
        // gets color_2b2b2b and a hidden indicator. Null views are skipped.
        if (null != tvTabTitle) {
            tvTabTitle.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.colorPrimary : R.color.color_2b2b2b));
        }
        if (null != ivIndicator) {
            ViewUtils.setIsVisible(ivIndicator, isSelected);
        }
    }
    //endregion

    //region 刷新收益明细
    private void refreshIncomeDetail() {
        // Only the visible page is reloaded. The size check guards against a current item beyond
        // the list, and the empty check covers a refresh that runs before the tabs exist.
        int position = mViewPager.getCurrentItem();
        if (ListUtils.notEmpty(mFragments) && mFragments.size() > position && mFragments.get(position) != null) {
            //即时奖励
            if (mFragments.get(position) instanceof IntimeIncomeFragment) {
                ((IntimeIncomeFragment) mFragments.get(position)).refresh();
            }
            //分享奖励
            if (mFragments.get(position) instanceof ShareIncomeFragment) {
                ((ShareIncomeFragment) mFragments.get(position)).refresh();
            }
            //贡献奖励
            if (mFragments.get(position) instanceof ContributionIncomeFragment) {
                ((ContributionIncomeFragment) mFragments.get(position)).refresh();
            }
            //其他奖励
            if (mFragments.get(position) instanceof OthersIncomeFragment) {
                ((OthersIncomeFragment) mFragments.get(position)).refresh();
            }
        }
    }
    //endregion

    private void initTypeface() {
    }


    //endregion
}
