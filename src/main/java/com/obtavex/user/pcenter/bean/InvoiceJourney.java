/*
 * Serializable holder for one order entry tied to an invoice. It pairs the ids receiptOrderId,
 * receiptId and orderId with the service type, start and end places, and times kept as strings. It
 * has only getters and setters.
 */
package com.obtavex.user.pcenter.bean;

import java.io.Serializable;

public class InvoiceJourney  implements Serializable{

  /**
   * All three ids are primitive ints that default to 0 when unset.
   */
  private int receiptOrderId;
  private String updateTime;
  private String serviceType;
  private String endPlace;
  private int receiptId;
  private String startTime;
  /**
   * amountY is a float here, whereas Invoice and InvoiceDetail keep amountY as a String.
   */
  private float amountY;
  /**
   * orderCreateTime, startTime, startDateTime, createTime and updateTime are separate strings.
   * Nothing here derives one from another.
   */
  private String orderCreateTime;
  private String startPlace;
  private String createTime;
  private String startDateTime;
  private int orderId;

  public int getReceiptOrderId() {
    return receiptOrderId;
  }

  public void setReceiptOrderId(int receiptOrderId) {
    this.receiptOrderId = receiptOrderId;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getEndPlace() {
    return endPlace;
  }

  public void setEndPlace(String endPlace) {
    this.endPlace = endPlace;
  }

  public int getReceiptId() {
    return receiptId;
  }

  public void setReceiptId(int receiptId) {
    this.receiptId = receiptId;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public float getAmountY() {
    return amountY;
  }

  public void setAmountY(float amountY) {
    this.amountY = amountY;
  }

  public String getOrderCreateTime() {
    return orderCreateTime;
  }

  public void setOrderCreateTime(String orderCreateTime) {
    this.orderCreateTime = orderCreateTime;
  }

  public String getStartPlace() {
    return startPlace;
  }

  public void setStartPlace(String startPlace) {
    this.startPlace = startPlace;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getStartDateTime() {
    return startDateTime;
  }

  public void setStartDateTime(String startDateTime) {
    this.startDateTime = startDateTime;
  }

  public int getOrderId() {
    return orderId;
  }

  public void setOrderId(int orderId) {
    this.orderId = orderId;
  }
}
