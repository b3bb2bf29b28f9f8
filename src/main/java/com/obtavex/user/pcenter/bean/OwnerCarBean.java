/*
 * Data holder for a reply or comment on a car: the car, order, user, reply text, rating and
 * display names. It also carries two pairs of int paging values. Only getInterstellar does more
 * than return a field.
 */
package com.obtavex.user.pcenter.bean;

import com.obtavex.user.base.utils.Tools;

public class OwnerCarBean {

  /**
   * Ids come in mixed types: carReplyId and carUserId are ints, while carId, carOrderId and userId
   * are Strings. Keep each to its declared type.
   */
  private int carReplyId;
  private String carId;
  private String carOrderId;
  private int carUserId;
  private String platform;
  private String replyContent;
  private String userId;
  private String interstellar;
  private String category;
  private String replyTime;
  private String createTime;
  private String updateTime;
  /**
   * start/limit and limitStart/pageSize are two separate int pairs that default to 0. Nothing here
   * links one pair to the other.
   */
  private int start;
  private int limit;
  private String userName;
  private String headImg;
  private String carLicense;
  private String carUserName;
  private int limitStart;
  private int pageSize;
  private String brandName;
  private String genreName;
  private int replyTotal;
  /**
   * commentLevel is a double that defaults to 0.0 when unset.
   */
  private double commentLevel;

  public int getCarReplyId() {
    return carReplyId;
  }

  public void setCarReplyId(int carReplyId) {
    this.carReplyId = carReplyId;
  }

  public String getCarId() {
    return carId;
  }

  public void setCarId(String carId) {
    this.carId = carId;
  }

  /**
   * The return type is Object even though the field is a String, so callers need a cast or
   * toString to use it as text.
   */
  public Object getCarOrderId() {
    return carOrderId;
  }

  public void setCarOrderId(String carOrderId) {
    this.carOrderId = carOrderId;
  }

  public int getCarUserId() {
    return carUserId;
  }

  public void setCarUserId(int carUserId) {
    this.carUserId = carUserId;
  }

  public String getPlatform() {
    return platform;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public String getReplyContent() {
    return replyContent;
  }

  public void setReplyContent(String replyContent) {
    this.replyContent = replyContent;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getInterstellar() {
    // Returns "0" whenever Tools.isNullString accepts the stored value, and the stored value
    // unchanged otherwise. setInterstellar stores its input as given, so the substitution happens
    // only when the value is read.
    if (Tools.isNullString(interstellar)) {
      return "0";
    } else {
      return interstellar;
    }
  }

  public void setInterstellar(String interstellar) {
    this.interstellar = interstellar;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public String getReplyTime() {
    return replyTime;
  }

  public void setReplyTime(String replyTime) {
    this.replyTime = replyTime;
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

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getHeadImg() {
    return headImg;
  }

  public void setHeadImg(String headImg) {
    this.headImg = headImg;
  }

  public String getCarLicense() {
    return carLicense;
  }

  public void setCarLicense(String carLicense) {
    this.carLicense = carLicense;
  }

  public String getCarUserName() {
    return carUserName;
  }

  public void setCarUserName(String carUserName) {
    this.carUserName = carUserName;
  }

  public int getLimitStart() {
    return limitStart;
  }

  public void setLimitStart(int limitStart) {
    this.limitStart = limitStart;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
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

  public int getReplyTotal() {
    return replyTotal;
  }

  public void setReplyTotal(int replyTotal) {
    this.replyTotal = replyTotal;
  }

  public double getCommentLevel() {
    return commentLevel;
  }

  public void setCommentLevel(double commentLevel) {
    this.commentLevel = commentLevel;
  }
}
