/*
 * Changes an activity's status bar through window flags, the status bar colour and the decor
 * view's system UI flags. Colouring and transparency both clear the translucent-status flag and
 * turn on system bar background drawing, which setStatusBarColor needs in order to show.
 * Transparency also lays the content out under the bar. setTransparentForImageView then pushes one
 * view down by the bar height and tags it so later calls skip it. Icon colour changes only from
 * API 23.
 */
package com.torvomex.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, transparency and icon colour.
 */
public class StatusBarUtil {

    /**
     * View-tag key that marks a view already pushed down; the check and the set share this
     * constant.
     */
    private static final int TAG_OFFSET = -123;

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimension status_bar_height, or gives 0 when the resource is not
        // found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * Status bar in color darkened by alpha (0 to 255).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    /**
     * Transparent status bar over the content.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Transparent status bar over the content, with needOffsetView moved down by its height once.
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTransparent(activity);
        // Only views with margin layout params and no tag yet are moved, so calling again on the
        // same view adds no second offset.
        if (needOffsetView != null && needOffsetView.getTag(TAG_OFFSET) == null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            params.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
            needOffsetView.setTag(TAG_OFFSET, true);
        }
    }

    /**
     * Dark status bar icons.
     */
    public static void setLightMode(Activity activity) {
        setStatusTextColor(activity, true);
    }

    /**
     * Light status bar icons.
     */
    public static void setDarkMode(Activity activity) {
        setStatusTextColor(activity, false);
    }

    /**
     * isBlack: dark icons and text in the status bar, else light ones.
     */
    public static void setStatusTextColor(Activity activity, boolean isBlack) {
        // The light-status-bar flag exists from API 23; earlier, or with no activity, nothing
        // changes.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Setting the flag gives dark icons and clearing it gives light ones; other bits are left
        // alone.
        flags = isBlack ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Lets a dialog's window draw under a translucent navigation bar.
     */
    public static void setDialogNavigationTranslucent(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    private static int darken(int color, int alpha) {
        // Each RGB channel is scaled by 1 - alpha/255 and rounded, and the result is made fully
        // opaque. Alpha 0 returns color unchanged, keeping its own alpha. A channel of 200 with
        // alpha 51 uses a factor of 0.8 and gives 160.
        if (alpha == 0) return color;
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
