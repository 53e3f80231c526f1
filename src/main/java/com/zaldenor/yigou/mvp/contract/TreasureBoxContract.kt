/*
 * Contract for a treasure-box list and its detail: the Model fetches either one through an
 * Observer. The View receives a paged list, a detail list, or the index of a page that failed.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.Paged
import com.zaldenor.yigou.bean.BOX_DETAIL
import com.zaldenor.yigou.bean.TreasureBoxList
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

/**
 * 百宝箱契约类
 */
class TreasureBoxContract {

    interface View : IView {
        /**
         * The list may be null, while paged is always non-null.
         */
        fun onSuccess(list: List<TreasureBoxList>?, paged: Paged)
        fun onDetailSuccess(list: List<BOX_DETAIL>?)
        fun setNetErrorView(pageIndex: Int)
    }

    interface Model : IModel {
        fun getTreasureBox(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun getTreasureBoxDetail(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
    }


}
