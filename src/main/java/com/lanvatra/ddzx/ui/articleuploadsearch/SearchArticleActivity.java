/*
 * Lets the user browse a search site in a WebView, notice when a finished page is an article under
 * a fixed URL prefix, and upload that article's URL. initView installs the clients: progress
 * updates drive the progress bar, and each finished page sets the title, stores or clears
 * mWxArticleUrl, and shows the upload button only for matching pages. A tap on that button runs
 * uploadArticle, which shows a loading dialog and hands the URL to the presenter. The presenter
 * answers through onUploadArticle, which hides the dialog and, on success, offers either going
 * back to keep uploading or leaving the screen. initData loads the start page once the base setup
 * has run.
 */
package com.lanvatra.ddzx.ui.articleuploadsearch;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseWebViewActivity;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ViewUtils;

/**
 * 文章上传|微信文章搜索
 */
public class SearchArticleActivity extends BaseWebViewActivity<SearchArticlePresenter, SearchArticleModel>
        implements SearchArticleContract.IView, View.OnClickListener {

    @BindView(R.id.tv_action_bar_title)
    public TextView mTvTitle;
    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_search_article_upload)
    public TextView mTvUpload;

    /**
     * URL of the last finished page, kept only when it starts with the article prefix; any other
     * finished page resets it to null.
     */
    public String mWxArticleUrl;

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
        mTvUpload.setOnClickListener(this);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100; any lower value shows it at that value, e.g.
                // 40 draws a bar at 40.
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
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The same prefix test drives the title, the stored URL and the button visibility,
                // so the three always agree for the last finished page. For example, a search
                // results page gives the search title, a null URL and a hidden button.
                mTvTitle.setText(url.startsWith("https://mp.weixin.qq.com/") ?
                        R.string.search_article_title_wx_article : R.string.search_article_title_sougou_weixin);
                mWxArticleUrl = url.startsWith("https://mp.weixin.qq.com/") ? url : null;
                ViewUtils.setVisibleOrGone(mTvUpload, url.startsWith("https://mp.weixin.qq.com/"));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the upload button is registered with this listener in initView.
        if (v.getId() == R.id.tv_search_article_upload) {
            uploadArticle();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mWebView.loadUrl("https://weixin.sogou.com/");
    }

    private void uploadArticle() {
        //首先检查链接是否为微信文章
        if (mWxArticleUrl == null || !mWxArticleUrl.startsWith("https://mp.weixin.qq.com/")) {
            showToast(R.string.search_article_toast_not_wx_article);
            return;
        }
        // Returning before showing the dialog means no loading dialog is left open when there is
        // no presenter.
        if (mPresenter == null) {
            return;
        }
        //显示loading dialog
        showLoadingDialog(getString(R.string.upload_article_uploading));
        // The result comes back asynchronously through onUploadArticle.
        mPresenter.uploadArticle(mWxArticleUrl);
    }

    @Override
    public void onUploadArticle(boolean success) {
        // The dialog is hidden for both outcomes, and a failure shows nothing more from this
        // method.
        hideLoadingDialog();
        if (success) {
            CommonDialogFragment.actionShow(getSupportFragmentManager(),
                    "文章上传成功，可在我的上传查看详情",
                    "继续上传", "前往查看", new CommonDialogFragment.OnNegativeClickListener() {
                        @Override
                        public void onClick() {
                            // Negative button ("继续上传"): steps the WebView back one page, typically
                            // from the article to the results; the null check covers views already
                            // cleared by unbind.
                            if (mWebView == null) {
                                return;
                            }
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();
                            }
                        }
                    }, new CommonDialogFragment.OnPositiveClickListener() {
                        @Override
                        public void onClick() {
                            // The event is posted before finish, so subscribers are told while
                            // this screen is still closing.
                            EventBusUtils.post(new MessageEvent(116));
                            finish();
                        }
                    });
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search_article;
    }
}
