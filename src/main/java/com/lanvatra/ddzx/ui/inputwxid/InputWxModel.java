/*
 * Creates ApiService through RetrofitManager and returns its inputWxIdBind call for the given ID
 * as an Observable, which InputWxPresenter subscribes to. The response body type is left
 * unparameterized.
 */
package com.lanvatra.ddzx.ui.inputwxid;

import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * package: com.lanvatra.ddzx.ui.inputwxid
 * describe: 填写微信号
 */
public class InputWxModel implements InputWxContract.IModel
{
	@Override
	public Observable<BaseResponse> bind(String wxId)
	{
		return RetrofitManager.getInstance().createService(ApiService.class).inputWxIdBind(wxId);
	}
}
