/*
 * A view model that sends after-sale requests to the new gateway. It can change an order's
 * delivery address, load the goods that can go into an after-sale claim and then open the submit
 * page, and submit the claim itself. fetchAfterGoodsList marks pre-chosen goods on the loaded bean
 * by setting isSelected and currentNumber. That bean travels to the submit page, and
 * submitAfterSale later reads the same two fields through getGoodsList to build the payload.
 * Address changes report back through a callback, fetching reports by navigating, and submitting
 * reports through submitResult.
 */
package com.dalsanor.withbiz.viewModel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.AfterSaleEnum
import com.dalsanor.withbiz.bean.AfterSaleGoods
import com.dalsanor.withbiz.bean.AfterSaleGoodsTotalBean
import com.dalsanor.withbiz.bean.AfterSubmitResponseBean
import com.dalsanor.withbiz.bean.HandBuyGoodsBean
import com.dalsanor.withbiz.bean.SimpleMediaBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.AfterSaleDialogUtil
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.AfterSaleUtil
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.google.gson.JsonObject
import com.torvomex.RxBus.RxBus
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil
import org.json.JSONArray
import org.json.JSONObject

class AfterSaleViewModel : BaseViewModel() {

    /**
     * Written only by submitAfterSale. On success it holds the parsed result. On fail it holds a
     * bean carrying just the server code and message. On network error it is null, so observers
     * must handle null.
     */
    val submitResult = MutableLiveData<AfterSubmitResponseBean>()

    val handbuyData4Order = MutableLiveData<HandBuyGoodsBean>()

    val handbuyDetail = MutableLiveData<HandBuyGoodsBean.Product>()

    /**
     * Keeps only goods with isSelected == 1 and uses currentNumber as the quantity. For example,
     * three goods with two selected at currentNumber 2 and 1 give two entries with goodsNum 2 and
     * 1. The list is empty when orderGoodsList is null or nothing is selected.
     */
    private fun getGoodsList(bean: AfterSaleGoodsTotalBean): ArrayList<AfterSaleGoods> {

        var goodsList = ArrayList<AfterSaleGoods>()

        bean.orderGoodsList?.forEach {

            if (it.isSelected == 1) {

                var goods = AfterSaleGoods()

                goods.goodsNum = it.currentNumber

                goods.goodsTag = it.goodsTag

                goods.orderGoodsId = it.id

                goods.goodsTagDesc = it.goodsTagDesc

                goodsList.add(goods)
            }

        }

        return goodsList

    }

    /**
     * Turns each uploaded media response into a SimpleMediaBean that keeps only the image url, in
     * the same order.
     */
    private fun getMeidaList(list: ArrayList<SaveResponseMediaBean>): ArrayList<SimpleMediaBean> {

        var mList = ArrayList<SimpleMediaBean>()

        list.forEach {

            val media = SimpleMediaBean()

            media.mediaUrl = it.image.url
            mList.add(media)
        }

        return mList
    }

    val showNetError = MutableLiveData<Boolean>()

    /**
     * Success calls back with code "1", and fail calls back with the server code as text plus its
     * message. A network error only shows a toast and never calls callback, so callers must not
     * wait on it in that case.
     */
    fun changeAddress(addressId: String, orderId: String, startChannel: Int = 5, callback: (code: String, msg: String) -> Unit) {

        var map = HashMap<String, Any>()
        map["addressId"] = addressId
        map["orderId"] = orderId
        map["startChannel"] = startChannel

        request4NewGateWay("/api/PE0611") {

            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setShowLoading(true)
            // The built-in error prompt is off, so the fail message reaches the caller only
            // through callback.
            setNeedErrorPrompt(false)
            setParam(map)


            onSuccess {

                callback("1", "修改地址成功")

            }

            onFail {

                callback("${it.code}", it.msg)
            }

            onError {

                ToastUtil.toastShow(CommonApplicationLike.instance.getApplication(), "网络异常")
            }
        }

    }


