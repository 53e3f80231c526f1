/*
 * The product promoted in a sub-activity; its price and coin value are BigDecimal, and its sold
 * count is an int.
 */
package com.zaldenor.yigou.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class SubscribeGoods implements Serializable {

    public String productId;
    public String productName;
    public String goodsId;
    public String productImg;
    public int soldQuantity;//已售数量
    public BigDecimal productPrice;
    public String productUnit;
    public BigDecimal coinValue;


}
