/*
 * Finds the four views of SearchArticleActivity by id, assigns them to its public fields, and
 * clears them again in unbind. The one-argument constructor searches from the activity's window
 * decor view. unbind works once, and a second call throws.
 */
package com.lanvatra.ddzx.ui.articleuploadsearch;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class SearchArticleActivity_ViewBinding implements Unbinder {
  public SearchArticleActivity target;

  @UiThread
  public SearchArticleActivity_ViewBinding(SearchArticleActivity target) {
    // The decor view must already hold the inflated layout, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchArticleActivity_ViewBinding(SearchArticleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, and names the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_search_article_upload, "field 'mTvUpload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArticleActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity callbacks see null views, which is why onUploadArticle checks mWebView.
    target.mTvTitle = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mTvUpload = null;
  }
}
