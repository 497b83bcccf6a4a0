/*
 * Shows an article or video page in a WebView and adds favorite and WeChat share actions for the
 * article whose ID is parsed from the current URL. After each page load, updateArticelId() shows
 * or hides those controls, refreshes mArticleId and reloads its favorite state. Sharing runs as a
 * chain of presenter callbacks: share data, then the WeChat app ID, then the share itself, which
 * sets mIsHaveShare2Wx. onResume() then checks once for a share red packet, whose dialog can claim
 * a task reward. The favorite state is kept in the favorite icon's tag, and it decides whether a
 * click adds or removes the favorite.
 */
package com.lanvatra.ddzx.ui.articledetail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseWebViewActivity;
import com.lanvatra.ddzx.bean.ArticleFavoriteStatusBean;
import com.lanvatra.ddzx.bean.ArticleShareBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.dialog.RedPacketDialogFragment;
import com.lanvatra.ddzx.dialog.ThirdAppDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.wx.ThirdAppUtils;
import com.lanvatra.ddzx.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class NewsDetailActivity extends BaseWebViewActivity<NewsDetailPresenter, NewsDetailModel>
        implements NewsDetailContract.IView, View.OnClickListener {

    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.tv_news_detail_favorite)
    public TextView mTvFavorite;
    @BindView(R.id.iv_news_detail_favotite)
    public ImageView mIvFavorite;
    @BindView(R.id.ll_news_detail_share)
    public LinearLayout mLlShare;
    @BindView(R.id.tv_share_article_friends)
    public TextView mTvShareFriends;
    @BindView(R.id.tv_share_article_moments)
    public TextView mTvShareMoments;

    /**
     * ID used by the favorite and share requests. It starts from the intent extra and is replaced
     * whenever a loaded URL contains a parsable article_id.
     */
    public int mArticleId;
    /**
     * WeChat target chosen by the share button. It is read again in shareWebpageToWx after the
     * asynchronous calls have returned.
     */
    public int mWXScene;
    /**
     * Share content from the last successful onGetShareData. Its red packet flag is set to 0 once
     * it is checked, so one set of share data leads to at most one red packet request.
     */
    public ArticleShareBean mShareBean;
    public RedPacketDialogFragment mRedPacketDialogFragment;
    /**
     * Set when a share is handed to WeChat. onResume clears it after one red packet check, so
     * coming back to this screen triggers the check only once.
     */
    public boolean mIsHaveShare2Wx;

    @Override
    public void onResume() {
        super.onResume();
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
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void initView() {
        super.initView();
        mIvFavorite.setOnClickListener(this);
        mTvShareFriends.setOnClickListener(this);
        mTvShareMoments.setOnClickListener(this);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Below that it is shown with the current percentage, so
                // it reappears for every new page load.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView. Returning true tells the WebView that
                // the URL has been handled.
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including navigation inside the page, so the
                // visible controls and mArticleId follow the current URL.
                updateArticelId();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent().getExtras() != null) {
            int type = getIntent().getExtras().getInt("type");
            // Type 1 selects the image-and-text title. Any other value, including a missing extra
            // that reads as 0, selects the video title.
            setActionBarTitle(type == 1 ? R.string.news_detail_title_imgtext : R.string.news_detail_title_video);
            mArticleId = getIntent().getExtras().getInt("article_id");
            mWebView.loadUrl(getIntent().getExtras().getString("url"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_news_detail_favotite:
                favorite();
                break;
            case R.id.tv_share_article_friends:
                wxFriendsShare();
                break;
            case R.id.tv_share_article_moments:
                showGuideDialog();
                break;
        }
    }

    private void showGuideDialog() {
        WxShareGuideDialogFragment.actionShow(getSupportFragmentManager());
    }

    private void updateArticelId() {
        String linkUrl = mWebView.getUrl();
        if (StringUtils.notEmpty(linkUrl)) {
            // The favorite and share controls are shown only when the URL contains "article_id".
            boolean hasArticleId = linkUrl.contains("article_id");
            ViewUtils.setVisibleOrGone(mIvFavorite, hasArticleId);
            ViewUtils.setVisibleOrGone(mTvFavorite, hasArticleId);
            ViewUtils.setVisibleOrGone(mLlShare, hasArticleId);
            if (hasArticleId) {
                try {
                    // 11 is the length of "article_id=". Further parameters after the number, for
                    // example "article_id=5&x=1", are cut off; if parsing still fails, the
                    // exception is swallowed, and the old ID and favorite state remain.
                    String articleIdString = linkUrl.substring(linkUrl.indexOf("article_id=") + 11).split("&")[0];
                    mArticleId = Integer.parseInt(articleIdString);
                    // Passing false refreshes the favorite state without showing a loading dialog.
                    getFavoriteStatus(false);
                } catch (Exception e) {
                }
            }
        }
    }

    private void wxFriendsShare() {
        // A friends share uses the session scene and asks the presenter for share data with type
        // 1.
        mWXScene = SendMessageToWX.Req.WXSceneSession;
        getShareData(1);
    }

    private void wxMomentsShare() {
        mWXScene = SendMessageToWX.Req.WXSceneTimeline;
        getShareData(2);
    }

    /**
     * A user who is not logged in is sent to login and nothing is requested. The loading dialog
     * shown here stays open through onGetShareData and onGetWxAppId, and whichever callback ends
     * the chain closes it.
     */
    private void getShareData(int type) {
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.getShareData(mArticleId, type);
    }

    @Override
    public void onGetShareData(boolean state, ArticleShareBean bean) {
        // On success the chain continues to the app ID request without closing the dialog. On
        // failure it stops here and closes the dialog.
        if (state) {
            mShareBean = bean;
            getWxAppId();
        } else {
            hideLoadingDialog();
        }
    }

    private void getWxAppId() {
        if (mPresenter == null) return;
        mPresenter.getWxAppId();
    }

    @Override
    public void onGetWxAppId(boolean state, WXAppIdBean bean) {
        hideLoadingDialog();
        if (state) {
            shareWebpageToWx(bean);
        }
    }

    /**
     * For a moments share, ThirdAppUtils may require its dialog to be shown first. In that case
     * nothing is shared and mIsHaveShare2Wx stays false.
     */
    private void shareWebpageToWx(WXAppIdBean bean) {
        /* 分享到朋友圈之前需要先输入跳转 */
        if (mWXScene == SendMessageToWX.Req.WXSceneTimeline && ThirdAppUtils.isShowThirdAppDialogBeforeShare2Moments(mContext, bean)) {
            ThirdAppDialogFragment.actionShow(getSupportFragmentManager(), bean.getTitle(), bean.getSubtitle(), bean.getPrecautions_title(), bean.getPrecautions_content(), bean.getCircle());
            return;
        }

        if (mShareBean != null) {
            String shareUrl = mShareBean.getShareUrl();
            String title = mShareBean.getTitle();
            String desc = mShareBean.getShare_description();
            String thumbUrl = mShareBean.getPath();
            WxUtils.getInstance(bean, mWXScene).shareWebpageToWx(shareUrl, title, desc, thumbUrl, mWXScene);
            // The flag is set as soon as the share is passed to WeChat, without waiting for any
            // result, so the next onResume looks for a red packet.
            mIsHaveShare2Wx = true;
        }
    }

    private void showThirdAppDialog() {
        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.showThirdAppDialog();
    }

    @Override
    public void onShowThirdAppDialog(boolean state, WXAppIdBean bean) {
        hideLoadingDialog();
        if (state) ThirdAppDialogFragment.actionShow(getSupportFragmentManager(), bean.getTitle(), bean.getSubtitle(), bean.getPrecautions_title(), bean.getPrecautions_content(), bean.getCircle());
    }

    /**
     * 获取分享红包
     */
    private void getTaskDetail() {
        // A flag of 0 means there is no red packet. Setting it to 0 before the request stops later
        // resumes from asking again for the same share data.
        if (mShareBean != null && mShareBean.getIsShowRedPacket() != 0) {
            mShareBean.setIsShowRedPacket(0);
            if (mPresenter == null) return;
            mPresenter.getTaskDetail("1008");
        }
    }

    @Override
    public void onGetTaskDetail(boolean state, TaskCenterTaskDetailBean bean) {
        // A result that arrives while the activity is finishing is ignored, so no dialog is shown
        // on a closing screen.
        if (!isFinishing() && state) {
            showRedPacketDialog(bean);
        }
    }

    private void showRedPacketDialog(TaskCenterTaskDetailBean bean) {
        // The returned fragment is kept so onGetNewbieTaskReward can open this same dialog once
        // the reward request succeeds.
        mRedPacketDialogFragment = RedPacketDialogFragment.actionShow(getSupportFragmentManager(), bean.getAmount(), new RedPacketDialogFragment.OnClickListener() {
            @Override
            public void onOpenRedPacketClick() {
                getNewbieTaskReward(bean.getId());
            }

            @Override
            public void onOthersClick() {
                ActivityManagers.startTaskCenter(mContext);
            }
        });
    }

    private void getNewbieTaskReward(int taskId) {
        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.getNewbieTaskReward(taskId);
    }

    @Override
    public void onGetNewbieTaskReward(boolean state, String message) {
        hideLoadingDialog();
        // The dialog is opened only if the activity is still alive and a red packet dialog has
        // been shown.
        if (state && !isFinishing() && mRedPacketDialogFragment != null) {
            mRedPacketDialogFragment.openRedPacket();
        }
    }

    private void getFavoriteStatus(boolean isShowLoading) {
        if (mPresenter == null) return;
        if (isShowLoading) showLoadingDialog();
        mPresenter.getFavoriteStatus(mArticleId);
    }

    @Override
    public void onGetFavoriteStatus(boolean state, ArticleFavoriteStatusBean bean) {
        hideLoadingDialog();
        if (state) {
            // Only 1 counts as favorited; any other value shows the unfavorited text and icon. The
            // raw value goes into the icon tag for favorite() to read.
            mTvFavorite.setText(bean.getIsCollection() == 1 ? R.string.favorite_status_favorite : R.string.favorite_status_unfavorite);
            mIvFavorite.setImageResource(bean.getIsCollection() == 1 ? R.drawable.favorite_status_favorite : R.drawable.favorite_status_unfavorite);
            mIvFavorite.setTag(bean.getIsCollection());
        }
    }

    private void favorite() {
        if (mPresenter == null) return;
        // Before any status has arrived the tag is null and a click does nothing. Tag values other
        // than 0 and 1 are ignored as well.
        if (mIvFavorite.getTag() != null && mIvFavorite.getTag() instanceof Integer) {
            int isCollection = (Integer) mIvFavorite.getTag();
            // The request sends the opposite of the current state: tag 1 sends 0 to remove the
            // favorite, and tag 0 sends 1 to add it.
            if (isCollection == 1) {
                // 取消收藏
                showLoadingDialog();
                mPresenter.favorite(mArticleId, 0);
            } else if (isCollection == 0) {
                // 收藏
                showLoadingDialog();
                mPresenter.favorite(mArticleId, 1);
            }
        }
    }

    @Override
    public void onFavorite(boolean state, String message) {
        if (state) {
            // On success an event is posted over the event bus, the server message is shown, and
            // the status is reloaded. getFavoriteStatus(true) keeps a loading dialog up until
            // onGetFavoriteStatus closes it.
            EventBusUtils.post(new MessageEvent(115));
            showToast(message);
            getFavoriteStatus(true);
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_news_detail;
    }
}
