/*
 * Converts goods and purchase beans into their display or simplified forms, and picks the label
 * shown above and below a goods image. Each conversion returns null for a null input. The purchase
 * conversions build each item through buyingGoods2Simple, so a custom-parameter list given to
 * buyingDetail2Simple is set on every converted goods entry. The methods are @JvmStatic so Java
 * callers can call them on the class.
 */
package com.dalsanor.withbiz.utils

import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.CustomTextBean
import com.dalsanor.withbiz.bean.GoodsInfo
import com.dalsanor.withbiz.bean.LabelDetail
import com.dalsanor.withbiz.bean.SimpleBuyingDetail
import com.dalsanor.withbiz.bean.SimpleGoodsBean

/**
 * 商品的相关的工具类
 */
class GoodsUtil {
    companion object {
        /**
         * 将SimpleGoodsBean  转换成GoodsInfo
         */
        @JvmStatic
        fun simple2GoodsInfo(bean: SimpleGoodsBean?): GoodsInfo? {
            return if (bean == null) {
                null
            } else {
                // Arguments are positional, so their order must match the GoodsInfo constructor;
                // labelDetails and finalPrice are copied after construction.
                GoodsInfo(
                    bean.id, bean.subTitle, bean.name, bean.img, bean.gcPrice, bean.ncPrice,
                    bean.vasPrice, bean.isOpenUPVas, bean.zaldenorCurrencyCount, bean.levelRule,
                    bean.levelRuleList, bean.coinState, bean.hasPromotion, bean.promotionActivity,
                    bean.labels
                ).apply {
                    labelDetails = bean.labelDetails
                    finalPrice = bean.finalPrice
                }
            }
        }

        /**
         * 获取上下标签的详情
         */
        @JvmStatic
        fun getTopBottomLable(list: ArrayList<LabelDetail>?): HashMap<Int, LabelDetail>? {
            val map = HashMap<Int, LabelDetail>()
            if(list.isNullOrEmpty()) {
                return null
            }
            // Only labels flagged with mainPicShowFlag 1 take part; type 1 goes to the top list,
            // type 2 to the bottom list, and any other type is ignored.
            val tempList = list.filter { it.mainPicShowFlag == 1 }
            val topList = tempList.filterTo(ArrayList()) { it.type == 1 }
            val bottomList = tempList.filterTo(ArrayList()) { it.type == 2 }
            // Sorting by descending priority puts the winner at index 0, so top priorities 3, 7, 5
            // pick the label with 7; the sort is stable, so ties keep list order.
            if (topList.size > 1) {
                topList.sortByDescending { it.mainPicLabelPriority }
            }
            if (bottomList.size > 1) {
                bottomList.sortByDescending { it.mainPicLabelPriority }
            }
            // Returns null rather than an empty map when nothing qualifies, so callers only need a
            // null check.
            if (topList.isEmpty() && bottomList.isEmpty()) {
                return null
            }
            if (topList.isNotEmpty()) {
                // Key 1 holds the top label and key 2 the bottom one; a key is absent when that
                // side has no label.
                map.put(1, topList[0])
            }
            if (bottomList.isNotEmpty()) {
                map.put(2, bottomList[0])
            }
            return map
        }

        /**
         * BuyingDetail  2 SimpleBuyingDetail
         * @param buyingDetail  购买的详情
         * @param customizeGoodsList  商品的自定义参数
         */
        @JvmStatic
        fun buyingDetail2Simple(
            buyingDetail: BuyingDetail?,
            customizeGoodsList: ArrayList<CustomTextBean>? = null
        ): SimpleBuyingDetail? {
            if (buyingDetail == null) {
                return null
            }
            val result = SimpleBuyingDetail()
            // Items are converted in order, and each one receives the same customizeGoodsList.
            for (goods in buyingDetail.goods) {
                result.goods.add(
                    buyingGoods2Simple(
                        goods, customizeGoodsList
                    )
                )
            }
            // Only the goods and the remark are carried over into the simplified detail.
            result.remark = buyingDetail.remark
            return result
        }

        /**
         * BuyingDetail.Goods 2 SimpleBuyingDetail.SimpleGoods
         * @param goods 购买的商品
         * @param customizeGoodsList  商品的自定义参数
         */
        @JvmStatic
        fun buyingGoods2Simple(
            goods: BuyingDetail.Goods?,
            customizeGoodsList: ArrayList<CustomTextBean>? = null
        ): SimpleBuyingDetail.SimpleGoods? {
            if (goods == null) {
                return null
            }
            val simpleGoods = SimpleBuyingDetail.SimpleGoods()
            simpleGoods.productId = goods.productId
            simpleGoods.number = goods.number
            simpleGoods.singlePrice = goods.singlePrice
            // A null list leaves the SimpleGoods default in place instead of overwriting it with
            // null.
            if (customizeGoodsList != null) {
                simpleGoods.customizeGoodsList = customizeGoodsList
            }
            return simpleGoods
        }

        /**
         * BuyingDetail.Goods  的列表 2 SimpleBuyingDetail.SimpleGoods
         * @param goodsList  购买商品的集合
         */
        @JvmStatic
        fun buyingGoodsList2Simple(
            goodsList: ArrayList<BuyingDetail.Goods>?
        ): ArrayList<SimpleBuyingDetail.SimpleGoods?> {
            val result = ArrayList<SimpleBuyingDetail.SimpleGoods?>()
            // A null goodsList yields an empty list, and no custom list is passed, so each item
            // keeps its default custom parameters.
            goodsList?.forEach {
                result.add(buyingGoods2Simple(it))
            }
            return result
        }
    }
}
