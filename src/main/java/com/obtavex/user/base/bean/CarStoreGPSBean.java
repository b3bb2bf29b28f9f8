/*
 * Holds one store's details: address and area, contact names and phones, position, opening hours
 * as text and two support settings, each behind a plain getter and setter. No value is checked or
 * converted on the way in or out.
 */
package com.obtavex.user.base.bean;

public class CarStoreGPSBean {

	private String address;
	private String areaCode;
	private String bank;
	private String createTime;
	/**
	 * latitude and longitude are text, so a caller must parse them before any numeric use; null or
	 * non-numeric text reaches that parse unchanged.
	 */
	private String latitude;
	private String liableName;
	/**
	 * liablePhone and storePhone are stored as text, so leading zeros and separators survive
	 * unchanged.
	 */
	private String liablePhone;
	private String longitude;
	private String managerName;
	private String picture;
	/**
	 * pid and status default to 0 when never set, so 0 cannot be told apart from a missing value.
	 */
	private int pid;
	private int status;
	/**
	 * storeStartTime and storeEndTime are free text; this class does not check that the start
	 * comes before the end or that either is a valid time.
	 */
	private String storeEndTime;
	private String storeName;
	private String storePhone;
	private String storeStartTime;
	/**
	 * supportDiffAddress and supportDiffStore are Strings, not booleans, so callers compare their
	 * text; an unset value is null.
	 */
	private String supportDiffAddress;
	private String supportDiffStore;
	private String updateTime;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLiableName() {
		return liableName;
	}

	public void setLiableName(String liableName) {
		this.liableName = liableName;
	}

	public String getLiablePhone() {
		return liablePhone;
	}

	public void setLiablePhone(String liablePhone) {
		this.liablePhone = liablePhone;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStoreEndTime() {
		return storeEndTime;
	}

	public void setStoreEndTime(String storeEndTime) {
		this.storeEndTime = storeEndTime;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStorePhone() {
		return storePhone;
	}

	public void setStorePhone(String storePhone) {
		this.storePhone = storePhone;
	}

	public String getStoreStartTime() {
		return storeStartTime;
	}

	public void setStoreStartTime(String storeStartTime) {
		this.storeStartTime = storeStartTime;
	}

	public String getSupportDiffAddress() {
		return supportDiffAddress;
	}

	public void setSupportDiffAddress(String supportDiffAddress) {
		this.supportDiffAddress = supportDiffAddress;
	}

	public String getSupportDiffStore() {
		return supportDiffStore;
	}

	public void setSupportDiffStore(String supportDiffStore) {
		this.supportDiffStore = supportDiffStore;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
