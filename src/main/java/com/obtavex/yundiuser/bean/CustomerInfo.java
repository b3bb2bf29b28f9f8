/*
 * Mutable record of a customer profile with ratings and a latest reply, each field behind a getter
 * and setter. Most accessors pass values through unchanged. getInitialTime and getInterstellar
 * return "0" when Tools.isNullString reports the stored string as null-like, so callers get "0"
 * instead. The reply-related fields are typed Object, so callers must cast them or call toString
 * on them.
 */
package com.obtavex.yundiuser.bean;

import com.obtavex.user.base.utils.Tools;

/**
 * Unlike most beans in this package, it does not implement Serializable.
 */
public class CustomerInfo {


    /**
     * userId : 1
     * userName :
     * sex : 0
     * telephone :
     * headimgUrl :           头像
     * nickName :
     * level : B级
     * initialTime :              注册时间
     * carTotalLength : 10          里程数
     * carCount : 1                 订单数
     * idNumber :
     * carReplyId : null
     * replyContent : null
     * interstellar :               评分
     * carUserName :                评论人
     * createTime : null
     * anonymousNumber :
     * anonymousNumberDate :
     * age : 19
     * driving : 1              驾龄
     */

    private int userId;
    private String userName;
    private int sex;
    private String telephone;
    private String headimgUrl;
    private String nickName;
    private String level; //等级
    private String initialTime;
    /**
     * This field and carCount are int, so they read 0 until set.
     */
    private int carTotalLength;
    private int carCount;
    private String idNumber;
    /**
     * This field, replyContent, carUserName and createTime are all typed Object. The sample above
     * shows them as null, and any type can be stored in them.
     */
    private Object carReplyId;
    private Object replyContent;
    private String interstellar; //评分
    private Object carUserName;
    private Object createTime;
    private String anonymousNumber;
    private String anonymousNumberDate;
    /**
     * Like driving below, it is an int that reads 0 until set.
     */
    private int age;
    private int driving; //驾龄

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getDriving() {
        return driving;
    }

    public void setDriving(int driving) {
        this.driving = driving;
    }

    public String getAnonymousNumber() {
        return anonymousNumber;
    }

    public void setAnonymousNumber(String anonymousNumber) {
        this.anonymousNumber = anonymousNumber;
    }

    public String getAnonymousNumberDate() {
        return anonymousNumberDate;
    }

    public void setAnonymousNumberDate(String anonymousNumberDate) {
        this.anonymousNumberDate = anonymousNumberDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    /**
     * Returns Object even though the field and the setter use String, so a caller needs a cast to
     * use the value as text.
     */
    public Object getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Only the returned value is replaced; the field itself is left untouched. For example, a
     * stored null gives back "0" while the field stays null.
     */
    public String getInitialTime() {
        return Tools.isNullString(initialTime) ? "0" : initialTime;
    }

    public void setInitialTime(String initialTime) {
        this.initialTime = initialTime;
    }

    public int getCarTotalLength() {
        return carTotalLength;
    }

    public void setCarTotalLength(int carTotalLength) {
        this.carTotalLength = carTotalLength;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public Object getCarReplyId() {
        return carReplyId;
    }

    public void setCarReplyId(Object carReplyId) {
        this.carReplyId = carReplyId;
    }

    public Object getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(Object replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * Uses the same fallback as getInitialTime: when Tools.isNullString reports interstellar as
     * null-like, the caller gets "0". A stored "4" comes back as "4".
     */
    public String getInterstellar() {
        return Tools.isNullString(interstellar) ? "0" : interstellar;
    }

    public void setInterstellar(String interstellar) {
        this.interstellar = interstellar;
    }

    public Object getCarUserName() {
        return carUserName;
    }

    public void setCarUserName(Object carUserName) {
        this.carUserName = carUserName;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }
}
