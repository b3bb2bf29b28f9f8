/*
 * Gives each colour role of DPTheme a fixed colour, parsed from a hex string on every call;
 * DPTManager draws with this theme until another is set.
 */
package com.obtavex.user.base.widget.datepicker.bizs.themes;

import android.graphics.Color;

/**
 * 中国主题
 */
public class DPCNTheme extends DPTheme {
    @Override
    public int colorBG() {
        return Color.WHITE;
    }

    @Override
    public int colorTitle() {
        return Color.parseColor("#333333");
    }

    @Override
    public int colorDisabled() {
        return Color.parseColor("#cccccc");
    }

    @Override
    public int colorHoliday() {
        return Color.parseColor("#ff6600");
    }

    @Override
    public int colorSelected() {
        return Color.parseColor("#3399ff");
    }

    @Override
    public int colorRange() {
        return Color.parseColor("#d6eaff");
    }
}
