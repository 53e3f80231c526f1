/*
 * Sends the QR coupon request through the mall helper and the QR info request through the
 * community helper, each with its own fixed code.
 */
package com.zaldenor.home.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.home.mvp.contract.QrcodeContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class QrcodeModel : BaseModel(), QrcodeContract.Model {

    override fun getQrCodeTeaCoupon(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, map, "PE1007", true)
    }

    override fun getQrCodeInfo(
        observer: Observer<BaseResponse>,
        params: Map<String, Any?>?
    ) {
        // Unlike HomeModel, this forwards params without a non-null assertion.
        handleNetworkData4Community(observer, params, "PC0801")
    }
}
