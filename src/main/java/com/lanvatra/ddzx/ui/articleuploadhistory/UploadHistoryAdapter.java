/*
 * Binds each upload-history entry to one row of the item_upload_history layout for the list in
 * UploadHistoryFragment. For each item it fills the title and image, then uses the item's status
 * code to choose between price and reason text, whether the tag label shows, and the status text,
 * color and icon.
 */
package com.lanvatra.ddzx.ui.articleuploadhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.UploadHistoryBean;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Takes the list to show in its constructor; the fragment passes its own mDatas and changes it in
 * place before calling the notify methods, so rows always read from that same list.
 */
public class UploadHistoryAdapter extends BaseQuickAdapter<UploadHistoryBean.ListBean, BaseViewHolder> {

    public UploadHistoryAdapter(List<UploadHistoryBean.ListBean> data) {
        super(R.layout.item_upload_history, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UploadHistoryBean.ListBean bean) {

        TextView priceOrReason = helper.getView(R.id.tv_upload_history_price_or_reason);
        TextView label = helper.getView(R.id.tv_upload_history_label);

        ImageView iv = helper.getView(R.id.iv_upload_history_image);

        TextView status = helper.getView(R.id.tv_upload_history_status);

        // An empty or missing title leaves the title view as it was.
        if (StringUtils.notEmpty(bean.getTitle())) {
            helper.setText(R.id.tv_upload_history_title, bean.getTitle());
        }

        ImageLoader.load(mContext, bean.getImage_url(), R.drawable.placeholder_article_list_type1, iv);

        // Statuses 1 and 2 both show the price and the tag label; they differ only in status text,
        // color and icon.
        if (bean.getStatus() == 1) {
            priceOrReason.setText(mContext.getString(R.string.article_list_placeholder_price, bean.getPrice()));
            // Set visible again here because a recycled row may have had its label hidden by
            // status 3.
            label.setVisibility(View.VISIBLE);
            label.setText(bean.getTag_name());
            status.setText(mContext.getString(R.string.upload_history_status_1));
            status.setTextColor(ContextCompat.getColor(mContext, R.color.color_f99802));
            // The icon is drawn to the left of the status text at its own size.
            status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upload_status_1, 0, 0, 0);
        }
        else if (bean.getStatus() == 2) {
            priceOrReason.setText(mContext.getString(R.string.article_list_placeholder_price, bean.getPrice()));
            label.setVisibility(View.VISIBLE);
            label.setText(bean.getTag_name());
            status.setText(mContext.getString(R.string.upload_history_status_2));
            status.setTextColor(ContextCompat.getColor(mContext, R.color.color_19ce2c));
            status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upload_status_2, 0, 0, 0);
        }
        else if (bean.getStatus() == 3) {
            // Status 3 shows the reason in place of the price and hides the label; a status
            // outside 1 to 3 sets none of these four views.
            priceOrReason.setText(mContext.getString(R.string.upload_history_placeholder_reason, bean.getReason()));
            label.setVisibility(View.GONE);
            status.setText(mContext.getString(R.string.upload_history_status_3));
            status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6074));
            status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.upload_status_3, 0, 0, 0);
        }
    }

}
