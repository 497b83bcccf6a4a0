/*
 * Shows a one-button guide dialog built from a custom layout. actionShow creates and shows a new
 * instance, onCreateDialog inflates the layout and routes taps on the confirm text to onClick, and
 * onClick dismisses the dialog.
 */
package com.lanvatra.ddzx.ui.articledetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;

/**
 * 朋友圈分享引导
 * <p>
 * Tells the user how to get an article into WeChat Moments; it only informs and closes.
 */
public class WxShareGuideDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The tag is null, so the dialog can't be looked up later by tag, and each call adds one more
     * dialog.
     */
    public static void actionShow(FragmentManager fragmentManager) {
        WxShareGuideDialogFragment fragment = new WxShareGuideDialogFragment();
        fragment.show(fragmentManager, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated without a parent because setView supplies the container; the annotation
        // silences the lint warning about the null root.
        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_wx_share_guide, null);

        TextView tvConfirm = contentView.findViewById(R.id.tv_wx_share_guide_confirm);
        tvConfirm.setOnClickListener(this);

        // The custom style applies to the dialog window that builder.create returns.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(contentView);

        Dialog dialog = builder.create();
        // Tapping outside closes the guide as well.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm text closes the dialog through this listener.
        if (v.getId() == R.id.tv_wx_share_guide_confirm) {
            dismiss();
        }
    }
}
