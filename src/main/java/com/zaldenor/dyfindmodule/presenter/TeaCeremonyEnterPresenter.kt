/*
 * Submits a tea-ceremony registration form through the model and reports the outcome to the view.
 * teaCeremonyEnter packs the six form values, any of which may be null, into one map together with
 * uid and sid taken from the view's context. It hands that map to the model with a
 * ResponseObserver. Failure logs the response and forwards its returnMsg to onFail, and success
 * forwards returnMsg to onSuccess.
 */
package com.zaldenor.dyfindmodule.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.dyfindmodule.contract.TeaCeremonyEnterContract
import com.zaldenor.dyfindmodule.utils.FindUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.LogUtil

class TeaCeremonyEnterPresenter(model: TeaCeremonyEnterContract.Model?, view: TeaCeremonyEnterContract.View?) : BasePresenter<TeaCeremonyEnterContract.Model, TeaCeremonyEnterContract.View>(model, view) {

    fun teaCeremonyEnter(idNo: String?, certificatedNo: String?, realName: String?, level: String?, summary: String?, mobile : String?) {
        // The map accepts nulls, so an empty form value stays in it as a null entry.
        val hashMap = HashMap<String, Any?>()
        hashMap["idNo"] = idNo
        hashMap["certificatedNo"] = certificatedNo
        hashMap["realName"] = realName
        hashMap["level"] = level
        hashMap["summary"] = summary
        hashMap["mobile"] = mobile
        hashMap["uid"] = FindUtils.getUid((mRootView as TeaCeremonyEnterContract.View?)?.dayiContext)
        hashMap["sid"] = FindUtils.getSid((mRootView as TeaCeremonyEnterContract.View?)?.dayiContext)
        mModel!!.teaCeremonyEnter(object : ResponseObserver<BaseResponse>((mRootView as TeaCeremonyEnterContract.View?)?.dayiContext, true) {

            // The whole response is logged before the view is told, and a null response gives
            // onFail a null message.
            override fun handleFailure(baseResponse: BaseResponse?) {
                LogUtil.output(baseResponse.toString())
                (mRootView as TeaCeremonyEnterContract.View?)!!.onFail(baseResponse?.returnMsg)
            }

            override fun handleSuccess(baseResponse: BaseResponse) {
                (mRootView as TeaCeremonyEnterContract.View?)!!.onSuccess(baseResponse.returnMsg)
            }
        }, hashMap)
    }
}
