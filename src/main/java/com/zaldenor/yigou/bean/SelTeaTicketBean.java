/*
 * Pairs a tea coupon with the way it is applied to an order.
 */
package com.zaldenor.yigou.bean;

import com.zaldenor.yigou.api.bean.TeaCouponBean;

import java.io.Serializable;

public class SelTeaTicketBean implements Serializable {

    /**
     * Sets both fields; useType selects no coupon, freight use or face-value use, as its comment
     * lists.
     */
    public SelTeaTicketBean(int useType, TeaCouponBean teaCouponBean) {
        this.useType = useType;
        this.teaCouponBean = teaCouponBean;
    }

    public int useType;//0-不使用 1-运费券 2-面值券
    public TeaCouponBean teaCouponBean;
}
