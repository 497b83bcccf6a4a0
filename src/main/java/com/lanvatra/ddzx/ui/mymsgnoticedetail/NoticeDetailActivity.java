/*
 * Shows one message's detail, loaded by the id in the "message_id" extra: portrait, title, time
 * and content. The "isRead" extra is kept in mIsRead. After a successful load with mIsRead equal
 * to 1, an event of type 106 is posted so NoticeFragment reloads its list. The loading dialog is
 * shown before the request and hidden when the presenter reports back.
 */
package com.lanvatra.ddzx.ui.mymsgnoticedetail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.MyMessageDetailBean;
import com.lanvatra.ddzx.eventbus.EventBusUtils;
import com.lanvatra.ddzx.eventbus.MessageEvent;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;

public class NoticeDetailActivity extends BaseMvpActivity<NoticeDetailPresenter, NoticeDetailModel> implements NoticeDetailContract.IView {

    @BindView(R.id.iv_notice_detail_portraint)
    public ImageView mIvPortraint;
    @BindView(R.id.tv_notice_detail_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_notice_detail_time)
    public TextView mTvTime;
    @BindView(R.id.tv_notice_detail_content)
    public TextView mTvContent;

    public int mIsRead;//记录该消息阅读前是否是未阅读状态，若阅读前是未阅读状态，则阅读完成后，需要通知我的消息页面，获取我的消息列表数据刷新列表

    @Override
    public int getLayoutResID() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.string.notice_detail_title);
        // Without extras no request is made and the screen keeps its layout contents.
        if (getIntent().getExtras() != null) {
            int id = getIntent().getExtras().getInt("message_id");
            mIsRead = getIntent().getExtras().getInt("isRead");
            getDetail(id);
        }
    }

    private void getDetail(int id) {
        // Returning before showLoadingDialog avoids showing a dialog that no reply would close.
        if (mPresenter == null) return;
        showLoadingDialog();
        mPresenter.getDetail(id);
    }

    /* *********************************************************
     *
     *                桥梁方法
     *
     * **********************************************************/

    @Override
    public void onGetDetail(boolean success, MyMessageDetailBean data) {
        hideLoadingDialog();
        // The presenter reports success only with non-null data, so data.getInfo() is not reached
        // with null data; on failure the views keep their layout contents and no event is posted.
        if (success && data.getInfo() != null) {
            ImageLoader.loadCircle(this, data.getInfo().getPath(), mIvPortraint);
            mTvTime.setText(data.getInfo().getCreated_at());
            mTvTitle.setText(data.getInfo().getTitle());
            mTvContent.setText(data.getInfo().getMessage());
            if (mIsRead == 1) {
                //通知我的消息页面，获取我的消息列表数据刷新列表
                EventBusUtils.post(new MessageEvent(106));
            }
        }
    }
}
