package com.dalsanor.withbiz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The part of a BuyingDetail sent back with an order: goods by product, number and price, and the remark. */
public class SimpleBuyingDetail implements Serializable {
    public List<SimpleGoods> goods = new ArrayList<>();
    public String remark;

    public static class SimpleGoods implements Serializable {
        public String productId;
        public int number;
        public double singlePrice;
        public ArrayList<CustomTextBean> customizeGoodsList = new ArrayList<>();
    }
}
