package com.lanvatra.ddzx.ui.saveqrcode;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

/**
 * Ties the save-QR-code screen's view, model and presenter together.
 */
public interface SaveQRCodeContract {

    /**
     * Callbacks for the save-QR-code screen.
     */
    interface IView extends IBaseView {

        /**
         * bean is null whenever isSuccess is false.
         */
        void onGetInviteUrl(boolean isSuccess, InviteBean bean);
    }

    interface IModel extends IBaseModel {

        /**
         * The type is the invite type the server knows; the QR code uses 1, as the invite poster
         * does.
         */
        Observable<BaseResponse<InviteBean>> getInviteUrl(int type);
    }

    /**
     * The presenter answers through onGetInviteUrl on success and on error alike.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getInviteUrl(int type);
    }
}
