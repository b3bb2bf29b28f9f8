package com.obtavex.ydmap.map.mapview.route.driving;

import com.obtavex.ydmap.map.gaode.route.driving.GaodeDrivingRoutePlanOptions;
import com.obtavex.ydmap.map.mapview.Strategy;
import com.obtavex.ydmap.map.mapview.overlay.YDContext;

/**
 * Builds the driving plan options of the map type in use. Only Gaode has them: other map types
 * give null.
 */
public enum YDDrivingRoutePlanOptionsContext implements YDContext {
    instance;

    /**
     * 驾车策略, with the SDK's policy numbers.
     */
    public enum YDDrivingPolicy {
        /**
         * The numbers in brackets are what getInt hands on. Keep each constant's number if
         * constants are reordered or added.
         */
        ECAR_TIME_FIRST(0), ECAR_DIS_FIRST(1), ECAR_FEE_FIRST(2), ECAR_AVOID_JAM(3);

        private final int value;

        YDDrivingPolicy(int value) {
            this.value = value;
        }

        public int getInt() {
            return value;
        }
    }

    /**
     * 路况策略: the route only, or with its traffic.
     */
    public enum YDDrivingTrafficPolicy {
        ROUTE_PATH, ROUTE_PATH_AND_TRAFFIC
    }

    @Override
    public YDDrivingRoutePlanOptions getResult() {
        // Any map type other than Gaode gives null, so callers must check before chaining setters.
        return Strategy.MAP_TYPE == Strategy.GAODE ? new GaodeDrivingRoutePlanOptions() : null;
    }
}
