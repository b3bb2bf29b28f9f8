package com.obtavex.user.base.widget.datepicker.cons;

/**
 * 日期选择模式
 */
public enum DPMode {
    /** One day. */
    SINGLE,
    /** Two days: a first (pick-up) and a second (return) day. */
    DOUBLE,
    /** Any number of days, each tap choosing or unchoosing one. */
    MULTIPLE
}
