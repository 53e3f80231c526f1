package com.baidu.mapapi.map;

/** Stand-in for the map SDK (not served): there is no map engine; the map keeps what is put on it and draws nothing. */
public class BitmapDescriptor {
	public void recycle() {
	}
}
