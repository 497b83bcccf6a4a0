package com.lanvatra.ddzx.ui.mymsg;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseActivity;
import com.lanvatra.ddzx.ui.mymsgnotice.NoticeFragment;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ddzx.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 * <p>
 * Two notice lists in tabs; the "current_item" extra picks the tab shown first (0 messages,
 * 1 notices), as the mine page and the push notifications ask.
 */
public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout mTl;
    @BindView(R.id.viewPager)
    public ViewPager mVp;

    /**
     * Tab titles, in page order.
     */
    private static final String[] TAB_TITLES = {"消息", "公告"};

    /**
     * The push_model each page sends to the message list request, in page order.
     */
    private static final int[] PUSH_MODELS = {1, 2};

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_message;
    }

    /**
     * Tabs and pages must exist before initData selects the requested page.
     */
    @Override
    public void initView() {
        super.initView();
        initTabsAndPages();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle("我的消息");

        if (getIntent().getExtras() != null) {
            // An index past the last page is clamped by the ViewPager.
            mVp.setCurrentItem(getIntent().getExtras().getInt("current_item"));
        }
    }

    /**
     * Pages come from PUSH_MODELS and titles from TAB_TITLES; both arrays need the same length and
     * order.
     */
    private void initTabsAndPages() {
        List<Fragment> fragments = new ArrayList<>();
        // Page 0 lists push_model 1 and page 1 lists push_model 2.
        for (int pushModel : PUSH_MODELS) {
            fragments.add(NoticeFragment.newInstance(pushModel));
        }
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        // Keeps both lists alive, so switching tabs does not reload them.
        mVp.setOffscreenPageLimit(1);
        // Creates the tabs that getTabAt returns, so the custom views are set after it.
        mTl.setupWithViewPager(mVp);

        // getTabAt gives null for an index past the last tab, which is skipped.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            TabLayout.Tab tab = mTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_common);
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tvTitle.setText(TAB_TITLES[i]);
                    ivIndicator.setBackgroundResource(R.drawable.tab_indicator_common);
                    // The listener below reacts only to later changes, so the first state is set
                    // here; initData then moves to the requested tab.
                    setTabStyle(tvTitle, ivIndicator, i == 0);
                }
            }
        }

        // Only later selection changes restyle tabs; both callbacks share setTabStyle.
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
     * Selected tabs take the primary color and show the indicator; a null view is left unchanged.
     */
    private void setTabStyle(TextView tvTitle, ImageView ivIndicator, boolean isSelected) {
        if (tvTitle != null) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.colorPrimary : R.color.color_4b4b4b));
        }
        if (ivIndicator != null) {
            ViewUtils.setIsVisible(ivIndicator, isSelected);
        }
    }
}
