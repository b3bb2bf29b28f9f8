// Stand-in for Gaode navigation view's display options.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    boolean settingMenu, naviNight, reCalculateForYaw, reCalculateForTrafficJam, trafficInfoUpdate, cameraInfoUpdate,
            screenAlwaysBright;

    /**
     * These setters only store flags that nothing here reads; the SDK's view applies them.
     */
    public void setSettingMenuEnabled(boolean b) { settingMenu = b; }
    public void setNaviNight(boolean b) { naviNight = b; }
    public void setReCalculateRouteForYaw(boolean b) { reCalculateForYaw = b; }
    public void setReCalculateRouteForTrafficJam(boolean b) { reCalculateForTrafficJam = b; }
    public void setTrafficInfoUpdateEnabled(boolean b) { trafficInfoUpdate = b; }
    public void setCameraInfoUpdateEnabled(boolean b) { cameraInfoUpdate = b; }
    public void setScreenAlwaysBright(boolean b) { screenAlwaysBright = b; }
}
