/*
 * Delivers a raw OkHttp ResponseBody to onSuccess as a String instead of a parsed BaseResponse.
 * Stream errors and body read failures are both mapped by ExceptionHandler into a NetErrorBean for
 * onError, and onComplete forwards to onRComplete. Every listener callback here is empty, and this
 * class never calls onServerError, so a subclass sees results only through the callbacks it
 * overrides.
 */
package com.lanvatra.ddzx.net.observer;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.exception.ExceptionHandler;
import com.lanvatra.ddzx.net.exception.ResponseException;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 专为返回不是用Gson转换成的BaseResponse的接口设计
 */
public abstract class BaseObserverWithoutGsonConverter extends DisposableObserver<ResponseBody>
        implements BaseObserverListener<String> {
    @Override
    public void onNext(ResponseBody body) {
        try {
            // The body is decoded with the platform default charset. If reading fails, the
            // exception is printed and passed on to onError.
            String result = new String(body.bytes());
            onSuccess(result);
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure goes through the same mapping as a stream error.
            onError(e);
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

    }

    @Override
    public void onError(NetErrorBean error) {

    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onRComplete() {

    }
}
