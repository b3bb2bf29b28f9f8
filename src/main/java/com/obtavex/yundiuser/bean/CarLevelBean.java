/*
 * Serializable record of one car level parameter whose public fields follow the sample below;
 * parmId is int and the other fields are strings.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CarLevelBean implements Serializable{

    /**
     * parmId : 1
     * code : A00
     * paramName : 经济型
     * paramValue : 1
     * createTime : 2015-09-02 15:02:25.0
     * updateTime : 2015-09-02 15:02:25.0
     */

    public int parmId;
    public String code;
    public String paramName;
    public String paramValue;
    public String createTime;
    public String updateTime;

}
