/*
 * Shows the withdrawal record screen as a tabbed pager. Three WithdrawRecordFragment pages, each
 * built with a different type argument, sit in a ViewPager that the TabLayout mirrors. After
 * setupWithViewPager creates the tabs, each tab's view is replaced by the shared tab_common layout
 * and filled from the withdraw_record_tabs string array. A selection listener then recolours the
 * title and toggles the indicator through setTabStyle. initView builds the tabs and pages;
 * initData only sets the action bar title.
 */
package com.lanvatra.ddzx.ui.withdrawrecord;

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
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ddzx.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

// 提现记录
public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    public TabLayout mTl;
    @BindView(R.id.viewPager)
    public ViewPager mVp;

    /**
     * Asks for a light status bar only where DeviceUtils reports API 23 or later, the level from
     * which Android supports dark status bar icons.
     */
    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        initTabsAndPages();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.withdraw_record_title);
    }

    /**
     * Tab order follows the fragment list order, so the first title in the string array labels the
     * page built with 100.
     */
    private void initTabsAndPages() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WithdrawRecordFragment.newInstance(100));
        fragments.add(WithdrawRecordFragment.newInstance(101));
        fragments.add(WithdrawRecordFragment.newInstance(102));
        CommonFragmentPagerAdapter adapter =
                new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        // With three pages, keeping two off-screen on each side keeps every page alive once
        // created, so switching tabs does not tear down a page's view or its loaded list.
        mVp.setOffscreenPageLimit(2);
        // This must run before the loop below, because setupWithViewPager rebuilds the tabs as one
        // per adapter page and would discard custom views set earlier.
        mTl.setupWithViewPager(mVp);
        // 关联自定义布局
        String[] titles = mContext.getResources().getStringArray(R.array.withdraw_record_tabs);
        // The titles array drives the loop; if it holds more entries than there are pages,
        // getTabAt returns null and the extra titles are skipped.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_common);
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tvTitle.setText(titles[i]);
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    ivIndicator.setBackgroundResource(R.drawable.tab_indicator_common);
                    // Only index 0 starts styled as selected, matching the ViewPager's initial
                    // page.
                    setTabStyle(tvTitle, ivIndicator, i == 0);
                }
            }
        }
        // 监听切换
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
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
     * Selected tabs get colorPrimary text and a visible indicator; unselected ones get
     * color_4b4b4b text and a hidden indicator. Null views are skipped, so a layout missing either
     * id does not crash here.
     */
    private void setTabStyle(TextView tvTitle, ImageView ivIndicator, boolean isSelected) {
        if (tvTitle != null) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.colorPrimary : R.color.color_4b4b4b));
        }
        if (ivIndicator != null) {
            ViewUtils.setIsVisible(ivIndicator, isSelected);
        }
    }

    @Override
    public int getLayoutResID() {
        // activity_top must contain the tabLayout and viewPager ids, since the binding requires
        // both.
        return R.layout.activity_top;
    }
}
