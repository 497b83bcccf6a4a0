/*
 * Binds each team-agency member entry to one row of the item_team_agency layout in a
 * BaseQuickAdapter list. The constructor hands the layout and backing list to the base class,
 * which calls convert with a row holder and its item. convert looks up the row's six views, loads
 * the avatar, and fills the text fields, reading string resources through the base adapter's
 * mContext.
 */
package com.lanvatra.ddzx.ui.mainteamagency;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.TeamAgencyListBean;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 团队代理
 */
public class TeamAgencyAdapter extends BaseQuickAdapter<TeamAgencyListBean.ListBean, BaseViewHolder> {

    public TeamAgencyAdapter(List<TeamAgencyListBean.ListBean> list) {
        super(R.layout.item_team_agency, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TeamAgencyListBean.ListBean item) {
        ImageView ivTeamAgencyItemAvatar = helper.getView(R.id.iv_team_agency_item_avatar);
        TextView tvTeamAgencyItemNickname = helper.getView(R.id.tv_team_agency_item_nickname);
        TextView tvTeamAgencyItemId = helper.getView(R.id.tv_team_agency_item_id);
        TextView tvTeamAgencyItemTime = helper.getView(R.id.tv_team_agency_item_time);
        TextView tvTeamAgencyItemContributionTimes = helper.getView(R.id.tv_team_agency_item_contribution_times);
        TextView tvTeamAgencyItemApprenticeNumber = helper.getView(R.id.tv_team_agency_item_apprentice_number);
        // The avatar load runs on every bind, with no empty check on the URL, unlike the text
        // fields below.
        ImageLoader.load(mContext, item.getHeadImgUrl(), ivTeamAgencyItemAvatar);

        // When a field is empty, the view's text is cleared, so a recycled row shows nothing of the
        // member it held before.
        if(StringUtils.notEmpty(item.getName())) {
            tvTeamAgencyItemNickname.setText(item.getName());
        } else {
            tvTeamAgencyItemNickname.setText("");
        }

        if(StringUtils.notEmpty(item.getMemberId())) {
            // A present member id is inserted into the placeholder_member_id format string; an
            // empty id clears the text instead of formatting a blank.
            tvTeamAgencyItemId.setText(mContext.getString(R.string.placeholder_member_id, item.getMemberId()));
        } else {
            tvTeamAgencyItemId.setText("");
        }

        if(StringUtils.notEmpty(item.getCreatedAt())) {
            tvTeamAgencyItemTime.setText(item.getCreatedAt());
        } else {
            tvTeamAgencyItemTime.setText("");
        }

        // An empty efferUv is replaced with the zero string resource, so the row still shows a
        // formatted count rather than a blank line.
        tvTeamAgencyItemContributionTimes.setText(mContext.getString(R.string.placeholder_times,
                StringUtils.notEmpty(item.getEfferUv()) ? item.getEfferUv() : mContext.getString(R.string.zero)));

        // Same fallback as above: an empty member total is formatted as the zero string within
        // team_agency_placeholder_apprentice_number.
        tvTeamAgencyItemApprenticeNumber.setText(mContext.getString(R.string.team_agency_placeholder_apprentice_number,
                StringUtils.notEmpty(item.getMemberTotal()) ? item.getMemberTotal() : mContext.getString(R.string.zero)));
    }
}
