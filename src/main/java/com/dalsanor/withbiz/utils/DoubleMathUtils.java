package com.dalsanor.withbiz.utils;

import java.math.BigDecimal;

/** Money sums and products without the binary rounding of double arithmetic. */
public class DoubleMathUtils {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, int v2) {
        return mul(v1, (double) v2);
    }

    public static long addLong(long v1, long v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).longValue();
    }

    public static long mulLong(long v1, long v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).longValue();
    }
}
