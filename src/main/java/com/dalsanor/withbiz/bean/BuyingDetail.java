package com.dalsanor.withbiz.bean;

import com.dalsanor.withbiz.utils.CityDbUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What the server answers before an order is placed: goods, address, fees. */
public class BuyingDetail implements Serializable {
    public ArrayList<Goods> goods = new ArrayList<>();
    /** The one goods of a limited or exchange purchase. */
    public Goods buyingGoods;
    public Addresses addresses;
    public HandBuyGoodsBean handyBuyVo;
    public String remark = "";
    public double totalFee;
    public double freight;
    public String freightContent;
    /** Coins the order costs, and the coins the user still holds. */
    public double totalYC;
    public double remainYC;
    public int canUseCoupon;

    public static class Goods implements Serializable {
        public String goodsId;
        public String productId;
        public String productNo;
        public String name;
        public String goodsName;
        public String goodsSpec;
        public String specValue;
        public String unit;
        public AttachInfo img;
        public AttachInfo goodsImg;
        public int number;
        public double singlePrice;
        public Double price;
        public Double originalPrice;
        public int coinState;
        /** 1 marks the hand-buy goods put in by the order screen. */
        public int appGoodsType;
    }

    public static class Addresses implements Serializable {
        public String id;
        public String name;
        public String mobile;
        public String address;
        public int isDefault;
        public String province;
        public String provinceCode;
        public String city;
        public String cityCode;
        public String cityName;
        public String area;
        public String areaCode;
        public String areaName;
        public String district;
        public String districtCode;
        public String town;
        public String townCode;
        public String townName;
        public String receiverName;
        public String receiverPhone;
        public String receiverAddress;

        private static String nz(String s) {
            return s == null || s.equals("null") ? "" : s;
        }

        /** Province, city, area and town joined; a direct-administered city drops the province. */
        public String getFourthAddress() {
            String head = CityDbUtil.checkDirectCity(provinceCode) ? nz(city) : nz(province) + nz(city);
            return head + nz(area) + nz(town);
        }

        public String getTotalAddress() {
            return getFourthAddress() + nz(address);
        }
    }
}
