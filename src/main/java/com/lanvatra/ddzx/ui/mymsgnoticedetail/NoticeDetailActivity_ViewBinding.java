/*
 * Binds the four views of NoticeDetailActivity to its fields by id and clears them again on
 * unbind. The one-argument constructor looks the views up in the window's decor view. Each lookup
 * is required, so a missing or wrongly typed view fails at bind time rather than later.
 */
package com.lanvatra.ddzx.ui.mymsgnoticedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  public NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.mIvPortraint = Utils.findRequiredViewAsType(source, R.id.iv_notice_detail_portraint, "field 'mIvPortraint'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_detail_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_detail_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_detail_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPortraint = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
