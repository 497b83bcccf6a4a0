package com.lanvatra.ddzx.base;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

/**
 * Base of the screens built around one WebView (getWebView). It turns on JavaScript and DOM
 * storage before the subclass sets its clients in initView, lets Back walk the page history
 * before it closes the screen, and destroys the WebView with the screen.
 */
public abstract class BaseWebViewActivity<P extends BasePresenter, M extends IBaseModel> extends BaseMvpActivity<P, M> {

    /**
     * The screen's bound WebView.
     */
    public abstract WebView getWebView();

    @SuppressLint("SetJavaScriptEnabled")
    @CallSuper
    @Override
    public void initView() {
        super.initView();
        WebSettings settings = getWebView().getSettings();
        // Pages call into the app through JavaScript interfaces and keep state in DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void onBackPressed() {
        WebView webView = getWebView();
        // A null WebView falls through to closing the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Taken before super.onDestroy, which unbinds the views and so clears the field behind
        // getWebView.
        WebView webView = getWebView();
        if (webView != null) {
            // WebView.destroy expects the view to be out of the view tree, so it is removed from
            // its parent first.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }
}
