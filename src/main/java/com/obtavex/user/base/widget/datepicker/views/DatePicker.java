/*
 * Lays out a title bar with ‹ and › over a MonthView that draws the shown month; the two buttons
 * only change year and month and redraw. Taps reach onDayClick through MonthView.onTouchEvent,
 * which checks canChoose and then either toggles a day in the multiple list or sets firstDay or
 * secondDay before telling the listeners. The chosen days live in this view as "yyyy-M-d" strings,
 * while the blocked and marked days, prices and the day limit come from the shared DPCManager and
 * the colours from DPTManager on each draw and tap, so changes there show after the next redraw.
 */
package com.obtavex.user.base.widget.datepicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavex.user.base.widget.datepicker.bean.SaveBean;
import com.obtavex.user.base.widget.datepicker.bizs.calendars.DPCManager;
import com.obtavex.user.base.widget.datepicker.bizs.themes.DPTManager;
import com.obtavex.user.base.widget.datepicker.bizs.themes.DPTheme;
import com.obtavex.user.base.widget.datepicker.cons.DPMode;

import java.util.Calendar;
import java.util.List;

/**
 * 日期选择器: a month at a time (‹ and › change the month). In {@link DPMode#DOUBLE} the first
 * tap chooses the first day and the next the second; days before today and the days of
 * {@link DPCManager#isNoSelect} cannot be chosen, and a second day before the first, a span over
 * a day that cannot be chosen or longer than the maximum is refused through the error listener.
 * In {@link DPMode#MULTIPLE} each tap chooses or unchooses a day, starting from
 * {@link DPCManager#getSelecyDay()}; the days of {@link DPCManager#isCantBeSelect} stay chosen.
 * Only days within {@code getCalaendar().getMaxDays()} of today can be chosen.
 * Days are handed on as "yyyy-M-d".
 */
public class DatePicker extends LinearLayout {

    public interface OnDoubleDataSelectListener {
        /**
         * @param selectFirst true when the first day was just chosen
         */
        void onSelect(String date1, String date2, boolean selectFirst);
    }

    public interface OnClickSelectListener {
        void onSelect(boolean isSelected, String date);
    }

    public interface OnErrorListener {
        void onError(String message);
    }

