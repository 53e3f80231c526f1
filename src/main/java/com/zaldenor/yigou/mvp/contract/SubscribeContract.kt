/*
 * Declares the reservation-purchase contract. The Model loads the detail and user info and checks
 * whether buying is allowed, reporting through plain Observers, while the address,
 * appointment-check and lots-code requests take the project's ResponseObserver type instead. The
 * View receives the detail, the check result and the user info, toggles whether its action can be
 * clicked, and opens one of three dialogs for lots codes, an address or check rules.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.yigou.bean.CheckSubscribeInfo
import com.zaldenor.yigou.bean.MyAddresses
import com.zaldenor.yigou.bean.SubscribeDetailInfo
import com.zaldenor.yigou.bean.SubscribeDetailUserInfo
import com.zaldenor.yigou.rushAppointment.LotsCodesBean
import com.zaldenor.yigou.rushAppointment.RushCheckRuleBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class SubscribeContract {
    interface View : IView {
        fun fetchSubscribeDetail2View(subscribeDetailInfo: SubscribeDetailInfo?)

        fun checkSubscribeBuy2View(checkSubscribeInfo: CheckSubscribeInfo?)

        fun setClickAble(flag:Boolean)

        /**
         * Unlike the other contracts' setNetErrorView, this one takes a code rather than a page
         * index.
         */
        fun setNetErrorView(code: Int)

        fun subscribeUserInfo2View(userInfo: SubscribeDetailUserInfo?)

        /**
         * Each dialog method receives a nullable bean, so implementations must handle a missing
         * payload.
         */
        fun showDialogForLotsCode(lotsCodesBean: LotsCodesBean?)

        fun showDialogForAddress(myAddresses: MyAddresses?)

        fun showDialogForCheck(rushCheckRuleBean: RushCheckRuleBean?)
    }

    interface Model : IModel {
        fun fetchSubscribeDetail(//获取预约购详情
                observer: Observer<BaseResponse>,
                params: Map<String, Any?>?
        )


        fun checkSubscribeBuy(//检查是否可以进行预约购（点击部分）
                observer: Observer<BaseResponse>,
                params: Map<String, Any?>?
        )

        fun fetchSubscribeDetailUserInfo(
                observer: Observer<BaseResponse>,
                params: Map<String, Any?>?
        )

        //检测用户选择的地址
        fun requestAddressInfo(observer: ResponseObserver<BaseResponse>, params: Map<String, Any?>?)

        //检测用户的信息
        fun requestAppointmentCheck(observer: ResponseObserver<BaseResponse>, params: Map<String, Any?>?)

        /**
         * Like the two requests above it, this one requires a ResponseObserver, so a plain RxJava
         * Observer cannot be passed.
         */
        fun requestLotsCodeInfo(observer: ResponseObserver<BaseResponse>, params: Map<String, Any?>?)

    }


}
