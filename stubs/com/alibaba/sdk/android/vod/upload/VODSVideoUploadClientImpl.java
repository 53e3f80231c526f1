package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

/* Stand-in for the video upload SDK (not served): only the members the app calls; no upload happens, every upload fails. */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    /** Holds nothing to free: each upload's failure runs on a thread of its own that ends with it. */
    @Override
    public void release() {
    }

    /** There is no upload service here: the upload fails at once, reported from the client's own thread as the service's callbacks are. */
    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        if (callback != null) new Thread(() -> callback.onUploadFailed("-1", "video upload is not available")).start();
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
    }
}
