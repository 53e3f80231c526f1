/*
 * Every Builder setter ignores its argument and build returns an empty session info, unlike the
 * SDK's builder, which keeps the values for the upload.
 */
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

/* Stand-in for the video upload SDK (not served): only the members the app calls; no upload happens, every upload fails. */
public class VodSessionCreateInfo {
    public static class Builder {
        private final VodSessionCreateInfo info = new VodSessionCreateInfo();

        public Builder setWorkFlowId(String v) { return this; }

        public Builder setImagePath(String v) { return this; }

        public Builder setVideoPath(String v) { return this; }

        public Builder setAccessKeyId(String v) { return this; }

        public Builder setAccessKeySecret(String v) { return this; }

        public Builder setSecurityToken(String v) { return this; }

        public Builder setExpriedTime(String v) { return this; }

        public Builder setIsTranscode(Boolean v) { return this; }

        public Builder setSvideoInfo(SvideoInfo v) { return this; }

        public Builder setVodHttpClientConfig(VodHttpClientConfig v) { return this; }

        public VodSessionCreateInfo build() { return info; }
    }
}
