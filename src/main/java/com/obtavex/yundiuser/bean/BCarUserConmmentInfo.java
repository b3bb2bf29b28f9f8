/*
 * Holds one entry of a car owner's comment list. The entry has ids for the reply, the car, the
 * commenter and the car owner, two float scores, the comment text, a reply count, the car licence,
 * brand and model names, a creation time and an avatar. Getters and setters pass values straight
 * through without checks, so unset ids and scores read 0 and unset text reads null.
 */
package com.obtavex.yundiuser.bean;

/**
 * 描述：车主评论列表的信息
 */
public class BCarUserConmmentInfo {

    /**
     * carReplyId : 1
     * carId : 31
     * userId : 5
     * carUserId : 3
     * commentLevel : 0
     * interstellar : 3
     * replyContent : 好今后谁都应该渤海海峡
     * replyTotal : 5
     * brandName : 品牌名称
     * genreName : 型号名称
     * createTime : 2017-02-20 08:29:47
     */

    private long carReplyId;
    /**
     * Ids here are longs, while BCarOrderVo keeps userId as a String. Matching a comment to an
     * order needs Long.parseLong or String.valueOf on one side.
     */
    private long carId;
    private long userId;
    private String userName;
    private long carUserId;
    /**
     * Both scores are floats, so fractional values such as 4.5 can be held even though the sample
     * above shows only whole numbers.
     */
    private float commentLevel;
    private float interstellar;
    private String replyContent;
    /**
     * An int count taken as given. Nothing here keeps it in step with any list of replies.
     */
    private int replyTotal;
    private String carLicense;
    private String brandName;
    private String genreName;
    private String createTime;
    /**
     * Declared last, after all the other fields. Its accessors come first in the class, which has
     * no effect on behaviour.
     */
    private String headImg;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getCarReplyId() {
        return carReplyId;
    }

    public void setCarReplyId(long carReplyId) {
        this.carReplyId = carReplyId;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCarUserId() {
        return carUserId;
    }

    public void setCarUserId(long carUserId) {
        this.carUserId = carUserId;
    }

    public float getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(float commentLevel) {
        this.commentLevel = commentLevel;
    }

    public float getInterstellar() {
        return interstellar;
    }

    public void setInterstellar(float interstellar) {
        this.interstellar = interstellar;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
