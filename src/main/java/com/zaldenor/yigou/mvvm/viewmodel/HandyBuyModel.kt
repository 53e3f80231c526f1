/*
 * Fetches hand-buy goods data from the new gateway and exposes it through LiveData. Each fetch
 * builds a parameter map, sends the request with a loading indicator, parses response.datas with
 * Gson and sets the matching LiveData only when the parse gives a non-null bean. The failure and
 * error callbacks leave the LiveData untouched.
 */
package com.zaldenor.yigou.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.HandBuyGoodsBean
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class HandyBuyModel : BaseViewModel() {

    val handbuyData4Order = MutableLiveData<HandBuyGoodsBean>()
    val handbuyDetail = MutableLiveData<HandBuyGoodsBean.Product>()
    val showNetError = MutableLiveData<Boolean>()

    /**
     * Looks up one product by productId and publishes it to handbuyDetail; the response is parsed
     * as the nested Product type, not as the whole bean.
     */
    fun fetchHandGoodsDetail(productId: String) {
        val param = HashMap<String, Any>()
        param["productId"] = productId

        request4NewGateWay("/ebs-goods-service/web/handyBuy/getHandyBuyDetailByProductId") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = true
            setParam(param)

            onSuccess { response ->
                val data = Gson().fromJson(response.datas as JsonObject, HandBuyGoodsBean.Product::class.java)
                data?.let {
                    handbuyDetail.value = it
                }
            }
            onFail {
            }
            onError {
            }
        }
    }

    fun fetchHandGoodsList() {
        val param = HashMap<String, Any>()

        request4NewGateWay("/ebs-goods-service/web/handyBuy/getHandyBuyListForOrder") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = true
            // Unlike the detail fetch, this request turns the error prompt off.
            needErrorPrompt = false
            setParam(param)

            onSuccess { response ->
                val data = Gson().fromJson(response.datas as JsonObject, HandBuyGoodsBean::class.java)
                data?.let {
                    handbuyData4Order.value = it
                }
            }
            onFail {
            }
            onError {
            }
        }
    }
}
