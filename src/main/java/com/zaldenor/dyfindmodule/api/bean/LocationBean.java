/*
 * Serializable latitude and longitude pair. The no-argument constructor leaves both values at 0.0.
 */
package com.zaldenor.dyfindmodule.api.bean;

import java.io.Serializable;

public class LocationBean implements Serializable  {
    public double lat;
    public double lon;

    public LocationBean(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public LocationBean() {
    }
}
