package com.lanvatra.ddzx.ui.inputwxid;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

/**
 * package: com.lanvatra.ddzx.ui.inputwxid
 * describe: 填写微信号 契约类
 */
public interface InputWxContract
{
	/**
	 * The response body is typed loosely; only the status and message are used.
	 */
	interface IModel extends IBaseModel
	{
		/**
		 * 绑定微信号
		 *
		 * @param wxId 微信号
		 */
		Observable<BaseResponse> bind(String wxId);
	}

	/**
	 * onBind must be called once for each request so the loading dialog closes.
	 */
	interface IView extends IBaseView
	{
		/**
		 * 绑定微信号回调
		 *
		 * @param isSuccess 是否成功
		 * @param message   信息
		 */
		void onBind(boolean isSuccess, String message);
	}

	abstract class AbstractPresenter extends BasePresenter<IModel, IView>
	{
		/**
		 * 绑定微信号
		 *
		 * @param wxId 微信号
		 */
		public abstract void bind(String wxId);
	}
}
