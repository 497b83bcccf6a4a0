/*
 * Connects HomeFragment's @BindView fields to its inflated layout. The constructor looks up each
 * view id in the source view and assigns it directly to the public target fields, with typed
 * lookups for fields that need a specific widget class. If a required view is missing, the lookup
 * throws and names the field. unbind clears every field and drops the target, so a second call
 * throws.
 */
package com.lanvatra.ddzx.ui.mainhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and used as the marker that bindings are still
   * active.
   */
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Plain View fields use findRequiredView. The others use findRequiredViewAsType, which also
    // casts to the declared widget class.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_home_upload, "field 'mTvUpload'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'mTvSearch'", TextView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_home_top, "field 'mTvTop'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_home_sign_in, "field 'mTvSignIn'", TextView.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTl'", TabLayout.class);
    target.mBannerParent = Utils.findRequiredView(source, R.id.banner_parent, "field 'mBannerParent'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
    target.mIvGetRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_home_get_red_packet, "field 'mIvGetRedPacket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Reading and then nulling the target makes unbind one-shot. A repeated call fails fast
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mLlContent = null;
    target.mTvUpload = null;
    target.mTvSearch = null;
    target.mTvTop = null;
    target.mTvSignIn = null;
    target.mTl = null;
    target.mBannerParent = null;
    target.mBanner = null;
    target.mVp = null;
    target.mIvGetRedPacket = null;
  }
}
