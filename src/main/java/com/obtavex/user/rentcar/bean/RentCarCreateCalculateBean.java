/*
 * Holds a rental price calculation: several float totals, a deposit, description links, a list of
 * RentCarCastBean cost lines and a list of StoresBean locations. This class and both list element
 * types are Serializable, so a full instance can go through Java serialization as long as the list
 * implementations are serializable too. The fields are independent; nothing here sums moneys into
 * totalMoney.
 */
package com.obtavex.user.rentcar.bean;

import java.io.Serializable;
import java.util.List;

public class RentCarCreateCalculateBean implements Serializable {

    private String noIndemnitydescUrl;
    /**
     * The NoIndemnity fields sit beside the plain totals; totalMoneyNotNoIndemnity and totalMoney
     * are separate stored values and are not derived from one another here.
     */
    private float totalNoIndemnity;
    /**
     * orderTime and orderIntTime are both float and are stored as given, with no rounding between
     * them.
     */
    private float orderTime;
    private float orderIntTime;
    private float totalMoneyNotNoIndemnity;
    private float totalMoney;
    /**
     * ifOffSite is an int flag with no named constants here; it reads 0 when unset.
     */
    private int ifOffSite;
    private float deposit;
    private String descUrl;
    private float perNoIndemnity;
    private float illegal;
    private float totalCouponMoney;
    /**
     * Both lists are null until set and are kept by reference, so edits to the caller's list show
     * through the getters.
     */
    private List<RentCarCastBean> moneys;
    private List<StoresBean> stores;

    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    public float getTotalCouponMoney() {
        return totalCouponMoney;
    }

    public void setTotalCouponMoney(float totalCouponMoney) {
        this.totalCouponMoney = totalCouponMoney;
    }

    public float getIllegal() {
        return illegal;
    }

    public void setIllegal(float illegal) {
        this.illegal = illegal;
    }

    public String getNoIndemnitydescUrl() {
        return noIndemnitydescUrl;
    }

    public void setNoIndemnitydescUrl(String noIndemnitydescUrl) {
        this.noIndemnitydescUrl = noIndemnitydescUrl;
    }

    public float getTotalNoIndemnity() {
        return totalNoIndemnity;
    }

    public void setTotalNoIndemnity(float totalNoIndemnity) {
        this.totalNoIndemnity = totalNoIndemnity;
    }

    public float getOrderTime() {
        return orderTime;
    }

    public float getOrderIntTime() {
        return orderIntTime;
    }

    public void setOrderIntTime(float orderIntTime) {
        this.orderIntTime = orderIntTime;
    }

    public void setOrderTime(float orderTime) {
        this.orderTime = orderTime;
    }

    public float getTotalMoneyNotNoIndemnity() {
        return totalMoneyNotNoIndemnity;
    }

    public void setTotalMoneyNotNoIndemnity(float totalMoneyNotNoIndemnity) {
        this.totalMoneyNotNoIndemnity = totalMoneyNotNoIndemnity;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getIfOffSite() {
        return ifOffSite;
    }

    public void setIfOffSite(int ifOffSite) {
        this.ifOffSite = ifOffSite;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public float getPerNoIndemnity() {
        return perNoIndemnity;
    }

    public void setPerNoIndemnity(float perNoIndemnity) {
        this.perNoIndemnity = perNoIndemnity;
    }

    public List<RentCarCastBean> getMoneys() {
        return moneys;
    }

    public void setMoneys(List<RentCarCastBean> moneys) {
        this.moneys = moneys;
    }


    /**
     * Location entry for this calculation. It is a separate class from
     * RentCarOrderDetailBean.StoresBean and holds only code, pid, choiceType and stationId, so
     * converting between the two means copying these fields by hand.
     */
    public static class StoresBean implements Serializable {

        private String code;

        private long pid;

        /**
         * choiceType is a bare int; its values are not defined here.
         */
        private int choiceType;

        private long stationId;


        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getPid() {
            return pid;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public int getChoiceType() {
            return choiceType;
        }

        public void setChoiceType(int choiceType) {
            this.choiceType = choiceType;
        }

        public long getStationId() {
            return stationId;
        }

        public void setStationId(long stationId) {
            this.stationId = stationId;
        }
    }
}
