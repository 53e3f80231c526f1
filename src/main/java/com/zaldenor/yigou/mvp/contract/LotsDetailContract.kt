package com.zaldenor.yigou.mvp.contract

import com.zaldenor.yigou.bean.LotsDetailBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

/**
 * Groups the View and Model interfaces of this screen. The class itself holds no state.
 */
class LotsDetailContract {

    interface View : IView {
        /**
         * 设置网络异常的界面
         * @param error Any?
         */
        fun setNetErrorView(error: Any?)

        /**
         * 获取抽签按钮是否可用
         * @param msg String?
         * @param canClick Boolean 抽签按钮是否可用
         * @param lotsDetailBean LotsDetailBean?
         */
        fun fetchLotsDetail(msg: String?, canClick: Boolean, lotsDetailBean: LotsDetailBean?)

        /**
         * 检查订单抽签的结果 - true 结束轮询
         * @param msg String?
         * @param finish Boolean
         * @param canResult Boolean
         * @param order Order?
         */
        fun fetchLotsResult(msg: String?, finish: Boolean, canResult: Boolean, order: LotsDetailBean.Order?)
    }

    /**
     * Each call returns nothing, and its result arrives only through the given RxJava observer.
     * Neither the params map nor its values may be null.
     */
    interface Model : IModel {
        fun fetchLotsDetail(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun checkLotsResult(observer: Observer<BaseResponse>, params: Map<String, Any?>)
    }


}
