/*
 * Serializable wrapper holding a list of coupons, an integer display flag, a background image
 * string and a list of images. Each image carries ids, a URL and an integer type.
 */
package com.zaldenor.yigou.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TeaCouponListBean implements Serializable {
    public ArrayList<TeaCouponBean> couponList;
    public int showImgFlag;
    public String ticketbackgroundimg;
    public ArrayList<TeaActivityImage> imgList;

    /**
     * A non-static inner class, so each image holds a reference to its enclosing list bean, which
     * is serialized with it.
     */
    public class TeaActivityImage implements Serializable{
        public String tid;
        public String categoryId;
        public String imgUrl;
        public int type;
    }
}
