/*
 * Mirrors CLocationModel's fields and coordinate setters, but every key constant starts with
 * "SELECTED_" and FULLNAME is added, so no key here equals one there.
 */
package com.obtavex.user.base.bean;

import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.io.Serializable;

public class CselectedAreaModel implements Serializable {

	public static final String SELECTEDAREAMODEL = "SELECTEDAREAMODEL";

	public static final String ISELECTED = "SELECTED_ISELECTED";
	public static final String LEVEL = "SELECTED_level";
	public static final String LATITUDE = "SELECTED_LATITUDE";
	public static final String LONGITUDE = "SELECTED_LONGITUDE";
	public static final String AREAID = "SELECTED_AREAID";
	public static final String PARENTID = "SELECTED_parentId";
	// 区域码
	public static final String AREACODE = "SELECTED_areaCode";
	public static final String TITLE = "SELECTED_TITLE";
	public static final String ADDRESS = "SELECTED_ADDRESS";
	public static final String CITYCODE = "SELECTED_cityCode";
	public static final String PROVINCE = "SELECTED_province";
	public static final String CITY = "SELECTED_city";
	public static final String DISTRICT = "SELECTED_district";
	public static final String COUNTRY = "SELECTED_country";
	public static final String FULLNAME = "SELECTED_fullName";


	public String level;
	public String latitude;
	public String longitude;
	// 区域码
	public String areaId;
	public String areaCode;
	public String parentId;

	//地址
	public String title;
	//详细地址
	public String address;
	//省
	public String province;
    //市
    public String city;
    //县
    public String district;
    //国家
    public String country;
    /**
     * fullName is a separate field; nothing here builds it from province, city and district.
     */
    public String fullName;
	public boolean isSelected;
	//城市ID
	public String cityCode;
	public YDLatLng ydLatLng;

	/**
	 * Double.parseDouble throws NullPointerException for null and NumberFormatException for text
	 * such as "abc" before ydLatLng is touched; the string latitude and longitude fields keep
	 * whatever they held.
	 */
	public void setYDLatLng(String latitude, String longitude) {
		ydLatLng = new YDLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
	}

	/**
	 * Replaces ydLatLng with a new YDLatLng on each call; the string coordinate fields are not
	 * updated.
	 */
	public void setYDLatLng(double latitude, double longitude) {
		ydLatLng = new YDLatLng(latitude, longitude);
	}

}
