/*
 * Holds one order's detail as flat fields plus two nested lists, one TicketsBean per ticket and
 * one ContactsBean per passenger, all with plain getters and setters that store and return values
 * unchanged. Status and flag fields are int codes that this class never interprets. Money appears
 * both as text (payAmount, discountMoney, discountRebate, seatPrice) and as a float
 * (originalPrice). The outer class and both nested classes are Serializable, so a whole order
 * serializes together only if the list objects put into it are serializable too.
 */
package com.obtavex.user.ddt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one coach order, with its tickets and passengers.
 */
public class DdtOrderDetails implements Serializable {

    private String orderId;
    private String orderNo;
    /**
     * An int code whose values are given meaning outside this class; like every int field here it
     * is 0 when never set.
     */
    private int payStatus;
    private String payAmount;
    /**
     * A plain int; an unset value reads as 0, the same as a real zero, so the two cannot be told
     * apart here.
     */
    private int surplusTime;
    private String startStation;
    private String endStation;
    private String departDate;
    private String departTime;
    private String frequencyNo;
    private String estimateTime;
    private String driverName;
    private String driverPhone;
    private String carLicense;
    private String fromAddress;
    /**
     * An int code stored beside the text fields discountMoney and discountRebate; nothing here
     * links a type value to which of those two is filled.
     */
    private int discountType;
    private String discountMoney;
    private String discountRebate;
    /**
     * The only float money field. A float holds about seven significant digits, so 12.3 is stored
     * as 12.300000190734863 and can show rounding when printed or compared exactly.
     */
    private float originalPrice;
    /**
     * isComplained and isReplied are ints, not booleans, and no value range is checked on them.
     */
    private int isComplained;
    private int isReplied;
    private int newOrderType;
    /**
     * Null until set, not an empty list, so code that loops over the tickets must check for null
     * first.
     */
    private List<TicketsBean> tickets;
    /**
     * Null until set, the same as tickets; the number of contacts is not tied to the number of
     * tickets here.
     */
    private List<ContactsBean> contacts;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(int surplusTime) {
        this.surplusTime = surplusTime;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getFrequencyNo() {
        return frequencyNo;
    }

    public void setFrequencyNo(String frequencyNo) {
        this.frequencyNo = frequencyNo;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getDiscountRebate() {
        return discountRebate;
    }

    public void setDiscountRebate(String discountRebate) {
        this.discountRebate = discountRebate;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getIsComplained() {
        return isComplained;
    }

    public void setIsComplained(int isComplained) {
        this.isComplained = isComplained;
    }

    public int getIsReplied() {
        return isReplied;
    }

    public void setIsReplied(int isReplied) {
        this.isReplied = isReplied;
    }

    public int getNewOrderType() {
        return newOrderType;
    }

    public void setNewOrderType(int newOrderType) {
        this.newOrderType = newOrderType;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this order's list.
     */
    public List<TicketsBean> getTickets() {
        return tickets;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up
     * here.
     */
    public void setTickets(List<TicketsBean> tickets) {
        this.tickets = tickets;
    }

    public List<ContactsBean> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactsBean> contacts) {
        this.contacts = contacts;
    }

    /**
     * One ticket of the order: its seat, price, number and status code.
     */
    public static class TicketsBean implements Serializable {

        /**
         * Ticket ids are ints, while the order's own ids are Strings.
         */
        private int orderTicketId;
        private String ticketNo;
        private String seatDesc;
        /**
         * Each ticket's price is text, so adding up the seats of an order needs parsing first.
         */
        private String seatPrice;
        /**
         * Each ticket has its own int status code, so the tickets of one order can be in different
         * states.
         */
        private int status;

        public int getOrderTicketId() {
            return orderTicketId;
        }

        public void setOrderTicketId(int orderTicketId) {
            this.orderTicketId = orderTicketId;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getSeatDesc() {
            return seatDesc;
        }

        public void setSeatDesc(String seatDesc) {
            this.seatDesc = seatDesc;
        }

        public String getSeatPrice() {
            return seatPrice;
        }

        public void setSeatPrice(String seatPrice) {
            this.seatPrice = seatPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * A passenger of the order.
     */
    public static class ContactsBean implements Serializable {

        /**
         * The passenger fields are stored as given; no format check is made on the phone or
         * certificate number.
         */
        private String realName;
        private String phoneno;
        private String certNo;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhoneno() {
            return phoneno;
        }

        public void setPhoneno(String phoneno) {
            this.phoneno = phoneno;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }
    }
}

