package com.lanvatra.ddzx.ui.mainvideo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMutilStatusMvpFragment;
import com.lanvatra.ddzx.bean.HomeChannelBean;
import com.lanvatra.ddzx.ui.articlelist.ArticleListFragment;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.ScreenUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ddzx.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the video tab: a header with top, search, upload and sign-in buttons over a TabLayout and
 * ViewPager with one ArticleListFragment per channel from the server. initData, and retry after an
 * error, load channels and sign-in visibility through VideoPresenter, whose answers come back
 * through onGetChannel and onGetSignInVisibility; refreshData reloads only the visibility.
 * onGetChannel moves the base screen between the loading, empty and error states and the tab
 * pages, and a listener keeps tab styling in step with the selection.
 */
public class VideoFragment extends BaseMutilStatusMvpFragment<VideoPresenter, VideoModel> implements VideoContract.IView, View.OnClickListener {

    @BindView(R.id.view_status_bar)
    public View mViewStatusBar;

    @BindView(R.id.tv_home_top)
    public TextView mTvTop;

    @BindView(R.id.tv_home_search)
    public TextView mTvSearch;

    @BindView(R.id.tv_home_upload)
    public TextView mTvUpload;

    @BindView(R.id.tv_home_sign_in)
    public TextView mTvSignIn;

    @BindView(R.id.tabLayout)
    public TabLayout mTl;

    @BindView(R.id.viewPager)
    public ViewPager mVp;


    @BindView(R.id.ll_home_content)
    public LinearLayout mLlContent;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    /**
     * Hands mLlContent to the base class as the view it shows in the normal state.
     */
    @Override
    public View getNormalView() {
        return mLlContent;
    }

    /**
     * After the base retry handling, reloads both the channels and the sign-in visibility.
     */
    @Override
    public void retry() {
        super.retry();
        getData();
    }

    /**
     * The status bar spacer is white when DeviceUtils.isSDKVersion23AndAbove returns true and
     * black otherwise, and it is sized to the status bar height so the header sits below it.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        mTvUpload.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvTop.setOnClickListener(this);
        mTvSignIn.setOnClickListener(this);

        mViewStatusBar.setBackgroundColor(ContextCompat.getColor(mActivity, DeviceUtils.isSDKVersion23AndAbove() ? R.color.white : R.color.black));
        ViewUtils.setHeight(mViewStatusBar, ScreenUtils.getStatusBarHeight());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_top:
                ActivityManagers.startTop(mActivity);
                break;
            case R.id.tv_home_search:
                ActivityManagers.startSearch(mActivity);
                break;
            case R.id.tv_home_upload:
                ActivityManagers.startUploadArticle(mActivity, 0);
                break;
            case R.id.tv_home_sign_in:
                ActivityManagers.startSignIn(mActivity);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        getData();
    }

    private void getData() {
        getChannel();

        refreshData();
    }

    /**
     * Re-requests only the sign-in visibility; the channel tabs are left as they are.
     */
    public void refreshData() {
        getSignInVisibility();
    }

    private void getSignInVisibility() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getSignInVisibility();
    }

    @Override
    public void onGetSignInVisibility(boolean isVisible) {
        // Check ViewUtils.setVisibleOrGone for how this flag maps to shown or hidden.
        ViewUtils.setVisibleOrGone(mTvSignIn, isVisible);
    }

    /**
     * showLoading is paired with the hideLoading at the start of onGetChannel; with no presenter,
     * neither is called.
     */
    private void getChannel() {
        if (mPresenter == null) {
            return;
        }
        showLoading();
        mPresenter.getChannel();
    }

    /**
     * Loading ends whatever the outcome; a successful response with a list that ListUtils.notEmpty
     * rejects shows the empty state, and a failed request shows the error state.
     */
    @Override
    public void onGetChannel(boolean isSuccess, List<HomeChannelBean.ListBean> list) {
        hideLoading();

        if (isSuccess) {
            if (ListUtils.notEmpty(list)) {
                initTabsAndPages(list);
            } else {
                showEmpty();
            }
        } else {
            showError();
        }
    }

    /**
     * Builds one ArticleListFragment per channel, passing the fixed value 102 and the channel id,
     * in channel order so that page i matches tab i and list item i.
     */
    private void initTabsAndPages(List<HomeChannelBean.ListBean> list) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (HomeChannelBean.ListBean bean : list) {
            fragmentList.add(ArticleListFragment.newInstance(102, bean.getId()));
        }
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        mVp.setAdapter(adapter);
        // Keeps every page except the current one alive; for example, 4 channels give a limit of
        // 3. With one channel the limit is 0, which ViewPager raises to its default of 1.
        mVp.setOffscreenPageLimit(list.size() - 1);
        mTl.setupWithViewPager(mVp);

        // setupWithViewPager made one tab per page, so index i names channel i; the first tab
        // starts styled as selected because the pager opens on page 0.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = mTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.fragment_home_tab);
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    tv.setText(list.get(i).getChannel_name());
                    setTabStyle(tv, i == 0);
                }
            }
        }
        // Restyles a tab when it becomes selected or unselected, so the bold style follows the
        // current tab.
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    setTabStyle(tv, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    setTabStyle(tv, false);
                }
            }
        });
    }

    /**
     * Selected tabs are bold 20sp in black; the others are normal 18sp in color_4b4b4b.
     */
    private void setTabStyle(TextView tv, boolean isSelected) {
        tv.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 20f : 18f);
        tv.setTextColor(ContextCompat.getColor(mActivity, isSelected ? R.color.black : R.color.color_4b4b4b));
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
