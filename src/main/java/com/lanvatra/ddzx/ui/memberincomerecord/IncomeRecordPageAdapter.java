/*
 * Fills each income-record row with avatar, display name, member id and amount. The first data row
 * gets a top-rounded background, so the list looks like one card under the header. Missing values
 * fall back to an empty or zero display.
 */
package com.lanvatra.ddzx.ui.memberincomerecord;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.IncomeRecordBean;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 收（预）入记录适配器
 */
public class IncomeRecordPageAdapter extends BaseQuickAdapter<IncomeRecordBean.ListBean, BaseViewHolder> {

    public IncomeRecordPageAdapter(List<IncomeRecordBean.ListBean> datas) {
        super(R.layout.fragment_income_record_page_item, datas);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, IncomeRecordBean.ListBean item) {
        ImageView ivAvatar = holder.getView(R.id.iv_income_record_page_avatar);
        TextView tvNickname = holder.getView(R.id.tv_income_record_page_nickname);
        TextView tvId = holder.getView(R.id.tv_income_record_page_id);
        TextView tvAmount = holder.getView(R.id.tv_income_record_page_amount);
        //设置背景
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (position == 0) {
            holder.itemView.setBackgroundResource(R.drawable.shape_common_solid_white_corners_tl10_tr10);
        } else {
            // Every other row is reset to plain white, so a recycled holder that was once row 0
            // loses its rounded corners.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        // Empty avatar URLs, names or IDs clear the view, so a recycled row does not show the
        // previous item's values.
        if (StringUtils.notEmpty(item.getHead_img_url())) {
            ImageLoader.load(mContext, item.getHead_img_url(), ivAvatar);
        } else {
            ImageLoader.load(mContext, null, ivAvatar);
        }
        if (StringUtils.notEmpty(item.getShow_name())) {
            tvNickname.setText(item.getShow_name());
        } else {
            tvNickname.setText("");
        }
        if (StringUtils.notEmpty(item.getMember_id())) {
            // The id is formatted into a placeholder string rather than shown raw.
            tvId.setText(mContext.getString(R.string.placeholder_member_id, item.getMember_id()));
        } else {
            tvId.setText("");
        }
        // An empty amount shows the zero-amount string instead of a blank.
        tvAmount.setText(StringUtils.notEmpty(item.getAmount()) ? item.getAmount() : mContext.getString(R.string.zero_amount));
    }
}
