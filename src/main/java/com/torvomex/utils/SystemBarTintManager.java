/*
 * Wraps one activity's window. Enabling tint makes the window draw its own status bar background,
 * and only after that do the colour setters change the bar. setStatusBarTintMode does the steps in
 * order: it lays the content under the bar, sets the colour to transparent, then builds a manager,
 * enables it and applies the colour resource. The transparent colour is therefore replaced
 * straight away.
 */
package com.torvomex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Tints the status bar of a window that draws behind it.
 */
public class SystemBarTintManager {

    private final Window window;
    private boolean tintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.window = activity.getWindow();
    }

    public static int getStatusBarHeight(Context context) {
        // A null context gives 0 instead of failing.
        return context == null ? 0 : StatusBarUtil.getStatusBarHeight(context);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintEnabled = enabled;
        if (enabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setStatusBarTintColor(int color) {
        // Ignored until setStatusBarTintEnabled(true) has been called, since tintEnabled starts
        // false.
        if (tintEnabled) {
            window.setStatusBarColor(color);
        }
    }

    public void setStatusBarTintResource(int res) {
        setStatusBarTintColor(ContextCompat.getColor(window.getContext(), res));
    }

    /**
     * With tintMode, lays the content under a status bar in colorRes and answers true; otherwise,
     * or without an activity, changes nothing and answers false.
     */
    public static boolean setStatusBarTintMode(Activity activity, boolean tintMode, Window window, int colorRes) {
        if (activity == null || window == null || !tintMode) {
            return false;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        SystemBarTintManager manager = new SystemBarTintManager(activity);
        manager.setStatusBarTintEnabled(true);
        manager.setStatusBarTintResource(colorRes);
        return true;
    }
}
