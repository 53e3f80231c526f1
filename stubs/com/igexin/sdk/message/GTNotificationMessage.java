package com.igexin.sdk.message;

/* Stand-in for the push SDK (not served): only the members the app calls; no push channel exists, so binds fail. */
public class GTNotificationMessage extends GTPushMessage {
    private String title, content;

    public String getTitle() { return title; }

    public void setTitle(String v) { title = v; }

    public String getContent() { return content; }

    public void setContent(String v) { content = v; }
}
