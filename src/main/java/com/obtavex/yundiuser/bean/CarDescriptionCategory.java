/*
 * Stores a description with an int category. getDescription turns null or empty text into "", so
 * readers never receive null.
 */
package com.obtavex.yundiuser.bean;

import android.text.TextUtils;

/**
 * description：车描述
 */

public class CarDescriptionCategory {

    private String description;
    /**
     * Reads 0 when unset.
     */
    private int descriptionCategory;

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDescriptionCategory() {
        return descriptionCategory;
    }

    public void setDescriptionCategory(int descriptionCategory) {
        this.descriptionCategory = descriptionCategory;
    }
}
