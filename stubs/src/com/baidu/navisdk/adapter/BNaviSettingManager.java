// Stand-in for Baidu navigation's settings; keeps what is set.
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {
    /**
     * Setters only store these values and act on nothing.
     */
    static int dayNightMode, showTotalRoadConditionBar, voiceMode, powerSaveMode, realRoadCondition;

    public static void setDayNightMode(int mode) { dayNightMode = mode; }
    public static void setShowTotalRoadConditionBar(int mode) { showTotalRoadConditionBar = mode; }
    public static void setVoiceMode(int mode) { voiceMode = mode; }
    public static void setPowerSaveMode(int mode) { powerSaveMode = mode; }
    public static void setRealRoadCondition(int mode) { realRoadCondition = mode; }
}
