/*
 * Holds a main activity and a sub-activity, the user's payment order, owned lottery codes, server
 * time and the user's draw status.
 */
package com.zaldenor.yigou.bean;

import com.zaldenor.yigou.api.bean.SubscribeActivity;

import java.util.ArrayList;

/**
 * 参与成功页面信息
 */
public class LotsDetailBean {

    public SubscribeActivity activity;
    public SubscribeSubActivity subActivity;
    /**
     * Refers to the nested Order below, which holds a payment id, creation and expiry times and a
     * payState code.
     */
    public Order order;

    public ArrayList<LotteryCodes.Bean> lotteryCode;//我的券码

    /**
     * 系统时间
     */
    public long sysTime;

    /**
     * 0-允许参与 1-不允许参与(弹窗图文提示文案) 2-已参与
     */
    public int userDrawStatus;
    public static class Order {

        public int ifCanSaveTea;//可否无偿存益茶 1-是 0-否

        public String id;//：支付id 免费模式传
        /**
         * 创建时间
         */
        public long createTime;

        /**
         * 失效时间
         */
        public long invalidTime;

        /**
         * 活动支付状态	1-待支付,2-已支付待发货,3-已发货待收货,4-交易完成,5-交易取消
         */
        public int payState;


    }
}
