/*
 * Defines the pieces of the apprentice detail screen. The model returns one Observable per
 * request, the abstract presenter binds the model and view types through BasePresenter, and the
 * view receives each result as a success flag plus data.
 */
package com.lanvatra.ddzx.ui.memberapprenticedetail;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.ApprenticeDetailBean;
import com.lanvatra.ddzx.bean.ApprenticeDetailInviteRewardBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ApprenticeDetailContract {

    interface IView extends IBaseView {

        void onGetDetail(boolean success, ApprenticeDetailBean bean);

        /**
         * The list may be null even when success is true.
         */
        void onGetInviteReward(boolean success, List<ApprenticeDetailInviteRewardBean.ListBean> list);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse<ApprenticeDetailBean>> getDetail(String memberId);

        Observable<BaseResponse<ApprenticeDetailInviteRewardBean>> getInviteReward(String memberId);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getDetail(String memberId);

        public abstract void getInviteReward(String memberId);
    }
}
