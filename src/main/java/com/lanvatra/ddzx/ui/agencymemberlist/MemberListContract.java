/*
 * Declares the member-list MVP pieces: the model returns an observable server response for one
 * page, the presenter starts that request, and the view receives a success flag together with that
 * page's rows.
 */
package com.lanvatra.ddzx.ui.agencymemberlist;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MemberListContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberListBean>> getMemberList(int lifecycleType, int page, String memberId);
    }

    interface IView extends IBaseView {
        void onGetMemberList(boolean isSuccess, List<MemberListBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMemberList(int lifecycleType, int page, String memberId);
    }

}
