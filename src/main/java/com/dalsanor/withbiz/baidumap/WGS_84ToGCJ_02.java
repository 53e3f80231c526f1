/*
 * Converts points between WGS-84, GCJ-02 and BD-09. WGS-84 and GCJ-02 differ by the offset from
 * delta, which is built from polynomial and sine terms around 105°E, 35°N. BD-09 is a small
 * rotation and scaling of GCJ-02 plus a fixed shift. Points outside the box tested by outOfChina
 * pass through the WGS/GCJ steps unchanged, while the BD-09 steps apply everywhere.
 */
package com.dalsanor.withbiz.baidumap;

/**
 * Conversions between the coordinate systems maps use in China: WGS-84 (GPS), GCJ-02 (the national
 * offset) and BD-09 (Baidu's further offset).
 */
public class WGS_84ToGCJ_02 {
    private static final double PI = Math.PI;
    private static final double X_PI = PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static class Gps {
        private double wgLat;
        private double wgLon;

        public Gps(double wgLat, double wgLon) {
            this.wgLat = wgLat;
            this.wgLon = wgLon;
        }

        public double getWgLat() {
            return wgLat;
        }

        public double getWgLon() {
            return wgLon;
        }

        @Override
        public String toString() {
            return wgLat + "," + wgLon;
        }
    }

    public static boolean outOfChina(double lat, double lon) {
        // This is a rectangle test, so any point inside the box counts as in China, and a point
        // exactly on an edge counts as inside.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    /** The GCJ-02 offset of a WGS-84 point (zero outside China). */
    private static double[] delta(double lat, double lon) {
        // Both terms take offsets from 105°E and 35°N, with the longitude offset passed as x and
        // the latitude offset as y.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // magic * sqrtMagic is (1 - EE·sin²lat)^1.5. Dividing by A(1-EE) over that, times π/180,
        // turns the latitude shift into degrees; the longitude shift uses A/√magic·cos(lat) the
        // same way.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{dLat, dLon};
    }

    public static Gps gps84_To_Gcj02(double lat, double lon) {
        if (outOfChina(lat, lon)) return new Gps(lat, lon);
        double[] d = delta(lat, lon);
        return new Gps(lat + d[0], lon + d[1]);
    }

    public static Gps gcj_To_Gps84(double lat, double lon) {
        if (outOfChina(lat, lon)) return new Gps(lat, lon);
        double[] d = delta(lat, lon);
        // delta is evaluated at the GCJ point, not at the unknown WGS point, so a round trip
        // leaves a small residual.
        return new Gps(lat - d[0], lon - d[1]);
    }

    public static Gps gcj02_To_Bd09(double lat, double lon) {
        // Converts the point to polar form, nudges the radius and angle by tiny terms, then adds
        // 0.006 to lat and 0.0065 to lon.
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new Gps(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    public static Gps bd09_To_Gcj02(double lat, double lon) {
        // Reverses gcj02_To_Bd09 step by step, taking the nudges at the shifted point, so this
        // inverse is approximate as well.
        double x = lon - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new Gps(z * Math.sin(theta), z * Math.cos(theta));
    }

    public static Gps bd09_To_Gps84(double lat, double lon) {
        // Chains through GCJ-02; the second step returns points outside the box unchanged.
        Gps gcj = bd09_To_Gcj02(lat, lon);
        return gcj_To_Gps84(gcj.getWgLat(), gcj.getWgLon());
    }
}
