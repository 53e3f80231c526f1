/* Stand-in for the short-video SDK's parser (not served): reads the duration, width, height and rotation the plain Android way (MediaMetadataRetriever); a value it cannot read is "0". */
package com.aliyun.svideosdk.transcode;

import android.media.MediaMetadataRetriever;

public class NativeParser {
    public static final int VIDEO_DURATION = 3, VIDEO_WIDTH = 6, VIDEO_HEIGHT = 7, VIDEO_ROTATION = 14;

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean opened;

    public int init(String path) {
        try {
            retriever.setDataSource(path);
            opened = true;
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The duration in microseconds; width, height and rotation as the file gives them. */
    public String getValue(int key) {
        int k = key == VIDEO_DURATION ? MediaMetadataRetriever.METADATA_KEY_DURATION
                : key == VIDEO_WIDTH ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
                : key == VIDEO_HEIGHT ? MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                : key == VIDEO_ROTATION ? MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION : -1;
        String value = opened && k >= 0 ? retriever.extractMetadata(k) : null;
        if (value == null) return "0";
        return key == VIDEO_DURATION ? String.valueOf(Long.parseLong(value) * 1000) : value;
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    public void dispose() { }
}
