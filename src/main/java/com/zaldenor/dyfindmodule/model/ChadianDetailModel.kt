/*
 * Loads product detail, the user's collection, related feeds and paged feed lists for one product
 * page from gateway endpoints, and publishes each parsed result to its own LiveData. Every fetch
 * builds a parameter map, passes it to request4NewGateWay with the new-gateway base URL, and
 * parses the response in onSuccess. A result is posted only when parsing yields a non-null object,
 * so observers keep their last value on bad data. Failures go to the shared showNetError or
 * momentsErrorLd flags, or nowhere, depending on the method.
 */
package com.zaldenor.dyfindmodule.model

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.bean.ChadianTotalBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dyfindmodule.model.entity.ChadianDetailMoments
import com.zaldenor.dyfindmodule.model.entity.MoreMomentsTotal
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

class ChadianDetailModel: BaseViewModel() {

    val detailLD : MutableLiveData<ChadianInfo> = MutableLiveData()
    val detailMomentsLD : MutableLiveData<ChadianDetailMoments> = MutableLiveData()
    val relationMomentsLD : MutableLiveData<ArrayList<FeedDto>> = MutableLiveData()
    val myCollectionLD : MutableLiveData<ArrayList<ChadianInfo>> = MutableLiveData()
    val yearDatasEmpty = MutableLiveData<Boolean>()
    /**
     * Set to true by fetchDetail on fail or error, and by fetchMyCollection only on an error for
     * its first page.
     */
    val showNetError = MutableLiveData<Boolean>()

    /**
     * Both product feed fetches post false here on fail or error, so observers react to the
     * emission itself, not to a true value.
     */
    val momentsErrorLd = MutableLiveData<Boolean>()
    /**
     * Filled only by fetchTeaMomentsMore.
     */
    val moreMomentsLD : MutableLiveData<MoreMomentsTotal> = MutableLiveData()

    val chadianTotalLD : MutableLiveData<ChadianTotalBean> = MutableLiveData()

    fun fetchDetail(goodsId : String, url : String){
        var map = HashMap<String,Any?>()
        map["id"] = goodsId
        // The userId key is added only when the stored login flag is true, so a guest request
        // carries just the product id.
        val isLogin = SPUtils.get(CommonApplicationLike.instance, "isLogin", false) as Boolean
        if (isLogin){
            map["userId"] = SPUtils.getString(CommonApplicationLike.instance, "UCID", "")
        }

        request4NewGateWay(url){
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = true
            param = map
            onSuccess {
                // The object is read from the "result" field inside datas, and each step is
                // null-safe, so a missing field leaves detailLD unchanged.
                val asJsonObject = it.datas?.asJsonObject
                val info = asJsonObject?.getAsJsonObject("result")//如果不用返回字段可以在ViewModel处理。逻辑层处理你只需关注LiveData即可
                val detail = GsonUtils.fromJson(info, ChadianInfo::class.java)
                if (detail!=null){
                    detailLD.value = detail
                }
            }
            onFail {
                showNetError.value = true
            }
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * Page size is fixed at 30, and lastTime is sent only when given. Because showNetError is
     * raised only for pageIndex 1, an error while loading page 2 or later leaves the screen's
     * error flag alone.
     */
    fun fetchMyCollection(pageIndex: Int, isShowLoading: Boolean = false, lastTime: Long? = null){
        var map = HashMap<String,Any?>()
        map["pageIndex"] = pageIndex
        map["pageSize"] = 30
        if (lastTime!=null){
            map["lastTime"] = lastTime
        }
        request4NewGateWay("/bbs-product-service/web/productCollect/getPage"){
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = isShowLoading
            param = map
            onSuccess {
                // Unlike fetchDetail, the whole datas element is parsed, with no "result"
                // unwrapping.
                val info = GsonUtils.fromJson(it.datas,ChadianTotalBean::class.java)
                if (info!=null){
                    chadianTotalLD.value = info
                }
            }
            // A failure here posts nothing.
            onFail {

            }
            onError {
                if (pageIndex == 1){
                    showNetError.value = true
                }
            }
        }
    }

    fun fetchRelationTeaMoments(goodsId: String){
        var map = HashMap<String,Any?>()
        map["productId"] = goodsId
        request4NewGateWay("/bbs-feed-service/web/topic/getFeedByProductBatch"){
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = false
            param = map
            onSuccess {
                val json = it.datas as JsonObject
                val asJsonArray = json.getAsJsonArray("result")//如果不用返回字段可以在ViewModel处理。逻辑层处理你只需关注LiveData即可
                // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // FeedDto items rather than untyped maps.
                val moments = object : TypeToken<ArrayList<FeedDto>>() {}.type
                val list = Gson().fromJson<ArrayList<FeedDto>>(asJsonArray, moments)
                if (list!=null){
                    relationMomentsLD.value = list
                }
            }
            onFail {
                momentsErrorLd.value = false
            }
            onError {
                momentsErrorLd.value = false
            }
        }
    }

    //查询成员盖的印章（商品下的动态）需要分页
    fun fetchTeaMoments(goodsId : String, pageIndex : Int = 1, level : IntArray? = null){
        // The key "level" is left out of the map entirely when no level array is passed.
        var map = HashMap<String,Any?>()
        map["productId"] = goodsId
        map["pageIndex"] = pageIndex
        map["pageSize"] = 30
        if (level!=null){
            map["level"] = level
        }
        request4NewGateWay("/bbs-feed-service/web/topic/getFeedByProduct"){
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = false
            param = map
            onSuccess {
                val datasObject = it.datas?.asJsonObject
                val resultObject = datasObject?.getAsJsonObject("result")//如果不用返回字段可以在ViewModel处理。逻辑层处理你只需关注LiveData即可
                val detail = GsonUtils.fromJson(resultObject, ChadianDetailMoments::class.java)
                if (detail!=null){
                    detailMomentsLD.value = detail
                }
            }
            onFail {
                momentsErrorLd.value = false

            }
            onError {
                momentsErrorLd.value = false
            }
        }
    }

    //分页加载新接口
    fun fetchTeaMomentsMore(topicIds : Array<String>, pageIndex : Int = 1, level : IntArray? = null, isShowLoading : Boolean = false, lastTime : Long? = null){
        // The topicIds array is sent under the singular key "topicId", with the same fixed page
        // size of 30 used elsewhere.
        var map = HashMap<String,Any?>()
        map["pageIndex"] = pageIndex
        map["pageSize"] = 30
        if (level!=null){
            map["level"] = level
        }
        map["topicId"] = topicIds
        if (lastTime!=null){
            map["lastTime"] = lastTime
        }

        request4NewGateWay("/bbs-feed-service/web/topic/getFeedByProductPage"){
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = isShowLoading
            param = map
            onSuccess {
                // The whole datas element is parsed into MoreMomentsTotal and posted only when
                // non-null.
                val info = GsonUtils.fromJson(it.datas, MoreMomentsTotal::class.java)
                if (info!=null){
                    moreMomentsLD.value = info
                }
            }
            // Both fail and error are empty for this request, so a failed page posts nothing to
            // any LiveData.
            onFail {

            }
            onError {

            }
        }
    }

}
