/*
 * Stands in for com.chad.library.adapter.base.util.MultiTypeDelegate of
 * BaseRecyclerViewAdapterHelper 2.x, which no registry here serves. Written from the app's callers
 * only.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

/**
 * Gives a BaseQuickAdapter several row layouts: getItemType picks an item's view type, and each
 * view type is registered with the layout its rows inflate.
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    /**
     * Returns the view type of an item; it must be one registered with registerItemType.
     */
    public abstract int getItemType(T entity);

    /**
     * Registers the layout that rows of the given view type inflate; returns this delegate for
     * chaining.
     */
    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
        return this;
    }

    /**
     * Returns the layout registered for the view type, or 0 when there is none.
     */
    @LayoutRes
    public final int getLayoutId(int viewType) {
        return mLayouts.get(viewType, 0);
    }
}
