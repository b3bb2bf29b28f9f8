package com.obtavex.user.base.widget.datepicker.bizs.themes;

/**
 * 日期选择器的颜色
 */
public abstract class DPTheme {
    /** Background of the month. */
    public abstract int colorBG();

    /** The month title and the days that can be chosen. */
    public abstract int colorTitle();

    /** Days that cannot be chosen. */
    public abstract int colorDisabled();

    /** Holidays and prices. */
    public abstract int colorHoliday();

    /** The chosen days. */
    public abstract int colorSelected();

    /** The days between the chosen ones. */
    public abstract int colorRange();
}
