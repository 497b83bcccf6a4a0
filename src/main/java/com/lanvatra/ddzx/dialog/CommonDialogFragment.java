/*
 * Shows a modal confirm dialog with a title, an optional subtitle and two text buttons. The static
 * actionShow overloads funnel into one that stores the four texts in the arguments Bundle, stores
 * the listeners in fields and calls show. onCreateDialog later reads the texts back from the
 * Bundle and binds them to the layout, and onClick closes the dialog before running the matching
 * listener. Only the texts live in the Bundle; the listeners are plain fields.
 */
package com.lanvatra.ddzx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;
import com.lanvatra.ddzx.util.StringUtils;

/**
 * 通用弹窗
 */
public class CommonDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Written only by actionShow through the private setters below, before show is called.
     */
    public OnPositiveClickListener mOnPositiveClickListener;
    public OnNegativeClickListener mOnNegativeClickListener;

    /**
     * The overloads all end in the seven-argument form below. A null subtitle hides the subtitle
     * line, and a null listener means that button only dismisses.
     */
    public static void actionShow(FragmentManager fragmentManager, String title, String negative,
                                  String positive, OnPositiveClickListener onPositiveClickListener) {
        actionShow(fragmentManager, title, null, negative, positive, null, onPositiveClickListener);
    }

    /**
     * This overload and the next both take six arguments and differ only in the fifth, an
     * OnNegativeClickListener here and a String subtitle there; a literal null in that spot
     * matches both, so it must be cast to choose one.
     */
    public static void actionShow(FragmentManager fragmentManager, String title, String negative,
                                  String positive, OnNegativeClickListener onNegativeClickListener,
                                  OnPositiveClickListener onPositiveClickListener) {
        actionShow(fragmentManager, title, null, negative, positive, onNegativeClickListener, onPositiveClickListener);
    }

    public static void actionShow(FragmentManager fragmentManager, String title, String subtitle, String negative,
                                  String positive, OnPositiveClickListener onPositiveClickListener) {
        actionShow(fragmentManager, title, subtitle, negative, positive, null, onPositiveClickListener);
    }

    public static void actionShow(FragmentManager fragmentManager, String title, String subtitle, String negative,
                                  String positive, OnNegativeClickListener onNegativeClickListener,
                                  OnPositiveClickListener onPositiveClickListener) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle bundle = new Bundle();

        // These keys must match the ones read in onCreateDialog; a mismatched key reads back as
        // null and the view shows no text.
        bundle.putString("common_dialog_title", title);
        bundle.putString("common_dialog_subtitle", subtitle);
        bundle.putString("common_dialog_negative", negative);
        bundle.putString("common_dialog_positive", positive);

        fragment.setArguments(bundle);
        fragment.setOnNegativeClickListener(onNegativeClickListener);
        fragment.setOnPositiveClickListener(onPositiveClickListener);
        // Shown with a null tag, so the fragment cannot be found again by tag.
        fragment.show(fragmentManager, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_common, null);

        TextView tvTitle = contentView.findViewById(R.id.tv_common_dialog_title);
        TextView tvSubtitle = contentView.findViewById(R.id.tv_common_dialog_subtitle);

        TextView tvNegative = contentView.findViewById(R.id.tv_common_dialog_negative);
        TextView tvPositive = contentView.findViewById(R.id.tv_common_dialog_positive);

        tvNegative.setOnClickListener(this);
        tvPositive.setOnClickListener(this);

        // Arguments are null only when the fragment was built without actionShow; then the
        // layout's own texts and subtitle visibility stay.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("common_dialog_title");
            String subtitle = bundle.getString("common_dialog_subtitle");
            String negative = bundle.getString("common_dialog_negative");
            String positive = bundle.getString("common_dialog_positive");

            tvTitle.setText(title);

            // When StringUtils.notEmpty rejects the subtitle, its view is set to GONE rather than
            // INVISIBLE, so it takes up no space.
            if (StringUtils.notEmpty(subtitle)) {
                tvSubtitle.setVisibility(View.VISIBLE);
                tvSubtitle.setText(subtitle);
            } else {
                tvSubtitle.setVisibility(View.GONE);
            }

            tvNegative.setText(negative);
            tvPositive.setText(positive);
        }

        // An AlertDialog with the custom style hosts the inflated view in place of the platform's
        // own title and buttons; touching outside leaves it open.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(contentView);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first and then call their listener if one was given, so a listener
        // that opens another dialog does so after this one was asked to close.
        switch (v.getId()) {
            case R.id.tv_common_dialog_negative:
                dismiss();

                if (mOnNegativeClickListener != null) {
                    mOnNegativeClickListener.onClick();
                }
                break;

            case R.id.tv_common_dialog_positive:
                dismiss();

                if (mOnPositiveClickListener != null) {
                    mOnPositiveClickListener.onClick();
                }
                break;

            default:
                break;
        }
    }

    private void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        mOnPositiveClickListener = onPositiveClickListener;
    }

    private void setOnNegativeClickListener(OnNegativeClickListener onNegativeClickListener) {
        mOnNegativeClickListener = onNegativeClickListener;
    }

    /**
     * The two listener interfaces share one shape but are distinct types, which lets the overloads
     * above tell a negative callback from a positive one.
     */
    public interface OnNegativeClickListener {
        void onClick();
    }

    public interface OnPositiveClickListener {
        void onClick();
    }
}
