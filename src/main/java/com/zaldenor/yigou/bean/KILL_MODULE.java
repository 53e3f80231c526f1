package com.zaldenor.yigou.bean;

import java.io.Serializable;
import java.util.List;

public class KILL_MODULE implements Serializable {

    /**
     * ruleId 抢购规则Id killGoodsList  商品信息 title 秒杀名称 startDate  秒杀开始时间 endDate  秒杀结束时间
     */
    public String ruleId;

    public List<KILL_MODULE_GOODS> killGoodsList;

    public String title;

    public long startDate;

    public long endDate;

    /**
     * Flags a second time window, given by secondStartTime and secondEndTime.
     */
    public int isSupportSecond;

    public long secondStartTime;

    public long secondEndTime;

}
