/*
 * Stands in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener of SmartRefreshLayout
 * 1.x, which no registry here serves. Written from the app's callers only.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when loading the next page starts, because the content was scrolled to its end or pulled
 * up there.
 */
public interface OnLoadMoreListener {

    /**
     * Loading has started; the receiver ends it with finishLoadMore or
     * finishLoadMoreWithNoMoreData.
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
