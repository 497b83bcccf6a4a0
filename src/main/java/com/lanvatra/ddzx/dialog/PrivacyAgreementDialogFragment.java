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
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.SpUtils;

/**
 * 隐私协议弹窗
 * <p>
 * Agreeing stores "is_show_privacy_agreement" as false, so the splash screen skips this dialog on
 * later launches, and then tells the listener. Disagreeing stores nothing and closes the hosting
 * screen, so the agreement is asked again on the next launch.
 */
public class PrivacyAgreementDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * A plain field that is not kept in arguments. After the fragment is recreated it is null, and
     * agreeing then only stores the flag and closes.
     */
    public OnClickListener mOnClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_privacy_agreement, null);

        TextView tvLink = contentView.findViewById(R.id.tv_privacy_agreement_link);
        TextView tvDisagree = contentView.findViewById(R.id.tv_privacy_agreement_disagree);
        TextView tvAgree = contentView.findViewById(R.id.tv_privacy_agreement_agree);

        tvLink.setOnClickListener(this);
        tvDisagree.setOnClickListener(this);
        tvAgree.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(contentView);

        Dialog dialog = builder.create();
        // Outside taps are ignored, so the dialog closes only through agree or disagree.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy_agreement_link:
                // The dialog stays open while the agreement page is read.
                ActivityManagers.startUserPrivacyAgreement(mActivity);
                break;

            case R.id.tv_privacy_agreement_disagree:
                // The dialog is closed before the hosting screen is finished.
                dismiss();
                // Nothing is stored, so the next launch asks again.
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;

            case R.id.tv_privacy_agreement_agree:
                // 同意后不再显示
                SpUtils.saveBoolean(mActivity, "is_show_privacy_agreement", false);
                dismiss();

                // Null when no listener was set. Agreeing then only stores the flag and closes the
                // dialog.
                if (mOnClickListener != null) {
                    mOnClickListener.onAgreeClick();
                }
                break;

            default:
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onAgreeClick();
    }
}
