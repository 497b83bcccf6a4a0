/*
 * Hosts the contribution preview as four tabs over a ViewPager. The first three pages are
 * ContributionPreviewPageFragment1 with types 101, 102 and 103, and the fourth is
 * ContributionPreviewPageFragment2 with type 104. Each page gets the member id read from the
 * intent, and initData reads that id before building the pages, so every fragment is created with
 * it. Each tab uses a custom view whose indicator shows only while that tab is selected. The tab
 * strip's background changes when the last tab is selected or left.
 */
package com.lanvatra.ddzx.ui.agencycontributionpreview;

import android.os.Bundle;
import android.view.View;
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

public class ContributionPreviewActivity extends BaseActivity {

    @BindView(R.id.tl_contributon_preview)
    public TabLayout mTl;
    @BindView(R.id.vp_contributon_preview)
    public ViewPager mVp;

    //成员id
    public String mMemberId;

    @Override
    public boolean isStatusBarLightMode() {
        // Asks for a light status bar only when DeviceUtils reports API 23 or above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.contribution_preview_title);
        // Without extras the id stays null, and the pages then show the member label instead of
        // the apprentice label.
        if (getIntent().getExtras() != null) {
            mMemberId = getIntent().getExtras().getString("member_id");
        }
        initTabsAndPages();
    }

    private void initTabsAndPages() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ContributionPreviewPageFragment1.newInstance(101, mMemberId));
        fragments.add(ContributionPreviewPageFragment1.newInstance(102, mMemberId));
        fragments.add(ContributionPreviewPageFragment1.newInstance(103, mMemberId));
        fragments.add(ContributionPreviewPageFragment2.newInstance(104, mMemberId));
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        // A limit of 3 with four pages keeps every page alive whichever one is current. For
        // example, from page 0, pages 1 to 3 all stay attached, so swiping does not destroy a
        // page's views or its fetched counts.
        mVp.setOffscreenPageLimit(3);
        // setupWithViewPager fills the tabs from the adapter, so the custom tab views have to be
        // set after this call.
        mTl.setupWithViewPager(mVp);
        String[] titles = mContext.getResources().getStringArray(R.array.contribution_preview_tabs);
        // Loops over the title array, not the tab count. getTabAt returns null past the last tab,
        // and the null check skips it.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.activity_contributon_preview_tab);
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    tvTabTitle.setText(titles[i]);
                    View ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    // Only the first tab starts with a visible indicator, matching the pager's
                    // initial page 0.
                    ViewUtils.setIsVisible(ivTabIndicator, i == 0);
                }
            }
        }
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                // 选中 Tab
                if (tab.getPosition() == 3) {
                    // Position 3 is the date range page. Selecting it gives the strip a plain
                    // white background.
                    mTl.setBackgroundResource(R.drawable.shape_common_solid_white);
                }
                if (tab.getCustomView() != null) {
                    View ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    ViewUtils.setIsVisible(ivTabIndicator, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                // 未选中 Tab
                if (tab.getPosition() == 3) {
                    // Leaving position 3 restores the background whose drawable name marks
                    // bottom-left and bottom-right corners.
                    mTl.setBackgroundResource(R.drawable.shape_common_solid_white_corners_bl10_br10);
                }
                if (tab.getCustomView() != null) {
                    View ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    ViewUtils.setIsVisible(ivTabIndicator, false);
                }
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_contribution_preview;
    }
}
