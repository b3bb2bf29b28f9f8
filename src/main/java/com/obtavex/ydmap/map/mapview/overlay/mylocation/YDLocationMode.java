package com.obtavex.ydmap.map.mapview.overlay.mylocation;

/**
 * Display mode for the my-location layer; each provider implementation maps it to its own
 * constants.
 */
public enum YDLocationMode{
    /**
     * 定位图层显示方式,默认为 LocationMode.NORMAL 普通态</p>
     * NORMAL 普通态 : 非跟随</p>
     * COMPASS 罗盘态 : 非跟随，带方向
     *
     * FOLLOWING 跟随态 : 跟随
     *
     */
    NORMAL,
    FOLLOWING,
    COMPASS;
}
