/*
 * Looks up the fragment's three text views in the given root view, assigns them to its fields, and
 * nulls them again on unbind. Each lookup fails at bind time if the id is absent or the view is
 * not a TextView, so the layout must contain all three.
 */
package com.lanvatra.ddzx.ui.agencycontributionpreview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class ContributionPreviewPageFragment1_ViewBinding implements Unbinder {
    public ContributionPreviewPageFragment1 target;

    @UiThread
    public ContributionPreviewPageFragment1_ViewBinding(ContributionPreviewPageFragment1 target, View source) {
        this.target = target;

        target.mTvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_contribution_preview_page_member_number, "field 'mTvMemberNumber'", TextView.class);
        target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_contribution_preview_page_member, "field 'mTvMember'", TextView.class);
        target.mTvContributionTime = Utils.findRequiredViewAsType(source, R.id.tv_contribution_preview_page_contribution_time, "field 'mTvContributionTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContributionPreviewPageFragment1 target = this.target;
        // Unbinding twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the null checks in onGetPreview skip the count views.
        target.mTvMemberNumber = null;
        target.mTvMember = null;
        target.mTvContributionTime = null;
    }
}
