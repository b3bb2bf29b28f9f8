/*
 * Holds one selectable car parameter: an id, a name, a value kept as text, creation and update
 * times, and a checked flag. The flag is tied to no other field here and starts false. A selection
 * made through setChecked therefore lives only on this object and is lost if the object is
 * rebuilt.
 */
package com.obtavex.yundiuser.bean;

/**
 * 描述：车辆参数选择
 */
public class BOilInfo {

    /**
     * parmId : 1
     * paramName : 油量参数
     * paramValue : 1/18
     * createTime : 2016-06-06 10:15:04
     * updateTime : 2016-06-06 10:15:04
     */

    private int parmId;
    private String paramName;
    /**
     * Values such as the fraction in the sample above stay Strings. Any numeric use needs parsing
     * by the caller.
     */
    private String paramValue;
    private String createTime;
    private String updateTime;

    private boolean checked;

    public int getParmId() {
        return parmId;
    }

    public void setParmId(int parmId) {
        this.parmId = parmId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
