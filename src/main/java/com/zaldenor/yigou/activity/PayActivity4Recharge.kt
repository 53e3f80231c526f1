/*
 * A recharge payment screen: the user types an amount, picks a pay channel and confirms a bottom
 * dialog. Only then does the presenter request a recharge id and start payment. The payment runs
 * either through a mini program or through the presenter's payOrder, depending on the chosen
 * channel. Payment success or failure arrives over RxBus in fetchUserLevel, which closes the
 * screen. The fields payChannel, money and orderId carry the choice, the amount and the order
 * between the confirm click, the recharge-id callback and the order-state checks that onResume
 * runs after an external payment.
 */
package com.zaldenor.yigou.activity

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.EnvUtils
import com.dalsanor.withbiz.base.BasePayActivity
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.PayChannel
import com.dalsanor.withbiz.bean.QrcodeSceneBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ActivityPay4RechargeBinding
import com.zaldenor.yigou.mvp.contract.PayGoodOrderContract
import com.zaldenor.yigou.mvp.model.PayGoodOrderModel
import com.zaldenor.yigou.mvp.presenter.PayGoodOrderPresenter
import com.zaldenor.yigou.utils.CashierInputFilter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseResponse
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil

import java.text.DecimalFormat

@Route(path = "/dy_module_yigou/Pay4RechargePage")
class PayActivity4Recharge : BasePayActivity<ActivityPay4RechargeBinding>(), PayGoodOrderContract.View {

