/*
 * Drives the checkout screen for an existing goods or tea-pickup order. It reads the order id and
 * origin from the intent, asks PayGoodOrderPresenter for the before-pay data and then the pay
 * channels, and shows the amount, a countdown and the channel picker. The confirm button either
 * hands off to a mini program or asks the presenter to pay. The outcome comes back through the
 * RxBus FETCH_USER_LEVEL event, through handleErrorMessage, or through an order-state check on the
 * next onResume. The flags isClickEnsure, isPaySuccess, isTimeout and isCheckChongzhi decide what
 * onResume and fetchUserLevel do, and the back key and title button share handleBackEvent, whose
 * dialogs depend on isFromWhere.
 */
package com.zaldenor.yigou.activity

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BasePayActivity
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.PayChannel
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ActivityPayGoodsBinding
import com.zaldenor.yigou.mvp.contract.PayGoodOrderContract
import com.zaldenor.yigou.mvp.model.PayGoodOrderModel
import com.zaldenor.yigou.mvp.presenter.PayGoodOrderPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

import java.util.ArrayList

@Route(path = "/dy_module_yigou/PayPage")
class PayForGoodsActivity : BasePayActivity<ActivityPayGoodsBinding>(), PayGoodOrderContract.View {

    /**
     * Intent extra key holding the page's origin, read into isFromWhere.
     */
    private val IS_FROM_WHERE = "is_from_where"

    /**
     * Assigned in initViewData; onResume reads it, so onResume must not run before initViewData or
     * the lateinit access throws.
     */
    private lateinit var pgop: PayGoodOrderPresenter
    /**
     * Origin of the page; only "fromOrder", "fromOrderList", "fromOrderDetail" and
     * "fromExtractTea" change behaviour, and any other value or null gets no back dialog and no
     * countdown.
     */
    var isFromWhere: String? = null
    var orderId: String? = null
    // 支付类型
    var orderPay = -1

    //是否能存入茶仓
    var ifCanSaveTea = 0
    /**
     * Set once the success event arrives; it keeps onResume from reloading the before-pay data of
     * a paid order.
     */
    private var isPaySuccess = false
    var isTimeout = false

    /**
     * Channel last reported by payTypeView; until the user picks one, the confirm button pays with
     * this default.
     */
    private var payChannel: PayChannel = PayChannel(false, -1, "")
    var orderTitle: String = ""
    /**
     * True while the user is away recharging, so a success event in that time is not taken as this
     * order's payment; reset when before-pay data or channels load.
     */
    var isCheckChongzhi = false

    /**
     * 收货方式
     */
    var receiveWay = 1

    /**
     * 支付场景
     */
    private var source: Int? = null


