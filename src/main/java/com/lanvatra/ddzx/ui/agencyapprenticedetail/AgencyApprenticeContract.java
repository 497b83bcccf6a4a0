/*
 * Links the model, view and presenter of the apprentice detail screen. The model returns Rx
 * Observables of BaseResponse for a member's detail and for one page of contribution records of a
 * given type. The view receives results through onGetDetail, onGetContribution for the total, and
 * onGetContributionRecord, which carries a success flag and that page's rows.
 */
package com.lanvatra.ddzx.ui.agencyapprenticedetail;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ddzx.bean.MemberInfoBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface AgencyApprenticeContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberInfoBean>> getDetail(String memberId);

        Observable<BaseResponse<AgencyApprenticeDetailContributionBean>> getContributionRecord(String memberId, int type, int page);
    }

    interface IView extends IBaseView {
        void onGetDetail(MemberInfoBean bean);

        void onGetContribution(AgencyApprenticeDetailContributionBean bean);

        void onGetContributionRecord(boolean success, List<AgencyApprenticeDetailContributionBean.ListBean> datas);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getDetail(String memberId);

        public abstract void getContributionRecord(String memberId, int type, int page);
    }
}
