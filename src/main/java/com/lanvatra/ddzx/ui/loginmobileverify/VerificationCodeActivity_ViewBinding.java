/*
 * Fills the activity's bound view fields from a root view and clears them again. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id with Utils.findRequiredViewAsType, passing the field name for its error message. unbind works
 * once: it drops the target reference, then nulls all seven fields, and a second call throws
 * IllegalStateException.
 */
package com.lanvatra.ddzx.ui.loginmobileverify;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null is what marks the binding as cleared.
   */
  public VerificationCodeActivity target;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // The decor view covers the whole activity layout, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_subtitle_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mLlVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'mLlVerificationCode'", LinearLayout.class);
    target.mEtVerificationCode1 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_1, "field 'mEtVerificationCode1'", EditText.class);
    target.mEtVerificationCode2 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_2, "field 'mEtVerificationCode2'", EditText.class);
    target.mEtVerificationCode3 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_3, "field 'mEtVerificationCode3'", EditText.class);
    target.mEtVerificationCode4 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_4, "field 'mEtVerificationCode4'", EditText.class);
    target.mTvReSend = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_re_send, "field 'mTvReSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.mTvPhoneNumber = null;
    target.mLlVerificationCode = null;
    target.mEtVerificationCode1 = null;
    target.mEtVerificationCode2 = null;
    target.mEtVerificationCode3 = null;
    target.mEtVerificationCode4 = null;
    target.mTvReSend = null;
  }
}
