package com.baidu.navisdk.comapi.routeplan;

/** Stand-in for the navigation SDK (not served): there is no navigation engine, so no route is planned. */
public interface IRouteResultObserver {
	void onRoutePlanStart();

	void onRoutePlanSuccess();

	void onRoutePlanFail();

	void onRoutePlanCanceled();

	void onRoutePlanYawingSuccess();

	void onRoutePlanYawingFail();
}
