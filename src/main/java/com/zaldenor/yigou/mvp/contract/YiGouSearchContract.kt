/*
 * Search contract whose Model and View carry prefixed names. The Model issues search and like
 * requests through Observers, and the View binds a search result with its page number, plus basic
 * data.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.BasisDataBean
import com.zaldenor.yigou.bean.YiGouSearchBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class YiGouSearchContract {

    interface YiGouSearchModel : IModel {
        fun requestSearch(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        /**
         * This has the same signature as RecommendContract's requestLike.
         */
        fun requestLike(observer: Observer<BaseResponse>, params: Map<String, Any?>?)

    }

    interface YiGouSearchView : IView {
        fun bindSearchData(bean: YiGouSearchBean?, pageNum: Int)
        fun baseData2View(data: BasisDataBean.BasicDataBean?)
    }
}
