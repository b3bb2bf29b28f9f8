package com.obtavex.user.rentcar.bean;

import java.io.Serializable;

/**
 * A car brand in the rental brand filter, sorted and grouped by its first letter.
 */
public class BrandFilterBean implements Serializable {

    /**
     * Fields are public. brandName and firstLetter have no accessors and are read directly, and
     * setIsSelect writes the same isSelect field.
     */
    public String brandId;
    public String brandName;
    public String firstLetter;
    public boolean isSelect;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
