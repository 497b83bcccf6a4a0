/*
 * Binds each ShareIncomeBean.ListBean into the item_income_detail_share layout: title, an optional
 * type label, the share count, the amount, a cover image and, for article type 2, a video
 * duration. Every view is set in both branches of its condition. Rows are recycled, so a value
 * left from an earlier item would otherwise stay visible on the new one.
 */
package com.lanvatra.ddzx.ui.incomedetailshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.ShareIncomeBean;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.List;

public class ShareIncomeAdapter extends BaseQuickAdapter<ShareIncomeBean.ListBean, BaseViewHolder> {

    public ShareIncomeAdapter(@Nullable List<ShareIncomeBean.ListBean> data) {
        super(R.layout.item_income_detail_share, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShareIncomeBean.ListBean item) {
        TextView tvTitle = helper.getView(R.id.tv_income_detail_title);
        TextView tvLabel = helper.getView(R.id.tv_income_detail_label);
        TextView tvTime = helper.getView(R.id.tv_income_detail_time);
        TextView tvAmount = helper.getView(R.id.tv_income_detail_amount);
        ImageView ivCover = helper.getView(R.id.iv_income_detail_img);
        TextView tvDuration = helper.getView(R.id.tv_income_detail_video_duration);
        // An empty title clears the recycled view's previous text.
        if (StringUtils.notEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        } else {
            tvTitle.setText("");
        }
        // The label is hidden with GONE when there is no type name, so it also gives up its space
        // in the row.
        if (StringUtils.notEmpty(item.getArticleTypeName())) {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getArticleTypeName());
        } else {
            tvLabel.setVisibility(View.GONE);
        }
        // The share count is joined into a fixed label string here rather than read from
        // resources.
        tvTime.setText("计费"+item.getShareNum()+"次");
        // The amount fills the format argument of placeholder_yuan_add.
        tvAmount.setText(mContext.getString(R.string.placeholder_yuan_add
                , item.getAmount()));
        // Passes the item's image path together with placeholder_article_list_type2 as the
        // placeholder drawable for the cover.
        ImageLoader.load(mContext, item.getPath(), R.drawable.placeholder_article_list_type2, ivCover);
        // article type 2 shows the video duration
        if (item.getArticleType() == 2) {
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(item.getVideoTime());
        } else {
            // INVISIBLE rather than GONE keeps the duration's space in the layout, so the rows
            // line up whether or not a duration is shown.
            tvDuration.setVisibility(View.INVISIBLE);
        }
    }
}
