/*
 * Process-wide handler for uncaught exceptions. The first getInstance call installs it as the
 * default handler and keeps the handler it replaced. When every argument is present, it clears the
 * image caches, logs the error, tells the analytics agent and kills the process; otherwise it
 * passes the exception to the saved handler.
 */
package com.dorvevan.dayi.utils;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 程序碰上无处理异常时的回调，这里介绍责任链模式.
 */
public class DaYiUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static volatile DaYiUncaughtExceptionHandler instance;
    private Thread.UncaughtExceptionHandler mHandler;
    private Context context;

    /**
     * Double-checked locking on a volatile field creates one instance; the context from the first
     * call is kept, and contexts from later calls are ignored.
     */
    public static DaYiUncaughtExceptionHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (DaYiUncaughtExceptionHandler.class) {
                if (instance == null) {
                    instance = new DaYiUncaughtExceptionHandler(context);
                }
            }
        }
        return instance;
    }

    private DaYiUncaughtExceptionHandler(Context context) {
        this.context = context;
        mHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The saved handler is used only when an argument is null; the normal path ends in
        // killProcess and never calls it.
        if (context == null || thread == null || ex == null) {
            mHandler.uncaughtException(thread, ex);
        } else {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            Log.wtf(context.getPackageName(), thread.toString(), ex);
            MobclickAgent.onKillProcess(context);
            Process.killProcess(Process.myPid());
        }
    }


}
