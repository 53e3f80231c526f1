/* Stand-in for the short-video SDK's crop (not served): reads the duration the plain Android way (MediaMetadataRetriever, via NativeParser); a crop copies the input file to the output path unchanged, on the calling thread: no trimming, no resizing, no re-encoding. It reports the copy as done (onComplete with end minus start) or, if the copy fails, onError. */
package com.aliyun.svideosdk.crop.impl;

import android.content.Context;

import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;
import com.aliyun.svideosdk.transcode.NativeParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunCropCreator {
    public static AliyunICrop createCropInstance(Context context) {
        return new AliyunICrop() {
            private CropCallback callback;
            private CropParam param;

            public void setCropParam(CropParam p) { param = p; }
            public void setCropCallback(CropCallback c) { callback = c; }

            public int startCrop() {
                File out = new File(param.getOutputPath());
                out.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(param.getInputPath()); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[64 * 1024];
                    for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
                } catch (Exception e) {
                    if (callback != null) callback.onError(-1);
                    return -1;
                }
                if (callback != null) callback.onComplete(param.getEndTime() - param.getStartTime());
                return 0;
            }

            public void cancel() { if (callback != null) callback.onCancelComplete(); }
            public void dispose() { callback = null; }

            /** In microseconds, as the SDK gives it. */
            public long getVideoDuration(String path) {
                NativeParser parser = new NativeParser();
                parser.init(path);
                long us = Long.parseLong(parser.getValue(NativeParser.VIDEO_DURATION));
                parser.release();
                return us;
            }
        };
    }
}
