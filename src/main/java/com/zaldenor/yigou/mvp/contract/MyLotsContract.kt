/*
 * Pairs a Model that loads the user's lots list through an RxJava Observer with a View that shows
 * each page or a network error.
 */
package com.zaldenor.yigou.mvp.contract

import com.zaldenor.yigou.bean.LotteryCodes
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class MyLotsContract {

    interface View : IView {
        fun setNetErrorView(pageIndex: Int)

        fun fetchLotsResult(msg: String?, hasMore: Boolean, code: LotteryCodes?)
    }

    interface Model : IModel {
        /**
         * Map values must be non-null here, so callers cannot put null entries into params.
         */
        fun fetchMyLotsList(observer: Observer<BaseResponse>, params: Map<String, Any>)
    }


}
