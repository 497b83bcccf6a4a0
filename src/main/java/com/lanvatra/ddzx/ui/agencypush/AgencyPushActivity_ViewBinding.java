/*
 * Connects the push screen to its layout by finding the title and content fields, the counter, the
 * rules text and the send button, and writing them into the activity's public fields. unbind sets
 * them back to null.
 */
package com.lanvatra.ddzx.ui.agencypush;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class AgencyPushActivity_ViewBinding implements Unbinder {
  public AgencyPushActivity target;

  @UiThread
  public AgencyPushActivity_ViewBinding(AgencyPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyPushActivity_ViewBinding(AgencyPushActivity target, View source) {
    this.target = target;

    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_agency_push_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_agency_push_content, "field 'mEtContent'", EditText.class);
    target.mTvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_agency_push_content_length, "field 'mTvContentLength'", TextView.class);
    target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_agency_push_notes, "field 'mTvNotes'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_agency_push_send, "field 'mTvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyPushActivity target = this.target;
    // Unbinding twice is rejected. Clearing target first marks this binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvContentLength = null;
    target.mTvNotes = null;
    target.mTvSend = null;
  }
}
