/*
 * Stands in for com.scwang.smartrefresh.layout.api.RefreshLayout of SmartRefreshLayout 1.x, which
 * no registry here serves. Written from the app's callers only.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The pull-to-refresh layout as its listeners receive it.
 */
public interface RefreshLayout {

    /**
     * Sets the listener called when a refresh starts.
     */
    void setOnRefreshListener(OnRefreshListener listener);

    /**
     * Sets the listener called when loading more starts.
     */
    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Turns pull-to-refresh and autoRefresh on or off.
     */
    void setEnableRefresh(boolean enabled);

    /**
     * Turns loading more on or off.
     */
    void setEnableLoadMore(boolean enabled);

    /**
     * Starts a refresh as if the user had pulled; returns false when refresh is disabled or a
     * refresh or load is already running.
     */
    boolean autoRefresh();

    /**
     * Ends a successful refresh.
     */
    void finishRefresh();

    /**
     * Ends the running refresh, successful or not.
     */
    void finishRefresh(boolean success);

    /**
     * Ends the running load, successful or not.
     */
    void finishLoadMore(boolean success);

    /**
     * Ends the running load and marks the list as complete, so loading more stops until
     * resetNoMoreData or the next finished refresh.
     */
    void finishLoadMoreWithNoMoreData();

    /**
     * Clears the no-more-data mark so loading more works again.
     */
    void resetNoMoreData();
}
