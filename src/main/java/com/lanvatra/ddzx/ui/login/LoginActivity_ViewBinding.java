/*
 * Binds the six @BindView fields of LoginActivity to views found by id, and clears them again on
 * unbind so the activity holds no view references.
 */
package com.lanvatra.ddzx.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or the view is not a
    // TextView, so layout ids and field types must stay in step.
    target.mTvWxLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_wx_login, "field 'mTvWxLogin'", TextView.class);
    target.mTvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_login_customer_service, "field 'mTvCustomerService'", TextView.class);
    target.mTvCopyWxId = Utils.findRequiredViewAsType(source, R.id.tv_login_customer_service_copy, "field 'mTvCopyWxId'", TextView.class);
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    target.mTvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_password_login, "field 'mTvPasswordLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWxLogin = null;
    target.mTvCustomerService = null;
    target.mTvCopyWxId = null;
    target.mTvUserAgreement = null;
    target.mTvPrivacyPolicy = null;
    target.mTvPasswordLogin = null;
  }
}
