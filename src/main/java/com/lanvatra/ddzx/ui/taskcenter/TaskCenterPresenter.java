/*
 * Runs the four task-center requests through the model and reports each result to the view as a
 * success flag plus a payload. The payload is null on every failure. Each request's subscription
 * is added to mRxManager. In every onError, BaseObserver's own handling runs first, and only then
 * is the view told of the failure.
 */
package com.lanvatra.ddzx.ui.taskcenter;

import com.lanvatra.ddzx.bean.FaceToFaceInviteBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.TaskCenterBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.observer.BaseObserver;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.StringUtils;

/**
 * @description 任务中心
 */
public class TaskCenterPresenter extends TaskCenterContract.AbstractPresenter{

    @Override
    public void getTask() {
        // If either mModel or mView is null, the request is never created, so no network call is
        // made and the view gets no callback; the same guard opens all four methods.
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getTask(), new BaseObserver<BaseResponse<TaskCenterBean>>() {
                @Override
                public void onSuccess(BaseResponse<TaskCenterBean> response) {
                    TaskCenterBean taskCenterBean = response.getData();
                    // An empty list counts as a failure, just like missing data, so the view gets
                    // (false, null) rather than an empty list.
                    if (taskCenterBean != null && ListUtils.notEmpty(taskCenterBean.getList())) {
                        mView.onGetTask(true, taskCenterBean.getList());
                    } else {
                        mView.onGetTask(false,null);
                    }
                }
                @Override
                public void onError(NetErrorBean error) {
                    super.onError(error);
                    mView.onGetTask(false,null);
                }
            }));
        }
    }

    @Override
    public void getTaskDetail(String searchValue) {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getTaskDetail(searchValue), new BaseObserver<BaseResponse<TaskCenterTaskDetailBean>>() {

                @Override
                public void onSuccess(BaseResponse<TaskCenterTaskDetailBean> response) {
                    TaskCenterTaskDetailBean taskCenterTaskDetailBean = response.getData();
                    // The flag is simply whether data came back, so a successful response without
                    // data reaches the view as (false, null).
                    mView.onGetTaskDetail(taskCenterTaskDetailBean!=null,taskCenterTaskDetailBean);
                }

                @Override
                public void onError(NetErrorBean error) {
                    super.onError(error);
                    mView.onGetTaskDetail(false, null);
                }
            }));
        }
    }

    @Override
    public void getNewbieTaskReward(int id) {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getNewbieTaskReward(id), new BaseObserver<BaseResponse>() {

                @Override
                public void onSuccess(BaseResponse response) {
                    // On success, the server's message text is passed on; no data payload is read
                    // for this reward call.
                    mView.onGetNewbieTaskReward(true, response.getMessage());
                }

                @Override
                public void onError(NetErrorBean error) {
                    super.onError(error);
                    mView.onGetNewbieTaskReward(false, null);
                }
            }));
        }
    }

    @Override
    public void getFaceToFaceInviteUrl() {
        if (mModel != null && mView != null) {
            mRxManager.add(RetrofitManager.getInstance().request(mModel.getFaceToFaceInviteUrl(), new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {

                @Override
                public void onSuccess(BaseResponse<FaceToFaceInviteBean> response) {
                    FaceToFaceInviteBean faceToFaceInviteBean = response.getData();
                    // A null bean and an empty jump path both count as a failure; only a non-empty
                    // path is passed to the view.
                    if (faceToFaceInviteBean != null && StringUtils.notEmpty(faceToFaceInviteBean.getJumpPath())) {
                        mView.onGetFaceToFaceInviteUrl(true, faceToFaceInviteBean.getJumpPath());
                    } else {
                        mView.onGetFaceToFaceInviteUrl(false, null);
                    }
                }

                @Override
                public void onError(NetErrorBean error) {
                    super.onError(error);
                    mView.onGetFaceToFaceInviteUrl(false, null);
                }
            }));
        }
    }
}
