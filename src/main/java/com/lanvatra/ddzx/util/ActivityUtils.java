package com.lanvatra.ddzx.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lanvatra.ddzx.R;

/**
 * Starts activities: the app's own screens by class, and the system or other apps' screens the
 * app opens (app settings, the dialer, WeChat).
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> clazz) {
        // Same as the overload below, with no extras.
        startActivity(context, clazz, null);
    }

    /**
     * Starts clazz; a non-null bundle becomes the intent's extras. The context should be an
     * Activity, since nothing adds FLAG_ACTIVITY_NEW_TASK here.
     */
    public static void startActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Starts clazz for a result that comes back to activity's onActivityResult with requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A negative requestCode means no result is delivered to onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" data with this app's name picks this app's details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-Activity context, such as the application, start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the dialer with the number filled in; the user still has to press call.
     */
    public static void openDial(Context context, String phoneNumber) {
        // ACTION_DIAL needs no CALL_PHONE permission, because it only fills in the number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens WeChat's launcher screen, or shows a toast when WeChat is not installed.
     */
    public static void startWeChat(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Names WeChat's package and launcher activity directly; if they are absent,
            // startActivity throws ActivityNotFoundException.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, R.string.wechat_not_installed);
        }
    }
}
