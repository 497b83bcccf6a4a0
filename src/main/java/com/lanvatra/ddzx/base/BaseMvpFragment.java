/*
 * Fragment version of the same wiring: initData gets the presenter and model through
 * ClassReflectHelper.getT and attaches them, and onDestroy detaches the presenter.
 */
package com.lanvatra.ddzx.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.lanvatra.ddzx.util.ClassReflectHelper;

public abstract class BaseMvpFragment<P extends BasePresenter, M extends IBaseModel> extends BaseFragment {

    public P mPresenter;
    public M mModel;

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Unchecked casts: index 0 must yield a P and index 1 an M, or the error appears later, at
        // first use.
        mPresenter = (P) ClassReflectHelper.getT(this, 0);
        mModel = (M) ClassReflectHelper.getT(this, 1);
        if (mPresenter != null && mModel != null) {
            mPresenter.attachMV(mModel, this);
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks only the presenter, so detach also runs after an attach that was skipped.
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }
}
