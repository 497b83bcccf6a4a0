/*
 * Fills the save screen's QR image and save button fields from a root view, and nulls them in
 * unbind. The one-argument constructor uses the window's decor view, so the content view must be
 * set first.
 */
package com.lanvatra.ddzx.ui.saveqrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

/**
 * Binds the QR code image and the save button of the save-QR-code screen; both are required.
 */
public class SaveQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  public SaveQRCodeActivity target;

  @UiThread
  public SaveQRCodeActivity_ViewBinding(SaveQRCodeActivity target) {
    // Searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveQRCodeActivity_ViewBinding(SaveQRCodeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, naming the field.
    target.mIvQRCode = Utils.findRequiredViewAsType(source, R.id.iv_save_qrcode_qrcode, "field 'mIvQRCode'", ImageView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save_qrcode_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveQRCodeActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQRCode = null;
    target.mTvSave = null;
  }
}
