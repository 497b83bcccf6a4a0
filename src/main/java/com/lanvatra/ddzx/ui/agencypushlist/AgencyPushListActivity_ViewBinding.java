/*
 * Looks up the activity's refresh layout and list by id, stores them in its fields, and clears
 * them again on unbind. The target is held until unbind, which can run only once.
 */
package com.lanvatra.ddzx.ui.agencypushlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyPushListActivity_ViewBinding implements Unbinder {
  public AgencyPushListActivity target;

  @UiThread
  public AgencyPushListActivity_ViewBinding(AgencyPushListActivity target) {
    // With no root view given, the window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyPushListActivity_ViewBinding(AgencyPushListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type, naming the field in the message.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyPushListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
