/*
 * Builds request maps for the home screen, hands them to the model with an anonymous observer, and
 * turns each response into at most one View callback. Parameters such as uid, sid and the stored
 * city are read through the view's context, obtained with a safe call on mRootView. Responses are
 * parsed from datas with GsonUtils. The coupon, bubble, message-count and city-house calls ignore
 * failures, leaving the view unchanged; the feed and subscription calls report them.
 */
package com.zaldenor.home.mvp.presenter

import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.HomeIndexTotal
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.google.gson.Gson
import com.zaldenor.home.api.bean.UnReadCount
import com.zaldenor.home.bean.HomeCityHouseInfo
import com.zaldenor.home.bean.SubscribeInfo
import com.zaldenor.home.mvp.contract.HomeContract
import com.zaldenor.home.utils.HomeUtils
import com.zaldenor.yigou.api.bean.TeaCouponListBean
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import java.util.HashMap
import java.util.LinkedHashMap

class HomePresenter(model: HomeContract.Model?, view: HomeContract.View?) :
    BasePresenter<HomeContract.Model?, HomeContract.View?>(model, view) {


    /**
     * 首页数据
     */
    fun fetchHomerecommends(page: Int, lastTime: Long?) {
        val pramMap = HashMap<String, Any>()
        // Falls back to "110100" when nothing is stored under current_citycode_new, so cityId is
        // filled even before a city has been saved.
        val cityCode = SPUtils.getString(mRootView?.getDayiContext(),"current_citycode_new","110100")
        pramMap["pageIndex"] = page
        pramMap["pageSize"] = 20
        pramMap["cityId"] = cityCode
        // A null lastTime is sent as 0L. For example, page 2 with no lastTime sends pageIndex 2,
        // pageSize 20, lastTime 0.
        pramMap["lastTime"] = lastTime ?: 0L
        mModel?.fetchHomerecommends(object :NewResponseObserver<NewResponse>(mRootView?.getDayiContext(), false) {
            // Network errors report null rather than a response, which lets the view tell a
            // transport failure apart from a server-side failure reported by handleFailure.
            override fun onNetErr(e: Throwable?) {
                mRootView?.fetchHomeDataFail(null)
            }

            override fun handleFailure(response: NewResponse?) {
                mRootView?.fetchHomeDataFail(response)
            }

            override fun handleSuccess(data: NewResponse) {
                if (page == 1) {
                    // Only the first page is cached. The raw datas text is stored before parsing,
                    // so the cache is overwritten even if the parse below yields nothing usable.
                    SPUtils.putString(mRootView?.getDayiContext(), "HOME_DATA_NEW", "${data.datas}")
                }
                val total =
                    GsonUtils.fromJson(data.datas, HomeIndexTotal::class.java)
                // total is passed on without a null check, so the view must accept a null
                // HomeIndexTotal.
                mRootView?.fetchHomeDataSuccess(total)
            }
        }, pramMap)
    }

    /**
     * 首页TEA优惠券
     */
    fun fetchHomeTeaCouponList() {
        val pramMap = LinkedHashMap<String, Any?>()
        pramMap["uid"] =
            HomeUtils.getUCid(mRootView?.getDayiContext())
        pramMap["sid"] =
            HomeUtils.getSid(mRootView?.getDayiContext())

        mModel?.fetchHomeTeaCouponList(object :
            ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), false, true, true) {
            // Failures are swallowed, so no callback reaches the coupon area.
            override fun handleFailure(response: BaseResponse?){
            }

            override fun handleSuccess(data: BaseResponse) {
                val datas =  data.datas
                if (datas != null) {
                    val bean = GsonUtils.fromJson(datas.toString(),TeaCouponListBean::class.java)
                    // The view is called only with a parsed bean. A null datas or a null parse
                    // result produces no callback.
                    if (bean != null) {
                        mRootView?.homeTeaCouponList2View(bean)
                    }
                }
            }
        }, pramMap)
    }


    fun fetchHomeBubblesNumber() {
        val pramMap = LinkedHashMap<String, Any?>()
        pramMap["uid"] = HomeUtils.getUCid(mRootView?.getDayiContext())
        pramMap["sid"] = HomeUtils.getSid(mRootView?.getDayiContext())

        mModel?.fetchHomeBubblesNumber(object :
            ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), false, true, true) {
            override fun handleFailure(response: BaseResponse?){
            }

            override fun handleSuccess(data: BaseResponse) {
                val datas =  data.datas
                // A missing bubblesNumber key or a null datas counts as 0.
                val count =  datas?.get("bubblesNumber")?.asInt ?: 0
                // Only positive counts reach the view. A count falling to 0 produces no callback
                // at all.
                if (count > 0) {
                    mRootView?.bubblesNumber2View(count)
                }
            }
        }, pramMap)
    }


    /**
     * 首页订阅信息
     */
    fun fetchSubscribeInfo() {
        val pramMap = LinkedHashMap<String, Any?>()
        pramMap["uid"] = HomeUtils.getUCid(mRootView?.getDayiContext())
        pramMap["sid"] = HomeUtils.getSid(mRootView?.getDayiContext())
        mModel?.fetchSubscribeInfo(object :
            ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), false, false) {
            override fun handleFailure(response: BaseResponse?) {
                // Failure sends null so the view can clear subscription info. A success with null
                // datas sends nothing.
                mRootView?.subscribeInfo2View(null)
            }

            override fun handleSuccess(response: BaseResponse) {
                val data = response.datas
                if (data != null) {
                    val bean =
                        GsonUtils.fromJson(data.toString(), SubscribeInfo::class.java)
                    mRootView?.subscribeInfo2View(bean)
                }
            }
        }, pramMap)
    }

    /**
     * 获取首页未读消息数
     */
    fun getAllmessageCount() {
        val map = HashMap<String, Any?>()
        // Reads uid through getUid, unlike the getUCid used by the coupon, bubble and subscription
        // requests.
        map["uid"] = HomeUtils.getUid(mRootView?.getDayiContext())
        map["sid"] = HomeUtils.getSid(mRootView?.getDayiContext())
        mModel?.getAllmessageCount(object : ResponseObserver<BaseResponse>(
                mRootView?.getDayiContext(),
                false,
                true,
                true
            ) {
                override fun handleFailure(response: BaseResponse?) {}

                override fun handleSuccess(data: BaseResponse) {
                    // String concatenation converts datas to text before parsing. The let below
                    // skips the view whenever the parse returns null.
                    val unReadCount = GsonUtils.fromJson(
                        "" + data.datas,
                        UnReadCount::class.java
                    )
                        unReadCount?.let {
                            mRootView?.allmessageCount2View(it.count)
                        }

                }
            }, map)
    }

    /**
     * 获取城市房子信息
     */
    fun getCityHouse(cityId: String?, bean: LocationBean?) {
        val pramMap = HashMap<String, Any?>()
        pramMap["city"] = cityId
        // Without a location, the request carries a fixed fallback coordinate pair. The pair is
        // serialized to a JSON string rather than sent as nested map fields.
        pramMap["location"] = Gson().toJson(bean?:LocationBean(39.897445,116.331398))
        mModel?.getCityHouse(object :
            ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), false) {
            override fun handleFailure(response: BaseResponse?) {

            }

            override fun handleSuccess(data: BaseResponse) {
                val datas =  "" + data.datas
                val cityHouses = GsonUtils.fromJson(
                    datas,
                    HomeCityHouseInfo::class.java
                )
                // The view is called only when the parsed info has a cityHouse. Failures and empty
                // results produce no callback.
                if (cityHouses?.cityHouse != null) {
                    mRootView?.getCityHouse2View(cityHouses.cityHouse)
                }
            }
        }, pramMap)
    }
}
