// Stand-in for Baidu's POI search result: one page of places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    int currentPageNum, totalPageNum, currentPageCapacity, totalPoiNum;
    List<PoiInfo> pois = new ArrayList<>();

    public int getCurrentPageNum() { return currentPageNum; }
    public int getTotalPageNum() { return totalPageNum; }
    public int getCurrentPageCapacity() { return currentPageCapacity; }
    public int getTotalPoiNum() { return totalPoiNum; }
    public List<PoiInfo> getAllPoi() { return pois.isEmpty() ? null : pois; }
    /**
     * Fixed at false here; Baidu's PoiResult sets it from the search answer.
     */
    public boolean isHasAddrInfo() { return false; }
    public int describeContents() { return 0; }
}
