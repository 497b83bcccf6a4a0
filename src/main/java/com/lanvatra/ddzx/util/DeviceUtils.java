package com.lanvatra.ddzx.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Device facts: platform version and the phone's device id.
 */
public class DeviceUtils {

    /**
     * True on Android 6.0 (API 23) and later, where light status bars are available.
     */
    public static boolean isSDKVersion23AndAbove() {
        // VERSION_CODES.M is API level 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns the device id (IMEI), or "" when it cannot be read: no phone service, no
     * READ_PHONE_STATE permission, or a platform that no longer gives it to apps.
     */
    public static String getIMEI(Context context) {
        // The catch also covers SecurityException, so callers never get an exception, only "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
