/*
 * Shows the agency team page: a header with team statistics, a banner, invite buttons and four
 * contribution tabs, above a paged list of member contributions. It is built only when
 * LoginUtils.isAgency() is true. initView wires pull-to-refresh and load-more and builds the list
 * with its header, and initData then asks the presenter for statistics, banners and page 1 of the
 * "today" tab. Replies arrive through the on* callbacks. onGetContributionList reads the mode
 * flags that getContribution stored. Invites run invite → onInvite → getWxAppId → onGetWxAppId →
 * shareWebpageToWx, with mInviteType and mInviteBean carried between the steps.
 */
package com.lanvatra.ddzx.ui.mainteamagency;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.bean.TeamAgencyStatisticsBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.dialog.ThirdAppDialogFragment;
import com.lanvatra.ddzx.ui.invite.InviteDialogFragment2;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ClipboardUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.ScreenUtils;
import com.lanvatra.ddzx.util.SizeUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.banner.BannerImageLoader;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.lanvatra.ddzx.wx.ThirdAppUtils;
import com.lanvatra.ddzx.wx.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 团队页 - 代理时显示
 */
public class TeamAgencyFragment extends BaseMvpFragment<TeamAgencyPresenter, TeamAgencyModel> implements TeamAgencyContract.IView,
                                                                                                      View.OnClickListener {
  /**
   * Plain factory; the fragment takes no arguments, and the page state is built entirely in
   * initView and initData.
   */
  public static TeamAgencyFragment newInstance() {
    return new TeamAgencyFragment();
  }
  
  /**
   * Filled by TeamAgencyFragment_ViewBinding. It drives both the refresh animation and load-more,
   * and its finish* calls must match each request started in getContribution.
   */
  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout mSrl;
  @BindView(R.id.recyclerView)
  public RecyclerView mRv;
  
  /**
   * The adapter wraps mContributionList itself, so rows change only by mutating that list and then
   * notifying the adapter.
   */
  public TeamAgencyAdapter mAdapter;
  /**
   * Filled by onGetBanner and indexed by the banner click handler, so a click position maps to the
   * same item that was displayed.
   */
  public List<BannerBean.ListBean> mBannerList = new ArrayList<>();
  /**
   * The backing list of mAdapter: cleared and refilled on refresh or tab switch, and appended to
   * on load-more.
   */
  public List<TeamAgencyListBean.ListBean> mContributionList = new ArrayList<>();
  /**
   * Stored by onInvite and read later in shareWebpageToWx, after the separate WeChat app-id
   * request returns.
   */
  public InviteBean mInviteBean;
  
  /**
   * The header views are assigned in initHeaderView and stay null for non-agency users, because
   * the header is never inflated for them.
   */
  public TextView mTvTotalContributionTimes;       // 总贡献次数
  public TextView mTvTodayNewMemberNumber;         // 今日新增会员数
  public TextView mTvTodayActiveNumber;            // 今日活跃会员数
  public TextView mTvMyMemberNumber;               // 我的会员数
  
  public View mBannerParent;
  public Banner mBanner;
  
  public TextView mTvTabToday;                     // 今日Tab
  public TextView mTvTabYesterday;                 // 昨日Tab
  public TextView mTvTab7Days;                     // 近7天Tab
  public TextView mTvTabTotal;                     // 累计Tab
  public LinearLayout mLlTabInfo;
  public TextView mTvTabInfoMemberNumbers;         // Tab对应的贡献信息内会员数量
  public TextView mTvTabInfoContributionTimes;     // Tab对应的贡献信息内贡献次数
  
  // 101 - 今日，102 - 昨日，103 - 近7天，104 - 累计
  public int mContributionType = 101;
  
  /**
   * Set by getContribution and read by onGetContributionList to decide whether to close the
   * loading dialog or the refresh animation.
   */
  public boolean mIsShowLoadingDialog;             // 是否显示loading dialog
  
  @Override
  public int getLayoutResID() {
    return R.layout.fragment_team_agency;
  }
  
  @Override
  public boolean isLazyFragment() {
    return false;
  }
  
  /**
   * Refresh and load-more are wired and the list is built only for agency users; otherwise the
   * list has no adapter and the header fields stay null.
   */
  @Override
  public void initView(View view) {
    super.initView(view);
    LogUtils.d("团队代理initView = " + LoginUtils.isAgency());
    if (LoginUtils.isAgency()) {
      mSrl.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public void onRefresh(@NotNull RefreshLayout refreshLayout) {
          getStatistics();
          getBanner();
          // A pull-to-refresh reloads statistics and banners and resets the current tab to page 1,
          // using the refresh animation rather than the dialog.
          getContribution(false, true, false);
        }
      });
      
      mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
          // Load-more asks for the next page of the currently selected tab.
          getContribution(false, false, true);
        }
      });
      
      initRecyclerView();
    }
  }
  
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    LogUtils.d("团队代理initData = " + LoginUtils.isAgency());
    // setTabSelected uses the header tab views created by initRecyclerView, so this branch
    // requires initView to have run with the same agency result.
    if (LoginUtils.isAgency()) {
      // 获取统计数据（贡献总次数、今日新增会员数、今日会员活跃数、我的会员数）
      getStatistics();
      
      // 获取banner数据
      getBanner();
      
      // 获取贡献次数相关数据
      setTabSelected(101);
    }
  }
  
  @Override
  public void onClick(View view) {
    // Every header control routes here. A number and its label share one destination, invite codes
    // are 3 for friends, 2 for moments and 4 for the link, and the tabs map to types 101–104.
    switch (view.getId()) {
      case R.id.tv_team_agency_contribution_total_times:
      case R.id.tv_team_agency_contribution_total:
        // 总贡献次数的文字
        ActivityManagers.startContributionPreview(mActivity, null);
        break;
      case R.id.tv_team_agency_today_new_member_number:
      case R.id.tv_team_agency_today_new_member:
        // 今日新增会员的人数和文字
        ActivityManagers.startMyMemberDetail(mActivity);
        break;
      case R.id.tv_team_agency_today_active_number:
      case R.id.tv_team_agency_today_active:
        // 今日活跃会员的人数和文字
        ActivityManagers.startMyMemberDetail(mActivity);
        break;
      case R.id.tv_team_agency_my_member_number:
      case R.id.tv_team_agency_my_member:
        // 我的会员的人数和文字
        ActivityManagers.startMyMemberDetail(mActivity);
        break;
      case R.id.tv_invite_wx_friends:
        invite(3);
        break;
      case R.id.tv_invite_wx_moments:
        invite(2);
        break;
      case R.id.tv_invite_qrcode:
        // The QR-code invite opens its own screen and does not go through the presenter's invite
        // request.
        ActivityManagers.startShowImageInvite(mActivity);
        break;
      case R.id.tv_invite_link:
        invite(4);
        break;
      case R.id.tv_team_agency_tab_contribution_today:
        setTabSelected(101);
        break;
      case R.id.tv_team_agency_tab_contribution_yesterday:
        setTabSelected(102);
        break;
      case R.id.tv_team_agency_tab_contribution_7days:
        setTabSelected(103);
        break;
      case R.id.tv_team_agency_tab_contribution_total:
        setTabSelected(104);
        break;
      case R.id.tv_team_agency_search_member:
        ActivityManagers.startAgencySearchMember(mActivity);
        break;
    }
  }
  
  /**
   * 初始化列表
   */
  private void initRecyclerView() {
    // Builds the list: a layout manager, an adapter over mContributionList, the header holding
    // every other control, and an empty view.
    WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
    mRv.setLayoutManager(layoutManager);
    
    mAdapter = new TeamAgencyAdapter(mContributionList);
    View headerView = getLayoutInflater().inflate(R.layout.header_team_agency, mRv, false);
    initHeaderView(headerView);
    // As an adapter header, the header scrolls with the rows and counts toward adapter positions;
    // onGetContributionList offsets its insert range by getHeaderLayoutCount for this reason.
    mAdapter.addHeaderView(headerView);
    
    // 空布局
    View emptyView = getLayoutInflater().inflate(R.layout.empty_view_team, mRv, false);
    mAdapter.setEmptyView(emptyView);
    // Keeps the header visible while the empty view is shown, so tabs and invites remain usable
    // when the list is empty.
    mAdapter.setHeaderAndEmpty(true);
    
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly as an index into mContributionList; the size check ignores
        // clicks beyond it. The current mContributionType is passed so the detail screen matches
        // the selected tab.
        if (ListUtils.notEmpty(mContributionList) && mContributionList.size() > position) {
          ActivityManagers.startMemberDetail(mActivity, mContributionList.get(position).getMemberId(), mContributionType);
        }
      }
    });
    mRv.setAdapter(mAdapter);
  }
  
  /**
   * 初始化头布局
   */
  private void initHeaderView(View headerView) {
    // Looks up every header view, registers this fragment as the click listener for each, sizes
    // the top area and sets up the banner. mTv* fields keep only the views updated later.
    ImageView ivContributionBg = headerView.findViewById(R.id.iv_team_contribution_bg);
    View statusBarView = headerView.findViewById(R.id.view_status_bar);
    mTvTotalContributionTimes = headerView.findViewById(R.id.tv_team_agency_contribution_total_times);
    TextView tvTotalContribution = headerView.findViewById(R.id.tv_team_agency_contribution_total);
    mTvTodayNewMemberNumber = headerView.findViewById(R.id.tv_team_agency_today_new_member_number);
    TextView tvTodayNewMember = headerView.findViewById(R.id.tv_team_agency_today_new_member);
    mTvTodayActiveNumber = headerView.findViewById(R.id.tv_team_agency_today_active_number);
    TextView tvTodayActive = headerView.findViewById(R.id.tv_team_agency_today_active);
    mTvMyMemberNumber = headerView.findViewById(R.id.tv_team_agency_my_member_number);
    TextView tvMyMember = headerView.findViewById(R.id.tv_team_agency_my_member);
    TextView tvInviteWxFriends = headerView.findViewById(R.id.tv_invite_wx_friends);
    TextView tvInviteQrcode = headerView.findViewById(R.id.tv_invite_qrcode);
    TextView tvInviteWxMoments = headerView.findViewById(R.id.tv_invite_wx_moments);
    TextView tvInviteLink = headerView.findViewById(R.id.tv_invite_link);
    mBannerParent = headerView.findViewById(R.id.banner_parent);
    mBanner = headerView.findViewById(R.id.banner);
    
    mTvTabToday = headerView.findViewById(R.id.tv_team_agency_tab_contribution_today);
    mTvTabYesterday = headerView.findViewById(R.id.tv_team_agency_tab_contribution_yesterday);
    mTvTab7Days = headerView.findViewById(R.id.tv_team_agency_tab_contribution_7days);
    mTvTabTotal = headerView.findViewById(R.id.tv_team_agency_tab_contribution_total);
    mLlTabInfo = headerView.findViewById(R.id.ll_team_agency_tab_info);
    mTvTabInfoMemberNumbers = headerView.findViewById(R.id.tv_team_agency_tab_info_member_numbers);
    mTvTabInfoContributionTimes = headerView.findViewById(R.id.tv_team_agency_member_contribution_times);
    TextView tvSearchMember = headerView.findViewById(R.id.tv_team_agency_search_member);
    
    mTvTotalContributionTimes.setOnClickListener(this);
    tvTotalContribution.setOnClickListener(this);
    mTvTodayNewMemberNumber.setOnClickListener(this);
    tvTodayNewMember.setOnClickListener(this);
    mTvTodayActiveNumber.setOnClickListener(this);
    tvTodayActive.setOnClickListener(this);
    mTvMyMemberNumber.setOnClickListener(this);
    tvMyMember.setOnClickListener(this);
    tvInviteWxFriends.setOnClickListener(this);
    tvInviteWxMoments.setOnClickListener(this);
    tvInviteQrcode.setOnClickListener(this);
    tvInviteLink.setOnClickListener(this);
    mTvTabToday.setOnClickListener(this);
    mTvTabYesterday.setOnClickListener(this);
    mTvTab7Days.setOnClickListener(this);
    mTvTabTotal.setOnClickListener(this);
    tvSearchMember.setOnClickListener(this);
    
    // 使顶部背景图layout的高度 = 状态栏高度 + dp2px(255)
    ViewUtils.setHeight(statusBarView, ScreenUtils.getStatusBarHeight());
    // Example: with a status bar of 72 px and dp2px(255) = 765 px at density 3, the background
    // becomes 837 px tall, so it extends behind the status bar.
    ViewUtils.setHeight(ivContributionBg, ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(255));
    
    // 初始化banner
    initBanner();
  }
  
  /**
   * 初始化Banner
   */
  private void initBanner() {
    mBanner.setIndicatorGravity(BannerConfig.CENTER)
           .setImageLoader(new BannerImageLoader() {
             @Override
             public void displayImage(Context context, Object path, ImageView imageView) {
               // Only BannerBean.ListBean items are drawn, since onGetBanner passes those objects
               // as images; any other path leaves the ImageView untouched.
               if (path instanceof BannerBean.ListBean) {
                 ImageLoader.load(context, ((BannerBean.ListBean) path).getPath(),
                                  R.drawable.placeholder_banner_mine, R.drawable.placeholder_banner_mine, imageView);
               }
             }
           })
           .setOnBannerListener(new OnBannerListener() {
             @Override
             public void OnBannerClick(int position) {
               // Guards against a position past the current list or a null item, since the list
               // can be replaced between display and click.
               if (ListUtils.notEmpty(mBannerList) && mBannerList.size() > position && mBannerList.get(position) != null) {
                 BannerBean.ListBean item = mBannerList.get(position);
                 int actionCode = item.getAction_code();
                 String url = item.getUrl();
                 
                 // action_code 1001 opens url as a web page, 1002 switches the main tab named by
                 // url, and 1003 shows the invite dialog; any other code does nothing.
                 switch (actionCode) {
                   case 1001:
                     // 网页
                     if (StringUtils.notEmpty(url)) {
                       ActivityManagers.startCommonWeb(mActivity, 1003, url);
                     }
                     break;
                   case 1002:
                     // 切换主页Tab
                     if (StringUtils.notEmpty(url) && getActivity() != null && getActivity() instanceof MainActivity) {
                       MainActivity mainActivity = (MainActivity) getActivity();
                       switch (url) {
                         case "1001":
                           mainActivity.showHomeFragment();
                           break;
                         case "1002":
                           // do nothing
                           break;
                         case "1003":
                           mainActivity.showMineFragment();
                           break;
                       }
                     }
                     break;
                   case 1003:
                     // 邀请
                     showInviteDialog();
                     break;
                 }
               }
             }
           });
  }
  
  /**
   * 设置Tab状态
   *
   * @param contributionType 贡献类型
   */
  private void setTabSelected(int contributionType) {
    // The stored type is used by every later getContribution call and by item clicks. Each tab is
    // styled selected or normal, and the info box uses its first, last or middle background to
    // line up under the chosen tab.
    mContributionType = contributionType;
    mTvTabToday.setBackgroundResource(contributionType == 101 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
    mTvTabToday.setTextColor(ContextCompat.getColor(mActivity, contributionType == 101 ? R.color.colorPrimary : R.color.color_202020));
    mTvTabYesterday.setBackgroundResource(contributionType == 102 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
    mTvTabYesterday.setTextColor(ContextCompat.getColor(mActivity, contributionType == 102 ? R.color.colorPrimary : R.color.color_202020));
    mTvTab7Days.setBackgroundResource(contributionType == 103 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
    mTvTab7Days.setTextColor(ContextCompat.getColor(mActivity, contributionType == 103 ? R.color.colorPrimary : R.color.color_202020));
    mTvTabTotal.setBackgroundResource(contributionType == 104 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
    mTvTabTotal.setTextColor(ContextCompat.getColor(mActivity, contributionType == 104 ? R.color.colorPrimary : R.color.color_202020));
    
    if (contributionType == 101) {
      mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_first);
    } else if (contributionType == 104) {
      mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_last);
    } else {
      mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_middle);
    }
    
    // The tab's reload replaces a pending refresh or load-more, whose reply is dropped, so they end
    // here.
    mSrl.finishRefresh(false);
    mSrl.finishLoadMore(false);
    // A pending load-more had disabled refresh, and its dropped reply will not re-enable it, so
    // refresh is switched back on here.
    mSrl.setEnableRefresh(true);
    // 显示loading dialog，获取列表
    getContribution(true, false, false);
    // Clears a "no more data" state left by the previous tab, so load-more works again on the new
    // one.
    mSrl.resetNoMoreData();
  }
  
  /**
   * 获取统计数据（贡献总次数、今日新增会员数、今日会员活跃数、我的会员数）
   */
  private void getStatistics() {
    // Without a presenter the request is skipped and the header keeps its current numbers.
    if (mPresenter == null) return;
    mPresenter.getStatistics();
  }
  
  /**
   * Each empty value is shown as R.string.zero. The bean is used without a null check, so the
   * presenter must pass a non-null bean.
   */
  @Override
  public void onGetStatistics(TeamAgencyStatisticsBean bean) {
    // 贡献总次数
    mTvTotalContributionTimes.setText(StringUtils.notEmpty(bean.getContributeTotal()) ? bean.getContributeTotal() : getString(R.string.zero));
    // 今日新增会员数
    mTvTodayNewMemberNumber.setText(StringUtils.notEmpty(bean.getTodayMemberTotal()) ? bean.getTodayMemberTotal() : getString(R.string.zero));
    // 今日活跃会员数
    mTvTodayActiveNumber.setText(StringUtils.notEmpty(bean.getTodayActiveMemberTotal()) ? bean.getTodayActiveMemberTotal() : getString(R.string.zero));
    // 我的会员数
    mTvMyMemberNumber.setText(StringUtils.notEmpty(bean.getMemberTotal()) ? bean.getMemberTotal() : getString(R.string.zero));
  }
  
  /**
   * 获取banner数据
   */
  private void getBanner() {
    if (mPresenter == null) return;
    mPresenter.getBanner();
  }
  
  @Override
  public void onGetBanner(List<BannerBean.ListBean> bannerList) {
    // The list is copied into mBannerList rather than kept by reference, so the click handler
    // indexes exactly what was displayed.
    mBannerList.clear();
    if (ListUtils.notEmpty(bannerList)) mBannerList.addAll(bannerList);
    if (ListUtils.notEmpty(mBannerList)) {
      mBannerParent.setVisibility(View.VISIBLE);
      // The ListBean objects themselves are given as images; the loader in initBanner unwraps
      // their paths.
      mBanner.setImages(mBannerList).start();
    } else {
      mBannerParent.setVisibility(View.GONE);
      // With no banners the parent is hidden, and the banner is still updated with the empty list
      // so it drops the old images.
      mBanner.update(mBannerList);
    }
  }
  
  /**
   * Set by getContribution; onGetContributionList uses it to choose between appending rows and
   * replacing them.
   */
  public boolean mIsLoadMore;                      // 是否加载更多
  
  /**
   * 获取贡献列表
   *
   * @param isShowLoadingDialog 是否显示loading dialog，在切换Tab时显示，其它情况显示刷新球
   * @param isRefresh           是否下拉刷新，是 - 重置为第一页
   * @param isLoadMore          是否加载更多
   */
  private void getContribution(boolean isShowLoadingDialog, boolean isRefresh, boolean isLoadMore) {
    // These flags record which kind of request is pending. onGetContributionList reads them to
    // decide between append and replace, and between the dialog and the refresh animation. A later
    // call overwrites them, so only the latest request's mode is remembered; the presenter drops
    // the reply to an earlier request.
    mIsShowLoadingDialog = isShowLoadingDialog;
    mIsLoadMore = isLoadMore;
    // Without a presenter no request is sent, so the animation the caller started is ended here;
    // otherwise it would keep spinning.
    if (mPresenter == null) {
      if (isRefresh) mSrl.finishRefresh(false);
      if (isLoadMore) mSrl.finishLoadMore(false);
      return;
    }
    // Page trace: a tab switch or refresh sets page 1; a load-more from page 2 requests page 3,
    // and a failed reply decrements it back to 2 so a retry asks for page 3 again.
    if (isShowLoadingDialog) {
      // 切换Tab时重置page，并显示loading dialog
      mPage = 1;
      showLoadingDialog();
    }
    if (isRefresh) mPage = 1;
    if (isLoadMore) {
      mPage++;
      // Refresh stays disabled while a load-more is pending; onGetContributionList re-enables it
      // on both success and failure.
      mSrl.setEnableRefresh(false);
    }
    // The presenter receives the page, the page size mPerPage and the tab type, and answers
    // through onGetContribution and onGetContributionList.
    mPresenter.getContribution(mPage, mPerPage, mContributionType);
  }
  
  /**
   * Fills the info box under the tabs with the member count and contribution count for the
   * selected tab; empty values show as R.string.zero.
   */
  @Override
  public void onGetContribution(TeamAgencyListBean bean) {
    // 新增x人
    mTvTabInfoMemberNumbers.setText(getString(R.string.team_agency_placeholder_tab_info_member_numbers,
                                              StringUtils.notEmpty(bean.getMemberTotal()) ? bean.getMemberTotal() : getString(R.string.zero)));
    // xx次
    mTvTabInfoContributionTimes.setText(getString(R.string.placeholder_times, StringUtils.notEmpty(bean.getEfferUv()) ? bean.getEfferUv() : getString(R.string.zero)));
  }
  
  @Override
  public void onGetContributionList(boolean isSuccess, List<TeamAgencyListBean.ListBean> list) {
    // The branch is chosen by the flags of the latest getContribution call, not by anything in the
    // reply.
    if (isSuccess) {
      if (mIsLoadMore) {
        // 上拉加载更多
        if (ListUtils.notEmpty(list)) {
          mSrl.finishLoadMore(true);
          // 先缓存一下HeaderView的数量
          int headerViewCount = mAdapter.getHeaderLayoutCount();
          // positionStart
          int positionStart = headerViewCount + mContributionList.size();
          // itemCount
          int itemCount = list.size();
          // 添加到适配器数据源
          mContributionList.addAll(list);
          // 更新适配器
          mAdapter.notifyItemRangeInserted(positionStart, itemCount);
        } else {
          // An empty page ends load-more with the no-more-data state, which stays until
          // setTabSelected resets it.
          mSrl.finishLoadMoreWithNoMoreData();
        }
  
        mSrl.setEnableRefresh(true);
      } else {
        // 刷新
        // 刷新动画
        if (mIsShowLoadingDialog) {
          hideLoadingDialog();
        } else {
          mSrl.finishRefresh(true);
        }
        // 下拉刷新 || 切换Tab
        mContributionList.clear();
        if (ListUtils.notEmpty(list)) mContributionList.addAll(list);
  
        mAdapter.notifyDataSetChanged();
      }
    } else {
      if (mIsLoadMore) {
        // 上拉加载更多
        mSrl.finishLoadMore(false);
        // Undoes the increment made in getContribution, so the next load-more requests the same
        // page again.
        mPage--;
  
        mSrl.setEnableRefresh(true);
      } else {
        // 刷新
        // 下拉刷新 || 切换Tab
        if (mIsShowLoadingDialog) {
          // On a failed refresh or tab switch the old rows are kept; only the dialog or the
          // animation is closed.
          hideLoadingDialog();
        } else {
          mSrl.finishRefresh(false);
        }
      }
    }
  }
  
  /**
   * 显示邀请对话框
   */
  private void showInviteDialog() {
    // Shown in the child fragment manager, so the dialog is tied to this fragment.
    InviteDialogFragment2.actionShow(getChildFragmentManager());
  }
  
  
  /**
   * Remembered across the asynchronous replies: onInvite uses it to choose the share path, and
   * shareWebpageToWx uses it to choose the WeChat scene.
   */
  public int mInviteType;
  private void invite(int type) {
    if (mPresenter == null) {
      return;
    }
    mInviteType = type;
    // This dialog is closed by onInvite for a link invite or a failure, and by onGetWxAppId for
    // the two WeChat invites.
    showLoadingDialog();
    mPresenter.invite(type);
  }
  
  @Override
  public void onInvite(boolean success, InviteBean bean) {
    if (success) {
      mInviteBean = bean;
      String inviteContentLink = mInviteBean.getInviteContentLink();
      // Both WeChat types first need the app id, which is fetched separately; the link type (4)
      // finishes here.
      switch (mInviteType) {
        case 3:
          // 微信好友邀请
          // 获取微信的AppId后分享
          getWxAppId();
          break;
        case 2:
          // 微信朋友圈邀请
          // 获取微信的AppId后分享
          getWxAppId();
          break;
        case 4:
          // 链接邀请
          hideLoadingDialog();
          // The confirmation dialog appears only when the copy succeeds; its positive button opens
          // WeChat.
          if (ClipboardUtils.copyTextToClipboard(mActivity, inviteContentLink)) {
            CommonDialogFragment.actionShow(getChildFragmentManager(), "永久链接复制成功，发送给好友，在浏览器打开即可", null,
                                            "取消", "去微信",
                                            new CommonDialogFragment.OnPositiveClickListener() {
                                              @Override
                                              public void onClick() {
                                                ActivityManagers.startWeChat(mActivity);
                                              }
                                            });
          }
          break;
      }
    } else {
      hideLoadingDialog();
    }
  }
  
  /**
   * 获取微信的AppId，用于分享
   */
  private void getWxAppId() {
    if (mPresenter == null) {
      return;
    }
    mPresenter.getWxAppId();
  }
  
  @Override
  public void onGetWxAppId(boolean success, WXAppIdBean bean) {
    // The dialog opened in invite closes here whatever the outcome; sharing happens only on
    // success.
    hideLoadingDialog();
    if (success) {
      shareWebpageToWx(bean);
    }
  }
  
  private void shareWebpageToWx(WXAppIdBean bean) {
    // When ThirdAppUtils asks for the pre-share dialog, only that dialog is shown, using the texts
    // from the app-id bean, and nothing is shared from here.
    if (ThirdAppUtils.isShowThirdAppDialogBeforeShare2Moments(mActivity, bean)) {
      // 满足分享至朋友圈之前弹窗条件
      ThirdAppDialogFragment.actionShow(getChildFragmentManager(),
                                        bean.getTitle(), bean.getSubtitle(),
                                        bean.getPrecautions_title(), bean.getPrecautions_content(),
                                        bean.getCircle());
    } else {
      // 不满足分享至朋友圈之前弹窗条件
      if (mInviteBean != null) {
        String url = mInviteBean.getUrl();
        String title = mInviteBean.getTitle();
        String description = mInviteBean.getDescribe();
        String shareImg = mInviteBean.getShare_img();
  
        // 1 - 朋友圈，0 - 好友
        int scene = SendMessageToWX.Req.WXSceneSession;
        // Only invite type 2 posts to moments; type 3 keeps the friend-chat scene.
        if (mInviteType == 2) {
          scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The WeChat helper is obtained with the app-id bean and scene, and the same scene is
        // passed again with the invite page's url, title, description and image.
        WxUtils.getInstance(bean, scene).shareWebpageToWx(url, title, description, shareImg, scene);
      }
    }
  }
}
