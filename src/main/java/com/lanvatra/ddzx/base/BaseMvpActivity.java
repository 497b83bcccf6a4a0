/*
 * Base activity that fills mPresenter and mModel in initData from ClassReflectHelper.getT, links
 * them, and unlinks the presenter in onDestroy.
 */
package com.lanvatra.ddzx.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.lanvatra.ddzx.util.ClassReflectHelper;

public abstract class BaseMvpActivity<P extends BasePresenter, M extends IBaseModel> extends BaseActivity {

    public P mPresenter;
    public M mModel;

    @Override
    @CallSuper
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Indices 0 and 1 are cast to P and M without a check, so a mismatch only surfaces when
        // the object is used.
        mPresenter = (P) ClassReflectHelper.getT(this, 0);
        mModel = (M) ClassReflectHelper.getT(this, 1);
        // If either is null, nothing is attached and the presenter's fields stay null.
        if (mPresenter != null && mModel != null) {
            mPresenter.attachMV(mModel, this);
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }
}
