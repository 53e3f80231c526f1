/*
 * Asks the model to send an SMS code for a mobile number and reports the result to the web-view
 * screen. On success the view gets sendCodeResult with true and the server message. On failure
 * only a toast is shown, and the view callback is not called.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.contract.BridgeWebViewContract
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.ToastUtil

class BridgeWebViewPresenter(
    model: BridgeWebViewContract.Model?,
    view: BridgeWebViewContract.View?
) : BasePresenter<BridgeWebViewContract.Model, BridgeWebViewContract.View>(model, view) {

    fun sendCode(mobile: String?, type: Int) {
        // LinkedHashMap keeps insertion order, so mobile comes before type when the map is
        // iterated.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["mobile"] = mobile
        map["type"] = type

        mModel.sendCode(object : ResponseObserver<BaseResponse>(mRootView.dayiContext, false) {
            override fun handleFailure(response: BaseResponse?) {
                // If the failure response is null, nothing is shown at all.
                if (response != null) {
                    ToastUtil.toastShow(mRootView.dayiContext, response.returnMsg)
                }
            }

            override fun handleSuccess(o: BaseResponse) {
                mRootView.sendCodeResult(true, o.returnMsg)
            }
        }, map)
    }
}
