/*
 * Runs the settings screen's server calls: logout, real-name info lookup, reading and writing the
 * message switches, and closing recommendations. Most methods send a map to the model and report
 * results either through view callbacks or through a lambda supplied by the caller. Methods that
 * take a lambda leave the follow-up work to the caller; the others call the view directly. Methods
 * that reach the model through `mModel?` do nothing at all, not even invoke their lambda, when the
 * model is null.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.bean.AuthGetResultBean
import com.sysavan.settingsmodule.contract.SettingContract
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

class SettingPresenter(
    model: SettingContract.Model?,
    view: SettingContract.View?
) : BasePresenter<SettingContract.Model, SettingContract.View>(
    model,
    view
) {
    //退出登录
    fun logout(block: () -> Unit) {

        val map = hashMapOf<String, Any?>()
        // The stored refresh token is sent, with an empty string as the default when none is
        // saved.
        map["refreshToken"] =
            SPUtils.getString(mRootView?.getDayiContext(), "refresh_token", "")
        mModel!!.logout(object : NewResponseObserver<NewResponse>(
            mRootView!!.getDayiContext(),
            true
        ) {
            override fun handleFailure(response: NewResponse?) {
                mRootView!!.showMessage(response!!.returnMsg)
            }

            override fun handleSuccess(o: NewResponse) {
                // Only the caller's block runs on success, so any local cleanup after logout is
                // the caller's job.
                block()
            }

        }, map)
    }

    //身份证信息
    fun getRealNameAuth(isClick: Boolean) {
        val map = mutableMapOf<String, Any?>()
        // The isClick flag is passed to the observer and also controls whether failures and empty
        // results are shown as toasts. This keeps a background lookup silent.
        mModel!!.getRealNameAuthInfo(object : ResponseObserver<BaseResponse>(
            mRootView!!.getDayiContext(), isClick
        ) {
            override fun onNetErr(e: Throwable?) {
                // Network errors are only printed, so the view gets no callback in that case.
                e!!.printStackTrace()

            }

            override fun handleFailure(response: BaseResponse?) {
                if (isClick) {
                    response?.let {
                        ToastUtil.toastShow(mRootView!!.getDayiContext(), response.returnMsg)
                    }
                }

            }

            override fun handleSuccess(o: BaseResponse) {
                val datas = o.datas
                if (datas != null) {
                    // datas is turned back into JSON text and parsed by Gson into
                    // AuthGetResultBean before it goes to the view.
                    val json = datas.toString()
                    val bean = GsonUtils.fromJson<AuthGetResultBean>(
                        json,
                        AuthGetResultBean::class.java
                    )
                    mRootView!!.requestRealNameResult(bean, isClick)
                } else if (isClick) {
                    ToastUtil.toastShow(mRootView!!.getDayiContext(), o.returnMsg)
                }
            }

        }, map)
    }

    /**
     * 设置页面  查询状态
     */
    fun getMessageSettingInfo(block: (com: Int?, nor: Int?) -> Unit) {

        val map = hashMapOf<String, Any?>()
        this.mModel?.getMessageSettingInfo(object :
            NewResponseObserver<NewResponse>(mRootView?.getDayiContext(), true) {
            // The three outcomes reach the block differently: an error gives (1, 1), a server
            // failure gives (null, null), and a success reads the values from result.
            override fun handleError(e: Throwable?) {
                block(1, 1)
            }

            override fun handleFailure(response: NewResponse?) {
                block(null, null)
            }

            override fun handleSuccess(o: NewResponse) {
                // Each switch falls back to 1 on its own. For example, a result of
                // {"systemMessageSwitch":0} gives block(0, 1).
                block(
                    o.datas?.asJsonObject?.getAsJsonObject("result")?.get("systemMessageSwitch")?.asInt
                        ?: 1,
                    o.datas?.asJsonObject?.getAsJsonObject("result")?.get("normalMessageSwitch")?.asInt
                        ?: 1
                )
            }
        }, map)
    }

    /**
     * 消息设置
     */
    fun setMessageSetting(messageSwitch: Int, type: Int, block: (isSuccess: Boolean) -> Unit) {
        val map = hashMapOf<String, Any?>()
        map["messageSwitch"] = messageSwitch
        map["type"] = type
        this.mModel?.setMessageSetting(object :
            NewResponseObserver<NewResponse>(mRootView?.getDayiContext(), true) {
            override fun handleFailure(response: NewResponse?) {
                response?.let {
                    mRootView?.showMessage(it.returnMsg)
                }
                // block(false) runs on every failure, whether or not a message was shown.
                block(false)
            }

            override fun handleSuccess(o: NewResponse) {
                // Success depends on the boolean result field and not only on the request
                // succeeding. A missing field counts as false.
                block(o.datas?.asJsonObject?.get("result")?.asBoolean ?: false)
            }
        }, map)

    }


    //关闭推荐
    fun setRecommentClose() {
        val map = hashMapOf<String, Any?>()
        this.mModel?.setRecommentClose(object : NewResponseObserver<NewResponse>(mRootView!!.getDayiContext(), true){
            // Failures are ignored, so the view changes only when the server confirms the close.
            override fun handleFailure(response: NewResponse?) {

            }

            override fun handleSuccess(o: NewResponse) {
                mRootView?.recommentClose2View()
            }

        }, map)
    }
}