    override fun initViewBinding(): ActivityPayGoodsBinding {
        return ActivityPayGoodsBinding.inflate(layoutInflater)
    }


    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the page, so the check keeps the subscriber from being
        // registered twice; onDestroy undoes it.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        // isTimeout is set only by the countdown's end, which has already opened the timeout page.
        if (isTimeout) {
            return
        }
        // While the inherited clickAliPay flag is set, resuming neither checks the order nor
        // reloads it.
        if (clickAliPay) {
            return
        }
        // Set after jumping to the mini program: on return the page shows progress and asks for
        // the order state instead of reloading, with needCheck marking that a check is pending.
        if (isClickEnsure) {
            mProgressDialog?.show()
            needCheck = true
            pgop.checkOrderState(bp?.orderNo)
            return
        } else {
            if (isPaySuccess || isTimeout) {
                return
            }
            // Normal path: each resume of an unpaid page reloads the data, and the answer arrives
            // in fetchBeforePayData.
            pgop.fetchBeforePayData(orderId, orderPay)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    override fun initViewData() {
        StatusBarUtil.setTransparentForImageView(this, binding.statusView)
        //返回键事件
        titleBuilder?.setLeftImage(R.mipmap.title_back_white)?.setLeftOnClickListener {
            //返回事件
            handleBackEvent()
        }
        isFromWhere = intent.getStringExtra(IS_FROM_WHERE)
        orderId = intent.getStringExtra("orderId")
        ifCanSaveTea = intent.getIntExtra("ifCanSaveTea", 0)
        // Missing extras fall back to orderPay 1, receiveWay 1, ifCanSaveTea 0 and source -1, so
        // source is never null after this.
        orderPay = intent.getIntExtra("orderPay", 1)
        receiveWay = intent.getIntExtra("receiveWay", 1)
        source = intent.getIntExtra("source", -1)
        // Hidden until the presenter answers; fetchBeforePayData and fetchPayChannel make it
        // visible.
        binding.payContentLayout.visibility = View.GONE

        pgop = PayGoodOrderPresenter(PayGoodOrderModel(), this)
        binding.payTypeView.setPayTypeOnClick {
            payChannel = it
        }
        binding.payTypeView.setOnRechargeCallBack {
            toRechargeActivity()
            isCheckChongzhi = true
        }

        binding.myCountdownView.setTimeTextSize(15)
        binding.myCountdownView.setTimeTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        binding.myCountdownView.setFormatTime(":", ":", ":")
        binding.countdownView.setOnCountdownEndListener {
            // The guard keeps a second expiry from opening the timeout result page again.
            if (!isTimeout) {
                ARouter.getInstance()
                    .build("/dy_module_yigou/PayResultPage")
                    .withString("pay_result", "timeout")
                    .navigation()
                isTimeout = true
            }
        }
        // Every 1000 ms the remaining time is copied into myCountdownView, so the styled clock
        // follows countdownView tick by tick.
        binding.countdownView.setOnCountdownIntervalListener(1000) { cv, remainTime ->
            val allTime = remainTime
            binding.myCountdownView.setTimeText(allTime)
        }
        binding.okZhifu.setOnClickListener {
            //点击支付，发送自定义事件
            DYAgentUtils.sendData(
                this@PayForGoodsActivity,
                "sc_zf_zffs_qrzf"
            ) { data ->
                data.put("payType", payChannel.payType)
            }
            // Channels with payType 1 that redirect to a mini program leave the app, and the two
            // flags make the next onResume check the order state; a missing amount, expiry or
            // order number is passed as "" or 0. Every other channel goes through the presenter.
            if (payChannel.payType == 1 && payChannel.isRedirectMini) {
                goToMiniProgramPay(
                    binding.tvMoney.text?.toString() ?: "",
                    payChannel.productCode,
                    orderPay,
                    orderId,
                    orderTitle,
                    bp?.orderInvalidTime ?: 0,
                    bp?.orderNo ?: ""
                )
                isClickEnsure = true
                needCheck = true
            } else {
                pgop.payOrder(orderId, payChannel, 0.0, orderTitle, orderPay)
            }
        }
    }

    /**
     * 处理点击返回键的操作
     */
    private fun handleBackEvent() {
        DYAgentUtils.sendData(this, "sc_zf_fh")
        // Only the three order origins get the give-up-payment dialog and fromExtractTea gets its
        // own; any other origin just logs the event and the page stays open, since onKeyDown has
        // already consumed the back key.
        if (isFromWhere?.equals("fromOrder") == true
            || isFromWhere?.equals("fromOrderList") == true
            || isFromWhere?.equals("fromOrderDetail") == true
        ) {
            var dialog = MyShopDialog(this)
            dialog.setTitleText("确认要放弃付款?")
                .setMessageText("订单会保留一段时间，请尽快支付")
                .setTextColor(dialog.dialog_message, R.color.color_777675)
                .setTextSize(dialog.dialog_message, 16f)
                .setTextColor(dialog.dialog_title, R.color.order_6F6F6F)
                .setDoubleText("确认离开", "继续支付")
                .setTextColor(dialog.left_tv, R.color.color_6f6f6f)
                .setTextColor(dialog.right_tv, R.color.themColor)
            dialog.show()
            dialog.left_tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    DYAgentUtils.sendData(
                        this@PayForGoodsActivity,
                        "sc_zf_fh_qrlk"
                    )
                    // Coming from settlement or the list, the old settlement and list pages are
                    // closed and a fresh list is opened with form_type -1; from the detail page
                    // only this page closes.
                    if (isFromWhere?.equals("fromOrder") == true
                        || isFromWhere?.equals("fromOrderList") == true
                    ) {
                        CommonApplicationLike.finishActivity(OrderSettlementActivity::class.java)
                        CommonApplicationLike.finishActivity(ExchangeOrderSettlementActivity::class.java)
                        CommonApplicationLike.finishActivity(MyOrderListActivity::class.java)
                        ARouter.getInstance().build("/dy_module_yigou/MyOrderListPage")
                            .withInt("form_type", -1).navigation()
                    }
                    dialog.dismiss()
                    binding.countdownView.stop()
                    finish()
                }
            })
            dialog.right_tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    DYAgentUtils.sendData(
                        this@PayForGoodsActivity,
                        "sc_zf_fh_jxzf"
                    )
                    dialog.dismiss()
                }
            })
        } else if (isFromWhere?.equals("fromExtractTea") == true) {
            val dialog = MyShopDialog(this)
            dialog.setTitleText("确认要放弃取茶?")
                .setMessageText("退出后，您需要重新发起取茶流程。")
                .setTextColor(dialog.dialog_message, R.color.translucent)
                .setTextSize(dialog.dialog_message, 14f)
                .setTextColor(dialog.dialog_title, R.color.order_title)
                .setDoubleText("确认离开", "继续支付")
                .setTextColor(dialog.left_tv, R.color.color_6f6f6f)
                .setTextColor(dialog.right_tv, R.color.themColor)
            dialog.show()
            dialog.left_tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    DYAgentUtils.sendData(
                        this@PayForGoodsActivity,
                        "sc_zf_fh_qrlk"
                    )
                    dialog.dismiss()
                    finish()
                }
            })
            dialog.right_tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    DYAgentUtils.sendData(
                        this@PayForGoodsActivity,
                        "sc_zf_fh_jxzf"
                    )
                    dialog.dismiss()
                }
            })
        }
    }

    override fun payResult(
        payChannel: PayChannel,
        isCP: Boolean,
        result: Any?,
        autoCommitOrderResult: Boolean
    ) {
        super.payResult(payChannel, isCP, result, autoCommitOrderResult)
    }


    override fun fetchBeforePayData(pay: BeforePay?) {
        binding.payContentLayout.visibility = View.VISIBLE
        // A null answer leaves bp unchanged and skips the channel request, though the content is
        // already shown.
        if (pay == null) {
            return
        }
        // bp must be set before pgop.fetchPayChannels below, because fetchPayChannel dereferences
        // it with !!.
        bp = pay
        orderTitle = pay.orderTitle
        isCheckChongzhi = false
        setCountdownViewLayout()
        //初始化支付页面
        if (isFromWhere?.equals("fromOrder") == true
            || isFromWhere?.equals("fromOrderList") == true
            || isFromWhere?.equals("fromOrderDetail") == true
            || isFromWhere?.equals("fromExtractTea") == true
        ) {
            pay4Order()
        }
        pgop.fetchPayChannels()
    }

    /**
     * 标题文字放不下倒计时的时候改为竖向排列
     */
    private fun setCountdownViewLayout() {
        val rect = Rect()
        val paint: Paint = binding.tvGoldCardDes.paint
        // Measures the label plus the widest clock text, all 14 characters, with the label's own
        // paint; if it needs at least the screen width minus 53 dp, the title stacks vertically.
        // For example, if dip2px gives 159 px for 53 dp, a 1080 px screen switches at 921 px or
        // wider.
        paint.getTextBounds("支付剩余时间00:00:00", 0, 14, rect)
        if (rect.width() >= mScreenWidth - CommonAppUtils.dip2px(this, 53f)) {
            binding.llPayTitle.orientation = LinearLayout.VERTICAL
        } else {
            binding.llPayTitle.orientation = LinearLayout.HORIZONTAL
        }
    }

    override fun fetchPayChannel(payChannels: ArrayList<PayChannel>?) {
        binding.payContentLayout.visibility = View.VISIBLE
        isCheckChongzhi = false
        binding.payTypeView.bindData(
            if (source == 11) payChannels?.filter { it.payType == 1 && it.isRedirectMini } as? ArrayList<PayChannel> else payChannels,
            payChannel,
            api.isWXAppInstalled,
            bp!!
        )
    }

    override fun fetchPayInfo2View(payBean: BeforePay, msg: String) {

    }

    override fun fetchPayInfoError(response: BaseResponse) {
    }

    //接受支付结果
    @RxSubscribe(code = RXBusCodeConstants.FETCH_USER_LEVEL, rxThreadMode = 1)
    override fun fetchUserLevel(item: String?) {
        // Ignores results that arrive while the recharge flow is active.
        if (isCheckChongzhi) {
            return
        }
        // Only the exact string "success" counts; anything else, null included, shows a failure
        // toast.
        if (!TextUtils.isEmpty(item) && "success".equals(item)) {
            binding.countdownView.stop()
            isPaySuccess = true
            pgop.fetchUserLevelAfterRecharge()
            // equals on a null String? returns false rather than throwing, so a null origin takes
            // the general branch. Pickup results carry is_from_where 2, no order id and no
            // order-detail link; others pass the order id and ifCanSaveTea.
            if (isFromWhere.equals("fromExtractTea")) {
                ARouter.getInstance()
                    .build("/dy_module_yigou/PayResultPage")
                    .withString("pay_result", "success")
                    .withInt("is_save_tea", 0)
                    .withInt("is_from_where", 2)
                    .withBoolean("show_order_detail", false)
                    .withString("orderId", "")
                    .withInt("receiveWay", receiveWay).navigation()
            } else {
                ARouter.getInstance().build("/dy_module_yigou/PayResultPage")
                    .withString("pay_result", "success")
                    .withInt("is_save_tea", ifCanSaveTea).withInt("receiveWay", receiveWay)
                    .withString("orderId", orderId)
                    .navigation()
            }
        } else {
            ToastUtil.toastShow(this, "支付失败，请重试")
        }
    }

    override fun fetchUserLevelResult(resultCode: Boolean, msg: String) {

    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    override fun checkOrderStateAgain() {
        // Reads the inherited bp once into a local and repeats the order-state query for the same
        // order number.
        val bp = bp
        pgop.checkOrderState(bp?.orderNo)
    }

    override fun fetchEKaTongCodeResult(resultCode: Boolean, response: Any) {
        // The response must be a BaseResponse: its returnCode goes out as prepayId and its
        // returnMsg as paymentNo, while on failure returnMsg is the toast text. Pickup orders send
        // is_save_tea 888 instead of ifCanSaveTea.
        val orderInfo = response as BaseResponse
        if (resultCode) {
            if (isFromWhere.equals("fromExtractTea")) {
                ARouter.getInstance().build("/dy_module_yigou/YiKaTongPayPage")
                    .withString("prepayId", orderInfo.returnCode)
                    .withString("paymentNo", orderInfo.returnMsg)
                    .withString("orderId", orderId)
                    .withInt("is_save_tea", 888).navigation()
            } else {
                ARouter.getInstance().build("/dy_module_yigou/YiKaTongPayPage")
                    .withString("prepayId", orderInfo.returnCode)
                    .withString("paymentNo", orderInfo.returnMsg)
                    .withString("orderId", orderId)
                    .withInt("is_save_tea", ifCanSaveTea).navigation()
            }
        } else {
            ToastUtil.toastShow(this, orderInfo.returnMsg)
        }
    }

    override fun fetchPayOrderId2View(vasOrderId: String) {
    }

    override fun initUpgradeGoldData(
        amount: String,
        expenseAmount: String,
        balance: String,
        pastDue: Double
    ) {

    }

    override fun pay(orderInfo: String) {
    }

    private fun pay4Order() {
        binding.llPayTitle.visibility = View.VISIBLE
        // Pickup orders show the amount labelled as order amount and no clock; others get the
        // payment-time label and a running countdown.
        if (isFromWhere.equals("fromExtractTea")) {//取茶
            binding.tvMoney.text = Utils.formatMoneyDouble(bp!!.orderPrice)
            binding.tvGoldCardDes.text = "订单金额"
            binding.myCountdownView.visibility = View.GONE
        } else {
            binding.tvMoney.text = Utils.formatMoneyDouble(bp!!.orderPrice)
            binding.tvGoldCardDes.text = "支付剩余时间"
            // Both times come from the same BeforePay, so the length does not depend on the device
            // clock; for example, orderInvalidTime 5000 and sysTime 2000 start a countdown of 3000
            // that both views show.
            val countDownTime: Long = bp!!.orderInvalidTime - bp!!.sysTime//订单时间
            YiGouUtils.handleCountdownView(binding.countdownView, countDownTime)
            binding.countdownView.start(countDownTime)
            binding.myCountdownView.setTimeText(countDownTime)
        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed here, so leaving depends on handleBackEvent and its
        // dialogs.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackEvent()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun handleErrorMessage(bean: BaseResponse) {
        var dialog = MyShopDialog(this)
        dialog.setTitleText(bean.returnMsg)
            .setSingleText("好的")
            .setTextColor(dialog.single_text, R.color.themColor)
        // Not cancelable, so the only way out is the button, which makes the check below run.
        dialog.mDialog.setCancelable(false)
        dialog.single_text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()

                // An order already paid is handled like a success event: the settlement and list
                // pages close, fetchUserLevel("success") opens the result page unless a recharge
                // is in progress, and this page finishes.
                if (bean.returnCode?.trim() == "trade.already.pay") {
                    CommonApplicationLike.finishActivity(OrderSettlementActivity::class.java)
                    CommonApplicationLike.finishActivity(MyOrderListActivity::class.java)
                    fetchUserLevel("success")
                    finish()
                }
            }

        })
        dialog.show()
    }
}
