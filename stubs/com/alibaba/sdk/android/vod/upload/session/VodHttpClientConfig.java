package com.alibaba.sdk.android.vod.upload.session;

/* Stand-in for the video upload SDK (not served): only the members the app calls; no upload happens, every upload fails. */
public class VodHttpClientConfig {
    public static class Builder {
        private final VodHttpClientConfig config = new VodHttpClientConfig();

        public Builder setMaxRetryCount(int count) { return this; }

        public Builder setConnectionTimeout(int millis) { return this; }

        public Builder setSocketTimeout(int millis) { return this; }

        public VodHttpClientConfig build() { return config; }
    }
}
