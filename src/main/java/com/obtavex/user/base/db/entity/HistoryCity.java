package com.obtavex.user.base.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 历史城市: a city the user picked in the city choice screen, kept oldest first.
 */
@Entity
public class HistoryCity {

    /**
     * Leave id null on insert so a new, higher id is given. The oldest-first reading relies on ids
     * rising.
     */
    @Id(autoincrement = true)
    private Long id;
    private String level;
    /**
     * Coordinates are Strings, so parse them with Double.parseDouble before any maths. A
     * non-numeric value throws NumberFormatException.
     */
    private String latitude;
    private String longitude;
    private int start;
    private String updateTime;
    private int sort;
    private String licensePlateCode;
    /**
     * These int fields read 0 when never set, so 0 cannot be told apart from unset.
     */
    private int rent;
    private int hot;
    private int parentId;
    private String areaCode;
    private int sale;
    private int shuttle;
    private String areaId;
    private String areaName;
    private String createTime;
    private int limit;
    private String shortName;
    private int open;

    /**
     * greenDAO uses this constructor to rebuild rows read from the table, with arguments in field
     * order. A field added to the class must be added here in the same place.
     */
    public HistoryCity(Long id, String level, String latitude, String longitude, int start, String updateTime, int sort, String licensePlateCode, int rent, int hot, int parentId, String areaCode, int sale, int shuttle, String areaId, String areaName, String createTime, int limit, String shortName, int open) {
        this.id = id;
        this.level = level;
        this.latitude = latitude;
        this.longitude = longitude;
        this.start = start;
        this.updateTime = updateTime;
        this.sort = sort;
        this.licensePlateCode = licensePlateCode;
        this.rent = rent;
        this.hot = hot;
        this.parentId = parentId;
        this.areaCode = areaCode;
        this.sale = sale;
        this.shuttle = shuttle;
        this.areaId = areaId;
        this.areaName = areaName;
        this.createTime = createTime;
        this.limit = limit;
        this.shortName = shortName;
        this.open = open;
    }

    /**
     * Builds a row field by field. The id stays null, so an insert gets a new one.
     */
    public HistoryCity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getLicensePlateCode() {
        return this.licensePlateCode;
    }

    public void setLicensePlateCode(String licensePlateCode) {
        this.licensePlateCode = licensePlateCode;
    }

    public int getRent() {
        return this.rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public int getHot() {
        return this.hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getSale() {
        return this.sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public int getShuttle() {
        return this.shuttle;
    }

    public void setShuttle(int shuttle) {
        this.shuttle = shuttle;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getShortName() {
        return this.shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getOpen() {
        return this.open;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
