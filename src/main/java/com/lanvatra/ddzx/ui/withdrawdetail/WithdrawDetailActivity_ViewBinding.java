/*
 * Assigns each view field of the detail activity from its layout id and clears them again on
 * unbind. Each lookup names its field, so a missing view or a view of the wrong class fails at
 * once with that field in the message. unbind nulls every field so the activity no longer holds
 * its views.
 */
package com.lanvatra.ddzx.ui.withdrawdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  public WithdrawDetailActivity target;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    // Binding to an activity searches its window's decor view, so the content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not the
    // requested class; the string only labels that error.
    target.mTvMethod = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_method, "field 'mTvMethod'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_amount, "field 'mTvAmount'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_state, "field 'mTvState'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_account_time, "field 'mTvAccountTime'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_account, "field 'mTvAccount'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_serial_number, "field 'mTvSerialNumber'", TextView.class);
    target.mIvProgress1 = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_detail_progress1, "field 'mIvProgress1'", ImageView.class);
    target.mTvProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_progress1, "field 'mTvProgress1'", TextView.class);
    target.mTvProgress1Time = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_progress1_time, "field 'mTvProgress1Time'", TextView.class);
    target.mIvProgressLine = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_detail_progress_line, "field 'mIvProgressLine'", ImageView.class);
    target.mIvProgress2 = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_detail_progress2, "field 'mIvProgress2'", ImageView.class);
    target.mTvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_progress2, "field 'mTvProgress2'", TextView.class);
    target.mTvProgress2Time = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_progress2_time, "field 'mTvProgress2Time'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_reason, "field 'mTvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // A second unbind throws instead of quietly repeating. The target is cleared before the
    // fields, so the binding itself stops referring to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so a view added to one list must also
    // be added to the other.
    target.mTvMethod = null;
    target.mTvAmount = null;
    target.mTvState = null;
    target.mTvApplyTime = null;
    target.mTvAccountTime = null;
    target.mTvAccount = null;
    target.mTvSerialNumber = null;
    target.mIvProgress1 = null;
    target.mTvProgress1 = null;
    target.mTvProgress1Time = null;
    target.mIvProgressLine = null;
    target.mIvProgress2 = null;
    target.mTvProgress2 = null;
    target.mTvProgress2Time = null;
    target.mTvReason = null;
  }
}
