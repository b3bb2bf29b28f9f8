/*
 * Callback for TimePickerDialog2, whose onSure passes the confirmed milliseconds here.
 */
package com.obtavex.user.base.widget.pickerview.listener;

import com.obtavex.user.base.widget.pickerview.TimePickerDialog2;

public interface OnDateSetListener2 {
    void onDateSet(TimePickerDialog2 timePickerView, long millseconds);
}
