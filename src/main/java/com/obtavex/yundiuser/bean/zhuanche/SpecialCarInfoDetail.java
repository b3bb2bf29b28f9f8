/*
 * Serializable and cloneable container for one order's detail: a time string, a nested OrderBean,
 * a DriverBean and a list of Fee key/value pairs. The nested types are plain beans with getters
 * and setters. The only logic is clone, which copies the outer object shallowly, so a clone shares
 * its order, driver and fee list with the original. Editing a nested object reached through a
 * clone therefore changes the source too. Replacing that object through a setter on the clone does
 * not.
 */
package com.obtavex.yundiuser.bean.zhuanche;

import java.io.Serializable;
import java.util.List;

public class SpecialCarInfoDetail implements Serializable, Cloneable {

    /**
     * Kept as text exactly as received; nothing here parses or compares it.
     */
    private String currentTime;

    private OrderBean order;
    /**
     * The getter returns the stored list reference itself. It is null when never set, so callers
     * check before iterating, and changes to the returned list show up in this object.
     */
    private List<Fee> priceParam;

    private DriverBean driver;


    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public List<Fee> getPriceParam() {
        return priceParam;
    }

    public void setPriceParam(List<Fee> priceParam) {
        this.priceParam = priceParam;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    /**
     * Object.clone copies field by field, so the new instance points at the same order, driver and
     * priceParam objects rather than copies of them. Because the class implements Cloneable,
     * super.clone does not throw here. If it did, the catch would only print the trace and the
     * method would return null.
     */
    @Override
    public Object clone() {
        SpecialCarInfoDetail stu = null;
        try {
            // The cast is needed because Object.clone returns Object; the runtime type is this
            // class or a subclass of it.
            stu = (SpecialCarInfoDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    /**
     * Order detail fields: the id as a long, car level and reply and complaint states as int
     * codes, money and times as strings. It implements Serializable so the outer detail object can
     * be serialized whole.
     */
    public static class OrderBean implements Serializable {
        /**
         * A long here, versus an int in UnFinishOrder.OrderBean and a String in SpecialCarInfo.
         */
        private long scoId;
        private String orderNo;
        private String driverId;
        private String driverName;
        private String driverMobile;
        private String getonAddress;
        private String getoffAddress;
        private int carLevel;
        /**
         * Amounts stay strings, as in SpecialCarInfo; parse them before any arithmetic.
         */
        private String estimateMoney;
        private String actualMoney;
        private int category;
        /**
         * These are int codes rather than booleans, and this bean does not define which numbers
         * mean a reply exists.
         */
        private int ownersWhetherReply;
        private int tenantWhetherReply;
        private String payStatus;
        private String licensePlate;
        private String brandName;
        private String genreName;
        private String createTime;
        private String carColor;
        /**
         * An int code passed through unchanged by its getter and setter; it defaults to 0 when
         * absent.
         */
        private int isComplaint;
        private String arrangeTime;

        public String getArrangeTime() {
            return arrangeTime;
        }

        public void setArrangeTime(String arrangeTime) {
            this.arrangeTime = arrangeTime;
        }

        public int getIsComplaint() {
            return isComplaint;
        }

        public void setIsComplaint(int isComplaint) {
            this.isComplaint = isComplaint;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public long getScoId() {
            return scoId;
        }

        public void setScoId(long scoId) {
            this.scoId = scoId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public String getGetonAddress() {
            return getonAddress;
        }

        public void setGetonAddress(String getonAddress) {
            this.getonAddress = getonAddress;
        }

        public String getGetoffAddress() {
            return getoffAddress;
        }

        public void setGetoffAddress(String getoffAddress) {
            this.getoffAddress = getoffAddress;
        }

        public int getCarLevel() {
            return carLevel;
        }

        public void setCarLevel(int carLevel) {
            this.carLevel = carLevel;
        }

        public String getEstimateMoney() {
            return estimateMoney;
        }

        public void setEstimateMoney(String estimateMoney) {
            this.estimateMoney = estimateMoney;
        }

        public String getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(String actualMoney) {
            this.actualMoney = actualMoney;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getOwnersWhetherReply() {
            return ownersWhetherReply;
        }

        public void setOwnersWhetherReply(int ownersWhetherReply) {
            this.ownersWhetherReply = ownersWhetherReply;
        }

        public int getTenantWhetherReply() {
            return tenantWhetherReply;
        }

        public void setTenantWhetherReply(int tenantWhetherReply) {
            this.tenantWhetherReply = tenantWhetherReply;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGenreName() {
            return genreName;
        }

        public void setGenreName(String genreName) {
            this.genreName = genreName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Driver profile shown with the order. Here interstellar is a float, while
     * SpecialReplyBean.PageData keeps a field of the same name as a String.
     */
    public static class DriverBean implements Serializable {
        private String driverId;
        private String headimgUrl;
        /**
         * Kept as a string, so it must be parsed before it is counted or compared.
         */
        private String driverTimes;
        private String driverName;
        /**
         * Defaults to 0.0f when absent. As a float, a value such as 4.8 is stored approximately,
         * so use rounding, not exact equality, when comparing.
         */
        private float interstellar;

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public void setHeadimgUrl(String headimgUrl) {
            this.headimgUrl = headimgUrl;
        }

        public String getDriverTimes() {
            return driverTimes;
        }

        public void setDriverTimes(String driverTimes) {
            this.driverTimes = driverTimes;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public float getInterstellar() {
            return interstellar;
        }

        public void setInterstellar(float interstellar) {
            this.interstellar = interstellar;
        }
    }

    /**
     * One price line as a key and a value, both strings. A List keeps insertion order and allows
     * duplicates, and nothing here checks for repeated keys.
     */
    public static class Fee implements Serializable {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
