package com.zaldenor.yigou.bean;

public class GoodSubscribeDetail {

    public String orderId;
    public int needPay; //：0-无需支付 1-需要支付（取消后可以支付）不填写就是不出现了
    public int isStart;//判断是否预售期结束
    public long startTime;
    public long payStartTime;
    public long payEndTime;
    public long channelClosedTime;//渠道关闭时间
    public long countdownWinTime;//倒计时显示支付页接口时间
    public int rushState;//抢购资质：0-可参与 1-不可参与
    public int storeScope;//抢购门店：0-全部可参与 1-部分可参与

    public int receiveWay;//收货方式 1 物流配送 2 门店自提

    public int isEligible;//是否有领取资格
    public long failWaitTime;//等待失败结果

    public long sysTime;//系统时间

    /**
     * These start at -1, outside every listed value, so a field that is not returned is not read
     * as a real state.
     */
    public int payState = -1;//1-待支付 2-已支付待发货
    public int sellStrategy = -1;//-1 无效值 0-匹配商品 1-匹配下线商品
    public int storeState = -1;//开启状态1-开启 0-关闭

}
