/*
 * Holds the map-provider choice as a mutable global int, defaulting to GAODE.
 */
package com.obtavex.ydmap.map.mapview;

public class Strategy {

    public static final int BAIDU = 0;
    public static final int GAODE = 1;
    public static int MAP_TYPE = GAODE;
}
