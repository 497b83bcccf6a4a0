/*
 * Declares the Alipay binding screen's roles: the model returns Observables for the notice text
 * and the bind request, the abstract presenter starts them, and the view gets the notes bean and a
 * success flag with a message.
 */
package com.lanvatra.ddzx.ui.withdrawbindalipay;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.BindAlipayNotesBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface BindAlipayContract {

    interface IView extends IBaseView {
        void onGetNotes(BindAlipayNotesBean bean);
        void onBind(boolean success, String msg);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getNotes();
        public abstract void bind(String realName, String account);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<BindAlipayNotesBean>> getNotes();
        Observable<BaseResponse> bind(String realName, String account);
    }
}
