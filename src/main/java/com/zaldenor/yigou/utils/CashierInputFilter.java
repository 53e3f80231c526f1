/*
 * Checks each edit by building the text it would produce. Returning null keeps the edit, an empty
 * string drops it, and any other string replaces the typed text.
 */
package com.zaldenor.yigou.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Amount input: digits and one point with at most two decimals; a leading point becomes "0.".
 */
public class CashierInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Example: with 12.3 shown, typing 4 gives 12.34 and is kept; a further 5 gives 12.345 and
        // is dropped by the decimals check below.
        if (!result.matches("\\d*(\\.\\d*)?")) {
            return "";
        }
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > POINTER_LENGTH) {
            return "";
        }
        // A point typed at the very start, even in front of digits, becomes 0., so typing it
        // before 5 gives 0.5.
        if (".".equals(input) && dstart == 0) {
            return "0.";
        }
        return null;
    }
}
