/*
 * Collects my-location layer settings for the Baidu map SDK through chained calls. It builds
 * Baidu's MyLocationConfiguration only when getReal runs. Mode, icon and the two accuracy-circle
 * colours wait in fields until then, so setters can run in any order. Each getReal call builds a
 * new configuration from the current field values.
 */
package com.obtavex.ydmap.map.mapview.overlay.mylocation;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;

public class BaiduMyLocationConfiguration implements YDMyLocationConfiguration {

    /**
     * Starts at NORMAL, so a mode that is never set still maps to a Baidu mode.
     */
    YDLocationMode locationMode = YDLocationMode.NORMAL;

    BitmapDescriptor icon;

    /**
     * 0xFFFFFFFF marks a colour as unset, so that exact value cannot be chosen on purpose; getReal
     * treats it as absent.
     */
    int accuracyCircleFillColor = 0xFFFFFFFF;
    int accuracyCircleStrokeColor = 0xFFFFFFFF;


    @Override
    public YDMyLocationConfiguration locationMode(YDLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    @Override
    public YDMyLocationConfiguration icon(YDBitmapDescriptor icon) {
        // A null icon is ignored and keeps any earlier icon. Otherwise the wrapped object must be
        // a Baidu BitmapDescriptor, or the cast throws ClassCastException.
        if (icon != null) {
            this.icon = (BitmapDescriptor) icon.getReal();
        }
        return this;
    }

    @Override
    public YDMyLocationConfiguration accuracyCircleFillColor(int accuracyCircleFillColor) {
        this.accuracyCircleFillColor = accuracyCircleFillColor;
        return this;
    }

    @Override
    public YDMyLocationConfiguration accuracyCircleStrokeColor(int accuracyCircleStrokeColor) {
        this.accuracyCircleStrokeColor = accuracyCircleStrokeColor;
        return this;
    }

    /**
     * locationMode defaults to NORMAL when it has not been set.
     */
    @Override
    public MyLocationConfiguration getReal() {

        MyLocationConfiguration.LocationMode mode = null;
        switch (locationMode) {
            case COMPASS:
                mode = MyLocationConfiguration.LocationMode.COMPASS;
                break;
            case FOLLOWING:
                mode = MyLocationConfiguration.LocationMode.FOLLOWING;
                break;
            case NORMAL:
                mode = MyLocationConfiguration.LocationMode.NORMAL;
                break;
            default:
                break;

        }
        // Custom colours are used only when both differ from the unset value. For example, fill
        // 0x8800FF00 with stroke left unset takes the three-argument branch, so the fill colour is
        // not passed on.
        if (accuracyCircleFillColor != 0xFFFFFFFF && accuracyCircleStrokeColor != 0xFFFFFFFF) {
            return new MyLocationConfiguration(mode, true, icon, accuracyCircleFillColor, accuracyCircleStrokeColor);

        } else {
            return new MyLocationConfiguration(mode, true, icon);

        }
    }
}
