/*
 * Describes a selected area or location. Public string fields hold its ids, codes, names and
 * coordinates, along with a title and a selection flag. A YDLatLng is also kept, built from a
 * latitude and longitude through either setYDLatLng overload. The string constants are keys, and
 * every one except SELECTEDAREAMODEL starts with SELECTED_.
 */
package com.obtavex.yundiuser.bean;

import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.io.Serializable;

public class CselectedAreaModel implements Serializable {
    public static final String LATITUDE = "SELECTED_LATITUDE";
    public static final String LONGITUDE = "SELECTED_LONGITUDE";
    public static final String ADDRESS = "SELECTED_ADDRESS";
    public static final String CITYCODE = "SELECTED_cityCode";
    public static final String PARENTID = "SELECTED_parentId";
    public static final String LEVEL = "SELECTED_level";
    public static final String FULLNAME = "SELECTED_fullName";
    public static final String COUNTRY = "SELECTED_country";
    public static final String PROVINCE = "SELECTED_province";
    public static final String CITY = "SELECTED_city";
    public static final String DISTRICT = "SELECTED_district";
    public static final String AREACODE = "SELECTED_areaCode";
    public static final String AREAID = "SELECTED_AREAID";

    public static final String TITLE = "SELECTED_TITLE";
    public static final String ISELECTED = "SELECTED_ISELECTED";
    public static final String SELECTEDAREAMODEL = "SELECTEDAREAMODEL";

    //额外提供
    public YDLatLng ydLatLng;

    /**
     * Parses both strings with Double.parseDouble, so a null argument throws NullPointerException
     * and non-numeric text throws NumberFormatException. For example, "37.619937" and "121.732288"
     * give YDLatLng(37.619937, 121.732288). Only ydLatLng changes; the latitude and longitude
     * string fields keep their old values, so callers must keep the two in step themselves.
     */
    public void setYDLatLng(String lat, String lng) {
        this.ydLatLng = new YDLatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /**
     * Same as the string overload, but with no parsing, so it cannot throw.
     */
    public void setYDLatLng(double lat, double lng) {
        this.ydLatLng = new YDLatLng(lat, lng);
    }

    /**
     * areaId : 10
     * cityCode : 330500
     * latitude : 37.619937
     * longitude : 121.732288
     * parentId : 1
     * level : 0
     * fullName : 湖州市
     * areaCode: “杭州市”
     * country : 中国
     * province : 浙江省
     * city : 湖州市
     * district :
     */

    public String areaId;
    public String cityCode;
    public String latitude;            //所在区域纬度坐标
    public String longitude;           //所在区域经度坐标
    public String parentId;            //父Id
    public String level;               //级别
    public String fullName;
    public String areaCode;            //地区编号
    public String country;             //国家
    public String province;
    public String city;
    public String district;
    public String address;           //所在地址          标题
    public String title; //标题
    /**
     * Primitive, so false until set.
     */
    public boolean isSelected; //选中
}
