/*
 * Shows a bottom sheet of invite options: friends, moments, link, QR code and cancel. actionShow
 * sets the listener and shows the fragment, onCreateDialog wires all five options to onClick and
 * pins the window to the bottom at full width, and onClick closes the sheet before acting.
 * Friends, moments and link go to the listener, the QR code option opens its screen directly
 * through ActivityManagers, and cancel only closes.
 */
package com.lanvatra.ddzx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;
import com.lanvatra.ddzx.util.ActivityManagers;

@Deprecated
public class InviteDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set by actionShow or setOnClickListener; when null, the three listener-backed options only
     * close the sheet.
     */
    public OnClickListener mOnClickListener;

    public static void actionShow(FragmentManager fragmentManager, OnClickListener onClickListener) {
        InviteDialogFragment fragment = new InviteDialogFragment();

        fragment.setOnClickListener(onClickListener);
        fragment.show(fragmentManager, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_invite, null);


        TextView tvWXFriends = contentView.findViewById(R.id.tv_invite_wx_friends);
        TextView tvQRcode = contentView.findViewById(R.id.tv_invite_qrcode);
        TextView tvWXMoments = contentView.findViewById(R.id.tv_invite_wx_moments);
        TextView tvLink = contentView.findViewById(R.id.tv_invite_link);
        TextView tvCancel = contentView.findViewById(R.id.tv_invite_cancel);


        tvWXFriends.setOnClickListener(this);
        tvQRcode.setOnClickListener(this);
        tvWXMoments.setOnClickListener(this);
        tvLink.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        Dialog dialog = new Dialog(mActivity, R.style.dialog_style_bottom);
        dialog.setContentView(contentView);
        // Unlike the other dialogs here, touching outside closes this sheet.
        dialog.setCanceledOnTouchOutside(true);

        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Every option dismisses first, so the sheet is already closing when a callback or new
        // screen starts.
        switch (v.getId()) {
            case R.id.tv_invite_wx_friends:
                dismiss();

                if (mOnClickListener != null) {
                    mOnClickListener.onWXFriendsClick();
                }
                break;

            case R.id.tv_invite_qrcode:
                dismiss();

                // The QR code option needs no listener; it starts the image screen from mActivity
                // even when mOnClickListener is null.
                ActivityManagers.startShowImageInvite(mActivity);
                break;

            case R.id.tv_invite_wx_moments:
                dismiss();

                if (mOnClickListener != null) {
                    mOnClickListener.onWXMomentsClick();
                }

                break;

            case R.id.tv_invite_link:
                dismiss();

                if (mOnClickListener != null) {
                    mOnClickListener.onLinkClick();
                }
                break;

            case R.id.tv_invite_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * A caller must implement all three callbacks; the QR code and cancel options have none.
     */
    public interface OnClickListener {
        void onWXFriendsClick();

        void onWXMomentsClick();

        void onLinkClick();
    }
}
