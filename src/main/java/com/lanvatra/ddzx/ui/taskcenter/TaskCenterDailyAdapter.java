/*
 * Binds each daily task item to an item_task_center_daily row. The activity code picks the income
 * text and the button labels, and the divider is hidden under the final row. Clicks on both
 * buttons are registered, so whoever owns the adapter receives them through BaseQuickAdapter's
 * child click listener and can tell them apart by view id.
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
 * @description 任务中心（每日）
 */
public class TaskCenterDailyAdapter extends BaseQuickAdapter<TaskCenterBean.ListBean.ActivitysBean, BaseViewHolder> {

    public TaskCenterDailyAdapter(@Nullable List<TaskCenterBean.ListBean.ActivitysBean> data) {
        super(R.layout.item_task_center_daily, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskCenterBean.ListBean.ActivitysBean item) {
        TextView btnRight = helper.getView(R.id.tv_task_center_daily_btn_right);

        helper.setText(R.id.tv_title, item.getActivity_name());
        helper.setText(R.id.tv_content, item.getDescription());

        helper.addOnClickListener(R.id.tv_task_center_daily_btn_left);
        helper.addOnClickListener(R.id.tv_task_center_daily_btn_right);

        // Only the codes "1005" and "1006" set the income text and the buttons. For any other
        // code, these views keep whatever a recycled row last showed. For "1006" the right button
        // is INVISIBLE, so it still takes up its space in the layout.
        switch (item.getActivity_code()) {
            case "1005":
                helper.setText(R.id.tv_income, "好友阅读" + item.getAmount() + "元/次");
                helper.setText(R.id.tv_task_center_daily_btn_left, "去分享");
                btnRight.setText("查看收益");
                btnRight.setVisibility(View.VISIBLE);
                break;
            case "1006":
                helper.setText(R.id.tv_income, item.getAmount() + "元/个");
                helper.setText(R.id.tv_task_center_daily_btn_left, "去邀请");
                btnRight.setText("查看规则");
                btnRight.setVisibility(View.INVISIBLE);
                break;
        }
        //避免最后一个item显示线条
        boolean showLine = helper.getAdapterPosition() < getItemCount() - 1;
        // With four items, positions 0 to 2 show the divider, and position 3 hides it because 3 is
        // not below 4 - 1.
        ViewUtils.setIsVisible(helper.getView(R.id.view_task_center_line), showLine);
    }
}
