/*
 * Collects my-location display settings through chained calls. MyGaodeMap casts the configuration
 * and reads these public fields directly. It turns them into a MyLocationStyle and passes
 * mLocationMode to setMyLocationType.
 */
package com.obtavex.ydmap.map.gaode.location;

import com.amap.api.maps.model.BitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDLocationMode;
import com.obtavex.ydmap.map.mapview.overlay.mylocation.YDMyLocationConfiguration;

public class GaodeMyLocationConfiguration implements YDMyLocationConfiguration {
    public int mLocationMode;
    public BitmapDescriptor mBitmapDescriptor;
    public int mAccuracyCircleFillColor;
    public int mAccuracyCircleStrokeColor;

    public GaodeMyLocationConfiguration(){
        // Starts at 1, the value that NORMAL maps to below, so an unset mode behaves as NORMAL.
        mLocationMode=1;

    }
    @Override
    public YDMyLocationConfiguration locationMode(YDLocationMode mode) {
        // COMPASS gives 3, FOLLOWING 2 and NORMAL 1; any other mode leaves the previous value
        // unchanged.
        switch (mode){
            case COMPASS:
                mLocationMode=3;
                break;
            case FOLLOWING:
                mLocationMode=2;
                break;
            case NORMAL:
                mLocationMode=1;
                break;
            default:break;
        }
        return this;
    }

    @Override
    public YDMyLocationConfiguration icon(YDBitmapDescriptor descriptor) {
        // The descriptor's getReal must be an AMap BitmapDescriptor; without this call the icon
        // stays null.
        this.mBitmapDescriptor= (BitmapDescriptor) descriptor.getReal();
        return this;
    }

    @Override
    public YDMyLocationConfiguration accuracyCircleFillColor(int color) {
        this.mAccuracyCircleFillColor=color;
        return this;
    }

    @Override
    public YDMyLocationConfiguration accuracyCircleStrokeColor(int color) {
        this.mAccuracyCircleStrokeColor=color;
        return this;
    }

    @Override
    public Object getReal() {
        return this;
    }
}
