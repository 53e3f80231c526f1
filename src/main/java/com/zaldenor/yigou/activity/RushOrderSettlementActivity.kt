/*
 * Shows the settlement summary for a rush-purchase order and sends the user on to the payment
 * page. initViewData reads the order id and receive way, hides the layouts this flow does not use,
 * and asks GoodSubscribePresenter for the order. The presenter's reply arrives in
 * OrderMessage2View, which fills the goods row, the address, the freight and the prices. It also
 * sets ifCanSaveTea, which the pay button then forwards. Leaving through payment sets result 3000,
 * and leaving through the title back button or the system back key sets result 2000, so the caller
 * can tell the two apart.
 */
package com.zaldenor.yigou.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.utils.DoubleMathUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.CheckRushRuleResult
import com.zaldenor.yigou.bean.GoodRushStaticResource
import com.zaldenor.yigou.bean.GoodSubscribeDetail
import com.zaldenor.yigou.bean.RushOrderBean
import com.zaldenor.yigou.bean.SubscribeResult
import com.zaldenor.yigou.mvp.contract.GoodSubscribeContract
import com.zaldenor.yigou.mvp.model.GoodSubscribeModel
import com.zaldenor.yigou.mvp.presenter.GoodSubscribePresenter
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.Utils

@Route(path = "/dy_module_yigou/RushOrderSettlementPage")
class RushOrderSettlementActivity : BaseOrderSettlementActivity(), GoodSubscribeContract.View {
    var presenter: GoodSubscribePresenter? = null
    var orderId: String = ""
    /**
     * Stays 0 until OrderMessage2View runs, so a pay tap before the order loads forwards 0.
     */
    var ifCanSaveTea: Int = 0
    /**
     * 2 means pickup at a store; any other value is treated as delivery to the shipping address.
     */
    var receiveWay: Int = 1

    override fun initViewData() {
        binding.invoiceRemarkLayout.visibility = View.GONE
        binding.addressRightIcon.visibility = View.GONE
        binding.zaldenorCurrencyLayout.visibility = View.GONE
        // The coin layout is hidden here and shown again only when the loaded order has a positive
        // coinValue.
        binding.teaCouponLayout.visibility = View.GONE

        orderId = intent.getStringExtra("orderId") ?: ""
        receiveWay = intent.getIntExtra("receiveWay", 1)

        presenter = GoodSubscribePresenter(GoodSubscribeModel(), this)
        // The result comes back through OrderMessage2View.
        presenter!!.fetchOrderMessage(orderId)

        binding.orderPayBtn.setOnClickListener {
            ARouter.getInstance().build("/dy_module_yigou/PayPage")
                .withString("orderId", orderId)
                .withInt("ifCanSaveTea", ifCanSaveTea)
                .withInt("receiveWay", receiveWay)
                .withInt("orderPay", 1)
                .withString("is_from_where", "fromOrderList")
                .navigation()
            // 3000 tells the caller the user went on to pay; this screen closes so going back
            // skips it.
            setResult(3000)
            finish()
        }
        binding.titleBack.setOnClickListener {
            setResult(2000)
            finish()
        }
    }

    override fun SubscribeResult(subscribeResult: SubscribeResult) {

    }

    override fun checkRushRule2View(result: CheckRushRuleResult) {
    }

