/*
 * Serializable data holder for one saved-tea record: string identifiers and text, a fee as a
 * double, an integer state and a nested image with an id and a URL.
 */
package com.zaldenor.yigou.api.bean;

import java.io.Serializable;

public class SAVE_TEA_LIST implements Serializable {

    public String saveTeaId;
    public String buyDetail;
    public String content;
    public String goodsId;
    public String pickTeaNo;
    public String pickedDay;
    public String savedDay;
    public String goodsName;
    public double saveFee;
    public String saveTeaNo;
    public int state;
    public COMMON_IMG goodsImg;

    /**
     * Also implements Serializable, since serializing the outer object would fail on a
     * non-serializable field.
     */
    public static class COMMON_IMG implements Serializable {
        public String id;
        public String url;
    }
}
