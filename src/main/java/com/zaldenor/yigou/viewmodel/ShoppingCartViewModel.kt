/*
 * Loads and changes the shopping cart, its promotion labels, promotion product pages and the
 * user's addresses through the base view model's gateway request helpers. Results reach the UI
 * through the MutableLiveData fields or through callbacks passed by the caller. Cart loading runs
 * a suspend request inside viewModelScope and reads the JSON "result" node of the response.
 * Quantity updates and deletions post a boolean to mReloadData so an observer can load the cart
 * again. Most requests send the uid and sid taken from the application instance.
 */
package com.zaldenor.yigou.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.ActivityGoodsInfo
import com.dalsanor.withbiz.bean.ActivityLabelBean
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.PromotionGoodsBean
import com.dalsanor.withbiz.bean.ResponseListResult
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zaldenor.yigou.bean.CartBean
import com.zaldenor.yigou.bean.ShopCartInfo
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 购物车
 */
class ShoppingCartViewModel : BaseViewModel() {

    /**
     * Set by the onError handlers of the two suspend cart loads, fetchCartData and reloadCart.
     */
    val showNetError =  MutableLiveData<Exception>()
    /**
     * Receives the ApiException from onFail of cart load, reload, quantity update, add and delete.
     */
    val mShowMessage = MutableLiveData<ApiException>()
    /**
     * Set by getCartActivity, and set to null when that request fails.
     */
    val mActivityLabelBean = MutableLiveData<ActivityLabelBean>()
    /**
     * Holds one page of promotion products, tagged with its activity id and requested page index.
     */
    val mActivityGoodsInfo = MutableLiveData<ActivityGoodsInfo>()
    val mMyAddresses = MutableLiveData<BuyingDetail.Addresses>()
    val mShopCartInfo = MutableLiveData<ShopCartInfo>()
    /**
     * Holds the boolean result of updateMyCart or deleteCartGoods, or false when the response has
     * no result.
     */
    val mReloadData = MutableLiveData<Boolean>()

    /**
     * 获取购物车数据
     */
    fun fetchCartInfoData(
        showLoading: Boolean,
        reload: Boolean = false,
        func: ((ShopCartInfo) -> Unit)? = null
    ) {
        // The load is awaited inside this coroutine, so the cart info is parsed only after the
        // response has arrived.
        viewModelScope.launch {
            val async = async {
                // reload chooses the reloadCart endpoint, which sends no uid or sid, instead of
                // getCart.
                if (reload) {
                    reloadCart(showLoading)
                } else {
                    fetchCartData(showLoading)
                }
            }
            val baseResponse4Kotlin = async.await()

            // A null response or datas leaves null in the safe-call chain, and that null is what
            // GsonUtils.fromJson receives.
            val cartInfo = GsonUtils.fromJson(
                baseResponse4Kotlin?.datas?.asJsonObject?.get("result"),
                ShopCartInfo::class.java
            )
            // A null parse result leaves the previous mShopCartInfo value in place and skips func.
            if (cartInfo != null) {
                mShopCartInfo.value = cartInfo
            }
            if (cartInfo != null) {
                func?.invoke(cartInfo)
            }
        }

        // Called outside the coroutine, so the activity request goes out without waiting for the
        // cart response, and either result may arrive first.
        getCartActivity()
    }

