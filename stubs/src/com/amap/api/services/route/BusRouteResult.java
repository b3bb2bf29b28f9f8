// Stand-in for Gaode's BusRouteResult; the stand-in RouteSearch plans drives only, so it is never filled.
package com.amap.api.services.route;

public class BusRouteResult {
}
