package com.baidu.mapapi.search.route;

/** Stand-in for the map SDK's route search (not served): there is no route engine, so no search gives a result. */
public class WalkingRouteResult {
}
