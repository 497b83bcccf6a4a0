/*
 * Renders one withdrawal amount cell per list item: the item's selected flag picks the background
 * and the text colours, and its price text is shown as is. The selected flags are set by
 * WithdrawActivity, which calls notifyDataSetChanged afterwards so every cell is redrawn here.
 */
package com.lanvatra.ddzx.ui.withdraw;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.WithdrawBean;

import java.util.List;

public class WithdrawAmountAdapter extends BaseQuickAdapter<WithdrawBean.ListBean, BaseViewHolder> {

    public WithdrawAmountAdapter(@Nullable List<WithdrawBean.ListBean> data) {
        // Each cell is inflated from item_withdraw_amount; the list passed in is the activity's
        // own amount list.
        super(R.layout.item_withdraw_amount, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WithdrawBean.ListBean item) {
        LinearLayout llItem = helper.getView(R.id.ll_withdraw_amount_item);
        TextView tvAmount = helper.getView(R.id.tv_withdraw_amount_item_amount);
        TextView tvUnit = helper.getView(R.id.tv_withdraw_amount_item_yuan);

        // 选中状态
        llItem.setBackgroundResource(item.isSelected()
                ? R.drawable.shape_withdraw_amount_item_bg_selected
                : R.drawable.shape_withdraw_amount_item_bg_normal);
        tvAmount.setTextColor(ContextCompat.getColor(mContext, item.isSelected()
                ? R.color.white
                : R.color.colorPrimary));
        // 金额
        tvAmount.setText(item.getPrice());
        // 单位
        tvUnit.setTextColor(ContextCompat.getColor(mContext, item.isSelected()
                ? R.color.white
                : R.color.colorPrimary));
    }
}
