/* Stand-in for the video engine (not served): plain Java that keeps the called members and plays nothing. */
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
    public int mMaxDelayTime, mPositionTimerIntervalMs, mHighBufferDuration, mStartBufferDuration, mNetworkRetryCount, mNetworkTimeout, mMaxBufferDuration;
}
