/*
 * Drives the after-sale screens by calling gateway endpoints for a paged after-sale list, a single
 * after-sale detail, cancellation, a resubmit check and a reorder, and turning their JSON into
 * beans. List and detail results go into LiveData fields that observers watch. Cancellation,
 * resubmit and reorder report back through lambdas the caller passes in. Failures from the list,
 * detail and resubmit calls share mShowMessage, and only the list call also raises showNetError.
 * Reorder goes through GoodDetailModel and a ResponseObserver instead of request4NewGateWay.
 */
package com.zaldenor.yigou.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.ResponseListResult
import com.google.gson.reflect.TypeToken
import com.zaldenor.yigou.mvp.model.GoodDetailModel
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils

import com.google.gson.JsonElement

class AfterSaleListViewModel : BaseViewModel() {

    /**
     * Only list failures and errors set this, always to true; nothing in this class sets it back
     * to false.
     */
    val showNetError = MutableLiveData<Boolean>()

    /**
     * Receives the failure exception from the list, detail and resubmit calls.
     */
    val mShowMessage = MutableLiveData<ApiException>()

    val afterSaleList = MutableLiveData<ResponseListResult<AfterSaleDetail>>()

    val afterSaleDetails = MutableLiveData<AfterSaleDetail>()

    /**
     * 获取售后商品列表
     */
    fun fetchAfterSaleList(pageIndex: Int, showProgress: Boolean = false) {
        val param = hashMapOf<String, Any>()
        param["pageIndex"] = pageIndex
        // The page size is always 20, whatever the caller wants.
        param["pageSize"] = 20

        request4NewGateWay("/api/PE0606") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            setShowLoading(showProgress)
            onSuccess {
                // The TypeToken keeps the generic element type, which a plain class literal would
                // lose to erasure. pageIndex is then written onto the result so observers know
                // which page arrived. If parsing gives null, null is still posted.
                val list = GsonUtils.fromJson<ResponseListResult<AfterSaleDetail>>(it.datas,
                        object : TypeToken<ResponseListResult<AfterSaleDetail>>() {}.type)
                list?.let {
                    it.pageIndex = pageIndex
                }
                afterSaleList.value = list
            }
            // A failed reply posts both the exception and the network-error flag, while onError
            // only sets the flag.
            onFail {
                mShowMessage.value = it
                showNetError.value = true
            }
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * 获取售后详情
     */
    fun fetchAfterSaleDetail(id: String?) {
        val param = hashMapOf<String, Any?>()
        param["id"] = id

        request4NewGateWay("/api/PE0607") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            onSuccess {
                // Only the nested result object is parsed. No onError handler is registered here,
                // so an error leaves afterSaleDetails as it was.
                val obj = GsonUtils.fromJson(it.datas?.asJsonObject?.getAsJsonObject("result"), AfterSaleDetail::class.java);
                afterSaleDetails.value = obj;
            }
            onFail {
                mShowMessage.value = it
            }
        }
    }

    /**
     * 重新下单
     */
    fun reGoodsOrdering(activity: Activity,
                        buyProducts: String,
                        successCallBack: (BuyingDetail) -> Unit,
                        failureCallBack: (ApiException) -> Unit) {

        // linkedMapOf keeps uid, sid and buyProducts in the order they are inserted.
        val param = linkedMapOf<String, Any>()
        val uid = YiGouUtils.getUCid(CommonApplicationLike.instance.getApplication());
        val sid = YiGouUtils.getSid(CommonApplicationLike.instance.getApplication());

        param["uid"] = uid
        param["sid"] = sid
        param["buyProducts"] = buyProducts

        GoodDetailModel().buyingGoods(object : ResponseObserver<BaseResponse>(activity, true) {
            override fun handleFailure(response: BaseResponse?) {
                // A missing returnMsg becomes an empty string.
                failureCallBack.invoke(ApiException(response?.returnCode, response?.returnMsg ?: ""))
            }

            override fun handleSuccess(o: BaseResponse) {
                o.datas?.let {
                    val buyingDetailVo = it["buyIngDetailVo"]
                    // The raw buyIngDetailVo value is turned into text by the string template and
                    // then parsed again. If datas or the parsed bean is null, neither callback
                    // runs.
                    val bean = GsonUtils.fromJson("$buyingDetailVo", BuyingDetail::class.java)
                    if (bean != null) {
                        successCallBack.invoke(bean)
                    }
                }
            }
        }, param)
    }

    fun cancelAfterSaleApply(
            aftersalesId: String,
            onSuccessCallBack: () -> Unit,
            onFailCallBack: (ApiException) -> Unit
    ) {
        val param = mutableMapOf<String, Any>()
        param["id"] = aftersalesId
        param["startChannel"] = 5

        request4NewGateWay("/api/PE0604") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            onSuccess {
                // Success is reported only when result is exactly true. A false or missing result
                // calls neither callback.
                if (it.datas?.asJsonObject?.get("result")?.asBoolean == true) {
                    onSuccessCallBack()
                }
            }
            onFail {
                onFailCallBack(it)
            }
        }
    }

    /**
     *  是否重提
     */
    fun canResubmit(id: String?,
                    currentState: Int?,
                    successCallBack: (Boolean,String) -> Unit) {
        val param = mutableMapOf<String, Any?>()
        param["id"] = id
        param["currentState"] = currentState

        request4NewGateWay("/api/PE0613") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            onSuccess {
                // Missing fields fall back to false and an empty message, so the callback runs on
                // every success. On failure it is never called, and only mShowMessage changes.
                val canReSubmit = it.datas?.asJsonObject?.getAsJsonObject("result")?.get("canReSubmit")?.asBoolean ?: false
                val message = it.datas?.asJsonObject?.getAsJsonObject("result")?.get("message")?.asString ?: ""
                successCallBack.invoke(canReSubmit,message)
            }
            onFail {
                mShowMessage.value = it
            }
        }
    }

}
