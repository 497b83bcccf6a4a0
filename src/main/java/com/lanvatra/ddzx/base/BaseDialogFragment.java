package com.lanvatra.ddzx.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs. Subclasses build their dialog in onCreateDialog from mActivity; the
 * loading dialog they show is the host BaseActivity's, so it can outlive a dialog that dismisses
 * itself before its request returns.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The host activity, set on attach and kept afterwards so callbacks that arrive after dismiss
     * still have it.
     */
    public Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept in a field because getActivity returns null once the fragment is detached.
        mActivity = getActivity();
    }

    public void showLoadingDialog() {
        // A host that is not a BaseActivity gets no loading dialog, and the call does nothing.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideLoadingDialog();
        }
    }
}
