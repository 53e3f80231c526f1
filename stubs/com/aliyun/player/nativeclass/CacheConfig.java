/* Stand-in for the video engine (not served): plain Java that keeps the called members and plays nothing. */
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public long mMaxDurationS;
    public int mMaxSizeMB;
}
