/*
 * Carries a user's authentication status as plain fields, each with a getter and a setter and no
 * logic beyond storing and returning values. Numeric fields start at 0 and text fields at null
 * until set. Every date-like value is kept as unparsed text.
 */
package com.obtavex.user.base.bean;

/**
 * Suppresses all compiler warnings for the whole class, so none are reported for any member here.
 */
@SuppressWarnings("all")
public class AuthenticateStatusInfo {

    /**
     * personalTenant and personalOwner are ints rather than booleans, so any flag meaning is a
     * numeric code that callers compare against; an unset value reads as 0.
     */
    private int personalTenant;
    private int personalOwner;
    /**
     * start and limit are plain ints stored side by side; nothing here checks their range or how
     * they relate to each other.
     */
    private int start;
    private String nickName;
    private String category;
    private String realName;
    private int limit;
    /**
     * The identity, licence and bank values are stored exactly as given, with no format check,
     * trimming or masking.
     */
    private String idNumber;
    /**
     * initialTime, createTime and updateTime are text, so ordering or comparing them needs parsing
     * by the caller.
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
    private String firstCarRental;
    private String firstLease;
    /**
     * isRelatedEnterprise and isEnterpriseTrue are Strings, not booleans, so a caller must compare
     * the text itself; an unset value is null, not false.
     */
    private String isRelatedEnterprise;
    private String isEnterpriseTrue;
    /**
     * carIds is one String; this class neither splits nor validates its contents.
     */
    private String carIds;
    private String enterpriseAuditState;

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
     * Declared to return Object although the field and setter use String, so callers get the
     * stored String typed as Object and must cast it or call toString.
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
    /**
     * Declared after the accessors but still an ordinary instance field; it defaults to 0 when
     * nothing assigns it.
     */
    private int enterpriseUserType;

    public int getEnterpriseUserType() {
        return enterpriseUserType;
    }

    public void setEnterpriseUserType(int enterpriseUserType) {
        this.enterpriseUserType = enterpriseUserType;
    }
}
