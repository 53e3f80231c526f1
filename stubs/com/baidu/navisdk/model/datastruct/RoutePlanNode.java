package com.baidu.navisdk.model.datastruct;

/** Stand-in for the navigation SDK (not served): there is no navigation engine, so no route is planned. */
public class RoutePlanNode {
	public RoutePlanNode(int latitudeE6, int longitudeE6, int from, String name, String description) {
	}
}
