/*
 * Runs the payment screen for an activity sign-up order. The order id, applicant count and
 * activity detail come from the launching intent, and every resume asks the presenter for
 * pre-payment data and fresh activity detail. The presenter answers through the view callbacks:
 * fetchBeforePay2Data picks the checked pay method and starts a countdown to order expiry, and
 * when that countdown ends the pay button is disabled. The pay button sends orderId and
 * payType4Activity to the presenter; for the prepaid card the answer opens a routed confirm page,
 * whose result returns as an RxBus event with code 10005. Leaving while payment is still possible
 * offers to cancel the order.
 */
package com.zaldenor.dymoduleteaactivity.activity

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.EnvUtils
import com.dalsanor.withbiz.base.BasePayActivity
import com.dalsanor.withbiz.bean.BeforePay4Activity
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zaldenor.dymoduleteaactivity.R
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.zaldenor.dymoduleteaactivity.contract.PayActivityContract
import com.zaldenor.dymoduleteaactivity.customview.PayBackDialog
import com.zaldenor.dymoduleteaactivity.databinding.ActivityPayForActivityLayoutBinding
import com.zaldenor.dymoduleteaactivity.model.PayActivityModel
import com.zaldenor.dymoduleteaactivity.presenter.GoPayActivityPresenter
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

@Route(path = "/dy_module_tea_activity/PayForPage")
class PayForActivity : BasePayActivity<ActivityPayForActivityLayoutBinding>(), PayActivityContract.View {

    var api4Activity: IWXAPI? = null

    var presenter: GoPayActivityPresenter? = null

    /**
     * Pay method code sent with payActivityOrder, as set by wechatPay (1), zhifubaoPay (2),
     * yinlianPay (3) and yikatongPay (4); it starts at 4 until fetchBeforePay2Data or a tap
     * changes it.
     */
    var payType4Activity = 4

    var orderId = ""

    var applyPeopleNum = 0

    /**
     * Last non-null pre-payment data; yikatongPay reads its balance fields and refuses the card
     * while this is still null.
     */
    var beforePay: BeforePay4Activity? = null

    /**
     * Filled from the intent by a non-null cast in initViewData, so a launch without the
     * "activity_detail" extra throws there; activityDetailInfo later replaces it.
     */
    private var activity: ActivityDetailBean? = null

    // 是否从充值界面返回
    var isCheckChongzhi = false

    override fun initViewBinding(): ActivityPayForActivityLayoutBinding {
        return ActivityPayForActivityLayoutBinding.inflate(layoutInflater)
    }

    override fun initViewData() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        // The apply block below also registers handleBackEvent on the left image, the same path
        // the hardware back key takes in onKeyDown.
        titleBuilder = TitleBuilder(this)
        titleBuilder.setLeftImage(R.mipmap.title_back_gray)?.setLeftOnClickListener {
            finish()
        }
        titleBuilder.apply {
            setLeftImage(R.mipmap.title_back_gray)
            setLeftOnClickListener {
                handleBackEvent()
            }
        }

        //设置支付环境
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api4Activity = WXAPIFactory.createWXAPI(this, DayiConstants.WEIXIN_APP_ID, true)
        // 将该app注册到微信
        api4Activity!!.registerApp(DayiConstants.WEIXIN_APP_ID)

        // Every later presenter!! assumes this line has run, so the presenter must exist before
        // onResume and any click.
        presenter = GoPayActivityPresenter(PayActivityModel(), this)

        orderId = intent.getStringExtra("orderId") ?: ""

        // Falls back to 1 when the extra is absent.
        applyPeopleNum = intent.getIntExtra("applyPeopleNum", "1".toInt())

        activity = intent.getSerializableExtra("activity_detail") as ActivityDetailBean

        // When the expiry countdown reaches zero the button switches to its timed-out, disabled
        // state.
        binding.countdownView.setOnCountdownEndListener {
            setGo_pay_bt(true)
        }

