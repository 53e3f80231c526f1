/*
 * Image-loading listener that forwards every callback to an optional wrapped listener. When
 * loading fails on an ImageView, it starts another load of that view from the fallback URL given
 * at construction.
 */
package com.dorvevan.dayi.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;

/**
 * 图片加载错误修复.
 */
public class ImageLoadErrorFix implements ImageLoadingListener {

    private String imageurlfix;
    /**
     * May be null; each callback checks it before forwarding.
     */
    private ImageLoadingListener imageLoadingListener;

    public ImageLoadErrorFix(String imageurlfix) {
        this.imageurlfix = imageurlfix;
    }

    public ImageLoadErrorFix(String imageurlfix, ImageLoadingListener imageLoadingListener){
        this.imageurlfix = imageurlfix;
        this.imageLoadingListener = imageLoadingListener;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        if (imageLoadingListener != null) {
            imageLoadingListener.onLoadingStarted(s,view);
        }
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        if (imageLoadingListener != null) {
            // The wrapped listener is told about the failure first, before the retry below starts.
            imageLoadingListener.onLoadingFailed(s,view, failReason);
        }
        System.out.println("ImageLoadErrorFix.onLoadingFailed()==>图片加载失败");
        // IO errors get an extra log line; other fail reasons get only the general one.
        switch (failReason.getType()) {
            case IO_ERROR:
                System.out.println("ImageLoadErrorFix.onLoadingFailed()");
                break;
        }
        // The retry uses the fallback URL whichever URL failed; a view that is not an ImageView
        // gets no retry.
        if (view != null && view instanceof ImageView) {
            System.out.println("ImageLoadErrorFix.onLoadingFailed()==>重新加载大图");
            ImageHelper.setShowMilldeImage(view.getContext(), imageurlfix, (ImageView) view);
        }
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if (imageLoadingListener != null) {
            imageLoadingListener.onLoadingComplete(s,view,bitmap);
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        if (imageLoadingListener != null) {
            imageLoadingListener.onLoadingCancelled(s,view);
        }
    }
}
