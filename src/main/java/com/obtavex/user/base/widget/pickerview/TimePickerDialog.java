/*
 * Builds its whole view in code when the dialog is created: three WheelView2 columns, each paired
 * with a list of the values its items stand for, filled by refill from left to right because a
 * column's allowed values depend on the ones chosen before it. With Type.YEAR_MONTH_DAY the
 * columns are year, month as Calendar's 0-based index, and day; with any other type they are days
 * since the minimum's day, hour and minute. When a wheel stops, the columns to its right are
 * refilled, and 确定 rebuilds a time from the three chosen values. A builder writes the settings
 * into the fields before the dialog is shown.
 */
package com.obtavex.user.base.widget.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.user.base.widget.pickerview.data.Type;
import com.obtavex.user.base.widget.pickerview.listener.OnDateSetListener;
import com.obtavex.user.base.widget.saticwheelviews.WheelView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择对话框 at the bottom of the screen: a bar with 取消, the title and 确定 over wheels for
 * the columns of its {@link Type}. Only times between the minimum and the maximum can be chosen;
 * 确定 hands the chosen time (ms) to the callback.
 */
public class TimePickerDialog extends DialogFragment {

    protected Type type = Type.YEAR_MONTH_DAY;
    /**
     * Lower bound, 0 by default; the other type's day wheel counts days from this instant's day,
     * and millsOf adds them to it.
     */
    protected long minMillseconds;
    /**
     * Long.MAX_VALUE means no maximum, in which case refill limits the year wheel itself.
     */
    protected long maxMillseconds = Long.MAX_VALUE;
    /**
     * The time the wheels open on, clamped into the range first.
     */
    protected long currentMillseconds = System.currentTimeMillis();
    protected String cancelString = "取消";
    protected String sureString = "确定";
    protected String titleString = "";
    protected String yearText = "年";
    protected String monthText = "月";
    protected String dayText = "日";
    protected boolean cyclic;
    protected int themeColor = Color.parseColor("#e60012");
    protected int normalColor = Color.parseColor("#999999");
    protected int selectorColor = Color.parseColor("#404040");
    protected int textSize = 15;
    /** Step of the minute wheel. */
    protected int minuteStep = 1;
    /** Minute the minute wheel opens on, or -1 for the current time's minute. */
    protected int specialCurrMinute = -1;
    private OnDateSetListener callBack;

