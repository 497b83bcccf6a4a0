package com.lanvatra.ddzx.net.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects one presenter's subscriptions so that they can all be cancelled when its screen goes
 * away.
 */
public class RxManager {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /** The latest subscription kept under each key by replace. */
    private final Map<String, Disposable> mLatest = new HashMap<>();

    /**
     * Keeps a subscription until dispose. One added after dispose is cancelled at once.
     */
    public void add(Disposable disposable) {
        // The container holds each disposable until dispose or remove, even after its request
        // completes.
        mCompositeDisposable.add(disposable);
    }

    /**
     * Keeps a subscription as add does, and cancels the one kept before under the same key, so
     * that the answer to a request that a newer one replaced never arrives.
     */
    public void replace(String key, Disposable disposable) {
        // put returns the disposable kept before under this key, or null the first time the key is
        // used.
        Disposable previous = mLatest.put(key, disposable);
        if (previous != null) {
            // remove also cancels it, and the container no longer holds it until dispose.
            mCompositeDisposable.remove(previous);
        }
        // Added after the previous one is removed. On a disposed manager this cancels the new one
        // at once.
        add(disposable);
    }

    /**
     * Cancels every subscription added so far; their callbacks no longer run.
     */
    public void dispose() {
        // The container cannot be reused after this. A later add or replace cancels its disposable
        // immediately, and mLatest keeps its entries.
        mCompositeDisposable.dispose();
    }
}
