/*
 * Serializable model of a user's coupons, split into the nvalidCoupons and validCoupons lists of
 * the nested RealCouponsBean type; each coupon may carry a list of ValidPeriod start and end
 * times. The classes only hold values: getters return the stored lists themselves and setters keep
 * the given references, so a caller that changes a returned list changes the bean. The nested
 * types are static, so each can be serialized without an enclosing CouponBean.
 */
package com.obtavex.user.ddt.bean;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable{
    /**
     * Both lists are null until set, and nothing here substitutes an empty list, so callers must
     * check before iterating.
     */
    private List<RealCouponsBean> nvalidCoupons;
    private List<RealCouponsBean> validCoupons;

    public List<RealCouponsBean> getNvalidCoupons() {
        return nvalidCoupons;
    }

    public void setNvalidCoupons(List<RealCouponsBean> nvalidCoupons) {
        this.nvalidCoupons = nvalidCoupons;
    }

    public List<RealCouponsBean> getValidCoupons() {
        return validCoupons;
    }

    public void setValidCoupons(List<RealCouponsBean> validCoupons) {
        this.validCoupons = validCoupons;
    }

    /**
     * One coupon record. Apart from select, canUse, count and the two float limits, every field is
     * a String. Amounts such as discountMoney or discountRebate, and times such as startTime, must
     * be parsed by whoever uses them.
     */
    public static class RealCouponsBean implements Serializable{

        /**
         * select and canUse start false and change only through their setters. Nothing in this
         * class derives them from the status, time or limit fields.
         */
        private boolean select;
        private boolean canUse;
        /**
         * count reads 0 when it is never set.
         */
        private int count;
        private String userCouponId;
        private String userName;
        private String couponId;
        private String couponName;
        private String status;
        private String serviceType;
        /**
         * discountType sits beside two separate amount fields, discountMoney and discountRebate;
         * this class does not tie either one to a particular type.
         */
        private String discountType;
        private String discountMoney;
        private String discountRebate;
        private String startTime;
        private String endTime;
        /**
         * Holds ValidPeriod entries, apart from the single startTime and endTime pair above. The
         * list can be null or empty, and no order among its entries is enforced.
         */
        private List<ValidPeriod> validPeriodList;
        private String useRegionList;
        private String holidayLimit;
        private String weekLimit;
        private String lineIdsLimt;
        private String limitType;
        /**
         * lowestLimit and mostLimit are primitive floats, so an unset value reads 0 rather than
         * null and looks the same as an explicit zero.
         */
        private float lowestLimit;
        private float mostLimit;
        private String daysLimit;
        /**
         * label is a list of plain strings, null until set.
         */
        private List<String> label;

        public boolean isSelect() {
            return select;
        }
        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isCanUse() {
            return canUse;
        }
        public void setCanUse(boolean canUse) {
            this.canUse = canUse;
        }

        public int getCount() {
            return count;
        }
        public void setCount(int count) {
            this.count = count;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<ValidPeriod> getValidPeriodList() {
            return validPeriodList;
        }

        public void setValidPeriodList(List<ValidPeriod> validPeriodList) {
            this.validPeriodList = validPeriodList;
        }

        public String getUseRegionList() {
            return useRegionList;
        }

        public void setUseRegionList(String useRegionList) {
            this.useRegionList = useRegionList;
        }

        public String getHolidayLimit() {
            return holidayLimit;
        }

        public void setHolidayLimit(String holidayLimit) {
            this.holidayLimit = holidayLimit;
        }

        public String getWeekLimit() {
            return weekLimit;
        }

        public void setWeekLimit(String weekLimit) {
            this.weekLimit = weekLimit;
        }

        public String getLineIdsLimt() {
            return lineIdsLimt;
        }

        public void setLineIdsLimt(String lineIdsLimt) {
            this.lineIdsLimt = lineIdsLimt;
        }

        public String getLimitType() {
            return limitType;
        }

        public void setLimitType(String limitType) {
            this.limitType = limitType;
        }

        public float getLowestLimit() {
            return lowestLimit;
        }

        public void setLowestLimit(float lowestLimit) {
            this.lowestLimit = lowestLimit;
        }

        public float getMostLimit() {
            return mostLimit;
        }

        public void setMostLimit(float mostLimit) {
            this.mostLimit = mostLimit;
        }

        public String getDaysLimit() {
            return daysLimit;
        }

        public void setDaysLimit(String daysLimit) {
            this.daysLimit = daysLimit;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

    }

    /**
     * A start and end time pair kept as strings. No format is checked, and nothing requires
     * startTime to come before endTime.
     */
    public static class ValidPeriod implements Serializable{

        private String endTime;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
