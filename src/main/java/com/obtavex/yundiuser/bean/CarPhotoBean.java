/*
 * Pairs a photo title with a file path. The title is fixed at construction and can be replaced
 * through setTitle, while the path stays null until setFilePath is called.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CarPhotoBean implements Serializable {
    private String title;
    private String filePath;

    public CarPhotoBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
