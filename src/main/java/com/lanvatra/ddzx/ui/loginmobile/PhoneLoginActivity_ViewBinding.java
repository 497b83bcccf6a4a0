/*
 * Butter Knife binding that finds the phone login views by id and assigns them to the activity's
 * fields, then clears them on unbind. A missing view, or one of the wrong type, makes the lookup
 * throw.
 */
package com.lanvatra.ddzx.ui.loginmobile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  public PhoneLoginActivity target;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
    this.target = target;

    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_login_phone, "field 'mEtPhoneNumber'", EditText.class);
    target.mIvClearPhoneNumber = Utils.findRequiredViewAsType(source, R.id.iv_phone_login_clear_phone, "field 'mIvClearPhoneNumber'", ImageView.class);
    // Uses the untyped lookup because the divider field is a plain View and needs no cast.
    target.mViewPhoneNumberLine = Utils.findRequiredView(source, R.id.view_phone_login_line, "field 'mViewPhoneNumberLine'");
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_phone_login_prompt, "field 'mTvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mIvClearPhoneNumber = null;
    target.mViewPhoneNumberLine = null;
    target.mTvPrompt = null;
  }
}
