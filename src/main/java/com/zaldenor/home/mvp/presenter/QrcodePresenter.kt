/*
 * Requests QR-code details and claims a tea coupon for the current user, and passes each model
 * result back to the view. Each method builds a parameter map and fills the user identifiers
 * through HomeUtils, which looks up a UserService through ARouter. It then hands an anonymous
 * ResponseObserver and the map to the model. Success, server-side failure and thrown errors each
 * go to their own view callback, and nothing is requested while the model is null.
 */
package com.zaldenor.home.mvp.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.google.gson.Gson
import com.zaldenor.home.bean.QrcodeBean
import com.zaldenor.home.mvp.contract.QrcodeContract
import com.zaldenor.home.utils.HomeUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse

class QrcodePresenter(model: QrcodeContract.Model?, view: QrcodeContract.View?) :
    BasePresenter<QrcodeContract.Model, QrcodeContract.View>(model, view) {

    /**
     * @Desc: 请求二维码数据
     */
    fun getQrcodeInfo(qrcodeId: String?) {
        // LinkedHashMap keeps the request parameters in the order qrcodeId, uid, sid.
        val map: LinkedHashMap<String, String?> = LinkedHashMap()
        map["qrcodeId"] = qrcodeId
        val utils: HomeUtils = HomeUtils
        map["uid"] = utils.getUid(mRootView?.getDayiContext())
        map["sid"] = utils.getSid(mRootView?.getDayiContext())
        mModel?.run {
            getQrCodeInfo(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
                // A thrown error carries no server message, so the view receives an empty string
                // instead of a text.
                override fun handleError(e: Throwable?) {
                    mRootView?.run {
                        errorQrCodeInfo2View("")
                    }
                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView?.run {
                        errorQrCodeInfo2View(response?.returnMsg)
                    }
                }

                override fun handleSuccess(t: BaseResponse) {
                    // Only the "qrcode" object inside datas is parsed: it is written back to JSON
                    // text and read by Gson into a QrcodeBean. qrcode stays null when datas or
                    // that key is missing, and the view is still called with it.
                    val qrcode: QrcodeBean? =
                        t.datas?.getAsJsonObject("qrcode") ?.let {
                            Gson().fromJson<QrcodeBean>(
                                "${t.datas?.getAsJsonObject("qrcode")}",
                                QrcodeBean::class.java
                            )
                        }
                    mRootView?.run {
                        qrCodeInfo2View(qrcode)
                    }
                }

            }, map)
        }
    }

    /**
     * @Desc: 请求领取茶券
     */
    fun getQrcodeTeaCoupon(bizId: String?) {
        val map: LinkedHashMap<String, String?> = LinkedHashMap()
        map["bizId"] = bizId
        val utils: HomeUtils = HomeUtils
        // The uid entry here comes from getUCid, while getQrcodeInfo fills the same key from
        // getUid.
        map["uid"] = utils.getUCid(mRootView?.getDayiContext())
        map["sid"] = utils.getSid(mRootView?.getDayiContext())
        mModel?.run {
            getQrCodeTeaCoupon(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {

                override fun handleSuccess(t: BaseResponse) {
                   mRootView?.run {
                        qrCodeTeaCoupon2View()
                   }
                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView?.run {
                        errorQrCodeTeaCoupon2View(response?.returnMsg)
                    }
                }

                override fun handleError(e: Throwable?){
                    mRootView?.run {
                        errorQrCodeTeaCoupon2View("")
                    }
                }

            }, map)
        }
    }
}
