/*
 * Display data for a rush-purchase goods page: name, ids, unit, cash and coin prices, package,
 * detail lines, and text and style strings for the success, paid, out-of-stock and background
 * states.
 */
package com.zaldenor.yigou.bean;

import java.util.List;

public class GoodRushStaticResource {

    public String goodsName;//商品名称
    public String activityId;//活动id
    public String goodsId;//商品id
    public String goodsUnit;//商品单位
    public double goodsPrice;//商品抢购价格

    public int luckyDrawFlag;//是否有锦鲤会员 0否 1是



    public String coinTip;
    public String goodsPackage;//抢购商品规格
    public double coinValue;//商品益币价格

    public List<String> goodsDetail;
    public String rushBuySuccess;
    public String rushBuySuccessStyle;


    public String rushPaySuccess;

    public String rushNoStore;
    public String rushBackground;
    public String rushGoodsSpin;

    public String rushMiddle;


}
