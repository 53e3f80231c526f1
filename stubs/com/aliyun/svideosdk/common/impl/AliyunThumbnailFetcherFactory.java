/* Stand-in for the short-video SDK's thumbnail fetcher (not served): hands back, on the calling thread, the frame at each asked time (milliseconds) as Android's MediaMetadataRetriever reads it, unscaled, or a blank picture of the set size where it reads none; a request for a number of thumbnails asks for times spread evenly over the video. */
package com.aliyun.svideosdk.common.impl;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.transcode.NativeParser;

public class AliyunThumbnailFetcherFactory {
    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher() {
            private String path;
            private int width = 1, height = 1;

            public int addVideoSource(String p) { path = p; return 0; }
            public int setParameters(int w, int h, CropMode c, VideoDisplayMode d, int cacheSize) { width = Math.max(w, 1); height = Math.max(h, 1); return 0; }
            public void setFastMode(boolean fastMode) { }

            public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
                Bitmap[] frames = new Bitmap[times.length];
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    for (int i = 0; i < times.length; i++) frames[i] = retriever.getFrameAtTime(times[i] * 1000);
                } catch (RuntimeException ignored) {
                } finally {
                    try { retriever.release(); } catch (Exception ignored) { }
                }
                for (int i = 0; i < times.length; i++) {
                    callback.onThumbnailReady(frames[i] != null ? frames[i] : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), times[i], i);
                }
                return 0;
            }

            public int requestThumbnailImage(int count, OnThumbnailCompletion callback) {
                NativeParser parser = new NativeParser();
                parser.init(path);
                long ms = Long.parseLong(parser.getValue(NativeParser.VIDEO_DURATION)) / 1000;
                parser.release();
                long[] times = new long[Math.max(count, 0)];
                for (int i = 0; i < times.length; i++) times[i] = ms * i / times.length;
                return requestThumbnailImage(times, callback);
            }

            public void release() { }
        };
    }
}
