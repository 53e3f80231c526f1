/*
 * Loads the signed-in user's wallet balance and top-up history and passes the results to the view.
 * Each method reads the user's uid and sid through UserUtils, using the view's context, and builds
 * a request map from them. It then calls the model with an anonymous ResponseObserver whose
 * callbacks forward the parsed result, or the returned message, to mRootView. The two requests
 * share no state, so they can be called in any order.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.bean.AccountFlowData
import com.sysavan.settingsmodule.contract.WalletContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class WalletPresenter(model: WalletContract.Model?, view: WalletContract.View?) : BasePresenter<WalletContract.Model, WalletContract.View>(model, view) {


    /**
    查询用户余额
     */
    public fun fetchAccountBalance() {
        var map: MutableMap<String, Any> = mutableMapOf<String, Any>()
       // If mRootView is null, a null context is passed to UserUtils, and what comes back depends
       // on UserUtils.
       var uCid =UserUtils.getUCid(mRootView?.getDayiContext())
        var sid= UserUtils.getSid(mRootView?.getDayiContext())
        // The server key is "uid", but its value is the result of getUCid, not a separate user id.
        map.put("uid",uCid)
        map.put("sid",sid)
        mModel?.fetchYiKaTongBalance(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(),true){
            // Network errors run the base handling first and then show the shared
            // BaseActivity.NetErrorMsg; fetchAccountFlow does not override this, so it only gets
            // the base behaviour.
            override fun onNetErr(e: Throwable?) {
                super.onNetErr(e)
                mRootView?.showMessage(BaseActivity.NetErrorMsg)
            }
            override fun handleFailure(response: BaseResponse?) {

                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                try {
                    // If datas or the "zaldenorPayBalance" key is missing, balance is null and the
                    // view is not updated; a value that is not a number throws, the catch below
                    // only prints it, and the view still hears nothing.
                    val balance = o.datas?.get("zaldenorPayBalance")?.asDouble
                    balance?.let { mRootView?.fetchBalance(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        },map)
    }

    /**
    查询充值流水数据
    page：页码
     */
    public fun fetchAccountFlow(page:Int, perPage:Int){
        var map: MutableMap<String, Any> = mutableMapOf<String, Any>()
        map.put("uid",UserUtils.getUCid(mRootView?.getDayiContext()))
        map.put("sid", UserUtils.getSid(mRootView?.getDayiContext()))
        map.put("page",page)
        map.put("perPage",perPage)
        mModel?.fetchRechargeData(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), false){
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
            }

            override fun handleSuccess(response: BaseResponse) {
                try {
                    // datas is turned back into a JSON string and parsed into AccountFlowData; a
                    // parse failure is caught and printed, and initRechargeData is skipped.
                    val msg = GsonUtils.fromJson(response.datas.toString(), AccountFlowData::class.java)

                    // The requested page number is passed back with the data, so the view gets the
                    // page number that goes with this batch.
                    mRootView?.initRechargeData(msg,page)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        },map)
    }

}
