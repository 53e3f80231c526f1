/* Stand-in for the video engine (not served): plain Java that keeps the called members and plays nothing. */
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) { this.uri = uri; }

    public String getUri() { return uri; }
}
