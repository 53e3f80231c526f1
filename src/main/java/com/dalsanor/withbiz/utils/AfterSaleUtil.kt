/*
 * Helpers for after-sale screens: they build an item's refund-amount text from its apportionment
 * lists, sum after-sale quantities, and map type titles or codes to yes/no checks. getItemPrice
 * also writes the computed amount and coin back onto the bean, so any code that reads
 * afterFinalPrice or afterFinalCoin depends on it having run first. The object holds no mutable
 * state.
 */
package com.dalsanor.withbiz.utils

import com.dalsanor.withbiz.bean.AfterSaleEnum
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.torvomex.utils.Utils

/**
 * @Description：售后辅助
 */
object AfterSaleUtil {
    val FROM_CHANNEL_APP = 5
    val FROM_CHANNEL_KEFU = 25

    /**
     * 获取商品实退 包含currentNumber
     */
    fun getItemPrice(currentBean: OrderGoodsBean, isPlus: Boolean): String {
        val builder = StringBuilder("")
        //currentNumber从1开始计数
        val index = currentBean.currentNumber - 1
        // The share is read at index currentNumber − 1; for example, currentNumber 3 reads index
        // 2. A null list gives a null share, which is shown as ¥0.00 below.
        val amountList = currentBean.goodsApportionInfo.amountApportion?.get(index)
        val coinList = currentBean.goodsApportionInfo.coinApportion?.get(index)
        var amount = amountList
        var coin = coinList
        // The diff values are added through ?., so a null share stays null and is not replaced by
        // the diff alone.
        if (isPlus){
            //需要把 diffAmount  diffCoin加入
             amount = amountList?.plus(currentBean.goodsApportionInfo.diffAmount)
             coin = coinList?.plus(currentBean.goodsApportionInfo.diffCoin)
        }
        if (amount!=null) {
            currentBean.afterFinalPrice = amount
            builder.append("¥" + Utils.formatMoneyDouble(amount))
        } else {
            currentBean.afterFinalPrice = 0.0
            builder.append("¥0.00")
        }
        // The coin part is appended only when it is positive; otherwise afterFinalCoin is left as
        // it was.
        if (coin!=null && coin > 0) {
            currentBean.afterFinalCoin = coin
            builder.append("+受益券" + Utils.formatMoneyDouble(coin))
        }
        return builder.toString()
    }

    /**
     * 获取总的售后件数
     */
    fun getTotalAfterCount(data: ArrayList<OrderGoodsBean>?,isCurrentNum:Boolean): Int {
        // Only items with afterViewType 1 are counted, and a null or empty list gives 0. For
        // example, two counted items with currentNumber 1 and 2 give 3.
        var count = 0
        if (!data.isNullOrEmpty()) {
            for (i in data) {
                if (i.afterViewType != 1) {
                    continue
                }
                count += if (isCurrentNum) {
                    i.currentNumber//用这个当前的数量
                } else {
                    i.aftersalesGoodsNums//后台返回的数量
                }
            }
        }
        return count
    }

    /**
     * Only the TYPE_RETURNFUND and TYPE_EXCHANGE_GOODS titles give false; any other title,
     * including an unmatched one, gives true.
     */
    fun isVerifySsm(typeName: String): Boolean {
        if (typeName ==  AfterSaleEnum.TYPE_RETURNGOODS.title) {
            return true
        } else if (typeName == AfterSaleEnum.TYPE_RETURNFUND.title) {
            return false
        } else if (typeName == AfterSaleEnum.TYPE_EXCHANGE_GOODS.title) {
            return false
        } else if (typeName == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title) {
            return true
        }
        return true
    }

    /**
     * Only the TYPE_RETURNFUND and TYPE_RETURNFUND_WAITSHIP titles give false; any other title,
     * including an unmatched one, gives true.
     */
    fun isVerifyWare(typeName: String): Boolean {
        if (typeName ==  AfterSaleEnum.TYPE_RETURNGOODS.title) {
            return true
        } else if (typeName == AfterSaleEnum.TYPE_RETURNFUND.title) {
            return false
        } else if (typeName == AfterSaleEnum.TYPE_EXCHANGE_GOODS.title) {
            return true
        } else if (typeName == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title) {
            return false
        }
        return true
    }

    fun isOnlyReturnFund(type: Int): Boolean {
        return type == 2 || type == 8
    }
}
