/*
 * Renders each contribution entry as a row with its start date and a times count, over the list
 * that the activity passes in and changes in place.
 */
package com.lanvatra.ddzx.ui.agencymemberdetail;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.MemberDetailContributionBean;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberDetailAdapter extends BaseQuickAdapter<MemberDetailContributionBean.ListBean, BaseViewHolder> {


    public MemberDetailAdapter(List<MemberDetailContributionBean.ListBean> data) {
        // Rows use the item layout. The header and the empty view are added by the activity.
        super(R.layout.activity_member_detail_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MemberDetailContributionBean.ListBean item) {
        TextView tvTime = helper.getView(R.id.tv_member_detail_item_time);
        TextView tvContribution = helper.getView(R.id.tv_member_detail_item_contribution);
        // An empty date clears whatever text a recycled view held before.
        if (StringUtils.notEmpty(item.getStartDate())) {
            tvTime.setText(item.getStartDate());
        } else {
            tvTime.setText("");
        }
        // An empty count is shown as the zero string inside the same times placeholder that the
        // page header uses.
        tvContribution.setText(mContext.getString(R.string.placeholder_times, StringUtils.notEmpty(item.getEfferUv()) ? item.getEfferUv() : mContext.getString(R.string.zero)));
    }
}
