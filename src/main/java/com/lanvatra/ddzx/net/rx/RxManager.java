package com.lanvatra.ddzx.net.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects one presenter's subscriptions so that they can all be cancelled when its screen goes
 * away.
 */
public class RxManager {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Keeps a subscription until dispose. One added after dispose is cancelled at once.
     */
    public void add(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Cancels every subscription added so far; their callbacks no longer run.
     */
    public void dispose() {
        mCompositeDisposable.dispose();
    }
}
