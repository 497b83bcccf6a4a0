package com.lanvatra.ddzx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;

/**
 * 红包弹窗
 * <p>
 * Shows a closed red packet. Tapping "开" only tells the listener, which claims the reward; the
 * caller then calls {@link #openRedPacket()} to reveal the amount once the server agreed.
 */
public class RedPacketDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateDialog and null until then. openRedPacket relies on that null to do nothing
     * early.
     */
    public LinearLayout mLlClosed;
    public LinearLayout mLlOpened;
    public OnClickListener mOnClickListener;

    /**
     * The returned fragment is what the caller later opens with openRedPacket. The amount goes
     * through arguments; the listener is a plain field and is lost if the fragment is recreated.
     */
    public static RedPacketDialogFragment actionShow(FragmentManager fragmentManager, String amount,
                                                     OnClickListener onClickListener) {
        RedPacketDialogFragment fragment = new RedPacketDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("red_packet_amount", amount);
        fragment.setArguments(bundle);
        // setOnClickListener is private, so actionShow is the only way to attach a listener.
        fragment.setOnClickListener(onClickListener);
        // show commits the transaction asynchronously, so the dialog views may not exist yet when
        // this returns. An openRedPacket call before then does nothing.
        fragment.show(fragmentManager, null);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_red_packet, null);

        mLlClosed = contentView.findViewById(R.id.ll_red_packet_closed);
        mLlOpened = contentView.findViewById(R.id.ll_red_packet_opened);
        TextView tvOpen = contentView.findViewById(R.id.tv_red_packet_open);
        TextView tvAmount = contentView.findViewById(R.id.tv_red_packet_amount);
        TextView tvOthers = contentView.findViewById(R.id.tv_red_packet_others);
        ImageView ivClose = contentView.findViewById(R.id.iv_red_packet_close);

        tvOpen.setOnClickListener(this);
        tvOthers.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        Bundle bundle = getArguments();
        // Without arguments the amount text keeps its layout default.
        if (bundle != null) {
            // A missing key gives null, and that null is passed to the format as it is.
            tvAmount.setText(getString(R.string.placeholder_yuan, bundle.getString("red_packet_amount")));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(contentView);

        Dialog dialog = builder.create();
        // Outside taps are ignored, so the dialog closes only through its close button or the
        // link shown after opening.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 打开红包：隐藏未拆开的红包，显示金额
     */
    public void openRedPacket() {
        // The views exist only once the dialog was created.
        if (mLlClosed == null || mLlOpened == null) {
            return;
        }
        // Only visibility changes, so a second call leaves the same state.
        mLlClosed.setVisibility(View.GONE);
        mLlOpened.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_red_packet_open:
                // The dialog stays open: the caller claims the reward and then opens the packet.
                if (mOnClickListener != null) {
                    mOnClickListener.onOpenRedPacketClick();
                }
                break;

            case R.id.tv_red_packet_others:
                // Closed before the callback, so the listener can start another screen without
                // this dialog left over it.
                dismiss();

                if (mOnClickListener != null) {
                    mOnClickListener.onOthersClick();
                }
                break;

            case R.id.iv_red_packet_close:
                dismiss();
                break;

            default:
                break;
        }
    }

    private void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * "开" was tapped; the red packet is not opened yet.
         */
        void onOpenRedPacketClick();

        /**
         * The link to the other tasks, shown after opening, was tapped.
         */
        void onOthersClick();
    }
}
