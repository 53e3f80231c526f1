/*
 * Serializable data holder for an activity: three long times, text fields, two colour values as
 * strings, a list of detail-page images and four single images. All the images share the ImgAttach
 * shape of a URL with an integer width and height.
 */
package com.zaldenor.yigou.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscribeActivity implements Serializable {
    public long onlineTime;
    public long beginTime;
    public long endTime;
    public String activityId;
    public String activityTitle;
    public String activityName;
    public String productName;
    public String productBatch;
    public String lotsColorValue;
    public String winColorValue;
    public ArrayList<ImgAttach> productDetailPageImage;
    public ImgAttach shareImage;
    public ImgAttach winBgImage;
    public ImgAttach drawLotsPageImage;
    public ImgAttach homePageImage;

    /**
     * A non-static inner class, so each instance holds a hidden reference to its enclosing
     * SubscribeActivity, which is serialized along with it.
     */
    public class ImgAttach implements Serializable {
        public String url;
        public int width;
        public int height;
    }
}
