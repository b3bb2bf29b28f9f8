/*
 * Holds one history entry as city names, city ids and a long time, all set and read through plain
 * accessors with no checks.
 */
package com.obtavex.user.ddt.bean;

import java.io.Serializable;

/**
 * A searched pair of cities kept in the search history, with the time of the search.
 */
public class DdtSreachLineHistoryBean implements Serializable {

    private String startCityName;
    /**
     * Names and ids are stored separately; nothing here checks that a name matches its id, and
     * entries with the same pair of cities are not merged.
     */
    private String startCityId;
    private String endCityName;
    private String endCityId;
    /**
     * A long with no unit fixed here. It is 0 when unset, so an ascending sort by time puts unset
     * entries first.
     */
    private long time;

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public void setEndCityId(String endCityId) {
        this.endCityId = endCityId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}

