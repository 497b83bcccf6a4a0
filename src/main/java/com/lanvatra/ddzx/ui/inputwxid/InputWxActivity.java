/*
 * Lets the user enter a wx ID and bind it. A text watcher shows the clear icon and enables confirm
 * only while the trimmed text is non-empty. Confirm validates the text, hides the keyboard, shows
 * a loading dialog and calls the presenter, which answers through onBind. Success returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.lanvatra.ddzx.ui.inputwxid;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.edittext.TextWatcherWrap;

/**
 * package: com.lanvatra.ddzx.ui.inputwxid
 * describe: 填写微信号
 */
public class InputWxActivity extends BaseMvpActivity<InputWxPresenter, InputWxModel> implements InputWxContract.IView, View.OnClickListener
{

	@BindView(R.id.et_input_wx_id)
	public EditText    mEtWxId;
	@BindView(R.id.iv_input_wx_clear)
	public ImageView   mIvClear;
	@BindView(R.id.tv_input_wx_confirm)
	public TextView    mTvConfirm;



	@Override
	public boolean isStatusBarLightMode()
	{
		return DeviceUtils.isSDKVersion23AndAbove();
	}

	@Override
	public void initView()
	{
		super.initView();
		mIvClear.setOnClickListener(this);
		mTvConfirm.setOnClickListener(this);
		mEtWxId.addTextChangedListener(new TextWatcherWrap()
		{
			@Override
			public void afterTextChangedWrap(Editable s)
			{
				// Because the text is trimmed, "  " becomes "", so both the icon visibility and
				// the button's enabled state are set to false.
				ViewUtils.setIsVisible(mIvClear, StringUtils.notEmpty(s.toString().trim()));
				mTvConfirm.setEnabled(StringUtils.notEmpty(s.toString().trim()));
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		super.initData(savedInstanceState);
		setActionBarTitle("填写微信号");
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_input_wx_clear:
				clearWxId();
				break;
			case R.id.tv_input_wx_confirm:
				bind();
				break;
		}
	}

	/**
	 * 清空Id
	 */
	private void clearWxId()
	{
		// setText notifies the watcher above, which updates the icon and button. Focus returns to
		// the field for new input.
		mEtWxId.setText(null);
		mEtWxId.requestFocus();
	}

	/**
	 * 绑定
	 */
	private void bind()
	{
		String wxId = mEtWxId.getText().toString().trim();
		// The watcher runs only after a text change, so this check covers a tap before any typing.
		// The hint becomes the toast.
		if (StringUtils.isEmpty(wxId))
		{
			showToast(mEtWxId.getHint().toString());
			return;
		}

		hideSoftInput(mEtWxId);

		// Returns before the loading dialog is shown, so no dialog is left open.
		if (mPresenter == null)
		{
			return;
		}
		showLoadingDialog();
		mPresenter.bind(wxId);
	}

	@Override
	public void onBind(boolean isSuccess, String message)
	{
		hideLoadingDialog();
		// On failure only the dialog is hidden and the screen stays open. The message argument is
		// not displayed in either case.
		if (isSuccess)
		{
			showToast("微信号绑定成功");
			// A caller that started this screen for a result gets RESULT_OK as its success signal.
			setResult(RESULT_OK);
			finish();
		}
	}



	@Override
	public int getLayoutResID()
	{
		return R.layout.activity_input_wx;
	}
}
