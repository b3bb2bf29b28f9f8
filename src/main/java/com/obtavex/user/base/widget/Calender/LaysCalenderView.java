/*
 * Builds a vertical calendar widget: a 30dp title bar with left and right arrows sits above a
 * paged month grid that fills the rest of the space. The arrows step the pager one page back or
 * forward. The pager's title listener then rewrites the header text, which starts as today's year
 * and month. Selected dates are passed straight through to the pager. Only the two-argument
 * constructor builds any children.
 */
package com.obtavex.user.base.widget.Calender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.widget.Calender.view.MonthView;

import java.util.Calendar;
import java.util.List;

public class LaysCalenderView extends LinearLayout {
    RelativeLayout titleBar;
    TextView titleText;
    Button titleButton;
    ImageView leftArrow,rightArrow;
    MonthView monthView;
    public LaysCalenderView(Context context) {
        super(context);
    }

    public LaysCalenderView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // The title bar is inflated with no parent, so its root layout params are ignored and the
        // height is set explicitly when it is added below.
        titleBar = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.calender_title_bar,null);
        titleText = (TextView) titleBar.findViewById(R.id.tv_title);
        rightArrow = (ImageView) titleBar.findViewById(R.id.iv_calender_right);
        leftArrow = (ImageView) titleBar.findViewById(R.id.iv_calender_left);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LaysCalenderView.dpToPx(context, 30));
        addView(titleBar, layoutParams);

        // The same attrs are handed to the pager, which builds its three month pages from them.
        monthView = new MonthView(context,attrs);
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(monthView, layoutParams1);

        rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the pager item fires its page-change listener, which reloads the
                // neighbouring page and sends the new title to the header.
                monthView.setCurrentItem(monthView.getCurrentItem() +1);
            }
        });
        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                monthView.setCurrentItem(monthView.getCurrentItem() -1);
            }
        });


        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added; month 3 is shown as "03" and month 11 as
        // "11".
        int month = calendar.get(Calendar.MONTH) +1;
        titleText.setText(calendar.get(Calendar.YEAR)+"-"+(month>9 ? month+"" : "0"+month));

        monthView.setmOnTitleChangeLisenter(new MonthView.OnTitleChangeLisenter() {
            @Override
            public void textChange(String currentTitle) {

                titleText.setText(currentTitle);
            }
        });
    }
    /**
     * Forwards the dates to every month page; see the pager for how they are marked.
     */
    public void setSelectDay(List<Calendar> day){

        monthView.setSelectDay(day);
    }

    /**
     * Truncates rather than rounds; at density 2.75, 30dp gives 82.5, stored as 82px.
     */
    static int dpToPx(Context ctx, float dp) {
        return (int)(ctx.getResources().getDisplayMetrics().density * dp);
    }
}
