/*
 * Runs Baidu keyword suggestion lookups and passes the answers to a neutral listener. The
 * constructor creates the SDK search and registers this object as its callback. requestSuggestion
 * unwraps a Baidu option and starts the lookup, and the callback wraps each SDK entry in a
 * BaiduSuggestionInfo before handing on the list.
 */
package com.obtavex.ydmap.map.mapview.poi;

import android.content.Context;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.obtavex.ydmap.map.mapview.event.OnGetYDSuggestionResultListener;

import java.util.ArrayList;
import java.util.List;

public class BaiduSuggestionSearch implements OnGetSuggestionResultListener,YDSuggestionSearch{
    OnGetYDSuggestionResultListener listener;
    SuggestionSearch suggestionSearch = null;

    public BaiduSuggestionSearch() {
        //创建sug检索实例
        suggestionSearch = SuggestionSearch.newInstance();
        //设置sug检索监听器
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }

    @Override
    public boolean requestSuggestion(YDSuggestionSearchOption option) {
        // The option must be a BaiduSuggestionSearchOption; any other implementation throws
        // ClassCastException here.
        BaiduSuggestionSearchOption baiduOption = (BaiduSuggestionSearchOption) option;
        return suggestionSearch.requestSuggestion(baiduOption.getReal());
    }

    @Override
    public boolean requestSuggestion(Context context, YDSuggestionSearchOption option) {
        // The Context overload starts no lookup and reports false; Baidu lookups go through the
        // single-argument form.
        return false;
    }

    @Override
    public void setOnGetYDSuggestionResultListener(OnGetYDSuggestionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        if (listener != null) {
            // A null result or a null entry list reaches the listener as null, not as an empty
            // list.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                listener.onGetSuggestionResult(null);
                return;
            }
            List<YDSuggestionInfo> list = new ArrayList<>();
            for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                list.add(new BaiduSuggestionInfo(info));
            }
            listener.onGetSuggestionResult(list);
        }
    }

    @Override
    public void destroy() {
        if (suggestionSearch != null) suggestionSearch.destroy();
    }
}
