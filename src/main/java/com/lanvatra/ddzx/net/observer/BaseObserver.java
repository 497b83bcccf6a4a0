/*
 * Turns RxJava events for a BaseResponse into the listener callbacks. A reply with code 200 goes
 * to onSuccess. Any other code is mapped by ExceptionHandler.handleServerException into a
 * NetErrorBean for onServerError, and a stream error is mapped by handleException into one for
 * onError. onComplete forwards to onRComplete, and onSuccess and onRComplete do nothing unless a
 * subclass overrides them.
 */
package com.lanvatra.ddzx.net.observer;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.exception.ExceptionHandler;
import com.lanvatra.ddzx.net.exception.ResponseException;
import com.lanvatra.ddzx.util.ContextUtil;
import com.lanvatra.ddzx.util.ToastUtil;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T extends BaseResponse> extends DisposableObserver<T> implements BaseObserverListener<T> {
    @Override
    public void onNext(T t) {
        if (t.getCode() == 200) {
            // 成功
            onSuccess(t);
        } else {
            // 失败
            ResponseException responseException = ExceptionHandler.handleServerException(
                    t.getCode(), t.getMessage());
            // 通知
            onServerError(new NetErrorBean(responseException.getCode(), responseException.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        ResponseException exception = ExceptionHandler.handleException(e);
        onError(new NetErrorBean(exception.getCode(), exception.getMessage()));
    }

    @Override
    public void onComplete() {
        onRComplete();
    }

    @Override
    public void onServerError(NetErrorBean error) {
        // Server errors end in the same toast as stream errors unless a subclass overrides this or
        // onError(NetErrorBean).
        onError(error);
    }

    @Override
    public void onError(NetErrorBean error) {
        ToastUtil.showToast(ContextUtil.getContext(), error.getMessage());
    }

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onRComplete() {

    }
}
