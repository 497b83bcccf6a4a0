/*
 * Shows each income record as a row with its transaction time and amount, using the
 * activity_share_income_record_item layout.
 */
package com.lanvatra.ddzx.ui.incomedetailintimedetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.ShareIncomeRecordBean;

import java.util.List;

public class ShareIncomeRecordAdapter extends BaseQuickAdapter<ShareIncomeRecordBean.ListBean, BaseViewHolder> {
    public ShareIncomeRecordAdapter(@Nullable List<ShareIncomeRecordBean.ListBean> data) {
        // The data list is kept by the adapter, so the caller's later changes to it show after a
        // notify call.
        super(R.layout.activity_share_income_record_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShareIncomeRecordBean.ListBean item) {
        // Both values are shown exactly as the bean returns them, with no formatting.
        helper.setText(R.id.tv_share_income_record_time, item.getTrans_time());
        helper.setText(R.id.tv_share_income_record_amount, item.getAmount());
    }
}
