/* Stand-in for the video engine (not served): plain Java that keeps the called members and plays nothing. */
package com.cicada.player.utils;

import android.content.Context;

public class Logger {
    private static Logger instance;

    public static synchronized Logger getInstance(Context context) {
        if (instance == null) instance = new Logger();
        return instance;
    }

    public void enableConsoleLog(boolean enable) { }
}
