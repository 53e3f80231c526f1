package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.OrderGoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Order list row. orderGoods, packages and the boxed source stay null when not returned; the three
 * flag fields start at 0.
 */
public class OrderListBasicBean implements Serializable {

    public String orderId;//订单id

    /**
     * 订单编码
     */
    public String orderNo;

    /**
     * 1-活动商城 2-活动订单 3-除活动外的商品订单 4-预约订单
     */
    public int orderType;

    /**
     * The total is a String, not a number; parse it before doing arithmetic.
     */
    public String totalMoney;

    /**
     * 0-待支付 1-待发货 2-待收货 3-交易完成 4-交易取消 5-已删除
     */
    public int state;

    public List<OrderGoodsBean> orderGoods;
    public String content;// 商品描述 orderGoods有值时可使用，orderGoods无值时后台返回空

    public long orderTime;

    /**
     * 订单中的件数
     */
    public int number;

    //下单时间
    public long cTime;

    public int isBox;//是否包含保温箱

    //订单取消过期时间
    public long orderInvalidTime;

    //记忆茶过期时间
    public long saveTeaInvalidTime;

    /**
     * 0-不可保存 1-可保存
     */
    public int isSaveTea;

    // 商品发货状态 1发货（显示申请退款） 0没发货（显示申请退货）
    public int deliverState;

    public String businessType;

    /**
     * 是否售后：0-不可售后，1-单品购买不支持售后，用户不可申请，2-可售后
     */
    public int isAfterSale;

    /**
     * 商品包裹信息
     */
    public List<OrderPackgeBean> packages;

    /**
     * 1-竞拍活动订单 2-抢购商品订单
     */
    public int killStatus;

    /**
     * 得币映射
     */
    public int orderCoinState;

    /**
     * 订单评价状态
     */
    public int goodsAppraiseButtonFlag = 0;

    /**
     * 物流评价标识
     */
    public int logisticsAppraiseFlag = 0;

    /**
     * 再次购买标识
     */
    public int buyAgainFlag = 0;

    /**
     * 来源 0-主动支付 1-兑换
     */
    public Integer source;

}
