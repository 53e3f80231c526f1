/*
 * Creates one ImageWatcher for an activity, gives it the loader and adds it full size over the
 * activity's content view. The other methods forward settings to the watcher and return this, so
 * calls can be chained.
 */
package com.dalsanor.withbiz.imagewatcher;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts one ImageWatcher over an activity's content and passes the settings on to it.
 */
public class ImageWatcherHelper {

    private final ImageWatcher imageWatcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        imageWatcher = new ImageWatcher(activity);
        imageWatcher.setLoader(loader);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            // Added last, so it draws above the existing content. If the activity has no content
            // view, the watcher is created but never attached.
            content.addView(imageWatcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        imageWatcher.setErrorImageRes(errorImageRes);
        return this;
    }

    public ImageWatcherHelper setOtherView(View view) {
        imageWatcher.setOtherView(view);
        return this;
    }

    public ImageWatcherHelper addOnPageChangeListener(ImageWatcher.OnPicturePageChangeListener listener) {
        imageWatcher.addOnPageChangeListener(listener);
        return this;
    }

    /**
     * Gives direct access for show and removeAllMsgCalls, which the helper doesn't forward.
     */
    public ImageWatcher getImageWatcher() {
        return imageWatcher;
    }
}
