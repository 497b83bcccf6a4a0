/*
 * Shows two task lists, newbie and daily, filled from the presenter and reloaded by
 * pull-to-refresh. initData calls autoRefresh, whose listener calls getTask; onGetTask then
 * refills mNewbieList or mDailyList by group code and notifies the matching adapter. A newbie
 * button either starts a task screen for a result or, for a done task, fetches its detail and
 * shows a red packet dialog. Opening that dialog claims the reward through getNewbieTaskReward,
 * after which the lists reload. onActivityResult reloads the lists when a started screen returns
 * RESULT_OK, and the scroll listener fades the action bar in over the first mScrollHeight pixels.
 */
package com.lanvatra.ddzx.ui.taskcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.TaskCenterBean;
import com.lanvatra.ddzx.bean.TaskCenterTaskDetailBean;
import com.lanvatra.ddzx.dialog.RedPacketDialogFragment;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.ui.articletop.TopActivity;
import com.lanvatra.ddzx.ui.inputwxid.InputWxActivity;
import com.lanvatra.ddzx.ui.invite.InviteDialogFragment2;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.ScreenUtils;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseMvpActivity<TaskCenterPresenter, TaskCenterModel>
        implements TaskCenterContract.IView, View.OnClickListener {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSrl;

    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNsv;

    @BindView(R.id.view_status_bar)
    public View mViewStatusBar;

    @BindView(R.id.actionBar)
    public View mLlActionBar;

    @BindView(R.id.tv_task_center_newbie_title)
    public TextView mTvNewbieTitle;

    @BindView(R.id.tv_task_center_newbie_common_problem)
    public TextView mTvNewbieCommonProblem;

    @BindView(R.id.rv_task_center_newbie)
    public RecyclerView mRvNewbie;

    @BindView(R.id.tv_task_center_daily_title)
    public TextView mTvDailyTitle;

    @BindView(R.id.rv_task_center_daily)
    public RecyclerView mRvDaily;

    /**
     * Both adapters are built over the mNewbieList and mDailyList instances. onGetTask clears and
     * refills those lists in place; reassigning them would leave the adapters showing the old
     * lists.
     */
    public TaskCenterNewbieAdapter mNewbieAdapter;
    public TaskCenterDailyAdapter mDailyAdapter;

    /**
     * 滑动到多大距离时action bar完全不透明
     */
    public int mScrollHeight = 150;

    public List<TaskCenterBean.ListBean.ActivitysBean> mNewbieList = new ArrayList<>();
    public List<TaskCenterBean.ListBean.ActivitysBean> mDailyList = new ArrayList<>();

    /**
     * Set by showRedPacketDialog so that onGetNewbieTaskReward can call openRedPacket on the same
     * dialog. It stays null until a detail fetch succeeds.
     */
    public RedPacketDialogFragment mRedPacketDialogFragment;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_task_center;
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();

        mTvNewbieCommonProblem.setOnClickListener(this);

        // The status bar is translucent on this screen, so this spacer is given the status bar
        // height to keep the content below it.
        ViewUtils.setHeight(mViewStatusBar, ScreenUtils.getStatusBarHeight());

        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTask();
            }
        });

        mNsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At or above the top of the scroll, the bar is fully transparent.
                if (scrollY <= 0) {
                    mLlActionBar.setBackgroundColor(Color.argb(0, 245, 245, 245));
                } else if (scrollY <= mScrollHeight) {
                    // Alpha rises linearly from 0 to 255 over mScrollHeight pixels. With the
                    // default 150, scrollY 75 gives 75 / 150 * 255 = 127.5, which the cast below
                    // turns into 127.
                    float alpha = (float) scrollY / mScrollHeight * 255;
                    mLlActionBar.setBackgroundColor(Color.argb((int) alpha, 1, 144, 255));
                } else {
                    // Beyond mScrollHeight the bar stays fully opaque in the same blue.
                    mLlActionBar.setBackgroundColor(Color.argb(255, 1, 144, 255));
                }
            }
        });

        initNewbieRecyclerView();
        initDailyRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionBarTitle(getString(R.string.mine_task_center));

        // autoRefresh shows the refresh header and fires the OnRefreshListener, so this call is
        // what makes the first getTask request.
        mSrl.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_task_center_newbie_common_problem:
                ActivityManagers.startFAQ(this);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化新手任务列表
     */
    private void initNewbieRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
        mRvNewbie.setLayoutManager(layoutManager);
        mNewbieAdapter = new TaskCenterNewbieAdapter(mNewbieList);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_task_center, mRvNewbie,
                false);
        mNewbieAdapter.setEmptyView(emptyView);
        mNewbieAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click for a position the list no longer holds, for example after a
                // refresh cleared it.
                if (!ListUtils.notEmpty(mNewbieList) || mNewbieList.size() <= position) {
                    return;
                }

                TaskCenterBean.ListBean.ActivitysBean activitysBean = mNewbieList.get(position);
                String activityCode = activitysBean.getActivity_code();
                final String jumpUrl = activitysBean.getJump_url();
                // A row click opens a web page only for an item with no activity code and a
                // non-empty jump URL. Coded tasks act through their button instead.
                if (StringUtils.isEmpty(activityCode)) {
                    if (StringUtils.notEmpty(jumpUrl)) {
                        ActivityManagers.startCommonWeb(mContext, jumpUrl);
                    }
                }
            }
        });
        mNewbieAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the action button inside a row is handled here; other child clicks fall
                // through.
                if (view.getId() != R.id.tv_task_center_newbie_btn) {
                    return;
                }

                if (!ListUtils.notEmpty(mNewbieList) || mNewbieList.size() <= position) {
                    return;
                }

                TaskCenterBean.ListBean.ActivitysBean activitysBean = mNewbieList.get(position);
                String activityCode = activitysBean.getActivity_code();
                int done = activitysBean.getDone();
                final String jumpUrl = activitysBean.getJump_url();
                // A null activity code, which the row click expects, matches no case. done 0
                // starts the task and done 1 fetches the red packet detail; other values do
                // nothing.
                switch (activityCode == null ? "" : activityCode) {
                    case "1002":
                        if (done == 0) {
                            // Request code 1001 brings control back to the branch in
                            // onActivityResult that reloads the lists and fetches the 1002 detail.
                            startActivityForResult(InputWxActivity.class, 1001);
                        } else if (done == 1) {
                            // 领红包
                            getTaskDetail(activityCode);
                        }
                        break;
                    case "1007":
                        if (done == 0) {
                            // Opens the task's web page with request code 1002. The 1004 argument
                            // is passed through to ActivityManagers unchanged.
                            ActivityManagers.startCommonWebForResult(
                                    TaskCenterActivity.this,
                                    1002,
                                    1004,
                                    jumpUrl);
                        } else if (done == 1) {
                            // 领红包
                            getTaskDetail(activityCode);
                        }
                        break;
                    case "1008":
                        if (done == 0) {
                            // Request code 1003 brings control back to the top-page branch of
                            // onActivityResult.
                            startActivityForResult(TopActivity.class, 1003);
                        } else if (done == 1) {
                            getTaskDetail(activityCode);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRvNewbie.setAdapter(mNewbieAdapter);
    }

    /**
     * 初始化每日任务列表
     */
    private void initDailyRecyclerView() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
        mRvDaily.setLayoutManager(layoutManager);
        mDailyAdapter = new TaskCenterDailyAdapter(mDailyList);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_task_center, mRvDaily,
                false);
        mDailyAdapter.setEmptyView(emptyView);
        mDailyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ListUtils.notEmpty(mDailyList) || mDailyList.size() <= position) {
                    return;
                }

                TaskCenterBean.ListBean.ActivitysBean activitysBean = mDailyList.get(position);
                switch (view.getId()) {
                    // On the left button, 1005 posts MessageEvent(114, 1141) before closing this
                    // screen, 1006 opens the invite dialog, and any other code does nothing.
                    case R.id.tv_task_center_daily_btn_left:
                        // 任务编码
                        String taskCode = activitysBean.getActivity_code();
                        // A switch on a String calls hashCode on it, so activity_code must be
                        // non-null for daily items.
                        switch (taskCode) {
                            case "1005":
                                EventBusUtils.post(new MessageEvent(114, 1141));
                                TaskCenterActivity.this.finish();
                                break;
                            case "1006":
                                showInviteDialog();
                                break;
                            default:
                                break;
                        }
                        break;
                    // The right button opens information pages: income detail for 1005 and the
                    // recruit rule for 1006.
                    case R.id.tv_task_center_daily_btn_right:
                        // 任务编码
                        String taskCode2 = activitysBean.getActivity_code();
                        switch (taskCode2) {
                            case "1005":
                                ActivityManagers.startIncomeDetail(mContext);
                                break;
                            case "1006":
                                ActivityManagers.startMemberRecruitRule(mContext);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mRvDaily.setAdapter(mDailyAdapter);
    }

    /**
     * 获取任务中心数据
     */
    private void getTask() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getTask();
    }

    @Override
    public void onGetTask(boolean isSuccess, List<TaskCenterBean.ListBean> data) {
        // Closes the refresh header on both outcomes; the flag tells it whether the load
        // succeeded.
        mSrl.finishRefresh(isSuccess);
        if (isSuccess) {
            // Each group is matched by its code: 1001 fills the newbie title and list, and 1002
            // fills the daily ones. Other codes are skipped, and a group missing from the response
            // leaves its list unchanged.
            for (int i = 0; i < data.size(); i++) {
                TaskCenterBean.ListBean listBean = data.get(i);
                // 任务类型
                String taskType = listBean.getCode();
                // 任务类型名
                String taskTypeName = listBean.getName();
                switch (taskType) {
                    case "1001":
                        mTvNewbieTitle.setText(taskTypeName);
                        List<TaskCenterBean.ListBean.ActivitysBean> newbieList =
                                listBean.getActivitys();
                        // Clearing before the refill means a null or empty group from the server
                        // empties the list instead of leaving stale rows.
                        mNewbieList.clear();
                        if (ListUtils.notEmpty(newbieList)) {
                            mNewbieList.addAll(newbieList);
                        }
                        mNewbieAdapter.notifyDataSetChanged();
                        break;
                    case "1002":
                        mTvDailyTitle.setText(taskTypeName);
                        List<TaskCenterBean.ListBean.ActivitysBean> dailyList =
                                listBean.getActivitys();
                        mDailyList.clear();
                        if (ListUtils.notEmpty(dailyList)) {
                            mDailyList.addAll(dailyList);
                        }
                        mDailyAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 获取面对面拉新链接
     */
    private void getFaceToFaceInviteUrl() {
        if (mPresenter == null) {
            return;
        }
        // onGetFaceToFaceInviteUrl hides this loading dialog on both success and failure.
        showLoadingDialog();
        mPresenter.getFaceToFaceInviteUrl();
    }

    @Override
    public void onGetFaceToFaceInviteUrl(boolean isSuccess, String h5Url) {
        hideLoadingDialog();
        if (isSuccess) {
            ActivityManagers.startFace2FaceInvite(mContext, h5Url);
        }
    }

    /**
     * 显示邀请弹窗
     */
    private void showInviteDialog() {
        InviteDialogFragment2.actionShow(getSupportFragmentManager());
    }

    /**
     * 获取任务详情数据
     *
     * @param taskCode 任务编码
     */
    private void getTaskDetail(String taskCode) {
        if (mPresenter == null) {
            return;
        }
        // onGetTaskDetail hides this loading dialog whatever the outcome.
        showLoadingDialog();
        mPresenter.getTaskDetail(taskCode);
    }

    @Override
    public void onGetTaskDetail(boolean isSuccess, TaskCenterTaskDetailBean data) {
        hideLoadingDialog();
        // The response can arrive after the user has left, so no dialog is shown on a finishing
        // activity.
        if (isFinishing()) {
            return;
        }

        if (isSuccess) {
            showRedPacketDialog(data);
        }
    }

    private void showRedPacketDialog(final TaskCenterTaskDetailBean bean) {
        // The dialog's open button claims the reward using the detail's id, and the result comes
        // back through onGetNewbieTaskReward.
        mRedPacketDialogFragment = RedPacketDialogFragment.actionShow(getSupportFragmentManager(),
                bean.getAmount(), new RedPacketDialogFragment.OnClickListener() {
                    @Override
                    public void onOpenRedPacketClick() {
                        getNewbieTaskReward(bean.getId());
                    }

                    @Override
                    public void onOthersClick() {

                    }
                });
    }

    /**
     * 完成新手任务
     */
    private void getNewbieTaskReward(int taskId) {
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        mPresenter.getNewbieTaskReward(taskId);
    }

    @Override
    public void onGetNewbieTaskReward(boolean isSuccess, String toast) {
        hideLoadingDialog();
        if (isSuccess) {
            // MessageEvent(101) is posted after every completed task, here and in
            // onActivityResult, so subscribers elsewhere can react to the change.
            EventBusUtils.post(new MessageEvent(101));

            // Reloads both lists so the claimed task shows its new state.
            getTask();

            // The dialog is only touched while the activity is alive; the reload above runs either
            // way.
            if (isFinishing()) {
                return;
            }
            if (mRedPacketDialogFragment != null) {
                mRedPacketDialogFragment.openRedPacket();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed return from any task screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 输入微信号返回
            case 1001:
                getTask();

                // After the input screen returns OK, the 1002 task's detail is fetched at once, so
                // its red packet dialog appears without a second tap.
                getTaskDetail("1002");
                break;
            // 网页任务返回
            case 1002:
                // A return from a web task or from the top page posts the change event and reloads
                // the lists.
                EventBusUtils.post(new MessageEvent(101));
                getTask();
                break;
            // 置顶页返回
            case 1003:
                EventBusUtils.post(new MessageEvent(101));
                getTask();
                break;
            default:
                break;
        }
    }
}
