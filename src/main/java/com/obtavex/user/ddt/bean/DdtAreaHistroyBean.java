/*
 * Serializable record with public fields that pairs a CityBean with its parent CityBean, a long
 * time value and an isSelect flag.
 */
package com.obtavex.user.ddt.bean;

import com.obtavex.user.base.bean.CityBean;

import java.io.Serializable;

public class DdtAreaHistroyBean implements Serializable {
    public CityBean parentCityBean;
    public CityBean cityBean;
    public long time;
    public boolean isSelect;
}
