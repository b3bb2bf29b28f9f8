/*
 * Carries a user's verification state as a mutable data holder: personal tenant and owner status
 * codes, an enterprise audit state and user category, identity and bank details, and timestamps
 * kept as text. Every accessor stores or returns its field as given with no checks, so null
 * strings and out-of-range codes pass through unchanged. Int fields read 0 until set, and 0 is the
 * documented not-verified code for both personal status fields and for the enterprise user
 * category.
 */
package com.obtavex.yundiuser.bean;

/**
 * 用户的认证状态信息
 */

public class AuthenticateStatusInfo {
    /**
     * An unset field here or in the next line reads 0, which the code list beside it treats as not
     * verified, so a missing value and a real not-verified state look the same.
     */
    private int personalTenant;/**2个人租客（用户认证状态，0未认证、1认证中、2已认证）*/
    private int personalOwner;/**3个人车主（用户认证状态，0未认证、1认证中、2已认证）*/
    /**
     * start and limit are plain ints with no bounds check; both read 0 until set, and nothing in
     * this class ties one to the other.
     */
    private int start;
    private int limit;
    private String nickName;
    private String category;
    private String realName;
    private String idNumber;
    /**
     * initialTime, createTime and updateTime are kept as raw strings; no parsing or format check
     * happens here, so any comparison or date arithmetic must parse them first.
     */
    private String initialTime;
    private String driveType;
    private String fileId;
    private String platform;
    private String drivingLicense;
    private String createTime;
    private String updateTime;
    private String bankNumber;
    private String bankName;
    private String bankBranchName;
    private String creditBankNumber;
    private String creditBankName;
    /**
     * firstCarRental, firstLease, isRelatedEnterprise and isEnterpriseTrue are strings, not
     * booleans, so checks must compare string values, and an unset field is null rather than
     * false.
     */
    private String firstCarRental;
    private String firstLease;
    private String isRelatedEnterprise;
    private String isEnterpriseTrue;
    /**
     * Held as a single string, not a list; any splitting into separate ids is left to callers.
     */
    private String carIds;
    /**
     * Held as a String, so these codes arrive as text and must be compared as strings; the order
     * also differs from the personal codes above, where 1 is in progress and 2 is verified, while
     * here 1 is verified and 2 is in progress.
     */
    private String enterpriseAuditState;//企业车主：0未认证，1已认证，2认证中
    /**
     * An unset field reads 0, the code listed beside it for an enterprise that is not verified.
     */
    private int enterpriseUserType;//企业用户类别：0企业未认证；1 个人租客；2 个人车主，3 企业租客，（4 企业车主）。

    public int getPersonalTenant() {
        return personalTenant;
    }

    public void setPersonalTenant(int personalTenant) {
        this.personalTenant = personalTenant;
    }

    public int getPersonalOwner() {
        return personalOwner;
    }

    public void setPersonalOwner(int personalOwner) {
        this.personalOwner = personalOwner;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the String field under the declared type Object, so a caller needing String methods
     * must cast; setCategory still accepts only a String.
     */
    public Object getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getInitialTime() {
        return initialTime;
    }

    public void setInitialTime(String initialTime) {
        this.initialTime = initialTime;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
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

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getCreditBankNumber() {
        return creditBankNumber;
    }

    public void setCreditBankNumber(String creditBankNumber) {
        this.creditBankNumber = creditBankNumber;
    }

    public String getCreditBankName() {
        return creditBankName;
    }

    public void setCreditBankName(String creditBankName) {
        this.creditBankName = creditBankName;
    }

    public String getFirstCarRental() {
        return firstCarRental;
    }

    public void setFirstCarRental(String firstCarRental) {
        this.firstCarRental = firstCarRental;
    }

    public String getFirstLease() {
        return firstLease;
    }

    public void setFirstLease(String firstLease) {
        this.firstLease = firstLease;
    }

    public String getIsRelatedEnterprise() {
        return isRelatedEnterprise;
    }

    public void setIsRelatedEnterprise(String isRelatedEnterprise) {
        this.isRelatedEnterprise = isRelatedEnterprise;
    }

    public String getIsEnterpriseTrue() {
        return isEnterpriseTrue;
    }

    public void setIsEnterpriseTrue(String isEnterpriseTrue) {
        this.isEnterpriseTrue = isEnterpriseTrue;
    }

    public String getCarIds() {
        return carIds;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public String getEnterpriseAuditState() {
        return enterpriseAuditState;
    }

    public void setEnterpriseAuditState(String enterpriseAuditState) {
        this.enterpriseAuditState = enterpriseAuditState;
    }

    public int getEnterpriseUserType() {
        return enterpriseUserType;
    }

    public void setEnterpriseUserType(int enterpriseUserType) {
        this.enterpriseUserType = enterpriseUserType;
    }

}
