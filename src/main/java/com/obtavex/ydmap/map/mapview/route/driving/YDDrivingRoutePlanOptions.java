/*
 * Builds the request for a driving route plan, each method returning the options so calls chain.
 * from and to accept either an address or a point. passBy takes Baidu PlanNode objects, and the
 * two policies use the enums in YDDrivingRoutePlanOptionsContext.
 */
package com.obtavex.ydmap.map.mapview.route.driving;

import com.baidu.mapapi.search.route.PlanNode;
import com.obtavex.ydmap.map.mapview.RealResult;
import com.obtavex.ydmap.map.mapview.YDLatLng;

import java.util.List;

/**
 * 驾车路线规划参数
 */
public interface YDDrivingRoutePlanOptions extends RealResult {
    YDDrivingRoutePlanOptions city(String city);

    YDDrivingRoutePlanOptions from(String addr);

    YDDrivingRoutePlanOptions from(YDLatLng ydLatLng);

    YDDrivingRoutePlanOptions to(String addr);

    YDDrivingRoutePlanOptions to(YDLatLng ydLatLng);

    YDDrivingRoutePlanOptions passBy(List<PlanNode> planNodes);

    YDDrivingRoutePlanOptions trafficPolicy(YDDrivingRoutePlanOptionsContext.YDDrivingTrafficPolicy policy);

    YDDrivingRoutePlanOptions policy(YDDrivingRoutePlanOptionsContext.YDDrivingPolicy policy);
}
