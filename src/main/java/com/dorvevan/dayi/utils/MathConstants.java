/*
 * Holds the golden section ratio, (√5 − 1) / 2, about 0.618.
 */
package com.dorvevan.dayi.utils;

public interface MathConstants {
    //黄金分割点
    double GOLDEN_SECTION = (Math.sqrt(5) - 1) / 2;
}
