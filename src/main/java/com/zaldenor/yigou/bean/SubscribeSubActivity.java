/*
 * One sub-activity of a subscription event: ids, name, appointment and activity time windows, a
 * status, lucky-draw settings, the promoted goods, a rule list and countdown values.
 */
package com.zaldenor.yigou.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscribeSubActivity implements Serializable {

    /**
     * 子活动ID
     */
    public String subActivityId;

    /**
     * 活动名称
     */
    public String activityName;
    /**
     * 主活动ID
     */
    public String activityId;

    /**
     * 预约开始时间
     */
    public long appointmentBeginTime;
    /**
     * 预约结束时间
     */
    public long appointmentEndTime;

    /**
     * 活动开始时间
     */
    public long beginTime;

    /**
     * 活动结束时间
     */
    public long endTime;

    /**
     * 付款倒计时（分钟）
     */
    public int drawLotsDuration;

    /**
     * 当前子活动的状态 0 预约中 1预约结束 2抽码结束 3活动中 4活动结束
     */
    public int activityStatus;

    //抽码id
    public String luckyDrawId;

    /**
     * 是否开启幸运码  0：不开启 1：开启
     */
    public int luckyDrawFlag;

    /**
     * 幸运码标题
     */
    public String luckyDrawTitle;

    /**
     * 促销商品信息
     */
    public SubscribeGoods activityGoods;
    /**
     * 规则集合
     */
    public ArrayList<SubscribeRule> activityRule;

    /**
     * Countdown and interval values held as plain ints with no unit given here, whereas
     * drawLotsDuration is documented in minutes.
     */
    public int payCountDownTime;
    public int intervalTime;
    public int countDownTime;
    public String packagingType;
    public String introduce;

    public String purchaseLimitDesc;


    public long drawLotsTime;//开奖时间
    /**
     * A primitive boolean, so it reads false when never set.
     */
    public boolean isShowPlan;//是否显示计划信息按钮
}
