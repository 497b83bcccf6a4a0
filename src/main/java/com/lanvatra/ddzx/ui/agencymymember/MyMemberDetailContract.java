/*
 * Declares the member-detail MVP pieces: the model fetches one page of members for a type code.
 * The view receives that page's rows with a success flag, and gets the whole response bean through
 * onGetMyMemberTotal.
 */
package com.lanvatra.ddzx.ui.agencymymember;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MyMemberDetailContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberListBean>> getMyMemberDetail(String type, int page);
    }

    interface IView extends IBaseView {
        void onGetMyMemberDetail(boolean isSuccess, List<MemberListBean.ListBean> list);
        void onGetMyMemberTotal(MemberListBean data);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMyMemberDetail(String type, int page);
    }
}
