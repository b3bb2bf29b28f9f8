/*
 * Holds one contact entry (real name, certificate number, phone number, creation time, contact id
 * and a main-contact marker kept as a String) plus a boolean select flag; it implements
 * Serializable, so Java serialization can write it out.
 */
package com.obtavex.user.ddt.bean;

import java.io.Serializable;

public class UserContactBean implements Serializable{

    private String certNo;
    private String realName;
    private String createTime;
    private int userContactsId;
    private String phoneno;
    private String isMain;

    /**
     * The getter isSelect and the setter setIsSelect do not form a matching bean pair, so
     * name-based property tools see select as read-only and isSelect as write-only.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setIsSelect(boolean select) {
        this.select = select;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserContactsId() {
        return userContactsId;
    }

    public void setUserContactsId(int userContactsId) {
        this.userContactsId = userContactsId;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }
}
