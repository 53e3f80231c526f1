/*
 * Shows one goods line of an order detail screen as a LinearLayout with one action button,
 * goodsBtn. bindData stores the goods and order beans, fills in the image, name, spec, quantity
 * and price, and, for most business types, styles goodsBtn through handleAfterSaleBtn and its
 * status helpers. The text those helpers put on goodsBtn then decides what a tap does: the two
 * apply labels start an after-sale request, unless a dialog stops it first, and any other label
 * opens the after-sale detail page. Tapping the row itself opens goods details, or, for goods with
 * killStatus 1, posts an RxBus event. bindData must run before any tap, because both click paths
 * read lateinit fields that it sets.
 */
package com.zaldenor.yigou.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.SubscribeDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.DoubleMathUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.viewModel.AfterSaleViewModel
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.OrderDetailBean
import com.zaldenor.yigou.databinding.LayoutOrderDetailsGoodsBinding
import com.torvomex.RxBus.RxBus
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.Utils

import java.math.BigDecimal

import kotlin.jvm.JvmOverloads

class OrderDetailGoodsView @JvmOverloads constructor(
    mContext: Context,
    orderId:String,
    attrs: AttributeSet? = null
) : LinearLayout(mContext, attrs), View.OnClickListener {

    /**
     * Each lazy background is built on first use and then reused for every later binding of this
     * view, so the three drawables are shared between all the status helpers. This one pairs
     * color_7E7E7E with white, and the helpers use it only with the apply labels.
     */
    private val blackBg by lazy {
        AppUtils.setShapeBackground(
            mContext,
            12f,
            0.5f,
            ContextCompat.getColor(mContext, R.color.color_7E7E7E),
            ContextCompat.getColor(mContext, R.color.white)
        )
    }

    /**
     * Outline style for the in-progress and completed states, built from color_EC4155 and white.
     */
    private val redStrokeBg by lazy {
        AppUtils.setShapeBackground(
            mContext,
            12f,
            0.5f,
            ContextCompat.getColor(mContext, R.color.color_EC4155),
            ContextCompat.getColor(mContext, R.color.white)
        )
    }

    /**
     * Filled style for the failed and return-goods states. It passes 0f where the other two pass
     * 0.5f, and gives color_EC4155 for both colors.
     */
    private val redSolidBg by lazy {
        AppUtils.setShapeBackground(
            mContext,
            12f,
            0f,
            ContextCompat.getColor(mContext, R.color.color_EC4155),
            ContextCompat.getColor(mContext, R.color.color_EC4155)
        )
    }

    /**
     * Set only by bindData. The goodsBtn handler and handleWaiteShip/handleWaitedShip read it, so
     * reading it before bindData throws UninitializedPropertyAccessException.
     */
    private lateinit var orderDetail: OrderDetailBean
    /**
     * Public and lateinit. onClick reads it on every row tap, so the row must be bound before it
     * is tapped.
     */
    lateinit var orderGoodsBean: OrderGoodsBean


    /**
     * attachToRoot is true, so the inflated layout becomes this LinearLayout's children and the
     * binding holds their references.
     */
    private val binding =
        LayoutOrderDetailsGoodsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The row listener and the button listener are separate: a tap on goodsBtn goes to the
     * clickNoMultiple block below, and a tap elsewhere goes to onClick.
     */
    init {
        setOnClickListener(this)
        binding.goodsBtn.clickNoMultiple {
            // The action is chosen by the button's current text, which the status helpers set.
            // "申请退款" and "申请售后" are the apply labels; every other text shown on the button means
            // an after-sale record already exists.
            if (binding.goodsBtn.text == "申请退款" || binding.goodsBtn.text == "申请售后") {
                DYAgentUtils.sendData(mContext,"sc_ddxq_sqsh"){
                    it["orderId"] = orderId
                }
                // deliverState 2 only shows the some_haveBeen_shipped dialog, and no after-sale
                // request is made for it.
                if (orderDetail.deliverState == 2) {
                    val subscribeDialog = SubscribeDialog(mContext,mContext.getString(R.string.some_haveBeen_shipped))
                    subscribeDialog.mDialog.show()
                    subscribeDialog.buttonText.setOnClickListener {
                        subscribeDialog.mDialog.dismiss()
                    }
                }else{
                    // A null goods list counts as 0 goods. For source 11 with two or more goods,
                    // the dialog replaces the request and the return stops the handler.
                    if (orderDetail.source == 11&&(orderDetail.orderGoods?.size?:0)>1) {
                        val subscribeDialog = SubscribeDialog(mContext,"此订单为视频号订单，微信平台不支持多商品合并发起售后，请前往微信-视频号-我的订单选择商品发起售后")
                        subscribeDialog.mDialog.show()
                        subscribeDialog.buttonText.setOnClickListener {
                            subscribeDialog.mDialog.dismiss()
                        }
                        return@clickNoMultiple
                    }
                    val afterSaleViewModel = AfterSaleViewModel()
                    // The request covers only this line's goods id, never the whole order.
                    afterSaleViewModel.fetchAfterGoodsList(mContext, orderId, arrayOf(orderGoodsBean.id))
                }
            } else {
                // Two events are sent before navigating. Both read aftersalesId through a safe
                // call, so a null record sends null for it.
                DYAgentUtils.sendData(mContext,"sc_ddxq_shxq"){
                    it["orderId"] = orderId
                    it["afterSaleId"]=orderGoodsBean.orderGoodsAftersales?.aftersalesId
                }
                DYAgentUtils.sendData(mContext,"sc_shxq_jrshxq"){
                    it["afterSaleId"]=orderGoodsBean.orderGoodsAftersales?.aftersalesId
                    it["source"]= 3
                }
                //售后详情页面
                ARouter.getInstance().build("/dy_module_yigou/AfterSaleDetailPage")
                    .withString("afterSaleId", orderGoodsBean.orderGoodsAftersales?.aftersalesId)
                    .navigation(context)
            }
        }
    }


    /**
     * When isAfterSale is 1, order state 2 uses the waiting-to-ship rules and any other state
     * the after-sale rules. Otherwise the after-sale record's deliverState decides, and a null
     * record falls to the waiting-to-ship rules.
     */
    private fun handleAfterSaleBtn(bean: OrderGoodsBean, bean1: OrderDetailBean) {
        // A record with isAfterSale 1 is settled here by order state, and the early return skips
        // the deliverState check below.
        bean.orderGoodsAftersales?.let {
            if (it.isAfterSale == 1) {
                if (bean1.state == 2) {
                    handleWaiteShip()
                } else {
                    handleWaitedShip()
                }
                return
            }
        }

        if (bean.orderGoodsAftersales?.deliverState == 1) {
            handleWaitedShip()
        } else {
            handleWaiteShip()
        }
    }


    //换货逻辑
    private fun handleExchangeGoods() {
        // These defaults apply to any status not matched below: the button is hidden, and its
        // background is set to null, so a drawable left from an earlier binding is cleared too.
        var tempBg: GradientDrawable? = null
        var textColor = 0
        var text = ""
        var visible = 0
        when (orderGoodsBean.orderGoodsAftersales?.aftersalesStatus) {
            // For example, status 4 gives the red outline with "售后中". Statuses 2 and 3 give a
            // filled "退回商品", and any status outside the listed values, or a null record, hides the
            // button.
            1, 4,14 -> {
                tempBg = redStrokeBg
                textColor = ContextCompat.getColor(context, R.color.color_EC4155)
                text = "售后中"
                visible = View.VISIBLE
            }
            2, 3 -> {
                tempBg = redSolidBg
                textColor = ContextCompat.getColor(context, R.color.white)
                text = "退回商品"
                visible = View.VISIBLE
            }
            6 -> {
                tempBg = redStrokeBg
                textColor = ContextCompat.getColor(context, R.color.color_EC4155)
                text = "售后完成"
                visible = View.VISIBLE
            }
            9,13,8 -> {
                tempBg = redSolidBg
                textColor = ContextCompat.getColor(context, R.color.color_white)
                text = "售后失败"
                visible = View.VISIBLE
            }
            else -> {
                visible = View.GONE
            }
        }
        // The four assignments always run after the when, so every field the branch set, including
        // the null background and empty text of the hidden case, overwrites the button's earlier
        // state.
        binding.goodsBtn.visibility = visible
        binding.goodsBtn.background = tempBg
        binding.goodsBtn.text = text
        binding.goodsBtn.setTextColor(textColor)
    }


    //仅退款
    private fun handleOnlyRefund() {
        var tempBg: GradientDrawable? = null
        var textColor = 0
        var text = ""
        var visible = 0
        when (orderGoodsBean.orderGoodsAftersales?.aftersalesStatus) {
            // Unlike the exchange and return helpers, status 2 here counts as in progress, and 3
            // and 4 fall to the hidden case, so only-refund never shows "退回商品".
            1, 2, 5, 10, 11 -> {
                tempBg = redStrokeBg
                textColor = ContextCompat.getColor(context, R.color.color_EC4155)
                text = "售后中"
                visible = View.VISIBLE
            }
            6 -> {
                tempBg = redStrokeBg
                textColor = ContextCompat.getColor(context, R.color.color_EC4155)
                text = "售后完成"
                visible = View.VISIBLE
            }
            9, 13, 8 -> {
                tempBg =redSolidBg
                textColor = ContextCompat.getColor(context, R.color.color_white)
                text = "售后失败"
                visible = View.VISIBLE
            }
            else -> {
                visible = View.GONE
            }
        }
        binding.goodsBtn.visibility = visible
        binding.goodsBtn.background = tempBg
        binding.goodsBtn.text = text
        binding.goodsBtn.setTextColor(textColor)
    }

    //退货退款
    private fun handleReturnGoodsAndRefund() {
        var tempBg: GradientDrawable? = null
        var textColor = 0
        var text = ""
        var visible = 0
        when (orderGoodsBean.orderGoodsAftersales?.aftersalesStatus) {
            // Status 4 is in progress here as in the exchange rules, but 5, 10 and 11 are also in
            // progress here while exchange hides them; 2 and 3 show "退回商品".
            1,4, 5, 10, 11 -> {
                tempBg = redStrokeBg
                textColor = ContextCompat.getColor(context, R.color.color_EC4155)
                text = "售后中"
                visible = View.VISIBLE
            }
            2, 3 -> {
                tempBg = redSolidBg
                textColor = ContextCompat.getColor(context, R.color.white)
                text = "退回商品"
                visible = View.VISIBLE
            }
            6 -> {
                tempBg = redStrokeBg
                textColor = ContextCompat.getColor(context, R.color.color_EC4155)
                text = "售后完成"
                visible = View.VISIBLE
            }
            9, 13, 8-> {
                tempBg = redSolidBg
                textColor = ContextCompat.getColor(context, R.color.color_white)
                text = "售后失败"
                visible = View.VISIBLE
            }
            else -> {
                visible = View.GONE
            }
        }
        binding.goodsBtn.visibility = visible
        binding.goodsBtn.background = tempBg
        binding.goodsBtn.text = text
        binding.goodsBtn.setTextColor(textColor)
    }

    //待发货的时候
    private fun handleWaiteShip() {
        var tempBg: GradientDrawable? = null
        var textColor = 0
        var text = ""
        var visible = 0
       // An isAfterSale of 1 means the goods can still be refunded, so the button offers "申请退款",
       // whose tap path in init starts the request.
       if (orderGoodsBean.orderGoodsAftersales?.isAfterSale == 1){
           // businessType "15" shows the apply button only when the order state is 8, and hides it
           // for every other state.
           if (orderDetail.businessType == "15") {
               if (orderDetail.state==8){
                   // 0 equals View.VISIBLE.
                   visible = 0
                   tempBg = blackBg
                   text = "申请退款"
                   textColor = ContextCompat.getColor(context, R.color.color_4B4B4B)
               } else {
                   visible = View.GONE
               }
               binding.goodsBtn.visibility = visible
               binding.goodsBtn.background = tempBg
               binding.goodsBtn.text = text
               binding.goodsBtn.setTextColor(textColor)
               return
           }
           visible = 0
           tempBg = blackBg
           text = "申请退款"
           textColor = ContextCompat.getColor(context, R.color.color_4B4B4B)
           binding.goodsBtn.visibility = visible
           binding.goodsBtn.background = tempBg
           binding.goodsBtn.text = text
           binding.goodsBtn.setTextColor(textColor)
           return
       }
        // The refund status texts below differ from both apply labels, so tapping any of them
        // opens the after-sale detail page in init.
        when (orderGoodsBean.orderGoodsAftersales?.aftersalesStatus) {
            // These branches leave visible at its initial 0 (View.VISIBLE) and set only the look.
            // For example, status 6 shows "退款完成" in the red outline.
            1, 2,5, 10, 11 -> {
                tempBg = redStrokeBg
                textColor = ContextCompat.getColor(context, R.color.color_EC4155)
                text = "退款中"
            }
            6 -> {
                tempBg = redStrokeBg
                textColor = ContextCompat.getColor(context, R.color.color_EC4155)
                text = "退款完成"
            }
            9,13,8 -> {
                tempBg = redSolidBg
                textColor = ContextCompat.getColor(context, R.color.color_white)
                text = "退款失败"
            }
            else -> {
                visible = View.GONE
            }
        }

        binding.goodsBtn.visibility = visible
        binding.goodsBtn.background = tempBg
        binding.goodsBtn.text = text
        binding.goodsBtn.setTextColor(textColor)
    }

    //直接申请售后
    private fun handleWaitedShip() {
        // With isAfterSale 1, the button offers "申请售后", except for businessType "15", which offers
        // "申请退款" only in state 8. In any other state the method returns without touching the
        // button, so it keeps what the layout or an earlier binding gave it.
        if (orderGoodsBean.orderGoodsAftersales?.isAfterSale == 1){
            if (orderDetail.businessType == "15") {
                if (orderDetail.state==8){
                    binding.goodsBtn.visibility = View.VISIBLE
                    binding.goodsBtn.background = blackBg
                    binding.goodsBtn.text = "申请退款"
                    binding.goodsBtn.setTextColor(ContextCompat.getColor(context, R.color.color_4B4B4B))
                }
                return
            }
            binding.goodsBtn.visibility = View.VISIBLE
            binding.goodsBtn.background = blackBg
            binding.goodsBtn.text = "申请售后"
            binding.goodsBtn.setTextColor(ContextCompat.getColor(context, R.color.color_4B4B4B))
            return
        }
        // The after-sale type picks the rule set: 1 is return and refund, 2 is refund only, and 7
        // is exchange. Any other type, or a null record, leaves the button unchanged.
        when (orderGoodsBean.orderGoodsAftersales?.aftersalesType) {
            1 -> {
                handleReturnGoodsAndRefund()
            }
            2 -> {
                handleOnlyRefund()
            }
            7 -> {
                handleExchangeGoods()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(orderGoodsBean: OrderGoodsBean, orderDetail: OrderDetailBean) {
        // Both fields are stored first because the button helpers called at the end and both click
        // handlers read them.
        this.orderGoodsBean = orderGoodsBean
        this.orderDetail = orderDetail
        binding.ivSsm.visibility = View.GONE
        // goodsTag 2 shows ivSsm here and also makes onClick pass the "all" state to the goods
        // detail page. The view is hidden first so a rebind with another tag resets it.
        if (orderGoodsBean.goodsTag == 2) {
            binding.ivSsm.visibility = View.VISIBLE
        }
        val url = orderGoodsBean.img?.url
        // A non-empty URL loads with goods_default_small as placeholder and error image, and an
        // empty or null URL loads empty_goods_image instead.
        if (!TextUtils.isEmpty(url)) {
            GlideApp.with(this@OrderDetailGoodsView).load(url)
                .placeholder(R.mipmap.goods_default_small)
                .error(R.mipmap.goods_default_small)
                .dontAnimate()
                .into(binding.ivGoodsImg)
        } else {
            GlideApp.with(this@OrderDetailGoodsView).load(R.mipmap.empty_goods_image)
                .dontAnimate()
                .into(binding.ivGoodsImg)
        }

        //设置名称
        binding.tvGoodsName.text = orderGoodsBean.name
        // The quantity line joins "数量  ", the number and the unit after passing the unit through
        // Utils.formatNullString.
        binding.tvGoodsSpec.text = orderGoodsBean.specValue
        //设置数量
        binding.tvGoodsNum.text =
            String.format("数量  " + orderGoodsBean.number + Utils.formatNullString(orderGoodsBean.unit))
        // An empty or null finalPrice hides the whole price layout, even though the price text
        // below is still computed.
        if (TextUtils.isEmpty(orderGoodsBean.finalPrice)) {
            binding.goodsPriceLayout.visibility = View.GONE
        } else {
            binding.goodsPriceLayout.visibility = View.VISIBLE
        }
        //设置最终价格显示金币
        when (orderGoodsBean.coinState) {
            // coinState 2 shows zaldenorCurrencyCount with the "受益券" suffix, 3 shows finalPrice as
            // given, and any other value shows salePrice times number in yuan.
            2->{
                binding.tvGoodsPrice.text =
                    String.format(Utils.formatMoneyDouble(orderGoodsBean.zaldenorCurrencyCount)+"受益券")
            }
            3 -> {
                binding.tvGoodsPrice.text = orderGoodsBean.finalPrice
            }
            else -> {
                // The product from DoubleMathUtils.mul is rounded half-up to two decimals, so a
                // 9.99 price with number 3 shows as "¥ " followed by 29.97 after
                // Utils.formatMoneyDouble.
                var salePrice = DoubleMathUtils.mul(orderGoodsBean.salePrice, orderGoodsBean.number)
                salePrice = BigDecimal(salePrice).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
                binding.tvGoodsPrice.text = String.format("¥ " + Utils.formatMoneyDouble(salePrice))
            }
        }

        // Without braces, this condition governs only the handleAfterSaleBtn call. For
        // businessType 2, 4, 8, 10, 11, 12 or 13, the button is not styled here and keeps its
        // layout or earlier state.
        if (orderDetail.businessType!="2"&&
            orderDetail.businessType!="4"&&
            orderDetail.businessType!="8"&&
            orderDetail.businessType!="12"&&
            orderDetail.businessType!="13"&&
            orderDetail.businessType!="10"&&
            orderDetail.businessType!="11")
        handleAfterSaleBtn(orderGoodsBean, orderDetail)
    }


    override fun onClick(v: View?) {
        // A line with no goodsId does nothing when tapped.
        if (TextUtils.isEmpty(orderGoodsBean.goodsId)) {
            return
        }
        // For killStatus 1, the bean is posted on RxBus under NOTIFY_JUMP_LIMIT instead of
        // navigating from here. With a null ruleId the tap does nothing.
        if (orderGoodsBean.killStatus == 1) { // 秒杀
            if (orderGoodsBean.ruleId != null) {
                val rxBus = RxBus.getRxBus()
                rxBus.post(RXBusCodeConstants.NOTIFY_JUMP_LIMIT, orderGoodsBean)
            }
        } else {
            // The detail page gets "all" for goodsTag 2 and an empty string otherwise, along with
            // the goods and product ids and the "ddxq" scene tag.
            val state = if (orderGoodsBean.goodsTag == 2) "all" else ""
            ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                .withString("goodId", orderGoodsBean.goodsId)
                .withString("productId", orderGoodsBean.productId)
                .withString(ArouterKey.VIEW_VISIBILE_STATE, state)
                .withString("senceTag", "ddxq")
                .navigation()
        }
    }

}
