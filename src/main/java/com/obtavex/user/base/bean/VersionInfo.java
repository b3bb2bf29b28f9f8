package com.obtavex.user.base.bean;

import java.io.Serializable;

/**
 * 版本信息.
 */
public class VersionInfo implements Serializable {

    /**
     * versionCode is a String, so comparing codes as text puts "10" before "9". Parse them to
     * numbers first.
     */
    public String versionCode;
    public String versionName;
    public String versionLink; // 下载地址
    public int isMust; // 1: 强制更新
    public String description;
    public String createTime;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionLink() {
        return versionLink;
    }

    public void setVersionLink(String versionLink) {
        this.versionLink = versionLink;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
