/*
 * Response for a limited-purchase goods page: the goods detail, the user's order, member info, the
 * flash-sale rule, a button state and feed entries.
 */
package com.zaldenor.yigou.bean;

import com.zaldenor.dy_module_teamoments.bean.FeedDto;

import java.util.ArrayList;

public class LimitGoodsBean {

    public GoodDetail goodsDetail;
    public Order order;//订单信息
    public MemberInfo memberInfo;//会员信息
    public KillGoodsMessage rule;
    public int buttonType;//按钮：0-立即购买（下单支付）1-等待支付 2-已买完待支付下架

    public ArrayList<FeedDto> feedDtoList;

    /**
     * Order state for this page, separate from LotsDetailBean.Order; holds counts, a deadline for
     * unpaid orders and a status code.
     */
    public static class Order {

        public String orderId;
        /**
         * 购买订单数
         */
        public int killOrderNum;
        /**
         * 尚可拼购数量
         */
        public int restCount;

        /**
         * 未付款状态对应截止时间
         */
        public long noPayTimer;

        /**
         * 秒杀状态	10-已抢到 11-已规定时间未付款 12-规定时间内被付款 13-次日0点
         */
        public int orderStatus;

    }
}