        // Each tick splits the remaining milliseconds into parts; 3725000 ms gives hour 1, then
        // 125000 ms left for min 2, then 5000 ms for sec 5, each passed to formatNum.
        binding.countdownView.setOnCountdownIntervalListener(1000) { _, millisUntilFinished ->
            val hour = millisUntilFinished / 3600000
            val min = millisUntilFinished % 3600000 / 60000
            val sec = millisUntilFinished % 60000 / 1000
            binding.countdownViewTime?.text = "${AppUtils.formatNum(hour.toInt())}:${AppUtils.formatNum(min.toInt())}:" +
                    AppUtils.formatNum(sec.toInt())
        }
        // A 50 dp threshold converted to pixels; once the scroll position passes it the activity's
        // main title shows in the title bar.
        val statusBarHeight: Int = CommonAppUtils.dip2px(this, 50f)
        // Adds each reported y to mDistance and toggles the title against the pixel threshold.
        binding.scrollLayout.setScrollViewListener { scrollView, x, y, oldx, oldy ->
            mDistance += y ?: 0

            // 滚动超过标题栏高度时显示活动标题
            if (y ?: 0 <= statusBarHeight) {
                titleBuilder?.setTitleText("")
            } else {
                titleBuilder?.setTitleText(activity!!.mainTitle)
            }
        }
        setListener()
    }

    override fun hideLoading() {
        // 占不做调用
    }

    override fun showLoading() {
        // 暂不做调用
    }

    override fun showMessage(message: String?) {
        // 暂未使用
    }

    override fun killMyself() {
    }

    override fun getDayiContext(): Activity {
        return this
    }

    /**
     * 创建支付订单判断支付类型去结果
     */
    override fun payResult2View(resultCode: Int, isSuccess: Boolean, dataOne: Any?, dataTwo: Boolean) {
        // Hands the presenter's payment outcome to BasePayActivity.payResult unchanged.
        super.payResult(resultCode, isSuccess, dataOne, dataTwo)
    }

    /**
     * Shows the server message in a dialog that cannot be dismissed by back or outside taps; the
     * screen closes only when the trimmed returnCode is "trade.already.pay".
     */
    override fun handleErrorMessage(response: BaseResponse?) {
        val myShopDialog = MyShopDialog(this)
        myShopDialog.setTitleText(response?.returnMsg).setSingleText("好的")
            .setTextColor(myShopDialog.single_text, R.color.themColor)
        myShopDialog.mDialog.setCancelable(false)
        myShopDialog.single_text.setOnClickListener {
            myShopDialog.dismiss()
            val trim = response?.returnCode?.trim()
            if (trim == "trade.already.pay") {
                finish()
            }
        }
        myShopDialog.show()
    }

    /**
     * The pay content becomes visible even for null data, but null leaves selection, price and
     * countdown untouched. Non-null data clears isCheckChongzhi so later 10005 events are handled
     * again, then chooses the initial method from payType4Activity.
     */
    override fun fetchBeforePay2Data(beforePayDateActivity: BeforePay4Activity?) {
        binding.payContentLayout.visibility = View.VISIBLE
        if (beforePayDateActivity == null) {
            return
        } else {
            // 是否从充值界面返回
            isCheckChongzhi = false
            beforePay = beforePayDateActivity
            when (payType4Activity) {
                // 1-微信；
                1 -> {
                    setCheckWeChat(beforePayDateActivity)
                }

                // 4、易卡通；
                4 -> {
                    setWxPayVisible()
                    setCheckYikatong(beforePayDateActivity)
                }

                else -> {
                    setWxPayVisible()
                }
            }
            setPayActivityMessage(beforePayDateActivity)
        }
    }

    /**
     * 设置微信支付相关显示
     */
    private fun setWxPayVisible() {
        if (api4Activity!!.isWXAppInstalled) {
            binding.wechatLayout.visibility = View.GONE
        } else {
            binding.wechatLayout.visibility = View.GONE
        }
    }

    /**
     * 设置活动订单支付信息
     */
    private fun setPayActivityMessage(beforePayData: BeforePay4Activity) {
        binding.payPrice.text = "¥" + Utils.formatMoneyDouble(beforePayData.orderPrice)

        // Remaining time is the order's invalid time minus cTime, both in milliseconds; 90000
        // gives parts 0, 1 and 30, starts the countdown and enables the button. Zero or less is
        // treated as already expired.
        val ctime = beforePayData.orderInvalidTime - beforePayData.cTime
        if (ctime > 0) {
            // 有延迟时间,设置时间，
            val hour = ctime / 3600000
            val min = ctime % 3600000 / 60000
            val sec = ctime % 60000 / 1000
            binding.countdownViewTime?.text =
                "${AppUtils.formatNum(hour.toInt())}:${AppUtils.formatNum(min.toInt())}:${AppUtils.formatNum(sec.toInt())}"
            binding.countdownView.start(ctime)
            setGo_pay_bt(false)
        } else {
            // 已超时
            setGo_pay_bt(true)
            binding.countdownView.start(0)
        }
    }

    /**
     * True means the order timed out: grey text and a disabled button. handleBackEvent reads
     * isEnabled to decide whether there is still an order worth cancelling.
     */
    private fun setGo_pay_bt(isCountdown: Boolean) {
        // True 显示超时支付
        if (isCountdown) {
            binding.goPayBt.text = "支付超时"
            binding.goPayBt.isEnabled = false
            binding.goPayBt.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_C0C0C0
                )
            )
        } else {
            // 正常支付
            binding.goPayBt.text = "前往支付"
            binding.goPayBt.isEnabled = true
            binding.goPayBt.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }

    /**
     * 易卡通二维码
     */
    override fun fetchEKaTongCodeResult(prepayId: String?, message: String?) {
        // A non-empty prepayId opens the card confirm page with order and payment numbers. Its
        // destination class is kept so fetchUserLevel can close that page after success; otherwise
        // message is shown as a toast.
        if (!TextUtils.isEmpty(prepayId)) {
            // 正常，没有支付，打开易卡通确认页面
            val postcard: Postcard = ARouter.getInstance().build("/dy_module_yigou/YiKaTongPayPage")
                .withString("prepayId", prepayId)
                .withString("fromwhere", "pay4Activity")
                .withString("paymentNo", message)
                .withString("orderId", orderId)
            postcard.navigation()
            YiKaTongClass = postcard.destination
        } else {
            ToastUtil.toastShow(this, message)
        }
    }

    override fun checkOrderStateAgain() {
        // 占不做调用
    }

    /**
     * 易卡通支付成功
     */
    @RxSubscribe(code = 10005)
    override
    /**
     * Receives RxBus code 10005. It is ignored while isCheckChongzhi is true, from a recharge tap
     * until the next pre-payment fetch. Only the exact string "success" opens the success screen
     * with the activity and closes both this screen and the stored card page; any other value
     * shows a retry toast.
     */
    fun fetchUserLevel(level: String?) {
        if (isCheckChongzhi) {
            return
        }
        if (!TextUtils.isEmpty(level) && level == "success") {
            val intent = Intent(this@PayForActivity, ActivityApplySuccessActivity::class.java)
            intent.putExtra("activityInfo", activity)
            startActivity(intent)
            finish()
            YiKaTongClass?.let { CommonApplicationLike.finishActivity(it) }
        } else {
            ToastUtil.toastShow(this, "支付失败，请重试")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onResume, guarded so a screen never registered is not
        // unregistered.
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * A disabled pay button means the order already timed out, so the screen closes at once.
     * Otherwise a dialog asks first: quitting cancels the order, and the screen closes only when
     * cancelOrderResult arrives.
     */
    private fun handleBackEvent() {
        if (!binding.goPayBt.isEnabled) {
            finish()
            return
        }
        val customDialog = PayBackDialog(this@PayForActivity)
        customDialog.show()
        customDialog.tv_quit.setOnClickListener {
            customDialog.dismiss()
            // 退出支付，取消当前订单
            presenter!!.cancelOrder(orderId)
        }
        customDialog.tv_confirm.setOnClickListener {
            customDialog.dismiss()
        }
    }

    /**
     * 取消订单成功
     */
    override fun cancelOrderResult(orderId: String?) {
        finish()
    }

    /**
     * 活动详情成功
     */
    override fun activityDetailInfo(data: ActivityDetailBean?) {
        this.activity = data
    }

    /**
     * The back key is consumed here so it takes the same cancel-or-leave path as the title arrow.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackEvent()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is guarded because onResume runs on every return. The refetches that follow
        // refresh balance and expiry after coming back from recharge or the card page.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        presenter!!.fetchBeforePayData(orderId)
        presenter!!.fetchActivityDetailData(activity!!.id)
    }

    private fun setListener() {
        binding.goPayBt.setOnClickListener {
            // Sends whatever method is currently selected; the checkboxes only mirror
            // payType4Activity through setCheck.
            presenter!!.payActivityOrder(orderId, payType4Activity)
        }
        binding.wechat.setOnClickListener {
            wechatPay()
        }
        binding.wechatLayout.setOnClickListener {
            wechatPay()
        }
        binding.zhifubao.setOnClickListener {
            zhifubaoPay()
        }
        binding.zhifubaoLayout.setOnClickListener {
            zhifubaoPay()
        }
        binding.yinlian.setOnClickListener {
            yinlianPay()
        }
        binding.yinlianLayout.setOnClickListener {
            yinlianPay()
        }
        binding.yikatongLayout.setOnClickListener {
            yikatongPay()
        }
        binding.yikatong.setOnClickListener {
            yikatongPay()
        }
        binding.chongzhi.setOnClickListener {
            toRechargeActivity()
            // Set after starting recharge so card-payment events are ignored until the next
            // fetchBeforePay2Data resets it.
            isCheckChongzhi = true
        }
    }

    /**
     * yinlian
     */
    fun yinlianPay() {
        payType4Activity = 3
        setCheck(false, false, true, false)
    }

    /**
     * zhifubao
     */
    fun zhifubaoPay() {
        payType4Activity = 2
        setCheck(false, true, false, false)
    }

    /**
     * yikatong
     */
    fun yikatongPay() {
        // The card is selectable only with loaded data, isBalanceEnough equal to 1 and a positive
        // balance; otherwise its checkbox is unchecked again and a toast reports low balance,
        // leaving payType4Activity unchanged.
        if (beforePay != null && (beforePay!!.isBalanceEnough == 1) && (beforePay!!.zaldenorPayBalance > 0)) {
            payType4Activity = 4
            setCheck(false, false, false, true)
        } else {
            binding.yikatong?.isChecked = false
            ToastUtil.toastShow(this, "余额不足")
        }
    }

    /**
     * wechat
     */
    fun wechatPay() {
        payType4Activity = 1
        setCheck(true, false, false, false)
    }

    /**
     * 设置易卡通显示
     */
    private fun setCheckYikatong(beforePayData: BeforePay4Activity) {
        // With isBalanceEnough equal to 1 the balance is shown, recharge is hidden and the card is
        // selected. Otherwise recharge is offered and selection falls back to WeChat when the app
        // is installed, else to zhifubao.
        val zaldenorBalance = beforePayData.zaldenorPayBalance
        binding.tvPayBalance.visibility = View.VISIBLE
        // 是否足额支付
        if (beforePayData.isBalanceEnough == 1) {
            // 余额足够
            binding.tvPayBalance.text = Html.fromHtml(
                "账户余额 <font color=\"#EC4155\">¥" +
                        Utils.formatMoneyDouble(zaldenorBalance) + "</font>"
            )
            binding.chongzhi.visibility = View.GONE

            payType4Activity = 4
            setCheck(false, false, false, true)
        } else {
            // 更改支付方式
            binding.tvPayBalance.text = Html.fromHtml(
                "账户余额不足 <font color=\"#EC4155\">¥" +
                        Utils.formatMoneyDouble(zaldenorBalance) + "</font>"
            )
            binding.chongzhi.visibility = View.VISIBLE
            // 更改微信支付
            if (api4Activity!!.isWXAppInstalled) {
                payType4Activity = 1
                setCheck(true, false, false, false)
            } else {
                // 更改为支付宝支付
                payType4Activity = 2
                setCheck(false, true, false, false)
            }
        }
    }

    /**
     * Without the WeChat app this defers to setCheckYikatong, which picks the card or a fallback
     * by balance; with the app installed the selection is left as it is.
     */
    private fun setCheckWeChat(beforePayData: BeforePay4Activity) {
        if (api4Activity!!.isWXAppInstalled) {
            binding.wechatLayout.visibility = View.GONE
        } else {
            binding.wechatLayout.visibility = View.GONE
            setCheckYikatong(beforePayData)
        }
    }

    /**
     * Sets all four checkboxes from the arguments; every caller in this class passes exactly one
     * true so a single method appears checked.
     */
    fun setCheck(isWeChat: Boolean, isZhifubao: Boolean, isYinlian: Boolean, isYikatong: Boolean) {
        binding.wechat.isChecked = isWeChat
        binding.zhifubao.isChecked = isZhifubao
        binding.yinlian.isChecked = isYinlian
        binding.yikatong.isChecked = isYikatong
    }

    /**
     * Destination of the last routed card confirm page, set in fetchEKaTongCodeResult and closed
     * through CommonApplicationLike after a successful payment.
     */
    var YiKaTongClass: Class<*>? = null

    //定义一个静态字段用于表示支付标志
    companion object {
        private const val SDK_PAY_FLAG = 1
        private const val SDK_AUTH_FLAG = 2
    }

    // 累计滚动距离
    var mDistance: Int = 0
}
