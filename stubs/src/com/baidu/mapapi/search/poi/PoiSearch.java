// Stand-in for Baidu's POI search: finds the stand-in places whose name or address holds the
// keyword in the city, pages them, and answers on the main thread; RESULT_NOT_FOUND when none.
package com.baidu.mapapi.search.poi;

import com.amap.api.standin.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<Places.Place> found = Places.search(option.keyword, option.city);
        final PoiResult result = new PoiResult();
        int size = Math.max(1, option.pageCapacity);
        for (int i = option.pageNum * size; i < Math.min(found.size(), (option.pageNum + 1) * size); i++) {
            result.pois.add(new PoiInfo(found.get(i)));
        }
        result.currentPageNum = option.pageNum;
        result.currentPageCapacity = size;
        result.totalPoiNum = found.size();
        result.totalPageNum = (found.size() + size - 1) / size;
        if (result.pois.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
