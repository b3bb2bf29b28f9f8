package com.obtavex.user.base.bean;

import java.io.Serializable;

/**
 * 分享模板.
 */
public class ShareBean implements Serializable {

    /**
     * A long, wider than the int pid of LabelListBean. Keep it long when passing it on.
     */
    private long pid;
    private String title;
    private String content;
    private String pageUrl;
    private String iconUrlApp;

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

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

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getIconUrlApp() {
        return iconUrlApp;
    }

    public void setIconUrlApp(String iconUrlApp) {
        this.iconUrlApp = iconUrlApp;
    }

}
