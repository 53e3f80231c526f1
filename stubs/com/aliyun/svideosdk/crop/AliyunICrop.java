/* Stand-in for the short-video SDK (not served): keeps the called members. */
package com.aliyun.svideosdk.crop;

public interface AliyunICrop {
    void setCropParam(CropParam param);

    void setCropCallback(CropCallback callback);

    int startCrop();

    void cancel();

    void dispose();

    long getVideoDuration(String path);
}
