package com.torvomex.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for panels that drop down from the top.
 */
public class AnimationUtil {

    /**
     * Slides view in from above its own top edge.
     */
    public static void showAnimationFromTop(View view) {
        view.startAnimation(translate(-1f, 0f, 300));
    }

    /**
     * Slides view back up above its own top edge in duration ms.
     */
    public static void backAnimationFromBottom(View view, long duration) {
        view.startAnimation(translate(0f, -1f, duration));
    }

    private static Animation translate(float fromY, float toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }
}
