/*
 * Pairs a GoodDetail with a vasId and a boxed userType that may be null.
 */
package com.zaldenor.yigou.bean;

import java.io.Serializable;

/**
 * 商品详情返回数据
 */
public class GoodsDetailsDataBean implements Serializable {

    public GoodDetail goodsDetail;
    public String vasId;
    public Integer userType;
}
