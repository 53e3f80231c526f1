/*
 * Drives the settlement screen for an exchange order that is paid in 受益券, plus cash when goods fee
 * or freight is due. initViewData reads the order from the intent, renders goods, address and
 * prices, and wires the clicks. The pay button only asks the presenter for without-password
 * status. The presenter's callbacks then open the pay-password dialog or the set-password page,
 * and finally route to the cash pay page or the success result page. The presenter, od, freight,
 * selectedAddress, invoiceId and moneyWithoutPassword are shared by every step, so initViewData
 * must run before any click or callback.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.api.bean.ZaldenorCurrencyRule
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog
import com.dalsanor.withbiz.utils.DoubleMathUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.customview.OrderSettingDialog
import com.zaldenor.yigou.customview.PayPasswordEditDialog
import com.zaldenor.yigou.customview.PayWithoutPasswordProtocolDialog
import com.zaldenor.yigou.customview.ZaldenorCurrencyMessageDialog
import com.zaldenor.yigou.customview.ZaldenorCurrencyRuleDialog
import com.zaldenor.yigou.mvp.model.BuyingGoodDetailModel
import com.zaldenor.yigou.mvp.presenter.GoodBuyingPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BaseResponse
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

/**
 * ARouter opens this screen by this path; the intent must carry a serializable BuyingDetail under
 * "orderDetail", since initViewData casts it without a null check.
 */
@Route(path = "/dy_module_yigou/ExchangeOrderSettlementPage")
class ExchangeOrderSettlementActivity : BaseOrderSettlementActivity() {

    /**
     * Last amount the presenter reported for without-password payment; it is handed to each
     * PayPasswordEditDialog and to the protocol dialog, and stays 0.0 until the first presenter
     * callback.
     */
    var moneyWithoutPassword: Double = 0.0

    /**
     * The pay button does not pay here: it fetches without-password status, and the reply
     * continues in withoutPasswordInfo2view.
     */
    private fun handleOnclick() {
        binding.invoiceLayout.setOnClickListener {
            handleInvoice()
        }
        binding.addressLayout.setOnClickListener {
            handleAddress()
        }
        binding.orderPayBtn.setOnClickListener {
            gbp.fetchWithoutPasswordInfo()
        }
        binding.remarksLayout.setOnClickListener {
            handleRemarks()
        }
        binding.zaldenorCurrencyLayout.setOnClickListener {
            ZaldenorCurrencyMessageDialog(this, od.totalYC, od.remainYC).show()
        }
    }

    /**
     * freight and selectedAddress are stored first because setOrderPrice and the pay listeners
     * read these fields rather than the detail.
     */
    private fun initOrderData(detail: BuyingDetail) {
        freight = detail.freight
        selectedAddress = detail.addresses
        binding.addressRightIcon.visibility = View.VISIBLE

        //设置商品数据
        setOrderGoodsData(detail.goods)
        //设置地址信息
        setAddressMessage(detail.addresses, detail.freightContent,freight)
        // The 受益券 amount is always shown; "+¥fee" is appended only when totalFee is above zero, so
        // totalYC 100 with totalFee 0 shows only the 受益券 part.
        var price = "" + Utils.formatMoneyDouble(detail.totalYC) + "受益券"
        val totalFee = detail.totalFee
        if (totalFee > 0.0) {
            price += "+¥" + Utils.formatMoneyDouble(totalFee)
        }
        binding.orderGoodsPrice.text = price
        //设置价格
        setOrderPrice()
    }

    /**
     * Cash due is totalFee plus freight. For example, totalFee 5 and freight 8 give 13: the total
     * shows 受益券 plus ¥13 and the invoice row is visible. With 0 and 0 the total has no ¥ part and
     * the invoice row is hidden.
     */
    private fun setOrderPrice() {
        binding.currentZaldenorCurrencyPrice.visibility = View.VISIBLE
        var useZaldenorCurrencyStr = "使用" + Utils.formatMoneyDouble(od.totalYC);
        useZaldenorCurrencyStr += "受益券"
        binding.currentZaldenorCurrencyPrice.text =
            String.format(useZaldenorCurrencyStr)

        val add = DoubleMathUtils.add(od.totalFee,freight)
        var orderTotalPrice = "" + Utils.formatMoneyDouble(od.totalYC) + "受益券"
        if (add>0.0){
            orderTotalPrice += "+¥" + Utils.formatMoneyDouble(add)
        }
        binding.orderTotalPrice.text = orderTotalPrice

        // The final price text gets the ¥ amount even when it is zero.
        setFinalPriceText("¥" + Utils.formatMoneyDouble(add))
        // An invoice is offered only when some cash is due.
        if (add>0.0){
            binding.invoiceLayout.visibility = View.VISIBLE
            binding.invoiceLayoutLine.visibility = View.VISIBLE
        }else{
            binding.invoiceLayout.visibility = View.GONE
            binding.invoiceLayoutLine.visibility = View.GONE
        }
    }

