/*
 * Holds one shopping cart entry as plain data: ids, name, spec, quantity, selection and validity
 * flags, an image and a label list. The two prices are private and sit behind getters and setters
 * with no checks. No code here ties number, isSelected or isValid to any range.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.ActivityLabelBean;
import com.dalsanor.withbiz.bean.AttachInfo;

import java.util.ArrayList;

/**
 * <p>
 * 描述：我的购物车数据Bean
 */
public class MyCartBean {

    public String goodsId; //商品id
    public String productId;
    public String goodsName; //商品名称
    public String specValue; //规格
    public int number; //数量
    public int isSelected; //是否已选
    public String cartRecId; //商品记录id
    private double price;
    public AttachInfo goodsImg; //图片信息
    private double finalPrice;//最终价格
    public int isValid;//是否有效
    public ArrayList<ActivityLabelBean> activityLabelList;//商品标签

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
