package com.alibaba.sdk.android.vod.upload;

/* Stand-in for the video upload SDK (not served): only the members the app calls; no upload happens, every upload fails. */
public interface VODSVideoUploadCallback {
    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
