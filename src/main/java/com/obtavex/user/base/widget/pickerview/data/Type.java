package com.obtavex.user.base.widget.pickerview.data;

/**
 * 时间选择器的列
 */
public enum Type {
    /** 年, 月, 日 */
    YEAR_MONTH_DAY,
    /** 月日, 时, 分 */
    MONTH_DAY_HOUR_MIN
}
