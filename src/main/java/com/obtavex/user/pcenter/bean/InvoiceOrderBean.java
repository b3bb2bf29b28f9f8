/*
 * Groups the orders that share one date string. hasOrders is true only when the list is non-null
 * and non-empty, and convert uses it to skip empty groups.
 */
package com.obtavex.user.pcenter.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发票
 */

public class InvoiceOrderBean implements Serializable {

  private String date;
  private List<InvoiceOrder> orders;

  public String getDate() { return date; }

  public void setDate(String date) { this.date = date; }

  public List<InvoiceOrder> getOrders() { return orders; }

  public void setOrders(List<InvoiceOrder> orders) { this.orders = orders; }

  public boolean hasOrders() {
    return orders != null && !orders.isEmpty();
  }
}
