/*
 * Defines the MVP contract for the team member screen. IModel returns one Observable per endpoint.
 * AbstractPresenter declares matching void methods that a subclass implements by subscribing to
 * the model. IView receives the results. BasePresenter is parameterized with IModel and IView,
 * which fixes the types of the model and view a presenter works with.
 */
package com.lanvatra.ddzx.ui.mainteammember;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.AnnouncementBean;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.TeamMemberBean;
import com.lanvatra.ddzx.bean.TeamMemberContributionBean;
import com.lanvatra.ddzx.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface TeamMemberContract {

    interface IView extends IBaseView {

        void onGetBanner(List<BannerBean.ListBean> data);

        /**
         * Callbacks that take a boolean pair a success flag with the data. In the agency
         * presenter's pattern, the data is null whenever the flag is false.
         */
        void onGetMakeMoneySkillImage(boolean reloadSuccess, TeamMemberMakeMoneySkillBean data);

        void onGetAnnouncement(List<String> list);

        void onGetContribution(TeamMemberContributionBean data);

        /**
         * Friends arrive as ListBean rows, the same type TeamMemberAdapter binds.
         */
        void onGetFriends(boolean reloadSuccess, List<TeamMemberBean.ListBean> data);

        void onInvite(boolean reloadSuccess, InviteBean data);

        void onGetWxAppId(boolean reloadSuccess, WXAppIdBean data);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse<BannerBean>> getBanner();

        Observable<BaseResponse<TeamMemberMakeMoneySkillBean>> getMakeMoneySkillImage();

        Observable<BaseResponse<AnnouncementBean>> getAnnouncement();

        Observable<BaseResponse<TeamMemberContributionBean>> getContribution();

        /**
         * These are the paging parameters, and the presenter's getFriends takes the same two
         * values.
         */
        Observable<BaseResponse<TeamMemberBean>> getFriends(int page, int per_page);

        Observable<BaseResponse<InviteBean>> invite(int jobs_type);

        Observable<BaseResponse<WXAppIdBean>> getWxAppId();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getBanner();

        public abstract void getMakeMoneySkillImage();

        public abstract void getAnnouncement();

        public abstract void getContribution();

        public abstract void getFriends(int page, int per_page);

        public abstract void invite(int jobs_type);

        public abstract void getWxAppId();
    }
}
