/*
 * Shows four income lists as swipeable fragment pages under a tab bar. initData sets the title and
 * then calls initTabsAndPages. That method builds the fragments, links the tabs to the pager, and
 * replaces each tab's content with a custom title-and-indicator layout. It also registers a
 * listener that restyles tabs as the selection changes. setTabStyle holds the selected and
 * unselected look, used both at setup and on every later change.
 */
package com.lanvatra.ddzx.ui.incomedetail;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseActivity;
import com.lanvatra.ddzx.ui.incomedetailcontribution.ContributionIncomeFragment;
import com.lanvatra.ddzx.ui.incomedetailintime.IntimeIncomeFragment;
import com.lanvatra.ddzx.ui.incomedetailothers.OthersIncomeFragment;
import com.lanvatra.ddzx.ui.incomedetailshare.ShareIncomeFragment;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.SizeUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ddzx.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */
public class IncomeDetailActivity extends BaseActivity {

    /**
     * Bound by the generated binding before initData runs, so these fields must stay non-private.
     */
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_income_detail;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.income_detail_title);
        initTabsAndPages();
    }

    //设置fragment和tab
    private void initTabsAndPages() {
        //添加fragment
        List<Fragment> fragments = new ArrayList<>();
        // The fragment order fixes the tab order, and each fragment is created with the same
        // argument, 1001.
        fragments.add(IntimeIncomeFragment.newInstance(1001));
        fragments.add(ShareIncomeFragment.newInstance(1001));
        fragments.add(ContributionIncomeFragment.newInstance(1001));
        fragments.add(OthersIncomeFragment.newInstance(1001));

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 3 keeps three pages alive besides the current one. With four pages, none is
        // destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        // setupWithViewPager creates the tabs from the adapter, which is why the custom tab views
        // are applied only after this call.
        mTabLayout.setupWithViewPager(mViewPager);

        //设置tab
        String[] tabTitleArray = mContext.getResources().getStringArray(R.array.income_detail_tabs);
        // The loop runs over the title array, not the tab count. getTabAt returns null past the
        // last tab, which the check below skips.
        for (int i = 0; i < tabTitleArray.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_common);
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);

                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tvTitle.setText(tabTitleArray[i]);
                    ivIndicator.setBackgroundResource(R.drawable.tab_indicator_common);
                    // Every indicator is sized to 20dp by 2dp, converted to pixels.
                    ViewUtils.setWidthAndHeight(ivIndicator, SizeUtils.dp2px(20), SizeUtils.dp2px(2));
                    // Only tab 0 starts in the selected style, matching the pager's initial page.
                    setTabStyle(tvTitle, ivIndicator, i == 0);
                }
            }
        }

        mTabLayout.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, so they keep their default look.
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTitle, ivIndicator, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTitle, ivIndicator, false);
                }
            }
        });
    }

    /**
     * When selected, the title uses colorPrimary and the indicator is shown. Otherwise the title
     * uses color_2b2b2b and the indicator is hidden. A null view is ignored, for example when the
     * tab layout lacks one of the ids.
     */
    private void setTabStyle(TextView tvTitle, ImageView ivIndicator, boolean isSelected) {
        if (tvTitle != null) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.colorPrimary : R.color.color_2b2b2b));
        }
        if (ivIndicator != null) {
            ViewUtils.setIsVisible(ivIndicator, isSelected);
        }
    }

}
