package com.obtavex.ydmap.map.mapview.route.driving;

import android.content.Context;

import com.obtavex.ydmap.map.gaode.route.GaodeRoutePlanSearch;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

/**
 * Builds the route planner of the map type in use. Only Gaode has one, and it needs a Context.
 */
public enum YDRoutePlanSearchContext implements YDContext {
    instance;

    /**
     * Without a Context no planner can be made: always null.
     */
    @Deprecated
    @Override
    public YDRoutePlanSearch getResult() {
        return null;
    }

    public YDRoutePlanSearch getResult(Context context) {
        // Callers must handle null for any map type other than Gaode. The Context is handed to the
        // planner built here.
        return Strategy.MAP_TYPE == Strategy.GAODE ? new GaodeRoutePlanSearch(context) : null;
    }
}
