/*
 * Shows a bottom sheet with a calendar for picking a date range from the start of 2019 through
 * today. onCreateDialog inflates the layout, wires views in initView, sets the selectable range
 * and scrolls to the current month in initData, then pins the window to the bottom at full width.
 * Scrolling months updates a header label through onMonthChange. The complete button turns the
 * first and last selected days into formatted strings and passes them to the listener from
 * setOnClickListener, which must be set before the user taps.
 */
package com.lanvatra.ddzx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvatra.ddzx.R;
import com.lanvatra.ddzx.base.BaseDialogFragment;
import com.lanvatra.ddzx.util.DateUtils;
import com.lanvatra.ddzx.util.ListUtils;
import com.lanvatra.ddzx.util.ToastUtil;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.List;

/**
 * 日期选择
 */
public class DateRangeDialogFragment extends BaseDialogFragment implements View.OnClickListener, CalendarView.OnMonthChangeListener {

    public TextView mTvCurrentMonth;
    public CalendarView mCalendarView;
    /**
     * Set only through setOnClickListener; this class has no static factory that sets it.
     */
    public OnClickListener mOnClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View contentView = View.inflate(mActivity, R.layout.dialog_fragment_date_range, null);

        // initView must run first, because initData uses mCalendarView assigned there.
        initView(contentView);
        initData();

        Dialog dialog = new Dialog(mActivity, R.style.dialog_style_bottom);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);

        // Places the dialog at the bottom edge, full screen width, with its height following the
        // content.
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        return dialog;
    }

    private void initView(View contentView) {
        ImageView ivClose = contentView.findViewById(R.id.iv_date_range_close);
        mTvCurrentMonth = contentView.findViewById(R.id.tv_date_range_current_month);
        mCalendarView = contentView.findViewById(R.id.calendarView);
        TextView tvComplete = contentView.findViewById(R.id.tv_date_range_complete);

        ivClose.setOnClickListener(this);
        tvComplete.setOnClickListener(this);

        mCalendarView.setOnMonthChangeListener(this);
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based while the calendar view takes 1-based months, so March reads
        // as 2 and is passed as 3.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        mCalendarView.setRange(2019, 1, 1, currentYear, currentMonth, currentDay);
        mCalendarView.scrollToCurrent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_date_range_close:
                dismiss();
                break;

            case R.id.tv_date_range_complete:
                List<com.haibin.calendarview.Calendar> calendarList = mCalendarView.getSelectCalendarRange();

                // With nothing selected a toast is shown and the dialog stays open.
                if (ListUtils.isEmpty(calendarList)) {
                    ToastUtil.showToast(mActivity, "未选择日期范围");
                    return;
                }

                // One java.util.Calendar is reused for both ends; getMonth() - 1 turns the view's
                // 1-based month back into the 0-based field, so 12 becomes 11.
                Calendar calendar = Calendar.getInstance();

                com.haibin.calendarview.Calendar calendarStart = calendarList.get(0);
                calendar.set(calendarStart.getYear(), calendarStart.getMonth() - 1, calendarStart.getDay());

                String start = DateUtils.format(calendar.getTime(), DateUtils.PATTERN_SHORT);

                // The last element is the end, so for a one-element list start and end are the
                // same day.
                com.haibin.calendarview.Calendar calendarEnd = calendarList.get(calendarList.size() - 1);
                calendar.set(calendarEnd.getYear(), calendarEnd.getMonth() - 1, calendarEnd.getDay());

                String end = DateUtils.format(calendar.getTime(), DateUtils.PATTERN_SHORT);

                // The dialog closes only after a listener has received the range; without a
                // listener it stays open.
                if (mOnClickListener != null) {
                    mOnClickListener.onCompleteClick(start, end);
                    dismiss();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // year and month from the calendar view are turned into strings for the two placeholders
        // of the resource.
        mTvCurrentMonth.setText(getString(R.string.date_range_placeholder_current_month, String.valueOf(year),
                String.valueOf(month)));
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onCompleteClick(String start, String end);
    }
}
