/*
 * Searches shops by keyword within a city around a location. It sends the query through the model
 * and hands either the parsed results or the server message to the view.
 */
package com.zaldenor.home.mvp.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.zaldenor.home.bean.SearchResults
import com.zaldenor.home.mvp.contract.SearchContract
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class SearchPresenter(model: SearchContract.Model?, view: SearchContract.View?) :
    BasePresenter<SearchContract.Model, SearchContract.View>(model, view) {

    /**
     * @Desc: 关键字搜索门店
     */
    fun searchAllbiz(keyword: String?, city: String?, location: LocationBean?) {
        val map: HashMap<String, String?> = HashMap()
        map["keyword"] = keyword
        map["city"] = city
        // A null location falls back to the fixed coordinates given here, so a serialized location
        // is sent even when the caller has none.
        map["location"] = GsonUtils.toJson(location ?: LocationBean(39.897445, 116.331398))

        mModel?.run {
            searchAllbiz(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
                override fun handleSuccess(t: BaseResponse) {
                    // The whole datas element is turned into text and parsed as SearchResults
                    // before it reaches the view.
                    val bizList = GsonUtils.fromJson("${t.datas}", SearchResults::class.java)
                    mRootView?.run {
                        searchAllbiz2View(bizList)
                    }
                }

                // On a server-side failure the view only shows the returned message and gets no
                // searchAllbiz2View call.
                override fun handleFailure(response: BaseResponse?) {
                    mRootView?.run {
                        showMessage(response?.returnMsg)
                    }
                }

            }, map)
        }
    }
}
