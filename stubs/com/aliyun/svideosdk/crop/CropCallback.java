/* Stand-in for the short-video SDK (not served): keeps the called members; it reads, crops and grabs nothing, and reports each request as failed. */
package com.aliyun.svideosdk.crop;

public interface CropCallback {
    void onProgress(int progress);

    void onError(int errorCode);

    void onComplete(long duration);

    void onCancelComplete();
}
