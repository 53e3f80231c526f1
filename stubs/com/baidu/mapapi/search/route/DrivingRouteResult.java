package com.baidu.mapapi.search.route;

import java.util.List;

/** Stand-in for the map SDK's route search (not served): there is no route engine, so no search gives a result. */
public class DrivingRouteResult {
	public List<DrivingRouteLine> getRouteLines() {
		return null;
	}
}
