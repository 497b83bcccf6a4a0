/*
 * Binds one withdrawal record per item_withdraw_record row. convert reads type, creation time,
 * amount and status from a WithdrawalRecordBean.ListBean and sets the icon, labels and status
 * colour. It draws the same list passed to the constructor, which the fragment mutates before
 * notifying.
 */
package com.lanvatra.ddzx.ui.withdrawrecord;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.WithdrawalRecordBean;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawalRecordBean.ListBean, BaseViewHolder> {

    public WithdrawRecordAdapter(@Nullable List<WithdrawalRecordBean.ListBean> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WithdrawalRecordBean.ListBean item) {
        ImageView ivType = helper.getView(R.id.iv_withdraw_record_type);
        TextView tvType = helper.getView(R.id.tv_withdraw_record_type);
        TextView tvTime = helper.getView(R.id.tv_withdraw_record_time);
        TextView tvAmount = helper.getView(R.id.tv_withdraw_record_amount);
        TextView tvStatus = helper.getView(R.id.tv_withdraw_record_status);
        // 类型
        switch (item.getType()) {
            case 1:
                ivType.setBackgroundResource(R.drawable.withdraw_type_wx_normal);
                tvType.setText("微信提现");
                break;
            case 2:
                ivType.setBackgroundResource(R.drawable.withdraw_type_alipay_normal);
                tvType.setText("支付宝提现");
                break;
            default:
                break;
        }
        // 时间
        tvTime.setText(item.getCreated_at());
        // 金额
        tvAmount.setText(item.getAmount());
        // 状态
        switch (item.getStatus()) {
            case 1:
            case 3:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff483c));
                tvStatus.setText("进行中");
                break;
            case 2:
            case 4:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                tvStatus.setText("提现失败");
                break;
            case 5:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_0db807));
                tvStatus.setText("已到账");
                break;
            default:
                break;
        }
    }
}
