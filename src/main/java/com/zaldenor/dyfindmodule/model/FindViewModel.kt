/*
 * Builds the list of sections for a discovery feed and publishes it to the screen through
 * LiveData. fetchFindData runs up to four gateway requests at once, parses each JSON payload with
 * GsonUtils and joins the results in a fixed order. Only page 1 loads the top grid, the hot
 * products and a tea shop; every page loads home items, which filterHomeList turns into FindBean
 * rows. Failures from the home and shop requests go to mShowMessage or showNetError.
 * fetchTeaHouseData2 loads the shop list on its own and publishes it to mTeaHouseBean.
 */
package com.zaldenor.dyfindmodule.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.ChadianTotalBean
import com.dalsanor.withbiz.bean.HomeIndexBean
import com.dalsanor.withbiz.bean.HomeIndexTotal
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.dalsanor.withbiz.bean.ResponseListResult
import com.google.gson.JsonElement
import com.zaldenor.dyfindmodule.model.entity.DiscoveryModulesInfo
import com.zaldenor.dyfindmodule.model.entity.FindBean
import com.zaldenor.dyfindmodule.model.entity.FindTeaHouseBean
import com.zaldenor.dyfindmodule.utils.FindUtils
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FindViewModel : BaseViewModel() {

    /**
     * Receives the ApiException passed to the onFail callback of the home and shop requests.
     */
    val mShowMessage = MutableLiveData<ApiException?>()

    /**
     * Set to true by the onError callbacks; no shown code sets it back to false.
     */
    val showNetError = MutableLiveData<Boolean>()

    /**
     * Holds the joined list for one page, with that page's index and the home feed's paging data.
     */
    val mFindBeanResult = MutableLiveData<ResponseListResult<FindBean>>()

    /**
     * Filled only by fetchTeaHouseData2.
     */
    val mTeaHouseBean = MutableLiveData<FindTeaHouseBean?>()


    private suspend fun fetchHomeData(
        pageIndex: Int,
        lastTime: Long?
    ): BaseResponse4Kotlin<JsonElement?>? {
        val param = hashMapOf<String, Any?>()
        // Reads the stored city code and falls back to the default in the code when nothing is
        // stored.
        val cityCode =
            SPUtils.getString(
                null,
                "current_citycode_new",
                "110100"
            )

        param["pageIndex"] = pageIndex//当前页数
        param["pageSize"] = 20//每页数量
        param["cityId"] = cityCode
        // A null lastTime is sent as 0.
        param["lastTime"] = lastTime ?: 0L

        return requestSuspend4NewGateWay("/bbs-content-service/web/home/getAppHome") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            setShowLoading(false)
            onFail {
                mShowMessage.value = it
            }
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * shapeType:炒茶的形状  conceptId:因地制宜的id  techType:茶类型
     *
     */
    private suspend fun fetchHotProduct(
        pageIndex: Int,
        shapeType: Int = 0,
        techType: Int = 0,
        conceptId: String = ""
    ): BaseResponse4Kotlin<JsonElement?>? {
        // Only pageIndex is passed from fetchFindData, so shapeType and techType go out as 0 and
        // conceptId is left out.
        val param = hashMapOf<String, Any?>()

        param["pageIndex"] = pageIndex

        param["pageSize"] = 20

        // conceptId is added only when it holds text; shapeType and techType are always sent.
        if (conceptId.isNotBlank()) {
            param["conceptId"] = conceptId
        }
        param["shapeType"] = shapeType

        param["techType"] = techType

        // Sets no onFail or onError, so a failure here does not update mShowMessage or
        // showNetError.
        return requestSuspend4NewGateWay("/bbs-product-service/web/product/getPageByClout") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setShowLoading(false)
            setParam(param)
        }
    }

    private suspend fun fetchFindTopGrid(): BaseResponse4Kotlin<JsonElement?>? {
        val param = mutableMapOf<String, Any?>()
        // The id is added only when it is not empty, so a guest gets the list with displayPlatform
        // alone.
        val userId = FindUtils.getUCid(CommonApplicationLike.getInstance())
        //登录才传用户id
        if (TextUtils.isEmpty(userId).not()) {
            param["userId"] = userId
        }
        param["displayPlatform"] = 1

        return requestSuspend4NewGateWay("/bbs-city-service/web/find/findList") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setShowLoading(false)
            setParam(param)
        }
    }

    suspend fun fetchTeaHouseData(): BaseResponse4Kotlin<JsonElement?>? {
        val param = hashMapOf<String, Any?>()
        val cityCode =
            SPUtils.getString(
                null,
                "current_citycode_new",
                "110100"
            )

        // Reads the stored location JSON; when none is stored, the default is the JSON of a
        // LocationBean built from the coordinates in the code.
        val lacation = GsonUtils.fromJson(
            SPUtils.getString(
                CommonApplicationLike.getInstance(),
                "location_data",
                GsonUtils.toJson(
                    LocationBean(
                        39.897445,
                        116.331398
                    )
                )
            ), LocationBean::class.java
        )
        // Both coordinates are sent as strings.
        val lat = "" + lacation?.lat
        val lon = "" + lacation?.lon

        param["cityCode"] = cityCode
        param["latitude"] = lat
        param["longitude"] = lon
        param["pageIndex"] = 1 //当前页数
        // randomType 1 asks for a random order, as the inline comment says, and only page 1 is
        // requested.
        param["randomType"] = 1 //随机
        return requestSuspend4NewGateWay("/bbs-city-service/web/city/getShopList") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            setShowLoading(false)

            onFail {
                mShowMessage.value = it
            }
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * Keeps items with bizType 1, or bizType 2 whose activity type is 3 or 4, because && binds
     * tighter than ||. For example, bizType 1 gives viewType 4, bizType 2 with activity type 3
     * gives viewType 3, and bizType 2 with activity type 5 is dropped. A null input returns null.
     */
    fun filterHomeList(list: ArrayList<HomeIndexBean>?): ArrayList<FindBean>? {
        return (list?.filter { item ->
            item?.bizType == 1 || item?.bizType == 2 && (item?.bizActivity?.type == 3
                    || item?.bizActivity?.type == 4)
        } as? ArrayList)?.flatMap { item2 ->
            arrayListOf(
                FindBean(
                    viewType = if (item2?.bizType == 1) 4 else 3,
                    mHomeIndexBean = item2
                )
            )
        } as? ArrayList
    }

    /**
     * 查询发现页面的数据 瀑布流
     * @param pageIndex 页数
     * @param lastTime 上一次的时间戳 用于分页查询
     */
    fun fetchFindData(pageIndex: Int, lastTime: Long?) {
        // The four async blocks start together, so the requests run at the same time; the awaits
        // below only set the order in which results are read.
        viewModelScope.launch {
            val topGridRequest = async {
                // On later pages these three return null, so their parsed beans are null and their
                // sections are skipped.
                if (pageIndex == 1) fetchFindTopGrid() else null
            }
            val hotProductRequest = async {
                if (pageIndex == 1) fetchHotProduct(1) else null
            }
            val teaHouseRequest = async {
                if (pageIndex == 1) fetchTeaHouseData() else null
            }
            val homeDataRequest = async {
                fetchHomeData(pageIndex, lastTime)
            }
            val list = arrayListOf<FindBean>()
            //顶部砍分类导航
            val gridBean = topGridRequest.await()
            val modules = GsonUtils.fromJson(gridBean?.datas, DiscoveryModulesInfo::class.java)
            //好物茶谱
            val productBean = hotProductRequest.await()
            val chadianBean = GsonUtils.fromJson(
                productBean?.datas,
                ChadianTotalBean::class.java
            )

            //最新的茶馆店铺
            val shopBean = teaHouseRequest.await()
            val shopsBean =
                GsonUtils.fromJson(
                    shopBean?.datas?.asJsonObject?.get("result"),
                    FindTeaHouseBean::class.java
                )

            val homeBean = homeDataRequest.await()
            val homeTotalBean = GsonUtils.fromJson(homeBean?.datas, HomeIndexTotal::class.java)

            // On page 1 the section order is 0 grid, 1 hot products, 2 tea shop, then the home
            // items.
            if (modules != null && pageIndex == 1) {
                list.add(FindBean(0, mTopGridList = modules.result))
            }
            if (chadianBean != null && pageIndex == 1) {
                list.add(FindBean(1, mHotProductList = chadianBean.result))
            }
            // The shop row is added on page 1 even when no shops came back; then teaShop is null
            // and the total is 0.
            if (pageIndex == 1) {
                val shop =
                    if (shopsBean?.shops.isNullOrEmpty().not()) shopsBean?.shops?.get(0) else null
                list.add(FindBean(2, teaShop = shop, totalTeaShop = shopsBean?.total ?: 0))
            }

            homeTotalBean?.apply {
                val filterList =
                    filterHomeList(getResult())
                // When filtering gives null, nothing is added, and the page still publishes the
                // rows built above.
                list.addAll(filterList ?: arrayListOf<FindBean>())
            }

            val resultListResult: ResponseListResult<FindBean> =
                ResponseListResult<FindBean>()
                    .also {
                        it.result = list
                        it.pageIndex = pageIndex
                        // Paging comes only from the home response, so it is null when that
                        // request gave nothing.
                        it.paged = homeTotalBean?.getPaged()
                    }
            // Setting value here is on the main thread because viewModelScope runs on the main
            // dispatcher.
            mFindBeanResult.value = resultListResult
        }
    }

    /**
     * Uses the callback-style request instead of suspending, and builds the same parameters as
     * fetchTeaHouseData.
     */
    fun fetchTeaHouseData2() {
        val param = hashMapOf<String, Any?>()
        val cityCode =
            SPUtils.getString(
                null,
                "current_citycode_new",
                "110100"
            )

        val lacation = GsonUtils.fromJson(
            SPUtils.getString(
                CommonApplicationLike.getInstance(),
                "location_data",
                GsonUtils.toJson(
                    LocationBean(
                        39.897445,
                        116.331398
                    )
                )
            ), LocationBean::class.java
        )
        val lat = "" + lacation?.lat
        val lon = "" + lacation?.lon

        param["cityCode"] = cityCode
        param["latitude"] = lat
        param["longitude"] = lon
        param["pageIndex"] = 1 //当前页数
        param["randomType"] = 1 //随机
        request4NewGateWay("/bbs-city-service/web/city/getShopList") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            setShowLoading(false)
            onSuccess {
                // Parses result as in fetchFindData; a missing result publishes null.
                val shopBean = GsonUtils.fromJson(
                    it?.datas?.asJsonObject?.get("result"),
                    FindTeaHouseBean::class.java
                )
                mTeaHouseBean.value = shopBean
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
