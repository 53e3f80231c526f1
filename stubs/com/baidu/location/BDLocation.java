/*
 * Nothing in this stub assigns these fields, so every getter gives 0 or null and hasAddr is false,
 * unlike the SDK, which fills them from a real fix.
 */
package com.baidu.location;

/** Stand-in for the location SDK's fix (not served): a position with its address. */
public class BDLocation {
	private double latitude, longitude;
	private float radius, speed, direction;
	private int satelliteNumber;
	private String addrStr, city;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getSpeed() {
		return speed;
	}

	public float getDirection() {
		return direction;
	}

	public int getSatelliteNumber() {
		return satelliteNumber;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public boolean hasAddr() {
		return addrStr != null;
	}

	public String getCity() {
		return city;
	}
}
