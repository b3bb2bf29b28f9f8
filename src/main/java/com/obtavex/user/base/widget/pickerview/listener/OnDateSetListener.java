/*
 * Callback that receives a TimePickerDialog and the chosen time in milliseconds.
 */
package com.obtavex.user.base.widget.pickerview.listener;

import com.obtavex.user.base.widget.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