    //获取活动标签信息
    fun getActivityLabels(
        activityId: String?,
        onSuccessCallBack: (ActivityLabelBean) -> Unit,
        onFailCallBack: (ApiException) -> Unit
    ) {
        val hashMap = HashMap<String, Any?>()
        hashMap["activityId"] = activityId
        hashMap["uid"] = YiGouUtils.getUCid(CommonApplicationLike.getInstance())
        hashMap["sid"] = YiGouUtils.getSid(CommonApplicationLike.getInstance())
        // Failures reach only onFailCallBack; nothing is posted to this view model's LiveData.
        request4NewGateWay("/ebs-sales-promotion-service/web/fullreduction/getActivityLabels") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(hashMap)
            setNeedErrorPrompt(false)
            onSuccess {
                val labelBean = GsonUtils.fromJson(
                    it.datas?.asJsonObject?.get("result"),
                    ActivityLabelBean::class.java
                )
                // If the result cannot be parsed, neither callback runs, so the caller gets no
                // answer.
                if (labelBean != null) {
                    onSuccessCallBack(labelBean)
                }
            }
            onFail {
                onFailCallBack(it)
            }
        }
    }

    //获取活动商品列表
    fun getActivityProductList(activityId: String?, pageIndex: Int, sortType: Int, isAscend: Boolean?) {
        val hashMap = HashMap<String, Any?>()
        hashMap["activityId"] = activityId
        hashMap["pageIndex"] = pageIndex
        // The page size is fixed at 20 items per request.
        hashMap["pageSize"] = 20
        hashMap["sortType"] = sortType
        // sortAsc is sent only when isAscend is non-null, so a null leaves the key out and the
        // server's default order applies.
        isAscend?.let {
            hashMap["sortAsc"] = isAscend
        }
        hashMap["uid"] = YiGouUtils.getUCid(CommonApplicationLike.getInstance())
        hashMap["sid"] = YiGouUtils.getSid(CommonApplicationLike.getInstance())
        request4NewGateWay("/ebs-sales-promotion-service/web/fullreduction/getActivityProductList") {
            setParam(hashMap)
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setNeedErrorPrompt(false)
            setShowLoading(false)
            onSuccess {
                // Parses the whole datas element, not its "result" node as the other requests here
                // do.
                val fromJson: ResponseListResult<PromotionGoodsBean>? = GsonUtils.fromJson(
                    it.datas,
                    object :
                        TypeToken<ResponseListResult<PromotionGoodsBean>>() {}.type
                )
                // Stamps the requested page onto the result; for example, a request for page 3 is
                // tagged 3. A null parse still posts an ActivityGoodsInfo with a null list. There
                // is no onFail handler, so a failed request posts nothing.
                fromJson?.pageIndex = pageIndex
                mActivityGoodsInfo.value = ActivityGoodsInfo(activityId, fromJson)
            }
        }
    }

    /**
     * 获取购物车数据
     */
    private suspend fun fetchCartData(showLoading: Boolean): BaseResponse4Kotlin<JsonElement?>? {
        // The returned response is parsed by fetchCartInfoData; failures are reported through
        // LiveData here.
        val hashMap = mutableMapOf<String, Any>()
        hashMap["uid"] = YiGouUtils.getUCid(CommonApplicationLike.getInstance())
        hashMap["sid"] = YiGouUtils.getSid(CommonApplicationLike.getInstance())
        return requestSuspend4NewGateWay("/ebs-cart-service/web/cart/getCart") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(hashMap)
            setShowLoading(showLoading)
            onFail {
                mShowMessage.value = it
            }
            onError {
                showNetError.value = it
            }
        }
    }

    /**
     * 获取购物车活动信息
     */
    private fun getCartActivity() {
        val hashMap = HashMap<String, Any>()
        hashMap["uid"] = YiGouUtils.getUCid(CommonApplicationLike.getInstance())
        hashMap["sid"] = YiGouUtils.getSid(CommonApplicationLike.getInstance())
        request4NewGateWay("/ebs-sales-promotion-service/web/fullreduction/getCartActivity") {
            setParam(hashMap)
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setNeedErrorPrompt(false)
            setShowLoading(false)
            onSuccess {
                // A response without a parsable result can post null, the same value a failure
                // posts.
                mActivityLabelBean.value =
                    GsonUtils.fromJson(
                        it.datas?.asJsonObject?.get("result"),
                        ActivityLabelBean::class.java
                    )
            }
            onFail {
                mActivityLabelBean.value = null
            }
        }
    }

    /**
     * 获取用户地址
     */
    fun getRetrieveAddress() {
        val hashMap = HashMap<String, Any>()
        hashMap["uid"] = YiGouUtils.getUCid(CommonApplicationLike.getInstance())
        hashMap["sid"] = YiGouUtils.getSid(CommonApplicationLike.getInstance())
        request4NewGateWay("/ebs-user-service/web/address/getUserAddress") {
            setParam(hashMap)
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setShowLoading(false)
            onSuccess {
                // Without an onFail handler, a failed address request leaves mMyAddresses
                // unchanged.
                mMyAddresses.value =
                    GsonUtils.fromJson(
                        it.datas?.asJsonObject?.get("result"),
                        BuyingDetail.Addresses::class.java
                    )
            }
        }
    }

    /**
     * 刷新购物车数据
     */
    private suspend fun reloadCart(showLoading: Boolean): BaseResponse4Kotlin<JsonElement?>? {
        // The parameter map stays empty, so unlike fetchCartData this reload sends no uid or sid.
        val hashMap = mutableMapOf<String, Any>()
        return requestSuspend4NewGateWay("/ebs-cart-service/web/cart/reloadCart") {
            setParam(hashMap)
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setShowLoading(showLoading)
            onFail {
                mShowMessage.value = it
            }
            onError {
                showNetError.value = it
            }
        }
    }

    /**
     * 更新购物车数量
     */
    fun updateMyCart(cartId: String?, cartNum: Int) {
        request4NewGateWay("/ebs-cart-service/web/cart/updateCartNums") {
            // Only the cart record id and the new quantity are sent.
            setParam(mutableMapOf<String, Any?>().apply {
                this["cartRecId"] = cartId
                this["goodsNum"] = cartNum
            })
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            onSuccess {
                mReloadData.value = it.datas?.asJsonObject?.get("result")?.asBoolean ?: false
            }
            onFail { mShowMessage.value = it }
        }
    }

    /**
     * Uses request with a non-gateway path but the new gateway base URL; addCartResult runs only
     * on success.
     */
    fun addMyCart(itemCode: String?, skuNumber: Int, addCartResult: () -> Unit) {
        val hashMap = mutableMapOf<String, Any?>()
        hashMap["uid"] = YiGouUtils.getUCid(CommonApplicationLike.getInstance())
        hashMap["sid"] = YiGouUtils.getSid(CommonApplicationLike.getInstance())
        hashMap["productId"] = itemCode
        hashMap["number"] = skuNumber
        request("/api/PE0303app") {
            setParam(hashMap)
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            onSuccess {
                addCartResult()
            }
            onFail { mShowMessage.value = it }
        }
    }

    /**
     * 删除购物车商品
     */
    fun deleteCartGoods(context: Context, cartRecIds: ArrayList<CartBean>) {
        // An empty selection returns before the analytics event and the delete request.
        if (cartRecIds.isEmpty())
            return
        // The analytics event is sent before the delete request, so it is recorded whether or not
        // the delete succeeds. An exception thrown there stops the request.
        setAgentData(context, cartRecIds)

        val hashMap = mutableMapOf<String, Any>()
        // Ids keep the input order, and a null cartRecId stays in the list as a null entry.
        val cartIds = mutableListOf<String?>()
        cartRecIds.forEach {
            cartIds.add(it.cartRecId)
        }
        hashMap["cartRecIds"] = cartIds
        request4NewGateWay("/ebs-cart-service/web/cart/deleteCartGoods") {
            setParam(hashMap)
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            onSuccess {
                mReloadData.value = it.datas?.asJsonObject?.get("result")?.asBoolean ?: false
            }
            onFail { mShowMessage.value = it }
        }
    }

    private fun setAgentData(context: Context, cartRecIds: ArrayList<CartBean>) {
        // Builds one JSON object per deleted item, writing its quantity under both "goodsNum" and
        // "number".
        val message = JSONArray()
        for (cartRecId in cartRecIds) {
            val city = JSONObject()
            // Any exception from put is rethrown, so it propagates out of deleteCartGoods and the
            // delete is not sent.
            try {
                city.put("goodsId", cartRecId.goodsId)
                city.put("productId", cartRecId.productId)
                city.put("goodsName", cartRecId.goodsName)
                city.put("goodsNum", cartRecId.number)
                city.put("number", cartRecId.number)
                message.put(city)
            } catch (e: Throwable) {
                throw e
            }
        }
        try {
            // Attaches the goods array as "goodsInfo" to the named analytics event; exceptions are
            // rethrown to the caller.
            DYAgentUtils.sendData(context, "sc_gwc_scsp") {
                it.put("goodsInfo", message)
            }
        } catch (e: Throwable) {
            throw e
        }
    }
}
