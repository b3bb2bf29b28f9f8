/*
 * Receives search suggestions as a list of provider-neutral YDSuggestionInfo entries.
 */
package com.obtavex.ydmap.map.mapview.event;

import com.obtavex.ydmap.map.mapview.poi.YDSuggestionInfo;

import java.util.List;

public interface OnGetYDSuggestionResultListener {
    void onGetSuggestionResult(List<YDSuggestionInfo> result);
}
