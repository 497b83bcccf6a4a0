package com.lanvatra.ddzx.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.util.ContextUtil;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and sharing through the WeChat open SDK. getInstance() speaks for the app's own
 * app id (APP_ID); getInstance(bean, scene) speaks for the app id the server returned for
 * sharing. Every request first checks that WeChat is installed and otherwise shows the
 * wechat_not_installed toast. A scene is WeChat's: 0 (WXSceneSession) a chat, 1
 * (WXSceneTimeline) Moments. The answers come back to the app's WXEntryActivity.
 */
public class WxUtils {

    /**
     * The app's own app id on the WeChat open platform; put the registered id here.
     */
    public static final String APP_ID = "wx0000000000000000";

    /**
     * Side, in pixels, of the thumbnail sent with a share; WeChat takes thumbnails under 32 KB.
     */
    private static final int THUMB_SIZE = 150;

    private static WxUtils sInstance;

    public Context mContext;
    public IWXAPI mApi;

    private WxUtils(String appId) {
        mContext = ContextUtil.getContext();
        mApi = WXAPIFactory.createWXAPI(mContext, appId, true);
        mApi.registerApp(appId);
    }

    /**
     * The instance for the app's own app id, used for login and image shares.
     */
    public static WxUtils getInstance() {
        if (sInstance == null) {
            sInstance = new WxUtils(APP_ID);
        }
        return sInstance;
    }

    /**
     * An instance for the app id in bean (the app's own when the bean has none), for a share to
     * scene; the scene itself is given again to the share call.
     */
    public static WxUtils getInstance(WXAppIdBean bean, int scene) {
        String appId = bean != null && StringUtils.notEmpty(bean.getAppid()) ? bean.getAppid() : APP_ID;
        return APP_ID.equals(appId) ? getInstance() : new WxUtils(appId);
    }

    /**
     * The WeChat API of this instance, e.g. for WXEntryActivity to read WeChat's answers with.
     */
    public IWXAPI getApi() {
        return mApi;
    }

    /**
     * True when WeChat is installed; otherwise shows the toast and returns false.
     */
    private boolean checkWXAppInstalled() {
        if (mApi.isWXAppInstalled()) {
            return true;
        }
        ToastUtil.showToast(mContext, R.string.wechat_not_installed);
        return false;
    }

    /**
     * Asks WeChat for a login; the code comes back to WXEntryActivity.
     */
    public void login() {
        if (!checkWXAppInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        mApi.sendReq(req);
    }

    /**
     * Shares a web page link to scene. The thumbnail is loaded from thumbUrl first; when it can't
     * be loaded the link is shared without one.
     */
    public void shareWebpageToWx(final String webpageUrl, final String title, final String description,
                                 String thumbUrl, final int scene) {
        if (!checkWXAppInstalled()) {
            return;
        }
        Glide.with(mContext)
                .asBitmap()
                .load(thumbUrl)
                .into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        sendWebpage(webpageUrl, title, description, resource, scene);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        sendWebpage(webpageUrl, title, description, null, scene);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void sendWebpage(String webpageUrl, String title, String description, Bitmap thumb, int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        send("webpage", message, scene);
    }

    /**
     * Shares the bitmap as an image to scene, with a scaled-down copy as its thumbnail.
     */
    public void shareImageToWx(Bitmap bitmap, int scene) {
        if (!checkWXAppInstalled()) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth());
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight, true));
        send("img", message, scene);
    }

    private void send(String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tells the answers apart; the type and time make it unique enough.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        mApi.sendReq(req);
    }
}
