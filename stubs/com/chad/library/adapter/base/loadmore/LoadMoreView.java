/*
 * Stands in for com.chad.library.adapter.base.loadmore.LoadMoreView of BaseRecyclerViewAdapterHelper
 * 2.x, which no registry here serves. Written from the app's callers only.
 */
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Describes the footer row of an adapter's own load-more: its layout and the three views in it
 * that show loading, a failed load and the end of the list. The app keeps one
 * (BaseMutilStatusMvpFragment.mLoadMoreView) but pages through SmartRefreshLayout, so the adapter
 * stand-in reads none of these.
 */
public abstract class LoadMoreView {

    /**
     * The footer row's layout.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * The view in the layout shown while a page loads.
     */
    @IdRes
    protected abstract int getLoadingViewId();

    /**
     * The view in the layout shown after a load failed.
     */
    @IdRes
    protected abstract int getLoadFailViewId();

    /**
     * The view in the layout shown once there is nothing more to load.
     */
    @IdRes
    protected abstract int getLoadEndViewId();

    /**
     * Whether the end view is hidden instead of shown when there is nothing more to load.
     */
    public boolean isLoadEndGone() {
        // Always false in this stub; the library lets setLoadMoreEndGone change it.
        return false;
    }
}
