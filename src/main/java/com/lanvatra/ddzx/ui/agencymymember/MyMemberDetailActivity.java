/*
 * Shows four member pages in a ViewPager under a TabLayout, each page a MyMemberDetailFragment
 * created with one code from tabIds. initTabsAndPages builds the pages, links the tab bar to them,
 * and then replaces each tab with a custom view holding a title and an indicator. The indicator
 * stays visible only on the selected tab.
 */
package com.lanvatra.ddzx.ui.agencymymember;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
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
 * 我的会员详情
 */
public class MyMemberDetailActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTl;
    @BindView(R.id.viewPager)
    public ViewPager mVp;

    public String [] tabs = {"今日新增", "今日活跃", "昨日未贡献", "7日未贡献"};
    /**
     * Parallel to tabs: tabIds[i] is the code for the page titled tabs[i], so both arrays must
     * keep the same length and order.
     */
    public String [] tabIds = {"101", "102", "103", "104"};

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_member_detail;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle("我的会员");
        initTabsAndPages();
    }

    private void initTabsAndPages(){
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            fragments.add(MyMemberDetailFragment.newInstance(tabIds[i]));
        }
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        // With a limit of 3 and four pages, every page is kept while the user switches tabs
        // instead of being torn down.
        mVp.setOffscreenPageLimit(3);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views below must be
        // applied after this call.
        mTl.setupWithViewPager(mVp);

        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = mTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_common);
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tvTabTitle.setText(tabs[i]);
                    tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvTabTitle.setTextColor(getResources().getColor(R.color.color_202020));
                    ivIndicator.setBackgroundResource(R.drawable.tab_indicator_common);
                    // Only the first tab starts with its indicator showing, matching the first
                    // page shown when the screen opens.
                    ViewUtils.setIsVisible(ivIndicator, i == 0);
                }
            }
        }
        // From here on the listener moves the indicator, showing it on the newly selected tab and
        // hiding it on the one left.
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    ViewUtils.setIsVisible(ivIndicator, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                    if (tab.getCustomView() != null) {
                        ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                        ViewUtils.setIsVisible(ivIndicator, false);
                    }
            }
        });
    }
}
