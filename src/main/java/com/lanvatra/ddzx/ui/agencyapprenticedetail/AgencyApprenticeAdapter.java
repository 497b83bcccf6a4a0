/*
 * Binds each contribution record to a row of the item_agency_apprentice_detail layout, showing its
 * time and its contribution. BaseQuickAdapter calls convert for the data rows, and the header and
 * empty view that the activity adds are laid out by the adapter itself.
 */
package com.lanvatra.ddzx.ui.agencyapprenticedetail;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.List;

public class AgencyApprenticeAdapter extends BaseQuickAdapter<AgencyApprenticeDetailContributionBean.ListBean, BaseViewHolder> {
    /**
     * The data may be null per the annotation; the activity passes its own mDatas list.
     */
    public AgencyApprenticeAdapter(@Nullable List<AgencyApprenticeDetailContributionBean.ListBean> data) {
        super(R.layout.item_agency_apprentice_detail, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AgencyApprenticeDetailContributionBean.ListBean item) {
        TextView tvTime = holder.getView(R.id.tv_agency_apprentice_detail_time);
        TextView tvCount = holder.getView(R.id.tv_agency_apprentice_detail_contribution_count);
        // An empty time clears the text, so a recycled row does not keep the time of an earlier
        // item.
        if (StringUtils.notEmpty(item.getTime())) {
            tvTime.setText(item.getTime());
        } else {
            tvTime.setText("");
        }
        // The contribution text is set without an empty check, unlike the time above.
        tvCount.setText(item.getContribution());
    }
}
