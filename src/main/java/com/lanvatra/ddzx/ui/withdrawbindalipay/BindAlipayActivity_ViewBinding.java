/*
 * Binds the four views of BindAlipayActivity by ID through ButterKnife and clears them again. The
 * one-argument constructor looks them up in the activity's window decor view. Each lookup fails if
 * a view is missing or of the wrong type, naming the field in the error message.
 */
package com.lanvatra.ddzx.ui.withdrawbindalipay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
    public BindAlipayActivity target;

    @UiThread
    public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAlipayActivity_ViewBinding(BindAlipayActivity target, View source) {
        this.target = target;

        target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_realname, "field 'mEtRealName'", EditText.class);
        target.mEtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_bind_alipay_account, "field 'mEtAlipayAccount'", EditText.class);
        target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay_notes, "field 'mTvNotes'", TextView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay_save, "field 'mTvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAlipayActivity target = this.target;
        // unbind may run only once: target is nulled first, so a second call throws instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtRealName = null;
        target.mEtAlipayAccount = null;
        target.mTvNotes = null;
        target.mTvSave = null;
    }
}
