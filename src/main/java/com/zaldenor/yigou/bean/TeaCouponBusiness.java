/*
 * A tea coupon with an ifValid flag telling whether it can be used.
 */
package com.zaldenor.yigou.bean;

import com.zaldenor.yigou.api.bean.TeaCouponBean;

import java.io.Serializable;

public class TeaCouponBusiness implements Serializable{

    public int ifValid;// 是否可用：0-不可用 1-可用

    public TeaCouponBean teaCoupon;

}
