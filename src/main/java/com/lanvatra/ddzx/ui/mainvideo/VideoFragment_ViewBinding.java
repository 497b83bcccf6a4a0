/*
 * Finds the video tab's header, tab and pager views in the given source view and stores them in
 * VideoFragment's fields, then nulls those fields on unbind. The constructor must run before the
 * fragment uses these fields, and unbind can succeed only once per binding.
 */
package com.lanvatra.ddzx.ui.mainvideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.google.android.material.tabs.TabLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  public VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    // findRequiredViewAsType also casts the view to the given class, and throws naming the field
    // if the id is absent or the view has another type.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_home_top, "field 'mTvTop'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'mTvSearch'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_home_upload, "field 'mTvUpload'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_home_sign_in, "field 'mTvSignIn'", TextView.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind throws at the check above.
    this.target = null;

    target.mViewStatusBar = null;
    target.mLlContent = null;
    target.mTvTop = null;
    target.mTvSearch = null;
    target.mTvUpload = null;
    target.mTvSignIn = null;
    target.mTl = null;
    target.mVp = null;
  }
}
