/*
 * Holds one order's detail as a Serializable bean with no logic of its own. Each field is a
 * mutable property that is filled by whoever builds or deserializes it, and nested beans such as
 * the invoice, logistics, self-fetch info and goods lists hang off it. Java serialization of an
 * instance also needs every non-null nested object to be serializable.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.bean.TimeLineBean
import com.zaldenor.yigou.api.bean.TeaCouponBean
import java.io.Serializable
import java.util.ArrayList

class OrderDetailBean : Serializable {

    var goodsPrice: String? = null
    var freightContent: String? = null

    var orderNo: String? = null
    var memberNo: String? = null

    @JvmField
    var orderId: String? = null

    var businessType: String? = null

    @JvmField
    var state //订单状态
            = 0

    @JvmField
    var invoice: OrderInvoce? = null
    var remark: String? = null
    var logisticsAppraiseFlag: Int = 0

    var payType: Int = 0

    @JvmField
    var orderTime: Long = 0
    /**
     * Amounts here are Double and start at 0.0, while goodsPrice and finalPay are kept as strings.
     * An unset numeric value cannot be told apart from a real zero.
     */
    var retrieveZaldenorCurrency: Double = 0.toDouble()
    var finalPay: String? = null
    var reductionAmount: Double = 0.toDouble()
    var zaldenorCurrencyToMoney: Double = 0.toDouble()

    @JvmField
    var payAmount: Double = 0.toDouble()
    var freightReductionAmount: Double = 0.toDouble()
    var freight: Double = 0.toDouble()
    var orderCoinState: Int = 0
    var isAfterSale: Int = 0
    var lastLogistics: TimeLineBean? = null
    var aftersalesTime: Long = 0
    var source: Int? = null //订单来源
    var orderType: Int = 0

    @JvmField
    var deliverState: Int = 0
    var deletableFlag: Int = 0//是否可以删除
    var modifyAddressFlag: Int = 0// 是否可以修改地址
    var orderInvalidTime: Long = 0// 订单失效时间
    var saveTeaInvalidTime: Long = 0
    var isInvoice: Int = 0// 是否可以开具发票
    var selfFetchInfo: SelfFetchInfo? = null//自提信息
    var shipName: String? = null
    var teaCoupons: ArrayList<TeaCouponBean>? = null


    @JvmField
    var shipTel: String? = null

    var shipAddr: String? = null
    @JvmField
    var isSaveTea: Int = 0
    var aftersaleDetailVo: AfterSaleDetail? = null//退款信息
    var hint: HintBean? = null
    var isBox: Int = 0//是否可申请箱子

    @JvmField
    var cTime: Long = 0

    var isShowCoinMsg: Int = 0// 订单结束弹窗是否显示微币

    var goodsAppraiseButtonFlag: Int = 0// 是否需要评价

    var buyAgainFlag: Int = 0//是否需要再次购买
    var deleteType: Int = 0
    var orderGoods: List<OrderGoodsBean>? = null//茶品列表
    var packages: List<OrderPackgeBean>? = null //套餐列表

}
