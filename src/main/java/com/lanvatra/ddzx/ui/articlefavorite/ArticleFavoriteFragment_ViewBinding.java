/*
 * Binds the favorite list fragment's refresh layout and RecyclerView fields by view id, and clears
 * them again on unbind.
 */
package com.lanvatra.ddzx.ui.articlefavorite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleFavoriteFragment_ViewBinding implements Unbinder {
  public ArticleFavoriteFragment target;

  @UiThread
  public ArticleFavoriteFragment_ViewBinding(ArticleFavoriteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has a
    // different type, so the layout must contain both ids.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFavoriteFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the fields back to null so the fragment does not keep references to a view that has
    // been destroyed.
    target.mSrl = null;
    target.mRv = null;
  }
}
