/*
 * Runs the daily sign-in screen: pull-to-refresh loads the seven-day reward calendar, notes and
 * story, and the sign-in button first asks whether a recommended-article dialog should appear
 * before actually signing in. Each request goes through mPresenter and comes back through a
 * matching on... callback, with the flags mIsPull2Refresh and mIsSignIn remembering which caller
 * started the pending request. Sharing an article from that dialog chains three steps: share data,
 * then the WeChat app id, then the share itself. Back in onResume after a share, a task-detail
 * request can open a red-packet dialog whose reward claim is one more request.
 */
package com.lanvatra.ddzx.ui.signin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.SignInBean;
import com.lanvatra.ddzx.bean.SignInInitDataBean;
import com.lanvatra.ddzx.bean.SignInIsShowRecommedArticleDialogBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.dialog.RedPacketDialogFragment;
import com.lanvatra.ddzx.dialog.ThirdAppDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.MathUtils;
import com.lanvatra.ddzx.util.ScreenUtils;
import com.lanvatra.ddzx.util.SizeUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.wx.ThirdAppUtils;
import com.lanvatra.ddzx.wx.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SignInActivity extends BaseMvpActivity<SignInPresenter, SignInModel> implements SignInContract.IView, View.OnClickListener {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;

    @BindView(R.id.tv_sign_in_title_days)
    public TextView mTvConsecutiveSignInDays;
    /**
     * The day labels and award labels are paired by index 1 to 7 and filled from signConf in
     * setInitData.
     */
    @BindView(R.id.tv_sign_in_day1)
    public TextView mTvDay1;
    @BindView(R.id.tv_sign_in_day2)
    public TextView mTvDay2;
    @BindView(R.id.tv_sign_in_day3)
    public TextView mTvDay3;
    @BindView(R.id.tv_sign_in_day4)
    public TextView mTvDay4;
    @BindView(R.id.tv_sign_in_day5)
    public TextView mTvDay5;
    @BindView(R.id.tv_sign_in_day6)
    public TextView mTvDay6;
    @BindView(R.id.tv_sign_in_day7)
    public TextView mTvDay7;
    @BindView(R.id.tv_sign_in_day1_award)
    public TextView mTvDay1Award;
    @BindView(R.id.tv_sign_in_day2_award)
    public TextView mTvDay2Award;
    @BindView(R.id.tv_sign_in_day3_award)
    public TextView mTvDay3Award;
    @BindView(R.id.tv_sign_in_day4_award)
    public TextView mTvDay4Award;
    @BindView(R.id.tv_sign_in_day5_award)
    public TextView mTvDay5Award;
    @BindView(R.id.tv_sign_in_day6_award)
    public TextView mTvDay6Award;
    @BindView(R.id.tv_sign_in_day7_award)
    public TextView mTvDay7Award;
    @BindView(R.id.tv_sign_in_btn)
    public TextView mTvSignIn;
    @BindView(R.id.tv_sign_in_notes_1)
    public TextView mTvNotes1;
    @BindView(R.id.tv_sign_in_notes_2)
    public TextView mTvNotes2;
    @BindView(R.id.tv_sign_in_notes_3)
    public TextView mTvNotes3;
    @BindView(R.id.tv_sign_in_story_title)
    public TextView mTvStoryTitle;
    @BindView(R.id.iv_sign_in_story_image)
    public ImageView mIvStoryImage;
    @BindView(R.id.tv_sign_in_story_content)
    public TextView mTvStoryContent;

    /**
     * 是否是下拉刷新
     */
    public boolean mIsPull2Refresh;
    /**
     * 是否签到
     */
    public boolean mIsSignIn;
    /**
     * 文章分享数据
     */
    public ArticleShareBean mShareBean;
    /**
     * 红包弹窗
     */
    public RedPacketDialogFragment mRedPacketDialogFragment;
    /**
     * 是否分享到微信
     */
    public boolean mIsHaveShare2Wx;

    @Override
    public void onResume() {
        super.onResume();
        // Set only after an actual WeChat share, so the first resume afterwards runs one
        // red-packet check; clearing the flag stops later resumes from repeating it.
        if (mIsHaveShare2Wx) {
            getTaskDetail();
            mIsHaveShare2Wx = false;
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        super.initView();
        mTvSignIn.setOnClickListener(this);
        // Every refresh, including the first one started by autoRefresh in initData, reloads the
        // page and re-queries the recommendation dialog with isSignIn false, so a dialog may
        // appear but no sign-in is sent.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                getInitData(true);
                isShowRecommendArticleDialog(false);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.sign_in_title);
        mSrl.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_in_btn:
                isShowRecommendArticleDialog(true);
                break;
        }
    }

    /**
     * 获取初始数据
     */
    private void getInitData(boolean isPull2Refresh) {
        // Without a presenter the call returns silently and a running refresh header is not
        // finished.
        if (mPresenter == null) {
            return;
        }
        // Recorded before the request so onGetInitData knows whether to close the refresh header;
        // the reload after a successful sign-in passes false and leaves the header alone.
        mIsPull2Refresh = isPull2Refresh;
        mPresenter.getInitData();
    }

    @Override
    public void onGetInitData(boolean success, SignInInitDataBean data) {
        if (mIsPull2Refresh) {
            mSrl.finishRefresh(success);
        }
        if (success) {
            setInitData(data);
        }
    }

    /**
     * 设置初始数据
     */
    private void setInitData(SignInInitDataBean data) {
        mTvConsecutiveSignInDays.setText(String.valueOf(data.getConsecutiveDays()));
        List<SignInInitDataBean.SignConfBean> signConf = data.getSignConf();
        // Only entries present in signConf are made visible, and slots beyond its size are left as
        // they are. A day's coin turns gray once the streak reaches that day and stays golden
        // otherwise: with 3 consecutive days, days 1 to 3 show gray and days 4 to 7 golden.
        if (ListUtils.notEmpty(signConf)) {
            if (signConf.size() >= 1) {
                mTvDay1.setVisibility(View.VISIBLE);
                mTvDay1Award.setVisibility(View.VISIBLE);
                mTvDay1.setText(getString(R.string.placeholder_day, signConf.get(0).getDay()));
                mTvDay1Award.setCompoundDrawablesWithIntrinsicBounds(0, data.getConsecutiveDays() >= 1 ? R.drawable.sign_in_coin_gray : R.drawable.sign_in_coin_golden, 0, 0);
                mTvDay1Award.setText(getString(R.string.placeholder_yuan, signConf.get(0).getReward()));
            }
            if (signConf.size() >= 2) {
                mTvDay2.setVisibility(View.VISIBLE);
                mTvDay2Award.setVisibility(View.VISIBLE);
                mTvDay2.setText(getString(R.string.placeholder_day, signConf.get(1).getDay()));
                mTvDay2Award.setCompoundDrawablesWithIntrinsicBounds(0, data.getConsecutiveDays() >= 2 ? R.drawable.sign_in_coin_gray : R.drawable.sign_in_coin_golden, 0, 0);
                mTvDay2Award.setText(getString(R.string.placeholder_yuan, signConf.get(1).getReward()));
            }
            if (signConf.size() >= 3) {
                mTvDay3.setVisibility(View.VISIBLE);
                mTvDay3Award.setVisibility(View.VISIBLE);
                mTvDay3.setText(getString(R.string.placeholder_day, signConf.get(2).getDay()));
                mTvDay3Award.setCompoundDrawablesWithIntrinsicBounds(0, data.getConsecutiveDays() >= 3 ? R.drawable.sign_in_coin_gray : R.drawable.sign_in_coin_golden, 0, 0);
                mTvDay3Award.setText(getString(R.string.placeholder_yuan, signConf.get(2).getReward()));
            }
            if (signConf.size() >= 4) {
                mTvDay4.setVisibility(View.VISIBLE);
                mTvDay4Award.setVisibility(View.VISIBLE);
                mTvDay4.setText(getString(R.string.placeholder_day, signConf.get(3).getDay()));
                mTvDay4Award.setCompoundDrawablesWithIntrinsicBounds(0, data.getConsecutiveDays() >= 4 ? R.drawable.sign_in_coin_gray : R.drawable.sign_in_coin_golden, 0, 0);
                mTvDay4Award.setText(getString(R.string.placeholder_yuan, signConf.get(3).getReward()));
            }
            if (signConf.size() >= 5) {
                mTvDay5.setVisibility(View.VISIBLE);
                mTvDay5Award.setVisibility(View.VISIBLE);
                mTvDay5.setText(getString(R.string.placeholder_day, signConf.get(4).getDay()));
                mTvDay5Award.setCompoundDrawablesWithIntrinsicBounds(0, data.getConsecutiveDays() >= 5 ? R.drawable.sign_in_coin_gray : R.drawable.sign_in_coin_golden, 0, 0);
                mTvDay5Award.setText(getString(R.string.placeholder_yuan, signConf.get(4).getReward()));
            }
            if (signConf.size() >= 6) {
                mTvDay6.setVisibility(View.VISIBLE);
                mTvDay6Award.setVisibility(View.VISIBLE);
                mTvDay6.setText(getString(R.string.placeholder_day, signConf.get(5).getDay()));
                mTvDay6Award.setCompoundDrawablesWithIntrinsicBounds(0, data.getConsecutiveDays() >= 6 ? R.drawable.sign_in_coin_gray : R.drawable.sign_in_coin_golden, 0, 0);
                mTvDay6Award.setText(getString(R.string.placeholder_yuan, signConf.get(5).getReward()));
            }
            if (signConf.size() >= 7) {
                mTvDay7.setVisibility(View.VISIBLE);
                mTvDay7Award.setVisibility(View.VISIBLE);
                mTvDay7.setText(getString(R.string.placeholder_day, signConf.get(6).getDay()));
                mTvDay7Award.setCompoundDrawablesWithIntrinsicBounds(0, data.getConsecutiveDays() >= 7 ? R.drawable.sign_in_coin_gray : R.drawable.sign_in_coin_golden, 0, 0);
                mTvDay7Award.setText(getString(R.string.placeholder_yuan, signConf.get(6).getReward()));
            }
            // This and everything below still sit inside the signConf check, so an empty or null
            // signConf leaves the button, notes and story unchanged. The button is enabled only
            // when the server reports 0 for today's sign-in.
            mTvSignIn.setEnabled(data.getIfSignInToday() == 0);
            mTvSignIn.setText(data.getIfSignInToday() == 0 ? R.string.sign_in_btn_enable : R.string.sign_in_btn_unable);
            // 累签返现
            SignInInitDataBean.FullAttendanceBean full_attendance = data.getFull_attendance();
            // Falls back to the zero-amount string when the response has no full-attendance block.
            mTvNotes2.setText(full_attendance != null ? full_attendance.getReward() : getString(R.string.zero_amount));
            // 图文
            mTvStoryTitle.setText(data.getSign_in_title());
            setStoryImageSize(data);
            ImageLoader.load(mContext, data.getSign_in_image(), mIvStoryImage);
            mTvStoryContent.setText(data.getSign_in_content());
        }
    }

    /**
     * 设置图文图片的尺寸
     */
    private void setStoryImageSize(SignInInitDataBean data) {
        // These 345x170 dp values remain only if the scaling step throws before reassigning them.
        int width = SizeUtils.dp2px(345);
        int height = SizeUtils.dp2px(170);
        try {
            // Width becomes the screen width minus 18 dp and the height keeps the server image's
            // aspect ratio. For example, a width of 1026 px with a 690x340 image gives 1026 / 690
            // * 340 ≈ 505.6.
            width = ScreenUtils.getScreenWidth(mContext) - SizeUtils.dp2px(18);
            String divideString = MathUtils.divide(String.valueOf(width), String.valueOf(data.getSign_in_image_width()));
            String multiplyString = MathUtils.multiply(divideString, String.valueOf(data.getSign_in_image_height()));
            // The height is cut at the decimal point rather than rounded, so 505.6 becomes 505. If
            // the product has no '.', indexOf gives -1, substring throws and the catch keeps the
            // 170 dp height, but the width has already been replaced by the screen-based value.
            height = Integer.parseInt(multiplyString.substring(0, multiplyString.indexOf(".")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewUtils.setWidthAndHeight(mIvStoryImage, width, height);
    }

    /**
     * 查询是否显示"推荐文章"弹窗
     */
    private void isShowRecommendArticleDialog(boolean isSignIn) {
        if (mPresenter == null) {
            return;
        }
        // Read back in onIsShowRecommendArticleDialog to decide whether to go on to signIn and
        // whether a loading dialog needs hiding; a newer call overwrites it before an older answer
        // arrives.
        mIsSignIn = isSignIn;
        if (isSignIn) {
            showLoadingDialog();
        }
        mPresenter.isShowRecommendArticleDialog();
    }

    @Override
    public void onIsShowRecommendArticleDialog(boolean success, SignInIsShowRecommedArticleDialogBean data) {
        if (success) {
            // isShow 0 means no dialog: a request started by the button goes straight on to
            // signIn, keeping the loading dialog up until onSignIn hides it, while a request
            // started by refresh does nothing more.
            if (data.getIsShow() == 0) {
                if (mIsSignIn) {
                    signIn();
                }
            } else {
                // When the dialog is shown, signIn is not called on this path.
                if (mIsSignIn) {
                    hideLoadingDialog();
                }
                RecommendArticleDialogFragment.actionShow(getSupportFragmentManager(), data.getList(), new RecommendArticleDialogFragment.OnClickListener() {
                    @Override
                    public void onShareClick(int articleId) {
                        getShareData(articleId);
                    }

                    @Override
                    public void onViewMoreClick() {
                        // View more closes this screen.
                        finish();
                    }
                });
            }
        } else {
            if (mIsSignIn) {
                hideLoadingDialog();
            }
        }
    }

    /**
     * 签到
     */
    private void signIn() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.signIn();
    }

    @Override
    public void onSignIn(boolean success, SignInBean data) {
        // Closes the loading dialog opened in isShowRecommendArticleDialog(true), which stayed up
        // through the whole query-then-sign-in chain.
        hideLoadingDialog();
        if (success) {
            // Reloads with false so the refresh header is not touched. The invite button in the
            // success dialog posts a fixed event code and then closes this screen.
            getInitData(false);
            SignInSuccessDialogFragment.actionShow(getSupportFragmentManager(), data.getAmount(), data.getDescribe(), data.getButtonText(), new SignInSuccessDialogFragment.OnClickListener() {
                @Override
                public void onInviteClick() {
                    EventBusUtils.post(new MessageEvent(114, 1143));
                    finish();
                }
            });
        }
    }

    /**
     * 获取分享数据
     */
    private void getShareData(int id) {
        if (mPresenter == null) {
            return;
        }
        // This loading dialog stays up across both getShareData and getWxAppId. It is hidden in
        // onGetShareData on failure or in onGetWxAppId otherwise.
        showLoadingDialog();
        mPresenter.getShareData(id, 2);
    }

    @Override
    public void onGetShareData(boolean success, ArticleShareBean data) {
        if (success) {
            // Stored for shareWebpageToWx and later for the red-packet check in getTaskDetail.
            mShareBean = data;
            getWxAppId();
        } else {
            hideLoadingDialog();
        }
    }

    /**
     * 获取微信AppId
     */
    private void getWxAppId() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getWxAppId();
    }

    @Override
    public void onGetWxAppId(boolean success, WXAppIdBean data) {
        hideLoadingDialog();
        if (success) {
            shareWebpageToWx(data);
        }
    }

    private void shareWebpageToWx(WXAppIdBean data) {
        // Either shows the third-app notice dialog instead of sharing, or shares the stored
        // article. Only the second path sets mIsHaveShare2Wx, so only a real share triggers the
        // check in onResume.
        if (ThirdAppUtils.isShowThirdAppDialogBeforeShare2Moments(mContext, data)) {
            ThirdAppDialogFragment.actionShow(getSupportFragmentManager(), data.getTitle(), data.getSubtitle(), data.getPrecautions_title(), data.getPrecautions_content(), data.getCircle());
        } else {
            if (mShareBean != null) {
                String webpageUrl = mShareBean.getShareUrl();
                String title = mShareBean.getTitle();
                String description = mShareBean.getShare_description();
                // The share bean's path value is passed as the userName argument of the share
                // call.
                String userName = mShareBean.getPath();
                WxUtils.getInstance(data, 1).shareWebpageToWx(webpageUrl, title, description, userName, 1);
                mIsHaveShare2Wx = true;
            }
        }
    }

    /**
     * 获取任务详情
     */
    private void getTaskDetail() {
        // Runs at most once per share bean: its red-packet flag is reset to 0 before the request,
        // so a second resume with the same bean sends nothing, and a bean whose flag is already 0
        // is skipped.
        if (mShareBean != null) {
            if (mShareBean.getIsShowRedPacket() != 0) {
                mShareBean.setIsShowRedPacket(0);
                if (mPresenter == null) {
                    return;
                }
                mPresenter.getTaskDetail("1008");
            }
        }
    }

    @Override
    public void onGetTaskDetail(boolean success, TaskCenterTaskDetailBean data) {
        // The red-packet dialog is not shown once the screen is finishing, even if the request
        // succeeded.
        if (!isFinishing() && success) {
            showRedPacketDialog(data);
        }
    }

    /**
     * 显示红包弹窗
     */
    private void showRedPacketDialog(TaskCenterTaskDetailBean data) {
        // The returned fragment is kept so onGetNewbieTaskReward can open the packet after the
        // reward request succeeds.
        mRedPacketDialogFragment = RedPacketDialogFragment.actionShow(getSupportFragmentManager(), data.getAmount(), new RedPacketDialogFragment.OnClickListener() {
            @Override
            public void onOpenRedPacketClick() {
                // data is captured from this call, so the reward claimed is for the task whose
                // amount this dialog shows.
                getNewbieTaskReward(data.getId());
            }

            @Override
            public void onOthersClick() {
                ActivityManagers.startTaskCenter(mContext);
            }
        });
    }

    /**
     * 获取新手福利任务的奖励
     */
    private void getNewbieTaskReward(int id) {
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        mPresenter.getNewbieTaskReward(id);
    }

    @Override
    public void onGetNewbieTaskReward(boolean success, String message) {
        hideLoadingDialog();
        if (success) {
            // On success a fixed event code is broadcast and the server message is toasted. The
            // packet is then opened only if the screen is still alive and a red-packet dialog was
            // created.
            EventBusUtils.post(new MessageEvent(101));
            showToast(message);
            if (!isFinishing()) {
                if (mRedPacketDialogFragment != null) {
                    mRedPacketDialogFragment.openRedPacket();
                }
            }
        }
    }
}
