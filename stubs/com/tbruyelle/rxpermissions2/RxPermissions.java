/*
 * Stands in for com.tbruyelle.rxpermissions2.RxPermissions of RxPermissions 2, which no registry
 * here serves. Written from the app's callers only.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions for an activity and hands the answer back as an Observable.
 */
public class RxPermissions {

    private static final String TAG = RxPermissions.class.getName();

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Requests the permissions when subscribed (on the main thread) and emits one Permission for
     * all of them, then completes: granted only if every permission is granted, and
     * shouldShowRequestPermissionRationale if the system would show a rationale for any denied
     * one. Permissions already granted are not asked again, and when all are, the answer comes at
     * once.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final String name = TextUtils.join(", ", permissions);
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    // Only the grant state is checked; the library also answers a permission
                    // revoked by device policy as denied, without asking.
                    if (ContextCompat.checkSelfPermission(mActivity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(new Permission(name, true, false));
                    emitter.onComplete();
                    return;
                }
                final RxPermissionsFragment fragment = getFragment();
                final RxPermissionsFragment.Callback callback = new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(boolean granted, boolean shouldShowRequestPermissionRationale) {
                        emitter.onNext(new Permission(name, granted, shouldShowRequestPermissionRationale));
                        emitter.onComplete();
                    }
                };
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        fragment.cancel(callback);
                    }
                });
                fragment.request(missing.toArray(new String[0]), callback);
            }
        });
    }

    /**
     * Returns the activity's headless fragment, adding it first if needed.
     */
    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
