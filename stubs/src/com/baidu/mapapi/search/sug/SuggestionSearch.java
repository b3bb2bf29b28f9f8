// Stand-in for Baidu's suggestion service: suggests the stand-in places matching the typed text in
// the city (BD-09 points), answered on the main thread; RESULT_NOT_FOUND when none.
package com.baidu.mapapi.search.sug;

import com.amap.api.standin.Places;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option.keyword == null || option.keyword.trim().isEmpty()) return false;
        final SuggestionResult result = new SuggestionResult();
        for (Places.Place p : Places.search(option.keyword, option.city)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            PoiInfo poi = new PoiInfo(p);
            info.key = p.name;
            info.city = p.city;
            info.district = p.district;
            info.uid = poi.uid;
            info.pt = new LatLng(poi.location.latitude, poi.location.longitude);
            result.suggestions.add(info);
        }
        if (result.suggestions.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