    private final TextView titleView;
    private final MonthView monthView;
    private int year, month;
    private DPMode mode = DPMode.SINGLE;
    private boolean isSelectDay = true;
    /**
     * Set to false by the first tap in DOUBLE mode and never set back to true within this class,
     * so after a first day each tap replaces the second day until setIsSelectFirst(true) is
     * called.
     */
    private boolean isSelectFirst = true;
    /**
     * Integer.MAX_VALUE means no limit on the span.
     */
    private int maxSelectDay = Integer.MAX_VALUE;
    /**
     * Empty strings mean no day; SINGLE taps set only firstDay.
     */
    private String firstDay = "", secondDay = "";
    /** The days before the last tap, which {@link #resetData()} puts back. */
    private String lastFirstDay = "", lastSecondDay = "";
    private OnDoubleDataSelectListener onDoubleDataSelectListener;
    private OnErrorListener onErrorListener;
    private OnClickSelectListener onClickSelectListener;
    /** The chosen days of the multiple mode, or null until it is first needed. */
    private List<String> dateSelect;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER);
        TextView prev = titleText("‹");
        titleView = titleText("");
        TextView next = titleText("›");
        titleBar.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        titleBar.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Opens on the current month.
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    private TextView titleText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(17);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    /**
     * @param month 1 to 12
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        titleView.setText(year + "年" + month + "月");
        monthView.invalidate();
    }

    private void moveMonth(int by) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar is lenient, so month index -1 or 12 rolls into the year before or after: going
        // back from January sets index -1 and yields December of the previous year.
        c.set(year, month - 1 + by, 1);
        setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setOnClickSelectListener(OnClickSelectListener listener) {
        this.onClickSelectListener = listener;
    }

    /**
     * The chosen days of the multiple mode.
     */
    public List<String> getDateSelect() {
        // Copied once from DPCManager, whose getSelecyDay returns a new list, so taps change only
        // this view's list and later setSelecyDay calls are not seen here.
        if (dateSelect == null) dateSelect = DPCManager.getInstance().getSelecyDay();
        return dateSelect;
    }

    public void setOnDoubleDataSelectListener(OnDoubleDataSelectListener listener) {
        this.onDoubleDataSelectListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    /**
     * 最多可选的天数 from the first to the second day, both counted.
     */
    public void setMaxSelectDay(int maxSelectDay) {
        this.maxSelectDay = maxSelectDay;
    }

    /**
     * false: no day can be chosen.
     */
    public void setIsSelectDay(boolean isSelectDay) {
        this.isSelectDay = isSelectDay;
    }

    /**
     * Whether the next tap chooses the first day (else the second).
     */
    public void setIsSelectFirst(boolean isSelectFirst) {
        this.isSelectFirst = isSelectFirst;
    }

    /**
     * Undoes the last chosen day.
     */
    public void resetData() {
        firstDay = lastFirstDay;
        secondDay = lastSecondDay;
        monthView.invalidate();
    }

    public void getData(SaveBean bean) {
        bean.keep_firstTime = firstDay;
        bean.keep_secondTime = secondDay;
    }

    public void setData(SaveBean bean) {
        // Null becomes "" because the drawing and tap code call isEmpty on these; setting the
        // last* copies too makes a following resetData return to the loaded days.
        firstDay = lastFirstDay = bean.keep_firstTime == null ? "" : bean.keep_firstTime;
        secondDay = lastSecondDay = bean.keep_secondTime == null ? "" : bean.keep_secondTime;
        monthView.invalidate();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // monthView may still be null if invalidate is called before the constructor assigns it.
        if (monthView != null) monthView.invalidate();
    }

    /**
     * No zero padding: the 5th of March gives "<year>-3-5", and lists handed to DPCManager must
     * use the same form or isNoSelect and the other lookups miss.
     */
    static String key(Calendar c) {
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Expects three '-'-separated integers; the cleared Calendar lies at midnight, so it equals a
     * key-based or today() calendar of the same day.
     */
    static Calendar parse(String day) {
        String[] parts = day.split("-");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return c;
    }

    private static Calendar today() {
        // Date only, at midnight, so today compares equal to a parsed today instead of after it,
        // and day.before(today()) does not reject today.
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return c;
    }

    private boolean canChoose(Calendar day) {
        // Days from today up to, not including, today plus maxDays can be chosen: maxDays 30
        // allows today and the next 29 days. The 36500 cap keeps the default Integer.MAX_VALUE
        // from being added to the date.
        Calendar last = today();
        last.add(Calendar.DAY_OF_MONTH, Math.min(DPCManager.getInstance().getCalaendar().getMaxDays(), 36500));
        return isSelectDay && !day.before(today()) && day.before(last)
                && !DPCManager.getInstance().isNoSelect(key(day));
    }

    private void error(String message) {
        if (onErrorListener != null) onErrorListener.onError(message);
    }

    /**
     * Counts the days from first to second with both ends counted and fails on any noSelect day
     * before second: the 1st to the 3rd checks the 1st and 2nd and counts 3. The end day itself is
     * not looked up here.
     */
    private boolean spanOk(Calendar first, Calendar second) {
        int days = 1;
        for (Calendar c = (Calendar) first.clone(); c.before(second); c.add(Calendar.DAY_OF_MONTH, 1)) {
            if (DPCManager.getInstance().isNoSelect(key(c))) return false;
            days++;
        }
        return days <= maxSelectDay;
    }

    private void onDayClick(Calendar day) {
        if (!canChoose(day)) {
            return;
        }
        String tapped = key(day);
        if (mode == DPMode.MULTIPLE) {
            // These days are never removed, so they stay chosen.
            if (DPCManager.getInstance().isCantBeSelect(tapped)) return;
            List<String> chosen = getDateSelect();
            // remove returns true when the day was in the list, so a tap unchooses a chosen day
            // and otherwise appends it.
            boolean select = !chosen.remove(tapped);
            if (select) chosen.add(tapped);
            monthView.invalidate();
            if (onClickSelectListener != null) onClickSelectListener.onSelect(select, tapped);
            return;
        }
        // First-day branch: every SINGLE tap, and in DOUBLE a tap while the first day is due or
        // none is set yet.
        if (mode != DPMode.DOUBLE || isSelectFirst || firstDay.isEmpty()) {
            // Kept so resetData can undo this tap.
            lastFirstDay = firstDay;
            lastSecondDay = secondDay;
            firstDay = tapped;
            // An existing second day stays only if it is still strictly after the new first day
            // and the span passes spanOk; otherwise it is cleared and must be chosen again.
            if (!secondDay.isEmpty() && (!parse(secondDay).after(day) || !spanOk(day, parse(secondDay)))) secondDay = "";
            if (mode == DPMode.DOUBLE) isSelectFirst = false;
            monthView.invalidate();
            if (onDoubleDataSelectListener != null) onDoubleDataSelectListener.onSelect(firstDay, secondDay, true);
            return;
        }
        Calendar first = parse(firstDay);
        // Tapping the first day itself is accepted, giving a one-day span with both days equal.
        if (day.before(first)) {
            error("还车时间不能早于取车时间");
            return;
        }
        // Same count as spanOk, done here so each failure has its own message; maxSelectDay 3
        // accepts the 1st to the 3rd and refuses the 1st to the 4th.
        int days = 1;
        for (Calendar c = (Calendar) first.clone(); c.before(day); c.add(Calendar.DAY_OF_MONTH, 1)) {
            if (DPCManager.getInstance().isNoSelect(key(c))) {
                error("所选时间内有不可租的日期");
                return;
            }
            days++;
        }
        if (days > maxSelectDay) {
            error("最多可选" + maxSelectDay + "天");
            return;
        }
        // Saved before the second day changes so resetData can restore it.
        lastFirstDay = firstDay;
        lastSecondDay = secondDay;
        secondDay = tapped;
        monthView.invalidate();
        if (onDoubleDataSelectListener != null) onDoubleDataSelectListener.onSelect(firstDay, secondDay, false);
    }

    /**
     * The days of the shown month in a grid of seven columns (Sunday first).
     */
    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MonthView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        private Calendar firstOfMonth() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            return c;
        }

        private float cellSize() {
            return getWidth() / 7f;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Seven rows of 0.85 cell sizes, the weekday header and six weeks, so the height is
            // 0.85 of the width: 700 px wide gives 595 px.
            setMeasuredDimension(width, (int) (width / 7f * 0.85f * 7));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            DPTheme theme = DPTManager.getInstance().getTheme();
            canvas.drawColor(theme.colorBG());
            float size = cellSize();
            String[] week = {"日", "一", "二", "三", "四", "五", "六"};
            paint.setTextSize(size / 3.5f);
            paint.setColor(theme.colorTitle());
            for (int i = 0; i < 7; i++) {
                canvas.drawText(week[i], size * i + size / 2, size / 2, paint);
            }
            Calendar c = firstOfMonth();
            // Sunday is DAY_OF_WEEK 1, so offset is the number of blank cells before the 1st.
            int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
            int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar first = firstDay.isEmpty() ? null : parse(firstDay);
            Calendar second = secondDay.isEmpty() ? null : parse(secondDay);
            for (int d = 1; d <= count; d++) {
                c.set(Calendar.DAY_OF_MONTH, d);
                // A month starting on Wednesday has offset 3, so the 5th is cell 7, column 0 of
                // the second week row.
                int cell = offset + d - 1;
                float left = size * (cell % 7);
                // The +1 skips the header row; each row is 0.85 cell sizes tall.
                float top = size * (cell / 7 + 1) * 0.85f;
                String key = key(c);
                boolean chosen = mode == DPMode.MULTIPLE ? getDateSelect().contains(key)
                        : key.equals(firstDay) || key.equals(secondDay);
                // Strictly between the two days; the two ends are drawn as chosen instead.
                boolean inRange = first != null && second != null && c.after(first) && c.before(second);
                // Days chosen before and half-taken days get the range fill as well, unless
                // chosen, which takes the selected colour.
                if (chosen || inRange || DPCManager.getInstance().isBeSelect(key) || DPCManager.getInstance().isHalfSelect(key)) {
                    paint.setColor(chosen ? theme.colorSelected() : theme.colorRange());
                    canvas.drawRect(left + 2, top + 2, left + size - 2, top + size * 0.85f - 2, paint);
                }
                paint.setTextSize(size / 3.2f);
                // Chosen days take the background colour as text so it shows on the selected fill.
                paint.setColor(chosen ? theme.colorBG() : canChoose(c) ? theme.colorTitle() : theme.colorDisabled());
                canvas.drawText(String.valueOf(d), left + size / 2, top + size * 0.4f, paint);
                // First match wins: a set final price, then the fee for the day's kind, then the
                // holiday name, which therefore shows only when no fee at all is set.
                String note = DPCManager.getInstance().getFinalMoney(key);
                if (note == null) {
                    note = DPCManager.getInstance().getFee(c);
                }
                if (note == null) {
                    note = DPCManager.getInstance().getCalaendar().getHoliday(year, month, d);
                }
                if (note != null) {
                    paint.setTextSize(size / 5f);
                    paint.setColor(chosen ? theme.colorBG() : theme.colorHoliday());
                    canvas.drawText(note, left + size / 2, top + size * 0.7f, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float size = cellSize();
                int column = (int) (event.getX() / size);
                // Inverse of onDraw's layout: rows are 0.85 cell sizes tall and the -1 drops the
                // header row, which row >= 0 below rejects.
                int row = (int) (event.getY() / (size * 0.85f)) - 1;
                Calendar c = firstOfMonth();
                // Undoes cell = offset + d - 1: in the Wednesday-start month, row 1 column 0 gives
                // 7 + 0 - 3 + 1 = 5.
                int d = row * 7 + column - (c.get(Calendar.DAY_OF_WEEK) - 1) + 1;
                // column < 7 drops a touch on the right edge; the d bounds drop the blank cells
                // before the 1st and after the last day.
                if (row >= 0 && column < 7 && d >= 1 && d <= c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    c.set(Calendar.DAY_OF_MONTH, d);
                    onDayClick(c);
                }
            }
            // Returning true for every event, ACTION_DOWN included, keeps the gesture coming so
            // ACTION_UP arrives.
            return true;
        }
    }
}
