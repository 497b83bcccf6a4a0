/*
 * Binds the seven view fields of NewsDetailActivity, from the WebView and progress bar to the
 * favorite and share controls, and clears them again. The one-argument constructor searches under
 * the activity window's decor view, while the two-argument one accepts any root view.
 * findRequiredViewAsType throws when an ID is absent or the view has another type, and it names
 * the field in the message. unbind() clears target before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.lanvatra.ddzx.ui.articledetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    public NewsDetailActivity target;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        // Every view here is required. A layout without any one of these IDs fails at bind time
        // instead of leaving a field null.
        target.mTvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_favorite, "field 'mTvFavorite'", TextView.class);
        target.mIvFavorite = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_favotite, "field 'mIvFavorite'", ImageView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_share, "field 'mLlShare'", LinearLayout.class);
        target.mTvShareFriends = Utils.findRequiredViewAsType(source, R.id.tv_share_article_friends, "field 'mTvShareFriends'", TextView.class);
        target.mTvShareMoments = Utils.findRequiredViewAsType(source, R.id.tv_share_article_moments, "field 'mTvShareMoments'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets the null check above detect a repeated unbind().
        this.target = null;

        target.mTvFavorite = null;
        target.mIvFavorite = null;
        target.mWebView = null;
        target.mProgressBar = null;
        target.mLlShare = null;
        target.mTvShareFriends = null;
        target.mTvShareMoments = null;
    }
}
