/*
 * Holds a point; the constructor takes longitude before latitude.
 */
package com.baidu.navisdk;

/** Stand-in for the navigation SDK's point (not served). */
public class BNaviPoint {
	private final double longitude, latitude;
	private final String name;

	public BNaviPoint(double longitude, double latitude, String name) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.name = name;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getName() {
		return name;
	}
}
