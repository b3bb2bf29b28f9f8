/*
 * Holds one image group: its creation time, name and a list of image strings.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;
import java.util.List;

public class ImgBean implements Serializable{

    private String createTime;
    private String imgName;

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Null until setImgList runs; its accessors sit above this declaration, which Java allows.
     */
    private List<String> imgList;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
