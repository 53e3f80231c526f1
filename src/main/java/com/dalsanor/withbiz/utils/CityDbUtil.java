package com.dalsanor.withbiz.utils;

/** The region database file and the rules on its codes. */
public class CityDbUtil {
    public static final String CITY_DB_NAME = "citydb.db";

    /** Beijing, Tianjin, Shanghai and Chongqing: province codes starting 11, 12, 31, 50. */
    public static boolean checkDirectCity(String provinceCode) {
        if (provinceCode == null || provinceCode.length() < 2) return false;
        String p = provinceCode.substring(0, 2);
        return p.equals("11") || p.equals("12") || p.equals("31") || p.equals("50");
    }
}
