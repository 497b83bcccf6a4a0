/*
 * Connects the fragment's three view fields to views found by id under the given root view, and
 * unbind sets them back to null. Each lookup is required, so a missing view or one of the wrong
 * type fails at binding time rather than later.
 */
package com.lanvatra.ddzx.ui.articlelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleListFragment_ViewBinding implements Unbinder {
  public ArticleListFragment target;

  @UiThread
  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mTvRefreshPrompt = Utils.findRequiredViewAsType(source, R.id.tv_home_page_refresh_prompt, "field 'mTvRefreshPrompt'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mTvRefreshPrompt = null;
    target.mRv = null;
  }
}
