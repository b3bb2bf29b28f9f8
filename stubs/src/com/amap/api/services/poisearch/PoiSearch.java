// Stand-in for Gaode's POI search: finds the stand-in places whose name or address holds the
// keyword in the city, pages them, and answers on the main thread (code 1000).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword, type, city;
        private int pageNum = 1, pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public String getQueryString() { return keyword; }
        public String getCity() { return city; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int n) { pageNum = n; }
        public int getPageSize() { return pageSize; }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Pages count from 1, as in the SDK. */
    public void searchPOIAsyn() {
        // Matching and paging run on the caller's thread and the query's type is ignored; the SDK
        // searches in the background and filters by POI type.
        List<Places.Place> found = Places.search(query.getQueryString(), query.getCity());
        int size = Math.max(1, query.getPageSize());
        int page = Math.max(1, query.getPageNum());
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) items.add(new PoiItem(found.get(i)));
        final PoiResult result = new PoiResult(query, items, (found.size() + size - 1) / size);
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, 1000);
            }
        });
    }
}
