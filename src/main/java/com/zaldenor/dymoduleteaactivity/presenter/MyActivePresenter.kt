/*
 * Loads the user's activity list one page at a time. It reads the saved location JSON from
 * SharedPreferences, or falls back to a fixed coordinate pair. It sends that location with the
 * page number and page size to the model, then passes the parsed ActiveListBean to the view.
 * getActiveInfo reads the page and loadFlag fields at call time, so refresh and loadMore set them
 * before each fetch. Network and data errors are routed to the view's onNetErr and onDataErr.
 */
package com.zaldenor.dymoduleteaactivity.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.google.gson.Gson
import com.zaldenor.dymoduleteaactivity.api.bean.ActiveListBean
import com.zaldenor.dymoduleteaactivity.contract.MyActiveContract
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

/**
 * 我的活动页面
 */
class MyActivePresenter(model: MyActiveContract.Model?, view: MyActiveContract.View?) :
        BasePresenter<MyActiveContract.Model, MyActiveContract.View>(model, view) {

    /**
     * refresh sets this to 1 and loadMore increments it before fetching, so the first load-more
     * asks for page 2.
     */
    private var page: Int = 1
    private val perPage = 10

    /**
     * Set to 0 by refresh and 1 by loadMore, then handed back to setResultInfo so the view can
     * tell which call produced the result.
     */
    private var loadFlag = 0

    /**
     * 获取我的活动数据
     */
    fun getActiveInfo() {

        val string_loaction: String =
                SPUtils.getString(mRootView?.getDayiContext(), "location_data", "")
        var loactionBean: LocationBean? = Gson().fromJson(string_loaction, LocationBean::class.java)
        // The let block is empty, so only the elvis branch matters: a null bean is replaced by a
        // fixed coordinate pair.
        loactionBean?.let { } ?: let {
            loactionBean = LocationBean(39.897445, 116.331398)
        }

        val params = mutableMapOf<String, Any>()
        // The location is sent as a JSON string inside the params map, not as a nested object.
        params["location"] = Gson().toJson(loactionBean)
        params["page"] = page
        params["perPage"] = perPage

        // mModel!! throws if the presenter was built with a null model.
        mModel!!.getActiveInfo(
            object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), false) {
                override fun onNetErr(e: Throwable?) {
                    // The boolean marks error state: true on failure here, and handleSuccess
                    // clears it with (null, false).
                    mRootView!!.onNetErr(e, true)
                }

                override fun handleFailure(response: BaseResponse?) {
                    ToastUtil.toastShow(mRootView?.getDayiContext()!!, response?.returnMsg)
                    mRootView!!.onDataErr(true)
                }

                override fun handleSuccess(o: BaseResponse) {
                    mRootView!!.onNetErr(null, false)
                    var banners: ActiveListBean? = null
                    // datas is turned into text with toString and parsed again as ActiveListBean.
                    // A null datas is treated like a failure: it shows a toast and signals a data
                    // error.
                    o.datas?.let {
                        banners = GsonUtils.fromJson(
                            it.toString(),
                            ActiveListBean::class.java
                        )
                        mRootView!!.setResultInfo(loadFlag, banners)
                    } ?: let {
                        ToastUtil.toastShow(mRootView?.getDayiContext(), o.returnMsg)
                        mRootView!!.onDataErr(true)
                    }
                }
            },
            params
        )
    }

    fun refresh() {
        loadFlag = 0
        page = 1
        getActiveInfo()
    }

    fun loadMore() {
        loadFlag = 1
        page++
        getActiveInfo()
    }

}
