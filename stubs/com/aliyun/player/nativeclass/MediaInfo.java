/* Stand-in for the video engine (not served): plain Java that keeps the called members and plays nothing. */
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private int duration;

    public void setDuration(int duration) { this.duration = duration; }

    public int getDuration() { return duration; }
}
