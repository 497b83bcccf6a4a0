/*
 * Bottom sheet offering four ways to invite: WeChat friends, WeChat Moments, a copyable link, or
 * the QR-code poster screen. Each option first dismisses the sheet. The three share options fetch
 * invite content for type 3, 2 or 4, store the type and the result in fields, and chain on from
 * there. Link invites copy the link and offer to open WeChat. Friends and Moments invites fetch a
 * WeChat app id next and share a web page, though Moments may show a third-app dialog instead. One
 * loading dialog spans the whole chain, and each ending of it hides the dialog.
 */
package com.lanvatra.ddzx.ui.invite;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseActivity;
import com.lanvatra.ddzx.base.BaseDialogFragment;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.NetErrorBean;
import com.lanvatra.ddzx.bean.WXAppIdBean;
import com.lanvatra.ddzx.dialog.CommonDialogFragment;
import com.lanvatra.ddzx.dialog.ThirdAppDialogFragment;
import com.lanvatra.ddzx.net.BaseResponse;
import com.lanvatra.ddzx.net.RetrofitManager;
import com.lanvatra.ddzx.net.api.ApiService;
import com.lanvatra.ddzx.net.observer.BaseObserver;
import com.lanvatra.ddzx.util.ActivityManagers;
import com.lanvatra.ddzx.util.ClipboardUtils;
import com.lanvatra.ddzx.wx.ThirdAppUtils;
import com.lanvatra.ddzx.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class InviteDialogFragment2 extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Type of the invite in flight (2 Moments, 3 friends, 4 link). Both response callbacks read it
     * again to choose the next step, and a new invite overwrites it.
     */
    public int mInviteType;
    /**
     * Invite content from the last successful invite request; the share and copy steps read its
     * URL, title, description, image and link from here.
     */
    public InviteBean mInviteBean;

    public static void actionShow(FragmentManager fragmentManager) {
        InviteDialogFragment2 dialogFragment = new InviteDialogFragment2();
        dialogFragment.show(fragmentManager, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_invite, null);

        view.findViewById(R.id.tv_invite_wx_friends).setOnClickListener(this);
        view.findViewById(R.id.tv_invite_qrcode).setOnClickListener(this);
        view.findViewById(R.id.tv_invite_wx_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_invite_link).setOnClickListener(this);
        view.findViewById(R.id.tv_invite_cancel).setOnClickListener(this);

        // The dialog_style_bottom theme plus the window settings below make the sheet full-width
        // at the bottom and sized to its content; tapping outside cancels it.
        Dialog dialog = new Dialog(mActivity, R.style.dialog_style_bottom);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // Set Dialog Style
        if (dialog.getWindow() != null) {
            // Reached only when the dialog has a window. The attributes are read, changed and
            // written back through setAttributes so the new gravity and size take effect.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(layoutParams);
        }

        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the tap is handled, so the sheet closes for every option, including
        // cancel. Any request started below keeps running and reports through mActivity.
        dismiss();

        // Buttons map to types as friends 3, Moments 2 and link 4; the QR-code option skips the
        // network and opens the poster screen.
        switch (v.getId()){
            case R.id.tv_invite_wx_friends:
                invite(3);
                break;
            case R.id.tv_invite_qrcode:
                ActivityManagers.startShowImageInvite(mActivity);
                break;
            case R.id.tv_invite_wx_moments:
                invite(2);
                break;
            case R.id.tv_invite_link:
                invite(4);
                break;
            case R.id.tv_invite_cancel:
            default:
                break;
        }
    }

    private void invite(int type) {
        // Stored before the request because the callbacks read this field, not the argument, to
        // pick the next step.
        mInviteType = type;
        showLoadingDialog();
        RetrofitManager.getInstance().request(RetrofitManager.getInstance().createService(ApiService.Invite.class).invite(type), new BaseObserver<BaseResponse<InviteBean>>() {

            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                // A network failure and a response without data both end in onInvite(false), which
                // only hides the loading dialog.
                onInvite(false, null);
            }

            @Override
            public void onSuccess(BaseResponse<InviteBean> inviteBeanBaseResponse) {
                InviteBean bean = inviteBeanBaseResponse.getData();
                onInvite(bean != null, bean);
            }
        });
    }

    /**
     * On success, bean is kept for later steps. Types 2 and 3 leave the loading dialog up while
     * the app id is fetched; type 4 hides it and copies the link at once. Failure just hides the
     * dialog, with no message from this class.
     */
    public void onInvite(boolean isSuccess, InviteBean bean) {
        if (isSuccess) {
            mInviteBean = bean;
            switch (mInviteType) {
                case 2:
                    getWxAppId();
                    break;
                case 3:
                    getWxAppId();
                    break;
                case 4:
                    hideLoadingDialog();
                    showCopySuccessDialog();
                    break;
                default:
                    break;
            }
        } else {
            hideLoadingDialog();
        }
    }

    private void showCopySuccessDialog() {
        // Nothing is shown unless the host is a BaseActivity and the copy succeeds. The
        // confirmation tells the user to send the link and open it in a browser, and its positive
        // button opens WeChat.
        String inviteContentLink = mInviteBean.getInviteContentLink();
        if (mActivity != null && mActivity instanceof BaseActivity && ClipboardUtils.copyTextToClipboard(mActivity, inviteContentLink)) {
            CommonDialogFragment.actionShow(((BaseActivity) mActivity).getSupportFragmentManager(), "永久链接复制成功，发送给好友，在浏览器打开即可", null, "取消", "去微信",
                    new CommonDialogFragment.OnPositiveClickListener() {
                        @Override
                        public void onClick() {
                            ActivityManagers.startWeChat(mActivity);
                        }
                    });
        }
    }

    private void getWxAppId() {
        // Runs only after the invite request succeeded; if this request fails, mInviteBean stays
        // set but nothing is shared.
        RetrofitManager.getInstance().request(RetrofitManager.getInstance().createService(ApiService.class).wxAppId(2), new BaseObserver<BaseResponse<WXAppIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<WXAppIdBean> wxAppIdBeanBaseResponse) {
                WXAppIdBean bean = wxAppIdBeanBaseResponse.getData();
                onGetWxAppId(bean != null, bean);
            }

            @Override
            public void onError(NetErrorBean netErrorBean) {
                super.onError(netErrorBean);
                onGetWxAppId(false, null);
            }
        });
    }

    public void onGetWxAppId(boolean isSuccess, WXAppIdBean wxAppIdBean) {
        // Hidden first, since this is the last step of the friends and Moments chain whether or
        // not it succeeded.
        hideLoadingDialog();

        if (isSuccess) {
            switch (mInviteType) {
                case 2:
                    // For Moments, ThirdAppUtils may require a third-app dialog built from the
                    // app-id response instead of a direct share. That dialog is skipped when the
                    // host is not a BaseActivity.
                    if (ThirdAppUtils.isShowThirdAppDialogBeforeShare2Moments(mActivity, wxAppIdBean)) {
                        if (mActivity != null && mActivity instanceof BaseActivity) {
                            ThirdAppDialogFragment.actionShow(((BaseActivity)mActivity).getSupportFragmentManager(), wxAppIdBean.getTitle(),
                                    wxAppIdBean.getSubtitle(), wxAppIdBean.getPrecautions_title(), wxAppIdBean.getPrecautions_content(), wxAppIdBean.getCircle());
                        }
                    } else {
                        shareWebpageToWx(wxAppIdBean, SendMessageToWX.Req.WXSceneTimeline);
                    }
                    break;
                case 3:
                    // A friends share goes straight to the chat-session scene with no third-app
                    // check.
                    shareWebpageToWx(wxAppIdBean, SendMessageToWX.Req.WXSceneSession);
                    break;
                case 4:
                default:
                    break;
            }
        }
    }

    private void shareWebpageToWx(WXAppIdBean wxAppIdBean, int scene) {
        // Fields of the stored invite become the page's URL, title, description and thumbnail;
        // WxUtils is obtained for the given app-id response and scene.
        if (mInviteBean != null) {
            String url = mInviteBean.getUrl();
            String title = mInviteBean.getTitle();
            String describe = mInviteBean.getDescribe();
            String shareImg = mInviteBean.getShare_img();
            WxUtils.getInstance(wxAppIdBean, scene).shareWebpageToWx(url, title, describe, shareImg, scene);
        }
    }
}
