/*
 * Sets up payment screens: onCreate inflates the view binding, points the Alipay SDK at its online
 * environment, registers the WeChat API, builds the order-state dialog and calls initViewData.
 * payResult takes a prepay response and, by pay type 1, 2 or 3, sends a WeChat PayReq, runs an
 * Alipay PayTask on a worker thread, or opens UnionPayActivity with tn and mode from the payInfo
 * JSON. fetchOrderState ends in fetchUserLevel on status 2. For any other status it either
 * schedules one more checkOrderStateAgain through mHandler4Refresh or offers a refresh button.
 * needCheck ties these paths together.
 */
package com.dalsanor.withbiz.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.EnvUtils
import com.alipay.sdk.app.PayTask
import com.dalsanor.withbiz.alipay.AuthResult
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.PayChannel
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.customview.CheckOrderStateDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.unionpay.UnionPayActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torvomex.base.BaseResponse
import com.torvomex.constants.AppConstants
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

import org.json.JSONObject

abstract class BasePayActivity<T : ViewBinding> : BaseActivity() {
    private var _binding: T? = null
    var mProgressDialog: CheckOrderStateDialog? = null
    var isClickEnsure = false
    var clickAliPay = false
    /**
     * Allows one automatic re-check. While it is true, a non-success status from fetchOrderState
     * queues a check 2 s later, and mHandler4Refresh clears it before that check, so a second
     * failure shows the refresh button. payResult, the pay message and the refresh button set it
     * again.
     */
    var needCheck = false
    private var payNo : String? = null
    protected var bp: BeforePay? = null
    protected lateinit var api: IWXAPI
    val binding get() = _binding!!

    /**
     * Handles results posted from the Alipay worker thread; Handler() binds to the looper of the
     * thread that constructs the activity, so handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    open var mHandler4Pay: Handler = object : Handler(){
            override fun handleMessage(msg: Message) {
                when(msg.what){
                    // The outcome is not read from msg.obj: the dialog is shown and the order
                    // state is asked from checkOrderStateAgain with needCheck set, which allows
                    // one automatic retry.
                    SDK_PAY_FLAG->{
                        if (isDestroyed) return
                        mProgressDialog?.show()
                        needCheck = true
                        clickAliPay = false
                        checkOrderStateAgain()
                    }
                    SDK_AUTH_FLAG->{
                        // Both values must match, so a resultStatus of 9000 with a resultCode of
                        // 400 still takes the failure toast.
                        val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                        val resultStatus = authResult.resultStatus

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.resultCode, "200")
                        ) {
                            val format = String.format(
                                "authCode:%s", authResult.authCode
                            )
                            Toast.makeText(this@BasePayActivity, """
                                授权成功
                                $format
                                """.trimIndent(), Toast.LENGTH_SHORT).show()
                        } else {
                            // 其他状态值则为授权失败
                            val result = String.format(
                                "authCode:%s", authResult.authCode
                            )
                            Toast.makeText(
                                this@BasePayActivity, "授权失败$result", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                }
            }
        }

    open fun payResult(channel: PayChannel, b: Boolean, prePayBean: Any?, isOldLaw: Boolean) {
        payResult(channel,-1,b,prePayBean,isOldLaw)
    }

    /**
     * Passes channel as null so the main payResult uses b as the pay type; for example, 2 selects
     * Alipay.
     */
    open fun payResult(b: Int?, i: Boolean, prePayBean: Any?, isOldLaw: Boolean) {
        payResult(null,b,i,prePayBean,isOldLaw)
    }
    abstract fun initViewBinding(): T
    protected abstract fun initViewData()

