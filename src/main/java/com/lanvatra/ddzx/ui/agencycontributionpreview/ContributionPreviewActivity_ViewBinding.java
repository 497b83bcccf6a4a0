/*
 * Binds the activity's tab layout and view pager from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. Each lookup fails if the
 * view is missing or is of another type.
 */
package com.lanvatra.ddzx.ui.agencycontributionpreview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.google.android.material.tabs.TabLayout;

public class ContributionPreviewActivity_ViewBinding implements Unbinder {
    public ContributionPreviewActivity target;

    @UiThread
    public ContributionPreviewActivity_ViewBinding(ContributionPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContributionPreviewActivity_ViewBinding(ContributionPreviewActivity target, View source) {
        this.target = target;

        target.mTl = Utils.findRequiredViewAsType(source, R.id.tl_contributon_preview, "field 'mTl'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_contributon_preview, "field 'mVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContributionPreviewActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTl = null;
        target.mVp = null;
    }
}
