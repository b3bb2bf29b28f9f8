package com.obtavex.yundiuser.bean;

import java.io.Serializable;

/**
 * One area of the address picker (province, city or district) as /area/getAreas returns it:
 * areaId is the id the next level is asked for with (upId), areaName the text shown.
 */
public class CityModel implements Serializable {

    /**
     * areaId : 4654
     * areaName : 成都市
     * shortName : 成都
     */

    private int areaId;
    private String areaName;
    /**
     * The short name the city lists show, e.g. 成都 for 成都市.
     */
    public String shortName;

    /**
     * Only areaId and areaName go through accessors; shortName is a public field that callers read
     * and set directly.
     */
    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
