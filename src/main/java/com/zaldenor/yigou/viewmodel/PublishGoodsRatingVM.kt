/*
 * Sends a goods review for an order to the new gateway and reports the outcome through callbacks.
 * publishGoodsRating builds a parameter map and passes it to request4NewGateWay with the gateway
 * base URL, no loading indicator and login checking on. A true datas.result leads to
 * successCallback and every other outcome to failCallback. The three LiveData fields are not used
 * by the code shown.
 */
package com.zaldenor.yigou.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.GoodsAppraiseBean
import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.torvomex.utils.GsonUtils

/**
 * 上传商品评价
 */
class PublishGoodsRatingVM : BaseViewModel() {

    val showNetError = MutableLiveData<Boolean>()
    val mShowMessage = MutableLiveData<ApiException>()
    val teaSquareData = MutableLiveData<TeaSquareData?>()

    /**
     * 发布商品评价
     */
    fun publishGoodsRating(
        orderNo: String,
        orderId: String,
        orderCreateTime: Long,
        logisticsService: Int,
        sendSpeed: Int,
        logisticsContent: String,
        saveMedias: ArrayList<GoodsAppraiseBean>,
        successCallback: () -> Unit,
        failCallback: (msg: String) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map.put("orderNo", orderNo) // 订单号
        map.put("orderId", orderId) // 订单id
        map.put("orderCreateTime", orderCreateTime) // 订单创建时间
        // All three logistics fields are sent only when both scores are above zero; scores of 5
        // and 0, for instance, also leave out logisticsContent.
        if (logisticsService > 0 && sendSpeed > 0) {
            map.put("logisticsContent", logisticsContent) // 说点什么
            map.put("logisticsService", logisticsService) // 物流服务评分
            map.put("sendSpeed", sendSpeed) // 发货速度评分


        }
        map.put("appraiseInfoVOList", saveMedias) // 上传本地的列表

        Log.e("PublishGoodsRatingVM", "上传数据：" + GsonUtils.toJson(map))
        request4NewGateWay("/goods-appraise-service/web/goodsAppraise/saveAppraise", {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = false
            checkLoginStatus = true
            onSuccess {
                // A missing datas, a missing result or a non-boolean result throws and is caught,
                // so each of these also ends in failCallback with an empty message.
                try {
                    // 返回true, false (true表示发表成功，false表示发表失败)
                    if (it.datas!!.asJsonObject.get("result").asBoolean) {
                        successCallback()
                    } else {
                        failCallback("")
                    }
                } catch (e: Exception) {
                    failCallback("")
                }
            }
            onFail {
                // Only onFail forwards a server message; onError passes an empty string.
                failCallback(it.msg)
            }
            onError {
                failCallback("")
            }
        })
    }

}
