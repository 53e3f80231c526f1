/*
 * Loads the benefit-ticket currency info for the current user and hands it to the view.
 * requestData builds the uid and sid parameters and calls the model. Its observer either parses
 * the payload into MineZaldenorCurrencyInfo for onSuccessResult or shows the failure message.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.api.bean.MineZaldenorCurrencyInfo
import com.sysavan.settingsmodule.contract.BenefitTicketContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class BenefitTicketPresenter(model: BenefitTicketContract.Model?, view: BenefitTicketContract.View?) : BasePresenter<BenefitTicketContract.Model, BenefitTicketContract.View>(model, view) {

     fun requestData(){
         val map: MutableMap<String, Any?> = mutableMapOf()
         // The uid parameter comes from UserUtils.getUCid, not from getUid, which the upload code
         // in EditPersonalPresent uses.
         val uid = UserUtils.getUCid(mRootView.dayiContext)
         val sid = UserUtils.getSid(mRootView.dayiContext)
         map.put("uid", uid)
         map.put("sid", sid)
         mModel.requestData(object : ResponseObserver<BaseResponse>(mRootView.dayiContext, true) {
             override fun handleFailure(response: BaseResponse?) {
                 mRootView.showMessage(response!!.returnMsg)
             }

             override fun handleSuccess(o: BaseResponse) {
                 // o.datas is passed to GsonUtils.fromJson as it is, without the toString call
                 // that the other presenters make, and the result goes to the view without a null
                 // check.
                 val info =
                     GsonUtils.fromJson(o.datas, MineZaldenorCurrencyInfo::class.java)
                 mRootView.onSuccessResult(info)
             }
         }, map)
     }
}
