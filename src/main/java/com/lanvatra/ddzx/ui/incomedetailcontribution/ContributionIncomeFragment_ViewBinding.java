/*
 * Looks up the fragment's refresh layout and recycler view in the inflated root by id, failing if
 * either is missing or has the wrong type. unbind clears both fields again.
 */
package com.lanvatra.ddzx.ui.incomedetailcontribution;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContributionIncomeFragment_ViewBinding implements Unbinder {
    public ContributionIncomeFragment target;

    @UiThread
    public ContributionIncomeFragment_ViewBinding(ContributionIncomeFragment target, View source) {
        this.target = target;

        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContributionIncomeFragment target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of silently
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl = null;
        target.mRv = null;
    }
}
