/*
 * Serializable city-list row with public fields: name, sort letter, city and province codes, a
 * linked CityBean, selection flag.
 */
package com.obtavex.user.base.bean;

import java.io.Serializable;

public class SortModel implements Serializable {

    public String cityName;// 城市名
    public String sortLetters;// 城市名首字母
    public String cityCode;// 城市code
    public String provinceCode;// 省份code
    public CityBean cityBean;
    public boolean isSelect;// 是否选中
}