    companion object {
        protected const val SDK_PAY_FLAG: Int = 1
        protected const val SDK_AUTH_FLAG: Int = 2
    }
    private fun initBaseView() {
        titleBuilder = TitleBuilder(this)
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
        val appId = DayiConstants.WEIXIN_APP_ID
        api = WXAPIFactory.createWXAPI(this, appId, true)
        api!!.registerApp(appId)
        mProgressDialog = CheckOrderStateDialog(this, "正在获取支付结果")
        setListener();
    }
    var mHandler4Refresh: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            needCheck = false
            checkOrderStateAgain()
        }
    }
    private fun setListener() {
        mProgressDialog?.setListener(object : CheckOrderStateDialog.HandleClickListener {
            override fun close() {
                isClickEnsure = false
                mProgressDialog?.dismiss()
                mHandler4Refresh.removeCallbacksAndMessages(null)
            }

            // Re-arms needCheck so a failed check after the refresh press gets one more automatic
            // retry.
            override fun refresh() {
                mProgressDialog?.hideRefresh();
                needCheck = true
                checkOrderStateAgain()
            }
        })
    }

    abstract fun checkOrderStateAgain()

    /**
     * Status 2 means paid and calls fetchUserLevel("success"). Any other value, for example 1,
     * queues a re-check 2000 ms later if needCheck is true, or shows the dialog's refresh option
     * if it is false.
     */
    open fun fetchOrderState(status: Int) {
        // 2：支付成功
        when (status) {
            2 -> fetchUserLevel("success")
            else -> {
                if (needCheck) {
                    mHandler4Refresh.sendEmptyMessageDelayed(0, 2000)
                } else {
                    mProgressDialog?.showRefresh()
                }
            }
        }

    }

    abstract fun fetchUserLevel(result:String?)

    // 拉起微信小程序进行支付
    protected fun goToMiniProgramPay(
        money: String,
        id: String?,
        orderType: Int,
        bizId: String?,
        orderTitle: String?,
        orderInvalidTime: Long,
        orderNo: String
    ) {
        // uid comes from SPUtils key UCID with an empty default; the request goes out through the
        // api field, so onCreate must have run.
        val miniProgramSinglePageReq = WXLaunchMiniProgram.Req()
        miniProgramSinglePageReq.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
        var path =
            "/pages/pay/pay?orderType=$orderType&productCode=$id&uid=${SPUtils.getString(this,"UCID","")}&bizId=$bizId&orderAmount=$money&orderTitle=$orderTitle&orderNo=$orderNo"
        // Order type 0 adds rechargeMoney equal to money; other types add orderInvalidTime only
        // when it is non-zero, so type 1 with 0 gets no such parameter.
        if (orderType == 0) {
            path = "$path&rechargeMoney=$money"
        } else {
            if (orderInvalidTime != 0L) {
                path = "$path&orderInvalidTime=$orderInvalidTime"
            }
        }
        miniProgramSinglePageReq.path = path

        // 2：体验版，0：正式版
        miniProgramSinglePageReq.miniprogramType =
            if (AppConstants.ISDEBUG) {
                2
            } else {
                0
            }
        api!!.sendReq(miniProgramSinglePageReq)
    }

    protected fun toRechargeActivity(){
        ARouter.getInstance().build("/dy_module_yigou/Pay4RechargePage").withString("is_from_where","fromWallet")
            .navigation()
    }
    /**
     * Order matters: the binding must exist before setContentView reads binding.root, and
     * initBaseView runs before initViewData so subclasses can use api and mProgressDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = initViewBinding()
        setContentView(binding.root)
        initBaseView()
        initViewData()
    }

    /**
     * Removing refresh messages keeps delayed re-checks from calling checkOrderStateAgain after
     * destroy; a late Alipay message is instead stopped by the isDestroyed check in mHandler4Pay.
     */
    override fun onDestroy() {
        super.onDestroy()
        isClickEnsure = false
        clickAliPay = false
        mHandler4Refresh.removeCallbacksAndMessages(null)
    }

    open fun fetchRechargeId(id:String?, payFlag: String?) {
    }

    /**
     * With b false, shows the returnMsg of a BaseResponse or a generic failure toast and stops.
     * Otherwise the pay type comes from channel when it is non-null, else from type; types other
     * than 1, 2 and 3 do nothing.
     */
    open fun payResult(channel: PayChannel?, type: Int?, b: Boolean, prePayBean: Any?, isOldLaw: Boolean) {
        if (!b) {
            if (prePayBean is BaseResponse) {
                ToastUtil.toastShow(this, (prePayBean as BaseResponse).returnMsg)
            } else {
                ToastUtil.toastShow(this, "支付失败，请重试")
            }
            return
        }
        val payType = if (channel != null) channel.payType else type

        // 1：微信，2：支付宝，3：银联
        when (payType) {
            1 -> {
                val appId = DayiConstants.WEIXIN_APP_ID
                val api = WXAPIFactory.createWXAPI(this, appId, true)
                api.registerApp(appId)
                val prePayBean = prePayBean as BeforePay.PrePay?
                try {
                    payNo = prePayBean!!.paymentNo
                    // payInfo must be a JSON object, and optString turns any missing key into an
                    // empty string. A null prePayBean or malformed JSON is caught and shows the
                    // failure toast.
                    val json = JSONObject(prePayBean.payInfo)
                    val req = PayReq()
                    req.appId = json.optString("appid").toString()
                    req.partnerId = json.optString("partnerid").toString()
                    req.prepayId = json.optString("prepayid").toString()
                    req.nonceStr = json.optString("noncestr").toString()
                    req.timeStamp = json.optString("timestamp").toString()
                    req.packageValue = json.optString("packagestr").toString()
                    req.sign = json.optString("sign").toString()
                    req.extData = "app data"
                    api.sendReq(req)
                    isClickEnsure = true
                    needCheck = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.toastShow(this, "支付失败，请重试")
                }
            }
            2 -> {
                val prePayBean = prePayBean as BeforePay.PrePay?
                payNo = prePayBean!!.paymentNo
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts
                // its result map to mHandler4Pay as SDK_PAY_FLAG.
                Thread(Runnable {
                    val payTask = PayTask(this@BasePayActivity)
                    clickAliPay = true
                    val payResult: Map<*, *>? =
                        payTask.payV2(
                            prePayBean.payInfo, true
                        ) as Map<*, *>
                    Log.i("msp", payResult.toString())
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = payResult
                    mHandler4Pay.sendMessage(msg)

                }).run {
                    // run here is Kotlin's scope function on the Thread, so start() launches the
                    // thread rather than running the Runnable inline.
                    start()
                }
            }

            3 -> {
                val prePayBean = prePayBean as BeforePay.PrePay?
                try {
                    payNo = prePayBean!!.paymentNo
                    // tn and mode are read from the payInfo JSON, empty when absent, and passed as
                    // extras to UnionPayActivity.
                    val json = JSONObject(prePayBean.payInfo)
                    //银联支付客户端
                    val tn = json.optString("tn")
                    val mode = json.optString("mode")
                    val intent = Intent(this, UnionPayActivity::class.java)
                    intent.putExtra("tn", tn)
                    intent.putExtra("mode", mode)
                    startActivity(intent)

                    isClickEnsure = true

                    needCheck = true

                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.toastShow(this, "支付失败，请重试")
                }
            }
            else -> {}
        }
    }

}
