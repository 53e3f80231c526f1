/*
 * Loads an image for the image watcher on a new background thread and hands the drawable, its
 * Glide target and that thread to the callback. The load is posted to the thread's Handler with a
 * 200 ms delay, and the Handler is returned while the message is still pending. When the message
 * runs, the Glide future is waited on synchronously, which blocks only the worker thread and not
 * the caller.
 */
package com.dalsanor.withbiz.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.dalsanor.withbiz.R;
import com.torvomex.glideConfig.GlideApp;

import java.util.concurrent.ExecutionException;

public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public Handler load(Context context, final Uri uri, final ImageWatcher.LoadCallback lc, int sourceDefaultWidth, int sourceDefaultHeight) {
        // A new thread is started per call. It is handed to the callback with the target, and
        // is quit here only when the load fails; a caller that drops the pending load quits it.
        HandlerThread handlerThread = new HandlerThread("GlideThread");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //异步读取
                final FutureTarget<Drawable> futureTarget =
                        GlideApp.with(context)
                                .asDrawable()
                                .load(uri)
                                .override(sourceDefaultWidth, sourceDefaultHeight)
                                .placeholder(R.mipmap.default_square_image)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .submit( sourceDefaultWidth, sourceDefaultHeight);
                try {
                    // get blocks until the load ends; a Glide failure arrives as
                    // ExecutionException and an interrupt as InterruptedException, and in both
                    // cases the callback is never called.
                    final Drawable drawable = futureTarget.get();
                    lc.onResourceReady(drawable, futureTarget, handlerThread);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    handlerThread.quitSafely();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    handlerThread.quitSafely();
                }
            }
        };
        handler.sendEmptyMessageDelayed(0, 200);//如果消息已经进入消息队列，调用时不会阻塞当前线程,这条消息会在delay后处理,所以handler的handleMessage方法将运行在handlerThread 子线程
        return handler;
    }
}
