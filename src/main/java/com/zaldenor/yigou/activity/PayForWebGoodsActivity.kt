/*
 * Runs payment for an order that comes from a web page, built on the service-payment screen it
 * extends. The order id and club type come in as intent extras. fetPayInfo asks the presenter for
 * pre-payment data, and fetchBeforePayData gives a default payment-type list when none is sent.
 * setPayInfo stores that data in bp, shows the amount and asks for pay channels, which
 * fetchPayChannel binds against the stored bp. A card-code result opens YiKaTongPayPage, and a
 * success event on the user-level bus code closes that page and the web view, then opens the
 * result page.
 */
package com.zaldenor.yigou.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.sysavan.settingsmodule.api.service.UserService
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.PayChannel
import com.zaldenor.yigou.databinding.ActivityGopayBinding
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

@Route(path = "/dy_module_yigou/PayWebGoodsPage") //web商品购买
class PayForWebGoodsActivity : GoPayForServiceActivity() {
    /**
     * Passed on unchanged to the pay result page; 0 when the intent has no extra.
     */
    var clubType = 0

    override fun initView() {
        orderId = intent.getStringExtra("orderId")
        clubType = intent.getIntExtra(CLUBTYPEKEY, 0)
    }

    /**
     * Read by the parent payment flow; always 1 for web goods.
     */
    override val orderType: Int
        get() = 1

    /**
     * A null or empty validPayType list becomes the four types 1, 2, 3 and 4, so the channel view
     * always gets a non-empty list to filter against.
     */
    override fun fetchBeforePayData(pay: BeforePay?) {
        if (pay?.validPayType != null && pay.validPayType?.size != 0) {
            setPayInfo(pay)
        } else {
            val list = ArrayList<Int>()
            list.add(1)
            list.add(2)
            list.add(3)
            list.add(4)
            pay?.validPayType = list
            setPayInfo(pay)
        }
    }

    /**
     * Must run before fetchPayChannel, because the channel binding dereferences bp with !!.
     */
    override fun setPayInfo(pay: BeforePay?) {
        (binding as ActivityGopayBinding).payContentLayout.visibility = View.VISIBLE
        bp = pay
        orderTitle = bp?.orderTitle ?: ""
        binding.tvMoney.text = Utils.formatMoneyDouble(bp!!.orderPrice)
        binding.tvGoPayDes.text = "订单金额"
        pgop.fetchPayChannels()
    }

    /**
     * On success the response fields are reused: returnCode is sent as prepayId and returnMsg as
     * paymentNo; on failure returnMsg is the message shown to the user.
     */
    override fun fetchEKaTongCodeResult(success: Boolean, result: Any?) {
        val baseResponse = result as BaseResponse
        if (success) {
            ARouter.getInstance().build("/dy_module_yigou/YiKaTongPayPage")
                .withString("prepayId", baseResponse.returnCode)
                .withString("paymentNo", baseResponse.returnMsg)
                .withString("orderId", orderId)
                .withInt("is_save_tea", 0)
                .navigation()
        } else {
            ToastUtil.toastShow(this, baseResponse.returnMsg)
        }
    }

    override fun fetchPayChannel(list: ArrayList<PayChannel>?) {
        binding.payTypeView.bindData(list, payChannel, api.isWXAppInstalled, bp!!)
    }

    /**
     * The second argument 1 matches orderType.
     */
    override fun fetPayInfo() {
        pgop.fetchBeforePayData(orderId, 1)
    }

    @RxSubscribe(code = RXBusCodeConstants.FETCH_USER_LEVEL)
    override fun fetchUserLevel(result: String?) {
        // While isCheckChongzhi is set, payment events are ignored here.
        if (isCheckChongzhi) return

        // Only the exact text "success" counts as paid; null, empty or any other value shows the
        // failure toast.
        if (!TextUtils.isEmpty(result) && result == "success") {
            pgop.fetchUserLevelAfterRecharge()
            //支付完成关闭等待支付的activity
            CommonApplicationLike.finishActivity(YiKaTongPayActivity::class.java)
            //销毁WebView
            ARouter.getInstance().navigation(UserService::class.java).destoryWebView()
            //跳转支付结果页
            ARouter.getInstance().build("/dy_module_yigou/PayResultPage")
                .withString("pay_result", "success")
                .withInt("is_save_tea", 0)
                .withInt("is_from_where", 1)
                .withInt(CLUBTYPEKEY, clubType)
                .withString("orderId", orderId)
                .navigation()
            // Closing this screen keeps the user from going back to an already paid order.
            finish()
        } else {
            ToastUtil.toastShow(this, "支付失败")
        }
    }

    companion object {
        const val CLUBTYPEKEY = "clubType"
    }
}
