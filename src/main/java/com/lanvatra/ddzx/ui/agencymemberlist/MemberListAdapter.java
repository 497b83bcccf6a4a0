/*
 * Binds each member record to one item_recycler_member_list row: avatar image, nickname, id
 * formatted through a string resource, join time and contribution value. The activity owns the
 * list and makes the notify calls after changing it.
 */
package com.lanvatra.ddzx.ui.agencymemberlist;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.MemberListBean;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.StringUtils;

import java.util.List;

/**
 * 徒弟列表-适配器
 */
public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.ListBean, BaseViewHolder> {
    public MemberListAdapter(@Nullable List<MemberListBean.ListBean> data) {
        super(R.layout.item_recycler_member_list, data);
    }

    /**
     * Binds one member row. An empty name or time clears the text, so a recycled row keeps no text
     * from an earlier item.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, MemberListBean.ListBean item) {

        // Views are looked up through the holder, which caches them per row, so repeated binds of
        // a recycled row do not search the layout again.
        ImageView ivAvatar = helper.getView(R.id.iv_member_list_item_avatar);
        TextView tvNickname = helper.getView(R.id.tv_member_list_item_nickname);
        TextView tvId = helper.getView(R.id.tv_member_list_item_id);
        TextView tvTime = helper.getView(R.id.tv_member_list_item_time);
        TextView tvContributionAmount = helper.getView(R.id.tv_member_list_item_contribution_amount);

        //显示头像
        ImageLoader.load(mContext, item.getHeadImgUrl(), ivAvatar);
        //显示昵称
        if (StringUtils.notEmpty(item.getName())) {
            tvNickname.setText(item.getName());
        } else {
            tvNickname.setText("");
        }
        //显示ID
        tvId.setText(mContext.getString(R.string.placeholder_member_id, String.valueOf(item.getMemberId())));

        //显示时间
        if (StringUtils.notEmpty(item.getCreatedAt())) {
            tvTime.setText(item.getCreatedAt());
        } else {
            tvTime.setText("");
        }

        //显示贡献金额
        tvContributionAmount.setText(item.getEfferUv());
    }
}
