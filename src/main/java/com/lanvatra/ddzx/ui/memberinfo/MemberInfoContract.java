/*
 * Defines the member-info screen's MVP pieces: the view receives the result through
 * onGetMemberInfo, the abstract presenter starts a load for a member id, and the model exposes the
 * request as an RxJava Observable of BaseResponse.
 */
package com.lanvatra.ddzx.ui.memberinfo;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.MemberInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

public interface MemberInfoContract {

    interface IView extends IBaseView {
        void onGetMemberInfo(boolean isSuccess, MemberInfoBean memberInfoBean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getMemberInfo(String memberId);

    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberInfoBean>> getMemberInfo(String memberId);
    }

}
