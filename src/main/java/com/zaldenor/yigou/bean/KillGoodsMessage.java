/*
 * Identifies a flash-sale rule for one goods item, with its main time window and an optional
 * second window flagged by isSupportSecond.
 */
package com.zaldenor.yigou.bean;

import java.io.Serializable;

public class KillGoodsMessage implements Serializable {

    public String title;
    public String vasId;
    public String goodId;
    public String ruleId;

    public long startDate;
    public long endDate;
    public int isSupportSecond;//是否支持双时段 0否 1是
    public long secondStartTime;//  下移时段开始时间
    public long secondEndTime;//  下移时段结束时间

    /**
     * Fills every field except title and vasId, which stay null until assigned directly.
     */
    public KillGoodsMessage(String goodId, String ruleId, long startDate, long endDate, int isSupportSecond, long secondStartTime, long secondEndTime) {
        this.goodId = goodId;
        this.ruleId = ruleId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isSupportSecond = isSupportSecond;
        this.secondStartTime = secondStartTime;
        this.secondEndTime = secondEndTime;
    }
}
