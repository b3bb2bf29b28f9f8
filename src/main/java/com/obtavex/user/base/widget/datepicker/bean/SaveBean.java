package com.obtavex.user.base.widget.datepicker.bean;

/**
 * 日期选择器的状态: the chosen first and second day ("yyyy-M-d", "" when none), kept to put
 * back into a picker later.
 */
public class SaveBean {
    /**
     * An empty string, not null, means no day; DatePicker.setData also maps null to empty.
     */
    public String keep_firstTime = "";
    public String keep_secondTime = "";
}
