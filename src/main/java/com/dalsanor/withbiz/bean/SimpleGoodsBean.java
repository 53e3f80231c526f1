package com.dalsanor.withbiz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A goods as lists and searches give it (GoodsUtil.simple2GoodsInfo turns it into a GoodsInfo). */
public class SimpleGoodsBean implements Serializable {
    public String id;
    public String productId;
    public double price;
    public String name;
    public String subTitle;
    public AttachInfo img;
    public double gcPrice; // 金币价格
    public double ncPrice; // 现金价格
    public Double vasPrice; // vas价格
    public int isOpenUPVas; // 是否开启UPVS 0:否 1:是
    public double zaldenorCurrencyCount;
    public int levelRule; // 等级规则 1-LV1以上 ... 0-无限制
    public List<Integer> levelRuleList;
    public int coinState;
    public int hasPromotion; // 是否存在满减活动 0:不存在，1：存在
    public PromotionActivity promotionActivity;
    public List<String> labels;
    public ArrayList<LabelDetail> labelDetails;
    public double finalPrice;
    /** Which row type a search list shows it as. */
    public int shopItemType;
}
