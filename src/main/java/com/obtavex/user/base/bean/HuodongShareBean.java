package com.obtavex.user.base.bean;

import java.io.Serializable;

/**
 * 网页里的活动分享内容 (JSON, 由脚本传入).
 */
public class HuodongShareBean implements Serializable {

    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    /**
     * Given by the page script along with the share content. This bean only holds it.
     */
    private String callback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

}