    /**
     * After an address change, freight is replaced before setOrderPrice runs, so the totals and
     * the invoice row follow the new freight.
     */
    override fun changeAddress2View(freight: Double, freightContent: String?, addresses: BuyingDetail.Addresses?) {
        this.freight = freight
        selectedAddress = addresses
        setAddressMessage(addresses, freightContent,freight)
        setOrderPrice()
    }

    /**
     * Non-null datas is treated as a pay-password failure. A missing pwdRestTimes counts as 0,
     * which selects the locked branch, and a missing failureInterval becomes an empty string.
     */
    override fun handleError(response: BaseResponse?) {
        if (response?.datas != null) {
            val pwdRestTimes = if (response.datas!!["pwdRestTimes"]!=null) response.datas!!["pwdRestTimes"].asInt else 0
            val failureInterval = if (response.datas!!["failureInterval"]!=null) response.datas!!["failureInterval"].asString else ""

            val myShopDialog = MyShopDialog(this)
            myShopDialog.setCanceledOnTouchOutside(false)
            myShopDialog.show()

            myShopDialog
                .setTextColor(myShopDialog.left_tv, R.color.color_9B9B9B)
                .setTextColor(myShopDialog.right_tv, R.color.themColor)
                .setTextSize(myShopDialog.dialog_title, 17f)

            // The right button always means 找回密码 and opens the verification-code dialog with the
            // stored mobile, uid and sid.
            myShopDialog.right_tv.setOnClickListener {
                myShopDialog.dismiss()
                //找回密码
                SendVerificationCodeDialog(
                    this,
                    5,
                    YiGouUtils.getMobile(this@ExchangeOrderSettlementActivity),
                    YiGouUtils.getUid(this@ExchangeOrderSettlementActivity),
                    YiGouUtils.getSid(this@ExchangeOrderSettlementActivity)
                )
                    .show()
            }
            // The left button retries only when its label is "重新输入", which is set only while tries
            // remain. With the "确定" label it just dismisses.
            myShopDialog.left_tv.setOnClickListener {
                myShopDialog.dismiss()
                 val text = myShopDialog.left_tv.text.toString().trim { it <= ' ' }
                if (text == "重新输入"){
                    //重新输入密码
                    val dialog: PayPasswordEditDialog =
                        PayPasswordEditDialog(this@ExchangeOrderSettlementActivity, moneyWithoutPassword)
                    dialog.show()
                    dialog.setInputFinishListener { pwd ->
                        gbp.willPayOrderWithCurrency(
                            selectedAddress!!.id,
                            invoiceId,
                            od,
                            pwd
                        )
                    }
                }
            }

            // With pwdRestTimes 2 the title says two tries are left and the left button retries.
            // With 0 the title gives failureInterval as the wait before the next attempt.
            if (pwdRestTimes>0){
                myShopDialog
                    .setTitleText("密码有误，您还可以输入${pwdRestTimes}次")
                    .setDoubleText("重新输入", "找回密码")
            }else{
                myShopDialog
                    .setDoubleText("确定", "找回密码")
                    .setTitleText("密码错误已有3次，请于${failureInterval}后重试或点击找回密码。")
            }

        } else {
            // Without datas, the server message is shown, which requires both the response and
            // returnMsg to be non-null.
            val dialog = OrderSettingDialog(response?.returnMsg!!, "好的")
            dialog.show(supportFragmentManager, "OrderSettingDialog")
            // After confirmation, the goods-count error opens the order list with form_type 1, and
            // the listed stock, shelf, source, coin and changed-goods codes close this screen. Any
            // other code only dismisses the dialog.
            dialog.confirmCallBack = {
                dialog.dismiss()
                val code: String? = response?.returnCode
                if (code == "order.createOrder.orderGoodsNum.error") {
                    ARouter.getInstance()
                        .build("/dy_module_yigou/MyOrderListPage")
                        .withInt("form_type", 1)
                        .navigation()
                } else if (listOf(
                        "buying.goods.num.exceed.stock",
                        "goods.off.the.shelf",
                        "error.of.order.source",
                        "zaldenor.coin.not.enough",
                        "order.goods.message.has.changed"
                    ).contains(code?.trim())
                ) {
                    finish()
                }
            }
        }
    }

