/*
 * Fills one contribution-income row per account-detail entry. The avatar is loaded as a circle,
 * and the nickname and transaction time are set as given. The member id and amount are formatted
 * through placeholder string resources. The constructor fixes the row layout and takes the list
 * that the owning fragment later fills and notifies.
 */
package com.lanvatra.ddzx.ui.incomedetailcontribution;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.AccountDetailBean;
import com.lanvatra.ddzx.util.ImageLoader;

import java.util.List;

public class ContributionIncomeAdapter extends BaseQuickAdapter<AccountDetailBean.ListBean, BaseViewHolder> {

    public ContributionIncomeAdapter(@Nullable List<AccountDetailBean.ListBean> data) {
        super(R.layout.item_income_detail_contribution, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AccountDetailBean.ListBean item) {
        ImageLoader.loadCircle(mContext, item.getHeadImgUrl(), helper.getView(R.id.iv_income_detail_avatar));
        helper.setText(R.id.tv_income_detail_nickname, item.getShowName());
        helper.setText(R.id.tv_income_detail_id, mContext.getString(R.string.placeholder_member_id, item.getMemberId()));
        helper.setText(R.id.tv_income_detail_amount, mContext.getString(R.string.placeholder_yuan, item.getAmount()));
        helper.setText(R.id.tv_income_detail_time, item.getTransTime());
    }

}
