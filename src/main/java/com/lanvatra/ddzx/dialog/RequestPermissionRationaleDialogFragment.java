/*
 * A dialog fragment with two buttons, negative and positive. Each tap first dismisses the dialog
 * and then, if a listener was set, calls the matching listener method. With no listener set,
 * either button only closes the dialog.
 */
package com.lanvatra.ddzx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;

/**
 * 权限说明弹窗
 * <p>
 * Explains why the denied permissions are needed; the negative button gives up and the positive
 * one leads to the app's settings, both through the listener.
 */
public class RequestPermissionRationaleDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Null until setOnClickListener is called.
     */
    public OnClickListener mOnClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_request_permission_rationale, null);

        TextView tvNegative = contentView.findViewById(R.id.tv_permission_rationale_negative);
        TextView tvPositive = contentView.findViewById(R.id.tv_permission_rationale_positive);

        tvNegative.setOnClickListener(this);
        tvPositive.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(contentView);

        Dialog dialog = builder.create();
        // Outside taps do not close the dialog, so a stray tap cannot skip the listener calls.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_permission_rationale_negative:
                // Dismissal comes before the callback, so a listener that opens settings or
                // another dialog does so with this one already closing.
                dismiss();

                if (mOnClickListener != null) {
                    mOnClickListener.onNegativeClick();
                }
                break;

            case R.id.tv_permission_rationale_positive:
                dismiss();

                if (mOnClickListener != null) {
                    mOnClickListener.onPositiveClick();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The listener is a plain field, not an argument, so a fragment recreated by the system comes
     * back without it.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
