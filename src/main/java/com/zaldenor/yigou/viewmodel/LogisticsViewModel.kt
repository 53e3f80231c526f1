/*
 * Submits return-shipment tracking details and looks up logistics companies through the new
 * gateway. deliveryCommit reports success only through its optional callback, and only when the
 * response's result.delivery is true. fetchAfterSaleList hands the parsed paged company list to
 * the caller's callback, together with the search term it was called with. Business failures from
 * either call are posted to mShowMessage. The company lookup also sets showNetError on both
 * failures and network errors.
 */
package com.zaldenor.yigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.LogisticsBean
import com.dalsanor.withbiz.bean.ResponseListResult
import com.google.gson.reflect.TypeToken
import com.torvomex.utils.GsonUtils

class LogisticsViewModel : BaseViewModel() {
    val showNetError = MutableLiveData<Boolean>()

    val mShowMessage = MutableLiveData<ApiException>()

    /*
    * 物流公司和快递单号
    * PE0605
    * 入参
    * aftersalesId 售后单号 String 否
    * companyId 物流公司编号 String 是
    * companyName 物流公司名称 String 是
    * deliveryNo 快递单号 String 是
    * kuaidiCom 快递公司编号，目前支持输入顺丰、圆通和EMS 目前不用传
    * orderId 订单单号 String 否	ID、售后单号二选一
    * */
    fun deliveryCommit(aftersalesId: String?, companyId: String?, deliveryNo: String?, companyName: String?, orderId: String?, callBack: (() -> Unit)? = null) {
        // Every key is sent even when its value is null; per the note above, orderId or
        // aftersalesId identifies the target.
        val map = hashMapOf<String, Any?>(
            "aftersalesId" to aftersalesId,
            "companyId" to companyId,
            "companyName" to companyName,
            "deliveryNo" to deliveryNo,
            "orderId" to orderId
        )
        // The loading indicator is always shown, and only success and failure are handled, so this
        // call never changes showNetError.
        request4NewGateWay("/api/PE0605", block = {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            onSuccess {
                // Safe calls walk datas, then result, then delivery; a missing level gives null.
                val result = it.datas?.asJsonObject?.getAsJsonObject("result")?.get("delivery")
                // Comparing with true makes a null or false delivery skip the callback, e.g.
                // {"result":{"delivery":false}} triggers nothing.
                if (result?.asBoolean == true) {
                    callBack?.invoke()
                }
            }
            onFail {
                mShowMessage.value = it
            }
        })
    }

    /*
    * 查询物流公司
    * PE0612
    * 入参
    * nameLike 物流公司名称 String 否
    * 出参 map
    * ---分页
    * ---结果集 List
    *       id 主键ID
    *       logisticsCompanyCode 物流公司编码
    *       logisticsCompanyName 物流公司名称
    * */
    fun fetchAfterSaleList(nameLike: String? = null, showProgress: Boolean = false, onSuccessCallBack: (nameLike: String?, data: ResponseListResult<LogisticsBean>) -> Unit) {
        val map = hashMapOf<String, Any?>(
                "nameLike" to nameLike
        )
        request4NewGateWay("/api/PE0612", block = {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(showProgress)
            onSuccess {
                // The TypeToken keeps the LogisticsBean type argument, which a plain class literal
                // would lose to erasure.
                val result = GsonUtils.fromJson<ResponseListResult<LogisticsBean>>(it.datas, object : TypeToken<ResponseListResult<LogisticsBean>>() {}.type)
                // A null parse result skips the callback, so the caller gets no reply for that
                // query.
                if (result != null) {
                    // nameLike is handed back so the caller can match the list to the search term
                    // it belongs to.
                    onSuccessCallBack.invoke(nameLike, result)
                }
            }
            onFail {
                mShowMessage.value = it
                // Unlike deliveryCommit, a business failure here sets both the message and the
                // network-error flag.
                showNetError.value = true
            }
            onError {
                showNetError.value = true
            }
        })
    }
}
