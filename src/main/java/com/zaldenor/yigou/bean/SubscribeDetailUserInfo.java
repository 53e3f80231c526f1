/*
 * Paid-mode detail for one user: the main activity, a single sub-activity, server time, draw count
 * and subscription status.
 */
package com.zaldenor.yigou.bean;

import com.zaldenor.yigou.api.bean.SubscribeActivity;

import java.io.Serializable;

/**
 * 预约详情-付费模式
 */
public class SubscribeDetailUserInfo implements Serializable {


    public SubscribeActivity activity;
    /**
     * A single sub-activity, where SubscribeDetailInfo holds a list.
     */
    public SubscribeSubActivity subActivity;
    /**
     * 服务器当前时间
     */
    public long sysTime;

    public int lotteryCodeCount;//参与抽码次数

    /**
     * 预约状态 0-未曾预约 1-已预约成功  非已抽码的
     */
    public int userSubscribeStatus;

}
