/*
 * Serializable latitude/longitude pair filled by its only constructor. Both fields are public and
 * not final, so they can still be reassigned.
 */
package com.obtavex.user.zhuanche.bean;

import java.io.Serializable;

public class UpdateLL implements Serializable {
    public double lat;
    public double lon;

    public UpdateLL(double lat,double lon){
        this.lat=lat;
        this.lon=lon;
    }
}
