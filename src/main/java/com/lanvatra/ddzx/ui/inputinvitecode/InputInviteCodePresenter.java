/*
 * Runs the invite-code bind. It passes the model's Observable with an observer to
 * RetrofitManager.request and registers the result with mRxManager. The observer maps success to
 * onBind(true, server message) and error to onBind(false, error message).
 */
package com.lanvatra.ddzx.ui.inputinvitecode;

import com.lanvatra.ddzx.bean.InputInviteCodeBindBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

/**
 * package: com.lanvatra.ddzx.ui.inputinvitecode
 * describe: 填写邀请码
 */
public class InputInviteCodePresenter extends InputInviteCodeContract.AbstractPresenter
{
	@Override
	public void bind(String inviteCode)
	{
		// If the model or view is not attached, no request is made and onBind is never called.
		if (mModel == null || mView == null)
		{
			return;
		}
		mRxManager.add(RetrofitManager.getInstance().request(mModel.bind(inviteCode), new BaseObserver<BaseResponse<InputInviteCodeBindBean>>()
		{
			@Override
			public void onSuccess(BaseResponse<InputInviteCodeBindBean> response)
			{
				mView.onBind(true, response.getMessage());
			}

			@Override
			public void onError(NetErrorBean errorBean)
			{
				mView.onBind(false, errorBean.getMessage());
			}
		}));
	}
}