    companion object {
        /**
         * Intent key for the caller's name; fetchUserLevel compares its value with
         * "CaptureActivity".
         */
        val IS_FROM_WHERE = "is_from_where"
        /**
         * Intent key for the serializable QrcodeSceneBean that initViewData stores in shared
         * preferences.
         */
        val NEXTQRCODESCENEVO_UPGRADE = "nextqrcodescenevo_upgrade"

        var payNo: String? = null

        private const val SDK_PAY_FLAG = 1
        private const val SDK_AUTH_FLAG = 2
        /**
         * Builds a 100 ms horizontal wobble between -4 and 4 pixels; the confirm button sets
         * repeatCount 5 on it, so the view wobbles six times in all.
         */
        fun shake(view: View?): ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -4f, 4f)).setDuration(100)
    }

    /**
     * Created in initViewData; onResume, the confirm button and fetchRechargeId call it with !!,
     * so it must be set before they run.
     */
    private var pgop: PayGoodOrderPresenter? = null
    var countDownMax = 5
    var isFromWhere: String? = null
    var d: Dialog? = null
    /**
     * amount, expenseAmount and balance are only written by initUpgradeGoldData.
     */
    var amount: String = ""
    var expenseAmount: String = ""
    var balance: String = ""
    var chargeAccount = ""
    var orderTitle: String = ""
    var orderId: String = ""
    var money = ""
    /**
     * Replaced whenever the pay type view reports a selection; its payType decides both the
     * confirm check and the payment route.
     */
    private var payChannel: PayChannel = PayChannel(false, -1, "")

    override fun initViewBinding(): ActivityPay4RechargeBinding {
        return ActivityPay4RechargeBinding.inflate(layoutInflater)
    }
    /**
     * 返回键
     */
    private fun backFinish() {
        // The keyboard is hidden before finishing because initViewData asks for it to be shown on
        // this window.
        titleBuilder.setLeftImage(R.mipmap.title_back_white).setLeftOnClickListener {
            DYAgentUtils.sendData(this, "sc_zf_fh")
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0) //强制隐藏键盘
            finish()
        }
    }

    private fun showRechargeInterface() {
        binding.chongzhiJine.visibility = View.VISIBLE
    }

    override fun initViewData() {
        StatusBarUtil.setTransparentForImageView(this, binding.statusView)
        backFinish()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.chongzhiJine.requestFocus()
        // Puts the Alipay SDK in its online environment before any payment can start.
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
        isFromWhere = intent.getStringExtra(IS_FROM_WHERE)

        /*
        * 保存扫码获取的数据
        * */
        val qrcodeSceneBean = intent.getSerializableExtra(NEXTQRCODESCENEVO_UPGRADE)
        (qrcodeSceneBean as QrcodeSceneBean?)?.let {
            // A missing extra stores null under the same key, so a scene saved by an earlier visit
            // does not reach the handling in fetchUserLevel.
            SaveObjUtils.setObjectToSP(this, it, "nextQrcodeSceneVo_upgrade")
        } ?: SaveObjUtils.setObjectToSP(this, null, "nextQrcodeSceneVo_upgrade")

        binding.payTypeView.setPayTypeOnClick {
            this@PayActivity4Recharge.payChannel = it
        }

        pgop = PayGoodOrderPresenter(PayGoodOrderModel(), this)

        binding.okZhifuRecharge.setOnClickListener {
            // The analytics event records the pay type selected at the moment of the click.
            DYAgentUtils.sendData(this, "sc_zf_zffs_qrzf") {
                it["payType"] = payChannel.payType
            }
            ok_zhifu()
        }

        showRechargeInterface()

        binding.tvUpgradeGoldCardHint.visibility = View.GONE
        val filter = CashierInputFilter()
        binding.chongzhiJine.filters = arrayOf<InputFilter>(filter)
        //限制输入数字不能超过5位
        binding.chongzhiJine.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var s = s
                if (s.length > 0) {
                    val editable = s.toString()
                    val buffer = StringBuffer(editable.trim { it <= ' ' })
                    val amountText = buffer.toString()
                    var inputVal = 0f
                    // A text of only "." leaves inputVal at 0, and the leading-zero fix further
                    // down handles it.
                    if (amountText != ".") {
                        val subStr = amountText.substring(amountText.length - 1)
                        if (subStr != ".") {
                            val input = amountText.toFloat()
                            inputVal = input
                        } else {
                            val parts = s.toString().trim { it <= ' ' }.split(Regex("//.")).toTypedArray()
                            if (parts[0] != null && parts[0].length > 0) {
                                inputVal = parts[0].toFloat()
                            }
                        }
                    }
                    // An amount of 100000 or more is cut to its first five characters: "123456"
                    // becomes "12345" with the caret at 5.
                    if (inputVal >= 100000) {
                        binding.chongzhiJine.setText(amountText.substring(0, 5))
                        binding.chongzhiJine.setSelection(5)
                    }
                }
                //删除多余输入的字（不会显示出来）
                if (s.toString().contains(".")) {
                    // More than two digits after the dot are cut off: for "12.345" the dot is at
                    // index 2, 6-1-2=3 is over 2, so the text becomes "12.34".
                    if (s.length - 1 - s.toString()
                                    .indexOf(".") > 2
                    ) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3)
                        binding.chongzhiJine.setText(s)
                        binding.chongzhiJine.setSelection(s.length)
                    }
                }
                val right = s.toString().trim { it <= ' ' }
                //只输入点时前面补0
                if (right == ".") {
                    // "." becomes "0." with the caret after the dot.
                    s = "0$s"
                    binding.chongzhiJine.setText(s)
                    binding.chongzhiJine.setSelection(2)
                }
                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s != null && s.toString().startsWith("0")) {
                    val trim = s.toString().trim { it <= ' ' }
                    if (trim.length > 1) {
                        val substring = s.toString()
                                .substring(1, 2)
                        if (substring != ".") {
                            binding.chongzhiJine.setText(s.subSequence(0, 1))
                            binding.chongzhiJine.setSelection(1)
                            return
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Fills the amount field from the presenter's charge value, shown with up to three decimals
     * and no trailing zeros (12.5 gives "12.5", 100.0 gives "100"); the set text then goes through
     * the filter and watcher above.
     */
    override fun initUpgradeGoldData(amount: String,
                                     expenseAmount: String,
                                     balance: String,
                                     charge: Double) {
        this.amount = amount
        this.expenseAmount = expenseAmount
        this.balance = balance

        chargeAccount = charge.toString()
        binding.chongzhiJine.setText(DecimalFormat("#########.###").format(charge))
        // 设置光标的位置
        binding.chongzhiJine.setSelection(binding.chongzhiJine.text.length)
    }

    /**
     * Validates the amount and channel, then opens a bottom confirm dialog; the recharge request
     * starts only from the dialog's confirm button.
     */
    fun ok_zhifu() {
        money = binding.chongzhiJine.text.toString()

        if (binding.chongzhiJine.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(money)) {
                ToastUtil.toastShow(this, "请输入充值金额")
                return
            } else if (payChannel.payType == 0) {
                ToastUtil.toastShow(this, "请选择充值渠道")
                return
            }

            val dialog = Dialog(this, R.style.bottom_dialog)
            val inflate =
                    LayoutInflater.from(this)
                            .inflate(R.layout.confirm_dialog_layout, null)
            dialog.setContentView(inflate)
            val tv_cancel = inflate.findViewById<TextView>(R.id.tv_cancel)
            val dialog_title = inflate.findViewById<TextView>(R.id.dialog_title)
            val tv_confirm = inflate.findViewById<TextView>(R.id.tv_ensure)
            tv_cancel.setOnClickListener { dialog.dismiss() }
            // The title works as a toggle whose state is its text colour: grey (color_777675)
            // means unchecked, so a click shows the checked icon, theme colour and a green confirm
            // button, and any other colour switches back.
            dialog_title.setOnClickListener {
                if (resources.getColor(R.color.color_777675) ==
                        dialog_title.currentTextColor
                ) {
                    val drawable =
                            resources.getDrawable(R.mipmap.recharge_checked)
                    drawable.setBounds(0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight)
                    dialog_title.setCompoundDrawables(drawable, null, null, null)
                    dialog_title.setTextColor(resources.getColor(R.color.themColor))
                    tv_confirm.setTextColor(resources.getColor(R.color.white))
                    tv_confirm.background =
                            resources.getDrawable(R.drawable.shape_ensure_btn_green_bg)
                } else {
                    val drawable =
                            resources.getDrawable(R.mipmap.recharge_unchecked)
                    drawable.setBounds(0,
                            0,
                            drawable.minimumWidth,
                            drawable.minimumHeight)
                    dialog_title.setCompoundDrawables(drawable,
                            null,
                            null,
                            null)
                    dialog_title.setTextColor(resources.getColor(R.color.color_777675))
                    tv_confirm.setTextColor(resources.getColor(R.color.color_new_7E7E7E))
                    tv_confirm.background =
                            resources.getDrawable(R.drawable.shape_ensure_btn_bg)
                }
            }
            tv_confirm.setOnClickListener {
                // Confirming needs the title in theme colour, i.e. the toggle checked; otherwise
                // the title shakes and no request is sent.
                if (resources.getColor(R.color.themColor) == dialog_title.currentTextColor) { /** 确认  */
                    // The presenter answers with fetchRechargeId, which starts the actual payment.
                    pgop!!.fetchRechargeId()
                    dialog.dismiss()
                } else {
                    val animator: ObjectAnimator = shake(dialog_title)
                    animator.repeatCount = 5
                    animator.start()
                }
            }
            val layoutParams = inflate.layoutParams
            // The dialog takes the full screen width and a third of the screen height, pinned to
            // the bottom.
            layoutParams.width = resources.displayMetrics.widthPixels
            layoutParams.height = resources.displayMetrics.heightPixels / 3
            inflate.layoutParams = layoutParams
            dialog.window?.run {
                setGravity(Gravity.BOTTOM)
            }
            dialog.window?.run {
                setWindowAnimations(R.style.Animation_Bottom_Dialog)
            }
            dialog.show()
        }
    }

    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    /**
     * View callbacks this screen does not act on are left empty.
     */
    override fun handleErrorMessage(body: BaseResponse) {
    }

    override fun fetchPayInfo2View(payBean: BeforePay, cashierOrderId: String) {
    }

    override fun pay(payInfo: String?) {
    }

    override fun fetchPayInfoError(body: BaseResponse) {
    }

    override fun fetchPayChannel(list: ArrayList<PayChannel>) {
        // The channel list is bound without payType 4 and with the current selection, and WeChat
        // availability comes from the base class's api.
        binding.payTypeView.bindData(this.removeYKT(list), payChannel, api.isWXAppInstalled, null)
    }

    /**
     * Removes only the first channel with payType 4, changing the given list in place; the break
     * stops iteration right after the removal, which a for-each loop over an ArrayList cannot
     * survive.
     */
    fun removeYKT(list: ArrayList<PayChannel>): ArrayList<PayChannel> {
        for (value: PayChannel in list) {
            if (value.payType == 4) {
                list.remove(value)
                break
            }
        }
        return list
    }

    override fun fetchBeforePayData(bp: BeforePay) {
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun killMyself() {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun fetchRechargeId(rechargeId: String?, title: String?) {
        orderId = rechargeId ?: ""
        orderTitle = title ?: ""
        // Mini-program channels leave the app, so isClickEnsure and needCheck are set for onResume
        // to poll the order state on return; other channels are paid through the presenter with
        // the amount captured at confirm.
        if (payChannel.payType == 1 && payChannel.isRedirectMini) {
            goToMiniProgramPay(money, payChannel.productCode, 0, rechargeId, title, 0, rechargeId ?: "")
            isClickEnsure = true
            needCheck = true
        } else pgop!!.payOrder(rechargeId, payChannel, money.toDouble(), title, 0)
    }

    override fun checkOrderStateAgain() {
        // Uses the id stored by fetchRechargeId; before that it is the empty string.
        pgop?.checkOrderState(orderId)
    }

    override fun fetchEKaTongCodeResult(success: Boolean, data: Any) {
    }

    override fun fetchPayOrderId2View(vasOrderId: String) {
    }

    /**
     * 传递是否成功过来 执行功能
     */
    @RxSubscribe(code = RXBusCodeConstants.FETCH_USER_LEVEL)
    override fun fetchUserLevel(payResultMessage: String?) {
        // Only the exact text "success" counts as success; null, empty or any other message shows
        // the failure toast and closes the screen.
        if (!TextUtils.isEmpty(payResultMessage) && payResultMessage == "success") { //充值成功，查询用户会员积分接口
            pgop!!.fetchUserLevelAfterRecharge()
            ToastUtil.toastShow(this, "充值成功")
            // Result code 1234 tells the caller that the recharge succeeded.
            setResult(1234)
            finish()
            // When opened from the scan screen, the scene saved under "nextQrcodeSceneVo_upgrade"
            // in initViewData is handled next, with the user's uid, sid and gold-card flag.
            if (isFromWhere != null && isFromWhere == "CaptureActivity") {
                AppUtils.handleNextQrcodeSceneVo(this,
                        "nextQrcodeSceneVo_upgrade",
                        YiGouUtils.getUid(this),
                        YiGouUtils.getSid(this),
                        YiGouUtils.isGoldCard(this))
            }
        } else {
            ToastUtil.toastShow(this, "充值失败")
            finish()
        }
    }

    override fun fetchUserLevelResult(success: Boolean, message: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onResume, so the RxBus result callback reaches only a
        // live screen.
        if (RxBus.getRxBus().isRegister(this@PayActivity4Recharge)) {
            RxBus.getRxBus().unRegister(this@PayActivity4Recharge)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this@PayActivity4Recharge)) {
            RxBus.getRxBus().register(this@PayActivity4Recharge)
        }
        // While clickAliPay is set, resuming neither polls the order nor reloads channels.
        if (clickAliPay) return
        // After a confirmed external payment, returning to the screen shows progress and checks
        // the order state. Otherwise the pay channels are fetched again on every resume.
        when (isClickEnsure) {
            true -> {
                mProgressDialog?.show()
                needCheck = true
                pgop?.checkOrderState(orderId)
            }
            else -> pgop!!.fetchPayChannels()
        }
    }

    override fun payResult(channel: PayChannel, result: Boolean, value: Any?, isRecharge: Boolean) {
        super.payResult(channel, result, value, isRecharge)
    }
}
