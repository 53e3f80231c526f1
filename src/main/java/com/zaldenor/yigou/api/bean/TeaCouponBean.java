/*
 * Serializable coupon record holding identifiers, names, times, a discount and value as doubles,
 * integer flags, a list of platform codes and exchange amounts. toString prints every field on one
 * line.
 */
package com.zaldenor.yigou.api.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TeaCouponBean implements Serializable {
    public String id;
    public String tid;
    public String name;
    public long invalidTime;
    public int expiryDays;
    /**
     * Declared as a boxed Integer, so it can be null when unset, while the other numeric fields
     * default to 0.
     */
    public Integer type;
    public double discount;
    public String typeName;
    public double value;
    public String originProductNum;
    public String ruleDesc;
    public long useTime;
    public int usableOrigin;
    public String noCanwhy;
    public ArrayList<Integer> usePlatform;
    public int scope;
    public String goodsId;
    public String categoryId;
    public int enableExchange;
    public int isExchangeTeaCoupon;
    public double coinExchangeAmount;

    @Override
    public String toString() {
        return "TeaCouponBean{" +
                "id='" + id + '\'' +
                ", tid='" + tid + '\'' +
                ", name='" + name + '\'' +
                ", invalidTime=" + invalidTime +
                ", expiryDays=" + expiryDays +
                ", type=" + type +
                ", discount=" + discount +
                ", typeName='" + typeName + '\'' +
                ", value=" + value +
                ", originProductNum='" + originProductNum + '\'' +
                ", ruleDesc='" + ruleDesc + '\'' +
                ", useTime=" + useTime +
                ", usableOrigin=" + usableOrigin +
                ", noCanwhy='" + noCanwhy + '\'' +
                ", usePlatform=" + usePlatform +
                ", scope=" + scope +
                ", goodsId='" + goodsId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", enableExchange=" + enableExchange +
                ", isExchangeTeaCoupon=" + isExchangeTeaCoupon +
                ", coinExchangeAmount=" + coinExchangeAmount +
                '}';
    }
}
