/*
 * Plain public-field holder for a payment result: coin count, tea-saving flag, expiry and coupon
 * count.
 */
package com.zaldenor.yigou.mvvm.viewmodel.bean;

public class PayResult {
    public double retrieveYC;//自己回收币的数量
    public int isSaveTea;//1:是，应付；0：否，不用付钱
    public long saveTeaInvalidTime;//关于省茶的过期的时间（单位是时间戳）
    public int couponCount;//优惠券的数量
}
