/*
 * Loads the user's clover summary and paged clover records from the new gateway and publishes them
 * through LiveData for a screen to observe. Each request parses the answer's datas into a bean on
 * success. A failure answer goes to mShowMessage as an ApiException, and a network error sets
 * showNetError to true.
 */
package com.zaldenor.yigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement
import com.torvomex.utils.GsonUtils
import com.zaldenor.yigou.bean.LuckyCloverBean
import com.zaldenor.yigou.bean.TransactionsResult

/**
 * The user's lucky clovers and their record pages (transType 1 received, 2 used, 3 expired).
 */
class LuckyCloverViewModel : BaseViewModel() {
    val showNetError = MutableLiveData<Boolean>()
    val mShowMessage = MutableLiveData<ApiException>()
    val luckyCloverBean = MutableLiveData<LuckyCloverBean>()
    val transList = MutableLiveData<TransactionsResult>()

    fun getMyLuckyClover() {
        request4NewGateWay(CommonUrl.LUCKY_CLOVER_MY_LUCKY_CLOVER) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(HashMap<String, Any>())
            onSuccess {
                // Set to false on success, so observers see the error flag cleared after a retry.
                showNetError.value = false
                luckyCloverBean.value = GsonUtils.fromJson(it.datas, LuckyCloverBean::class.java)
            }
            onFail {
                mShowMessage.value = it
            }
            onError {
                showNetError.value = true
            }
        }
    }

    fun getLuckyCloverTransPage(transType: Int, pageIndex: Int) {
        val param = HashMap<String, Any>()
        param["transType"] = transType
        param["pageIndex"] = pageIndex
        // Fixed page size of 20 records per request.
        param["pageSize"] = 20
        request4NewGateWay(CommonUrl.LUCKY_CLOVER_TRANS_LIST) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            // Only the first page shows the loading indicator, so page 2, 3 and later pages load
            // without it.
            setShowLoading(pageIndex == 1)
            onSuccess {
                transList.value = GsonUtils.fromJson(it.datas, TransactionsResult::class.java)
            }
            onFail {
                mShowMessage.value = it
            }
            onError {
                showNetError.value = true
            }
        }
    }
}