    /**
     * 拉取售后商品
     */
    fun fetchAfterGoodsList(mContext: Context,
                            orderId: String,
                            ids: Array<String>,
                            detail: AfterSaleDetail? = null,
                            fromChannel:Int = AfterSaleUtil.FROM_CHANNEL_APP
    ) {

        val map = HashMap<String, Any>()
        map["orderId"] = orderId
        map["startChannel"] = 5
        // afterSalesId is sent only when a detail with a non-blank afterSaleId is passed in.
        if (detail != null && !detail.afterSaleId.isNullOrBlank()) {
            map["afterSalesId"] = detail.afterSaleId
        }

        request4NewGateWay("/api/PE0601") {

            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setShowLoading(true)
            setParam(map)
            setNeedErrorPrompt(false)

            onSuccess {

                // Reads the "result" member of datas, which is expected to be a JsonObject.
                var bean = GsonUtils.fromJson((it.datas as JsonObject).getAsJsonObject("result"),
                        AfterSaleGoodsTotalBean::class.java)

                // If no goods are eligible, it shows a toast and posts both refresh events so the
                // order detail and after-sale list reload. It then stops without navigating.
                if (bean?.orderGoodsList.isNullOrEmpty()) {
                    ToastUtil.toastShow(mContext,"没有可售后商品")
                    RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH)
                    RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_AFTER_SALE_LIST)
                    return@onSuccess
                }

                // Each good whose id matches a non-blank entry in ids is selected with its full
                // aftersalesGoodsNums as the quantity. For example, ids ["a", ""] selects only
                // good "a".
                if (!ids.isEmpty()) {
                    bean.orderGoodsList?.forEach {

                        ids.forEach { id ->

                            if (!id.isBlank() && it.id == id) {

                                it.isSelected = 1
                                it.currentNumber = it.aftersalesGoodsNums
                            }
                        }
                    }
                }

                // The customer-service channel opens a different page, and every other channel
                // uses the default submit page.
                var navigationPath = "/dy_module_yigou/newAfterSaleSubmit"
                if (fromChannel == AfterSaleUtil.FROM_CHANNEL_KEFU) {
                    navigationPath = "/dy_module_yigou/GoodsAfterSalePage"
                }

                // The type dialog opens only when the order is not refund-only and no type was
                // given, meaning detail is null or detail.type <= 0. With detail.type 0 the dialog
                // appears and its returnType is passed as an extra. With detail.type 2 the code
                // navigates directly with no return type.
                if (!AfterSaleUtil.isOnlyReturnFund(bean.orderState) && (detail == null || detail.type <= 0)) {//这里的意思是如果只退款则没有退换选择，可退可换，但退换却无选择（如果是因为重新申请进来的 则默认有值）
                    //未选择退货还是换货
                    AfterSaleDialogUtil.createAfterTypeDialog(mContext, null,
                            { returnType ->

                                ARouter.getInstance()
                                        .build(navigationPath)
                                        .withSerializable("after_sale_total", bean)
                                        .withSerializable("after_sale_detail", detail)
                                        .withSerializable("aftersale_return_type", returnType)
                                        .withInt("from",fromChannel)
                                        .navigation()

                            }, false)

                    // Returning here stops the direct navigation below from also running while the
                    // dialog is open.
                    return@onSuccess
                }

                ARouter.getInstance()
                        .build(navigationPath)
                        .withSerializable("after_sale_total", bean)
                        .withSerializable("after_sale_detail", detail)
                        .withInt("from",fromChannel)
                        .navigation()

            }
            onFail {
               // On fail, a one-button dialog shows the server message. Touching outside does not
               // close it, so it closes only through the right button, which also posts an
               // order-detail refresh.
               val  mAfterSaleTipDialog = PopRoundDialog(mContext).setTitleText(it.msg).setLeftGone().setRigthText("好的")
                       .setCanceledOnTouchOutside(false)
                       .show()
                clickNoMultiple(mAfterSaleTipDialog.right_tv) {
                    mAfterSaleTipDialog.dismiss()
                    RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH)
                }
            }
            onError {
                // mContext is used for the toast, unlike changeAddress, which uses the application
                // context.
                ToastUtil.toastShow(mContext, "网络异常")
            }

        }

    }

    /**
     * Builds the request map, logs it, sends an analytics event and then posts the claim. The
     * outcome arrives only through submitResult.
     */
    fun submitAfterSale(totalBean: AfterSaleGoodsTotalBean,
                        applyType: Int?,
                        applyReason: Int?,
                        applyReasonName: String?,
                        applyGoodsState: Int?,
                        content: String?,
                        mediaList: ArrayList<SaveResponseMediaBean>?,
                        startChannel: Int,
                        payAmount: Double,
                        refundCoinAmount: Double,
                        addressId: String?,
                        deliveryCost:Double,
                        oldAftersaleId:String?
    ) {

        val map = HashMap<String, Any?>()

        map["aftersaleVersion"] = totalBean.aftersaleVersion

        map["orderId"] = totalBean.orderId

        map["applyType"] = applyType

        map["applyReason"] = applyReason

        map["applyReasonName"] = applyReasonName

        // applyGoodsState is omitted when it is null or negative.
        if (applyGoodsState != null && applyGoodsState >= 0) {
            map["applyGoodsState"] = applyGoodsState
        }

        if (!content.isNullOrBlank()) {
            map["content"] = content
        }

        // Media entries are sent only when at least one upload exists.
        if (!mediaList.isNullOrEmpty()) {
            map["mediaList"] = getMeidaList(mediaList)
        }

        // Depends on the isSelected and currentNumber values set before the submit page opened.
        map["goodsList"] = getGoodsList(totalBean)

        map["startChannel"] = 5

        if (!addressId.isNullOrBlank()) map["addressId"] = addressId
        // Money fields are skipped for exchanges. Otherwise each one is left out only when
        // negative, so -1 means not provided while 0 is still sent.
        if (applyType != AfterSaleEnum.TYPE_EXCHANGE_GOODS.type){//换货不需要传
            if (payAmount>=0){
                map["payAmount"] = payAmount
            }

            if (refundCoinAmount >= 0){
                map["refundCoinAmount"] = refundCoinAmount
            }

            if (deliveryCost >= 0){
                map["deliveryCost"] = deliveryCost
            }
        }

        if (!oldAftersaleId.isNullOrBlank()) map["oldAftersaleId"] = oldAftersaleId

       // The full payload is logged at error level before sending.
       Log.e("AfterSaleViewModel","上传参数："+GsonUtils.toJson(map))

        // The analytics event rebuilds the selected goods from orderGoodsList on its own, separate
        // from the goodsList payload. Null type, reason and goods state are sent as 0.
        DYAgentUtils.sendData(CommonApplicationLike.instance.getApplication(), "sc_tjsh_tj"){

            val goodsList = JSONArray()

            totalBean.orderGoodsList?.forEach {

                if (1 == it.isSelected){
                    val goodsJo = JSONObject()
                    goodsJo.put("goodsNum",it.currentNumber)
                    goodsJo.put("goodsName",it.goodsName)
                    goodsJo.put("goodsId",it.goodsId)
                    goodsJo.put("productId",it.productId)

                    goodsList.put(goodsJo)
                }
            }

            it["orderId"] = totalBean.orderId
            it["goodsInfo"] = goodsList
            it["type"] = applyType ?: 0
            it["reason"] = applyReason ?: 0
            it["goodsState"] = applyGoodsState?:0
            it["amount"] = payAmount
            it["coin"] = refundCoinAmount

        }

        request4NewGateWay("/api/PE0602") {

            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            // Unlike the other two requests, no loading indicator is shown.
            setShowLoading(false)
            setNeedErrorPrompt(false)
            setParam(map)

            onSuccess {

                // A success with null datas leaves submitResult unchanged, so observers get no
                // update.
                if (null != it.datas) {
                    val dataBean = it.datas
                    val jsonObject = dataBean as JsonObject

                    val bean = GsonUtils.fromJson(jsonObject.get("result"),AfterSubmitResponseBean::class.java)
                    submitResult.value = bean
                }

            }

            onFail {

                // A fresh bean carries the failure code and message, so observers tell fail apart
                // from success by its code.
                submitResult.value = AfterSubmitResponseBean().apply {

                    code = it.code
                    msg = it.msg
                }

            }
            onError {
                // null is posted before the toast so observers can end their waiting state.
                submitResult.value = null
                ToastUtil.toastShow(CommonApplicationLike.instance.getApplication(), "操作失败，请检查您的网络")
            }

        }

    }

}
