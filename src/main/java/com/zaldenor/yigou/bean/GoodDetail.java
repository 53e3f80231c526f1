/*
 * Describes one product for its detail page: identity, images, HTML body, specs, properties,
 * feeds, recommendations, service tags, videos and purchase limits. The nested Spec holds each
 * sellable variant. Its cash prices sit in private fields behind getters and setters, and
 * compareTo lets a spec list be sorted by sort. Property, PromotionOrService, RetrieveYCDetail and
 * Promotion are plain holders attached to the detail or to a Spec.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.bean.AttachInfo;
import com.dalsanor.withbiz.bean.SimpleGoodsBean;
import com.zaldenor.dy_module_teamoments.bean.FeedDto;
import com.zaldenor.dy_module_teamoments.bean.VideoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodDetail {

    public String itemNo;
    public String id;
    public String goodsName;
    public AttachInfo img;
    public List<AttachInfo> slideshow;
    public String detailHtml;
    /**
     * Variants of the product; Spec implements Comparable, so Collections.sort on this list orders
     * them by their sort value.
     */
    public ArrayList<Spec> spec;
    public ArrayList<Property> property;
    /**
     * 商品批次信息
     */
    public String batch;

    /**
     * 任务等级限制 0-无， 9-9级 ， 99-锁尖
     */
    public int levelRule;

    public ArrayList<FeedDto> commentList;
    /**
     * 多人欣赏类型数据
     */
    public ArrayList<FeedDto> evaluteList;
    /**
     * 多人欣赏数据
     */
    public ArrayList<String> productAppraiseList;
    /**
     * 是否多人欣赏标识
     */
    public int sampleEvaluteAppraiseFlag;

    public ArrayList<SimpleGoodsBean> recommendGoods;
    public List<PromotionOrService> service;//促销标 服务标

    /**
     * 系统时间
     */
    public long systemTime;

    /**
     * 商品小标题
     */
    public String subTitle;

    public List<VideoBean> videos;

    public int limitNum;//限购数量
    public String limitTimerBackground;
    public List<Integer> levelRuleList;//1,8,9


    /**
     * 只能益币兑换最少数量
     */
    public int coinEnoughNum;

    /**
     * A name-value attribute of the product, with an int sort key carried beside it.
     */
    public static class Property implements Serializable{

        public String propName;
        public String propValue;
        public int sort;
    }

    /**
     * One entry of the service list, with id, title, content and icon URL.
     */
    public static class PromotionOrService{

        public String id;
        public String title;
        public String content;
        public String iconUrl;
    }

    /**
     * A single sellable variant; buyFlag, shareFlag and salesScene start at 1 instead of Java's
     * default 0, so a Spec created through its constructor begins with those three at 1.
     */
    public static class Spec implements Comparable<Spec>, Serializable {

        public String content;

        /**
         * The cash amounts are private; price and finalPrice are reached from outside GoodDetail
         * through the accessors below.
         */
        private double couponDiscountAmount;//已减金额
        private double price;//现金价格

        private double finalPrice;//付款价

        public boolean isChecked;

        public String productNo;

        public AttachInfo img;

        public String refPid;

        public int sort;

        public int state;//是否下架 1-上架,0-下架
        public int boxState;//保温箱支持 1-支持,0-不支持
        public int coinState;//益币可用状态 1-可用,0-不可用

        public String goodsUnit;

        private int buyFlag = 1;

        private int shareFlag = 1;

        public boolean isRated;

        public int isOnlyTeaExpo;
        public int itemType;
        public int isOutStore;

        /**
         * Defaults to 1, which the trailing comment maps to all channels; setSalesScene replaces
         * it.
         */
        private int salesScene = 1;//商品销售渠道类型 0：小程序端, 1：所有端，不判断渠道
        public int isDefault;//是否默认选择: 0-不默认, 1-默认选中

        public int hasReturnYC;//是否返益币：0-不返还 1-返还
        public double gcZaldenorCurrencyCount; //购物送益币

        /**
         * Holds an end time and a multiple for the variant's promotion; hasPromotion below flags
         * special promotions as its own int.
         */
        public Promotion promotionActivity;
        // 是否是特判促销活动： 0--不是，特判促销 1--是，特判促销   例如：买中赠/拼团/砍价/预约
        public int hasPromotion;
        public String retrieveYCLabel;
        public double retrieveYCLabelAmount;
        public double retrieveYCAmount;
//        productNo	必填		产品编码
//        retrieveYCLabel	必填		标签内容
//        retrieveYCAmount	必填		标签选中项总金额
//        retrieveYCLabelAmount	必填		标签展示项金额

        public List<RetrieveYCDetail> retrieveYCPop;

//        retrieveYC	必填		回收益币说明
//        isOpenUPVas	必填		目前检查回收类型
//        0-不支持入保, 1-支持入保
//        vasZaldenorCurrencyCount	必填		入保回收益币提示
//        vasPriceFlag	必填		是否校验入保权限
//        0-否, 1-是
//        zaldenorCurrencyCount	必填		普通回收益币提示

        public String retrieveYC;
        public double ncZaldenorCurrencyCount;
        public double vasZaldenorCurrencyCount;
        public int isOpenUPVas;
        public int vasPriceFlag;
        public double zaldenorCurrencyCount;
        //益币余额是否足够
        public int ycBalanceEnough;
        //是否抢购：0-非抢购 1-抢购
        public int rushState;

        private String couponName;

        /**
         * Returns the stored payable price as given to setFinalPrice; nothing here derives it from
         * price or couponDiscountAmount.
         */
        public double getFinalPrice() {
            return finalPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setSalesScene(int salesScene) {
            this.salesScene = salesScene;
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }

        /**
         * Orders specs ascending by sort: sort 2 compared with sort 5 returns -3, so the spec with
         * 2 comes first.
         */
        @Override
        public int compareTo(Spec spec) {

            // A null argument yields 0, so this method itself does not throw on null.
            if (spec != null){
                return this.sort - spec.sort;
            }else {
                return 0;
            }
        }

        /**
         * buyFlag and shareFlag read back 1 until their setters store another value.
         */
        public int getBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(int buyFlag) {
            this.buyFlag = buyFlag;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(int shareFlag) {
            this.shareFlag = shareFlag;
        }

        public String getProductNo(){return productNo;}
        public int getSalesScene() {
            return salesScene;
        }
    }

    /**
     * One entry of a Spec's retrieveYCPop list: content text plus a numeric type.
     */
    public static class RetrieveYCDetail implements Serializable{

        public String content;
        public int type;

    }

    /**
     * Referenced by Spec.promotionActivity; holds an end timestamp and a multiple as a double.
     */
    public static class Promotion  implements Serializable {
        public long endTime;
        public double multiple;
    }

}
