/*
 * Fetches the invite link when the screen opens, draws it as a QR bitmap into the image view, and
 * saves that bitmap as a PNG into the app's own pictures directory when the save button is tapped.
 * The bitmap exists only after a successful reply with a non-empty URL, so saving earlier, or
 * after a failure, shows a retry toast. The bitmap is recycled on destroy.
 */
package com.lanvatra.ddzx.ui.saveqrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseMvpActivity;
import com.lanvatra.ddzx.bean.InviteBean;
import com.lanvatra.ddzx.util.BitmapUtils;
import com.lanvatra.ddzx.util.DeviceUtils;
import com.lanvatra.ddzx.util.QRCodeUtil;
import com.lanvatra.ddzx.util.SizeUtils;
import com.lanvatra.ddzx.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存二维码
 * <p>
 * Draws the member's invite link as a QR code and saves it as a PNG file in the app's pictures
 * folder.
 */
public class SaveQRCodeActivity extends BaseMvpActivity<SaveQRCodePresenter, SaveQRCodeModel>
        implements SaveQRCodeContract.IView, View.OnClickListener {

    /**
     * Bound by SaveQRCodeActivity_ViewBinding.
     */
    @BindView(R.id.iv_save_qrcode_qrcode)
    public ImageView mIvQRCode;
    @BindView(R.id.tv_save_qrcode_save)
    public TextView mTvSave;

    /**
     * The QR code on screen; null until the invite link arrived. Recycled in onDestroy.
     */
    public Bitmap mQRCodeBitmap;

    /**
     * Light status bar icons are requested only on API 23 and above.
     */
    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_save_qrcode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mQRCodeBitmap is still null here if the link never arrived.
        BitmapUtils.recycle(mQRCodeBitmap);
    }

    @Override
    public void initView() {
        super.initView();
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle("保存二维码");
        getInviteUrl();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save_qrcode_save) {
            saveQRCode();
        }
    }

    /**
     * Without an attached presenter there is no request and no loading dialog.
     */
    private void getInviteUrl() {
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        // Type 1 is the invite link the invite poster encodes as well.
        mPresenter.getInviteUrl(1);
    }

    /**
     * Called once per request by SaveQRCodePresenter; the loading dialog is hidden on both
     * outcomes.
     */
    @Override
    public void onGetInviteUrl(boolean isSuccess, InviteBean bean) {
        hideLoadingDialog();
        // isSuccess is checked first, and with this presenter it implies bean is non-null, so
        // getUrl is safe to call.
        if (isSuccess && StringUtils.notEmpty(bean.getUrl())) {
            // The side length is 200 dp converted to pixels for this screen.
            mQRCodeBitmap = QRCodeUtil.createQRCodeBitmap(bean.getUrl(), SizeUtils.dp2px(200));
            mIvQRCode.setImageBitmap(mQRCodeBitmap);
        }
    }

    /**
     * 保存二维码图片
     */
    private void saveQRCode() {
        // Nothing to save before the link arrived.
        if (mQRCodeBitmap == null) {
            // Also covers a failed or empty-URL reply, where no bitmap was made.
            showToast(R.string.please_try_again_later);
            return;
        }
        // Returns null when shared storage is not available; this app-specific folder needs no
        // storage permission.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            showToast(R.string.please_try_again_later);
            return;
        }
        // The millisecond timestamp gives every save a new name, qrcode_<millis>.png, so earlier
        // files stay.
        File file = new File(dir, "qrcode_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            mQRCodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showToast("二维码已保存至 " + file.getAbsolutePath());
        } catch (IOException e) {
            // Opening the file can throw FileNotFoundException, which is an IOException and lands
            // here.
            e.printStackTrace();
            showToast(R.string.please_try_again_later);
        }
    }
}
