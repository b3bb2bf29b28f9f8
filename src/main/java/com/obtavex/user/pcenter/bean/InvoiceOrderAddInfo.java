/*
 * Collects the parameters for an invoice request: title, amount, recipient, address, mailing
 * method, user id and the chosen orders. Every scalar value is a String. getOrder turns the order
 * list into a compact JSON array text that carries only each order's id and service type.
 */
package com.obtavex.user.pcenter.bean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请发票所用参数
 */

public class InvoiceOrderAddInfo {

  private String companyTitle;
  /**
   * orderAmount is a String here, while Invoice and InvoiceDetail keep it as a float.
   */
  private String orderAmount;
  private String consignee;   //consignee：收件人
  private String telNo;       //telNo：联系电话
  private String userName;    //用户名称：userName
  private String cityName;    //城市：cityName
  private String districtName;//区：districtName
  private String provinceName;//省：provinceName
  private String direction;   //邮寄方式
  private String userId;
  /**
   * setOrders stores the list reference it receives, and getOrders returns that same reference, so
   * changes made through either are visible here.
   */
  private List<InvoiceOrder> orders;

  public String getCompanyTtitle() { return companyTitle; }

  public void setCompanyTtitle(String companyTtitle) { this.companyTitle = companyTtitle; }

  public String getOrderAmount() { return orderAmount; }

  public void setOrderAmount(String orderAmount) { this.orderAmount = orderAmount; }

  public String getConsignee() { return consignee; }

  public void setConsignee(String consignee) { this.consignee = consignee; }

  public String getCityName() { return cityName; }

  public void setCityName(String cityName) { this.cityName = cityName; }

  public String getDistrictName() { return districtName; }

  public void setDistrictName(String districtName) { this.districtName = districtName; }

  public String getProvinceName() { return provinceName; }

  public void setProvinceName(String provinceName) { this.provinceName = provinceName; }

  public String getUserName() { return userName; }

  public void setUserName(String userName) { this.userName = userName; }

  public String getUserId() { return userId;  }

  public void setUserId(String userId) { this.userId = userId;  }

  public String getTelNo() { return telNo; }

  public void setTelNo(String telNo) { this.telNo = telNo; }

  public String getDirection() { return direction; }

  public void setDirection(String direction) { this.direction = direction; }

  public List<InvoiceOrder> getOrders() { return orders; }

  public void setOrders(List<InvoiceOrder> orders) { this.orders = orders; }

  /**
   * A null list gives an empty string, an empty list gives "[]", and two orders give a JSON array
   * of two objects, each with orderId and serviceType.
   */
  public String getOrder() {
    if (orders == null) return "";

    JSONArray array = new JSONArray();
    for (InvoiceOrder order : orders) {
      JSONObject object = new JSONObject();
      try {
        // The JSONObject is added to the array only after both puts succeed. If a list element is
        // null, calling getOrderId on it throws inside the try, the catch prints it, and the
        // element is skipped. A null serviceType makes put drop that key, so the object carries
        // only orderId.
        object.put("orderId", order.getOrderId());
        object.put("serviceType", order.getServiceType());
        array.put(object);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return array.toString();
  }
}
