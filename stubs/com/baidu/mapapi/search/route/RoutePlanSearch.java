package com.baidu.mapapi.search.route;

/** Stand-in for the map SDK's route search (not served): there is no route engine, so no search gives a result. */
public class RoutePlanSearch {
	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
	}

	/** Starts a driving search; without a route engine it does not start. */
	public boolean drivingSearch(DrivingRoutePlanOption option) {
		return false;
	}

	public void destroy() {
	}
}
