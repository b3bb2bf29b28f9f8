package com.obtavex.user.base.widget.pickerview;

import com.obtavex.user.base.widget.pickerview.listener.OnDateSetListener2;

/**
 * The time picker for bookings: its minute wheel goes in steps of 30 (half hours) or, with the
 * special minute type, of 10 minutes.
 */
public class TimePickerDialog2 extends TimePickerDialog {

    /**
     * Setting half hour also changes the minute step; see setIsHalfHour.
     */
    private boolean isHalfHour;
    private boolean specialMinType;
    private OnDateSetListener2 callBack2;

    @Override
    protected void onSure(long millseconds) {
        // Without a callBack2 the confirmed time is not reported anywhere.
        if (callBack2 != null) callBack2.onDateSet(this, millseconds);
    }

    public static class Builder extends BaseBuilder<Builder, TimePickerDialog2> {
        public Builder() {
            super(new TimePickerDialog2());
        }

        public Builder setIsHalfHour(boolean isHalfHour) {
            dialog.isHalfHour = isHalfHour;
            // Half hour wins over the special type, so the step is 30, else 10, else 1. Both
            // setters use the same rule, so they can be called in either order.
            dialog.minuteStep = isHalfHour ? 30 : dialog.specialMinType ? 10 : 1;
            return this;
        }

        public Builder setSpecialMinType(boolean specialMinType) {
            dialog.specialMinType = specialMinType;
            dialog.minuteStep = dialog.isHalfHour ? 30 : specialMinType ? 10 : 1;
            return this;
        }

        /**
         * The minute the picker opens on (in the current time's hour).
         */
        public Builder setSpecialCurrMinute(int minute) {
            dialog.specialCurrMinute = minute;
            return this;
        }

        public Builder setCallBack2(OnDateSetListener2 listener) {
            dialog.callBack2 = listener;
            return this;
        }
    }
}
