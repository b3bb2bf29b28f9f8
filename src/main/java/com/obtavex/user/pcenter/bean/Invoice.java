/*
 * Holds one invoice record: mailing method, postage, amount, company title, status, the
 * recipient's name, phone and address, and several times kept as strings. Apart from plain
 * accessors, it can be written into an Android Parcel and rebuilt from one, and it is also
 * Serializable. writeToParcel and the protected Parcel constructor must handle the same fields in
 * the same order with the same types, because a Parcel is read back by position. CREATOR is what
 * Android calls to run that constructor.
 */
package com.obtavex.user.pcenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 发票
 */

public class Invoice implements Parcelable, Serializable {

  public static final String INVOICE = "invoice";
  /**
   * status is a String, so compare it with these constants using equals rather than ==. setStatus
   * accepts any string, including null, and nothing here checks it against the three values.
   */
  public static final String STATUS_HAS_ADD = "1";  //1 已开具，2 待开具，3 已作废
  public static final String STATUS_WAIT_ADD = "2";
  public static final String STATUS_HAS_CANCEL = "3";

  private String direction;   //邮寄方式
  /**
   * postage is an int while postageY is a String. Each has its own setter, and nothing in the
   * class keeps the two in step.
   */
  private int postage;        //邮费
  private String postageY;    //邮费
  /**
   * The same split applies here: amount is an int and amountY is a String, set independently of
   * each other and of the float orderAmount pair.
   */
  private int amount;         //发票金额
  private String amountY;     //发票金额
  private int receiptId;
  private String companyTitle;//公司抬头
  private String status;      //status：发票状态；1：已开具，2：待开具，3：已作废
  private String postageStatus;
  /**
   * orderAmount and orderAmountY are written to the parcel after the other fields.
   */
  private float orderAmount;
  /**
   * The Y-suffixed order amount is a float here, unlike amountY and postageY, which are Strings.
   */
  private float orderAmountY;
  private String receiptNo;
  private String receiptCompany;
  private String consignee;   //consignee：收件人
  private String telNo;       //telNo：联系电话
  private String userName;    //用户名称：userName
  private String cityName;    //城市：cityName
  private String districtName;//区：districtName
  private String provinceName;//省：provinceName
  private String applyDate;
  private String printDate;
  private String nowTimes;
  private String createTime;
  private String updateTime;

  /**
   * Leaves every String field null and every number 0 until the setters fill them in.
   */
  public Invoice() {}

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
   * The accessor pair is spelled getCompanyTtitle/setCompanyTtitle, but it reads and writes the
   * companyTitle field.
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

  /**
   * Returning 0 declares that the parcel holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes all 24 instance fields as 24 positional values and ignores flags. The ints amount,
   * postage and receiptId sit at positions 1, 11 and 17, the two floats at 23 and 24, and strings
   * fill every other slot. A field added or moved here must be added or moved at the same position
   * in the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.amount);
    dest.writeString(this.amountY);
    dest.writeString(this.applyDate);
    dest.writeString(this.cityName);
    dest.writeString(this.companyTitle);
    dest.writeString(this.consignee);
    dest.writeString(this.createTime);
    dest.writeString(this.direction);
    dest.writeString(this.districtName);
    dest.writeString(this.nowTimes);
    dest.writeInt(this.postage);
    dest.writeString(this.postageStatus);
    dest.writeString(this.postageY);
    dest.writeString(this.printDate);
    dest.writeString(this.provinceName);
    dest.writeString(this.receiptCompany);
    dest.writeInt(this.receiptId);
    dest.writeString(this.receiptNo);
    dest.writeString(this.status);
    dest.writeString(this.telNo);
    dest.writeString(this.updateTime);
    dest.writeString(this.userName);
    dest.writeFloat(this.orderAmount);
    dest.writeFloat(this.orderAmountY);
  }

  /**
   * Mirrors writeToParcel read for read. If one read is out of place, for example readString where
   * writeInt was used, every later field is decoded from the wrong slot. The constructor is
   * protected, so other code rebuilds an Invoice through CREATOR.
   */
  protected Invoice(Parcel in) {
    this.amount = in.readInt();
    this.amountY = in.readString();
    this.applyDate = in.readString();
    this.cityName = in.readString();
    this.companyTitle = in.readString();
    this.consignee = in.readString();
    this.createTime = in.readString();
    this.direction = in.readString();
    this.districtName = in.readString();
    this.nowTimes = in.readString();
    // This readInt is the 11th read, matching the writeInt of postage in writeToParcel. The other
    // int reads are amount (1st) and receiptId (17th).
    this.postage = in.readInt();
    this.postageStatus = in.readString();
    this.postageY = in.readString();
    this.printDate = in.readString();
    this.provinceName = in.readString();
    this.receiptCompany = in.readString();
    this.receiptId = in.readInt();
    this.receiptNo = in.readString();
    this.status = in.readString();
    this.telNo = in.readString();
    this.updateTime = in.readString();
    this.userName = in.readString();
    this.orderAmount = in.readFloat();
    this.orderAmountY = in.readFloat();
  }

  /**
   * Android finds this public static field by its name, CREATOR, when it unparcels an Invoice.
   * createFromParcel only forwards to the protected constructor.
   */
  public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
    @Override
    public Invoice createFromParcel(Parcel source) {
      return new Invoice(source);
    }

    @Override
    public Invoice[] newArray(int size) {
      // Returns an array of the requested size whose elements are all null.
      return new Invoice[size];
    }
  };
}
