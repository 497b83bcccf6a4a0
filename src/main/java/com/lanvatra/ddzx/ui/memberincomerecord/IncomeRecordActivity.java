/*
 * Hosts two income-record pages, page types 1 and 2, in a ViewPager linked to a TabLayout.
 * initView builds the page fragments, the pager adapter and the tabs. Each tab gets a custom view
 * whose title comes from a string-array resource, matched to tabs by index. The custom view also
 * holds an indicator image. The indicator starts visible on the first tab only, and a selection
 * listener moves it to whichever tab is selected.
 */
package com.lanvatra.ddzx.ui.memberincomerecord;

import android.os.Bundle;
import android.widget.TextView;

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

/**
 * 收（预）入记录页
 */
public class IncomeRecordActivity extends BaseActivity {

    @BindView(R.id.tl_income_record)
    public TabLayout mTl;
    @BindView(R.id.vp_income_record)
    public ViewPager mVp;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_income_record;
    }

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
    }

    /**
     * 初始化标签与页面
     */
    private void initTabsAndPages() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IncomeRecordPageFragment.newInstance(1));
        fragments.add(IncomeRecordPageFragment.newInstance(2));
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        // With only two pages and a limit of 1, both page fragments stay attached once created, so
        // switching tabs does not rebuild them or reload their data.
        mVp.setOffscreenPageLimit(1);
        // This creates the tabs from the adapter, so getTabAt below can return tabs only after
        // this call.
        mTl.setupWithViewPager(mVp);
        String[] tabNames = mContext.getResources().getStringArray(R.array.income_record_tabs);
        // The loop runs over the resource array, not the tab count. getTabAt returns null for an
        // index past the last tab, so any extra names are skipped by the null check.
        for (int i = 0; i < tabNames.length; i++) {
            TabLayout.Tab tab = mTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.activity_income_record_tab);
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    tvTitle.setText(tabNames[i]);
                    // Only tab 0 shows its indicator at first, matching the page the ViewPager
                    // opens on.
                    ViewUtils.setIsVisible(tab.getCustomView().findViewById(R.id.iv_tab_indicator), i == 0);
                }
            }
        }
        // The selected and unselected callbacks toggle the indicator, so exactly one tab shows it
        // after each switch.
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ViewUtils.setIsVisible(tab.getCustomView().findViewById(R.id.iv_tab_indicator), true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ViewUtils.setIsVisible(tab.getCustomView().findViewById(R.id.iv_tab_indicator), false);
                }
            }
        });
    }

}
