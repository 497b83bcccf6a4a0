/*
 * ButterKnife binding for ChangeWxBindActivity. It looks up the four views by id, stores them in
 * the activity's public fields, and nulls them on unbind().
 */
package com.lanvatra.ddzx.ui.withdrawchangewxbindverify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class ChangeWxBindActivity_ViewBinding implements Unbinder {
  public ChangeWxBindActivity target;

  @UiThread
  public ChangeWxBindActivity_ViewBinding(ChangeWxBindActivity target) {
    // Binds against the window's decor view when no separate root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeWxBindActivity_ViewBinding(ChangeWxBindActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is
    // not of the requested type.
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_change_wx_bind_prompt, "field 'mTvPrompt'", TextView.class);
    target.mEtVCode = Utils.findRequiredViewAsType(source, R.id.et_change_wx_bind_vcode, "field 'mEtVCode'", EditText.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_change_wx_bind_send, "field 'mTvSend'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_change_wx_bind_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeWxBindActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrompt = null;
    target.mEtVCode = null;
    target.mTvSend = null;
    target.mTvConfirm = null;
  }
}
