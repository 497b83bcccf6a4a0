/*
 * Holds the model and view a screen attaches, plus one RxManager per presenter; detachMV ends that
 * link.
 */
package com.lanvatra.ddzx.base;

import androidx.annotation.NonNull;

import com.lanvatra.ddzx.net.rx.RxManager;

public abstract class BasePresenter<M, V> {

    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();

    public void attachMV(@NonNull M m, @NonNull V v) {
        mModel = m;
        mView = v;
    }

    public void detachMV() {
        // Disposal comes first, while model and view are still set; after detachMV, both fields
        // read null.
        mRxManager.dispose();
        mModel = null;
        mView = null;
    }
}
