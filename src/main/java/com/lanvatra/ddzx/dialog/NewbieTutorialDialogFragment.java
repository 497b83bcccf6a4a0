/*
 * Shows a modal image dialog with a close icon; tapping the background image closes it and calls
 * the listener, while the close icon only closes it. The listener is set through
 * setOnClickListener before showing, as there is no static factory here.
 */
package com.lanvatra.ddzx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;

@Deprecated
public class NewbieTutorialDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public OnClickListener mOnClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_newbie_tutorial, null);

        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ImageView ivBg = contentView.findViewById(R.id.iv_bg);

        ivClose.setOnClickListener(this);
        // The background image acts as the action button and shares onClick with the close icon.
        ivBg.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(contentView);

        Dialog dialog = builder.create();
        // Touching outside leaves the dialog open.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Dismisses before calling the listener; when none was set the tap only closes the
            // dialog.
            case R.id.iv_bg:
                dismiss();

                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                break;

            case R.id.iv_close:
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
