/*
 * Mutable serializable record for one company, holding an int id, a name, a status and two
 * timestamps, each behind a getter and setter that does no checks.
 */
package com.obtavex.yundiuser.bean;

import java.io.Serializable;

public class CompanyBean implements Serializable{
    /**
     * Int, so 0 until setReturnCompanyId is called; the string fields start as null.
     */
    private int returnCompanyId;
    private String companyName;
    /**
     * Status is a free-form string, and no set of allowed values is enforced here.
     */
    private String status;
    private String createTime;
    private String updateTime;

    public int getReturnCompanyId() {
        return returnCompanyId;
    }

    public void setReturnCompanyId(int returnCompanyId) {
        this.returnCompanyId = returnCompanyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
