/*
 * ButterKnife binding that finds each of the 18 bound views of InviteActivity in a view tree,
 * writes them into its public fields and clears them again on unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set. unbind may run
 * only once.
 */
package com.lanvatra.ddzx.ui.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  public InviteActivity target;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Searches the whole window, so the layout must already be in the activity or the lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // class. Layout and fields must therefore stay in step, and a new @BindView field needs a
    // matching line here and in unbind.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_invite_content, "field 'mLlContent'", LinearLayout.class);
    // The nsv_invite_poster view must be a ScrollView or a subclass of it, since that is the type
    // requested.
    target.mSvPoster = Utils.findRequiredViewAsType(source, R.id.nsv_invite_poster, "field 'mSvPoster'", ScrollView.class);
    target.mClStyle1 = Utils.findRequiredViewAsType(source, R.id.cl_invite_style1, "field 'mClStyle1'", ConstraintLayout.class);
    target.mIvStyle1 = Utils.findRequiredViewAsType(source, R.id.iv_invite_style1, "field 'mIvStyle1'", ImageView.class);
    target.mIvStyle1QrCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_style1_qrcode, "field 'mIvStyle1QrCode'", ImageView.class);
    target.mClStyle2 = Utils.findRequiredViewAsType(source, R.id.cl_invite_style2, "field 'mClStyle2'", ConstraintLayout.class);
    target.mIvStyle2 = Utils.findRequiredViewAsType(source, R.id.iv_invite_style2, "field 'mIvStyle2'", ImageView.class);
    target.mIvStyle2QrCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_style2_qrcode, "field 'mIvStyle2QrCode'", ImageView.class);
    target.mClStyle3 = Utils.findRequiredViewAsType(source, R.id.cl_invite_style3, "field 'mClStyle3'", ConstraintLayout.class);
    target.mIvStyle3 = Utils.findRequiredViewAsType(source, R.id.iv_invite_style3, "field 'mIvStyle3'", ImageView.class);
    target.mIvStyle3QrCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_style3_qrcode, "field 'mIvStyle3QrCode'", ImageView.class);
    target.mIvStyle1Normal = Utils.findRequiredViewAsType(source, R.id.iv_invite_style1_normal, "field 'mIvStyle1Normal'", ImageView.class);
    target.mIvStyle2Normal = Utils.findRequiredViewAsType(source, R.id.iv_invite_style2_normal, "field 'mIvStyle2Normal'", ImageView.class);
    target.mIvStyle3Normal = Utils.findRequiredViewAsType(source, R.id.iv_invite_style3_normal, "field 'mIvStyle3Normal'", ImageView.class);
    target.mIvStyle1Selected = Utils.findRequiredViewAsType(source, R.id.iv_invite_style1_selected, "field 'mIvStyle1Selected'", ImageView.class);
    target.mIvStyle2Selected = Utils.findRequiredViewAsType(source, R.id.iv_invite_style2_selected, "field 'mIvStyle2Selected'", ImageView.class);
    target.mIvStyle3Selected = Utils.findRequiredViewAsType(source, R.id.iv_invite_style3_selected, "field 'mIvStyle3Selected'", ImageView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_invite_share, "field 'mTvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding holds no reference to the activity once unbind returns.
    this.target = null;

    // Nulls every field set in the constructor and releases the views; the activity must not use
    // these fields afterwards.
    target.mLlContent = null;
    target.mSvPoster = null;
    target.mClStyle1 = null;
    target.mIvStyle1 = null;
    target.mIvStyle1QrCode = null;
    target.mClStyle2 = null;
    target.mIvStyle2 = null;
    target.mIvStyle2QrCode = null;
    target.mClStyle3 = null;
    target.mIvStyle3 = null;
    target.mIvStyle3QrCode = null;
    target.mIvStyle1Normal = null;
    target.mIvStyle2Normal = null;
    target.mIvStyle3Normal = null;
    target.mIvStyle1Selected = null;
    target.mIvStyle2Selected = null;
    target.mIvStyle3Selected = null;
    target.mTvShare = null;
  }
}
