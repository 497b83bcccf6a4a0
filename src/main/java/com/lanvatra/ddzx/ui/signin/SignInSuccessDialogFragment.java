/*
 * Shows a dialog after a successful sign-in, with an award line, a prompt and an invite button
 * whose texts come from the caller. actionShow packs the three texts into fragment arguments and
 * keeps the click listener in a field before showing. onCreateDialog inflates the layout, routes
 * both buttons to this fragment's onClick and fills the texts from the arguments. Invite dismisses
 * and then notifies the listener; the close icon only dismisses.
 */
package com.lanvatra.ddzx.ui.signin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;

public class SignInSuccessDialogFragment extends BaseDialogFragment implements View.OnClickListener {
  /**
   * May be null; onClick checks it before use, so the invite button still dismisses without a
   * listener.
   */
  public OnClickListener mOnClickListener;

  public static void actionShow(FragmentManager fm, String award, String continuePrompt, String inviteBtnText, OnClickListener onClickListener) {
    SignInSuccessDialogFragment fragment = new SignInSuccessDialogFragment();
    Bundle args = new Bundle();
    args.putString("award", award);
    args.putString("continue_prompt", continuePrompt);
    args.putString("invite_btn_text", inviteBtnText);
    fragment.setArguments(args);
    fragment.setOnClickListener(onClickListener);
    // A null tag is passed, so the fragment is not registered under any tag.
    fragment.show(fm, null);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View layout = View.inflate(mActivity, R.layout.dialog_fragment_sign_in_success, null);
    TextView tvAward = layout.findViewById(R.id.tv_sign_in_success_award);
    TextView tvContinuePrompt = layout.findViewById(R.id.tv_sign_in_success_continue_prompt);
    TextView tvInvite = layout.findViewById(R.id.tv_sign_in_success_invite);
    ImageView ivClose = layout.findViewById(R.id.iv_sign_in_success_close);

    tvInvite.setOnClickListener(this);
    ivClose.setOnClickListener(this);

    // Without arguments the views keep the texts from the layout file; a missing key sets empty
    // text, since getString returns null for it.
    if (getArguments() != null) {
      String award = getArguments().getString("award");
      String continuePrompt = getArguments().getString("continue_prompt");
      String inviteBtnText = getArguments().getString("invite_btn_text");
      tvAward.setText(award);
      tvContinuePrompt.setText(continuePrompt);
      tvInvite.setText(inviteBtnText);
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
    builder.setView(layout);

    AlertDialog alertDialog = builder.create();
    alertDialog.setCancelable(false);
    // Outside touches leave the dialog open; the close icon and invite button dismiss it through
    // onClick.
    alertDialog.setCanceledOnTouchOutside(false);
    return alertDialog;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_sign_in_success_invite:
        // Dismissal happens before the callback, so the listener runs with the dialog already
        // closing.
        dismiss();
        if (mOnClickListener != null) {
          mOnClickListener.onInviteClick();
        }
        break;
      case R.id.iv_sign_in_success_close:
        dismiss();
        break;
    }
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    mOnClickListener = onClickListener;
  }

  public interface OnClickListener {
    void onInviteClick();
  }

}
