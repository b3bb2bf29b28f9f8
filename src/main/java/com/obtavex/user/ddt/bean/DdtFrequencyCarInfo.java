/*
 * Holds one car assigned to a frequency: int ids, ticketOverplus, status, text fields and a list
 * of DdtSeatsBean seats. Values are only stored and returned, and getSeats hands back the stored
 * list itself.
 */
package com.obtavex.user.ddt.bean;

import java.util.List;

public class DdtFrequencyCarInfo {
    private String carLicense;

    private int frequencyId;
    private int merchantId;
    /**
     * seatSpecification is free text, and nothing here checks it against the seats list.
     */
    private String seatSpecification;
    /**
     * ticketOverplus is an int here, whereas DdtFrequencyCarListBean keeps a field of the same
     * name as a String.
     */
    private int ticketOverplus;
    private int frequencyCarId;
    private int carId;
    private String carModel;

    private int status;
    private String cityName;

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public int getFrequencyId() {
        return frequencyId;
    }

    public void setFrequencyId(int frequencyId) {
        this.frequencyId = frequencyId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getSeatSpecification() {
        return seatSpecification;
    }

    public void setSeatSpecification(String seatSpecification) {
        this.seatSpecification = seatSpecification;
    }

    public int getTicketOverplus() {
        return ticketOverplus;
    }

    public void setTicketOverplus(int ticketOverplus) {
        this.ticketOverplus = ticketOverplus;
    }

    public int getFrequencyCarId() {
        return frequencyCarId;
    }

    public void setFrequencyCarId(int frequencyCarId) {
        this.frequencyCarId = frequencyCarId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The seats accessors come before the field they use, which Java allows for a field declared
     * later in the class body. seats stays null until set.
     */
    public List<DdtSeatsBean> getSeats() {
        return seats;
    }

    public void setSeats(List<DdtSeatsBean> seats) {
        this.seats = seats;
    }

    private List<DdtSeatsBean> seats;


}
