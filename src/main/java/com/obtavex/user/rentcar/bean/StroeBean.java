/*
 * Holds a store entry for list display: plain fields with getters and setters, plus a public
 * isSelected flag that has no accessor. No setter validates its input, and unset ints read 0 while
 * unset Strings read null. Unlike RentCarStoreBean, longitude and latitude are Strings here, so
 * any distance or map use must parse them first.
 */
package com.obtavex.user.rentcar.bean;

public class StroeBean {

    private String address;
    private String storeStartTime;
    private int pid;
    /**
     * An int flag with no constants defined here. Every value is accepted, and 0 is the default.
     */
    private int isDirect;
    /**
     * A String, not a double. A value that is null or not numeric only fails when some caller
     * tries to parse it.
     */
    private String longitude;
    private String supportDiffAddress;
    private String storeEndTime;
    private String areaName;
    private String supportDiffStore;
    private String name;
    private String latitude;
    private String cityName;
    private int dist;
    /**
     * Set only through setType. The class attaches no meaning to its values.
     */
    private  int type;

    /**
     * Outside the getter and setter pattern: callers read and write this field directly. It starts
     * false for each new instance and is not tied to any other field.
     */
    public boolean isSelected=false;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoreStartTime() {
        return storeStartTime;
    }

    public void setStoreStartTime(String storeStartTime) {
        this.storeStartTime = storeStartTime;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(int isDirect) {
        this.isDirect = isDirect;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSupportDiffAddress() {
        return supportDiffAddress;
    }

    public void setSupportDiffAddress(String supportDiffAddress) {
        this.supportDiffAddress = supportDiffAddress;
    }

    public String getStoreEndTime() {
        return storeEndTime;
    }

    public void setStoreEndTime(String storeEndTime) {
        this.storeEndTime = storeEndTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSupportDiffStore() {
        return supportDiffStore;
    }

    public void setSupportDiffStore(String supportDiffStore) {
        this.supportDiffStore = supportDiffStore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDist() {
        return dist;
    }

    public void setDist(int dist) {
        this.dist = dist;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