    override fun OrderMessage2View(rushOrder: RushOrderBean) {
        setRushOrderGoodsData(rushOrder)
        // Pickup orders are forced to 0 whatever the server returns.
        ifCanSaveTea =
            if (receiveWay == 2) 0
            else rushOrder.ifCanSaveTea
        if (receiveWay == 2) {
            // For pickup the name row shows a fixed pickup label and the phone row shows the store
            // name instead of a phone number.
            binding.addressName.setText("自提点")
            binding.addressMobile.setText(rushOrder.storeName)
        } else {
            binding.addressName.setText(rushOrder.shipName)
            binding.addressMobile.setText(rushOrder.shipMobile)
        }
        binding.addressText.setText(rushOrder.totalAddress)
        binding.tvAddressContent.setText(rushOrder.totalAddress)
        binding.orderFreightPrice.setText(
            String.format("+ ¥" + Utils.formatMoneyDouble(rushOrder.freight))
        )
        binding.orderFreightDes.setText(rushOrder.freightDesc)
        //订单金额 = 商品价格 + 运费
        val totalPrice = DoubleMathUtils.add(rushOrder.freight, rushOrder.goodsPrice)
        // With coins, the goods price shows both parts, e.g. "30.00受益券+¥120.50", and the coin row
        // loses its arrow icon because it cannot be changed here.
        if (rushOrder.coinValue > 0) {
            binding.zaldenorCurrencyLayout.visibility = View.VISIBLE
            binding.zaldenorCurrencyRightIcon.visibility = View.GONE
            binding.currentZaldenorCurrencyPrice.visibility = View.VISIBLE
            binding.currentZaldenorCurrencyPrice.setText(
                String.format(
                    "使用" + Utils.formatMoneyDouble(rushOrder.coinValue) + "受益券"
                )
            )

            binding.orderGoodsPrice.setText(
                String.format(
                    Utils.formatMoneyDouble(rushOrder.coinValue) + "受益券+¥" + Utils.formatMoneyDouble(
                        rushOrder.goodsPrice
                    )
                )
            )
            binding.orderTotalPrice.setText("¥" + Utils.formatMoneyDouble(totalPrice))
        } else {
            binding.zaldenorCurrencyLayout.visibility = View.GONE
            binding.orderGoodsPrice.setText(
                String.format(
                    "¥" + Utils.formatMoneyDouble(rushOrder.goodsPrice)
                )
            )
            binding.orderTotalPrice.setText(
                String.format(
                    "¥" + Utils.formatMoneyDouble(totalPrice)
                )
            )
        }
        setFinalPriceText("¥" + Utils.formatMoneyDouble(totalPrice))
    }

    /**
     * Unlike the pay button, this route sends the BeforePay data and no receiveWay.
     */
    override fun goPayforGoods(payParams: BeforePay, orderId: String, ifCanSaveTea: Int) {
        //跳转支付页面
        ARouter.getInstance().build("/dy_module_yigou/PayPage")
            .withSerializable("beforePay", payParams)
            .withString("orderId", orderId)
            .withInt("ifCanSaveTea", ifCanSaveTea)
            .withInt("orderPay", 1)
            .withString("is_from_where", "fromOrderList")
            .navigation() //支付前传入订单Id
        setResult(3000)
        finish()
    }

    override fun fetchorderIdResult(orderId: String, result: Long, success: Long) {

    }

    override fun fetchDetailResult(simpleGoods: GoodSubscribeDetail) {

    }

    /**
     * 设置商品数据，包含商品数量及数量单位信息
     */
    private fun setRushOrderGoodsData(bean: RushOrderBean?) {

        // Clearing first keeps repeated loads from stacking goods rows; a null bean leaves the
        // list empty and orderGoodsNum unchanged.
        binding.orderGoodsLayout.removeAllViews()
        if (bean != null) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.order_goods_view_layout, null)
            val goodsImageView = view.findViewById<ImageView>(R.id.goods_image)
            val goodsName = view.findViewById<TextView>(R.id.goods_name)
            val goodsSpecValue = view.findViewById<TextView>(R.id.goods_specValue)
            val goodsNumber = view.findViewById<TextView>(R.id.goods_number)

            GlideApp.with(this).load(bean.goodsImg).placeholder(R.mipmap.goods_default_small)
                .error(R.mipmap.goods_default_small).into(goodsImageView)
            goodsName.text = bean.goodsName
            goodsSpecValue.text = bean.goodsSpec
            // Quantity and unit are joined without a space, e.g. 2 and 盒 give "数量 2盒".
            goodsNumber.text = String.format("数量 " + bean.buyNum + bean.goodsUnit)

            binding.orderGoodsNum.text =
                String.format("共" + bean.buyNum + "件")
            binding.orderGoodsLayout.addView(view)
        }
    }

    override fun fetchStaticResource(staticResource: GoodRushStaticResource) {}

    override fun fetchSystemTimeResult(result: Long) {}

    /**
     * Gives the system back key the same 2000 result as the title back button, and closes without
     * calling the parent handler.
     */
    override fun onBackPressed() {
        setResult(2000)
        finish()
    }
}
