package com.lanvatra.ddzx.ui.articleupload;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.UploadNotesBean;
import com.lanvatra.ddzx.ui.articlefavorite.ArticleFavoriteFragment;
import com.lanvatra.ddzx.ui.articleuploadhistory.UploadHistoryFragment;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ddzx.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传文章
 * <p>
 * Shows the upload notice with the way to the WeChat article search that uploads, above two
 * tabs: the favorite list (0) and the upload history (1). The "current_item" extra picks the
 * tab shown first.
 */
public class UploadArticleActivity extends BaseMvpActivity<UploadArticlePresenter, UploadArticleModel>
        implements UploadArticleContract.IView, View.OnClickListener {

    @BindView(R.id.tv_upload_article_notes)
    public TextView mTvNotes;
    @BindView(R.id.tv_upload_article_upload)
    public TextView mTvUpload;
    @BindView(R.id.tabLayout)
    public TabLayout mTl;
    @BindView(R.id.viewPager)
    public ViewPager mVp;

    /**
     * Tab titles, in page order.
     */
    private static final String[] TAB_TITLES = {"我的收藏", "我的上传"};

    /**
     * Light status bar mode is used only from API 23, the first level with dark status bar icons.
     */
    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_upload_article;
    }

    /**
     * Tabs and pages are built here, before initData selects the requested page on the pager's
     * adapter.
     */
    @Override
    public void initView() {
        super.initView();
        mTvUpload.setOnClickListener(this);
        initTabsAndPages();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle("上传文章");

        if (getIntent().getExtras() != null) {
            // An index past the last page is clamped by the ViewPager.
            mVp.setCurrentItem(getIntent().getExtras().getInt("current_item"));
        }

        getUploadNotes();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_upload_article_upload) {
            // The search page posts event 116 after an upload, which reloads the history tab.
            ActivityManagers.startSearchArticle(mContext);
        }
    }

    /**
     * Pages are added in the same order as TAB_TITLES, since tab i takes title i.
     */
    private void initTabsAndPages() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ArticleFavoriteFragment.newInstance());
        fragments.add(UploadHistoryFragment.newInstance());
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(adapter);
        // Keeps both lists alive, so switching tabs does not reload them.
        mVp.setOffscreenPageLimit(1);
        // Creates the tabs that getTabAt returns, so the custom views are set after it.
        mTl.setupWithViewPager(mVp);

        // The loop follows TAB_TITLES, so a new page needs a new title too; getTabAt gives null
        // past the last tab, which is skipped.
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

    /**
     * 获取上传须知
     */
    private void getUploadNotes() {
        // Without a presenter the notice is never requested and stays hidden.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getUploadNotes();
    }

    /**
     * data is non-null whenever success is true, as the presenter reports a missing body as
     * failure.
     */
    @Override
    public void onGetUploadNotes(boolean success, UploadNotesBean data) {
        // On failure the notice stays hidden; uploading still works without it.
        if (success && StringUtils.notEmpty(data.getArticleUploadNotice())) {
            mTvNotes.setText(data.getArticleUploadNotice());
            mTvNotes.setVisibility(View.VISIBLE);
        }
    }
}
