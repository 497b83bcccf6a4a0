/*
 * Fills SettingsActivity's logout field from a view tree and nulls it on unbind, which may run
 * once per binding.
 */
package com.lanvatra.ddzx.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

/**
 * Binds the logout button of the settings screen; it is required.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  public SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.mTvLogout = Utils.findRequiredViewAsType(source, R.id.tv_settings_logout, "field 'mTvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLogout = null;
  }
}
