/*
 * Declares the roles of the member-detail screen: the model returns network Observables, and the
 * presenter subscribes to them and calls the view's callbacks with the results. The view has one
 * callback for the profile and two for contributions, the period total first and then the page of
 * rows.
 */
package com.lanvatra.ddzx.ui.agencymemberdetail;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.MemberDetailBean;
import com.lanvatra.ddzx.bean.MemberDetailContributionBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MemberDetailContract {
    interface IView extends IBaseView {
        void onGetDetail(MemberDetailBean bean);

        void onGetContribution(MemberDetailContributionBean bean);

        /**
         * When isSuccess is false, the list is null. When it is true, the list may still be null
         * if the reply had no data.
         */
        void onGetContributionList(boolean isSuccess, List<MemberDetailContributionBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * 获取会员详细信息
         */
        public abstract void getDetail(String memberId);

        /**
         * 获取贡献量明细
         */
        public abstract void getContribution(String memberId, int contributionType, int page, int perPage);

    }

    interface IModel extends IBaseModel {
        /**
         * @return 会员详细信息
         */
        Observable<BaseResponse<MemberDetailBean>> getDetail(String memberId);

        /**
         * @return 贡献量明细
         */
        Observable<BaseResponse<MemberDetailContributionBean>> getContribution(String memberId, int contributionType, int page, int perPage);

    }
}
