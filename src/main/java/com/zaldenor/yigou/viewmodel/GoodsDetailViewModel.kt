/*
 * Builds a product detail screen's data by starting several gateway requests at once inside
 * viewModelScope, awaiting them and merging their JSON payloads into one detail object published
 * through LiveData. The regular path combines the detail, label, appraisal and recommendation
 * responses, writes the user type and vasId back to preferences, picks the spec to show and sends
 * two analytics events. The limited-offer path runs a rule-based product request with labels and
 * recommendations, and sends no analytics. Both paths share fetchDefaultSpec, which may replace an
 * out-of-stock spec with the cheapest in-stock one. Request errors are reported by setting
 * showNetError or showFail from request callbacks.
 */
package com.zaldenor.yigou.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.AllLabelInfo
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.GoodsAppraiseResult
import com.zaldenor.yigou.bean.GoodsDetailsDataBean
import com.zaldenor.yigou.bean.LimitGoodsBean
import com.zaldenor.yigou.mvvm.viewmodel.bean.GoodsDetailInfo
import com.zaldenor.yigou.mvvm.viewmodel.bean.LimitGoodsDetailInfo
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GoodsDetailViewModel : BaseViewModel() {

    /**
     * Set to true by the onError callbacks of the detail request and the limited product request;
     * the label, appraisal and recommendation requests never touch it.
     */
    val showNetError = MutableLiveData<Boolean>()

    /**
     * Set to true only by the onFail callback of getLimitProductInfo.
     */
    val showFail = MutableLiveData<Boolean>()

    /**
     * Posted only when the parsed detail has a non-empty spec list; otherwise a fetch ends without
     * posting anything.
     */
    val mGoodsDetailInfo = MutableLiveData<GoodsDetailInfo>()

    val mLimitGoodsDetailInfo = MutableLiveData<LimitGoodsDetailInfo>()

    /**
     * All four requests start together through async and are awaited in a fixed order, so the
     * total wait is roughly the slowest request. productId chooses the starting spec, and an empty
     * senceTag is reported as "qita".
     */
    fun fetchProductDetail(goodID: String, senceTag: String?, productId: String?, bizType: Int?, context: Context) {
        viewModelScope.launch {
            val goodsDetailsDef = async { getGoodsDetail(goodID) }
            val allLabelInfoDef = async { getGoodsAllLabels(goodID, bizType) }
            val goodsAppraiseResultDef = async { getGoodsAppraiseResult(goodID) }
            val recommendGoodsDef = async { getRecommendGoods(goodID) }
            val goodsDetailsRes = goodsDetailsDef.await()
            // Every later step reads this bean through safe calls, so a missing detail response
            // leaves the screen data unposted.
            val goodsDetailsDataBean: GoodsDetailsDataBean? = GsonUtils.fromJson(goodsDetailsRes?.datas, GoodsDetailsDataBean::class.java)
            // Overwrites only the type field of the cached USERINFO JSON with the server's
            // userType converted by toInt(). Nothing is written when no user info is cached.
            if (goodsDetailsDataBean?.userType != null) {
                val jsonData = SPUtils.getString(null, "USERINFO", "")
                if (!TextUtils.isEmpty(jsonData)) {
                    val userInfo = GsonUtils.fromJson<UserInfo>(jsonData, UserInfo::class.java)
                    userInfo?.type = goodsDetailsDataBean!!.userType.toInt()
                    SPUtils.putString(null, "USERINFO", GsonUtils.toJson(userInfo))
                }
            }
            // The check means an empty vasId never overwrites a previously stored VAS_ID.
            if (!TextUtils.isEmpty(goodsDetailsDataBean?.vasId)) {
                SPUtils.putString(null, "VAS_ID", goodsDetailsDataBean?.vasId)
            }

            /**
             * 获取商品标签列表
             */
            val allLabelInfoRes = allLabelInfoDef.await()
            val token = object : TypeToken<ArrayList<AllLabelInfo>>() {}.type
            // The labels sit in a "result" array inside the datas object, unlike the
            // recommendation payload below.
            val allLabelInfos: ArrayList<AllLabelInfo>? = GsonUtils.fromJson(allLabelInfoRes?.datas?.asJsonObject?.getAsJsonArray("result"), token)
            /**
             * 获取评论结果
             */
            val goodsAppraiseResultRes = goodsAppraiseResultDef.await()
            // The appraisal payload nests its object under "result".
            val goodsAppraiseResult = goodsAppraiseResultRes?.datas?.asJsonObject?.get("result")
            val result: GoodsAppraiseResult? = GsonUtils.fromJson(goodsAppraiseResult, GoodsAppraiseResult::class.java)
            /**
             * 获取推荐商品列表
             */
            val recommendGoodsRes = recommendGoodsDef.await()
            val recommendGoodsToken = object : TypeToken<ArrayList<SimpleGoodsBean>>() {}.type
            // Recommendations are decoded from datas directly as an array.
            val recommendGoods: List<SimpleGoodsBean>? = GsonUtils.fromJson(recommendGoodsRes?.datas, recommendGoodsToken)

            //set recommendedGoods

            goodsDetailsDataBean?.goodsDetail?.recommendGoods = recommendGoods as ArrayList<SimpleGoodsBean>?


            //set commentList
            if (result != null) {
                /**
                 * 处理评论和评价
                 */
                goodsDetailsDataBean?.goodsDetail?.commentList = GsonUtils.fromJson(result.goodsAppraiseList, object : TypeToken<List<FeedDto>>() {}.type) as ArrayList<FeedDto>?
                goodsDetailsDataBean?.goodsDetail?.productAppraiseList = result?.productAppraiseList
                // The comment and sample-evaluation lists come in as raw JSON and are decoded into
                // FeedDto lists. When result is null, the detail keeps whatever these fields held
                // after parsing.
                goodsDetailsDataBean?.goodsDetail?.evaluteList = GsonUtils.fromJson(result.sampleEvaluteAppraiseList, object : TypeToken<List<FeedDto>>() {}.type) as ArrayList<FeedDto>?
                goodsDetailsDataBean?.goodsDetail?.sampleEvaluteAppraiseFlag = result.sampleEvaluteAppraiseFlag
            }

            // Everything below needs a non-null, non-empty spec list.
            goodsDetailsDataBean?.goodsDetail?.spec?.takeIf { it.isNotEmpty() }?.let {
                // With no productId the default-flagged spec is used; otherwise the spec whose
                // refPid matches.
                val currentSpec = fetchDefaultSpec(context, it, productId)

                // Sent before the LiveData update, using the spec chosen after any out-of-stock
                // switch.
                DYAgentUtils.sendData(context, "sc_spxq_xqym") {
                    //商品id
                    it["goodsId"] = goodID
                    //商品名称
                    it["goodsName"] = goodsDetailsDataBean!!.goodsDetail.goodsName
                    //销售场景
                    it["salesScene"] = currentSpec.salesScene
                    if (TextUtils.isEmpty(senceTag)) {
                        it["senceTag"] = "qita"
                    } else {
                        it["senceTag"] = senceTag
                    }
                }



                // The non-null assertion holds because the spec list was read from this same bean.
                val goodsDetailInfo = GoodsDetailInfo(goodsDetailsDataBean, currentSpec, goodsDetailsDataBean!!.goodsDetail.property, allLabelInfos)
                mGoodsDetailInfo.value = goodsDetailInfo

                // Each recommended goods item is reduced to a map holding only its id. When the
                // recommendation list is null, null is sent.
                DYAgentUtils.sendData(context, "sc_spxq_sptjzs") {
                    //商品id
                    it["goodsId"] = goodID
                    //推荐主商品id
                    it["productId"] = currentSpec.refPid
                    //商品推荐列表
                    val goodsRecommendList = recommendGoods?.map { recommend -> mapOf("id" to recommend.id) }
                    it["goodsRecommend"] = goodsRecommendList

                }

            }
        }

    }


    /**
     * Requires a non-empty list. Example: specs A (isDefault 1, state 0, price 50), B (in stock,
     * price 30), C (in stock, price 20) with no productId gives A; A is unavailable, so the
     * cheapest in-stock spec, C, is returned. If nothing is in stock, A is returned anyway.
     */
    private fun fetchDefaultSpec(context: Context?, specs: List<GoodDetail.Spec>, productId: String?): GoodDetail.Spec {
        val spec: GoodDetail.Spec?
        if (TextUtils.isEmpty(productId)) {
            spec = specs.firstOrNull { it.isDefault == 1 }
        } else {
            // If several specs share the refPid, the last one wins.
            spec = specs.lastOrNull { it.refPid == productId }
        }

        //判断当前spec是否是无货状态
        if (spec != null && (spec.state == 0 || spec.isOutStore == 1)) {
            //查找有货规格列表
            val inStoreSpecs = specs.filter { it.isOutStore == 0 && it.state != 0 }
            //查找价格最低的有货规格
            val tempSpec = inStoreSpecs.minByOrNull { it.price }
            // Returns from the whole function, skipping the fallback checks below.
            tempSpec?.let {
                //当前规格无货,切换为价格最低的有货规格,未记录当前规格时弹toast提示
                if(TextUtils.isEmpty(SPUtils.getString(context, "goods_current_spec", ""))){
                    // The toast appears only while the goods_current_spec preference is empty.
                    ToastUtil.toastShow(context, "该规格暂时缺货\n已为您切换有货规格")
                }
                return tempSpec

            }
        }


        if(spec==null){
            // Reached when no spec is flagged default or none matches productId; the callers'
            // isNotEmpty checks keep this index valid.
            return specs[0]
        }
        return spec
    }

    /**
     * Sends the user's uid and sid with the goods id. On a request error the response is what
     * requestSuspend returns and showNetError is raised.
     */
    private suspend fun getGoodsDetail(goodsId: String): BaseResponse4Kotlin<JsonElement?>? {
        //args
        val param = LinkedHashMap<String, Any?>()
        // LinkedHashMap keeps the parameters in insertion order.
        val uid = YiGouUtils.getUCid(CommonApplicationLike.instance)
        val sid = YiGouUtils.getSid(CommonApplicationLike.instance)
        param["uid"] = uid
        param["sid"] = sid
        param["goodsId"] = goodsId

        //request
        return requestSuspend(
            "/api/PE0205app"
        ) {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            this.param = param
            showLoading = false
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * Sends version 2. bizType is added only when non-null, so the key is absent rather than null.
     * Errors are silent and set no flag.
     */
    private suspend fun getGoodsAllLabels(goodsId: String, bizType: Int?): BaseResponse4Kotlin<JsonElement?>? {
        //args
        val param1 = LinkedHashMap<String, Any?>()
        val uid = YiGouUtils.getUCid(CommonApplicationLike.instance)
        val sid = YiGouUtils.getSid(CommonApplicationLike.instance)
        param1["uid"] = uid
        param1["sid"] = sid
        param1["goodsId"] = goodsId
        // Fixed version value sent with every label request.
        param1["version"] = 2
        if (bizType != null) {
            param1["bizType"] = bizType
        }

        //request
        return requestSuspend(
            "/ebs-goods-service/web/goodsLabels/getGoodsAllLabels"
        ) {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            this.param = param1
            showLoading = false
            //不弹出错误提示
            needErrorPrompt = false
        }
    }

    /**
     * Uses requestSuspend4NewGateWay but still sets the same new-gateway baseUrl.
     */
    private suspend fun getGoodsAppraiseResult(goodsId: String): BaseResponse4Kotlin<JsonElement?>? {
        //args
        val param2 = LinkedHashMap<String, Any?>()
        val uid = YiGouUtils.getUCid(CommonApplicationLike.instance)
        val sid = YiGouUtils.getSid(CommonApplicationLike.instance)
        param2["uid"] = uid
        param2["sid"] = sid
        param2["goodsId"] = goodsId
        //request
        return requestSuspend4NewGateWay(
            "/goods-appraise-service/web/goodsAppraise/getGoodsAppraiseResult"
        ) {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            this.param = param2
            showLoading = false
            //不弹出错误提示
            needErrorPrompt = false
        }
    }

    /**
     * Sends only the goods id, without uid or sid.
     */
    private suspend fun getRecommendGoods(goodsId: String): BaseResponse4Kotlin<JsonElement?>? {
        //args
        val param3 = LinkedHashMap<String, Any?>()
        param3["goodsId"] = goodsId


        //request
        return requestSuspend4NewGateWay(
            "/ebs-assist-service/web/goodsRecommend/goodsDetailGoodsRecommend"
        ) {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            this.param = param3
            showLoading = false
            //不弹出错误提示
            needErrorPrompt = false
        }
    }

    /**
     * ruleId, goodsId and productId are placed in the map even when null.
     */
    private suspend fun getLimitProductInfo(goodsId: String?, ruleId: String?, productId: String?): BaseResponse4Kotlin<JsonElement?>? {
        val param = LinkedHashMap<String, Any?>()
        val uid = YiGouUtils.getUCid(CommonApplicationLike.instance)
        val sid = YiGouUtils.getSid(CommonApplicationLike.instance)
        param["uid"] = uid
        param["sid"] = sid
        param["goodsId"] = goodsId
        param["ruleId"] = ruleId
        param["productId"] = productId


        //request
        return requestSuspend(
            "/api/K0002"
        ) {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            this.param = param
            showLoading = false
            // onFail and onError raise separate flags, so the screen can tell a failed result
            // apart from a network error.
            onFail {
                showFail.value = true
            }

            onError {
                showNetError.value = true
            }
        }

    }


    /**
     * Unlike fetchProductDetail, this path fixes bizType at 1, skips appraisals, writes no
     * preferences and sends no analytics.
     */
    fun fetchLimitProductDetail(goodID: String, ruleId: String?, productId: String) {
        viewModelScope.launch {
            val limitProductInfoDef = async { getLimitProductInfo(goodID, ruleId, productId) }
            val goodsAllLabelsInfoDef = async { getGoodsAllLabels(goodID, 1) }
            val recommendGoodsDef = async { getRecommendGoods(goodID) }
            // The limited product response is awaited first, while the other two requests keep
            // running.
            val limitGoodsBean: LimitGoodsBean? = GsonUtils.fromJson(limitProductInfoDef.await()?.datas, LimitGoodsBean::class.java)
            val goodsAllLabelsInfo = goodsAllLabelsInfoDef.await()?.datas

            val allLabelInfos: ArrayList<AllLabelInfo>? = GsonUtils.fromJson(goodsAllLabelsInfo?.asJsonObject?.getAsJsonArray("result"), object : TypeToken<ArrayList<AllLabelInfo>>() {}.type)
            val recommendGoods: List<SimpleGoodsBean>? = GsonUtils.fromJson(recommendGoodsDef.await()?.datas, object : TypeToken<ArrayList<SimpleGoodsBean>>() {}.type)
            limitGoodsBean?.goodsDetail?.recommendGoods = recommendGoods as ArrayList<SimpleGoodsBean>?
            limitGoodsBean?.goodsDetail?.spec?.takeIf { it.isNotEmpty() }?.let {
                // A null context is passed, and the same null reaches the out-of-stock toast.
                val currentSpec = fetchDefaultSpec(null, it, productId)
                // limitGoodsBean is non-null here, since the spec list came from it.
                val limitGoodsDetailInfo = LimitGoodsDetailInfo(limitGoodsBean, currentSpec, limitGoodsBean?.goodsDetail?.property, allLabelInfos)
                mLimitGoodsDetailInfo.value = limitGoodsDetailInfo
            }
        }
    }


}
