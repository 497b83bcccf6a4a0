/*
 * Shows a full-width poster dialog for a home-screen activity. Callers use actionShow, which
 * creates the fragment through newInstance so the poster URL travels in the arguments bundle,
 * attaches the click callback and shows it. When the dialog is created, the view is inflated, the
 * URL is read back from the arguments and the image is loaded. Taps on the close icon only dismiss
 * the dialog. Taps on the poster dismiss it and then notify the callback.
 */
package com.lanvatra.ddzx.ui.mainhome;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;
import com.lanvatra.ddzx.util.ImageLoader;

/**
 * 首页活动对话框
 */
public class HomeActivityDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Shows the dialog with a null tag, so it cannot later be found by tag, and each call adds
     * another instance.
     */
    public static void actionShow(FragmentManager fragmentManager, String posterImgUrl, OnClickListener listener) {
        HomeActivityDialogFragment instance = newInstance(posterImgUrl);
        instance.setOnClickListener(listener);
        instance.show(fragmentManager, null);
    }

    /**
     * The URL is stored under "poster_img_url" in the arguments, which are kept when the fragment
     * is recreated. onCreateDialog reads the same key.
     */
    public static HomeActivityDialogFragment newInstance(String posterImgUrl) {
        HomeActivityDialogFragment instance = new HomeActivityDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("poster_img_url", posterImgUrl);
        instance.setArguments(bundle);
        return instance;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_home_activity, null);
        ImageView ivPoster = view.findViewById(R.id.iv_poster);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivPoster.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Arguments are null only when the fragment was not built through newInstance. In that
        // case the poster view stays empty, but both click handlers are still wired.
        if (getArguments() != null) {
            final String posterImgUrl = getArguments().getString("poster_img_url");
            ImageLoader.load(mActivity, posterImgUrl, ivPoster);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(view);
        Dialog dialog = builder.create();
        // Touching outside the dialog cancels it, in the same way as the close icon.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // For a poster tap the dialog is dismissed before the callback runs, so a callback that
        // opens a new screen does so with the dialog already gone.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_poster:
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Public and nullable. When it is null, poster taps only dismiss the dialog.
     */
    public OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

}
