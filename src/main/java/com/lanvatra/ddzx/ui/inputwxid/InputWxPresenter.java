/*
 * Sends the wx ID bind request via RetrofitManager.request and registers the subscription with
 * mRxManager. Success calls onBind(true, server message). Error runs BaseObserver's own error
 * handling, then calls onBind(false, null).
 */
package com.lanvatra.ddzx.ui.inputwxid;

import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

/**
 * package: com.lanvatra.ddzx.ui.inputwxid
 * describe: 填写微信号
 */
public class InputWxPresenter extends InputWxContract.AbstractPresenter
{
	@Override
	public void bind(String wxId)
	{
		if (mModel == null || mView == null)
		{
			return;
		}
		mRxManager.add(RetrofitManager.getInstance().request(mModel.bind(wxId), new BaseObserver<BaseResponse>()
		{
			@Override
			public void onSuccess(BaseResponse response)
			{
				mView.onBind(true, response.getMessage());
			}

			@Override
			public void onError(NetErrorBean errorBean)
			{
				// BaseObserver's onError runs before the view callback, and the view receives null
				// as the message.
				super.onError(errorBean);
				mView.onBind(false, null);
			}
		}));
	}
}
