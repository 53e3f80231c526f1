/*
 * Image-loader displayer that draws each bitmap as a rounded drawable and fades the view in
 * depending on where the bitmap came from. Instances come only from getDefaultInstance, which uses
 * the system's long animation time. Because that method returns the BitmapDisplayer type, callers
 * must cast the result to reach the setters. A setter's change takes effect on the next display
 * call.
 */
package com.dorvevan.dayi.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 同时支持渐显和圆形的{@link BitmapDisplayer}.
 */
public class FadeRoundDisplayer implements BitmapDisplayer {

    /**
     * Defaults: no margin, a large corner radius, and a fade for network and disk loads but not
     * for memory-cache hits.
     */
    private int margin = 0;
    private int cornerRadius = 360;
    private boolean animateFromNetwork = true;
    private boolean animateFromDisk = true;
    private boolean animateFromMemory = false;
    private final int durationMillis;

    private FadeRoundDisplayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    public static final BitmapDisplayer getDefaultInstance(Context context) {
        return new FadeRoundDisplayer(context.getResources().getInteger(android.R.integer.config_longAnimTime));
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setAnimateFromNetwork(boolean animateFromNetwork) {
        this.animateFromNetwork = animateFromNetwork;
    }

    public void setAnimateFromDisk(boolean animateFromDisk) {
        this.animateFromDisk = animateFromDisk;
    }

    public void setAnimateFromMemory(boolean animateFromMemory) {
        this.animateFromMemory = animateFromMemory;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewAware is accepted, because the fade animates the wrapped view.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new RoundedBitmapDisplayer.RoundedDrawable(bitmap, cornerRadius, margin));

        // Example with the defaults: a memory-cache hit is shown rounded without fading, while a
        // disk-cache load fades in over durationMillis.
        if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK)
                || (animateFromDisk && loadedFrom == LoadedFrom.DISC_CACHE)
                || (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            FadeInBitmapDisplayer.animate(imageAware.getWrappedView(), durationMillis);
        }
    }
}
