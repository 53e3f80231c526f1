/*
 * Drives the real-name authentication screen. getRealNameAuth reads the current status, saveZodiac
 * stores a zodiac value, and submitRealNameAuth sends the name, ID number, bank card and zodiac.
 * Each call builds a parameter map and passes it, with an anonymous ResponseObserver, to the
 * matching model method. The observer reports back through setAuthResult, saveZodiacResult or
 * submitResult on the view. Responses here are parsed with a new Gson instance rather than
 * GsonUtils.
 */
package com.sysavan.settingsmodule.presenter

import com.sysavan.settingsmodule.bean.AuthGetResultBean
import com.sysavan.settingsmodule.bean.AuthSubmitResultBean
import com.sysavan.settingsmodule.contract.RealNameAuthContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.constants.DayiConstants
import com.google.gson.Gson
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.XXTEA

class RealNameAuthPresenter(model: RealNameAuthContract.Model?, mRootView: RealNameAuthContract.View?) :
    BasePresenter<RealNameAuthContract.Model, RealNameAuthContract.View>(
        model,
        mRootView
    ) {
    fun getRealNameAuth() {
        // The map stays empty, so no uid or sid is sent with this request.
        val map = mutableMapOf<String, Any>()
        mModel!!.getRealNameAuthInfo(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {
            override fun handleSuccess(o: BaseResponse) {
                if (o.datas != null) {
                    // The string template turns datas into its string form before Gson parses that
                    // text as an AuthGetResultBean.
                    val realNameBean = Gson().fromJson(
                        "${o.datas}",
                        AuthGetResultBean::class.java
                    )
                    mRootView!!.setAuthResult(realNameBean)
                } else {
                    // A success without datas shows the server message instead of calling
                    // setAuthResult.
                    ToastUtil.toastShow(mRootView!!.dayiContext, o.returnMsg)
                }
            }

            override fun onNetErr(e: Throwable?) {
                // Network errors and failures both call setAuthResult(null), so the view must
                // accept null as the "no status" case.
                mRootView!!.setAuthResult(null)
                e!!.printStackTrace()
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.setAuthResult(null)
            }
        }, map)

    }

    /**
     * 提交星座
     */
    fun saveZodiac(zodiac: Int) {
        ToastUtil.toastShow(mRootView!!.dayiContext, "${zodiac}")
        val map = mutableMapOf<String, Any?>()
        map["zodiac"] = zodiac
        mModel!!.saveZodiac(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {
            override fun onNetErr(e: Throwable?) {
                e!!.printStackTrace()

            }

            override fun handleFailure(response: BaseResponse?) {
                // A null failure response produces no saveZodiacResult call. Otherwise success and
                // failure both go through saveZodiacResult with the response's succeed flag and
                // message.
                response?.let {
                    mRootView!!.saveZodiacResult(response.succeed,it.returnMsg)
                }
            }

            override fun handleSuccess(o: BaseResponse) {
                mRootView!!.saveZodiacResult(o.succeed, o.returnMsg)
            }
        }, map)
    }

    fun submitRealNameAuth(
        realName: String?, idNo: String?, bankCardNo: String?, zodiac: Int
    ) {
        val map = mutableMapOf<String, Any?>()
        // The "uid" here comes from getUid, unlike the getUCid value the other presenters send
        // under "uid".
        map["uid"] = UserUtils.getUid(mRootView!!.dayiContext)
        map["sid"] = UserUtils.getSid(mRootView!!.dayiContext)
        map["realName"] = realName
        // idNo and bankCardNo are XXTEA-encrypted with DayiConstants.MD5_KEY and Base64-encoded.
        // realName and zodiac go as plain values.
        map["idNo"] = XXTEA.encryptToBase64String(idNo, DayiConstants.MD5_KEY)
        map["bankCardNo"] = XXTEA.encryptToBase64String(bankCardNo, DayiConstants.MD5_KEY)
        map["zodiac"] = zodiac

        mModel!!.submitRealNameAuth(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {
            override fun handleSuccess(o: BaseResponse) {
                // If datas is null, the template yields the text "null", which Gson parses to a
                // null bean. The let below then skips submitResult entirely.
                val bean = Gson().fromJson(
                    "${o.datas}",
                    AuthSubmitResultBean::class.java
                )
                bean?.let {
                    mRootView!!.submitResult(o.succeed, o.returnMsg, bean.authTimes, o.returnCode)
                }
            }

            override fun handleFailure(response: BaseResponse?) {
                response?.let {
                    // A failure can still carry datas. When it parses to an AuthSubmitResultBean,
                    // the view gets submitResult with authTimes and returnCode; otherwise it falls
                    // back to a toast of returnMsg.
                    if (response.datas == null) {
                        ToastUtil.toastShow(mRootView!!.dayiContext, response.returnMsg)
                    } else {
                        val submitResultBean = Gson().fromJson(
                            "${response.datas}",
                            AuthSubmitResultBean::class.java
                        )

                        submitResultBean?.let {
                            mRootView!!.submitResult(
                                response.succeed,
                                response.returnMsg,
                                submitResultBean.authTimes,
                                response.returnCode
                            )
                        } ?: ToastUtil.toastShow(mRootView!!.dayiContext, response.returnMsg)

                    }
                }
            }

            // Network errors reach neither the view nor a toast.
            override fun onNetErr(e: Throwable?) {
            }
        }, map)
    }
}
