/*
 * The options are stored, but nothing in this stub reads them.
 */
package com.baidu.location;

/** Stand-in for the location SDK's options (not served). */
public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	private boolean needAddress, openGps;
	private LocationMode mode = LocationMode.Hight_Accuracy;

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setLocationMode(LocationMode mode) {
		this.mode = mode;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}
}
