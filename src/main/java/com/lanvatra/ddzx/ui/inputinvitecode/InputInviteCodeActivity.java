/*
 * Lets the user enter an invite code and submit it. A confirm tap trims and checks the text, hides
 * the keyboard, shows a loading dialog and asks the presenter to bind. The presenter then reports
 * back through onBind. A second button opens the invite dialog instead. initView calls methods on
 * the bound view fields, so they must already be set when it runs.
 */
package com.lanvatra.ddzx.ui.inputinvitecode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.ui.invite.InviteDialogFragment2;
import com.lanvatra.ddzx.util.DeviceUtils;

/**
 * package: com.lanvatra.ddzx.ui.inputinvitecode
 * describe: 填写邀请码
 */
public class InputInviteCodeActivity extends BaseMvpActivity<InputInviteCodePresenter, InputInviteCodeModel> implements InputInviteCodeContract.IView, View.OnClickListener
{

	@BindView(R.id.et_input_invite_code)
	public EditText    mEtInviteCode;
	@BindView(R.id.tv_input_invite_code_confirm)
	public TextView    mTvConfirm;
	@BindView(R.id.tv_input_invite_code_invite)
	public TextView    mTvInvite;



	@Override
	public boolean isStatusBarLightMode()
	{
		return DeviceUtils.isSDKVersion23AndAbove();
	}

	@Override
	public void initView()
	{
		super.initView();
		// Both buttons share this activity as their listener, and onClick dispatches on the view
		// id.
		mTvConfirm.setOnClickListener(this);
		mTvInvite.setOnClickListener(this);
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		super.initData(savedInstanceState);
		setActionBarTitle(R.string.mine_input_invite_code);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_input_invite_code_confirm:
				bind();
				break;
			case R.id.tv_input_invite_code_invite:
				showInviteDialog();
				break;
		}
	}

	/**
	 * 绑定邀请码
	 */
	private void bind()
	{
		String inviteCode = mEtInviteCode.getText().toString().trim();
		// Input of only spaces trims to "" and takes this branch. The field's hint text is reused
		// as the toast prompt.
		if (TextUtils.isEmpty(inviteCode))
		{
			showToast(mEtInviteCode.getHint().toString());
			return;
		}

		hideSoftInput(mEtInviteCode);

		// With no presenter the method returns here, after hiding the keyboard but before showing
		// a loading dialog that nothing would dismiss.
		if (mPresenter == null)
		{
			return;
		}
		showLoadingDialog();
		mPresenter.bind(inviteCode);
	}

	@Override
	public void onBind(boolean isSuccess, String message)
	{
		// Runs for both outcomes, so the dialog from bind() is always closed. The message is
		// toasted whether it came from the server reply or from the error.
		hideLoadingDialog();
		showToast(message);
		if (isSuccess)
		{
			// 邀请码绑定成功事件
			EventBusUtils.post(new MessageEvent(104));
			// Only success closes the screen, and only after the event is posted. On failure the
			// field stays editable for a retry.
			finish();
		}
	}

	private void showInviteDialog()
	{
		InviteDialogFragment2.actionShow(getSupportFragmentManager());
	}



	@Override
	public int getLayoutResID()
	{
		return R.layout.activity_input_invite_code;
	}
}
