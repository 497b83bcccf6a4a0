/*
 * Binds each push record to a row layout that shows its title, status label with icon, content and
 * rejection reason. The list it draws is the one the activity passes in and edits, and rows after
 * any header are filled through convert.
 */
package com.lanvatra.ddzx.ui.agencypushlist;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.AgencyPushListBean.DataBean;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;

import java.util.List;

/**
 * 专属推送 - 列表
 */
public class AgencyPushListAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public AgencyPushListAdapter(@Nullable List<DataBean> data) {
        super(R.layout.item_agency_push_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_agency_push_list_title);
        TextView tvStatus = helper.getView(R.id.tv_agency_push_list_status);
        TextView tvContent = helper.getView(R.id.tv_agency_push_list_content);
        TextView tvReason = helper.getView(R.id.tv_agency_push_list_reason);

        // Empty fields clear the text, because rows are recycled and would otherwise show the
        // text of an earlier item.
        if (StringUtils.notEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        } else {
            tvTitle.setText("");
        }

        if (StringUtils.notEmpty(item.getStatus_name())) {
            tvStatus.setText(item.getStatus_name());
        } else {
            tvStatus.setText("");
        }

        // Status codes 0, 1 and 2 each choose a left icon for the status label; any other code
        // leaves the icon as it was.
        switch (item.getStatus()) {
            case 0:
                ViewUtils.setDrawableLeft(tvStatus, R.drawable.agency_push_list_status2);
                break;
            case 1:
                ViewUtils.setDrawableLeft(tvStatus, R.drawable.agency_push_list_status3);
                break;
            case 2:
                ViewUtils.setDrawableLeft(tvStatus, R.drawable.agency_push_list_status1);
                break;
            default:
                break;
        }

        if (StringUtils.notEmpty(item.getContent())) {
            tvContent.setText(item.getContent());
        } else {
            tvContent.setText("");
        }

        if (StringUtils.notEmpty(item.getReject_reason())) {
            tvReason.setText(item.getReject_reason());
        } else {
            tvReason.setText("");
        }
    }
}
