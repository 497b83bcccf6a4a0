/*
 * Defines the view, model and presenter contracts of the invite screen. The presenter's two fetch
 * methods subscribe to the model's matching Observables and report back through the two view
 * callbacks.
 */
package com.lanvatra.ddzx.ui.invite;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.InviteImagesBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface InviteContract {

    interface IView extends IBaseView {

        void onGetImages(List<InviteImagesBean.ListBean> listBeans);
        /**
         * In InvitePresenter, isSuccess is true only when bean is non-null, so an implementation
         * may read bean whenever isSuccess is true.
         */
        void onGetInviteUrl(boolean isSuccess, InviteBean bean);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse<InviteImagesBean>> getImages();
        /**
         * type is passed unchanged to the invite endpoint.
         */
        Observable<BaseResponse<InviteBean>> getInviteUrl(int type);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getImages();
        public abstract void getiInviteUrl(int type);
    }
}
