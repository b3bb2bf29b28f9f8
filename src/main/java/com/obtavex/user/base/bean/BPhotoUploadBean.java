/*
 * Describes one photo slot for upload: a title, an optional photo name and image category, and a
 * path filled in later through setPath.
 */
package com.obtavex.user.base.bean;

import java.io.Serializable;

public class BPhotoUploadBean implements Serializable {

	private String path;
	private String titleName;
	private String photoName;
	private int  carImgCategory;

	/**
	 * Title only: photoName and path stay null and carImgCategory is 0.
	 */
	public BPhotoUploadBean(String titleName) {
		this.titleName = titleName;
	}

	public BPhotoUploadBean(String titleName,String photoName,int  carImgCategory) {
		this.titleName = titleName;
		this.photoName = photoName;
		this.carImgCategory = carImgCategory;
	}

	public BPhotoUploadBean(String titleName, String photoName) {
		this.titleName = titleName;
		this.photoName = photoName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * getPhtoName and setPhtoName read and write the photoName field, and these spellings are the
	 * property names that getter-based mapping sees.
	 */
	public String getPhtoName() {
		return photoName;
	}

	public void setPhtoName(String photoName) {
		this.photoName = photoName;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

    public int getCarImgCategory() {
        return carImgCategory;
    }

    public void setCarImgCategory(int carImgCategory) {
        this.carImgCategory = carImgCategory;
    }
}
