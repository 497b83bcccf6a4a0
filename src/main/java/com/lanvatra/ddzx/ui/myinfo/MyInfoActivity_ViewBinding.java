/*
 * Binds MyInfoActivity's six annotated view fields to views found under a root view, and unbind
 * releases them; it implements ButterKnife's Unbinder.
 */
package com.lanvatra.ddzx.ui.myinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards.
   */
  public MyInfoActivity target;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searches from the window's decor view, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    this.target = target;

    // Lookup throws when an id is absent or the view has another class, naming the field in the
    // message.
    target.mIvPortrait = Utils.findRequiredViewAsType(source, R.id.iv_my_info_portrait, "field 'mIvPortrait'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_info_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_my_info_id, "field 'mTvId'", TextView.class);
    target.mTvMyMaster = Utils.findRequiredViewAsType(source, R.id.tv_my_info_my_master, "field 'mTvMyMaster'", TextView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.tv_my_info_wx, "field 'mTvWx'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_my_info_mobile, "field 'mTvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPortrait = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mTvMyMaster = null;
    target.mTvWx = null;
    target.mTvMobile = null;
  }
}
