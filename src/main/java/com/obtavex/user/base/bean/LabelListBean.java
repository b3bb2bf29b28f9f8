package com.obtavex.user.base.bean;

import java.io.Serializable;

/**
 * 评价或投诉的标签.
 */
public class LabelListBean implements Serializable {

    private int pid;
    private String labelName;
    private boolean select; // 是否选中

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select starts false on every new object, and setting it changes only this object.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

}
