package com.obtavex.user.base.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史: a place the user picked in an address search, kept oldest first.
 */
@Entity
public class SearchHistoryBean {

    /**
     * Same key rule as HistoryCity: a null id on insert gets a new, higher id, so id order is save
     * order.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * querySearchHistory matches this field exactly.
     */
    private String title;
    private String address;
    private String areaCode;
    private String city;
    /**
     * Coordinates are Strings and must be parsed before use.
     */
    private String latitude;
    private String longitude;

    /**
     * greenDAO rebuilds rows through this constructor, in field order.
     */
    public SearchHistoryBean(Long id, String title, String address, String areaCode, String city, String latitude, String longitude) {
        this.id = id;
        this.title = title;
        this.address = address;
        this.areaCode = areaCode;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public SearchHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
