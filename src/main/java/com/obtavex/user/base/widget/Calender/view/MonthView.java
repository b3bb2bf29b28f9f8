package com.obtavex.user.base.widget.Calender.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.obtavex.user.base.widget.Calender.datatime.CalendarDay;
import com.obtavex.yundilibrary.utils.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Pages between three month grids that are reused in turn to simulate an endless run of months.
 * Page position modulo 3 selects the grid. When a new page is selected, the grid one step further
 * in the same direction is reloaded with the next or previous month, computed from the grid now
 * shown. The title listener then receives that grid's year and month. Selected dates are pushed to
 * all three grids.
 */
public class MonthView extends ViewPager {
    List<MonthContentView> monthContentViews = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
    }

    public CalendarDay getMonth() {
        return null;
    }

    public OnTitleChangeLisenter mOnTitleChangeLisenter;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The start page is 2147483647 / 2 = 1073741823, and 1073741823 % 3 is 0. Item 0 therefore
        // holds the current month, item 1 (the page after it) the next month, and item 2 (the page
        // before it) the previous month.
        MonthContentView monthContentViewLast = new MonthContentView(context, attrs, Calendar.getInstance());
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH,1);
        MonthContentView monthContentViewCurr = new MonthContentView(context, attrs, calendar1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.MONTH,-1);
        MonthContentView monthContentViewNext = new MonthContentView(context, attrs, calendar2);

        monthContentViews.add(monthContentViewLast);
        monthContentViews.add(monthContentViewCurr);
        monthContentViews.add(monthContentViewNext);

       final MonthPagerAdapter<MonthContentView> monthPagerAdapter = new MonthPagerAdapter<MonthContentView>(monthContentViews);
        setAdapter(monthPagerAdapter);
        // Starting at the midpoint gives over a billion pages of room in either direction.
        setCurrentItem(monthPagerAdapter.getCount() / 2);
        monthPagerAdapter.setOnViewUpdateListener(new MonthPagerAdapter.onViewUpdateListener() {
            @Override
            public void onViewUpdateListener(ViewGroup container, int position) {
                for (int i = 0 ;i <  container.getChildCount();i++){
                    Log.d("caltrace","view ="+container.getChildAt(i).toString());
                }
            }
        });

        addOnPageChangeListener(new OnPageChangeListener() {
            // Holds the last selected page so that onPageSelected can tell whether the user moved
            // backward or forward.
            int currentPosition = monthPagerAdapter.getCount() / 2;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Log.d("caltrace","positionOffset="+positionOffsetPixels);


            }

            @Override
            public void onPageSelected(int position) {
                if(currentPosition > position){
                    // (position + 2) % 3 is the grid for the page before this one; it receives the
                    // month before the one now shown.
                    MonthContentView last_monthContentView = monthContentViews.get((position+2)%3);
                    MonthContentView curr_monthContentView = monthContentViews.get(position%3);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(curr_monthContentView.getCalender().getTime());
                    calendar.add(Calendar.MONTH, -1);
                    last_monthContentView.setCalenderDayListView(calendar);
                }else if(currentPosition < position){
                    // Going forward from 1073741823 to 1073741824 shows item 1; (position - 2) % 3
                    // is item 2, which becomes the page after and receives the following month.
                    MonthContentView next_monthContentView = monthContentViews.get((position-2)%3);
                    MonthContentView curr_monthContentView = monthContentViews.get(position%3);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(curr_monthContentView.getCalender().getTime());
                    calendar.add(Calendar.MONTH, 1);
                    next_monthContentView.setCalenderDayListView(calendar);
                }
                if(mOnTitleChangeLisenter != null){
                    Calendar curr_Calendar = monthContentViews.get(position % 3).getCalender();
                    // The month here is not zero-padded, so March is sent as "-3" after the year.
                    mOnTitleChangeLisenter.textChange(curr_Calendar.get(Calendar.YEAR)+"-"+(curr_Calendar.get(Calendar.MONTH)+1));
                }

                currentPosition = position;

                Log.d("caltrace","position ="+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Each grid keeps its own copy of the dates, so all three must be updated in order for marks
     * to survive paging.
     */
    public void setSelectDay(List<Calendar> day) {

        for (MonthContentView monthContentView : monthContentViews){
           monthContentView.setSelectDay(day);
        }
    }

    public interface OnTitleChangeLisenter{
        void textChange(String currentTitle);
    }

    public void setmOnTitleChangeLisenter(OnTitleChangeLisenter o){
        mOnTitleChangeLisenter = o;
    }

}
