/*
 * Logs crashes for the whole process. The first getInstance call builds the singleton, whose
 * constructor remembers the current default uncaught-exception handler and installs itself
 * instead. Later calls return that instance and ignore their context. On a crash it writes the
 * thread name and stack trace to a timestamped file in the cache's crash folder. It then passes
 * the exception to the remembered handler, if there is one.
 */
package com.torvomex.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions: writes each stack trace to cache/crash/crash-time.txt, then hands it
 * on to the handler that was set before.
 */
public class CrashManager implements Thread.UncaughtExceptionHandler {

    private static volatile CrashManager instance;

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashManager(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashManager.class) {
                if (instance == null) {
                    instance = new CrashManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = new File(context.getCacheDir(), "crash");
            if (dir.exists() || dir.mkdirs()) {
                // Timestamps have one-second resolution, so two crashes in the same second write
                // to the same file name.
                String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date());
                try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")))) {
                    writer.println("thread: " + thread.getName());
                    throwable.printStackTrace(writer);
                }
            }
        } catch (Exception e) {
            Log.e("CrashManager", "write crash log failed", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
