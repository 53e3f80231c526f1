/*
 * Holds the pre-payment check: whether the balance is enough, the order price, the remaining
 * balance, the accepted pay type codes and two vas timestamps.
 */
package com.zaldenor.yigou.bean;

import java.io.Serializable;
import java.util.List;

public class BeforePayBean implements Serializable {

    /**
     * 是否足额，0否 1是
     */
    public int isBalanceEnough;

    /**
     * 订单应付金额
     */
    public double orderPrice;

    /**
     * 会员还剩的YC余额
     */
    public double zaldenorPayBalance;

    public List<Integer> validPayType;
    public long vasBeginTime;
    public long vasEndTime;

}
