package com.baidu.location;

/** Stand-in for the location SDK's listener (not served). */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
