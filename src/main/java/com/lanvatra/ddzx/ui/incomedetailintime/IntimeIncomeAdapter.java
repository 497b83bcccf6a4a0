/*
 * Fills one in-time income row per share-income entry: title, type label, creation time, amount,
 * cover image and, for videos, the duration. Every view is written on each call, either with the
 * item's value or with an empty or hidden state.
 */
package com.lanvatra.ddzx.ui.incomedetailintime;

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

public class IntimeIncomeAdapter extends BaseQuickAdapter<ShareIncomeBean.ListBean, BaseViewHolder> {

    public IntimeIncomeAdapter(@Nullable List<ShareIncomeBean.ListBean> data) {
        super(R.layout.item_income_detail_intime, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShareIncomeBean.ListBean item) {
        TextView titleTv = helper.getView(R.id.tv_income_detail_title);
        TextView labelTv = helper.getView(R.id.tv_income_detail_label);
        TextView timeTv = helper.getView(R.id.tv_income_detail_time);
        TextView amountTv = helper.getView(R.id.tv_income_detail_amount);
        ImageView imgIv = helper.getView(R.id.iv_income_detail_img);
        TextView durationTv = helper.getView(R.id.tv_income_detail_video_duration);

        // An empty title or time clears the view, so a recycled row keeps no text of its last
        // item.
        if (StringUtils.notEmpty(item.getTitle())) {
            titleTv.setText(item.getTitle());
        } else {
            titleTv.setText("");
        }
        // A missing type name hides the label with GONE, which removes its space so the row lays
        // out as if there were no label.
        if (StringUtils.notEmpty(item.getArticleTypeName())) {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(item.getArticleTypeName());
        } else {
            labelTv.setVisibility(View.GONE);
        }
        if (StringUtils.notEmpty(item.getCreatedAt())) {
            timeTv.setText(item.getCreatedAt());
        } else {
            timeTv.setText("");
        }
        // The amount goes through a placeholder string resource, so the text around the number
        // comes from that resource.
        amountTv.setText(mContext.getString(R.string.placeholder_yuan_add, item.getAmount()));
        // A placeholder drawable is passed along with the image path and target view.
        ImageLoader.load(mContext, item.getPath(), R.drawable.placeholder_article_list_type2, imgIv);
        // article type 2 is a video
        if (item.getArticleType() == 2) {
            durationTv.setVisibility(View.VISIBLE);
            durationTv.setText(item.getVideoTime());
        } else {
            // INVISIBLE keeps the space the duration takes, unlike the label above, which is
            // removed with GONE.
            durationTv.setVisibility(View.INVISIBLE);
        }
    }

}
