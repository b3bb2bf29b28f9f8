/*
 * Describes one order that can be invoiced: its amounts, places, service type and start date and
 * time. It can travel between Android components as a Parcel or through Java serialization.
 * InvoiceOrderBean groups these orders, InvoiceOrderChoice wraps them for selection, and
 * InvoiceOrderAddInfo.getOrder sends only their orderId and serviceType.
 */
package com.obtavex.user.pcenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class InvoiceOrder implements Parcelable, Serializable {

  private int amount;
  /**
   * amount is an int and amountY a float. Both are written to the parcel, so each keeps its own
   * value.
   */
  private float amountY;
  private String endPlace;

  public float getAmountY() {
    return amountY;
  }

  public void setAmountY(float amountY) {
    this.amountY = amountY;
  }
  /**
   * These fields are declared below the amountY accessors, but they are still part of the parcel
   * layout.
   */
  private int orderId;
  private String serviceType;
  private String startDate;
  private String startDateTime;
  private String startPlace;
  private String startTime;

  public int getAmount() {
    return amount;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

  public String getEndPlace() {
    return endPlace;
  }

  public void setEndPlace(String endPlace) {
    this.endPlace = endPlace;
  }

  public int getOrderId() {
    return orderId;
  }

  public void setOrderId(int orderId) {
    this.orderId = orderId;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public String getStartDateTime() {
    return startDateTime;
  }

  public void setStartDateTime(String startDateTime) {
    this.startDateTime = startDateTime;
  }

  public String getStartPlace() {
    return startPlace;
  }

  public void setStartPlace(String startPlace) {
    this.startPlace = startPlace;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes 9 values: int amount, float amountY, String endPlace, int orderId, then five Strings.
   * The constructor below must read them in exactly this order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.amount);
    dest.writeFloat(this.amountY);
    dest.writeString(this.endPlace);
    dest.writeInt(this.orderId);
    dest.writeString(this.serviceType);
    dest.writeString(this.startDate);
    dest.writeString(this.startDateTime);
    dest.writeString(this.startPlace);
    dest.writeString(this.startTime);
  }

  public InvoiceOrder() {
  }

  /**
   * Reads the 9 values back in the order writeToParcel wrote them. Adding a field means inserting
   * its read at the matching position.
   */
  protected InvoiceOrder(Parcel in) {
    this.amount = in.readInt();
    this.amountY = in.readFloat();
    this.endPlace = in.readString();
    this.orderId = in.readInt();
    this.serviceType = in.readString();
    this.startDate = in.readString();
    this.startDateTime = in.readString();
    this.startPlace = in.readString();
    this.startTime = in.readString();
  }

  /**
   * Android uses this public static CREATOR to rebuild InvoiceOrder objects and arrays of them
   * from a Parcel.
   */
  public static final Parcelable.Creator<InvoiceOrder> CREATOR = new Parcelable.Creator<InvoiceOrder>() {
    @Override
    public InvoiceOrder createFromParcel(Parcel source) {
      return new InvoiceOrder(source);
    }

    @Override
    public InvoiceOrder[] newArray(int size) {
      return new InvoiceOrder[size];
    }
  };
}
