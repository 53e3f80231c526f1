package com.dalsanor.withbiz.bean;

import java.io.Serializable;

/** One goods line of an order, with what after-sales needs of it. */
public class OrderGoodsBean implements Serializable {
    public String id;
    public String goodsId;
    public String productId;
    public String ruleId;
    public String name;
    public String goodsName;
    public String specValue;
    public String unit;
    public AttachInfo img;
    public int number;
    public double salePrice;
    /** The price text the order shows for the line. */
    public String finalPrice;
    public double zaldenorCurrencyCount;
    /** 2: the goods is a whole set. */
    public int goodsTag;
    public String goodsTagDesc;
    public int coinState;
    /** 1: a flash-sale goods. */
    public int killStatus;
    /** 2: the goods can be rated. */
    public int goodsAppraiseButtonFlag;
    public int source;
    /** In an after-sale's goods: the order goods line it was applied for. */
    public String orderGoodsId;
    public int orderState;
    public OrderGoodsAfterSales orderGoodsAftersales;
    public String returnWarehouseId;
    /** Per-piece refund shares of the line. */
    public AfterSaleApportionBean goodsApportionInfo = new AfterSaleApportionBean();
    public int aftersalesGoodsNums;
    public double finalRefundAmount;
    public double finalRefundCoinAmount;
    /** Set on the phone: pieces chosen for after-sales, the row type, and the refund they come to. */
    public int currentNumber;
    /** 1: chosen for after-sales. */
    public int isSelected;
    public int afterViewType;
    public double afterFinalPrice;
    public double afterFinalCoin;
    /** A customized goods' texts (order business type 15). */
    public java.util.ArrayList<CustomTextBean> customizeGoodsList;
    /** Set on the phone: false where the pieces may not change, false where another return warehouse is chosen; the refund text. */
    public boolean afterSaleEditable = true;
    public boolean afterSaleCanSelect = true;
    public String mAfterFinalPriceStr;
}
