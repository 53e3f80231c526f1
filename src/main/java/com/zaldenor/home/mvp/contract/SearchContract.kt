/*
 * Declares the search screen's contract: one combined search returning SearchResults, plus
 * per-category lookups for articles, products and users. Each lookup delivers a nullable list to
 * its own View callback. All four Model calls share the observer-plus-optional-map shape, so a
 * presenter builds each request the same way.
 */
package com.zaldenor.home.mvp.contract

import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.bean.ContentForListBean
import com.zaldenor.home.bean.SearchResults
import com.zaldenor.home.bean.TeaProductForRecommendBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer
import java.util.ArrayList

class SearchContract {

    interface Model : IModel {

        fun searchAllbiz(observer: Observer<BaseResponse>,
                         map: Map<String, Any?>?)

        fun getArticles(observer: Observer<BaseResponse>,
                        map: Map<String, Any?>?)

        fun getProducts(observer: Observer<BaseResponse>,
                        map: Map<String, Any?>?)

        fun getUsers(observer: Observer<BaseResponse>,
                     map: Map<String, Any?>?)
    }

    interface View : IView {

        fun searchAllbiz2View(results: SearchResults?)

        fun getArticles2View(list: ArrayList<ContentForListBean>?)

        fun getProducts2View(list: ArrayList<TeaProductForRecommendBean>?)

        fun getUsers2View(list: ArrayList<UserInfo>?)
    }
}
