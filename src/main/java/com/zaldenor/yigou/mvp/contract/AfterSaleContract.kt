/*
 * Pairs one after-sale submission request, answered through an RxJava Observer, with the single
 * View callback that receives the response and a success flag.
 */
package com.zaldenor.yigou.mvp.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

//售后，页面操作接口
public class AfterSaleContract {
    interface View : IView {
        fun commitAfterSaleResult(res: BaseResponse, isSuccess: Boolean)
    }

    interface Model : IModel {
        fun commitAfterSaleProducts(observer: Observer<BaseResponse>, map: Map<String, Any?>)
    }
}
