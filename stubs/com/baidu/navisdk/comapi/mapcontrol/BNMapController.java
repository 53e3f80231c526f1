package com.baidu.navisdk.comapi.mapcontrol;

/** Stand-in for the navigation SDK (not served): there is no navigation engine, so no route is planned. */
public class BNMapController {
	private static final BNMapController INSTANCE = new BNMapController();

	public static BNMapController getInstance() {
		return INSTANCE;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void setLayerMode(int mode) {
	}
}
