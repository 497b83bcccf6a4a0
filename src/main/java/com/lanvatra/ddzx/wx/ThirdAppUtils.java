package com.lanvatra.ddzx.wx;

import android.content.Context;

import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.util.StringUtils;

/**
 * Decisions about the third-party app through which the app shares to WeChat Moments.
 */
public class ThirdAppUtils {

    /**
     * True when the third-app dialog (ThirdAppDialogFragment, with the bean's texts) must be shown
     * instead of sharing: the server gave no app id to share with, so the share cannot go through
     * and the user is guided to the third-party app.
     */
    public static boolean isShowThirdAppDialogBeforeShare2Moments(Context context, WXAppIdBean bean) {
        return bean != null && StringUtils.isEmpty(bean.getAppid());
    }
}
