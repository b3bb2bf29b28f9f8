// Stand-in for Gaode navigation view's listener.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    boolean onNaviBackClick();
    void onNaviSetting();
    void onNaviMapMode(int isLock);
    void onNaviCancel();
    void onNaviTurnClick();
    void onNextRoadClick();
    void onScanViewButtonClick();
    void onLockMap(boolean isLock);
    void onNaviViewLoaded();
}
