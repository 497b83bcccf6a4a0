/*
 * Supplies the task center's network calls as Observables built from a RetrofitManager service
 * interface. Nothing here subscribes: TaskCenterPresenter passes each Observable to
 * RetrofitManager.request and reports the result to the view.
 */
package com.lanvatra.ddzx.ui.taskcenter;

import com.lanvatra.ddzx.bean.FaceToFaceInviteBean;
import com.lanvatra.ddzx.bean.TaskCenterBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;

import io.reactivex.Observable;

/**
 * @description 任务中心
 */
public class TaskCenterModel implements TaskCenterContract.IModel {

    @Override
    public Observable<BaseResponse<TaskCenterBean>> getTask() {
        // A service instance is created from RetrofitManager on every call rather than being kept
        // in a field.
        return RetrofitManager.getInstance()
                .createService(ApiService.TaskCenter.class)
                .task();
    }

    @Override
    public Observable<BaseResponse<TaskCenterTaskDetailBean>> getTaskDetail(String searchValue) {
        return RetrofitManager.getInstance()
                .createService(ApiService.TaskCenter.class)
                .taskDetail(searchValue);
    }

    @Override
    public Observable<BaseResponse> getNewbieTaskReward(int id) {
        return RetrofitManager.getInstance()
                .createService(ApiService.TaskCenter.class)
                .getNewbieTaskReward(id);
    }

    @Override
    public Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl() {
        // Unlike the other three calls, the face-to-face invite link comes from the top-level
        // ApiService, not from ApiService.TaskCenter.
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .faceToFaceInvite();
    }
}
