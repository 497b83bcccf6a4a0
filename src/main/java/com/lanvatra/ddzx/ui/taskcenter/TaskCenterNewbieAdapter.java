/*
 * Binds each newbie task item to an item_task_center_newbie row. The row shows the title, the
 * description, the reward amount formatted through the placeholder_yuan string, and one action
 * button. The button's text and background follow the task's done state. The button's clicks go to
 * the adapter's child click listener, and the divider is hidden under the final row.
 */
package com.lanvatra.ddzx.ui.taskcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.TaskCenterBean;
import com.lanvatra.ddzx.util.ViewUtils;

import java.util.List;

/**
 * @description 任务中心（新手）
 */
public class TaskCenterNewbieAdapter extends BaseQuickAdapter<TaskCenterBean.ListBean.ActivitysBean, BaseViewHolder> {

    public TaskCenterNewbieAdapter(@Nullable List<TaskCenterBean.ListBean.ActivitysBean> data) {
        super(R.layout.item_task_center_newbie, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskCenterBean.ListBean.ActivitysBean item) {
        helper.setText(R.id.tv_title, item.getActivity_name());
        helper.setText(R.id.tv_content, item.getDescription());
        // mContext comes from BaseQuickAdapter, and the amount is passed as the format argument of
        // placeholder_yuan.
        helper.setText(R.id.tv_money, mContext.getString(R.string.placeholder_yuan, item.getAmount()));

        helper.addOnClickListener(R.id.tv_task_center_newbie_btn);
        TextView btn = helper.getView(R.id.tv_task_center_newbie_btn);
        // A done value of -1 hides the button but keeps its space (INVISIBLE). A value of 0 shows
        // "去完成", 1 shows "领取" and 2 shows "已完成", each with its own background. Any other value
        // leaves the button as a recycled row last set it.
        switch (item.getDone()) {
            case -1:
                btn.setVisibility(View.INVISIBLE);
                break;
            case 0:
                btn.setVisibility(View.VISIBLE);
                btn.setText("去完成");
                btn.setBackgroundResource(R.drawable.shape_task_center_new_bg_go_finish);
                break;
            case 1:
                btn.setVisibility(View.VISIBLE);
                btn.setText("领取");
                btn.setBackgroundResource(R.drawable.shape_task_center_new_bg_go_claim);
                break;
            case 2:
                btn.setVisibility(View.VISIBLE);
                btn.setText("已完成");
                btn.setBackgroundResource(R.drawable.shape_task_center_new_bg_finished);
                break;
        }
        //避免最后一个item显示线条
        boolean showLine = helper.getAdapterPosition() < getItemCount() - 1;
        // In a single-item list, position 0 is not below 1 - 1, so no divider shows.
        ViewUtils.setIsVisible(helper.getView(R.id.view_task_center_line), showLine);
    }
}
