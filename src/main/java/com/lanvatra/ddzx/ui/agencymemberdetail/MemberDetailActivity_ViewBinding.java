/*
 * Binds the activity's refresh layout and RecyclerView fields by id, from the given root or from
 * the window's decor view, and sets them back to null on unbind.
 */
package com.lanvatra.ddzx.ui.agencymemberdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberDetailActivity_ViewBinding implements Unbinder {
    public MemberDetailActivity target;

    @UiThread
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the view is missing or has
        // another type.
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberDetailActivity target = this.target;
        // A second unbind throws because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl = null;
        target.mRv = null;
    }
}
