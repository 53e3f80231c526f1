/*
 * Detects the vendor ROM: two checks read a system property by reflection and take any non-empty
 * value as a match; the third searches the build display string.
 */
package com.torvomex.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * Tells the vendor ROM apart by its system properties.
 */
public class UtilOSHelper {

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"));
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    private static String getProp(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
