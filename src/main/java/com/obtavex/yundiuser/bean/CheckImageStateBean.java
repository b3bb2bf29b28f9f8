/*
 * Records the state of four car inspection photos, each held as a string, plus an int category,
 * with a getter and setter for each field.
 */
package com.obtavex.yundiuser.bean;

/**
 * 检车图片状态查询
 */
public class CheckImageStateBean {


    /**
     * carImgFace : 0
     * carImgLeftAfter : 0
     * carImgInsideCenter : 0
     * carImgBackRow : 0
     * carImgCategory : 1
     */

    private String carImgFace;
    private String carImgLeftAfter;
    private String carImgInsideCenter;
    private String carImgBackRow;
    /**
     * Int, so 0 before any set, while the four image fields stay null until set; the sample above
     * shows 0 for each image and 1 here.
     */
    private int carImgCategory;

    public String getCarImgFace() {
        return carImgFace;
    }

    public void setCarImgFace(String carImgFace) {
        this.carImgFace = carImgFace;
    }

    public String getCarImgLeftAfter() {
        return carImgLeftAfter;
    }

    public void setCarImgLeftAfter(String carImgLeftAfter) {
        this.carImgLeftAfter = carImgLeftAfter;
    }

    public String getCarImgInsideCenter() {
        return carImgInsideCenter;
    }

    public void setCarImgInsideCenter(String carImgInsideCenter) {
        this.carImgInsideCenter = carImgInsideCenter;
    }

    public String getCarImgBackRow() {
        return carImgBackRow;
    }

    public void setCarImgBackRow(String carImgBackRow) {
        this.carImgBackRow = carImgBackRow;
    }

    public int getCarImgCategory() {
        return carImgCategory;
    }

    public void setCarImgCategory(int carImgCategory) {
        this.carImgCategory = carImgCategory;
    }
}
