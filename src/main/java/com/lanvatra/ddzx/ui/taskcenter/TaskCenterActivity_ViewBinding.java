/*
 * Binds the activity's view fields to views found by id in its layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id in the given source and throws when a view is missing or, for typed
 * fields, of the wrong class, naming the field in the message. unbind works only once: a second
 * call throws IllegalStateException because target is already null.
 */
package com.lanvatra.ddzx.ui.taskcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskCenterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; that null check is what detects a second unbind.
     */
    public TaskCenterActivity target;

    @UiThread
    public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
        // Searches the whole window, so this binding must run after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
        this.target = target;

        target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field " +
                "'mSrl'", SmartRefreshLayout.class);
        target.mNsv = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNsv'",
                NestedScrollView.class);
        // These two fields are bound as plain View, so a view of any class at those ids is
        // accepted.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mLlActionBar = Utils.findRequiredView(source, R.id.actionBar, "field 'mLlActionBar'");
        target.mTvNewbieTitle = Utils.findRequiredViewAsType(source, R.id
                .tv_task_center_newbie_title, "field 'mTvNewbieTitle'", TextView.class);
        target.mTvNewbieCommonProblem = Utils.findRequiredViewAsType(source, R.id
                .tv_task_center_newbie_common_problem, "field 'mTvNewbieCommonProblem'",
                TextView.class);
        target.mRvNewbie = Utils.findRequiredViewAsType(source, R.id.rv_task_center_newbie, "field 'mRvNewbie'", RecyclerView.class);
        target.mTvDailyTitle = Utils.findRequiredViewAsType(source, R.id
                .tv_task_center_daily_title, "field 'mTvDailyTitle'", TextView.class);
        target.mRvDaily = Utils.findRequiredViewAsType(source, R.id.rv_task_center_daily, "field " +
                "'mRvDaily'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call fails at the check above instead of
        // clearing them again.
        this.target = null;

        // Dropping the view references lets the view hierarchy be collected while the activity
        // object itself is still referenced.
        target.mSrl = null;
        target.mNsv = null;
        target.mViewStatusBar = null;
        target.mLlActionBar = null;
        target.mTvNewbieTitle = null;
        target.mTvNewbieCommonProblem = null;
        target.mRvNewbie = null;
        target.mTvDailyTitle = null;
        target.mRvDaily = null;
    }
}
