package com.zaldenor.yigou.bean;

public class CHECK_CODE {

    /**
     * 检查返回码 goodsId	商品id goodsName	商品名称 cardCode	益码码 isSame	0新码 1重复码
     */
    public String goodsId;
    public String goodsName;
    public String cardCode;
    /**
     * Kept as a String, so compare against "0" or "1", not against ints.
     */
    public String isSame;//0新码 1重复码
}
