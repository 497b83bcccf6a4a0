/*
 * Stands in for com.scwang.smartrefresh.layout.listener.OnRefreshListener of SmartRefreshLayout 1.x,
 * which no registry here serves. Written from the app's callers only.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a refresh starts, by a pull down on the content or by autoRefresh.
 */
public interface OnRefreshListener {

    /**
     * The refresh has started; the receiver ends it with finishRefresh.
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
