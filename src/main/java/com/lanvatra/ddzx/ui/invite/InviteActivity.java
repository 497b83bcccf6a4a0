/*
 * Shows an invite poster screen: on start it asks the presenter for the poster images and the
 * invite URL, fills up to three poster styles (a large image and a thumbnail each) and draws the
 * URL as one QR code placed on all three. Tapping a thumbnail switches which poster is visible.
 * The share button captures the poster scroll view as a bitmap and hands it to WxUtils. Loading,
 * error and empty states come only from the URL response; the image response just fills views when
 * it arrives.
 */
package com.lanvatra.ddzx.ui.invite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMutilStatusMvpActivity;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.bean.InviteImagesBean;
import com.lanvatra.ddzx.util.BitmapUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.ImageLoader;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.QRCodeUtil;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ViewUtils;
import com.lanvatra.ddzx.wx.WxUtils;

import java.util.List;

public class InviteActivity extends BaseMutilStatusMvpActivity<InvitePresenter, InviteModel>
        implements InviteContract.IView, View.OnClickListener {

    @BindView(R.id.ll_invite_content)
    public LinearLayout mLlContent;
    @BindView(R.id.nsv_invite_poster)
    public ScrollView mSvPoster;

    @BindView(R.id.cl_invite_style1)
    public ConstraintLayout mClStyle1;
    @BindView(R.id.iv_invite_style1)
    public ImageView mIvStyle1;
    @BindView(R.id.iv_invite_style1_qrcode)
    public ImageView mIvStyle1QrCode;

    @BindView(R.id.cl_invite_style2)
    public ConstraintLayout mClStyle2;
    @BindView(R.id.iv_invite_style2)
    public ImageView mIvStyle2;
    @BindView(R.id.iv_invite_style2_qrcode)
    public ImageView mIvStyle2QrCode;

    @BindView(R.id.cl_invite_style3)
    public ConstraintLayout mClStyle3;
    @BindView(R.id.iv_invite_style3)
    public ImageView mIvStyle3;
    @BindView(R.id.iv_invite_style3_qrcode)
    public ImageView mIvStyle3QrCode;

    @BindView(R.id.iv_invite_style1_normal)
    public ImageView mIvStyle1Normal;
    @BindView(R.id.iv_invite_style2_normal)
    public ImageView mIvStyle2Normal;
    @BindView(R.id.iv_invite_style3_normal)
    public ImageView mIvStyle3Normal;

    @BindView(R.id.iv_invite_style1_selected)
    public ImageView mIvStyle1Selected;
    @BindView(R.id.iv_invite_style2_selected)
    public ImageView mIvStyle2Selected;
    @BindView(R.id.iv_invite_style3_selected)
    public ImageView mIvStyle3Selected;

    @BindView(R.id.tv_invite_share)
    public TextView mTvShare;

    /**
     * Last poster screenshot taken for sharing, kept in a field so onDestroy can free it.
     */
    public Bitmap mSelectedStyleBitmap;



    @Override
    public boolean isStatusBarLightMode() {
        // A light status bar is requested only on API 23 and above, the level where Android added
        // dark status bar icons.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Frees the pixels of the screenshot from the most recent share; the field holds only that
        // one bitmap.
        BitmapUtils.recycle(mSelectedStyleBitmap);
    }

    @Override
    public View getNormalView() {
        // mLlContent is handed back as the normal-content view of this multi-status screen.
        return mLlContent;
    }

    @Override
    public void retry() {
        super.retry();

        // Re-issues both requests after the base retry handling, so images and QR code reload
        // together.
        getData();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        super.initView();

        // The three thumbnails switch styles and the text view shares; all of them route through
        // onClick.
        mIvStyle1Normal.setOnClickListener(this);
        mIvStyle2Normal.setOnClickListener(this);
        mIvStyle3Normal.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setActionBarTitle(R.string.invite_title);
        // The title is set before the requests go out; getData does nothing while no presenter is
        // attached.
        getData();
    }

    @Override
    public void onClick(View v) {
        // Thumbnail ids map to positions 1 to 3 for setStyleSelected; the share button takes a
        // screenshot and shares it.
        switch (v.getId()) {
            case R.id.iv_invite_style1_normal:
                setStyleSelected(1);
                break;
            case R.id.iv_invite_style2_normal:
                setStyleSelected(2);
                break;
            case R.id.iv_invite_style3_normal:
                setStyleSelected(3);
                break;
            case R.id.tv_invite_share:
                share();
            default:
                break;
        }
    }

    /**
     * Shows the poster container and the selected marker whose index equals position and hides the
     * other two, so one style is on screen. For example, position 2 shows mClStyle2 and
     * mIvStyle2Selected and hides styles 1 and 3. A position outside 1 to 3 hides all of them.
     */
    private void setStyleSelected(int position) {
        ViewUtils.setIsVisible(mClStyle1, position == 1);
        ViewUtils.setIsVisible(mIvStyle1Selected, position == 1);
        ViewUtils.setIsVisible(mClStyle2, position == 2);
        ViewUtils.setIsVisible(mIvStyle2Selected, position == 2);
        ViewUtils.setIsVisible(mClStyle3, position == 3);
        ViewUtils.setIsVisible(mIvStyle3Selected, position == 3);
    }

    private void getData() {
        if (mPresenter == null) {
            return;
        }

        // One loading indicator covers both requests; only onGetInviteUrl hides it, so it stays up
        // until the URL answer arrives even if the images come first.
        showLoading();

        mPresenter.getImages();
        // Issued right after getImages; nothing here orders their responses.
        mPresenter.getiInviteUrl(1);
    }

    @Override
    public void onGetImages(List<InviteImagesBean.ListBean> listBeans) {
        // A null or empty list leaves the posters as they are, and no error state is shown for
        // images.
        if (!ListUtils.notEmpty(listBeans)) {
            return;
        }

        // Each index fills one style, putting the large image into the poster and the small one
        // into its thumbnail. With two items, style 3 is left untouched; entries past the third
        // are ignored.
        if (listBeans.size() > 0) {
            ImageLoader.load(mContext, listBeans.get(0).getImage_max(), mIvStyle1);
            ImageLoader.load(mContext, listBeans.get(0).getImage_min(), mIvStyle1Normal);
        }

        if (listBeans.size() > 1) {
            ImageLoader.load(mContext, listBeans.get(1).getImage_max(), mIvStyle2);
            ImageLoader.load(mContext, listBeans.get(1).getImage_min(), mIvStyle2Normal);
        }

        if (listBeans.size() > 2) {
            ImageLoader.load(mContext, listBeans.get(2).getImage_max(), mIvStyle3);
            ImageLoader.load(mContext, listBeans.get(2).getImage_min(), mIvStyle3Normal);
        }
    }

    @Override
    public void onGetInviteUrl(boolean isSuccess, InviteBean bean) {
        // Loading ends here whatever the outcome, because this response decides the screen state.
        hideLoading();

        if (!isSuccess) {
            showError();
            return;
        }

        // bean is non-null here because the presenter reports success only with a non-null bean.
        // An empty URL switches to the empty state instead of drawing a QR code.
        if (StringUtils.notEmpty(bean.getUrl())) {
            // One bitmap, sized in pixels from the invite_qrcode_width dimension, is shared by all
            // three QR views, so every style shows the same code.
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(bean.getUrl(),
                    getResources().getDimensionPixelSize(R.dimen.invite_qrcode_width));
            mIvStyle1QrCode.setImageBitmap(qrCodeBitmap);
            mIvStyle2QrCode.setImageBitmap(qrCodeBitmap);
            mIvStyle3QrCode.setImageBitmap(qrCodeBitmap);

            // Style 1 is selected as the default once every poster has its QR code.
            setStyleSelected(1);
        } else {
            showEmpty();
        }
    }

    private void share() {
        shareToWxFriends();
    }

    private void shareToWxFriends() {
        // Captures the whole poster scroll view into a new bitmap and keeps it so onDestroy can
        // free it. A null capture shows a try-later toast instead of sharing.
        mSelectedStyleBitmap = ViewUtils.shotScrollView(mSvPoster);
        if (mSelectedStyleBitmap != null) {
            WxUtils.getInstance().shareImageToWx(mSelectedStyleBitmap, 0);
        } else {
            showToast(R.string.please_try_again_later);
        }
    }
}
