/*
 * Loads paged product appraisal lists from the new gateway and hands the results to observers
 * through LiveData. Each of the three request methods builds a parameter map with a fixed page
 * size, sends it through the inherited request4NewGateWay builder to the same base URL, and sends
 * the outcome to shared fields: the parsed list on success, the ApiException on fail, and a true
 * flag on error. Because every method writes the same three fields, observers receive whatever the
 * most recent callback posted, whichever endpoint it came from.
 */
package com.zaldenor.yigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.zaldenor.yigou.bean.CommentListBean
import com.torvomex.utils.GsonUtils
import java.util.HashMap

class CommentViewModel : BaseViewModel() {

    /**
     * Set to true by every method's onError and never reset here, so each error posts true again.
     */
    val showNetError = MutableLiveData<Boolean>()

    /**
     * 错误链接请求
     */
    val mShowMessage = MutableLiveData<ApiException>()

    /**
     * 评论列表数据
     */
    val commentData = MutableLiveData<CommentListBean>()

    /**
     *
     * @param goodsId 商品编号
     * @param productId 规格
     * @param pageIndex 页数
     * @param isLoading 是否显示加载动画
     * @param memberId 会员编号
     * @param orderId    订单号
     */
    fun getAppraiseListCheckLogin(
        goodsId: String? = null,
        productId: String? = null,
        pageIndex: Int?, isLoading: Boolean = false,
        memberId: String ? = null,//当前用户会员ID
        orderId: String? = null//当前用户订单号
    ) {
        // Null arguments still go into the map as keys with null values.
        val map = HashMap<String, Any?>()
        map["pageIndex"] = pageIndex
        // Page size is fixed at 20 in every method, and callers cannot change it.
        map["pageSize"] = 20
        map["goodsId"] = goodsId
        map["productId"] = productId
        map["memberId"] = memberId
        map["orderId"] = orderId
        // This differs from getAppraiseListPage only in the endpoint path, getMyAppraisePage
        // instead of getAppraisePage.
        request4NewGateWay("/goods-appraise-service/web/goodsAppraise/getMyAppraisePage") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = isLoading
            onSuccess {
                // The parse result is nullable and the check below allows for that. In that case
                // null is still posted to commentData, so observers must handle a null list.
                var commentListData =
                    GsonUtils.fromJson(it?.datas,
                        CommentListBean::class.java)
                if (commentListData != null){
                    // Stamps the requested page onto the bean, using 1 when pageIndex is null. A
                    // call with pageIndex = 3 yields a bean whose pageIndex is 3, and a call with
                    // null yields 1.
                    commentListData.pageIndex = pageIndex ?: 1
                }
                commentData.value = commentListData
            }
            onFail {
                // The ApiException from onFail is passed through unchanged for the UI to show.
                mShowMessage.value = it
            }
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     *
     * @param goodsId 商品编号
     * @param productId 规格
     * @param pageIndex 页数
     * @param isLoading 是否显示加载动画
     * @param memberId 会员编号
     * @param orderId    订单号
     */
    fun getAppraiseListPage(
        goodsId: String? = null,
        productId: String? = null,
        pageIndex: Int?, isLoading: Boolean = false,
        memberId: String ? = null,//当前用户会员ID
        orderId: String? = null//当前用户订单号
    ) {
        val map = HashMap<String, Any?>()
        map["pageIndex"] = pageIndex
        map["pageSize"] = 20
        map["goodsId"] = goodsId
        map["productId"] = productId
        map["memberId"] = memberId
        map["orderId"] = orderId
        // Same parameters and result handling as getAppraiseListCheckLogin, against the general
        // appraisal page endpoint.
        request4NewGateWay("/goods-appraise-service/web/goodsAppraise/getAppraisePage") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = isLoading
            onSuccess {
                val commentListData =
                    GsonUtils.fromJson(it?.datas,
                        CommentListBean::class.java)
                if (commentListData != null){
                    commentListData.pageIndex = pageIndex ?: 1
                }
                commentData.value = commentListData
            }
            onFail {
                mShowMessage.value = it
            }
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * 获取举报列表
     */
    fun getReportListPage(
        bizGoodsId: String?,
        pageIndex: Int? , isLoading: Boolean = false) {
        val map = HashMap<String, Any?>()
        map["pageIndex"] = pageIndex
        map["pageSize"] = 20
        // This endpoint takes only the goods id, under the key bizGoodsId rather than goodsId.
        map["bizGoodsId"] = bizGoodsId//商品id
        request4NewGateWay("/goods-appraise-service/web/sampleEvaluateAppraise/getAppraisePageByGoodsId") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = isLoading
            onSuccess {
                val commentListData =
                    GsonUtils.fromJson(it?.datas,
                        CommentListBean::class.java)
                if (commentListData != null){
                    commentListData.pageIndex = pageIndex ?: 1
                }
                // Report pages are posted into the same commentData as appraisal pages, so any
                // observer of that field receives both kinds.
                commentData.value = commentListData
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
