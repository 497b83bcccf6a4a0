/*
 * Drives the member profile screen: it asks the presenter for user info, income, banners, message
 * prompts and sign-in visibility, and fills the bound views in the matching callbacks. A full load
 * runs through getData, which is reached from the pull-to-refresh listener, from the autoRefresh
 * call in initData and from refreshData. EventBus messages re-request only the parts their type
 * selects. Taps on the bound views go through one onClick switch, which opens other screens or
 * copies values from the last user info received. mMemberInfoBean and mBannerList hold the state
 * that later taps read.
 */
package com.lanvatra.ddzx.ui.mainmine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpFragment;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.MineFeedbackBean;
import com.lanvatra.ddzx.bean.MineIncomeBean;
import com.lanvatra.ddzx.bean.MineMessagePromptBean;
import com.lanvatra.ddzx.bean.MineUserInfoBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.ui.inputinvitecode.InputInviteCodeActivity;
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
import com.lanvatra.ddzx.util.SpUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.banner.BannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * mPresenter, mActivity, showToast, startActivity and the loading-dialog helpers are not declared
 * here, so they come from the base class hierarchy.
 */
public class MineFragment extends BaseMvpFragment<MinePresente, MineModel> implements MineContract.IView,
        View.OnClickListener {

    // banner
    @BindView(R.id.banner)
    public Banner mBanner;
    /**
     * Set to GONE in onGetBanner when the banner list is empty, so the banner area takes no space.
     */
    @BindView(R.id.banner_parent)
    public View mBannerParent;
    /**
     * The refresh listener starts getData. Only onGetUserInfo calls finishRefresh, so the
     * user-info request alone decides when the refresh indicator stops.
     */
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;
    // ui
    @BindView(R.id.view_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.iv_mine_portraint)
    public ImageView mIvPortraint;
    @BindView(R.id.iv_mine_top_bg)
    public ImageView mIvTopBg;
    @BindView(R.id.iv_mine_sign_in)
    public ImageView mIvSignIn;
    @BindView(R.id.tv_mine_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_mine_id)
    public TextView mTvId;
    @BindView(R.id.tv_mine_master_id)
    public TextView mTvMasterId;
    @BindView(R.id.tv_mine_invite_code)
    public TextView mTvInviteCode;
    /**
     * This prompt icon, the prompt text below it and the red dot are always toggled together, by
     * the task flag in onGetMsgPrompt.
     */
    @BindView(R.id.tv_mine_item1_prompt_icon)
    public TextView mTvTaskCenterIconPrompt;
    @BindView(R.id.tv_mine_item1_prompt_text)
    public TextView mTvTaskCenterTextPrompt;
    @BindView(R.id.iv_mine_item1_prompt_red_dot)
    public ImageView mIvTaskCenterRedDot;
    @BindView(R.id.tv_mine_total_income)
    public TextView mTvMyIncome;
    @BindView(R.id.tv_mine_total_income_amount)
    public TextView mTvMyIncomeAmount;
    @BindView(R.id.tv_mine_today_income)
    public TextView mTvTodayIncome;
    @BindView(R.id.tv_mine_today_income_amount)
    public TextView mTvTodayIncomeAmount;
    @BindView(R.id.tv_mine_forward_income)
    public TextView mTvForwardIncome;
    @BindView(R.id.tv_mine_forward_income_amount)
    public TextView mTvForwardIncomeAmount;
    @BindView(R.id.tv_mine_balance)
    public TextView mTvBalance;
    @BindView(R.id.tv_mine_balance_amount)
    public TextView mTvBalanceAmount;
    @BindView(R.id.ll_mine_withdraw)
    public LinearLayout mLlWithdraw;
    @BindView(R.id.tv_mine_income_detail)
    public TextView mTvIncomeDetail;
    @BindView(R.id.ll_mine_my_upload)
    public LinearLayout mLlMyUpload;
    @BindView(R.id.tv_mine_my_upload_badge)
    public TextView mTvMyUploadBadge;
    @BindView(R.id.tv_mine_withdraw_badge)
    public TextView mTvWithdrawBadge;
    @BindView(R.id.tv_mine_customer_service)
    public TextView mTvCustomerService;
    /**
     * Its visibility is set in initData from LoginUtils.isMember.
     */
    @BindView(R.id.cl_mine_item1)
    public ConstraintLayout mClTaskCenter;
    /**
     * This entry and mClMyMaster are shown or hidden by the user's show type in onGetUserInfo.
     */
    @BindView(R.id.cl_mine_item2)
    public ConstraintLayout mClInputInviteCode;
    @BindView(R.id.cl_mine_item3)
    public ConstraintLayout mClMyMaster;
    @BindView(R.id.cl_mine_item5)
    public ConstraintLayout mClMyMsg;
    @BindView(R.id.tv_mine_item5_prompt_text)
    public TextView mTvMyMsgTextPrompt;
    @BindView(R.id.iv_mine_item5_prompt_red_dot)
    public ImageView mIvMyMsgRedDot;
    @BindView(R.id.cl_mine_item6)
    public ConstraintLayout mClFaq;
    @BindView(R.id.cl_mine_item7)
    public ConstraintLayout mClFeedback;
    @BindView(R.id.cl_mine_item8)
    public ConstraintLayout mClSettings;
    // data
    public List<BannerBean.ListBean> mBannerList = new ArrayList<>();
    /**
     * Holds the last successful user info. It is null until the first success, and the
     * copy-to-clipboard taps do nothing while it is null.
     */
    public MineUserInfoBean mMemberInfoBean;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the whole fragment
        // lifetime, including while it is stopped. The handlers only call the presenter getters,
        // and each getter returns early if mPresenter is null.
        EventBusUtils.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop. The null check covers the case where the
        // banner view has not been bound yet.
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
        EventBusUtils.unregister(this);
    }

    /**
     * MAIN thread mode keeps the view updates in the callbacks on the UI thread. Type 101 reloads
     * income and prompts, 103 and 104 reload user info, 106 and 108 reload prompts, and 107
     * reloads income. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.d("EventBus", event.toString());
        switch (event.getType()) {
            case 101:
                getIncome();
                getMsgPrompt();
                break;

            case 103:
                getUserInfo();
                break;

            case 104:
                getUserInfo();
                break;

            case 106:
                getMsgPrompt();
                break;

            case 107:
                getIncome();
                break;

            case 108:
                getMsgPrompt();
                break;

            default:
                break;
        }
    }

    /**
     * Runs the same full load as a pull gesture, but without calling autoRefresh.
     */
    public void refreshData() {
        getData();
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        // Every listener routes to onClick. The nickname view has no case there, so tapping it
        // falls to default and does nothing.
        mIvPortraint.setOnClickListener(this);
        mTvNickname.setOnClickListener(this);
        mTvId.setOnClickListener(this);
        mTvMasterId.setOnClickListener(this);
        mIvSignIn.setOnClickListener(this);
        mTvInviteCode.setOnClickListener(this);
        mTvMyIncomeAmount.setOnClickListener(this);
        mTvMyIncome.setOnClickListener(this);
        mTvTodayIncomeAmount.setOnClickListener(this);
        mTvTodayIncome.setOnClickListener(this);
        mTvForwardIncomeAmount.setOnClickListener(this);
        mTvForwardIncome.setOnClickListener(this);
        mTvBalanceAmount.setOnClickListener(this);
        mTvBalance.setOnClickListener(this);
        mLlWithdraw.setOnClickListener(this);
        mTvIncomeDetail.setOnClickListener(this);
        mLlMyUpload.setOnClickListener(this);
        mTvCustomerService.setOnClickListener(this);
        mClTaskCenter.setOnClickListener(this);
        mClInputInviteCode.setOnClickListener(this);
        mClMyMaster.setOnClickListener(this);
        mClMyMsg.setOnClickListener(this);
        mClFaq.setOnClickListener(this);
        mClFeedback.setOnClickListener(this);
        mClSettings.setOnClickListener(this);

        // 状态栏
        ViewUtils.setHeight(mViewStatusBar, ScreenUtils.getStatusBarHeight());
        // The top background covers the status bar plus 215dp. For example, with a 72px status bar
        // and a density of 3, the height is 72 + 645 = 717px.
        ViewUtils.setHeight(mIvTopBg, ScreenUtils.getStatusBarHeight() + SizeUtils.dp2px(215));

        // banner
        initBanner();

        // 刷新
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // autoRefresh fires the OnRefreshListener set in initView, so the first getData call
        // happens here rather than directly.
        mSrl.autoRefresh();
        // The task center entry is shown only when the user is a member; this is read once here
        // and not updated on refresh.
        ViewUtils.setVisibleOrGone(mClTaskCenter, LoginUtils.isMember());
    }

    @Override
    public void onClick(View v) {
        // Several ids share one case where different views lead to the same screen.
        switch (v.getId()) {
            // 签到
            case R.id.iv_mine_sign_in:
                ActivityManagers.startSignIn(mActivity);
                break;

            // 复制师傅会员ID
            case R.id.tv_mine_master_id:
                if (mMemberInfoBean != null) {
                    // The parent ID is numeric (it is compared with 0 in onGetUserInfo), so it is
                    // copied as its decimal string.
                    ClipboardUtils.copyTextToClipboard(mActivity, String.valueOf(mMemberInfoBean.getParentId()));
                    showToast("师傅ID已复制");
                }
                break;

            // 我的信息
            case R.id.iv_mine_portraint:
                ActivityManagers.startMyInfo(mActivity);
                break;

            // 提现
            case R.id.tv_mine_balance:
            // The balance label, the balance amount and the withdraw row all open the withdraw
            // screen.
            case R.id.tv_mine_balance_amount:
            case R.id.ll_mine_withdraw:
                ActivityManagers.startWithdrawCenter(mActivity);
                break;

            // 收益明细
            case R.id.tv_mine_income_detail:
                ActivityManagers.startIncomeDetail(mActivity);
                break;

            // 我的上传
            case R.id.ll_mine_my_upload:
                ActivityManagers.startUploadArticle(mActivity, 1);
                break;

            // 我的收益
            case R.id.tv_mine_total_income_amount:
            case R.id.tv_mine_total_income:
            case R.id.tv_mine_today_income_amount:
            case R.id.tv_mine_today_income:
            case R.id.tv_mine_forward_income_amount:
            case R.id.tv_mine_forward_income:
                // All six total, today and forward income labels and amounts open the same income
                // screen.
                ActivityManagers.startMyIncome(mActivity);
                break;

            // 在线客服
            case R.id.tv_mine_customer_service:
                ActivityManagers.startCustomerService(mActivity);
                break;

            // 任务中心
            case R.id.cl_mine_item1:
                ActivityManagers.startTaskCenter(mActivity);
                break;

            // 输入邀请码
            case R.id.cl_mine_item2:
                startActivity(InputInviteCodeActivity.class);
                break;

            // 我的师傅
            case R.id.cl_mine_item3:
                ActivityManagers.startMyMaster(mActivity);
                break;

            // 我的消息
            case R.id.cl_mine_item5:
                ActivityManagers.startMyMessage(mActivity, 0);
                break;

            // 常见问题
            case R.id.cl_mine_item6:
                ActivityManagers.startFAQ(mActivity);
                break;

            // 意见反馈
            case R.id.cl_mine_item7:
                // The feedback page needs a URL from the server first, so the web screen is opened
                // later, in onGetFeedbackUrl.
                getFeedbackUrl();
                break;

            // 设置
            case R.id.cl_mine_item8:
                ActivityManagers.startSettings(mActivity);
                break;

            // 复制会员ID
            case R.id.tv_mine_id:
                if (mMemberInfoBean != null) {
                    // Unlike the invite code below, the member ID is copied without an emptiness
                    // check.
                    ClipboardUtils.copyTextToClipboard(mActivity, mMemberInfoBean.getMemberId());
                    showToast("ID已复制");
                }
                break;

            // 复制邀请码
            case R.id.tv_mine_invite_code:
                // Copies only when an invite code exists, so an empty code shows no toast.
                if (mMemberInfoBean != null && StringUtils.notEmpty(mMemberInfoBean.getInviteCode())) {
                    ClipboardUtils.copyTextToClipboard(mActivity, mMemberInfoBean.getInviteCode());
                    showToast("邀请码已复制");
                }
                break;

            default:
                break;
        }
    }

    private void initBanner() {
        // Each banner page receives a BannerBean.ListBean from setImages, not a URL, which is why
        // the loader below checks the type.
        mBanner.setIndicatorGravity(BannerConfig.CENTER)
                .setImageLoader(new BannerImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // A path of any other type leaves the ImageView untouched. The same
                        // placeholder is used while loading and on error.
                        if (path instanceof BannerBean.ListBean) {
                            BannerBean.ListBean item = (BannerBean.ListBean) path;
                            ImageLoader.load(context, item.getPath(), R.drawable.placeholder_banner_mine,
                                    R.drawable.placeholder_banner_mine, imageView);
                        }
                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The page position is checked against the current list, because a refresh
                        // may have replaced the list since the pages were built. For example,
                        // position 2 with a one-item list fails size() > position and is ignored.
                        if (ListUtils.notEmpty(mBannerList) && mBannerList.size() > position && mBannerList.get(position) != null) {
                            BannerBean.ListBean bannerBean = mBannerList.get(position);
                            // The action code selects the behavior. 1001 opens the url field in
                            // the web screen, 1002 reads the url field as a tab code, and 1003
                            // shows the invite dialog. Any other code does nothing.
                            int type = bannerBean.getAction_code();
                            String value = bannerBean.getUrl();
                            switch (type) {
                                // 跳转网页
                                case 1001:
                                    if (StringUtils.notEmpty(value)) {
                                        ActivityManagers.startCommonWeb(mActivity, 1003, value);
                                    }
                                    break;

                                case 1002:
                                    // Tab switching works only when this fragment is hosted by
                                    // MainActivity. "1001" selects the home tab and "1002" the
                                    // team tab, while "1003" and any other value do nothing.
                                    if (StringUtils.notEmpty(value) && getActivity() != null && getActivity() instanceof MainActivity) {
                                        MainActivity mainActivity = (MainActivity) getActivity();
                                        switch (value) {
                                            case "1001":
                                                mainActivity.showHomeFragment();
                                                break;
                                            case "1002":
                                                mainActivity.showTeamFragment();
                                                break;
                                            case "1003":
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;

                                case 1003:
                                    showInviteDialog();
                                    break;
                            }
                        }
                    }
                });
    }

    private void showInviteDialog() {
        // Using the child fragment manager ties the dialog to this fragment's lifecycle.
        InviteDialogFragment2.actionShow(getChildFragmentManager());
    }

    /**
     * Each of the five loads checks mPresenter itself, so one missing presenter skips every
     * request silently.
     */
    private void getData() {
        getUserInfo();
        getIncome();
        getBanner();
        getMsgPrompt();
        getSignInVisibility();
    }

    private void getUserInfo() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getUserInfo();
    }

    @Override
    public void onGetUserInfo(boolean isSuccess, MineUserInfoBean data) {
        // finishRefresh runs before the success check, so a failed request still stops the refresh
        // indicator and reports the failure.
        mSrl.finishRefresh(isSuccess);
        if (isSuccess) {
            mMemberInfoBean = data;
            // Nothing below is null-checked, so a successful callback is expected to carry data.
            ImageLoader.loadCircle(mActivity, mMemberInfoBean.getHeadImgUrl(), mIvPortraint);
            mTvNickname.setText(mMemberInfoBean.getShowName());
            mTvId.setText(getString(R.string.placeholder_member_id, mMemberInfoBean.getMemberId()));
            // 隐藏/显示 师傅ID
            ViewUtils.setIsVisible(mTvMasterId, mMemberInfoBean.getParentId() > 0 && LoginUtils.isMember());
            if (mMemberInfoBean.getParentId() > 0 && LoginUtils.isMember()) {
                mTvMasterId.setText(getString(R.string.placeholder_master_member_id, String.valueOf(mMemberInfoBean.getParentId())));
            }
            // 邀请码
            mTvInviteCode.setText(getString(R.string.mine_placeholder_invite_code, mMemberInfoBean.getInviteCode()));
            // 缓存邀请码
            SpUtils.saveString(mActivity, "invite_code", mMemberInfoBean.getInviteCode());
            // 输入邀请码
            int type = mMemberInfoBean.getShowType();
            // Show type 1 shows only the input-invite-code entry and type 2 only the my-master
            // entry; any other value hides both.
            ViewUtils.setVisibleOrGone(mClInputInviteCode, type == 1);
            // For example, show type 1 shows only the input-invite-code entry, type 2 shows only
            // the my-master entry, and 0 hides both.
            ViewUtils.setVisibleOrGone(mClMyMaster, type == 2);
        }
    }

    private void getIncome() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getIncome();
    }

    @Override
    public void onGetIncome(MineIncomeBean data) {
        // Each amount falls back to the zero_amount string when the server value is empty. For
        // example, an empty today value shows zero_amount while the other amounts still show their
        // own values.
        mTvMyIncomeAmount.setText(StringUtils.notEmpty(data.getTotalEarnings()) ? data.getTotalEarnings() : getString(R.string.zero_amount));
        mTvTodayIncomeAmount.setText(StringUtils.notEmpty(data.getTodayEarnings()) ? data.getTodayEarnings() : getString(R.string.zero_amount));
        mTvForwardIncomeAmount.setText(StringUtils.notEmpty(data.getTransPondEarnings()) ? data.getTransPondEarnings() : getString(R.string.zero_amount));
        mTvBalanceAmount.setText(StringUtils.notEmpty(data.getBalance()) ? data.getBalance() : getString(R.string.zero_amount));
    }

    private void getBanner() {
        if (mPresenter == null) {
            return;
        }
        // Agency users request banner type 2; everyone else requests type 1.
        mPresenter.getBanner(LoginUtils.isAgency() ? 2 : 1);
    }

    @Override
    public void onGetBanner(List<BannerBean.ListBean> list) {
        // The same list instance is cleared and refilled because the banner click listener reads
        // mBannerList by position.
        mBannerList.clear();
        if (ListUtils.notEmpty(list)) {
            mBannerList.addAll(list);
        }
        if (ListUtils.notEmpty(mBannerList)) {
            mBannerParent.setVisibility(View.VISIBLE);
            // setImages followed by start rebuilds the pages from the new list.
            mBanner.setImages(mBannerList).start();
        } else {
            mBannerParent.setVisibility(View.GONE);
            // update is given the now-empty list so the banner drops any pages left from an
            // earlier load while its parent is hidden.
            mBanner.update(mBannerList);
        }
    }

    private void getMsgPrompt() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getMsgPrompt();
    }

    @Override
    public void onGetMsgPrompt(MineMessagePromptBean data) {
        // Each flag shows its badge only when it equals 1; any other value hides it.
        ViewUtils.setIsVisible(mTvMyUploadBadge, data.getIsReadMyArticleUpload() == 1);
        ViewUtils.setIsVisible(mTvTaskCenterTextPrompt, data.getTask() == 1);
        ViewUtils.setIsVisible(mTvTaskCenterIconPrompt, data.getTask() == 1);
        ViewUtils.setIsVisible(mIvTaskCenterRedDot, data.getTask() == 1);
        ViewUtils.setIsVisible(mTvMyMsgTextPrompt, data.getIsRead() == 1);
        ViewUtils.setIsVisible(mIvMyMsgRedDot, data.getIsRead() == 1);

        // 底部导航红点
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getMineMessagePrompt();
        }
    }

    private void getFeedbackUrl() {
        if (mPresenter == null) {
            return;
        }
        // The loading dialog shown here is hidden in onGetFeedbackUrl whether the request succeeds
        // or fails.
        showLoadingDialog();
        mPresenter.getFeedbackUrl();
    }

    @Override
    public void onGetFeedbackUrl(boolean isSuccess, MineFeedbackBean data) {
        hideLoadingDialog();
        if (isSuccess) {
            // On success, the web screen opens with the feedback title and the URL from the
            // response. On failure, only the dialog is dismissed.
            ActivityManagers.startCommonWeb(mActivity, getString(R.string.mine_feedback), data.getFeedback());
        }
    }

    private void getSignInVisibility() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getSignInVisibility();
    }

    @Override
    public void onGetSignInVisibility(boolean isVisible) {
        // The sign-in icon's visibility comes entirely from the presenter's result, with no local
        // condition.
        ViewUtils.setIsVisible(mIvSignIn, isVisible);
    }

}
