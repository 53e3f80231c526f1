/* Stand-in for TinyPinyin (not served): only the members the app calls, converting through the
 * platform's ICU Han-Latin transliteration. */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class Pinyin {
    private static Transliterator transliterator;

    private Pinyin() {
    }

    /** Each Chinese character as upper-case pinyin without tones, other characters unchanged, joined by separator. */
    public static String toPinyin(String text, String separator) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(toPinyin(text.charAt(i)));
        }
        return sb.toString();
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        synchronized (Pinyin.class) {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return transliterator.transliterate(String.valueOf(c)).toUpperCase(Locale.ROOT);
        }
    }

    public static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }
}
