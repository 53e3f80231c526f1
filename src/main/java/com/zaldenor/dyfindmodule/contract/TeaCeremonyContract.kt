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
         * data and paged may be null; code carries the response status.
         */
        fun getData(data: ArrayList<BTeaTeacherInfo>?, paged: Paged?, code: Int)
        /**
         * Receives the page number whose request failed.
         */
        fun setNetErrorView(page: Int)
    }
}
