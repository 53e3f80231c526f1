/*
 * Contract for a recommendation view: the Model's requestLike reports through the passed Observer,
 * and the View receives basic data, which may be null.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.BasisDataBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class RecommendContract {
    interface View : IView {
        fun baseData2View(data: BasisDataBean.BasicDataBean?)
    }

    interface Model : IModel {
        fun requestLike(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
    }
}
