/*
 * Runs Gaode input-tip lookups and passes the answers to a neutral listener. Each Context-based
 * request builds a new Inputtips from the option's query and registers this object as its
 * callback. It then starts an asynchronous lookup, and the callback wraps each Tip in a
 * GaodeSuggestionInfo.
 */
package com.obtavex.ydmap.map.mapview.poi;

import android.content.Context;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.obtavex.ydmap.map.mapview.event.OnGetYDSuggestionResultListener;

import java.util.ArrayList;
import java.util.List;

public class GaodeSuggestionSearch implements Inputtips.InputtipsListener, YDSuggestionSearch {
    private OnGetYDSuggestionResultListener listener;

    public GaodeSuggestionSearch() {
    }

    @Override
    public void setOnGetYDSuggestionResultListener(OnGetYDSuggestionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean requestSuggestion(YDSuggestionSearchOption option) {

        // Without a Context no lookup is started, so this form always returns false.
        return false;
    }

    @Override
    public boolean requestSuggestion(Context ctx, YDSuggestionSearchOption option) {
        Inputtips inputTips = new Inputtips(ctx, (InputtipsQuery) option.getReal());
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
        // True only means the asynchronous request was sent; results arrive later through
        // onGetInputtips.
        return true;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        if (listener != null) {
            // A null tip list reaches the listener as null; the int code is not examined.
            if (list == null) {
                listener.onGetSuggestionResult(null);
                return;
            }
            List<YDSuggestionInfo> tips = new ArrayList<>();
            for (Tip tip : list)
                tips.add(new GaodeSuggestionInfo(tip));
            listener.onGetSuggestionResult(tips);
        }
    }
}
