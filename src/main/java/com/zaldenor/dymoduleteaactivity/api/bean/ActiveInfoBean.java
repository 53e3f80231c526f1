/*
 * Pairs an activity's details with the order placed for it; both parts are Serializable so the
 * whole entry can travel as one object.
 */
package com.zaldenor.dymoduleteaactivity.api.bean;

import java.io.Serializable;

/**
 * 我的活动bean
 */
public class ActiveInfoBean implements Serializable {
    public ActivityDetailBean activity;
    public OrderBean order;

    /**
     * Non-static inner class, so each OrderBean holds a reference to its enclosing ActiveInfoBean.
     */
    public class OrderBean implements Serializable{
        public String activityNo;
        public long createTime;
        public long finishPayTime;
        public String id;
        public String num;
        public String orderNo;
        public String payAmount;
        public int payType;
        public int state;
        public String teaPartyCode;
        public String uid;
    }
}
