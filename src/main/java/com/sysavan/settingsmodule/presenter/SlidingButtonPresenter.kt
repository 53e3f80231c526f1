/*
 * Asks the server to validate a mobile number with a signed request. The request carries the
 * mobile number, a millisecond timestamp, and an MD5 code over both. The outcome goes back to the
 * view as validateFail with the server's message or validateSuccess with the number.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.contract.SlidingButtonContract
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.utils.TimeUtil
import com.torvomex.base.BasePresenter
import com.torvomex.base.NewResponse
import com.torvomex.utils.MD5Util

class SlidingButtonPresenter(
    model: SlidingButtonContract.Model?,
    view: SlidingButtonContract.View?
) : BasePresenter<SlidingButtonContract.Model, SlidingButtonContract.View>(model, view) {

    fun validateSysCode(mobile: String) {
        val map = mutableMapOf<String, Any?>()
        // The one timestamp string is both sent as "time" and hashed into "code", so the signature
        // always matches the fields in the request.
        val time: String = TimeUtil.currentTimeInMillis().toString()
        // request signature: MD5 over key + mobile + timestamp
        val code = MD5Util.encryption(DayiConstants.MD5_KEY + mobile + time)
        map["mobile"] = mobile
        map["time"] = time
        map["code"] = code
        mModel!!.validateSysCode(
            object : NewResponseObserver<NewResponse>(mRootView!!.getDayiContext(), false) {
                override fun handleFailure(response: NewResponse?) {
                    mRootView!!.validateFail(response!!.returnMsg)
                }

                override fun handleSuccess(o: NewResponse) {
                    // On success the view gets back the mobile number it asked about, not any data
                    // from the response.
                    mRootView!!.validateSuccess(mobile)
                }

            }, map
        )
    }
}
