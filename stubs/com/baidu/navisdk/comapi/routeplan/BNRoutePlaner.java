package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

import java.util.List;

/** Stand-in for the navigation SDK (not served): there is no navigation engine, so no route is planned. */
public class BNRoutePlaner {
	private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();

	public static BNRoutePlaner getInstance() {
		return INSTANCE;
	}

	public void setObserver(RoutePlanObserver observer) {
	}

	public void setRouteResultObserver(IRouteResultObserver observer) {
	}

	/** Starts planning a route through the nodes; without an engine it does not start. */
	public boolean setPointsToCalcRoute(List<RoutePlanNode> nodes, int mode) {
		return false;
	}
}
