/*
 * Detects screenshots by watching the media image table. register records the start time and
 * installs a content observer; each change queries the newest image, and a path containing one of
 * the screenshot keywords goes to the callback. One shared instance holds the application context,
 * and each register first drops the previous observer and callback, so only the latest caller is
 * notified.
 */
package com.zaldenor.yigou.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for a new screenshot while registered and hands its path on.
 */
public class ScreenShotListener {
    public interface CallbackListener {
        void onShot(String path);
    }

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "截屏"};
    private static ScreenShotListener instance;

    private final Context context;
    private ContentObserver observer;
    private CallbackListener listener;
    private long startTime;

    private ScreenShotListener(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenShotListener getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenShotListener(context);
        }
        return instance;
    }

    public void register(CallbackListener listener) {
        unregister();
        this.listener = listener;
        startTime = System.currentTimeMillis();
        // The handler on the main looper makes onChange, and with it the query and the callback,
        // run on the main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest();
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
        // Clearing the listener also makes any change still queued return without a callback.
        listener = null;
    }

    private void checkLatest() {
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // DATE_ADDED is in seconds, so it is scaled to milliseconds before the comparison with
            // startTime. Images added more than one second before register are ignored, so the
            // first change cannot report an older picture that is still the newest.
            long added = cursor.getLong(1) * 1000;
            if (path == null || added < startTime - 1000 || listener == null) {
                return;
            }
            // Lower-casing with the root locale keeps the keyword match independent of the device
            // language.
            String lower = path.toLowerCase(Locale.ROOT);
            for (String keyword : KEYWORDS) {
                if (lower.contains(keyword)) {
                    listener.onShot(path);
                    return;
                }
            }
        } catch (SecurityException e) {
            // no read permission: no screenshot can be seen
        }
    }
}
