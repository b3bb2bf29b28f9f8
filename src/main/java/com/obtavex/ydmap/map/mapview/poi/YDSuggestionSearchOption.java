/*
 * Chainable suggestion search settings; each provider adapter turns them into its SDK request
 * object through getReal.
 */
package com.obtavex.ydmap.map.mapview.poi;

import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;

public interface YDSuggestionSearchOption extends RealResult {
    public YDSuggestionSearchOption city(String city);

    public YDSuggestionSearchOption keyword(String keyword);

    public YDSuggestionSearchOption location(YDLatLng location);
}
