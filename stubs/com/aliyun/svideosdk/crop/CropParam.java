/* Stand-in for the short-video SDK (not served): keeps the called members. */
package com.aliyun.svideosdk.crop;

import java.util.concurrent.TimeUnit;

public class CropParam {
    private String outputPath, inputPath;
    private int outputWidth, outputHeight, frameRate, gop, videoBitrate;
    private long startTimeUs, endTimeUs;

    public String getOutputPath() { return outputPath; }
    public void setOutputPath(String p) { outputPath = p; }
    public String getInputPath() { return inputPath; }
    public void setInputPath(String p) { inputPath = p; }
    public int getOutputWidth() { return outputWidth; }
    public void setOutputWidth(int w) { outputWidth = w; }
    public int getOutputHeight() { return outputHeight; }
    public void setOutputHeight(int h) { outputHeight = h; }
    public int getFrameRate() { return frameRate; }
    public void setFrameRate(int r) { frameRate = r; }
    public int getGop() { return gop; }
    public void setGop(int g) { gop = g; }
    public int getVideoBitrate() { return videoBitrate; }
    public void setVideoBitrate(int b) { videoBitrate = b; }
    /** Start in microseconds. */
    public void setStartTime(long us) { startTimeUs = us; }
    public void setStartTime(long time, TimeUnit unit) { startTimeUs = unit.toMicros(time); }
    public long getStartTime() { return startTimeUs; }
    public void setEndTime(long us) { endTimeUs = us; }
    public void setEndTime(long time, TimeUnit unit) { endTimeUs = unit.toMicros(time); }
    public long getEndTime() { return endTimeUs; }
}
