/*
 * Binds the history fragment's heading, clear-all label and list view from the given root view and
 * sets them back to null on unbind; a view that is absent or of another type makes binding fail.
 */
package com.lanvatra.ddzx.ui.articlesearchhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  public SearchHistoryFragment target;

  @UiThread
  public SearchHistoryFragment_ViewBinding(SearchHistoryFragment target, View source) {
    this.target = target;

    target.mTvRecentHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history_recent, "field 'mTvRecentHistory'", TextView.class);
    target.mTvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history_clear, "field 'mTvClearHistory'", TextView.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws; the fragment's three fields
    // are null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecentHistory = null;
    target.mTvClearHistory = null;
    target.mRvHistory = null;
  }
}
