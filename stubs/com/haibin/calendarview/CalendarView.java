/*
 * Stands in for com.haibin.calendarview.CalendarView of the calendarview library, which no
 * registry here serves. Written from the app's callers only; it always selects a range of days.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * A month calendar for choosing a range of days: a row of weekday names (Sunday first) above a
 * grid of the month's days, swiped sideways from month to month within the range set by setRange.
 * The first tap on a day starts the range, a tap on the same or a later day ends it, and a tap
 * on an earlier day moves the start there; once a range is complete the next tap starts a new
 * one. Days outside the range can't be tapped. Until setRange is called the range is the current
 * year.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;
    private static final int CELL_HEIGHT_DP = 44;
    private static final int WEEKDAY_HEIGHT_DP = 32;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFFF73F50;
    private static final int COLOR_IN_RANGE = 0x33F73F50;

    /**
     * Called when another month comes into view; months run from 1 for January to 12.
     */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final ViewPager mViewPager;
    private final SparseArray<LinearLayout> mPages = new SparseArray<>();
    private OnMonthChangeListener mOnMonthChangeListener;
    private int mMinYear, mMinMonth, mMinDay, mMaxYear, mMaxMonth, mMaxDay;
    private Calendar mStart;
    private Calendar mEnd;
    private int mShownPosition = -1;

    public CalendarView(Context context, AttributeSet attrs) {
        // The library's own XML attributes, such as its range, colours, select mode and first
        // weekday, are ignored here; only the fixed values above apply.
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout weekdays = new LinearLayout(context);
        weekdays.setOrientation(HORIZONTAL);
        for (String name : WEEKDAYS) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setTextColor(COLOR_TEXT);
            label.setGravity(Gravity.CENTER);
            weekdays.addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (WEEKDAY_HEIGHT_DP * density)));

        mViewPager = new ViewPager(context);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (ROWS * CELL_HEIGHT_DP * density)));

        int year = new GregorianCalendar().get(java.util.Calendar.YEAR);
        // This default differs from the library's, whose range spans many years unless its XML
        // attributes set one.
        setRange(year, 1, 1, year, 12, 31);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    /**
     * Limits the days that can be shown and chosen to those from the minimum day to the maximum
     * day, both included, and clears the chosen range. Months run from 1 for January to 12.
     */
    public void setRange(int minYear, int minMonth, int minDay,
                         int maxYear, int maxMonth, int maxDay) {
        mMinYear = minYear;
        mMinMonth = minMonth;
        mMinDay = minDay;
        mMaxYear = maxYear;
        mMaxMonth = maxMonth;
        mMaxDay = maxDay;
        mStart = null;
        mEnd = null;
        mPages.clear();
        mShownPosition = -1;
        mViewPager.setAdapter(new MonthPagerAdapter());
    }

    /**
     * Shows the month of today, or the nearest month of the range when today is outside it.
     */
    public void scrollToCurrent() {
        GregorianCalendar today = new GregorianCalendar();
        int position = monthPosition(today.get(java.util.Calendar.YEAR),
                today.get(java.util.Calendar.MONTH) + 1);
        position = Math.max(0, Math.min(position, monthCount() - 1));
        mViewPager.setCurrentItem(position, false);
        onMonthShown(position);
    }

    /**
     * Returns every day of the chosen range in order, from its start to its end, or an empty list
     * while no range is complete.
     */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (mStart == null || mEnd == null) {
            return days;
        }
        GregorianCalendar day = new GregorianCalendar(mStart.getYear(), mStart.getMonth() - 1,
                mStart.getDay());
        int endKey = key(mEnd.getYear(), mEnd.getMonth(), mEnd.getDay());
        while (true) {
            int year = day.get(java.util.Calendar.YEAR);
            int month = day.get(java.util.Calendar.MONTH) + 1;
            int dayOfMonth = day.get(java.util.Calendar.DAY_OF_MONTH);
            if (key(year, month, dayOfMonth) > endKey) {
                break;
            }
            days.add(new Calendar(year, month, dayOfMonth));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private void onMonthShown(int position) {
        if (position == mShownPosition) {
            return;
        }
        mShownPosition = position;
        if (mOnMonthChangeListener != null) {
            int months = mMinMonth - 1 + position;
            mOnMonthChangeListener.onMonthChange(mMinYear + months / 12, months % 12 + 1);
        }
    }

    private void onDayClick(Calendar day) {
        int dayKey = key(day.getYear(), day.getMonth(), day.getDay());
        if (dayKey < key(mMinYear, mMinMonth, mMinDay) || dayKey > key(mMaxYear, mMaxMonth, mMaxDay)) {
            return;
        }
        if (mStart == null || mEnd != null) {
            mStart = day;
            mEnd = null;
        } else if (dayKey < key(mStart.getYear(), mStart.getMonth(), mStart.getDay())) {
            mStart = day;
        } else {
            mEnd = day;
        }
        for (int i = 0; i < mPages.size(); i++) {
            styleDays(mPages.valueAt(i));
        }
    }

    private int monthCount() {
        return monthPosition(mMaxYear, mMaxMonth) + 1;
    }

    private int monthPosition(int year, int month) {
        return (year - mMinYear) * 12 + month - mMinMonth;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /**
     * Builds the six weeks of one month; cells before the first and after the last day stay
     * empty.
     */
    private LinearLayout createMonthPage(int position) {
        int months = mMinMonth - 1 + position;
        int year = mMinYear + months / 12;
        int month = months % 12 + 1;
        GregorianCalendar first = new GregorianCalendar(year, month - 1, 1);
        int leadingBlanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int daysInMonth = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(VERTICAL);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout week = new LinearLayout(getContext());
            week.setOrientation(HORIZONTAL);
            for (int column = 0; column < 7; column++) {
                int dayOfMonth = row * 7 + column - leadingBlanks + 1;
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                if (dayOfMonth >= 1 && dayOfMonth <= daysInMonth) {
                    final Calendar day = new Calendar(year, month, dayOfMonth);
                    cell.setText(String.valueOf(dayOfMonth));
                    cell.setTag(day);
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDayClick(day);
                        }
                    });
                }
                week.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            page.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        styleDays(page);
        return page;
    }

    /**
     * Greys out the days outside the range and marks the chosen start, end and the days between.
     */
    private void styleDays(LinearLayout page) {
        int minKey = key(mMinYear, mMinMonth, mMinDay);
        int maxKey = key(mMaxYear, mMaxMonth, mMaxDay);
        int startKey = mStart == null ? -1 : key(mStart.getYear(), mStart.getMonth(), mStart.getDay());
        int endKey = mEnd == null ? -1 : key(mEnd.getYear(), mEnd.getMonth(), mEnd.getDay());
        for (int row = 0; row < page.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) page.getChildAt(row);
            for (int column = 0; column < week.getChildCount(); column++) {
                TextView cell = (TextView) week.getChildAt(column);
                Calendar day = (Calendar) cell.getTag();
                if (day == null) {
                    continue;
                }
                int dayKey = key(day.getYear(), day.getMonth(), day.getDay());
                boolean inRange = dayKey >= minKey && dayKey <= maxKey;
                cell.setEnabled(inRange);
                if (dayKey == startKey || dayKey == endKey) {
                    cell.setTextColor(0xFFFFFFFF);
                    cell.setBackgroundColor(COLOR_SELECTED);
                } else if (startKey != -1 && endKey != -1 && dayKey > startKey && dayKey < endKey) {
                    cell.setTextColor(COLOR_TEXT);
                    cell.setBackgroundColor(COLOR_IN_RANGE);
                } else {
                    cell.setTextColor(inRange ? COLOR_TEXT : COLOR_DISABLED);
                    cell.setBackground(null);
                }
            }
        }
    }

    private class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Math.max(0, monthCount());
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout page = createMonthPage(position);
            mPages.put(position, page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            mPages.remove(position);
            container.removeView((View) object);
        }
    }
}
