/*
 * Fills the upload screen's notice, upload button, tab strip and pager fields from a root view,
 * and nulls them in unbind. The one-argument constructor takes the window's decor view as that
 * root, so the content view must already be set, or the lookups throw.
 */
package com.lanvatra.ddzx.ui.articleupload;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the notice, the upload button, the tab strip and the pager of the upload screen; all are
 * required.
 */
public class UploadArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  public UploadArticleActivity target;

  @UiThread
  public UploadArticleActivity_ViewBinding(UploadArticleActivity target) {
    // Looks up the ids in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadArticleActivity_ViewBinding(UploadArticleActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_upload_article_notes, "field 'mTvNotes'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload_article_upload, "field 'mTvUpload'", TextView.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadArticleActivity target = this.target;
    // This guard makes a second unbind throw, because target is nulled on the next line before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotes = null;
    target.mTvUpload = null;
    target.mTl = null;
    target.mVp = null;
  }
}
