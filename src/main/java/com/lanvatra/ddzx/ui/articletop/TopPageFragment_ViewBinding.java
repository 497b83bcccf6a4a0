/*
 * Binds TopPageFragment's mSrl and mRv to the views with ids smartRefreshLayout and recyclerView
 * inside the given root view, and sets both fields back to null on unbind.
 */
package com.lanvatra.ddzx.ui.articletop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopPageFragment_ViewBinding implements Unbinder {
  public TopPageFragment target;

  @UiThread
  public TopPageFragment_ViewBinding(TopPageFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or is of another type.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPageFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
