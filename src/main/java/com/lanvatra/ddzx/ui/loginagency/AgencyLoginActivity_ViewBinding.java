/*
 * Butter Knife binding that looks up the activity's five views by id and assigns them to its
 * public fields, then clears those fields on unbind. findRequiredViewAsType throws if a view is
 * missing from the layout or has the wrong type.
 */
package com.lanvatra.ddzx.ui.loginagency;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class AgencyLoginActivity_ViewBinding implements Unbinder {
  public AgencyLoginActivity target;

  @UiThread
  public AgencyLoginActivity_ViewBinding(AgencyLoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyLoginActivity_ViewBinding(AgencyLoginActivity target, View source) {
    this.target = target;

    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_login_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtPassword'", EditText.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_confirm, "field 'mTvLogin'", TextView.class);
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyLoginActivity target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference first, so this binding no longer holds the activity after
    // unbind.
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtPassword = null;
    target.mTvLogin = null;
    target.mTvUserAgreement = null;
    target.mTvPrivacyPolicy = null;
  }
}
