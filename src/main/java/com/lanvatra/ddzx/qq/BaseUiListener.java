/*
 * Implements the tauth IUiListener by logging a debug line when a QQ share completes, fails or is
 * cancelled; the response and the error are not used.
 */
package com.lanvatra.ddzx.qq;

import com.lanvatra.ddzx.util.LogUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
        LogUtils.d("分享到qq完成");
    }

    @Override
    public void onError(UiError uiError) {
        LogUtils.d("分享到qq出错");
    }

    @Override
    public void onCancel() {
        LogUtils.d("分享到qq取消");
    }
}
