/*
 * Assigns the six views of the date range page from the given root view and clears them on unbind.
 * Each required lookup checks both that the view exists and its type. For example, a card that is
 * not a ConstraintLayout fails at bind time.
 */
package com.lanvatra.ddzx.ui.agencycontributionpreview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class ContributionPreviewPageFragment2_ViewBinding implements Unbinder {
    public ContributionPreviewPageFragment2 target;

    @UiThread
    public ContributionPreviewPageFragment2_ViewBinding(ContributionPreviewPageFragment2 target, View source) {
        this.target = target;

        target.mTvSelectDateRange = Utils.findRequiredViewAsType(source, R.id.tv_contribution_preview_page_select_date_range, "field 'mTvSelectDateRange'", TextView.class);
        target.mClCard = Utils.findRequiredViewAsType(source, R.id.cl_contribution_preview_page_card, "field 'mClCard'", ConstraintLayout.class);
        target.mTvDateRange = Utils.findRequiredViewAsType(source, R.id.tv_contribution_preview_page_date_range, "field 'mTvDateRange'", TextView.class);
        target.mTvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_contribution_preview_page_member_number, "field 'mTvMemberNumber'", TextView.class);
        target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_contribution_preview_page_member, "field 'mTvMember'", TextView.class);
        target.mTvContributionTime = Utils.findRequiredViewAsType(source, R.id.tv_contribution_preview_page_contribution_time, "field 'mTvContributionTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContributionPreviewPageFragment2 target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all six fields, matching the six assignments in the constructor.
        target.mTvSelectDateRange = null;
        target.mClCard = null;
        target.mTvDateRange = null;
        target.mTvMemberNumber = null;
        target.mTvMember = null;
        target.mTvContributionTime = null;
    }
}
