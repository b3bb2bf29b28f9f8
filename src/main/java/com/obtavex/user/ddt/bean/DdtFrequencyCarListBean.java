/*
 * Stores one car entry of a frequency list as plain values: three prices, ticketOverplus and
 * several ids. The prices differ in type, with originalPrice a float and lowestPrice and
 * curLowestPrice strings.
 */
package com.obtavex.user.ddt.bean;

public class DdtFrequencyCarListBean {

    /**
     * lowestPrice and curLowestPrice are strings, so comparing either one with originalPrice needs
     * a parse; for example, Float.parseFloat("20.5") gives a value that can be compared with
     * 20.5f.
     */
    private String lowestPrice;
    private String curLowestPrice;
    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * originalPrice is a primitive float, so an unset value reads 0.0.
     */
    private float originalPrice;
    private String ticketOverplus;
    /**
     * Every id and count here is a String, although DdtFrequencyCarInfo keeps carId, frequencyId,
     * merchantId, frequencyCarId and ticketOverplus as ints. Moving values between the two classes
     * needs Integer.parseInt or String.valueOf.
     */
    private String carId;
    private String frequencyId;
    private String merchantId;
    private String frequencyCarId;
    private String carModel;
    private String carLicense;
    private String status;

    public String getCurLowestPrice() {
        return curLowestPrice;
    }

    public void setCurLowestPrice(String curLowestPrice) {
        this.curLowestPrice = curLowestPrice;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getTicketOverplus() {
        return ticketOverplus;
    }

    public void setTicketOverplus(String ticketOverplus) {
        this.ticketOverplus = ticketOverplus;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getFrequencyId() {
        return frequencyId;
    }

    public void setFrequencyId(String frequencyId) {
        this.frequencyId = frequencyId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getFrequencyCarId() {
        return frequencyCarId;
    }

    public void setFrequencyCarId(String frequencyCarId) {
        this.frequencyCarId = frequencyCarId;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
