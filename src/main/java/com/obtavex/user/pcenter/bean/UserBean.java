/*
 * Holds one user's account, profile, role, bank, deposit and key data as mutable fields, each read
 * and written through its own getter and setter, with no parsing or validation. Most values are
 * Strings stored exactly as given. Sex, roles, counts and type codes are ints, and state is a
 * boolean, so values that were never set read as null, 0 or false. The only accessor with logic is
 * getIsRelatedEnterprise, which returns "-1" when Tools.isNullString accepts the stored value.
 * Public string constants sit alongside the fields, and this class never reads them itself.
 */
package com.obtavex.user.pcenter.bean;

import com.obtavex.user.base.utils.Tools;

public class UserBean {
     /**
      * These public string constants all have distinct values, and none of them is read anywhere
      * inside this class. Their names do not always match the field names below: BANKCARD holds
      * "bank_number", while the matching field is bankNumber.
      */
     public static final String MD5KEY = "user_md5key";
     public static final String PUBLICKEY = "user_publicKey";
     public static final String TELEPHONE = "user_telephone";
     public static final String USERNAME = "user_name";
     public static final String USER_ID = "user_id";
     public static final String HEADIMGURL = "user_headimgUrl";
     public static final String CONTACE_TEL = "user_contact_tel";
     public static final String PASSWORD = "user_password";
     public static final String TOKEN = "user_token";
     public static final String BANK_AUTHENTICATION = "bank_authentication";
     public static final String SEX = "sex";
     public static final String NICKNAME = "nickname";
     public static final String BANKCARD = "bank_number";
     public static final String BANKNAME = "bank_name";
     public static final String BANKBRANCHNAME = "bankBranchName";
     public static final String COLLECTCOUNT = "collectionsCount";
     public static final String INITIALTIME = "initialTime";
     public static final String FIRSTCARRENTAL = "firstCarRental";
     public static final String INVITATIONCODE = "invitationCode";
     public static final String PERSONALBASEOWNER = "personalBaseOwner";
     public static final String PERSONALTENANT = "personalTenant";
     public static final String PERSONALOWNER = "personalOwner";
     public static final String ISRELATEDENTERPRISE = "isRelatedEnterprise";
     public static final String EMTERPRISE_USERTYPE = "enterpriseUserType";
     public static final String LOGIN_STATE = "login_state";
     public static final String USER_MONEY = "user_money";
     public static final String IM_STATE = "im_state";
    /**
     * Key values are kept as plain strings with no validation or encoding. The related privateKey
     * field is declared further down, after its accessors; Java allows this because field
     * declarations apply to the whole class.
     */
    private String md5Key;
    private String publicKey;
    /**
     * The bank details are independent nullable strings, and nothing here checks that the number,
     * name, area and branch are set together.
     */
    private String bankNumber;
    private String bankName;
    private String bankArea;
    private String bankBranchName;
    private String bankLicense;
    /**
     * Primitive fields start at false or 0 until a setter runs, so a fresh bean cannot tell "never
     * set" from an explicit false or 0.
     */
    private boolean state;
    private int enterpriseUserType;
    /**
     * This is stored as a String, unlike the int enterpriseUserType. Read it through
     * getIsRelatedEnterprise, which applies a fallback.
     */
    private String isRelatedEnterprise;
    private int imState;

    /**
     * imState defaults to 0 and is returned exactly as last set, with no range enforced.
     */
    public int getImState() {
        return imState;
    }

    public void setImState(int imState) {
        this.imState = imState;
    }

    /**
     * Returns "-1" instead of the stored value whenever Tools.isNullString accepts it, and
     * otherwise returns the field as set. For example, after setIsRelatedEnterprise("1") this
     * returns "1".
     */
    public String getIsRelatedEnterprise() {
        if (Tools.isNullString(isRelatedEnterprise))
            return "-1";
        return isRelatedEnterprise;
    }

    /**
     * Stores the value unchanged. The "-1" substitution happens only on read, so the field can
     * differ from what the getter reports.
     */
    public void setIsRelatedEnterprise(String isRelatedEnterprise) {
        this.isRelatedEnterprise = isRelatedEnterprise;
    }

    /**
     * userPassWord is a separate field from password further down. Each has its own accessors, and
     * setting one leaves the other untouched.
     */
    private String userPassWord;
    private String firstCarRental;
    private String firstLease;
    /**
     * personalBaseOwner and collectionsCount are plain ints with no range check, so negative
     * values are stored as given.
     */
    private int personalBaseOwner;
    private int collectionsCount;

    public String getUserPassWord() {
        return userPassWord;
    }

