/*
 * Serializable data holder for invoice details. It has the same fields as Invoice plus userId,
 * orderCount and the creation times of the first and last orders. It is not Parcelable, so it
 * moves between components only through Java serialization. It has no logic beyond getters and
 * setters.
 */
package com.obtavex.user.pcenter.bean;

import java.io.Serializable;

/**
 * 发票信息
 */

public class InvoiceDetail implements Serializable {

  /**
   * The order amount pair is float, while amount is an int and amountY and postageY are Strings.
   * Similar names here do not mean the same type, so check the type before converting.
   */
  private float orderAmount;
  private float orderAmountY;
  /**
   * receiptId and userId are primitive ints, so a record where they were never set reads as 0 and
   * cannot be told apart from a real 0.
   */
  private int receiptId;
  private int userId;
  /**
   * Defaults to 0 when unset. Nothing ties it to the size of any list of orders.
   */
  private int orderCount;
  /**
   * Both order times are stored as plain strings, with no parsing and no check that the first
   * comes before the last.
   */
  private String firstOrderCreateTime;
  private String lastOrderCreateTime;
  private String companyTitle;
  /**
   * Holds the same kind of string value as Invoice.status, so Invoice's STATUS_ constants can be
   * compared with equals. Nothing here validates it.
   */
  private String status;
  private String postageStatus;
  private String receiptNo;
  private String receiptCompany;
  private int amount;
  private String amountY;
  private int postage;
  private String postageY;
  private String direction;
  private String consignee;
  private String telNo;
  private String userName;
  private String cityName;
  private String districtName;
  private String provinceName;
  private String applyDate;
  private String printDate;
  private String nowTimes;
  private String createTime;
  private String updateTime;

  public float getOrderAmount() { return orderAmount; }

  public void setOrderAmount(float orderAmount) { this.orderAmount = orderAmount; }

  public float getOrderAmountY() { return orderAmountY; }

  public void setOrderAmountY(float orderAmountY) { this.orderAmountY = orderAmountY; }

  public int getAmount() { return amount; }

  public void setAmount(int amount) { this.amount = amount; }

  public String getAmountY() { return amountY; }

  public void setAmountY(String amountY) { this.amountY = amountY; }

  public String getApplyDate() { return applyDate; }

  public void setApplyDate(String applyDate) { this.applyDate = applyDate; }

  public String getCityName() { return cityName; }

  public void setCityName(String cityName) { this.cityName = cityName; }

  /**
   * The accessor is spelled getCompanyTtitle, but it returns the companyTitle field.
   */
  public String getCompanyTtitle() { return companyTitle; }

  public void setCompanyTtitle(String companyTtitle) { this.companyTitle = companyTtitle; }

  public String getConsignee() { return consignee; }

  public void setConsignee(String consignee) { this.consignee = consignee; }

  public String getCreateTime() { return createTime; }

  public void setCreateTime(String createTime) { this.createTime = createTime; }

  public String getDirection() { return direction; }

  public void setDirection(String direction) { this.direction = direction; }

  public String getDistrictName() { return districtName; }

  public void setDistrictName(String districtName) { this.districtName = districtName; }

  public String getNowTimes() { return nowTimes; }

  public void setNowTimes(String nowTimes) { this.nowTimes = nowTimes; }

  public int getPostage() { return postage; }

  public void setPostage(int postage) { this.postage = postage; }

  public String getPostageStatus() { return postageStatus; }

  public void setPostageStatus(String postageStatus) { this.postageStatus = postageStatus; }

  public String getPostageY() { return postageY; }

  public void setPostageY(String postageY) { this.postageY = postageY; }

  public String getPrintDate() { return printDate; }

  public void setPrintDate(String printDate) { this.printDate = printDate; }

  public String getProvinceName() { return provinceName; }

  public void setProvinceName(String provinceName) { this.provinceName = provinceName; }

  public String getReceiptCompany() { return receiptCompany; }

  public void setReceiptCompany(String receiptCompany) { this.receiptCompany = receiptCompany; }

  public int getReceiptId() { return receiptId; }

  public void setReceiptId(int receiptId) { this.receiptId = receiptId; }

  public String getReceiptNo() { return receiptNo; }

  public void setReceiptNo(String receiptNo) { this.receiptNo = receiptNo; }

  public String getStatus() { return status; }

  public void setStatus(String status) { this.status = status; }

  public String getTelNo() { return telNo; }

  public void setTelNo(String telNo) { this.telNo = telNo; }

  public String getUpdateTime() { return updateTime; }

  public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }

  public String getUserName() { return userName; }

  public void setUserName(String userName) { this.userName = userName; }

  public String getFirstOrderCreateTime() {
    return firstOrderCreateTime;
  }

  /**
   * The parameter is named firstOrderTime, but the value goes into firstOrderCreateTime.
   * setLastOrderCreateTime works the same way.
   */
  public void setFirstOrderCreateTime(String firstOrderTime) {
    this.firstOrderCreateTime = firstOrderTime;
  }

  public String getLastOrderCreateTime() {
    return lastOrderCreateTime;
  }

  public void setLastOrderCreateTime(String lastOrderTime) {
    this.lastOrderCreateTime = lastOrderTime;
  }

  /**
   * Returns the stored count. It is not computed from any orders held by this object.
   */
  public int getOrderCount() {
    return orderCount;
  }

  public void setOrderCount(int orderCount) {
    this.orderCount = orderCount;
  }

  public int getUserId() {
    return userId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

}
