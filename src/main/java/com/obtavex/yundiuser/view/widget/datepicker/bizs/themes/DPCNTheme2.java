package com.obtavex.yundiuser.view.widget.datepicker.bizs.themes;

import android.graphics.Color;

import com.obtavex.user.base.widget.datepicker.bizs.themes.DPCNTheme;

/**
 * 中国主题 of the owner's no-rent calendar: the days chosen there are days the car is NOT let, so
 * they are marked grey instead of the booking blue.
 */
public class DPCNTheme2 extends DPCNTheme {
    @Override
    public int colorSelected() {
        // Only the selected-day colour changes; all other colours stay DPCNTheme's.
        return Color.parseColor("#999999");
    }
}
