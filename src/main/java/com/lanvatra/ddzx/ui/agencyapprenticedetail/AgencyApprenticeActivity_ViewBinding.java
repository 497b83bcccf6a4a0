/*
 * Binds AgencyApprenticeActivity's refresh layout and RecyclerView fields. The constructors look
 * both views up by id in the given root, which defaults to the window decor view, and fail if
 * either is missing or of the wrong type. unbind nulls both fields and the target, so a second
 * call throws IllegalStateException.
 */
package com.lanvatra.ddzx.ui.agencyapprenticedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgencyApprenticeActivity_ViewBinding implements Unbinder {
    public AgencyApprenticeActivity target;

    @UiThread
    public AgencyApprenticeActivity_ViewBinding(AgencyApprenticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgencyApprenticeActivity_ViewBinding(AgencyApprenticeActivity target, View source) {
        this.target = target;

        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgencyApprenticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSrl = null;
        target.mRv = null;
    }
}
