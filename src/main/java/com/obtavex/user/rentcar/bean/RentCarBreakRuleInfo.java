/*
 * Holds one rental order's traffic-violation summary together with its individual records, each an
 * IllegalListBean. Every member is a plain field with a getter and setter and no logic, so totals
 * such as totalIllegalMoney, illegalPoints and illegalTimes are stored exactly as set and are not
 * computed from illegalList. Primitive fields read 0 until set, while String and list fields read
 * null.
 */
package com.obtavex.user.rentcar.bean;

import java.util.List;

public class RentCarBreakRuleInfo {

    /**
     * These are counts; an order whose counts were never set reads 0 for both, the same as one
     * explicitly set to zero.
     */
    private int illegalPoints;
    private int illegalTimes;
    private long pid;
    /**
     * pid, userId, orderId and carId are long ids that read 0 when unset.
     */
    private long userId;
    /**
     * contributeMoney and totalIllegalMoney are independent float fields, and nothing here keeps
     * one within the other.
     */
    private float contributeMoney;
    private float totalIllegalMoney;
    private int allCategory;
    private long orderId;
    /**
     * Times are kept as strings, with no parsing or format check.
     */
    private String orderCreateTime;
    private long carId;
    private String stillCarTime;
    private String orderNo;
    private String licensePlate;
    private String editTime;
    private String telephone;
    private String createTime;
    private String userName;
    /**
     * allContributeTime is a String time of its own, separate from the contributeTime value in
     * each record.
     */
    private String allContributeTime;
    private String takeCarTime;
    private String editBy;
    private String createBy;
    /**
     * Null until setIllegalList is called; the setter keeps the caller's list reference, so later
     * changes to that list show through getIllegalList.
     */
    private List<IllegalListBean> illegalList;


    /**
     * Returns the stored total as set; it is not a sum over the fine values in illegalList.
     */
    public float getTotalIllegalMoney() {
        return totalIllegalMoney;
    }

    public void setTotalIllegalMoney(float totalIllegalMoney) {
        this.totalIllegalMoney = totalIllegalMoney;
    }

    public int getIllegalPoints() {
        return illegalPoints;
    }

    public void setIllegalPoints(int illegalPoints) {
        this.illegalPoints = illegalPoints;
    }

    public int getIllegalTimes() {
        return illegalTimes;
    }

    public void setIllegalTimes(int illegalTimes) {
        this.illegalTimes = illegalTimes;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public float getContributeMoney() {
        return contributeMoney;
    }

    public void setContributeMoney(float contributeMoney) {
        this.contributeMoney = contributeMoney;
    }

    public int getAllCategory() {
        return allCategory;
    }

    public void setAllCategory(int allCategory) {
        this.allCategory = allCategory;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getStillCarTime() {
        return stillCarTime;
    }

    public void setStillCarTime(String stillCarTime) {
        this.stillCarTime = stillCarTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAllContributeTime() {
        return allContributeTime;
    }

    public void setAllContributeTime(String allContributeTime) {
        this.allContributeTime = allContributeTime;
    }

    public String getTakeCarTime() {
        return takeCarTime;
    }

    public void setTakeCarTime(String takeCarTime) {
        this.takeCarTime = takeCarTime;
    }

    public String getEditBy() {
        return editBy;
    }

    public void setEditBy(String editBy) {
        this.editBy = editBy;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Returns the stored reference itself, so callers can add or remove records in place; it may
     * be null.
     */
    public List<IllegalListBean> getIllegalList() {
        return illegalList;
    }

    public void setIllegalList(List<IllegalListBean> illegalList) {
        this.illegalList = illegalList;
    }


    /**
     * One violation record; it is static, so it can be created without an enclosing
     * RentCarBreakRuleInfo instance.
     */
    public static class IllegalListBean {

        private String address;
        private String contributeTime;
        /**
         * category is a bare int with no named constants here, so its meaning rests with whoever
         * sets it.
         */
        private int category;
        private String time;
        private String createTime;
        private String reason;
        /**
         * lateFee (float) and lateTime (int) are separate values; nothing here derives the fee
         * from the time.
         */
        private float lateFee;
        private int lateTime;
        /**
         * code is a free-form string; no format is checked.
         */
        private String code;
        private int points;
        /**
         * points and fine belong to this record only; summing them across illegalList is left to
         * callers, because the outer totals are stored independently.
         */
        private float fine;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContributeTime() {
            return contributeTime;
        }

        public void setContributeTime(String contributeTime) {
            this.contributeTime = contributeTime;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public float getLateFee() {
            return lateFee;
        }

        public void setLateFee(float lateFee) {
            this.lateFee = lateFee;
        }

        public int getLateTime() {
            return lateTime;
        }

        public void setLateTime(int lateTime) {
            this.lateTime = lateTime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public float getFine() {
            return fine;
        }

        public void setFine(float fine) {
            this.fine = fine;
        }
    }
}