    /**
     * The presenter and od are created before initOrderData and handleOnclick, because both of
     * them read these fields.
     */
    override fun initViewData() {
        binding.invoiceRemarkLayout.visibility = View.VISIBLE
        binding.zaldenorCurrencyLayout.visibility = View.VISIBLE
        gbp = GoodBuyingPresenter(BuyingGoodDetailModel(), this)
        od = intent.getSerializableExtra("orderDetail") as BuyingDetail//里面有addresses
        initOrderData(od)
        handleOnclick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Shared result handling runs for every request, before the REQUST_SHOW_PAY_PASSWORD check below.
        handleActivityResult(requestCode, resultCode, data, false)
        // A successful return from REQUST_SHOW_PAY_PASSWORD reopens the password dialog, so the payment can go
        // on.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUST_SHOW_PAY_PASSWORD) {//返回后再次打开密码弹窗
            // This dialog pays with selectedAddress!!, so it needs an address to be set. The
            // pay-button path instead opens the address picker when none is set.
            val dialog: PayPasswordEditDialog =
                PayPasswordEditDialog(this@ExchangeOrderSettlementActivity, moneyWithoutPassword)
            dialog.show()
            dialog.setInputFinishListener { pwd ->
                gbp.willPayOrderWithCurrency(
                    selectedAddress!!.id,
                    invoiceId,
                    od,
                    pwd
                )
            }
        }
    }

    /**
     * The isRegister check keeps repeated resumes from registering this activity on RxBus more
     * than once.
     */
    override fun onResume() {
        super.onResume()
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    /**
     * Called once the order is placed with a password. The freight argument, not the field,
     * decides the route: above zero goes to PayPage with od.totalFee as good_price, otherwise
     * PayResultPage reports success.
     */
    override fun willPayOrderWithPassword2View(
        orderId: String?,
        ifCanSaveTea: Int,
        freight: Double
    ) {
        if (freight >0.0){
            ARouter.getInstance()
                .build("/dy_module_yigou/PayPage")
                .withString("orderId", orderId)
                .withInt("ifCanSaveTea", ifCanSaveTea)
                .withDouble("good_price", od.totalFee)
                .withInt("orderPay", 1)
                .withString("is_from_where", "fromOrder")
                .navigation()
        }else{
            ARouter.getInstance()
                .build("/dy_module_yigou/PayResultPage")
                .withString("pay_result", "success")
                .withInt("is_save_tea", ifCanSaveTea)
                .withString("orderId", orderId)
                .navigation()
        }
    }

    /**
     * Only status 1 with flag 0 offers the without-password protocol. Accepting asks the presenter
     * to open it (1) and passes the order data through, so withoutPasswordOpenOrClose can route
     * afterwards. Declining, or any other status and flag, routes at once by freight.
     */
    override fun withoutPasswordHaveRealizedInfo(
        status: Int,
        flag: Int,
        moneyWithoutPassword: Double,
        orderId: String?,
        ifCanSaveTea: Int,
        freight: Double
    ) {
        this.moneyWithoutPassword = moneyWithoutPassword
        if (status == 1 && flag == 0) {
            val dialog: PayWithoutPasswordProtocolDialog =
                PayWithoutPasswordProtocolDialog(this@ExchangeOrderSettlementActivity, moneyWithoutPassword)
            dialog.mDialog.show()
            dialog.setCallBackListener { ifOk ->
                if (ifOk) {
                    gbp.fetchWithoutPasswordOpenOrClose(
                        1,
                        orderId,
                        ifCanSaveTea,
                        freight
                    )
                } else {
                    // Declining uses the same freight routing as willPayOrderWithPassword2View.
                    if (freight>0.0){
                        ARouter.getInstance()
                            .build("/dy_module_yigou/PayPage")
                            .withString("orderId", orderId)
                            .withInt("ifCanSaveTea", ifCanSaveTea)
                            .withDouble("good_price", od.totalFee)
                            .withInt("orderPay", 1)
                            .withString("is_from_where", "fromOrder")
                            .navigation()
                    }else{
                        ARouter.getInstance()
                            .build("/dy_module_yigou/PayResultPage")
                            .withString("pay_result", "success")
                            .withInt("is_save_tea", ifCanSaveTea)
                            .withString("orderId", orderId)
                            .navigation()
                    }
                }
            }
        } else {
            if (freight>0.0){
                ARouter.getInstance()
                    .build("/dy_module_yigou/PayPage")
                    .withString("orderId", orderId)
                    .withInt("ifCanSaveTea", ifCanSaveTea)
                    .withDouble("good_price", od.totalFee)
                    .withInt("orderPay", 1)
                    .withString("is_from_where", "fromOrder")
                    .navigation()
            }else{
                ARouter.getInstance()
                    .build("/dy_module_yigou/PayResultPage")
                    .withString("pay_result", "success")
                    .withInt("is_save_tea", ifCanSaveTea)
                    .withString("orderId", orderId)
                    .navigation()
            }
        }
    }

    /**
     * Status 1 means a pay password is set: a password dialog collects it and pays the order with
     * currency. Any other status sends the user to set a new pay password, and nothing is paid
     * here.
     */
    override fun withoutPasswordInfo2view(status: Int, flag: Int, moneyWithoutPassword: Double) {
        this.moneyWithoutPassword = moneyWithoutPassword
        if (status == 1) {
            //已开通
            //弹框输入密码
            val dialog: PayPasswordEditDialog =
                PayPasswordEditDialog(this@ExchangeOrderSettlementActivity, moneyWithoutPassword)
            dialog.show()
            dialog.setInputFinishListener { pwd ->
                val address = selectedAddress
                // If no address is selected, the address picker opens instead of paying, and the
                // entered password is dropped.
                if (address == null) {
                    handleAddress()
                    return@setInputFinishListener
                }
                gbp.willPayOrderWithCurrency(
                    address.id,
                    invoiceId,
                    od,
                    pwd
                )
            }
        } else {
            //未开通 跳转设置密码页面
            ARouter.getInstance()
                .build("/dy_module_mine_common/InputPayPwdPage")
                .withString("WHERE", "WHERE_SETTING_PAY_PASSWORD")
                .withString("hintFlagName", "NEW_SETTING")
                .navigation()
        }
    }

    /**
     * A non-empty message is toasted first, and the route by freight is delayed 2000 ms on the
     * current thread's looper so the toast can be read. An empty message routes at once.
     */
    override fun withoutPasswordOpenOrClose(
        msg: String?,
        orderId: String?,
        ifCanSaveTea: Int,
        freight: Double
    ) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastShow(this, msg)
            Handler().postDelayed({
                if (freight>0.0){
                    ARouter.getInstance()
                        .build("/dy_module_yigou/PayPage")
                        .withString("orderId", orderId)
                        .withInt("ifCanSaveTea", ifCanSaveTea)
                        .withDouble("good_price", od.totalFee)
                        .withInt("orderPay", 1)
                        .withString("is_from_where", "fromOrder")
                        .navigation()
                }else{
                    ARouter.getInstance()
                        .build("/dy_module_yigou/PayResultPage")
                        .withString("pay_result", "success")
                        .withInt("is_save_tea", ifCanSaveTea)
                        .withString("orderId", orderId)
                        .navigation()
                }
            }, 2000)
        } else {
            if (freight>0.0){
                ARouter.getInstance()
                    .build("/dy_module_yigou/PayPage")
                    .withString("orderId", orderId)
                    .withInt("ifCanSaveTea", ifCanSaveTea)
                    .withDouble("good_price", od.totalFee)
                    .withInt("orderPay", 1)
                    .withString("is_from_where", "fromOrder")
                    .navigation()
            }else{
                ARouter.getInstance()
                    .build("/dy_module_yigou/PayResultPage")
                    .withString("pay_result", "success")
                    .withInt("is_save_tea", ifCanSaveTea)
                    .withString("orderId", orderId)
                    .navigation()
            }
        }
    }

    /**
     * Shows the currency rules the presenter returned; a null rule is passed to the dialog as it
     * is.
     */
    override fun zaldenorCurrencyRule2view(ycr: ZaldenorCurrencyRule?) {
        ZaldenorCurrencyRuleDialog(this, ycr).mDialog.show()
    }

}