    public void setUserPassWord(String userPassWord) {
        this.userPassWord = userPassWord;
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

    public int getPersonalBaseOwner() {
        return personalBaseOwner;
    }

    public void setPersonalBaseOwner(int personalBaseOwner) {
        this.personalBaseOwner = personalBaseOwner;
    }

    public int getCollectionsCount() {
        return collectionsCount;
    }

    public void setCollectionsCount(int collectionsCount) {
        this.collectionsCount = collectionsCount;
    }

    /**
     * The company roles are Strings while the personal roles personalTenant and personalOwner are
     * ints, so code comparing them must handle the two types separately.
     */
    private String companyOwner;
    private String userId;
    private String userName;
    private String email;
    private int sex;
    private String telephone;
    private String password;
    private String payPassword;
    private String openId;
    private String unionId;
    private String headimgUrl;
    private String nickName;
    private String emergencyContact;
    private String accountBind;
    private String invitationCode;
    /**
     * Points, balance, discount and deposits are kept as Strings exactly as set. Any arithmetic
     * has to parse them first and cope with null or non-numeric text.
     */
    private String integral;
    private String level;
    private String enableFlag;
    private String money;
    private String discount;
    private String carDeposit;
    private String illegalDeposit;
    private String carDepositInfo;
    private String illegalDepositInfo;
    private int personalTenant;
    private int personalOwner;
    private String companyTenant;

    public String getCompanyOwner() {
        return companyOwner;
    }

    public void setCompanyOwner(String companyOwner) {
        this.companyOwner = companyOwner;
    }

    /**
     * Identity, licence and timestamp values are stored as unparsed Strings, and no format is
     * enforced on times or ID numbers.
     */
    private String category;
    private String realName;
    private String idNumber;
    private String initialTime;
    private String driveType;
    private String fileId;
    private String platform;
    private String drivingLicense;
    private String createTime;
    private String updateTime;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * sex is an int that defaults to 0 and is stored without any range check.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Returns the password field, not userPassWord; the two are read and written independently.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getAccountBind() {
        return accountBind;
    }

    public void setAccountBind(String accountBind) {
        this.accountBind = accountBind;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(String enableFlag) {
        this.enableFlag = enableFlag;
    }

    /**
     * Returns the balance text as stored, which is null until setMoney has been called.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Each deposit amount and its Info text are separate fields, so setting one does not update
     * the other.
     */
    public String getCarDeposit() {
        return carDeposit;
    }

    public void setCarDeposit(String carDeposit) {
        this.carDeposit = carDeposit;
    }

    public String getIllegalDeposit() {
        return illegalDeposit;
    }

    public void setIllegalDeposit(String illegalDeposit) {
        this.illegalDeposit = illegalDeposit;
    }

    public String getCarDepositInfo() {
        return carDepositInfo;
    }

    public void setCarDepositInfo(String carDepositInfo) {
        this.carDepositInfo = carDepositInfo;
    }

    public String getIllegalDepositInfo() {
        return illegalDepositInfo;
    }

    public void setIllegalDepositInfo(String illegalDepositInfo) {
        this.illegalDepositInfo = illegalDepositInfo;
    }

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

    public String getCompanyTenant() {
        return companyTenant;
    }

    public void setCompanyTenant(String companyTenant) {
        this.companyTenant = companyTenant;
    }

    public String getCategory() {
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

    /**
     * createTime and updateTime are independent Strings; nothing here keeps updateTime at or after
     * createTime.
     */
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

    public String getToken() {
        return token;
    }

    /**
     * Overwrites the token with whatever is passed, null included.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    /**
     * privateKey is declared below these accessors. Its value is returned exactly as stored, with
     * no masking.
     */
    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    private String privateKey;

    public String getBankNumber() {
        return bankNumber;
    }

    /**
     * Because the card number is held as a String, any leading zeros are kept, which a numeric
     * type would drop.
     */
    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankArea() {
        return bankArea;
    }

    public void setBankArea(String bankArea) {
        this.bankArea = bankArea;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankLicense() {
        return bankLicense;
    }

    public void setBankLicense(String bankLicense) {
        this.bankLicense = bankLicense;
    }

    /**
     * This boolean accessor uses the is-prefix, and state defaults to false on a new bean.
     */
    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Returns the int type code that was set last, or 0 if it was never set; no values are checked
     * here.
     */
    public int getEnterpriseUserType() {
        return enterpriseUserType;
    }

    public void setEnterpriseUserType(int enterpriseUserType) {
        this.enterpriseUserType = enterpriseUserType;
    }
}
