/*
 * ButterKnife binding for BindPhoneActivity. The constructors look up the four views by id and
 * store them in the activity's public fields, and unbind() clears them again.
 */
package com.lanvatra.ddzx.ui.withdrawbindmobile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view is of another type.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_mobile, "field 'mEtPhoneNumber'", EditText.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_send, "field 'mTvSend'", TextView.class);
    target.mEtVCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_verification_code, "field 'mEtVCode'", EditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is cleared before the fields, so a second unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mTvSend = null;
    target.mEtVCode = null;
    target.mTvConfirm = null;
  }
}
