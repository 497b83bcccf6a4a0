/*
 * Declares the roles of the invite-code screen. The model returns the bind request as an
 * Observable, the presenter subscribes to it, and the view receives the outcome through onBind as
 * a success flag and a message.
 */
package com.lanvatra.ddzx.ui.inputinvitecode;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.InputInviteCodeBindBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

/**
 * package: com.lanvatra.ddzx.ui.inputinvitecode
 * describe: 填写邀请码 契约类
 */
public interface InputInviteCodeContract
{
	interface IModel extends IBaseModel
	{
		Observable<BaseResponse<InputInviteCodeBindBean>> bind(String inviteCode);
	}

	interface IView extends IBaseView
	{
		/**
		 * 绑定邀请码回调
		 *
		 * @param isSuccess 是否绑定成功
		 * @param message   信息
		 */
		void onBind(boolean isSuccess, String message);
	}

	abstract class AbstractPresenter extends BasePresenter<IModel, IView>
	{
		/**
		 * Implementations report the result through IView.onBind, not through a return value.
		 */
		public abstract void bind(String inviteCode);
	}
}
