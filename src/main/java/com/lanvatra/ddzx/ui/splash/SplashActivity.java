/*
 * Gates app start behind a privacy agreement and a combined permission request, then routes to the
 * next screen. initView calls showPrivacyAgreementDialog. That method either shows an agreement
 * dialog whose agree button calls requestPermissions, or calls requestPermissions directly when
 * the stored flag is false. The single combined result leads to one of two places:
 * onAllPermissionsGranted, which posts a one-second delayed navigation through mHandler, or a
 * rationale dialog whose buttons finish the activity. onDestroy disposes the permission
 * subscription and clears mHandler, so neither can act after the activity is gone.
 */
package com.lanvatra.ddzx.ui.splash;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseActivity;
import com.lanvatra.ddzx.dialog.PrivacyAgreementDialogFragment;
import com.lanvatra.ddzx.dialog.RequestPermissionRationaleDialogFragment;
import com.lanvatra.ddzx.ui.guide.GuideActivity;
import com.lanvatra.ddzx.ui.login.LoginActivity;
import com.lanvatra.ddzx.ui.main.MainActivity;
import com.lanvatra.ddzx.util.ActivityUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.LoginUtils;
import com.lanvatra.ddzx.util.SpUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * Splash screen: shows the privacy agreement once if the stored flag says so, then requests all
 * permissions, and on a full grant waits one second before opening the guide on a first open,
 * else the main or login screen.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.tv_splash_slogan)
    public TextView mTvSlogan;

    /**
     * Runs the delayed navigation. Its pending callbacks are removed in onDestroy.
     */
    public MyHandler mHandler = new MyHandler(this);

    /**
     * Kept so onDestroy can dispose it. While it is still active, a late permission result would
     * otherwise still reach the navigation or dialog methods.
     */
    public Disposable mRxPermissionsSubscribe;

    public static class MyHandler extends Handler {
        /**
         * Holds the context weakly, so the handler object itself does not keep the activity
         * reachable.
         */
        public WeakReference<Context> mWr;

        public MyHandler(Context context) {
            mWr = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null until requestPermissions runs, which never happens while the privacy dialog is
        // still waiting for agreement.
        if (mRxPermissionsSubscribe != null && !mRxPermissionsSubscribe.isDisposed()) {
            mRxPermissionsSubscribe.dispose();
        }

        // A null token removes every pending callback and message, including the one-second
        // navigation posted by onAllPermissionsGranted.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        super.initView();

        // Starts the consent and permission chain as soon as the views are set up.
        showPrivacyAgreementDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The slogan resource is used as a format string with one argument, and the result is
        // parsed as HTML so any markup in the resource is rendered.
        mTvSlogan.setText(Html.fromHtml(getResources().getString(R.string
                .splash_placeholder_slogan, "最靠谱赚钱")));
    }

    /**
     * 显示隐私协议弹窗
     */
    private void showPrivacyAgreementDialog() {
        // Defaults to true, so when nothing is stored under this key the agreement dialog is
        // shown.
        boolean isShowPrivacyAgreement = SpUtils.getBoolean(mContext,
                "is_show_privacy_agreement", true);
        if (isShowPrivacyAgreement) {
            PrivacyAgreementDialogFragment fragment = new PrivacyAgreementDialogFragment();
            // Not cancelable, so the agree button is the only way past the dialog; no permission
            // request is made until it is pressed.
            fragment.setCancelable(false);
            fragment.setOnClickListener(new PrivacyAgreementDialogFragment.OnClickListener() {
                @Override
                public void onAgreeClick() {
                    requestPermissions();
                }
            });
            fragment.show(getSupportFragmentManager(), SplashActivity.class.getSimpleName());
        } else {
            requestPermissions();
        }
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        // requestEachCombined emits one Permission for the whole set. granted is true only when
        // all five are granted, and shouldShowRequestPermissionRationale is true when any denied
        // one may still be asked again.
        mRxPermissionsSubscribe = new RxPermissions(this)
                .requestEachCombined(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // Both denial branches open the same rationale dialog, whether or not the
                        // system would show the request again.
                        if (permission.granted) {
                            onAllPermissionsGranted();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            onAtLeastOnePermissionDenied();
                        } else {
                            onAtLeastOnePermissionDenied();
                        }
                    }
                });
    }

    /**
     * 所有权限授与后
     */
    private void onAllPermissionsGranted() {
        // Waits 1000 ms so the splash stays visible before the next screen opens.
        mHandler.postDelayed(new Runnable() {
            // is_first_open defaults to true, so with no stored value the guide opens; otherwise a
            // logged-in user goes to the main screen and anyone else to login.
            @Override
            public void run() {
                // 首次打开进入引导页，否则根据是否登陆跳转到不同主页
                startActivity(SpUtils.getBoolean(mContext, "is_first_open", true) ? GuideActivity.class
                        : LoginUtils.isLogin() ? MainActivity.class : LoginActivity.class);
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 1000);
    }

    /**
     * 至少有一个权限被拒绝
     */
    private void onAtLeastOnePermissionDenied() {
        RequestPermissionRationaleDialogFragment fragment =
                new RequestPermissionRationaleDialogFragment();
        fragment.setOnClickListener(
                new RequestPermissionRationaleDialogFragment.OnClickListener() {
                    @Override
                    public void onNegativeClick() {
                        // Declining closes the splash without opening any other screen.
                        finish();
                    }

                    @Override
                    public void onPositiveClick() {
                        // Opens this app's system settings page, then finishes. Permissions are
                        // checked again only when the splash is next opened.
                        ActivityUtils.openAppSettings(mContext);
                        finish();
                    }
                });
        // Not cancelable, so one of the two buttons must be chosen.
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), SplashActivity.class.getSimpleName());
    }

    @Override
    public boolean isShowFloating() {
        return false;
    }
}
