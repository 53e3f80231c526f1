/*
 * Coupon choices for an order: a default freight-free coupon and a default selected coupon, plus
 * lists of expiring, usable, unusable and usable freight-free coupons.
 */
package com.zaldenor.yigou.bean;

import com.zaldenor.yigou.api.bean.TeaCouponBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TeaCouponForOrderBean implements Serializable {

    /**
     * Two single defaults, kept apart from the lists below.
     */
    public TeaCouponBean defaultFreeFreight;
    public TeaCouponBean defaultSelected;
    /**
     * 90日内过期的券(失效时间 <=90天)
     */
    public ArrayList<TeaCouponBean> overdueCouponList;

    /**
     * 可用券
     */
    public ArrayList<TeaCouponBean> usableCouponList;

    /**
     * 不可用的券
     */
    public ArrayList<TeaCouponBean> disableCouponList;

    /**
     * 可用的免运费券
     */
    public ArrayList<TeaCouponBean> usableFreeFreightList;

}
