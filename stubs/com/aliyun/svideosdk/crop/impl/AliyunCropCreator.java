/* Stand-in for the short-video SDK (not served): keeps the called members; it reads, crops and grabs nothing, and reports each request as failed. */
package com.aliyun.svideosdk.crop.impl;

import android.content.Context;

import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;

public class AliyunCropCreator {
    public static AliyunICrop createCropInstance(Context context) {
        return new AliyunICrop() {
            private CropCallback callback;

            public void setCropParam(CropParam param) { }
            public void setCropCallback(CropCallback c) { callback = c; }
            public int startCrop() { if (callback != null) callback.onError(-1); return -1; }
            public void cancel() { if (callback != null) callback.onCancelComplete(); }
            public void dispose() { callback = null; }
            public long getVideoDuration(String path) { return 0; }
        };
    }
}
