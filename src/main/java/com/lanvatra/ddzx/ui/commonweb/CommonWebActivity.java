/*
 * A general WebView screen opened with the intent extras "type", "title" and "url". initData reads
 * them and sets the title. loadUrl either loads the URL as given (type 1001) or rebuilds it from
 * its base plus a token parameter, then sets up an optional right action-bar button from the query
 * parameters. Pages call into the app through the "wst" JavaScript object, and file inputs open an
 * image chooser whose result returns through mValueCallback in onActivityResult. Finishing with
 * type 1004 hands RESULT_OK back to the caller.
 */
package com.lanvatra.ddzx.ui.commonweb;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseWebViewActivity;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.ui.invite.InviteDialogFragment2;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ActivityUtils;
import com.lanvatra.ddzx.util.ClipboardUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.LogUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.UrlUtil;
import com.lanvatra.ddzx.util.ViewUtils;

import java.util.Map;

/**
 * 通用WebView页面
 */
public class CommonWebActivity extends BaseWebViewActivity<CommonWebPresenter, CommonWebModel>
        implements CommonWebContract.IView {

    public static final String TAG = CommonWebActivity.class.getSimpleName();

    @BindView(R.id.tv_action_bar_right)
    public TextView mTvActionBarRight;
    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;

    /**
     * 类型
     */
    public int mType;
    /**
     * Title from the intent; when it is non-empty it takes precedence over page titles in
     * onReceivedTitle.
     */
    public String mTitle;

    /**
     * Passed by createImageChooser and matched in onActivityResult to route the chooser result.
     */
    public static final int REQUEST_CODE_IMAGE_CHOOSER = 100;
    /**
     * 选择文件回调接口
     */
    public ValueCallback<Uri[]> mValueCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No chooser is pending, so there is nothing to deliver.
        if (mValueCallback == null) {
            return;
        }
        // A cancelled chooser is answered with null, meaning no file was chosen, and the callback
        // is dropped.
        if (resultCode != RESULT_OK) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        } else {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE_CHOOSER:
                    if (data != null) {
                        Uri[] results = null;
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        // Multiple selection gives one Uri per clip item, e.g. three picked images
                        // give an array of three.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        // When the intent also has a data string, that single Uri replaces the
                        // clip array, so the result has one element.
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                        mValueCallback.onReceiveValue(results);
                        mValueCallback = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // Only type 1004 sets a result before the base finish; other types leave it unset.
        if (mType == 1004) {
            setResult(RESULT_OK);
        }
        super.finish();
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
        // Exposes JsInterface's annotated methods to page script under the name "wst".
        mWebView.addJavascriptInterface(new JsInterface(), "wst");
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtils.d(TAG, "OverrideUrlLoading="+url);

                // The URL is logged and loaded unchanged, so no token is added on these in-page
                // navigations, unlike the first load in loadUrl.
                view.loadUrl(url);

                // 在当前 WebView 中加载跳转的 url
                return true;
            }


        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Same progress handling as on the article search screen: the bar hides at 100 and
                // otherwise shows the value.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title is used only when the intent gave none, and empty page titles are
                // ignored.
                if (StringUtils.isEmpty(mTitle) && StringUtils.notEmpty(title)) {
                    setActionBarTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult answers it; returning true tells the
                // WebView the app handles the chooser.
                mValueCallback = filePathCallback;
                createImageChooser();
                return true;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without extras nothing is loaded and mType stays 0.
        if (getIntent().getExtras() != null) {
            mType = getIntent().getExtras().getInt("type");
            mTitle = getIntent().getExtras().getString("title");
            String url = getIntent().getExtras().getString("url");
            if (StringUtils.notEmpty(mTitle)) {
                setActionBarTitle(mTitle);
            }
            // An empty url leaves the WebView blank but keeps the intent title.
            if (StringUtils.notEmpty(url)) {
                loadUrl(mWebView, url);
            }
        }
    }

    private void loadUrl(WebView webView, String url) {
        // Type 1001 loads the URL exactly as given; every other type goes through the token
        // rewrite below.
        if (mType == 1001) {
            LogUtils.d(TAG,"withdrawDetailUrl="+url);
            mWebView.loadUrl(url);
        } else {
            // UrlUtil.parse splits the URL into its base and a map of query parameters.
            UrlUtil.UrlEntity urlEntity = UrlUtil.parse(url);
            String originalUrl = urlEntity.baseUrl;
            Map<String, String> queryMap = urlEntity.params;

            LogUtils.d(TAG, urlEntity.toString());
            // Only the token is appended; the original query is not loaded. For
            // "page?rightTitle=Help&rightUrl=x", the WebView gets getWebViewUrl("page") plus
            // "?token=…", and the two parameters only configure the right button.
            String baseUrlWithToken = StringUtils.getWebViewUrl(originalUrl) + "?token=" + LoginUtils.getToken();

            LogUtils.d(TAG, "baseUrl=" + StringUtils.getWebViewUrl(originalUrl));
            //加载url
            webView.loadUrl(baseUrlWithToken);

            // The button is visible only with a non-empty rightTitle, and gets a click listener
            // only with a non-empty rightUrl, which opens another common web screen.
            if (queryMap != null) {
                String rightTitle = queryMap.get("rightTitle");
                String rightUrl = queryMap.get("rightUrl");
                ViewUtils.setIsVisible(mTvActionBarRight, StringUtils.notEmpty(rightTitle));
                mTvActionBarRight.setText(StringUtils.notEmpty(rightTitle) ? rightTitle : "");
                mTvActionBarRight.setOnClickListener(StringUtils.notEmpty(rightUrl) ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityManagers.startCommonWeb(mContext, rightUrl);
                    }
                } : null);
            }
        }
    }

    /**
     * 创建图片选择器
     */
    private void createImageChooser() {
        // GET_CONTENT with the openable category and an image MIME type limits the choice to
        // images that can be read as streams.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "请选择"), REQUEST_CODE_IMAGE_CHOOSER);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_common_web;
    }

    /**
     * Methods script can call on the "wst" object; each needs the JavascriptInterface annotation
     * to be reachable.
     */
    public class JsInterface {

        @JavascriptInterface
        public void inventFriendAndroid() {
            // Logged-in users see the invite dialog; everyone else is sent to the login screen.
            if(LoginUtils.isLogin()){
                showInviteDialog();
            }else{
                startActivity(LoginActivity.class);
            }
        }

        @JavascriptInterface
        public void getMoneyAndroid() {
            ActivityManagers.startWithdrawCenter(mContext);

        }

        /**
         * 客服微信
         */
        @JavascriptInterface
        public void copyKefuAndroid(String content) {
            // The dialog appears only when copying succeeded, and its positive button opens the
            // messaging app through ActivityUtils.startWeChat.
            boolean result = ClipboardUtils.copyTextToClipboard(mContext, content);
            if (result) {
                CommonDialogFragment.actionShow(getSupportFragmentManager(),
                        "客服微信已添加到粘贴板",
                        "快去微信添加吧", "以后再说", "去微信", new CommonDialogFragment.OnPositiveClickListener() {
                            @Override
                            public void onClick() {
                                //打开微信
                                ActivityUtils.startWeChat(mContext);
                            }
                        });
            }
        }
    }

    private void showInviteDialog() {
        InviteDialogFragment2.actionShow(getSupportFragmentManager());
    }
}
