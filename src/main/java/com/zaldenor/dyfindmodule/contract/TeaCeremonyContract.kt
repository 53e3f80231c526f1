package com.zaldenor.dyfindmodule.contract

import com.dalsanor.withbiz.bean.Paged
import com.zaldenor.dyfindmodule.model.entity.BTeaTeacherInfo
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView

import io.reactivex.Observer

class TeaCeremonyContract {
    interface Model : IModel {
         fun getTeaCeremonyList(
            observer: Observer<BaseResponse>,
            params: Map<String, Any?>
        )
    }

    interface View : IView {
        /**
         * data and paged may be null; page is the page number that was requested.
         */
        fun getData(data: ArrayList<BTeaTeacherInfo>?, paged: Paged?, page: Int)
        /**
         * Receives the error view's visibility: View.VISIBLE on a network error, View.GONE on a
         * success.
         */
        fun setNetErrorView(visibility: Int)
    }
}
