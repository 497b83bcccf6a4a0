/*
 * Connects the activity's four annotated view fields to views in its layout, and clears them
 * again. The constructor looks up each required view by id and type and assigns it to the target's
 * field; unbind sets those fields back to null and drops the target.
 */
package com.lanvatra.ddzx.ui.incomedetailintimedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareIncomeRecordActivity_ViewBinding implements Unbinder {
    public ShareIncomeRecordActivity target;

    @UiThread
    public ShareIncomeRecordActivity_ViewBinding(ShareIncomeRecordActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareIncomeRecordActivity_ViewBinding(ShareIncomeRecordActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type makes the lookup throw; the quoted field name
        // is used in that error message.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
        target.mTvShareFriends = Utils.findRequiredViewAsType(source, R.id.tv_share_article_friends, "field 'mTvShareFriends'", TextView.class);
        target.mTvShareMoments = Utils.findRequiredViewAsType(source, R.id.tv_share_article_moments, "field 'mTvShareMoments'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareIncomeRecordActivity target = this.target;
        // A second unbind call throws, because the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mSrl = null;
        target.mTvShareFriends = null;
        target.mTvShareMoments = null;
    }
}
