package com.obtavex.ydmap.map.gaode.poi;

import com.amap.api.services.poisearch.PoiSearch;
import com.obtavex.ydmap.map.mapview.poi.YDPoiCitySearchOption;

public class GaodePoiCitySearchOption implements YDPoiCitySearchOption {

    private PoiSearch.Query query;
    private Integer mPageNum;

    public String mCity;
    public String mKeyWord;

    @Override
    public YDPoiCitySearchOption city(String city) {
        this.mCity = city;
        return this;
    }

    @Override
    public YDPoiCitySearchOption keyword(String keyword) {
        this.mKeyWord = keyword;
        return this;
    }

    @Override
    public YDPoiCitySearchOption pageNum(int index) {
        // The page index is kept and applied to the current query, and to any query getReal builds
        // later.
        mPageNum = index;
        if(query != null){
            query.setPageNum(index);
        }
        return this;
    }

    @Override
    public YDPoiCitySearchOption pageCapacity(int pageCapacity) {
        return null;
    }

    @Override
    public Object getReal() {
        // With neither keyword nor city set there is no query; each later call builds a fresh
        // query, carrying over any page set earlier.
        if(mKeyWord == null && mCity == null){
            return null;
        }else{
            query = new PoiSearch.Query(mKeyWord,"",mCity);
            if(mPageNum != null){
                query.setPageNum(mPageNum);
            }
            return query;
        }
    }
}
