/*
 * Builds request parameter maps for an order-confirmation screen and hands each one to a model
 * call together with a ResponseObserver, whose callbacks read fields out of the JSON reply and
 * pass them to the view. Every map except the currency-rule request carries uid and sid, read
 * through YiGouUtils from the view's context, and order submissions also carry an XXTEA-encrypted,
 * Base64-encoded payment password. Reply fields are read defensively: a null datas object or a
 * missing key becomes 0, 0.0 or an empty string rather than throwing. The two coin-limit fetches
 * never update the view directly. On success, failure or error, each one chains into
 * fetchExchangeTeaCouponDesc, which makes a second request and only then calls
 * maxYestaecurrencyAvailableCount2view.
 */
package com.zaldenor.yigou.mvp.presenter

import android.text.TextUtils
import com.sysavan.settingsmodule.api.bean.ZaldenorCurrencyRule
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.CustomTextBean
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.GoodsUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zaldenor.yigou.bean.PromotionAmountInfo
import com.zaldenor.yigou.mvp.contract.GoodBuyingDetailContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.XXTEA

/**
 * Both the model and the view are nullable and are reached only through ?., so with a null model a
 * method sends nothing, and with a null view its results are dropped.
 */
class GoodBuyingPresenter(mModel: GoodBuyingDetailContract.Model?, mRootView: GoodBuyingDetailContract.View?) : BasePresenter<GoodBuyingDetailContract.Model, GoodBuyingDetailContract.View>(mModel, mRootView) {
    /**
     * 查询运费
     * @param address 当前改变的收货地址
     */
    fun changeAddress(address: BuyingDetail.Addresses, list: ArrayList<BuyingDetail.Goods>?, isFirstFetchTicket: Boolean = false, isLoading: Boolean = true) {
        // The goods list is sent as a JSON string produced by Gson, not as a nested map; Gson
        // turns a null list into the text null.
        val map = mapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext)),
                "addressId" to address.id,
                "goods" to Gson().toJson(list)
        )

        // isLoading is forwarded to the observer unchanged, so callers can run this request with
        // or without the loading behaviour ResponseObserver ties to that flag.
        mModel?.changeAddress(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, isLoading) {
            override fun handleSuccess(response: BaseResponse) {
                val obj: JsonObject? = response.datas
                // A reply without freight yields 0.0. The view therefore sees free shipping and a
                // missing field the same way; only failure or error sends -1.0.
                val freight: Double = if (obj != null && obj["freight"] != null) obj["freight"].asDouble else 0.0
                val content: String = if (obj != null && obj["freightContent"] != null) obj["freightContent"].asString else ""
                // The address is handed back so the view knows which address this freight belongs
                // to, and isFirstFetchTicket passes through untouched.
                mRootView?.changeAddress2View(freight, content, address, isFirstFetchTicket)
            }

            override fun handleFailure(response: BaseResponse?) {
                // -1.0 with a null address marks a failed lookup and cannot be confused with a
                // real freight of 0.0.
                mRootView?.changeAddress2View(-1.0, "", null, isFirstFetchTicket)
            }

            override fun handleError(e: Throwable?) {
                // The base error handling runs first, then the view receives the same failure
                // values as in handleFailure.
                super.handleError(e)
                mRootView?.changeAddress2View(-1.0, "", null, isFirstFetchTicket)
            }
        }, map)
    }

    /**
     * 切换限时购商品地址
     */
    fun changeLimitGoodsAddress(address: BuyingDetail.Addresses, list: ArrayList<BuyingDetail.Goods>?) {
        val map = mapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext)),
                "addressId" to address.id,
                "goods" to Gson().toJson(list)
        )

        // Sends the same parameters as changeAddress, but through the model's
        // limited-time-purchase endpoint with a fixed true flag.
        mModel?.changeLimitGoodsAddress(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {

            override fun handleFailure(response: BaseResponse?) {
            }

            override fun handleSuccess(response: BaseResponse) {
                val obj: JsonObject? = response.datas
                val freight: Double = if (obj != null && obj["freight"] != null) obj["freight"].asDouble else 0.0
                val content: String = if (obj != null && obj["freightContent"] != null) obj["freightContent"].asString else ""
                // Uses the three-argument form of changeAddress2View, so no isFirstFetchTicket
                // value is passed here.
                mRootView?.changeAddress2View(freight, content, address)
            }
        }, map)
    }

    /**
     * 获取换取茶券的描述
     */
    fun fetchExchangeTeaCouponDesc(availableCount: Double, userYestaecurrencyCount: Double, forbidUse: Int, mPromotionAmountInfo: PromotionAmountInfo? = null) {
        // Only uid and sid go to the server; the counts and PromotionAmountInfo are captured by
        // the observer and returned to the view together with the tip.
        val map = mapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext))
        )

        mModel?.fetchExchangeTeaCouponDesc(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {
            override fun handleSuccess(response: BaseResponse) {
                val obj: JsonObject? = response.datas

                var tip = ""
                var jumpUrl = ""
                if (obj != null) {
                    if (obj["tip"] != null) {
                        tip = obj["tip"].asString
                    }

                    if (obj["jumpUrl"] != null) {
                        jumpUrl = obj["jumpUrl"].asString
                    }
                }

                // On success, tip and jumpUrl default to empty strings when absent, while the
                // failure paths below pass null. The view can tell "no tip" from "request failed"
                // this way.
                mRootView?.maxYestaecurrencyAvailableCount2view(tip, jumpUrl, availableCount, userYestaecurrencyCount, forbidUse, mPromotionAmountInfo)
            }

            override fun handleError(e: Throwable?) {
                // Even when the request errors, the view still receives the coin counts computed
                // by the caller, so the coin limit can show without its description.
                mRootView?.maxYestaecurrencyAvailableCount2view(null, null, availableCount, userYestaecurrencyCount, forbidUse, mPromotionAmountInfo)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.maxYestaecurrencyAvailableCount2view(null, null, availableCount, userYestaecurrencyCount, forbidUse, mPromotionAmountInfo)
            }
        }, map)
    }

    /**
     * 下限时购订单时获取订单id
     */
    fun fetchLimitGoodsOrderId(goodsId: String?, ruleId: String?, productId: String?) {
        // productId and ruleId are sent as given, including null values.
        val map = mapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext)),
                "goodsId" to goodsId,
                "productId" to productId,
                "ruleId" to ruleId,
        )
        mModel?.fetchLimitGoodsOrderId(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {
            override fun handleError(e: Throwable?) {
                // Error and failure both report status 0 with empty strings and 0.0, the same
                // values handleSuccess produces when datas is null.
                mRootView?.limitGoodsOrderId2View(0, "", "", "", 0.0)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.limitGoodsOrderId2View(0, "", "", "", 0.0)
            }

            override fun handleSuccess(response: BaseResponse) {
                val datas = response.datas
                var orderStatus = 0
                var failDesc = ""
                var orderId = ""
                var orderNo = ""
                var payAmount = 0.0

                if (datas != null) {
                    if (datas["orderStatus"] != null) {
                        orderStatus = datas["orderStatus"].asInt
                    }

                    if (datas["failDesc"] != null) {
                        failDesc = datas["failDesc"].asString
                    }

                    if (datas["orderId"] != null) {
                        orderId = datas["orderId"].asString
                    }

                    if (datas["orderNo"] != null) {
                        orderNo = datas["orderNo"].asString
                    }

                    if (datas["payAmount"] != null) {
                        payAmount = datas["payAmount"].asDouble
                    }
                }

                // All five values are read separately, so a reply with only orderStatus and
                // failDesc still reaches the view, with an empty orderId.
                mRootView?.limitGoodsOrderId2View(orderStatus, failDesc, orderId, orderNo, payAmount)
            }
        }, map)
    }

    /**
     * Fetches the maximum coin amount for a normal order, then chains into
     * fetchExchangeTeaCouponDesc. The buying detail is reduced by GoodsUtil.buyingDetail2Simple
     * before being serialized to JSON.
     */
    fun fetchMaxYestaecurrencyAvailableCount(detail: BuyingDetail?, addressId: String?, teaCouponId: String?) {
        val map = mapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext)),
                "buyingDetail" to GsonUtils.toJson(GoodsUtil.buyingDetail2Simple(detail)),
                "addressId" to addressId,
                "teaCouponId" to teaCouponId
        )
        mModel?.fetchMaxYestaecurrencyAvailableCount(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {

            override fun handleError(e: Throwable?) {
                // Error and failure continue the chain with zero counts and forbidUse 0, so the
                // description request still runs and the view is still updated.
                fetchExchangeTeaCouponDesc(0.0, 0.0, 0)
            }

            override fun handleFailure(response: BaseResponse?) {
                fetchExchangeTeaCouponDesc(0.0, 0.0, 0)
            }

            override fun handleSuccess(response: BaseResponse) {
                // The whole datas object is parsed into PromotionAmountInfo instead of being read
                // key by key as in the limited-time variant; obj may be null and is checked below.
                val obj = GsonUtils.fromJson(response.datas.toString(), PromotionAmountInfo::class.java)

                var availableCount = 0.0
                var userYestaecurrencyCount = 0.0
                var forbidUse = 0

                if (obj != null) {
                    // Each nullable field falls back to zero independently. For example,
                    // availableCount 12 with userYestaecurrencyCount null gives 12.0 and 0.0.
                    availableCount = obj.availableCount?.toDouble() ?: 0.0
                    userYestaecurrencyCount = obj.userYestaecurrencyCount?.toDouble() ?: 0.0
                    forbidUse = obj.forbidUse?.toInt() ?: 0
                }


                // Only this path forwards the parsed PromotionAmountInfo; the limited-time variant
                // leaves it at its null default.
                fetchExchangeTeaCouponDesc(availableCount, userYestaecurrencyCount, forbidUse, obj)
            }
        }, map)
    }

    /**
     * 获取限时购最大茶币可用数量
     */
    fun fetchMaxYestaecurrencyAvailableCountForLimitGoods(goodsId: String?, ruleId: String?, num: Int, addressId: String?, teaCouponId: String?, productId: String?) {
        // Unlike the normal-order request, this one identifies the purchase by goodsId, productId,
        // ruleId and num instead of a serialized buying detail.
        val map = mapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext)),
                "goodsId" to goodsId,
                "productId" to productId,
                "ruleId" to ruleId,
                "num" to num,
                "addressId" to addressId,
                "teaCouponId" to teaCouponId,
        )
        mModel?.fetchMaxYestaecurrencyAvailableCountForLimitGoods(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {

            override fun handleError(e: Throwable?) {
                fetchExchangeTeaCouponDesc(0.0, 0.0, 0)
            }

            override fun handleFailure(response: BaseResponse?) {
                fetchExchangeTeaCouponDesc(0.0, 0.0, 0)
            }

            override fun handleSuccess(response: BaseResponse) {
                val datas = response.datas
                var availableCount = 0.0
                var userYestaecurrencyCount = 0.0
                var forbidUse = 0

                if (datas != null) {
                    if (datas["availableCount"] != null) {
                        availableCount = datas["availableCount"].asDouble
                    }

                    if (datas["userYestaecurrencyCount"] != null) {
                        userYestaecurrencyCount = datas["userYestaecurrencyCount"].asDouble
                    }

                    if (datas["forbidUse"] != null) {
                        forbidUse = datas["forbidUse"].asInt
                    }
                }


                // The same values as the normal-order chain, but without a PromotionAmountInfo, so
                // the view receives null for it.
                fetchExchangeTeaCouponDesc(availableCount, userYestaecurrencyCount, forbidUse)
            }
        }, map)
    }

    /**--------------------- 免密支付设置 -------------------*/
    fun fetchWithoutPasswordInfo() {
        val map = mapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext))
        )

        // The observer is built with false here, whereas the toggle request below uses true.
        mModel?.fetchWithoutPasswordInfo(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {

            override fun handleSuccess(response: BaseResponse) {
                val obj: JsonObject? = response.datas
                // havePayPassword and isEnableWithoutPassword arrive as Int flags and default to 0
                // when missing; moneyWithoutPassword defaults to 0.0.
                val havePayPassword: Int = if (obj != null && obj["havePayPassword"] != null) obj["havePayPassword"].asInt else 0
                val isEnableWithoutPassword: Int = if (obj != null && obj["isEnableWithoutPassword"] != null) obj["isEnableWithoutPassword"].asInt else 0
                val moneyWithoutPassword: Double = if (obj != null && obj["moneyWithoutPassword"] != null) obj["moneyWithoutPassword"].asDouble else 0.0
                mRootView?.withoutPasswordInfo2view(havePayPassword, isEnableWithoutPassword, moneyWithoutPassword)
            }

            override fun handleFailure(response: BaseResponse?) {
                // Failure reports the same zeros a success reply without fields would produce.
                mRootView?.withoutPasswordInfo2view(0, 0, 0.0)
            }
        }, map)
    }

    /**
     * Only enableWithoutPassword is sent; orderId, ifCanSaveTea and payAmount are carried through
     * the callback so the view can continue with the order afterwards.
     */
    fun fetchWithoutPasswordOpenOrClose(enableWithoutPassword: Int, orderId: String?, ifCanSaveTea: Int, payAmount: Double) {
        val map = mapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext)),
                "enableWithoutPassword" to enableWithoutPassword
        )

        mModel?.fetchWithoutPasswordOpenOrClose(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                // An empty message signals success, while failure passes returnMsg, which is null
                // when the response itself is null.
                mRootView?.withoutPasswordOpenOrClose("", orderId, ifCanSaveTea, payAmount)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.withoutPasswordOpenOrClose(response?.returnMsg, orderId, ifCanSaveTea, payAmount)
            }
        }, map)
    }

    /**
     * 获取茶币规则
     */
    fun fetchZaldenorCurrencyRule() {
        // The map is empty, so this request carries neither uid nor sid.
        val map = mutableMapOf<String, Any?>(
        )

        mModel?.fetchZaldenorCurrencyRule(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                // The nested zaldenorCurrencyRule element is turned back into text and parsed into
                // ZaldenorCurrencyRule. A reply without that key leaves the view untouched.
                if (response.datas != null && response.datas!!["zaldenorCurrencyRule"] != null) {
                    val obj = GsonUtils.fromJson(response.datas!!["zaldenorCurrencyRule"].toString(), ZaldenorCurrencyRule::class.java)
                    // The view is only notified when parsing yields an object.
                    if (obj != null) {
                        mRootView?.zaldenorCurrencyRule2view(obj)
                    }
                }
            }

            override fun handleFailure(response: BaseResponse?) {
            }
        }, map)
    }
    /**------------------- end ---------------------*/

    /**--------------------- 下单 ---------------*/

    /**
     * 限时活动  下单
     */
    fun willPayForLimitOrder(
            addressId: String?,
            invoiceId: String?,
            remark: String?,
            goodsId: String?,
            productId: String?,
            ruleId: String?,
            num: Int,
            teaCouponId: String?,
            zaldenorCurrencyCount: Double,
            payPassword: String?
    ) {
        // The map is mutable because optional keys are added after it is built.
        val map: MutableMap<String, Any?> = mutableMapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext)),
                "goodsId" to goodsId,
                "productId" to productId,
                "num" to num,
                "ruleId" to ruleId,
                "addressId" to addressId
        )

        // TextUtils.isEmpty is true for null and for an empty string, so in either case the remark
        // key is left out entirely.
        if (!TextUtils.isEmpty(remark)) {
            map["remark"] = remark
        }

        // invoiceId and the coin count are always put in the map, even when invoiceId is null or
        // the count is 0.0.
        map["invoiceId"] = invoiceId
        map["zaldenorCurrencyCount"] = zaldenorCurrencyCount

        // The password is encrypted with XXTEA under DayiConstants.MD5_KEY and Base64-encoded
        // before it enters the map, so plain text is never placed in the request parameters.
        map["payPassword"] = XXTEA.encryptToBase64String(payPassword, DayiConstants.MD5_KEY)

        // The coupon key is sent only when a coupon is chosen; null or empty omits it.
        if (!TextUtils.isEmpty(teaCouponId)) {
            map["teaCouponId"] = teaCouponId
        }

        mModel?.willPayForLimitOrder(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false, true, true) {
            override fun handleSuccess(response: BaseResponse) {
                // Success carries no data to the view; limitOrder2View takes no arguments.
                mRootView?.limitOrder2View()
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.handleError(response)
            }

            override fun handleError(e: Throwable?) {
                // An exception is wrapped in a BaseResponse with empty code and message, so the
                // view handles errors and server failures through the same handleError call.
                val response = BaseResponse()
                response.returnCode = ""
                response.returnMsg = ""
                mRootView?.handleError(response)
            }
        }, map)
    }

    /**
     * 下单
     */
    fun willPayOrder(
            addressId: String?,
            invoiceId: String?,
            teaCouponId: String?,
            buyingDetail: BuyingDetail?,
            zaldenorCurrencyCount: Double,
            payPassword: String?,
            type: Int,
            freightCouponId: String?,
            customGoods: ArrayList<CustomTextBean>?,
            couponAmount: Double,
            discountAmount: Double
    ) {
        // couponAmount and discountAmount are sent as given. customGoods is passed to
        // buyingDetail2Simple so the custom goods are part of the serialized detail.
        val map = mutableMapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext)),
                "couponAmount" to couponAmount,
                "discountAmount" to discountAmount,
                "buyingDetail" to GsonUtils.toJson(GoodsUtil.buyingDetail2Simple(buyingDetail, customGoods)),
                "addressId" to addressId
        )

        map["invoiceId"] = invoiceId
        map["zaldenorCurrencyCount"] = zaldenorCurrencyCount
        map["payPassword"] = XXTEA.encryptToBase64String(payPassword, DayiConstants.MD5_KEY)

        // teaCouponId is checked with TextUtils.isEmpty but freightCouponId with isNullOrBlank. A
        // value of "  " is therefore sent as a tea coupon but dropped as a freight coupon.
        if (!TextUtils.isEmpty(teaCouponId)) {
            map["teaCouponId"] = teaCouponId
        }

        if (!freightCouponId.isNullOrBlank()) {
            map["freightCouponId"] = freightCouponId
        }

        // type is always sent, whatever its value.
        map["type"] = type

        // businessType 15 is added only when customGoods is non-null and has at least one entry.
        if (!customGoods.isNullOrEmpty()) {
            map["businessType"] = 15
        }

        mModel?.willPayOrder(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {

            override fun handleSuccess(response: BaseResponse) {
                val datas = response.datas
                var orderId = ""
                var ifCanSaveTea = 0
                var payAmount = 0.0

                if (datas != null) {
                    if (datas["orderId"] != null) {
                        orderId = datas["orderId"].asString
                    }

                    if (datas["ifCanSaveTea"] != null) {
                        ifCanSaveTea = datas["ifCanSaveTea"].asInt
                    }

                    if (datas["payAmount"] != null) {
                        payAmount = datas["payAmount"].asDouble
                    }
                }

                // An analytics event is sent with the order id before the view is updated, so it
                // fires even when orderId ended up empty.
                DYAgentUtils.sendData(mContext, "sc_js_app_qfk") { jsonObject -> jsonObject.put("orderId", orderId) }
                // The view receives orderId, ifCanSaveTea and payAmount, each defaulting to "", 0
                // and 0.0 when missing.
                mRootView?.willPayOrderWithPassword2View(orderId, ifCanSaveTea, payAmount)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.handleError(response)
            }
        }, map)
    }
    /**--------------------- end ---------------*/

    /**------------------- 提交订单--------------------*/
    /**
     * 用茶币下单
     */
    fun willPayOrderWithCurrency(addressId: String?, invoiceId: String?, buyingDetail: BuyingDetail?, payPassword: String?) {
        // Unlike willPayOrder, the map is fixed at creation: it has no coupons, coin count or
        // type, and invoiceId is included even when null.
        val map = mapOf<String, Any?>(
                Pair("uid", YiGouUtils.getUCid(mRootView?.dayiContext)),
                Pair("sid", YiGouUtils.getSid(mRootView?.dayiContext)),
                "buyingDetail" to GsonUtils.toJson(GoodsUtil.buyingDetail2Simple(buyingDetail)),
                "addressId" to addressId,
                "invoiceId" to invoiceId,
                "payPassword" to XXTEA.encryptToBase64String(payPassword, DayiConstants.MD5_KEY)
        )

        mModel?.willPayOrderWithCurrency(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {

            override fun handleSuccess(response: BaseResponse) {
                val datas = response.datas
                var orderId = ""
                var payAmount = 0.0

                if (datas != null) {
                    if (datas["orderId"] != null) {
                        orderId = datas["orderId"].asString
                    }

                    if (datas["payAmount"] != null) {
                        payAmount = datas["payAmount"].asDouble
                    }
                }

                // ifCanSaveTea is always 0 here, so the same view callback as willPayOrder is
                // reused with that flag cleared.
                mRootView?.willPayOrderWithPassword2View(orderId, 0, payAmount)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.handleError(response)
            }
        }, map)
    }
/**------------------- end --------------------*/
}
