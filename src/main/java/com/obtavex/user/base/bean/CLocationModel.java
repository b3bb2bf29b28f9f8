/*
 * Describes one location as public string fields plus a YDLatLng, with key constants prefixed
 * "LOCATION_" that name each value. The string coordinates and ydLatLng are separate values and
 * are not kept in step.
 */
package com.obtavex.user.base.bean;

import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.io.Serializable;

public class CLocationModel implements Serializable {

	/**
	 * Key names only; this class never reads or writes storage with them.
	 */
	public static final String LOCATIONMODEL = "LOCATIONMODEL";

	public static final String ISELECTED = "LOCATION_ISELECTED";
	public static final String LEVEL = "LOCATION_level";
	public static final String LATITUDE = "LOCATION_LATITUDE";
	public static final String LONGITUDE = "LOCATION_LONGITUDE";
	public static final String AREAID = "LOCATION_AREAID";
	public static final String PARENTID = "LOCATION_parentId";
	// 区域码
	public static final String AREACODE = "LOCATION_areaCode";
	public static final String TITLE = "LOCATION_TITLE";
	public static final String ADDRESS = "LOCATION_ADDRESS";
	public static final String CITYCODE = "LOCATION_CITYCODE";
	public static final String PROVINCE = "LOCATION_province";
	public static final String CITY = "LOCATION_city";
	public static final String DISTRICT = "LOCATION_district";
	public static final String COUNTRY = "LOCATION_country";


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
	public String fullName;
	public boolean isSelected;
	//城市ID
	public String cityCode;
	public YDLatLng ydLatLng;

	/**
	 * Parses both strings with Double.parseDouble, so null throws NullPointerException and
	 * non-numeric text throws NumberFormatException, leaving ydLatLng unchanged; "31.2" and
	 * "121.5" become a YDLatLng of 31.2, 121.5. The latitude and longitude string fields are not
	 * updated.
	 */
	public void setYDLatLng(String latitude, String longitude) {
		ydLatLng = new YDLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
	}
    public void setYDLatLng(double latitude, double longitude) {
        ydLatLng = new YDLatLng(latitude, longitude);
    }
}
