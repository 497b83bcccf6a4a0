/*
 * Stands in for the headless fragment of RxPermissions 2 (com.tbruyelle.rxpermissions2), which no
 * registry here serves. Written for RxPermissions below, from the app's callers only.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A fragment without a view that RxPermissions adds to the activity, so the system's permission
 * dialog answers to it through onRequestPermissionsResult. It runs one request at a time.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    /**
     * Receives the combined answer of one request.
     */
    interface Callback {
        void onResult(boolean granted, boolean shouldShowRequestPermissionRationale);
    }

    private Callback mCallback;

    /**
     * Asks the system for the permissions; the callback gets the answer once the user has
     * chosen.
     */
    void request(String[] permissions, Callback callback) {
        // A second request before the answer replaces this callback, leaving the first unanswered;
        // the library tracks each permission separately.
        mCallback = callback;
        requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * Drops the callback of a request whose subscriber went away.
     */
    void cancel(Callback callback) {
        if (mCallback == callback) {
            mCallback = null;
        }
    }

    /**
     * Granted only when every permission is; an interrupted request, answered with no results,
     * counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCallback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        boolean rationale = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (shouldShowRequestPermissionRationale(permissions[i])) {
                    rationale = true;
                }
            }
        }
        Callback callback = mCallback;
        mCallback = null;
        callback.onResult(granted, rationale);
    }
}
