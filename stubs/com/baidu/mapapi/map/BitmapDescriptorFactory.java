package com.baidu.mapapi.map;

import android.view.View;

/** Stand-in for the map SDK (not served): there is no map engine; the map keeps what is put on it and draws nothing. */
public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}

	public static BitmapDescriptor fromView(View view) {
		return new BitmapDescriptor();
	}
}
