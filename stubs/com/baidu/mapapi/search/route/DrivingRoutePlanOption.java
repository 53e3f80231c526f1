package com.baidu.mapapi.search.route;

/** Stand-in for the map SDK's route search (not served): there is no route engine, so no search gives a result. */
public class DrivingRoutePlanOption {
	public enum DrivingPolicy {
		ECAR_AVOID_JAM, ECAR_TIME_FIRST, ECAR_DIS_FIRST, ECAR_FEE_FIRST
	}

	PlanNode from, to;
	DrivingPolicy policy;

	public DrivingRoutePlanOption from(PlanNode from) {
		this.from = from;
		return this;
	}

	public DrivingRoutePlanOption to(PlanNode to) {
		this.to = to;
		return this;
	}

	public DrivingRoutePlanOption policy(DrivingPolicy policy) {
		this.policy = policy;
		return this;
	}
}
