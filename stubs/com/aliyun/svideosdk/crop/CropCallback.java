/* Stand-in for the short-video SDK (not served): keeps the called members. */
package com.aliyun.svideosdk.crop;

public interface CropCallback {
    void onProgress(int progress);

    void onError(int errorCode);

    void onComplete(long duration);

    void onCancelComplete();
}
