/*
 * Draws one month as a 7-column grid of child views. Seven weekday headers come first, followed by
 * 42 day cells in six week rows. Children are measured to equal cell sizes and laid out in child
 * order, wrapping every seven. setCalenderDayListView reloads the cells for a new month and then
 * reapplies the stored selected dates. setSelectDay replaces the stored dates and marks them.
 * Headers are children 0 to 6, so day cells start at child index 7.
 */
package com.obtavex.user.base.widget.Calender.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obtavex.user.base.widget.Calender.datatime.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthContentView extends ViewGroup implements View.OnClickListener{
    int daysPerWeek = 7;
    int weeksPerMonth = 6;
    int cellWidth, cellHeight, rowHeight, columnWidth;
    Calendar monthStart;
    /**
     * Kept across month changes so that marks can be reapplied each time the grid is reloaded.
     */
    List<Calendar> selectedDays = new ArrayList<>();

    List<WeekDayView> weekdayViews = new ArrayList<WeekDayView>();
    List<DayView> dayViews = new ArrayList<DayView>();

    public MonthContentView(Context context) {
        super(context);
    }

    public MonthContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonthContentView(Context context, AttributeSet attrs, Calendar monthDay) {
        super(context, attrs);
        for (int i = 0; i < daysPerWeek; i++) {
            // Weekday views are passed 1 to 7, matching the Calendar constants from Sunday to
            // Saturday.
            WeekDayView weekDayView = new WeekDayView(getContext(), i+1);
            weekdayViews.add(weekDayView);
            addView(weekDayView);
        }

        for (int i = 0; i < weeksPerMonth; i++) {
            for (int j = 0; j < daysPerWeek; j++) {
                CalendarDay day = CalendarDay.from(monthStart);
                DayView dayView = new DayView(getContext(), day);
                dayView.setOnClickListener(this);
                dayViews.add(dayView);
                addView(dayView);
            }
        }

        setCalenderDayListView(monthDay);

    }

    public Calendar getCalender() {
        return monthStart;
    }
    /**
     * Compares only year, month and day, so differences in time of day are ignored. This method
     * only turns marks on; the grid reload clears them first. The cost is the number of selected
     * dates times the 42 cells.
     */
    private void markSelectedDays(){

        for(Calendar calendar : selectedDays){

            for (DayView dayView : dayViews){
                if(dayView.getDate() != null){
                    Calendar currentCal = dayView.getDate().getCalendar();

                    if(calendar.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)
                            && calendar.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)
                            && calendar.get(Calendar.DAY_OF_MONTH) == currentCal.get(Calendar.DAY_OF_MONTH)){
                        dayView.setCustomBackground(true);
                    }
                }
            }
        }
    }

    public void setSelectDay(List<Calendar> day) {

        // A null argument keeps the previous selection and simply reapplies it.
        if(day != null){
            selectedDays.clear();
            selectedDays.addAll(day);
        }
        markSelectedDays();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);

        // cell size is computed once: one header row plus six week rows
        if (cellWidth == 0) {
            // Width and height are both divided by seven: seven columns across, and one header row
            // plus six week rows down. A 700x840 view gives 100x120 cells. These sizes are kept
            // after the first measure pass.
            cellWidth = widthSize / 7;
            cellHeight = heightSize / 7;
            rowHeight = cellHeight;
            columnWidth = cellWidth;
        }

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure( MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Uses a fresh Calendar, so the result keeps the current time of day and only its year, month
     * and day are replaced. Day 1 is used as the month start.
     */
    public Calendar getFirstDayCalender(Calendar selectedDay){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,selectedDay.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH,selectedDay.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH,1);

        return calendar;
    }

    public void setCalenderDayListView(Calendar selectedDay){
        monthStart = getFirstDayCalender(selectedDay);
        CalendarDay monthStartDay = CalendarDay.from(monthStart);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday; it sets how many leading cells stay
        // empty.
        int firstDayOfWeek = monthStartDay.getCalendar().get(Calendar.DAY_OF_WEEK);
        CalendarDay cal = monthStartDay;
        for (int i = 0; i < dayViews.size(); i++) {
            DayView dayView = dayViews.get(i);
            // Clears every previous mark so that dates selected in the old month do not stay
            // highlighted.
            dayView.setCustomBackground(false);
            // For a month starting on Wednesday (4), cells 0 to 2 are left empty and cell 3
            // receives day 1. Later cells take successive days from nextDay while a day is
            // available.
            if (i < firstDayOfWeek -1) {
                dayView.setDay(null);
            } else {
                dayView.setDay(null);
                if (cal != null) {
                    dayView.setDay(cal);
                    cal = cal.nextDay();
                }
            }
        }

        markSelectedDays();
    }

    @Override
    public String toString() {
        // Returns the zero-based month number; the pager logs this value when pages are attached.
        return monthStart.get(Calendar.MONTH) + "";
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int childLeft = 0;
        int childTop = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            childLeft += childWidth;

            // wrap to the start of the next row after each full week
           if (i % daysPerWeek == daysPerWeek - 1) {
                childTop += childHeight;
                childLeft = 0;

            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