    /** The wheels, left to right, and the values each item stands for. */
    private final List<WheelView2> wheels = new ArrayList<>();
    /**
     * values.get(i) holds, in wheel order, the value each item of wheels.get(i) stands for;
     * selected() maps a wheel index through it.
     */
    private final List<List<Integer>> values = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        Window window = dialog.getWindow();
        // Docked at the bottom and as wide as the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private View createView() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = DensityUtil.dip2px(getActivity(), 12);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(themeColor);
        TextView cancel = barText(cancelString, pad);
        TextView title = barText(titleString, pad);
        TextView sure = barText(sureString, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSure(getSelectedMillseconds());
            }
        });

        LinearLayout wheelBox = new LinearLayout(getActivity());
        // Cleared so a dialog created again by the fragment has exactly three wheels; the empty
        // lists added below make the first refill see no old value.
        wheels.clear();
        values.clear();
        for (int i = 0; i < 3; i++) {
            WheelView2 wheel = new WheelView2(getActivity());
            wheel.setTextStyle(normalColor, selectorColor, textSize);
            final int column = i;
            wheel.setOnSelectListener(new WheelView2.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {
                    // Only columns to the right depend on this one; for the last column the loop
                    // in refill runs zero times.
                    refill(column + 1, null);
                }

                @Override
                public void selecting(int id, String text) {
                }
            });
            wheels.add(wheel);
            values.add(new ArrayList<Integer>());
            wheelBox.addView(wheel, new LinearLayout.LayoutParams(0, DensityUtil.dip2px(getActivity(), 200), 1));
        }
        Calendar current = Calendar.getInstance();
        // Clamped so the opening time is among the allowed values; refill(0, current) then moves
        // every wheel onto it.
        current.setTimeInMillis(clamp(currentMillseconds));
        refill(0, current);
        root.addView(wheelBox);
        return root;
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * 确定 was pressed with this time.
     */
    protected void onSure(long millseconds) {
        if (callBack != null) callBack.onDateSet(this, millseconds);
    }

    private long clamp(long millseconds) {
        return Math.max(minMillseconds, Math.min(maxMillseconds, millseconds));
    }

    /**
     * Value under the wheel's selected index, with the index limited to the list's last item so
     * that a shorter refilled list still yields a value.
     */
    private int selected(int column) {
        List<Integer> list = values.get(column);
        return list.get(Math.min(wheels.get(column).getSelected(), list.size() - 1));
    }

    /**
     * Fills the wheels from the given column on with the values allowed by the columns before
     * it, keeping each wheel on the value of {@code keep} (or on its old value where still allowed).
     */
    private void refill(int from, Calendar keep) {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillseconds);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillseconds);
        // Left to right, because later columns read the new choices of earlier ones through
        // selected() and millsOf.
        for (int column = from; column < wheels.size(); column++) {
            List<Integer> list = new ArrayList<>();
            ArrayList<String> texts = new ArrayList<>();
            // Read before values.set below replaces the list, so it is the value shown before this
            // refill, or -1 on the first fill.
            int old = values.get(column).isEmpty() ? -1 : selected(column);
            int want;
            if (type == Type.YEAR_MONTH_DAY) {
                int field = column == 0 ? Calendar.YEAR : column == 1 ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
                Calendar day = Calendar.getInstance();
                day.clear();
                // Positioned at the first of the month whose range is wanted: January of the
                // chosen year for the month column, the chosen month for the day column, so
                // getActualMaximum gives 11 for months or the month's last day, e.g. 29 for a leap
                // February.
                day.set(column == 0 ? min.get(Calendar.YEAR) : selected(0), column <= 1 ? 0 : selected(1), 1);
                int first = day.getActualMinimum(field);
                int last = day.getActualMaximum(field);
                if (column == 0) {
                    first = min.get(Calendar.YEAR);
                    last = max.get(Calendar.YEAR);
                    // Without this the year wheel would run up to the year of Long.MAX_VALUE
                    // milliseconds.
                    if (maxMillseconds == Long.MAX_VALUE) {
                        // No maximum set: offer the same span of days as the day wheel of the other type.
                        Calendar end = Calendar.getInstance();
                        end.setTimeInMillis(Math.max(minMillseconds, currentMillseconds));
                        end.add(Calendar.DAY_OF_MONTH, 3660);
                        last = Math.min(last, end.get(Calendar.YEAR));
                    }
                }
                for (int v = first; v <= last; v++) {
                    day.set(field, v);
                    // Each candidate is kept when it lies between min and max compared down to its
                    // own field.
                    if (inRange(day, column == 0 ? Calendar.YEAR : column == 1 ? Calendar.MONTH : Calendar.DAY_OF_MONTH, min, max)) {
                        list.add(v);
                        texts.add((column == 1 ? v + 1 : v) + (column == 0 ? yearText : column == 1 ? monthText : dayText));
                    }
                }
                // Calendar.MONTH is 0-based both here and in the list, so keep's month matches an
                // item directly; only the text adds 1.
                want = keep != null ? keep.get(field) : old;
            } else if (column == 0) {
                // One item per day between the minimum and the maximum: days since the minimum's day.
                Calendar day = (Calendar) min.clone();
                // Capped at 3660 items even when max lies further away.
                for (int v = 0; !day.after(max) && v < 3660; v++) {
                    list.add(v);
                    texts.add((day.get(Calendar.MONTH) + 1) + monthText + day.get(Calendar.DAY_OF_MONTH) + dayText);
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                // daysBetween gives keep's index, e.g. 2 when keep is two days after the minimum's
                // day.
                want = keep != null ? daysBetween(min, keep) : old;
            } else {
                int limit = column == 1 ? 23 : 59;
                int step = column == 1 ? 1 : minuteStep;
                Calendar time = Calendar.getInstance();
                for (int v = 0; v <= limit; v += step) {
                    time.setTimeInMillis(millsOf(column, v));
                    long ms = time.getTimeInMillis();
                    // An hour is offered when any part of it, ms to ms + 3599999, overlaps min to
                    // max; a minute item when its slot of step minutes does: with min at 10:25 and
                    // step 15, the 10:15 slot ends at 10:29:59.999 and is kept, the 10:00 slot is
                    // dropped.
                    boolean fits = column == 1
                            ? ms + 3599999L >= minMillseconds && ms <= maxMillseconds
                            : ms + step * 60000L - 1 >= minMillseconds && ms <= maxMillseconds;
                    if (fits) {
                        list.add(v);
                        texts.add((v < 10 ? "0" : "") + v);
                    }
                }
                want = keep != null ? keep.get(column == 1 ? Calendar.HOUR_OF_DAY : Calendar.MINUTE) : old;
                if (column == 2 && keep != null && specialCurrMinute >= 0) want = specialCurrMinute;
                // Rounds down to the wheel's step: minute 37 with step 15 becomes 30.
                if (column == 2) want = want / step * step;
            }
            values.set(column, list);
            wheels.get(column).setData(texts);
            // A value no longer allowed, or -1, puts the wheel on its first item.
            int index = list.indexOf(want);
            wheels.get(column).setDefault(index < 0 ? 0 : index);
        }
    }

    private boolean inRange(Calendar day, int field, Calendar min, Calendar max) {
        return compare(day, min, field) >= 0 && compare(day, max, field) <= 0;
    }

    /** Compares two times down to the given field. */
    private int compare(Calendar a, Calendar b, int field) {
        // Stops after the given field: for MONTH two days of the same month compare as 0, so the
        // minimum's month stays offered even when the minimum lies mid-month.
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        for (int f : fields) {
            int d = a.get(f) - b.get(f);
            if (d != 0) return d;
            if (f == field) break;
        }
        return 0;
    }

    private int daysBetween(Calendar from, Calendar to) {
        Calendar a = (Calendar) from.clone();
        int days = 0;
        // Steps day by day until the same date, capped at 3660 like the day wheel; gives 0 when to
        // is on or before from.
        while (compare(a, to, Calendar.DAY_OF_MONTH) < 0 && days < 3660) {
            a.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    /** The time (MONTH_DAY_HOUR_MIN) with the chosen values up to the column and v in it. */
    private long millsOf(int column, int v) {
        Calendar time = Calendar.getInstance();
        // Starting at the minimum makes day item 0 its day; hour and minute are then overwritten
        // and seconds and milliseconds zeroed.
        time.setTimeInMillis(minMillseconds);
        time.add(Calendar.DAY_OF_MONTH, selected(0));
        time.set(Calendar.HOUR_OF_DAY, column == 1 ? v : selected(1));
        time.set(Calendar.MINUTE, column == 2 ? v : 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    public long getSelectedMillseconds() {
        if (type == Type.YEAR_MONTH_DAY) {
            Calendar day = Calendar.getInstance();
            // Keeps the time of day of currentMillseconds; year and month are set with day 1
            // before the chosen day is put in.
            day.setTimeInMillis(currentMillseconds);
            day.set(selected(0), selected(1), 1);
            day.set(Calendar.DAY_OF_MONTH, selected(2));
            // Clamped because that time of day on the minimum's or maximum's date may fall outside
            // the range.
            return clamp(day.getTimeInMillis());
        }
        // Other type: the minute column's value with the day and hour chosen before it.
        return millsOf(2, selected(2));
    }

    /**
     * Setters shared by the builders of both dialogs.
     */
    @SuppressWarnings("unchecked")
    protected abstract static class BaseBuilder<B extends BaseBuilder<B, D>, D extends TimePickerDialog> {
        /**
         * B is the concrete builder, so each setter's (B) this cast lets a chain continue with
         * subclass methods such as setCallBack.
         */
        protected final D dialog;

        protected BaseBuilder(D dialog) {
            this.dialog = dialog;
        }

        public B setType(Type type) {
            dialog.type = type;
            return (B) this;
        }

        public B setCancelStringId(String cancel) {
            dialog.cancelString = cancel;
            return (B) this;
        }

        public B setSureStringId(String sure) {
            dialog.sureString = sure;
            return (B) this;
        }

        public B setTitleStringId(String title) {
            dialog.titleString = title;
            return (B) this;
        }

        public B setYearText(String year) {
            dialog.yearText = year;
            return (B) this;
        }

        public B setMonthText(String month) {
            dialog.monthText = month;
            return (B) this;
        }

        public B setDayText(String day) {
            dialog.dayText = day;
            return (B) this;
        }

        public B setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return (B) this;
        }

        public B setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return (B) this;
        }

        public B setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return (B) this;
        }

        public B setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return (B) this;
        }

        public B setThemeColor(int color) {
            dialog.themeColor = color;
            return (B) this;
        }

        public B setWheelItemTextNormalColor(int color) {
            dialog.normalColor = color;
            return (B) this;
        }

        public B setWheelItemTextSelectorColor(int color) {
            dialog.selectorColor = color;
            return (B) this;
        }

        public B setWheelItemTextSize(int size) {
            dialog.textSize = size;
            return (B) this;
        }

        /**
         * Returns the instance the setters wrote into; each call gives the same dialog.
         */
        public D build() {
            return dialog;
        }
    }

    public static class Builder extends BaseBuilder<Builder, TimePickerDialog> {
        public Builder() {
            super(new TimePickerDialog());
        }

        public Builder setCallBack(OnDateSetListener listener) {
            // The callback onSure forwards the chosen time to; without it 确定 only closes the
            // dialog.
            dialog.callBack = listener;
            return this;
        }
    }
}
