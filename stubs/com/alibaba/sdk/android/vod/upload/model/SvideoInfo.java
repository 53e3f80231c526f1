package com.alibaba.sdk.android.vod.upload.model;

/* Stand-in for the video upload SDK (not served): only the members the app calls; no upload happens, every upload fails. */
public class SvideoInfo {
    private String title, desc;
    private Integer cateId;

    public void setTitle(String title) { this.title = title; }

    public void setDesc(String desc) { this.desc = desc; }

    public void setCateId(Integer cateId) { this.cateId = cateId; }
}
