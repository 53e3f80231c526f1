/*
 * Holds a latitude and longitude pair; the no-argument constructor leaves both at 0.0 and the
 * other sets them directly.
 */
package com.zaldenor.dymoduleteaactivity.api.bean;

import java.io.Serializable;

/**
 * 经纬度类
 */
public class LocationBean4Activity implements Serializable {

    public double lat;
    public double lon;

    public LocationBean4Activity() {

    }

    public LocationBean4Activity(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
