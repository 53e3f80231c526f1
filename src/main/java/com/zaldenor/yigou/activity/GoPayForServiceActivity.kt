/*
 * Runs the online payment screen for an order: it loads the order's pre-payment data, shows the
 * amount and available channels, and starts payment through the chosen channel. When the page is
 * opened with a vasId, the presenter first creates an order and reports its id back through
 * fetchPayOrderId2View. Otherwise onResume loads data for the orderId passed in. Loaded data
 * reaches setPayInfo, which asks for channels, and fetchPayChannel then fills the pay-type view.
 * The result arrives on the RxBus FETCH_USER_LEVEL event, which refreshes level and coupons and
 * then closes this page.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.sysavan.settingsmodule.api.service.UserService
import com.dalsanor.withbiz.base.BasePayActivity
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.PayChannel
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ActivityGopayBinding
import com.zaldenor.yigou.mvp.contract.PayGoodOrderContract
import com.zaldenor.yigou.mvp.model.PayGoodOrderModel
import com.zaldenor.yigou.mvp.presenter.PayGoodOrderPresenter
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils
import java.util.ArrayList

/**
 * * 线上付款流程
 */
@Route(path = "/dy_module_yigou/GoPayPage")
open class GoPayForServiceActivity : BasePayActivity<ActivityGopayBinding>(),
    PayGoodOrderContract.View {
    /**
     * Created in initViewData, so callbacks and onResume rely on initViewData having already run.
     */
    protected lateinit var pgop: PayGoodOrderPresenter
    protected var orderId: String? = null//订单id
    /**
     * The initial payType of -1 means no channel is picked, and onZhiFuClickListener refuses to
     * pay while it stays -1.
     */
    var payChannel = PayChannel(false, -1, "")

    var orderTitle = ""
    /**
     * Set while the user is on the recharge page, so RxBus level events that arrive before
     * returning are ignored; fetchPayChannel clears it once channels are bound again.
     */
    open var isCheckChongzhi = false

    //服务增值 ，由哪里跳转过来
    var vasId: String? = null
    var inviteId: String? = null
    private var discountedPrice = .0

    override fun initViewData() {
        StatusBarUtil.setTransparentForImageView(this@GoPayForServiceActivity, binding.statusView)
        binding.payContentLayout.visibility = View.GONE
        titleBuilder
            .setLeftImage(R.mipmap.title_back_white)
            ?.setLeftOnClickListener { handleBackEvent() }
        // Every contract callback below is driven by this presenter, with this activity as its
        // view.
        pgop = PayGoodOrderPresenter(PayGoodOrderModel(), this)

        //点击支付分方式
        binding.payTypeView.setPayTypeOnClick {
            // Only stores the selection; nothing is paid until the confirm button is pressed.
            payChannel = it
        }
        binding.payTypeView.setOnRechargeCallBack {
            toRechargeActivity()
            isCheckChongzhi = true
        }
        //确认支付
        binding.okZhifu.setOnClickListener {
            DYAgentUtils.sendData(this,"sc_zf_zffs_qrzf") { hashMap ->
                hashMap.put("payType",payChannel.payType)
            }
            // Passes the overridable orderType, which is 3 unless a subclass changes it.
            onZhiFuClickListener(orderType)
        }
        initView()
    }

    protected open fun onZhiFuClickListener(orderType: Int) {
        if(payChannel.payType==-1){
            ToastUtil.toastShow(this,"请选择支付方式")
            return
        }
        // Only payType 1 with isRedirectMini goes to the mini program, and the amount sent is the
        // text shown in tvMoney, not a recomputed price; every other channel goes through the
        // presenter.
        if (payChannel.payType == 1 && payChannel.isRedirectMini) {
            goToMiniProgramPay(
                binding.tvMoney.text?.toString()?:"",
                payChannel.productCode,
                orderType,
                orderId,
                orderTitle,
                bp?.orderInvalidTime ?: 0L,
                bp?.orderNo ?: ""
            )
            // Both flags make the next onResume check the order state on the server instead of
            // reloading pay info.
            isClickEnsure = true
            needCheck = true
        } else {
            pgop.payOrder(
                orderId,
                payChannel,
                0.0,
                orderTitle,
                orderType
            )
        }
    }

    protected open fun fetPayInfo() {
        // Does nothing without an orderId; on a vasId launch the id only exists after
        // fetchPayOrderId2View.
        if (!TextUtils.isEmpty(orderId)) {
            pgop.fetchBeforePayData(orderId, 3)
        }
    }

    override fun fetchBeforePayData(pay: BeforePay?) {
        pay?.let {
            setPayInfo(it)
        }
    }

    override fun pay(payInfo: String?) {

    }

    override fun fetchEKaTongCodeResult(isSuccess: Boolean, result: Any?) {
        // The result is cast without a check, so callers must always pass a BaseResponse, even on
        // failure.
        val response = result as BaseResponse
        if (isSuccess) {
            val intent = Intent(this@GoPayForServiceActivity, YiKaTongPayActivity::class.java)
            // On success, returnCode carries the prepay id and returnMsg the payment number for
            // the next page.
            intent.putExtra("prepayId", response.returnCode)
            intent.putExtra("paymentNo", response.returnMsg)
            intent.putExtra("orderId", orderId)
            intent.putExtra("fromwhere", YIKATONG_WHERE)
            startActivity(intent)
        } else {
            ToastUtil.toastShow(this@GoPayForServiceActivity, response.returnMsg)
        }
    }

    //------------------------------------------------支付相关b----------------------------------------------------//
    override fun initUpgradeGoldData(
        goldId: String?,
        goldName: String?,
        goldType: String?,
        price: Double
    ) {

    }

    /**
     * 刷新等级
     *
     * @param success
     */
    override fun fetchUserLevelResult(success: Boolean, result: String?) {

    }

    override fun fetchPayInfoError(response: BaseResponse?) {
        val mShopDialog = MyShopDialog(this)
        mShopDialog.setTitleText(response!!.returnMsg).setSingleText("好的")
            .setTextColor(mShopDialog.single_text, R.color.themColor)
        // The dialog cannot be cancelled, so the only way out is the button, which also closes the
        // page.
        mShopDialog.mDialog.setCancelable(false)
        mShopDialog.single_text.setOnClickListener {
            mShopDialog.dismiss()
            finish()
        }
        mShopDialog.show()
    }

    override fun fetchPayOrderId2View(vasOrderId: String) {
        // Stores the created id so later onResume checks and the result page use it.
        orderId = vasOrderId
        pgop.fetchBeforePayData(vasOrderId, 3)
    }

    override fun fetchPayChannel(list: ArrayList<PayChannel>?) {
        binding.payContentLayout.visibility = View.VISIBLE
        isCheckChongzhi = false
        // bp is set in setPayInfo before channels are requested, so it is expected to be non-null
        // here.
        binding.payTypeView.bindData(list, payChannel, api.isWXAppInstalled, bp!!)
    }

    override fun checkOrderStateAgain() {
        //去后台检查订单状态
        pgop.checkOrderState(bp?.orderNo)
    }

    override fun payResult(channel: PayChannel, isSuccess: Boolean, error: Any?, isRegister: Boolean){
        super.payResult(channel, isSuccess, error, isRegister)
    }

    /**
     * * 当充值成功后，检测到等级发生变化
     */
    @RxSubscribe(code = RXBusCodeConstants.FETCH_USER_LEVEL)
    override fun fetchUserLevel(result: String?) {
        //充值页面返回前不处理
        if (isCheckChongzhi) return
        // Only the exact string "success" counts; null, empty or any other value shows the failure
        // toast.
        if (!TextUtils.isEmpty(result) && result == "success") {
            pgop.fetchUserLevelAfterRecharge()
            pgop.fetchTeaCoupon()

            //支付成功，关闭掉易卡通支付页面
            CommonApplicationLike.finishActivity(YiKaTongPayActivity::class.java)

            // The result page opens only for ordinary orders; for value-added service orders the
            // page just finishes.
            if(TextUtils.isEmpty(vasId)){
                //关闭本地h5页面
                ARouter.getInstance().navigation(UserService::class.java).destoryWebView()
                ARouter.getInstance().build("/dy_module_yigou/PayResultPage")
                    .withString("pay_result", "success")
                    .withInt("is_save_tea", 0)
                    .withInt("is_from_where", 1)
                    .withInt("clubType", 1)
                    .withString("orderId", orderId)
                    .navigation()
            }

            // Reached on every success path, whether or not the result page was opened.
            finish()

        } else {
            ToastUtil.toastShow(this@GoPayForServiceActivity, "支付失败")
        }
    }

    /**
     * * 订单处理错误提示
     */
    override fun handleErrorMessage(response: BaseResponse?) {
        val mShopDialog = MyShopDialog(this)
        mShopDialog.setTitleText(response!!.returnMsg).setSingleText("好的")
            .setTextColor(mShopDialog.single_text, R.color.themColor)
        mShopDialog.mDialog.setCancelable(false)
        mShopDialog.single_text.setOnClickListener {
            mShopDialog.dismiss()
            // The page closes only for these two codes; for any other error the user stays and can
            // try again.
            if (response.returnCode?.trim() == "trade.already.pay" ||
                response.returnCode?.trim() == "added.service.buy.only.once"
            ) {//订单已支付或服务只能购买一次时关闭页面
                finish()
            }
        }
        mShopDialog.show()
    }

    //------------------------------------------------支付相关e----------------------------------------------------//

    override fun fetchPayInfo2View(pay: BeforePay?, message: String?) {
        // A null result means the order can't be paid, so the page shows any message and closes.
        if (pay != null) {
            setPayInfo(pay)
        } else {
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.toastShow(this@GoPayForServiceActivity, message)
            }
            finish()
        }
    }

    /**
     * * 数据回显
     */
    protected open fun setPayInfo(pay: BeforePay?) {
        binding.payContentLayout.visibility = View.VISIBLE
        // Kept in bp because fetchPayChannel and the mini program path read it later.
        bp = pay
        orderTitle = pay?.orderTitle ?: ""

        //回显数据
        if (!TextUtils.isEmpty(vasId)) {
            // A vasId launch shows the service validity range built from vasBeginTime and
            // vasEndTime in yyyy.MM.dd format.
            binding.tvMoney.text = (Utils.formatMoneyDouble(bp!!.orderPrice))
            binding.tvGoPayDes.text = "服务有效期: " + TimeUtil.getDateToString4LongTime(bp!!.vasBeginTime, "yyyy.MM.dd") + "-" + TimeUtil.getDateToString4LongTime(bp!!.vasEndTime, "yyyy.MM.dd")
        } else {
            binding.tvMoney.text = Utils.formatMoneyDouble(bp!!.orderPrice)
            binding.tvGoPayDes.text = "订单金额"
        }


        //渠道
        pgop.fetchPayChannels()
    }

    protected open  fun initView() {
        inviteId = intent.getStringExtra("inviteId")
        vasId = intent.getStringExtra("vasId")
        orderId = intent.getStringExtra("orderId")
        // Defaults to 0.0 when the extra is missing, and is sent only when creating a service
        // order.
        discountedPrice = intent.getDoubleExtra("discountedPrice", 0.0)
        //创建订单返回
        if (!TextUtils.isEmpty(vasId)) {
            pgop.fetchPayOrderId(
                vasId,
                inviteId,
                discountedPrice
            )
        }
    }

    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    /**
     * Used both as the pay order type and by subclasses to change the flow; it is 3 here.
     */
    protected open val orderType: Int
        get() = 3

    /**
     * * 取消支付
     * 提示信息是否确认离开
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var result = false
        // The back key is always consumed and sends the user to the leave dialog, so the page
        // never closes directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true
            handleBackEvent()
        } else result = super.onKeyDown(keyCode, event)
        return result
    }

    /**
     * 返回按钮
     */
    private fun handleBackEvent() {
        DYAgentUtils.sendData(this,"sc_zf_fh")
        // The left button leaves and finishes the page, while the right one only closes the dialog
        // to keep paying.
        val mShopDialog = MyShopDialog(this)
        mShopDialog.setTitleText("操作确认")
            .setMessageText("取消后需重新发起支付")
            .setTextColor(mShopDialog.dialog_message, R.color.color_777675)
            .setTextSize(mShopDialog.dialog_message, 16f)
            .setTextColor(mShopDialog.dialog_title, R.color.order_6F6F6F)
            .setDoubleText("确认离开", "继续支付").setTextColor(mShopDialog.left_tv, R.color.color_474747)
            .setTextColor(mShopDialog.right_tv, R.color.themColor)
            .dialog_title.typeface = Typeface.DEFAULT_BOLD
        mShopDialog.show()
        mShopDialog.left_tv.setOnClickListener {
            DYAgentUtils.sendData(this,"sc_zf_fh_qrlk")
            mShopDialog.dismiss()
            finish()
        }
        mShopDialog.right_tv.setOnClickListener {
            DYAgentUtils.sendData(this,"sc_zf_fh_jxzf")
            mShopDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in onResume, so the page stops getting RxBus events once
        // destroyed.
        if (RxBus.getRxBus().isRegister(this))
            RxBus.getRxBus().unRegister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registering in onResume, with the isRegister guard, keeps repeated resumes from
        // registering twice.
        if (!RxBus.getRxBus().isRegister(this))
            RxBus.getRxBus().register(this)
        // While an Alipay flow is running, resume does neither the state check nor the reload.
        if (clickAliPay) return
        // After a confirm that left the app, the order state is checked on the server; otherwise
        // pay info is loaded again, which also refreshes the channels.
        if (isClickEnsure) {//回调调起支付
            mProgressDialog?.show()
            needCheck = true
            pgop?.checkOrderState(orderId)
        } else fetPayInfo()
    }

    override fun initViewBinding(): ActivityGopayBinding {
        return ActivityGopayBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Sent as fromwhere to YiKaTongPayActivity.
         */
        const val YIKATONG_WHERE = "platinum"
    }

}
