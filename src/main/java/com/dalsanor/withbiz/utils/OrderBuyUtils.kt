/*
 * Starts an immediate purchase of one product. It sends the user ids, product id and quantity to
 * OrderBuyModel.buyingGood. On success it parses the returned purchase detail and opens the
 * settlement page through JumpUtil; on failure it shows the server's returnMsg as a toast.
 */
package com.dalsanor.withbiz.utils

import android.content.Context
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.CustomTextBean
import com.dalsanor.withbiz.mvp.model.OrderBuyModel
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil

object OrderBuyUtils {


    /**
     * 立即购买
     */
    fun buyingGood(context: Context, productId: String, buyAmount: Int, customText: ArrayList<CustomTextBean>?) {
        // LinkedHashMap keeps the parameters in insertion order. notFinishAllAct is always sent as
        // 1.
        val shopIds: MutableMap<String, Any> = LinkedHashMap()
        shopIds["uid"] = AppUtils.getUCid(context) as Any
        shopIds["sid"] = AppUtils.getSid(context) as Any
        shopIds["productId"] = productId
        shopIds["number"] = buyAmount
        shopIds["notFinishAllAct"] = 1
        OrderBuyModel().buyingGood(object : ResponseObserver<BaseResponse>(context, true) {
            override fun handleFailure(response: BaseResponse?) {
                ToastUtil.toastShow(context, response?.returnMsg)
            }

            override fun handleSuccess(t: BaseResponse) {
                val datas = t.datas
                datas?.let {
                    // The "buyIngDetailVo" entry is turned back into a string and parsed as a
                    // BuyingDetail, which may be null.
                    val buyingDetail = GsonUtils.fromJson(datas.get("buyIngDetailVo")?.toString(), BuyingDetail::class.java)
                    val goods = buyingDetail?.goods
                    val goodsBean = if (goods?.isNotEmpty()==true) goods.first() else null
                    // allowCoinBuy is 1 when there is no detail or no first goods item; otherwise
                    // it is the first item's coinState. For example, goods = [] gives 1. A null
                    // coinState makes the !! below throw.
                    var allowCoinBuy=    if (buyingDetail==null||goods?.isEmpty()==true||goodsBean == null) 1 else goodsBean.coinState
                    JumpUtil.jump2SettleActivity(context, buyingDetail, 0, productId, buyAmount, "", "",allowCoinBuy!!,customText)
                }
            }
        }, shopIds)
    }
}
