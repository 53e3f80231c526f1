/*
 * Shows a list of picture URIs full screen in a ViewPager over a black background, hidden until
 * show is called and hidden again by a tap on any picture. Each page builds a TouchImageView and
 * asks the Loader for its drawable. The Handler the Loader returns is kept in pendingLoads so
 * removeAllMsgCalls can cancel it and quit its looper. The load callback posts back to the image
 * view before setting the picture. Page scroll and select events, plus the start page of each show
 * call, go out to every registered OnPicturePageChangeListener. setLoader must come before show,
 * because pages made while no loader is set stay blank.
 */
package com.dalsanor.withbiz.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.FutureTarget;
import com.dalsanor.withbiz.customview.TouchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture pager. Each page's picture comes from the Loader, which answers on its own
 * thread through LoadCallback; page changes go to the OnPicturePageChangeListeners, and an
 * optional overlay view (setOtherView) sits above the pages. A tap on a picture hides the watcher.
 */
public class ImageWatcher extends FrameLayout {

    /**
     * Added first in the constructor, so the pager is lowest in the z-order and a view from
     * setOtherView draws above it.
     */
    private final ViewPager pager;
    /**
     * Holds the pictures of the latest show call. The adapter counts and indexes this list, so
     * show replaces it only right before it sets a new adapter.
     */
    private final List<Uri> uris = new ArrayList<>();
    /**
     * Gets one Handler for each instantiated page whose loader returned one, so it grows as the
     * user pages back and forth. Only removeAllMsgCalls empties it.
     */
    private final List<Handler> pendingLoads = new ArrayList<>();
    private final List<OnPicturePageChangeListener> pageListeners = new ArrayList<>();
    private Loader loader;
    /**
     * Drawable resource shown when a load yields no drawable. 0 means none, and the page stays
     * blank.
     */
    private int errorImageRes;
    private View otherView;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPicturePageChangeListener l : pageListeners) l.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the pager position back to its URI, so listeners get both.
                for (OnPicturePageChangeListener l : pageListeners) l.onPageSelected(uris.get(position), position);
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setOtherView(View view) {
        // Removing the previous overlay first keeps at most one overlay child next to the pager.
        if (otherView != null) removeView(otherView);
        otherView = view;
        if (view != null) addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnPageChangeListener(OnPicturePageChangeListener listener) {
        // Null and repeated listeners are ignored, so each listener is told once per event.
        if (listener != null && !pageListeners.contains(listener)) pageListeners.add(listener);
    }

    /** Shows the pictures, starting at position. */
    public void show(List<Uri> pictures, int position) {
        uris.clear();
        uris.addAll(pictures);
        // A fresh adapter makes the pager drop its old pages and build new ones from the new list.
        pager.setAdapter(new Adapter());
        // Jumps to the page without animation. position must be inside the list, because uris.get
        // uses it below.
        pager.setCurrentItem(position, false);
        setVisibility(VISIBLE);
        if (!uris.isEmpty()) {
            // The pager's own listener fires only when the page changes, so the start page is
            // reported here directly, e.g. position 0 on a new adapter.
            for (OnPicturePageChangeListener l : pageListeners) l.onPageSelected(uris.get(position), position);
        }
    }

    /** Drops every load still waiting to start and ends its thread (called when the screen goes away). */
    public void removeAllMsgCalls() {
        for (Handler h : pendingLoads) {
            // Clearing queued messages first means loads that have not started never run.
            // quitSafely then ends the looper once it is idle.
            h.removeCallbacksAndMessages(null);
            h.getLooper().quitSafely();
        }
        pendingLoads.clear();
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final TouchImageView image = new TouchImageView(container.getContext());
            // A tap anywhere on a page hides the whole watcher. The pages stay in the pager until
            // the next show.
            image.setOnClickListener(v -> setVisibility(GONE));
            container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (loader != null) {
                // The watcher's own size goes in as the default source size. The callback may
                // arrive on any thread, so image.post moves the image update to the view's thread.
                Handler h = loader.load(getContext(), uris.get(position), (drawable, target, thread) -> image.post(() -> {
                    if (drawable != null) image.setImageDrawable(drawable);
                    else if (errorImageRes != 0) image.setImageResource(errorImageRes);
                    // When the loader passes the HandlerThread it ran on, that thread is quit once
                    // this page's image is set.
                    if (thread != null) thread.quitSafely();
                }), getWidth(), getHeight());
                if (h != null) pendingLoads.add(h);
            }
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Cleanup here is only removing the view. The page's Handler stays in pendingLoads
            // until removeAllMsgCalls.
            container.removeView((View) object);
        }
    }

    /** Fetches one picture off the main thread and answers through the callback. */
    public interface Loader {
        /**
         * Returns the Handler running the load, or null. A non-null Handler is kept so the load
         * can be cancelled.
         */
        Handler load(Context context, Uri uri, LoadCallback lc, int sourceDefaultWidth, int sourceDefaultHeight);
    }

    public interface LoadCallback {
        /**
         * resource is null on failure, which shows errorImageRes. thread, when given, is quit
         * after the image is set.
         */
        void onResourceReady(Drawable resource, FutureTarget<Drawable> target, HandlerThread thread);
    }

    public interface OnPicturePageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(Uri uri, int position);
    }
}
