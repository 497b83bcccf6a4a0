/*
 * Binds each AccountDetailBean.ListBean row into the item_income_detail_others layout for a
 * BaseQuickAdapter list: the title and transaction time go straight into their text views, and the
 * amount is formatted through a string resource.
 */
package com.lanvatra.ddzx.ui.incomedetailothers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.AccountDetailBean;

import java.util.List;

public class OthersIncomAdapter extends BaseQuickAdapter<AccountDetailBean.ListBean, BaseViewHolder> {

    public OthersIncomAdapter(@Nullable List<AccountDetailBean.ListBean> data) {
        super(R.layout.item_income_detail_others, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AccountDetailBean.ListBean item) {
        helper.setText(R.id.tv_income_detail_title, item.getTitle());
        helper.setText(R.id.tv_income_detail_time, item.getTransTime());
        // mContext is the adapter library's context field, and the amount fills the format
        // argument of placeholder_yuan.
        helper.setText(R.id.tv_income_detail_amount, mContext.getString(R.string.placeholder_yuan
                , item.getAmount()));
    }
}
