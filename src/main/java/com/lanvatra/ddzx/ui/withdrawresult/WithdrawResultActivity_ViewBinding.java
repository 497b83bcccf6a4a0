/*
 * Fills the activity's amount and complete fields from a view tree and nulls both on unbind, which
 * may run once per binding.
 */
package com.lanvatra.ddzx.ui.withdrawresult;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

/**
 * Binds the amount text and the complete button of the withdraw result screen; both are
 * required.
 */
public class WithdrawResultActivity_ViewBinding implements Unbinder {
  public WithdrawResultActivity target;

  @UiThread
  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target, View source) {
    this.target = target;

    // Either lookup throws when its id is missing or that view is not a TextView.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_result_amount, "field 'mTvAmount'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_result_complete, "field 'mTvComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawResultActivity target = this.target;
    // A repeated unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mTvComplete = null;
  }
}
