/*
 * Describes one city with public fields, renders them as text and copies itself field by field.
 */
package com.obtavex.user.base.bean;

import java.io.Serializable;

/**
 * 功能:城市
 *
 */
@SuppressWarnings("all")
public class CityBean implements Serializable, Cloneable {

	/**
	 * Constant key text; nothing in this class reads it.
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
	public boolean isSelect;
	public int sale;
	public int shuttle;
	public String areaId;
	public String areaName;
	public String createTime;
	public int limit;
	public String shortName;
	public int open;

	/**
	 * Lists every field except isSelect, quoting String values and printing unset Strings as null;
	 * for example, an areaName of "Hangzhou" appears as areaName='Hangzhou'.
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

	/**
	 * Uses Object.clone, which copies each field; all fields are primitives or immutable Strings,
	 * so changing the copy never changes the original. CloneNotSupportedException cannot occur
	 * here because the class implements Cloneable.
	 */
	@Override
	public CityBean clone() throws CloneNotSupportedException {
		return (CityBean) super.clone();
	}
}
