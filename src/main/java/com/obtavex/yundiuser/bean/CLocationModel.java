/*
 * Describes one location as a serializable record of public fields: place names and codes, address
 * and title text, String latitude and longitude, a map point, a level and a parent id. Most fields
 * have a public String key constant, mostly prefixed LOCATION_; fullName has none. Logic exists
 * only in the setYDLatLng overloads, which fill ydLatLng alone.
 */
package com.obtavex.yundiuser.bean;

import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.io.Serializable;

public class CLocationModel implements Serializable {
    public static final String ISELECTED = "LOCATION_ISELECTED";

    public boolean isSelected;

    public String areaId;
    //  区县ID
    public static final String AREAID = "LOCATION_AREAID";

    public String province;
    //  省份
    public static final String PROVINCE = "LOCATION_province";

    public String city;
    //  城市
    public static final String CITY = "LOCATION_city";

    public String district;
    //  区县
    public static final String DISTRICT = "LOCATION_district";

    public String cityCode;
    //  城市代码
    public static final String CITYCODE = "LOCATION_CITYCODE";

    public String areaCode;
    //  区县代码
    public static final String AREACODE = "LOCATION_areaCode";

    public String country;
    //  国家
    public static final String COUNTRY = "LOCATION_country";

    public String address;
    //  详细地址
    public static final String ADDRESS = "LOCATION_ADDRESS";

    public String fullName;

    public String title;
    //  标题
    public static final String TITLE = "LOCATION_TITLE";

    public String latitude;
    //  纬度
    public static final String LATITUDE = "LOCATION_LATITUDE";
    //  经度
    public String longitude;
    public static final String LONGITUDE = "LOCATION_LONGITUDE";

    // 地图坐标点
    public YDLatLng ydLatLng;
    /**
     * Unlike the per-field constants, this key has no LOCATION_ prefix.
     */
    public static final String LOCATIONMODEL = "LOCATIONMODEL";

    public String level;
    //  等级
    public static final String LEVEL = "LOCATION_level";

    public String parentId;
    //  父ID
    public static final String PARENTID = "LOCATION_parentId";

    /**
     * Parses both Strings with Double.parseDouble, so null throws NullPointerException and
     * non-numeric text throws NumberFormatException before ydLatLng changes. For example, "31.2"
     * and "121.5" give a point at 31.2, 121.5. The String latitude and longitude fields keep their
     * old values.
     */
    public void setYDLatLng(String latitude, String longitude) {
        this.ydLatLng = new YDLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
    }

    public void setYDLatLng(double latitude, double longitude) {
        this.ydLatLng = new YDLatLng(latitude, longitude);
    }
}
