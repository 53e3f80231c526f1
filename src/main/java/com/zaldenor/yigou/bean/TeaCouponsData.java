/*
 * One page of tea coupons: the coupon list and its Paged paging info.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.Paged;
import com.zaldenor.yigou.api.bean.TeaCouponBean;

import java.util.ArrayList;

public class TeaCouponsData {

    public ArrayList<TeaCouponBean> couponList;
    public Paged paged;
}
