/*
 * Hosts three ranking pages, TopPageFragment with types 1, 2 and 3, in a ViewPager tied to a
 * TabLayout whose tabs use a custom layout. Tab titles come from a string array resource. A
 * selection listener restyles a tab when it gains or loses selection, so the selected tab is bold
 * at 17sp with its indicator visible, and the others are normal at 16sp. Closing the screen
 * reports RESULT_OK to the caller.
 */
package com.lanvatra.ddzx.ui.articletop;

import android.graphics.Typeface;
import android.os.Bundle;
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

public class TopActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTl;
    @BindView(R.id.viewPager)
    public ViewPager mVp;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_top;
    }

    @Override
    public boolean isStatusBarLightMode() {
        // A light status bar is asked for only on API 23 and above.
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
        setActionBarTitle(R.string.top_title);
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives RESULT_OK whenever finish
        // runs.
        setResult(RESULT_OK);
        super.finish();
    }

    private void initTabsAndPages() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TopPageFragment.newInstance(1));
        fragments.add(TopPageFragment.newInstance(2));
        fragments.add(TopPageFragment.newInstance(3));

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        // A limit of 2 keeps both other pages alive, so switching among the three tabs does not
        // rebuild them or reload their lists.
        mVp.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per adapter page, which is why tabs are looked up by
        // index below; an array entry with no matching tab is skipped by the null check.
        mTl.setupWithViewPager(mVp);

        String[] arrTabs = mContext.getResources().getStringArray(R.array.top_tabs);
        for (int i = 0; i < arrTabs.length; i++) {
            TabLayout.Tab tabAt = mTl.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.activity_top_tab);
                if (tabAt.getCustomView() != null) {
                    TextView tv = tabAt.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView indicator = tabAt.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tv.setText(arrTabs[i]);
                    // Only the first tab starts selected, matching the pager's initial page 0.
                    setTabStyle(tv, indicator, i == 0);
                }
            }
        }

        // The styles set above are only the starting state; from here on this listener keeps each
        // tab's style in step with the selection.
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView indicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tv, indicator, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView indicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tv, indicator, false);
                }
            }
        });
    }

    /**
     * Either view may be null, so a tab layout missing one of its children still gets the part
     * that exists.
     */
    private void setTabStyle(TextView tv, ImageView indicator, boolean isSelected) {
        if (tv != null) {
            tv.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 17 : 16);
        }
        if (indicator != null) {
            ViewUtils.setIsVisible(indicator, isSelected);
        }
    }
}
