/*
 * Finds the right action-bar text, the WebView and the progress bar of CommonWebActivity by id and
 * assigns them to its public fields, and unbind clears them. The one-argument constructor searches
 * from the window decor view, so the layout must already be set.
 */
package com.lanvatra.ddzx.ui.commonweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  public CommonWebActivity target;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type.
    target.mTvActionBarRight = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_right, "field 'mTvActionBarRight'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // The target is cleared first, so only the first unbind succeeds and a later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionBarRight = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
