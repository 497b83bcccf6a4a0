package com.lanvatra.ddzx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;
import com.lanvatra.ddzx.util.StringUtils;
import com.lanvatra.ddzx.util.ToastUtil;

/**
 * 第三方应用弹窗
 * <p>
 * Shown instead of a direct share to WeChat Moments: it explains, with the texts the server sent,
 * that the share goes through a third-party app, and its button opens that app's link (circle).
 */
public class ThirdAppDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * All texts go through arguments so they survive fragment recreation. Empty subtitle and
     * precautions are hidden.
     *
     * @param circle the third-party app's link for sharing to Moments, opened by the button
     */
    public static void actionShow(FragmentManager fragmentManager, String title, String subtitle,
                                  String precautionsTitle, String precautionsContent, String circle) {
        ThirdAppDialogFragment fragment = new ThirdAppDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("third_app_title", title);
        bundle.putString("third_app_subtitle", subtitle);
        bundle.putString("third_app_precautions_title", precautionsTitle);
        bundle.putString("third_app_precautions_content", precautionsContent);
        // The link travels in arguments too, so the button still works after recreation. There is
        // no listener, and the caller gets nothing back.
        bundle.putString("third_app_circle", circle);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_third_app, null);

        TextView tvTitle = contentView.findViewById(R.id.tv_third_app_title);
        TextView tvSubtitle = contentView.findViewById(R.id.tv_third_app_subtitle);
        TextView tvPrecautionsTitle = contentView.findViewById(R.id.tv_third_app_precautions_title);
        TextView tvPrecautionsContent = contentView.findViewById(R.id.tv_third_app_precautions_content);
        TextView tvGo = contentView.findViewById(R.id.tv_third_app_go);
        ImageView ivClose = contentView.findViewById(R.id.iv_third_app_close);

        tvGo.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // Without arguments, every text keeps its layout default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The title is set even when null or empty. Only the other three texts are hidden.
            tvTitle.setText(bundle.getString("third_app_title"));
            setTextOrHide(tvSubtitle, bundle.getString("third_app_subtitle"));
            setTextOrHide(tvPrecautionsTitle, bundle.getString("third_app_precautions_title"));
            setTextOrHide(tvPrecautionsContent, bundle.getString("third_app_precautions_content"));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(contentView);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Text rejected by StringUtils.notEmpty hides the view as GONE, so it takes no space. Any
     * other text makes the view visible again.
     */
    private void setTextOrHide(TextView tv, String text) {
        if (StringUtils.notEmpty(text)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_third_app_go:
                // Closed before the link opens, so the dialog is gone when the user returns from
                // the other app.
                dismiss();
                openCircle();
                break;

            case R.id.iv_third_app_close:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Opens the circle link with whatever app handles it: the third-party app itself or a browser.
     */
    private void openCircle() {
        Bundle bundle = getArguments();
        // Read from the arguments at click time rather than cached at creation.
        String circle = bundle != null ? bundle.getString("third_app_circle") : null;
        // An empty link or a detached fragment does nothing, without even a toast.
        if (mActivity == null || StringUtils.isEmpty(circle)) {
            return;
        }
        try {
            // Uri.parse does not check the link. A link that no app handles fails in startActivity
            // and lands in the catch below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(circle));
            mActivity.startActivity(intent);
        } catch (Exception e) {
            // No app handles the link.
            e.printStackTrace();
            ToastUtil.showToast(mActivity, R.string.please_try_again_later);
        }
    }
}
