// Stand-in for Baidu's route plan node: a point a route passes. The app only names the type.
package com.baidu.mapapi.search.route;

public class PlanNode {
}
