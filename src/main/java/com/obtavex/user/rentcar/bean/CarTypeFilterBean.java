/*
 * A selectable filter option holding a name, a selected flag that starts false, and a pid that
 * starts at -1 rather than 0.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;

/**
 *  车辆分类筛选
 */
public class CarTypeFilterBean implements Serializable{
    private String name;
    private boolean select = false;
    private int pid = -1;

    public boolean isSelect() {
        return select;
    }

    /**
     * The setter is setIsSelect but the getter is isSelect, so JavaBeans-style tools see no single
     * select property.
     */
    public void setIsSelect(boolean select) {
        this.select = select;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
