/* Stand-in for the short-video SDK (not served): keeps the called members; it reads, crops and grabs nothing, and reports each request as failed. */
package com.aliyun.svideosdk.common.impl;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

public class AliyunThumbnailFetcherFactory {
    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher() {
            public int addVideoSource(String path) { return 0; }
            public int setParameters(int w, int h, CropMode c, VideoDisplayMode d, int cacheSize) { return 0; }
            public void setFastMode(boolean fastMode) { }
            public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) { callback.onError(-1); return -1; }
            public int requestThumbnailImage(int count, OnThumbnailCompletion callback) { callback.onError(-1); return -1; }
            public void release() { }
        };
    }
}
