/*
 * Binds the three SearchActivity view fields to their views by id and sets them back to null on
 * unbind; ButterKnife's findRequiredViewAsType fails binding if a view is absent or of another
 * type.
 */
package com.lanvatra.ddzx.ui.articlesearch;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'mEtKeyword'", EditText.class);
    target.mIvClearKeyword = Utils.findRequiredViewAsType(source, R.id.iv_search_clear_keyword, "field 'mIvClearKeyword'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_search_keyword, "field 'mTvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKeyword = null;
    target.mIvClearKeyword = null;
    target.mTvSearch = null;
  }
}
