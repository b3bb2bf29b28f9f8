/*
 * Success contract shared by geocoding results; setReslutCode records the flag that isResultOk
 * returns.
 */
package com.obtavex.ydmap.map.mapview.geocode;

public interface SearchResult {
    /**
     * @return true：成功   false：失败
     */
    boolean isResultOk();
    Object setReslutCode(boolean resultCode);
}
