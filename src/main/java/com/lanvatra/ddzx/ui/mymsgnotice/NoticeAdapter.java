/*
 * Renders each message list entry into item_my_message_notice, binding its title, creation time
 * and message text, and showing or hiding a red-dot view from the entry's read flag.
 */
package com.lanvatra.ddzx.ui.mymsgnotice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.bean.MyMessageBean;
import com.lanvatra.ddzx.util.ViewUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<MyMessageBean.ListBean, BaseViewHolder> {

    public NoticeAdapter(@Nullable List<MyMessageBean.ListBean> data) {
        super(R.layout.item_my_message_notice, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyMessageBean.ListBean item) {
        // The red dot is visible only when getIs_read() returns exactly 1; any other value hides
        // it.
        ViewUtils.setIsVisible(helper.getView(R.id.iv_my_message_red_dot), item.getIs_read() == 1);
        helper.setText(R.id.tv_my_message_title, item.getTitle());
        helper.setText(R.id.tv_my_message_time, item.getCreated_at());
        helper.setText(R.id.tv_my_message_desc, item.getMessage());
    }
}
