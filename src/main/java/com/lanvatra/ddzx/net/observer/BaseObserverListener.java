package com.lanvatra.ddzx.net.observer;

import com.lanvatra.ddzx.bean.NetErrorBean;

/**
 * Callback set shared by the observers. onServerError covers non-success codes, while onError
 * covers failures of the stream itself.
 */
public interface BaseObserverListener<T> {
    /**
     * 成功回调
     *
     * @param t
     */
    void onSuccess(T t);

    /**
     * 服务器或自定义的错误
     *
     * @param error
     */
    void onServerError(NetErrorBean error);

    /**
     * 错误
     *
     * @param error
     */
    void onError(NetErrorBean error);

    /**
     * 完成
     */
    void onRComplete();

}
