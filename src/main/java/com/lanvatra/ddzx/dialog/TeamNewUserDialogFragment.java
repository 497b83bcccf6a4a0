/*
 * A dialog fragment with a login button and a close button, and no listener. Login dismisses the
 * dialog and then opens the login screen through ActivityManagers, using the host activity. Close
 * only dismisses it. Nothing is reported back to the caller, so the one who shows it cannot tell
 * which button was chosen.
 */
package com.lanvatra.ddzx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;
import com.lanvatra.ddzx.util.ActivityManagers;

/**
 * 新用户弹窗
 * <p>
 * Shown once to a visitor who is not logged in, inviting them to log in and join a team.
 */
public class TeamNewUserDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_team_new_user, null);

        TextView tvLogin = contentView.findViewById(R.id.tv_team_new_user_login);
        ImageView ivClose = contentView.findViewById(R.id.iv_team_new_user_close);

        tvLogin.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(contentView);

        Dialog dialog = builder.create();
        // Outside taps do not close the dialog, so a stray tap does not dismiss the invitation.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_team_new_user_login:
                // The dialog is closed before the login screen starts, so it is not still showing
                // when the user comes back.
                dismiss();
                ActivityManagers.startLogin(mActivity);
                break;

            case R.id.iv_team_new_user_close:
                // Closing only dismisses the dialog, and the visitor stays logged out.
                dismiss();
                break;

            default:
                break;
        }
    }
}
