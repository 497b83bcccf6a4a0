/*
 * Binds the fragment's refresh layout and list from the inflated view when constructed, and nulls
 * both fields on unbind. findRequiredViewAsType throws if an id is missing or has another view
 * type.
 */
package com.lanvatra.ddzx.ui.mainteamagency;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butterknife自动生成
 */
public class TeamAgencyFragment_ViewBinding implements Unbinder {
  public TeamAgencyFragment target;
  
  @UiThread
  public TeamAgencyFragment_ViewBinding(TeamAgencyFragment target, View source) {
    this.target = target;
    
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    TeamAgencyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mSrl = null;
    target.mRv = null;
  }
}
