/*
 * Builds the home tab: a header with shortcut buttons, a banner carousel, and a tab strip over a
 * ViewPager of article lists, one page per channel. After initView wires the clicks and the
 * banner, initData calls getData. getData requests the channels, which drive the loading, empty
 * and error states, and the activity dialog, then runs refreshData for sign-in visibility, banners
 * and the message prompt. The presenter answers through the IView callbacks, which fill the views.
 * EventBus stays registered from onCreate to onDestroy. Banner autoplay follows onStart and
 * onStop.
 */
package com.lanvatra.ddzx.ui.mainhome;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMutilStatusMvpFragment;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.HomeChannelBean;
import com.lanvatra.ddzx.bean.HomeDialogBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.ui.articlelist.ArticleListFragment;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.ScreenUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.banner.BannerImageLoader;
import com.lanvatra.ddzx.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.ddzx.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMutilStatusMvpFragment<HomePresenter, HomeModel> implements HomeContract.IView, View.OnClickListener {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.view_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.ll_home_content)
    public LinearLayout mLlContent;
    @BindView(R.id.tv_home_upload)
    public TextView mTvUpload;
    @BindView(R.id.tv_home_search)
    public TextView mTvSearch;
    @BindView(R.id.tv_home_top)
    public TextView mTvTop;
    @BindView(R.id.tv_home_sign_in)
    public TextView mTvSignIn;
    @BindView(R.id.tabLayout)
    public TabLayout mTl;
    @BindView(R.id.banner_parent)
    public View mBannerParent;
    @BindView(R.id.banner)
    public Banner mBanner;
    @BindView(R.id.viewPager)
    public ViewPager mVp;
    @BindView(R.id.iv_home_get_red_packet)
    public ImageView mIvGetRedPacket;

    /**
     * Holds the current banner items. The image loader and the click handler both index into this
     * list by carousel position, so it must match what the banner shows.
     */
    public List<BannerBean.ListBean> mBannerList = new ArrayList<>();

    /**
     * Registering here and unregistering in onDestroy keeps event delivery for the whole life of
     * the fragment, not only while its view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册 EventBus
        EventBusUtils.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBanner is null before the views are bound, so autoplay is started only once the view
        // exists.
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册 EventBus
        EventBusUtils.unregister(this);
    }

    /**
     * Events are delivered on the main thread. Only type 101 has an effect: it re-requests the
     * message prompt, which decides whether the red-packet icon is shown. Every other type is
     * logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());
        switch (event.getType()) {
            case 101:
                getMsgPrompt();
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
    public View getNormalView() {
        return mLlContent;
    }

    @Override
    public void retry() {
        super.retry();
        getData();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvUpload.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvTop.setOnClickListener(this);
        mTvSignIn.setOnClickListener(this);
        mIvGetRedPacket.setOnClickListener(this);

        // 状态栏
        mViewStatusBar.setBackgroundColor(ContextCompat.getColor(mActivity, DeviceUtils.isSDKVersion23AndAbove() ? R.color.white : R.color.black));
        // The spacer's height is set to the system status bar height so the header starts below
        // it. Its background is white only on API 23 and above, and black otherwise.
        ViewUtils.setHeight(mViewStatusBar, ScreenUtils.getStatusBarHeight());

        // Banner
        initBanner();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The animated red-packet image is loaded once here. Whether it is visible is decided
        // later in onGetMsgPrompt.
        ImageLoader.load(mActivity, R.drawable.gif_home_red_packet, mIvGetRedPacket);
        getData();
    }

    @Override
    public void onClick(View v) {
        // Each header control opens its screen through ActivityManagers. The upload screen
        // receives the fixed argument 0.
        switch (v.getId()) {
            case R.id.tv_home_upload:
                // 上传文章
                ActivityManagers.startUploadArticle(mActivity, 0);
                break;
            case R.id.tv_home_search:
                // 搜索
                ActivityManagers.startSearch(mActivity);
                break;
            case R.id.tv_home_top:
                // 排行
                ActivityManagers.startTop(mActivity);
                break;
            case R.id.tv_home_sign_in:
                // 签到
                ActivityManagers.startSignIn(mActivity);
                break;
            case R.id.iv_home_get_red_packet:
                ActivityManagers.startTaskCenter(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Configures the carousel once. Its images come later from onGetBanner, which passes
     * mBannerList, so the loader receives BannerBean.ListBean objects as the path.
     */
    private void initBanner() {
        //设置Banner样式：不显示指示器
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR)
                //设置图片加载器
                .setImageLoader(new BannerImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Any path that is not a ListBean is ignored, leaving the ImageView
                        // untouched.
                        if (path instanceof BannerBean.ListBean) {
                            ImageLoader.load(context, ((BannerBean.ListBean) path).getPath(), R.drawable.placeholder_banner_home, R.drawable.placeholder_banner_home, imageView);
                        }
                    }
                }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores clicks when the list is empty, when the position is beyond its size, or
                // when the entry at that position is null.
                if (!ListUtils.notEmpty(mBannerList) || mBannerList.size() <= position || mBannerList.get(position) == null) {
                    return;
                }
                BannerBean.ListBean listBean = mBannerList.get(position);
                int actionCode = listBean.getAction_code();
                String url = listBean.getUrl();
                // Action 1001 opens a web page with type 1003 when the URL is non-empty. Action
                // 1002 treats the URL as a tab code. Action 1003 switches the host activity to the
                // team fragment. Any other code does nothing.
                switch (actionCode) {
                    case 1001:
                        if (StringUtils.notEmpty(url)) {
                            ActivityManagers.startCommonWeb(mActivity, 1003, url);
                        }
                        break;
                    case 1002:
                        if (StringUtils.notEmpty(url) && getActivity() != null) {
                            if (getActivity() instanceof MainActivity) {
                                MainActivity mainAct = (MainActivity) getActivity();
                                // For example, URL "1002" maps to position 1 and shows the team
                                // fragment, and "1003" maps to 2 and shows the mine fragment.
                                // "1001" gives 0, and any other value gives -1, and both match no
                                // branch, so nothing happens.
                                int tabPosition = -1;
                                switch (url) {
                                    case "1001":
                                        tabPosition = 0;
                                        break;
                                    case "1002":
                                        tabPosition = 1;
                                        break;
                                    case "1003":
                                        tabPosition = 2;
                                        break;
                                    default:
                                        break;
                                }
                                switch (tabPosition) {
                                    case 1:
                                        // 组局
                                        mainAct.showTeamFragment();
                                        break;
                                    case 2:
                                        mainAct.showMineFragment();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        break;
                    case 1003:
                        // 跳转到组局
                        if (getActivity() != null && getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).showTeamFragment();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Order of requests: channels first, because only that request shows the loading state; then
     * the dialog; then the refreshable items.
     */
    private void getData() {
        getChannel();
        getDialogData();
        refreshData();
    }

    /**
     * Public so the three lighter requests can be repeated without rebuilding the channel tabs or
     * showing the dialog again.
     */
    public void refreshData() {
        getSignInVisibility();
        getBanner();
        getMsgPrompt();
    }

    // 请求签到按钮显示/隐藏
    private void getSignInVisibility() {
        // Every request helper returns silently when the presenter is missing, so no callback and
        // no view change follow.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getSignInVisibility();
    }

    // 签到按钮显示/隐藏
    @Override
    public void onGetSignInVisibility(boolean isVisible) {
        ViewUtils.setVisibleOrGone(mTvSignIn, isVisible);
    }

    // 请求频道列表
    private void getChannel() {
        if (mPresenter == null) {
            return;
        }
        // Only the channel request toggles the loading state. onGetChannel hides it before
        // branching.
        showLoading();
        mPresenter.getChannel();
    }

    // 处理返回的频道列表
    @Override
    public void onGetChannel(boolean isSuccess, List<HomeChannelBean.ListBean> channelBeans) {
        hideLoading();
        if (isSuccess) {
            if (ListUtils.notEmpty(channelBeans)) {
                initTabsAndPages(channelBeans);
            } else {
                showEmpty();
            }
        } else {
            showError();
        }
    }

    // 初始化 TabLayout 与 ViewPager
    private void initTabsAndPages(List<HomeChannelBean.ListBean> channelBeans) {
        // Creates one ArticleListFragment per channel in list order, using the fixed value 101 and
        // the channel id. The tab at index i therefore matches page i.
        List<Fragment> pages = new ArrayList<>();
        for (HomeChannelBean.ListBean channelBean : channelBeans) {
            pages.add(ArticleListFragment.newInstance(101, channelBean.getId()));
        }
        // The offscreen limit set next is the channel count minus one. With five channels it is 4,
        // so all five pages stay alive while the user switches tabs.
        mVp.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(), pages));
        //设置缓存数量
        mVp.setOffscreenPageLimit(channelBeans.size() - 1);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) is expected to be
        // non-null for each channel index below.
        mTl.setupWithViewPager(mVp);

        // Each tab gets a custom title view. Only index 0 starts in the selected style, matching
        // the ViewPager's initial page.
        for (int i = 0; i < channelBeans.size(); i++) {
            TabLayout.Tab tabView = mTl.getTabAt(i);
            if (tabView != null) {
                tabView.setCustomView(R.layout.fragment_home_tab);
                if (tabView.getCustomView() != null) {
                    TextView tvTitle = tabView.getCustomView().findViewById(R.id.tv_tab_title);
                    tvTitle.setText(channelBeans.get(i).getChannel_name());
                    setTabStyle(tvTitle, i == 0);
                }
            }
        }

        // Restyles titles as the selection changes, so the selected tab is bold, 20sp and black,
        // and all other tabs are normal, 18sp and grey.
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    setTabStyle(tvTitle, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    setTabStyle(tvTitle, false);
                }
            }
        });
    }

    private void setTabStyle(TextView textView, boolean isSelected) {
        textView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 20 : 18);
        textView.setTextColor(ContextCompat.getColor(mActivity, isSelected ? R.color.black : R.color.color_4b4b4b));
    }

    // 请求轮播图
    private void getBanner() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getBanner();
    }

    // 处理返回的轮播图
    @Override
    public void onGetBanner(List<BannerBean.ListBean> bannerBeans) {
        // Clears the list first so stale items never remain. A null or empty result hides the
        // banner area and pushes the empty list into the banner. Otherwise the new items are shown
        // and the carousel restarts.
        mBannerList.clear();
        if (ListUtils.notEmpty(bannerBeans)) {
            mBannerList.addAll(bannerBeans);
        }
        if (ListUtils.notEmpty(mBannerList)) {
            mBannerParent.setVisibility(View.VISIBLE);
            // 开始设置数据
            mBanner.setImages(mBannerList).start();
        } else {
            mBannerParent.setVisibility(View.GONE);
            // 数据为空，清除数据
            mBanner.update(mBannerList);
        }
    }

    // 请求活动对话框信息
    private void getDialogData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getDialogData();
    }

    // 处理返回的活动对话框信息
    @Override
    public void onGetDialogData(HomeDialogBean data) {
        // The dialog appears only when the poster path is non-empty. Showing it through the child
        // FragmentManager can throw, for example after the state has been saved, and such an
        // exception is only printed.
        if (StringUtils.notEmpty(data.getPath())) {
            try {
                HomeActivityDialogFragment.actionShow(getChildFragmentManager(), data.getPath(), new HomeActivityDialogFragment.OnClickListener() {
                    @Override
                    public void onClick() {
                        // A poster tap opens a web page of type 1002, and only when the dialog
                        // data has a non-empty URL.
                        if (StringUtils.notEmpty(data.getUrl())) {
                            ActivityManagers.startCommonWeb(mActivity, 1002, data.getUrl());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 请求消息提示
    private void getMsgPrompt() {
        // Reached from refreshData and from EventBus events of type 101.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getMsgPrompt();
    }

    // 处理返回的消息提示
    @Override
    public void onGetMsgPrompt(MineMessagePromptBean messagePromptBean) {
        // 红包
        ViewUtils.setVisibleOrGone(mIvGetRedPacket, messagePromptBean.getTask() == 1);
    }

}
