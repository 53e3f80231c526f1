/* Stand-in for the short-video SDK (not served): keeps the called members; it reads, crops and grabs nothing, and reports each request as failed. */
package com.aliyun.svideosdk.transcode;

public class NativeParser {
    public static final int VIDEO_DURATION = 3, VIDEO_WIDTH = 6, VIDEO_HEIGHT = 7, VIDEO_ROTATION = 14;

    public int init(String path) { return 0; }

    /** Every value reads "0". */
    public String getValue(int key) { return "0"; }

    public void release() { }

    public void dispose() { }
}
