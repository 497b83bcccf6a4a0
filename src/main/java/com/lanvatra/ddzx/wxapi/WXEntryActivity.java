package com.lanvatra.ddzx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.wx.WxUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen WeChat calls back after a login or a share. It shows nothing: it hands the result on
 * and finishes.
 * <p>
 * A granted login sends its code as MessageEvent 110, which the login and withdraw screens wait
 * for. Share results need no event: the sharing screens notice the return in onResume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Lets the WeChat API read the intent; it calls onReq or onResp when the intent is one of its
     * own, otherwise nothing is left to do here.
     */
    private void handleIntent(Intent intent) {
        boolean handled = WxUtils.getInstance().getApi().handleIntent(intent, this);
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 微信授权登录：只有用户同意时才把 code 交给等待的页面
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtils.post(new MessageEvent(110, ((SendAuth.Resp) baseResp).code));
        }
        finish();
    }
}
