package com.lanvatra.ddzx.ui.taskcenter;

import com.lanvatra.ddzx.base.BasePresenter;
import com.lanvatra.ddzx.base.IBaseModel;
import com.lanvatra.ddzx.base.IBaseView;
import com.lanvatra.ddzx.bean.FaceToFaceInviteBean;
import com.lanvatra.ddzx.bean.TaskCenterBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP contract for the task center: the model returns raw responses, the presenter calls them, and
 * the view receives each result with a success flag.
 */
public interface TaskCenterContract {

    /**
     * Every callback takes a success flag; on failure the data argument should not be relied on,
     * and the activity checks the flag before using it.
     */
    interface IView extends IBaseView {

        /**
         * 获取任务中心数据处理
         *
         * @param isSuccess 任务中心数据是否获取成功(true-成功，false-失败)
         * @param data      任务中心数据
         */
        void onGetTask(boolean isSuccess, List<TaskCenterBean.ListBean> data);

        /**
         * 获取面对面拉新邀请链接处理
         *
         * @param isSuccess 面对面拉新邀请链接是否获取成功(true-成功，false-失败)
         * @param h5Url     面对面拉新邀请链接
         */
        void onGetFaceToFaceInviteUrl(boolean isSuccess, String h5Url);

        /**
         * 获取任务详情数据处理
         *
         * @param isSuccess 任务详情数据是否获取成功(true-成功，false-失败)
         * @param data      任务详情数据
         */
        void onGetTaskDetail(boolean isSuccess, TaskCenterTaskDetailBean data);

        /**
         * 完成新手任务处理
         *
         * @param isSuccess 完成新手任务结果是否成功(true-成功，false-失败)
         * @param toast     返回信息
         */
        void onGetNewbieTaskReward(boolean isSuccess, String toast);
    }

    /**
     * Each method pairs with the IView callback of the same name, which the presenter is expected
     * to call once per request.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        /**
         * 获取任务中心数据
         */
        public abstract void getTask();

        /**
         * 获取面对面拉新邀请链接
         */
        public abstract void getFaceToFaceInviteUrl();

        /**
         * 获取任务详情数据
         *
         * @param taskCode 任务编码
         */
        public abstract void getTaskDetail(String taskCode);

        /**
         * 完成新手任务
         *
         * @param taskId 任务id
         */
        public abstract void getNewbieTaskReward(int taskId);
    }

    interface IModel extends IBaseModel {

        /**
         * 获取任务中心数据
         *
         * @return 任务中心数据
         */
        Observable<BaseResponse<TaskCenterBean>> getTask();

        /**
         * 获取面对面拉新邀请链接
         *
         * @return 面对面拉新邀请链接
         */
        Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl();

        /**
         * 获取任务详情数据
         *
         * @param taskCode 任务编码
         * @return 任务详情数据
         */
        Observable<BaseResponse<TaskCenterTaskDetailBean>> getTaskDetail(String taskCode);

        /**
         * 完成新手任务
         *
         * @param taskId 任务id
         * @return 空
         */
        Observable<BaseResponse> getNewbieTaskReward(int taskId);
    }
}
