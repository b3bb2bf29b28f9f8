/*
 * Wraps Baidu UiSettings behind the YDUiSetting interface and passes each gesture and compass
 * switch through. Every method checks the wrapped object first, so once destroy has dropped it,
 * setters do nothing and each query reports false.
 */
package com.obtavex.ydmap.map.mapview.setting;

import com.baidu.mapapi.map.UiSettings;
import com.obtavex.ydmap.map.mapview.YDMapLifeCycle;

public class BaiduUiSetting implements YDMapLifeCycle, YDUiSetting {

    private UiSettings uiSettings;

    /**
     * A null UiSettings is accepted; the instance then behaves as if it were already destroyed.
     */
    public BaiduUiSetting(UiSettings uiSettings) {

        this.uiSettings = uiSettings;
    }

    @Override
    public void setZoomEnable(boolean enable) {
        if(uiSettings != null)
            uiSettings.setZoomGesturesEnabled(enable);
    }

    @Override
    public void setScrollEnable(boolean enable) {

        if(uiSettings != null)
            uiSettings.setScrollGesturesEnabled(enable);
    }

    @Override
    public void setRotateEnable(boolean enable) {
        if(uiSettings != null)
            uiSettings.setRotateGesturesEnabled(enable);
    }

    @Override
    public void setOverlookEnable(boolean enable) {
        if(uiSettings != null)
            uiSettings.setOverlookingGesturesEnabled(enable);
    }

    @Override
    public void setCompassEnable(boolean enable) {
        if(uiSettings != null)
            uiSettings.setCompassEnabled(enable);
    }

    @Override
    public boolean isCompassEnabled() {
        // false is the fallback for every query, so a destroyed wrapper cannot be told apart from
        // one whose feature is really off.
        return uiSettings == null? false: uiSettings.isCompassEnabled();
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        return uiSettings == null? false: uiSettings.isRotateGesturesEnabled();
    }

    @Override
    public boolean isScrollGesturesEnabled() {
        return uiSettings == null? false: uiSettings.isScrollGesturesEnabled();
    }

    @Override
    public boolean isOverlookingGesturesEnabled() {
        return uiSettings == null? false: uiSettings.isOverlookingGesturesEnabled();
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return uiSettings == null? false: uiSettings.isZoomGesturesEnabled();
    }

    @Override
    public void destroy() {
        // Only drops the reference; nothing on the map is reset here.
        uiSettings = null;
    }
}
