/*
 * Runs the team member screen's requests and turns each response into a call on the view. Every
 * public method first returns silently when mModel or mView is null, and the view then hears
 * nothing. Otherwise it takes the Observable from mModel, hands it with a BaseObserver to
 * RetrofitManager.request, and registers the result with mRxManager. The methods differ in what
 * they report: some skip the view on empty data, while others pass a success flag alongside the
 * data.
 */
package com.lanvatra.ddzx.ui.mainteammember;

import com.lanvatra.ddzx.bean.AnnouncementBean;
import com.lanvatra.ddzx.bean.BannerBean;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.TeamMemberBean;
import com.lanvatra.ddzx.bean.TeamMemberContributionBean;
import com.lanvatra.ddzx.bean.TeamMemberMakeMoneySkillBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;

public class TeamMemberPresenter extends TeamMemberContract.AbstractPresenter {
    /**
     * Calls onGetContribution only when the response carries data; null data makes no view call,
     * and since onError is not overridden here, a failure gets only the base handling.
     */
    @Override
    public void getContribution() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getContribution(),
                new BaseObserver<BaseResponse<TeamMemberContributionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TeamMemberContributionBean> response) {
                        TeamMemberContributionBean contributionBean = response.getData();
                        if (contributionBean != null) {
                            mView.onGetContribution(contributionBean);
                        }
                    }
                }
        ));

    }

    /**
     * Passes only the list inside the announcement data; as with getContribution, null data makes
     * no view call.
     */
    @Override
    public void getAnnouncement() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getAnnouncement(),
                new BaseObserver<BaseResponse<AnnouncementBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AnnouncementBean> response) {
                        AnnouncementBean announcementBean = response.getData();
                        if (announcementBean != null) {
                            mView.onGetAnnouncement(announcementBean.getList());
                        }
                    }
                }
        ));
    }

    /**
     * Unlike the two above, the view is called on every success, with null in place of the list
     * when the response has no data.
     */
    @Override
    public void getBanner() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getBanner(),
                new BaseObserver<BaseResponse<BannerBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BannerBean> response) {
                        BannerBean bannerBean = response.getData();
                        mView.onGetBanner(bannerBean != null ? bannerBean.getList() : null);
                    }
                }
        ));
    }

    /**
     * Reports success only when data is present: a response with null data and a failed request
     * both arrive as onGetMakeMoneySkillImage(false, null).
     */
    @Override
    public void getMakeMoneySkillImage() {
        if (mModel == null || mView == null) {
            return;
        }
        // Shares its key with getFriends, since both answers fill the one list of the tab shown.
        mRxManager.replace("list", RetrofitManager.getInstance().request(
                mModel.getMakeMoneySkillImage(),
                new BaseObserver<BaseResponse<TeamMemberMakeMoneySkillBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TeamMemberMakeMoneySkillBean> response) {
                        TeamMemberMakeMoneySkillBean bean = response.getData();
                        mView.onGetMakeMoneySkillImage(bean != null, bean);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetMakeMoneySkillImage(false, null);
                    }
                }
        ));
    }

    /**
     * Here success means the request itself succeeded: a response with null data still gives
     * onGetFriends(true, null), and only onError gives false, so the view must handle a null list
     * under a true flag.
     */
    @Override
    public void getFriends(int page, int per_page) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.replace("list", RetrofitManager.getInstance().request(
                mModel.getFriends(page, per_page),
                new BaseObserver<BaseResponse<TeamMemberBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TeamMemberBean> response) {
                        TeamMemberBean bean = response.getData();
                        mView.onGetFriends(true, bean != null ? bean.getList() : null);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        // super.onError runs first so the base error handling is kept before the
                        // view learns of the failure.
                        super.onError(bean);
                        mView.onGetFriends(false, null);
                    }
                }
        ));
    }

    /**
     * type is passed straight to the model; the flag given to onInvite is true only when the
     * response holds an InviteBean.
     */
    @Override
    public void invite(int type) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.invite(type),
                new BaseObserver<BaseResponse<InviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<InviteBean> response) {
                        InviteBean bean = response.getData();
                        mView.onInvite(bean != null, bean);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onInvite(false, null);
                    }
                }
        ));
    }

    /**
     * Same pattern as invite: the flag says whether data came back, and an error gives
     * onGetWxAppId(false, null).
     */
    @Override
    public void getWxAppId() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getWxAppId(),
                new BaseObserver<BaseResponse<WXAppIdBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXAppIdBean> response) {
                        WXAppIdBean bean = response.getData();
                        mView.onGetWxAppId(bean != null, bean);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetWxAppId(false, null);
                    }
                }
        ));
    }
}
