/*
 * Holds a title, content text and an int type for one item.
 */
package com.obtavex.yundiuser.bean;

/**
 * 我的Item样式
 */
public class MineItemInfo {
    private String title;
    private String content;
    /**
     * type defaults to 0, and no type codes are defined here.
     */
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
