/*
 * Reads the decimal digits from the highest place down, writing each non-zero digit with its place
 * unit. A run of zeros becomes one 零 before the next non-zero digit, and 万 and 亿 are written even
 * when their own digit is zero.
 */
package com.zaldenor.yigou.utils;

/**
 * Writes a whole number in Chinese numerals (for "第三批"): 10 is 十, 12 十二, 20 二十, 105 一百零五.
 */
public class NumberChangeToChinese {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};

    public String numberToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        String s = String.valueOf(Math.abs(number));
        StringBuilder sb = new StringBuilder(number < 0 ? "负" : "");
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int unit = s.length() - 1 - i;
            // Trace of 105: the 1 in the hundreds place gives 一百, the 0 only sets the flag, and
            // the 5 then writes 零 and 五, giving 一百零五.
            if (d == 0) {
                zero = true;
                if (unit == 4 || unit == 8) {
                    sb.append(UNITS[unit]);
                }
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // 10..19 read 十, 十一, not 一十
            if (!(d == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
