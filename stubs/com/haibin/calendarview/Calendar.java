/*
 * Stands in for com.haibin.calendarview.Calendar of the calendarview library, which no registry
 * here serves. Written from the app's callers only.
 */
package com.haibin.calendarview;

/**
 * One day of a CalendarView; months run from 1 (January) to 12.
 */
public class Calendar {

    private final int mYear;
    private final int mMonth;
    private final int mDay;

    Calendar(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    public int getYear() {
        return mYear;
    }

    /**
     * Returns the month, from 1 for January to 12.
     */
    public int getMonth() {
        return mMonth;
    }

    /**
     * Returns the day of the month, from 1.
     */
    public int getDay() {
        return mDay;
    }
}
