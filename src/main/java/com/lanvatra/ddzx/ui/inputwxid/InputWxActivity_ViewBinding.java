/*
 * Assigns InputWxActivity's edit field, clear icon and confirm button from the decor view by id,
 * and nulls them on unbind. initView attaches listeners and the text watcher to these fields, so
 * they must be set first.
 */
package com.lanvatra.ddzx.ui.inputwxid;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class InputWxActivity_ViewBinding implements Unbinder
{
	public InputWxActivity target;

	@UiThread
	public InputWxActivity_ViewBinding(InputWxActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InputWxActivity_ViewBinding(InputWxActivity target, View source)
	{
		this.target = target;

		// Throws if the id is missing or the view is not an EditText. The field-name string is
		// used in that message.
		target.mEtWxId = Utils.findRequiredViewAsType(source, R.id.et_input_wx_id, "field 'mEtWxId'", EditText.class);
		target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_input_wx_clear, "field 'mIvClear'", ImageView.class);
		target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_input_wx_confirm, "field 'mTvConfirm'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		InputWxActivity target = this.target;
		if (target == null)
		{
			// Guards against a repeated unbind.
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared first so the binding stops referencing the activity.
		this.target = null;

		target.mEtWxId = null;
		target.mIvClear = null;
		target.mTvConfirm = null;
	}
}
