/*
 * Plain data holder for one activity, with nested image attachments, a location and a list of
 * deliveries. Every field is public except state, which is read only through getState. getState
 * reports the stored value 7 as 2. Every nested type is Serializable, so a whole detail object can
 * be serialized in one piece.
 */
package com.zaldenor.dymoduleteaactivity.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动详情bean
 */
public class ActivityDetailBean implements Serializable {
    public String activityNo;

    /**
     * 详细地址
     */
    public String address;

    public String articleContent;

    /**
     * The declared type ArrayList is itself Serializable, which List alone would not guarantee.
     */
    public ArrayList<AttachInfo4Activity> attachs;
    /**
     * 城市名字
     */
    public String cityName;
    /**
     * 错误码
     */
    public int code;
    public double cost;
    public long createTime;

    /**
     * 报名截止日期(API返回值)
     */
    public long cutoffTime;
    /**
     * 快递信息
     */
    public ArrayList<Delivery> deliveries;
    /**
     * 活动内容摘要
     */
    public String detailDigest;
    public String detailForApp;
    public long dis;
    /**
     * 活动结束时间
     */
    public long endTime;
    /**
     * 报名方式
     */
    public int enrollType;
    /**
     * 活动id
     */
    public String id;
    public long invalidTime;

    /**
     * 讲师头像
     */
    public AttachInfo4Activity lecturerHeadMap;
    public String lecturerIntroduction;
    public int limitType;

    public LocationBean4Activity location;

    public String mainTitle;
    public String mobile;
    public String orderId;
    public int orderState;

    public double payAmount;
    public int quota;
    public String releaseBy;
    /**
     * 发布时间
     */
    public long releaseTime;

    public String remarks;
    /**
     * 活动开始时间（API返回值）
     */
    public long startTime;
    /**
     * Private and never assigned in this class; left unset it stays 0, and getState then returns
     * 0.
     */
    private int state;
    public String subheading;
    /**
     * 封面图片
     */
    public AttachInfo4Activity surface;

    public int surpluSuota;
    /**
     * 当前系统时间
     */
    public long systemTime;
    public int type;

    // state 7 is reported as state 2
    public int getState(){
        // Example: a stored 7 and a stored 2 both return 2, so callers cannot tell them apart; 0,
        // 3 or any other value returns unchanged.
        if (state==7)return 2; else return state;
    }

    /**
     * Static, so unlike ActiveInfoBean.OrderBean it holds no reference to an outer instance.
     */
    public static class Delivery implements Serializable {
        public long beginTime;
        public String bizId;
        public int bizType;
        public long createTime;
        public String creater;
        public long endTime;
        public String id;
        public String isDel;
        public String jumpType;
        public String jumpUrl;
        public String prodTechTypeName;
        public String prodWeight;
        public String status;
        public String summary;
        public AttachInfo4Activity surface;
        public String title;
        public long updateTime;
        public String updater;
    }
}
