/*
 * Assigns InputInviteCodeActivity's three view fields from the window's decor view by id, and
 * nulls them on unbind. The activity's initView uses these fields, so binding has to happen before
 * it.
 */
package com.lanvatra.ddzx.ui.inputinvitecode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.ddzx.R;

public class InputInviteCodeActivity_ViewBinding implements Unbinder
{
	public InputInviteCodeActivity target;

	@UiThread
	public InputInviteCodeActivity_ViewBinding(InputInviteCodeActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InputInviteCodeActivity_ViewBinding(InputInviteCodeActivity target, View source)
	{
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type. The
		// quoted field name goes into that error message.
		target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_input_invite_code, "field 'mEtInviteCode'", EditText.class);
		target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_input_invite_code_confirm, "field 'mTvConfirm'", TextView.class);
		target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_input_invite_code_invite, "field 'mTvInvite'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		InputInviteCodeActivity target = this.target;
		// A second unbind fails here instead of doing nothing.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// The reference is dropped before the fields are cleared, so this binding no longer holds
		// the activity.
		this.target = null;

		target.mEtInviteCode = null;
		target.mTvConfirm = null;
		target.mTvInvite = null;
	}
}
