/*
 * Serializable city or area record with public mutable fields for position, codes, numeric flags
 * and timestamps, all set directly with no validation. Latitude and longitude are kept as strings,
 * so any distance math has to parse them first. toString prints every field for logging.
 */
package com.obtavex.yundiuser.bean.zhuanche;

import java.io.Serializable;

public class CityBean implements Serializable {

	/**
	 * Key constant whose value equals its own name; nothing in this class reads it.
	 */
	public static final String CITYBEAN = "CITYBEAN";
	public String level;
	public String latitude;
	public String longitude;
	public int start;
	public String updateTime;
	public int sort;
	public String licensePlateCode;
	public int rent;
	public int hot;
	public int parentId;
	public String areaCode;

	public int sale;
	public int shuttle;


	public String areaId;
	public String areaName;
	public String createTime;
	public int limit;
	public String shortName;
	public int open;

	/**
	 * String fields are wrapped in single quotes and ints are printed bare. A null string
	 * therefore appears as text in quotes: a null level gives level='null'.
	 */
	@Override
	public String toString() {
		return "CityBean{" +
				"level='" + level + '\'' +
				", latitude='" + latitude + '\'' +
				", longitude='" + longitude + '\'' +
				", start=" + start +
				", updateTime='" + updateTime + '\'' +
				", sort=" + sort +
				", licensePlateCode='" + licensePlateCode + '\'' +
				", rent=" + rent +
				", hot=" + hot +
				", parentId=" + parentId +
				", areaCode='" + areaCode + '\'' +
				", sale=" + sale +
				", shuttle=" + shuttle +
				", areaId='" + areaId + '\'' +
				", areaName='" + areaName + '\'' +
				", createTime='" + createTime + '\'' +
				", limit=" + limit +
				", shortName='" + shortName + '\'' +
				", open=" + open +
				'}';
	}
}
