package com.zaldenor.yigou.bean;

import java.io.Serializable;

public class SubscribeResult implements Serializable {

    public long sysTime;
    public int isStart;//判断是否预售期结束
    public long payStartTime;//支付开始时间
    public int rushState;//抢购资质：0-可参与 1-不可参与
    /**
     * Starts at -1, outside the listed 0 and 1, until a value is set.
     */
    public int storeState = -1;//抢购门店状态：0-全部关店 1-部分门店可参与
}
