/*
 * Looks up the fragment's refresh layout and recycler view in the inflated root by id, failing if
 * either is missing or has the wrong type. unbind releases both fields.
 */
package com.lanvatra.ddzx.ui.incomedetailintime;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntimeIncomeFragment_ViewBinding implements Unbinder {
    public IntimeIncomeFragment target;

    @UiThread
    public IntimeIncomeFragment_ViewBinding(IntimeIncomeFragment target, View source) {
        this.target = target;

        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntimeIncomeFragment target = this.target;
        // The first unbind nulls target, so a repeated unbind throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl = null;
        target.mRv = null;
    }
}
