/*
 * Shows the settlement page for an order and hands payment off to the pay page. `initViewData`
 * hides the rows this page does not use, reads the three ids from the intent and asks
 * `AppointmentPresenter` to fetch the order. `AppointmentPresenter` answers through
 * `OrderMessage2View`, which fills the goods row, address, freight and price texts and stores
 * `ifCanSaveTea`. The pay button reads `orderId` and `ifCanSaveTea` when it is tapped, so it
 * forwards 0 until that callback has run.
 */
package com.zaldenor.yigou.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.utils.DoubleMathUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.RushOrderBean
import com.zaldenor.yigou.bean.SendCodeResult
import com.zaldenor.yigou.mvp.contract.AppointmentContract
import com.zaldenor.yigou.mvp.model.AppointmentMode
import com.zaldenor.yigou.mvp.presenter.AppointmentPresenter
import com.torvomex.base.BaseResponse
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.Utils

@Route(path = "/dy_module_yigou/LotsOrderSettlementPage")
class LotsOrderSettlementActivity : BaseOrderSettlementActivity(), AppointmentContract.View {

    var orderId = ""
    var activityId = ""
    var subActivityId = ""
    var ifCanSaveTea = 0
    lateinit var presenter: AppointmentPresenter


    /**
     * Clearing the container first means a repeated callback leaves exactly one goods row; a null
     * bean leaves the container empty.
     */
    private fun setRushOrderGoodsData(bean: RushOrderBean?) {
        binding.orderGoodsLayout.removeAllViews()
        if (bean != null) {
            val goodsView = LayoutInflater.from(this)
                .inflate(R.layout.order_goods_view_layout, null)
            val goodsImage = goodsView.findViewById<ImageView>(R.id.goods_image)
            val goodsNameView = goodsView.findViewById<TextView>(R.id.goods_name)
            val specView = goodsView.findViewById<TextView>(R.id.goods_specValue)
            val numberView = goodsView.findViewById<TextView>(R.id.goods_number)

            GlideApp.with(this)
                .load(bean.goodsImg)
                .placeholder(R.mipmap.goods_default_small)
                .error(R.mipmap.goods_default_small).into(goodsImage)
            goodsNameView.text = bean.goodsName
            specView.text = bean.goodsSpec
            // The unit is appended right after the count, so `buyNum` 2 is shown as "数量 2"
            // followed by `goodsUnit` with no space.
            numberView.text = String.format("数量 ${bean.buyNum}" + bean.goodsUnit)
            binding.orderGoodsNum.text = String.format("共${bean.buyNum}" + "件")

            binding.orderGoodsLayout.addView(goodsView)
        }
    }


    override fun initViewData() {
        // The invoice/remark row, the address arrow and both tea payment rows start hidden; only
        // the coin row can reappear later.
        binding.invoiceRemarkLayout.visibility = View.GONE
        binding.addressRightIcon.visibility = View.GONE
        binding.zaldenorCurrencyLayout.visibility = View.GONE//隐藏茶币结算
        binding.teaCouponLayout.visibility = View.GONE//隐藏茶券结算

        // A missing extra becomes an empty string and is passed to the fetch and the pay page as
        // it is.
        orderId = intent.getStringExtra("orderId").orEmpty()
        activityId = intent.getStringExtra("activityId").orEmpty()
        subActivityId = intent.getStringExtra("subActivityId").orEmpty()

        // The activity passes itself as the view, so fetch results arrive through the contract
        // callbacks below.
        presenter = AppointmentPresenter(AppointmentMode(), this)
        presenter.fetchOrderMessage(orderId, activityId, subActivityId)

        // `finish()` after `navigation()` removes this page, so going back from the pay page skips
        // the settlement screen.
        binding.orderPayBtn.setOnClickListener {
            val playStateInfo = ARouter.getInstance()
                .build("/dy_module_yigou/PayPage")
                .withString("orderId", orderId)
                .withInt("ifCanSaveTea", ifCanSaveTea)
                .withInt("orderPay", 1)
                .withString("is_from_where", "fromOrder")
            playStateInfo.navigation()
            finish()
        }
    }


    override fun OrderMessage2View(rushOrder: RushOrderBean) {
        setRushOrderGoodsData(rushOrder)

        // Kept in a field because the pay click handler reads it later, not at fetch time.
        ifCanSaveTea = rushOrder.ifCanSaveTea

        binding.addressName.text = rushOrder.shipName
        binding.addressMobile.text = rushOrder.shipMobile
        binding.addressText.text = rushOrder.totalAddress
        binding.tvAddressContent.text = rushOrder.totalAddress
        binding.orderFreightPrice.text =
            String.format("+ ¥" + Utils.formatMoneyDouble(rushOrder.freight))
        binding.orderFreightDes.text = rushOrder.freightDesc
        // Freight 10.0 with goods price 88.5 gives 98.5, which is used for both the total and the
        // final price; `coinValue` is never subtracted from it.
        val totalOriginPrice: Double =
            DoubleMathUtils.add(rushOrder.freight, rushOrder.goodsPrice)
        // The coupon row is hidden in initViewData and shown again only when the order carries a
        // positive coin value.
        if (rushOrder.coinValue > 0) {
            binding.zaldenorCurrencyLayout.visibility = View.VISIBLE
            // The coin row only displays the amount here, so its arrow stays hidden.
            binding.zaldenorCurrencyRightIcon.visibility = View.GONE
            binding.currentZaldenorCurrencyPrice.visibility = View.VISIBLE
            binding.currentZaldenorCurrencyPrice.text =
                String.format("使用" + Utils.formatMoneyDouble(rushOrder.coinValue) + "受益券")
            // With `coinValue` 5 and goods price 88.5 this reads "5受益券+¥88.5" (digits as formatted
            // by `formatMoneyDouble`), while the total stays freight plus goods price.
            binding.orderGoodsPrice.text = String.format(
                Utils.formatMoneyDouble(rushOrder.coinValue) + "受益券+¥" + Utils.formatMoneyDouble(
                    rushOrder.goodsPrice
                )
            )
            binding.orderTotalPrice.text = "¥" + Utils.formatMoneyDouble(totalOriginPrice)
        } else {
            binding.zaldenorCurrencyLayout.visibility = View.GONE
            binding.orderGoodsPrice.text =
                String.format("¥" + Utils.formatMoneyDouble(rushOrder.goodsPrice))
            binding.orderTotalPrice.text =
                String.format("¥" + Utils.formatMoneyDouble(totalOriginPrice))
        }
        // This runs in both branches, so the final price never depends on the coin value.
        setFinalPriceText("¥" + Utils.formatMoneyDouble(totalOriginPrice))
    }

    override fun onBackPressed() {
        finish()
    }

    override fun submitAppointmentInfo2View() {
    }

    override fun checkSubmit2View(info: SendCodeResult) {
    }

    override fun bespeakCurrentResult(response: BaseResponse) {
    }

    override fun sendSmsCode2View(success: Boolean) {
    }

    override fun setError2View(response: BaseResponse) {
    }

    override fun setErrorView(message: String?) {
    }

    override fun bespeakCurrentNetErr() {
    }
}
