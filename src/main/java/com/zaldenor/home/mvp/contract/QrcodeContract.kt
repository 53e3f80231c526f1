/*
 * Pairs two QR code requests with their view callbacks. Each Model call takes an observer and an
 * optional parameter map, and each has both a success and an error method on the View.
 */
package com.zaldenor.home.mvp.contract

import com.zaldenor.home.bean.QrcodeBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class QrcodeContract {
    interface Model : IModel {
        fun getQrCodeTeaCoupon(
            observer: Observer<BaseResponse>,
            params: Map<String, Any?>?
        )

        fun getQrCodeInfo(
            observer: Observer<BaseResponse>,
            params: Map<String, Any?>?
        )
    }

    interface View : IView {
        /**
         * Takes no argument, so a successful coupon request carries no payload to the view.
         */
        fun qrCodeTeaCoupon2View()

        fun errorQrCodeTeaCoupon2View(message: String?)

        fun qrCodeInfo2View(bean: QrcodeBean?)

        fun errorQrCodeInfo2View(message: String?)
    }
}
