/*
 * Turns order goods into entries for the goods review screen and maps a star count to a text
 * label. The list conversion keeps only the goods that qualify for review and converts each of
 * them with the single-item converter.
 */
package com.dalsanor.withbiz.utils

import com.dalsanor.withbiz.bean.GoodsAppraiseBean
import com.dalsanor.withbiz.bean.OrderGoodsBean

object GoodsAppraiseUtil {

    fun convert2GoodsAppraseBean(preBean: OrderGoodsBean): GoodsAppraiseBean {
        val bean = GoodsAppraiseBean()
        // Fields are copied one to one, and the name, sale price, spec and image fields are
        // renamed for the review bean.
        bean.productId = preBean.productId
        bean.goodsId = preBean.goodsId
        bean.goodsName = preBean.name
        bean.coinState = preBean.coinState
        bean.goodsSalePrice = preBean.salePrice
        bean.goodsSpec = preBean.specValue
        bean.goodsUrl = preBean.img.url.toString()
        return bean
    }

    fun convert2GoodsAppraseList(preList: List<OrderGoodsBean>): ArrayList<GoodsAppraiseBean> {
        val list = ArrayList<GoodsAppraiseBean>()
        preList.forEach { bean ->
            if (bean.goodsAppraiseButtonFlag == 2 && bean.goodsTag != 2) {
                list.add(convert2GoodsAppraseBean(bean))
            }
        }
        return list
    }

    /**
     * Values 1 to 5 each map to a fixed label; any other value, 0 included, gives an empty string.
     */
    fun convertStart2Content(star: Int) = when (star) {
        5 -> "非常好"
        4 -> "好"
        3 -> "一般"
        2 -> "差"
        1 -> "非常差"
        else -> ""
    }
}
