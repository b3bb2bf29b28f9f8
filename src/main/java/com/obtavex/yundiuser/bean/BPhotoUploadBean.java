/*
 * Describes one photo slot for upload: a title, a photo name, a path and an int image category, in
 * a serializable bean. Three constructors fill different subsets of these, and path is set only
 * through setPath.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class BPhotoUploadBean implements Serializable {
    private String titleName;
    private String photoName;
    private String path;
    private int carImgCategory;

    /**
     * Only the title is set; photoName and path stay null and carImgCategory stays 0.
     */
    public BPhotoUploadBean(String titleName) {
        this.titleName = titleName;
    }

    public BPhotoUploadBean(String titleName, String photoName, int carImgCategory) {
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
     * Reads and writes the photoName field under this accessor spelling.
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
