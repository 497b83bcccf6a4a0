/*
 * Binds each invite reward row: the title, the amount inserted into the yuan placeholder string,
 * and the status text, whose colour depends on the status.
 */
package com.lanvatra.ddzx.ui.memberapprenticedetail;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.ApprenticeDetailInviteRewardBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ApprenticeDetailAdapter extends BaseQuickAdapter<ApprenticeDetailInviteRewardBean.ListBean, BaseViewHolder> {

    public ApprenticeDetailAdapter(List<ApprenticeDetailInviteRewardBean.ListBean> data) {
        super(R.layout.item_apprentice_detail, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ApprenticeDetailInviteRewardBean.ListBean item) {
        helper.setText(R.id.tv_apprentice_detail_invite_award_title, item.getTitle());
        // getString formats the amount into placeholder_yuan, the same resource the activity uses
        // for the header amounts.
        helper.setText(R.id.tv_apprentice_detail_invite_award_amount, mContext.getString(R.string.placeholder_yuan, item.getAmount()));
        TextView tvStatus = helper.getView(R.id.tv_apprentice_detail_invite_award_status);
        tvStatus.setText(item.getStatusName());
        // A status name equal to "已获得" is shown in color_999999; any other value, including null,
        // uses color_2b2b2b.
        tvStatus.setTextColor(mContext.getResources().getColor(TextUtils.equals(item.getStatusName(), "已获得") ? R.color.color_999999 : R.color.color_2b2b2b));
    }

}
