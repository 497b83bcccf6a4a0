/*
 * Supplies the invite-code bind request. It creates ApiService through RetrofitManager and calls
 * its inputInviteCodeBind endpoint, and the returned Observable is handed to the presenter to
 * subscribe.
 */
package com.lanvatra.ddzx.ui.inputinvitecode;

import com.lanvatra.ddzx.bean.InputInviteCodeBindBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * package: com.lanvatra.ddzx.ui.inputinvitecode
 * describe: 填写邀请码
 */
public class InputInviteCodeModel implements InputInviteCodeContract.IModel
{
	@Override
	public Observable<BaseResponse<InputInviteCodeBindBean>> bind(String inviteCode)
	{
		return RetrofitManager.getInstance().createService(ApiService.class).inputInviteCodeBind(inviteCode);
	}
}
