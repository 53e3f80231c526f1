/* Stand-in for the short-video SDK (not served): keeps the called members. */
package com.aliyun.svideosdk.common;

import android.graphics.Bitmap;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

public interface AliyunIThumbnailFetcher {
    enum CropMode { Mediate, TopLeft }

    interface OnThumbnailCompletion {
        void onThumbnailReady(Bitmap bitmap, long timeStamp, int index);

        void onError(int errorCode);
    }

    int addVideoSource(String path);

    int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize);

    void setFastMode(boolean fastMode);

    int requestThumbnailImage(long[] times, OnThumbnailCompletion callback);

    int requestThumbnailImage(int count, OnThumbnailCompletion callback);

    void release();
}
