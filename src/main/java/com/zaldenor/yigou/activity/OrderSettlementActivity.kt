/*
 * Drives the order settlement screen: it takes the order passed in the intent and shows rows for
 * address, goods, freight, tea coupon, freight coupon, promotion and benefit coupon (受益券), keeps a
 * running payable total and submits the order. Data comes back through presenter callbacks that
 * feed into each other. An address check (changeAddress2View) leads to a coupon fetch
 * (fetchTeaTicketResult4Business), which picks the tea and freight coupons and asks for the
 * benefit coupon limit (maxYestaecurrencyAvailableCount2view), which then applies the promotion
 * and reprices through setOrderPrice. These steps share the mutable selection fields below, so
 * each callback reads what an earlier one stored. Payment goes through willPayOrder, either
 * directly or after a pay-password prompt when benefit coupons are used, and server errors are
 * mapped to a refetch, a reload or leaving the screen.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.AllLabelInfo
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.CustomTextBean
import com.dalsanor.withbiz.bean.HandBuyGoodsBean
import com.dalsanor.withbiz.bean.HandBuyRefreshBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog
import com.dalsanor.withbiz.customview.SsmGoodsDialog
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.yigou.R
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.bean.CHECK_CODE
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.GoodsDetailsDataBean
import com.zaldenor.yigou.bean.KillGoodsMessage
import com.zaldenor.yigou.bean.LimitGoodsBean
import com.zaldenor.yigou.bean.MemberInfo
import com.zaldenor.yigou.bean.PromotionAmountInfo
import com.zaldenor.yigou.bean.TeaCouponForOrderBean
import com.zaldenor.yigou.customview.FreeShippingsDialog
import com.zaldenor.yigou.customview.OrderSettingDialog
import com.zaldenor.yigou.customview.PayPasswordEditDialog
import com.zaldenor.yigou.customview.TeaCouponListDialog
import com.zaldenor.yigou.customview.ZaldenorCurrencyEditDialog
import com.zaldenor.yigou.mvp.contract.CartContract
import com.zaldenor.yigou.mvp.contract.GoodDetailContract
import com.zaldenor.yigou.mvp.model.BuyingGoodDetailModel
import com.zaldenor.yigou.mvp.model.CartModel
import com.zaldenor.yigou.mvp.model.GoodDetailModel
import com.zaldenor.yigou.mvp.model.TeaTicketModel
import com.zaldenor.yigou.mvp.presenter.CartPresenter
import com.zaldenor.yigou.mvp.presenter.GoodBuyingPresenter
import com.zaldenor.yigou.mvp.presenter.GoodDetailPresenter
import com.zaldenor.yigou.mvp.presenter.TeaTicketPresenter
import com.zaldenor.yigou.mvvm.viewmodel.HandyBuyModel
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseResponse
import com.torvomex.utils.Utils

/**
 * @Describe 订单结算
 */
@Route(path = "/dy_module_yigou/OrderSettlementPage")
class OrderSettlementActivity : BaseOrderSettlementActivity(), GoodDetailContract.View, CartContract.View {

    private var allCoupons: TeaCouponForOrderBean? = null
    private lateinit var ttp: TeaTicketPresenter

    private lateinit var goodsPrenter: GoodDetailPresenter
    private var mProgressDialog: MyProgressDialog? = null
    private lateinit var cartPresenter: CartPresenter

    /**
     * Amount of benefit coupons the user chose to apply; 0.0 means none. It is subtracted after
     * freight is added, sent to willPayOrder, and a value above 0 routes payment through the
     * pay-password check first.
     */
    private var current_count = 0.0 //已使用的受益券
    /**
     * Describes how this order was built; reLoadBuyingDetail uses its productId, cartIdJson or
     * buyProducts to request the order again, and null means no reload happens.
     */
    private var refreshBean: HandBuyRefreshBean? = null     //刷新订单使用的
    /**
     * Read from the intent under ORDER_TYPE with default 0 and only forwarded to willPayOrder.
     */
    private var orderType = 0
    /**
     * Forwarded unchanged to willPayOrder; null when the extra is missing or not an ArrayList.
     */
    private var customList: ArrayList<CustomTextBean>? = null  //自定义文案

    /**
     * At most one hand-buy goods detail dialog is kept; a new emission dismisses the showing one
     * before creating another.
     */
    private var ssmDetailDialog: SsmGoodsDialog? = null

    //已选中的茶券数据 和 已选 茶券id && 已选 茶券Value
    private var selTeaTicketBean: TeaCouponBean? = null
    /**
     * Set only from a selected non-exchange tea coupon and reset to an empty string when nothing
     * is selected; sent to willPayOrder and to the benefit coupon limit request.
     */
    private var teaCouponId: String? = null
    /**
     * Value of the selected non-exchange tea coupon, 0.0 when none; forwarded to willPayOrder.
     */
    private var couponAmount = 0.0

    private var freightDialog: FreeShippingsDialog? = null
    /**
     * Selected freight coupon. While it is non-null resetFreight sets freight to 0.0, and its id
     * goes to willPayOrder.
     */
    private var selectFreightTicketBean: TeaCouponBean? = null

    /**
     * User's benefit coupon balance as reported by maxYestaecurrencyAvailableCount2view. Above 0.0
     * the benefit coupon row opens the amount dialog, otherwise it opens a web page.
     */
    private var userYestaecurrencyCount = 0.0//可使用的受益券

    /**
     * Stays -1.0 until changeAddress2View reports a freight of 0 or more; while negative, every
     * reader falls back to od.freight.
     */
    private var addressFreight = -1.0
    /**
     * Stays -1.0 until the first benefit coupon limit arrives.
     * maxYestaecurrencyAvailableCount2view checks it before overwriting it, so -1.0 marks the
     * first response.
     */
    private var availableCount = -1.0
    private var moneyWithoutPassword = 0.0
    /**
     * Its bestPromotionActivityVo.reductionAmount, or 0.0 when absent, is subtracted in
     * setOrderPrice and sent with every willPayOrder call.
     */
    private var mPromotionAmountInfo: PromotionAmountInfo? = null//优惠金额信息

    /**
     * Order matters here: presenters and handBuyModel are created before handbuyModelRegister and
     * initAllData use them, and od is read before initAllData immediately fetches coupons for
     * od.goods. The orderDetail extra is required, since the non-null cast throws without it.
     */
    override fun initViewData() {
        binding.invoiceRemarkLayout.visibility = View.VISIBLE
        binding.zaldenorCurrencyLayout.visibility = View.VISIBLE
        binding.promotionLayout.visibility = View.VISIBLE
        gbp = GoodBuyingPresenter(BuyingGoodDetailModel(), this)
        goodsPrenter = GoodDetailPresenter(GoodDetailModel(), this)
        cartPresenter = CartPresenter(CartModel(), this)
        handBuyModel = ViewModelProvider(this).get(HandyBuyModel::class.java)
        ttp = TeaTicketPresenter(TeaTicketModel(), this)
        od = intent.getSerializableExtra("orderDetail") as BuyingDetail
        refreshBean = intent.getSerializableExtra("refreshBean") as HandBuyRefreshBean?
        orderType = intent.getIntExtra(ORDER_TYPE, 0)
        customList = intent.getSerializableExtra("customList") as? ArrayList<CustomTextBean>
        handbuyModelRegister()
        initAllData()
    }

    /**
     * The base handler runs first for every result; this override then handles only RESULT_OK from
     * the tea coupon list and the set-password page, and ignores other request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        handleActivityResult(requestCode, resultCode, data, false)

        // RESULT_OK，判断另外两个页面返回的结果
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUST_TEA_TICKET -> {
                    val tagBean = data?.getSerializableExtra("select_tea_ticket") as? TeaCouponBean
                    selTeaTicketBean = tagBean
                    val usableCount = data?.getSerializableExtra("usable_Coupon_num") as Int
                    // The usable count only decides the empty-state text; initTeaCouponList then
                    // recomputes teaCouponId and couponAmount and asks for a new benefit coupon
                    // limit.
                    initTeaCouponList(selTeaTicketBean, usableCount)
                }

                REQUST_SHOW_PAY_PASSWORD -> {
                    val dialog = PayPasswordEditDialog(this, moneyWithoutPassword)
                    dialog.show()
                    // The listener reads the fields when the password is entered, so the
                    // selections current at that moment are what get submitted.
                    dialog.setInputFinishListener { password ->
                        gbp.willPayOrder(
                            selectedAddress?.id,
                            invoiceId,
                            teaCouponId,
                            od,
                            current_count,
                            password,
                            orderType,
                            selectFreightTicketBean?.id,
                            customList,
                            couponAmount,
                            mPromotionAmountInfo?.bestPromotionActivityVo?.reductionAmount ?: 0.0
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Pairs with the registration in onResume; unregistering only here keeps RxBus events arriving
     * while the screen is paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Guarded by isRegister because onResume runs on every return to the screen and must not
        // register twice.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
    }

    //刷新优惠券列表
    @RxSubscribe(code = RXBusCodeConstants.REFRESH_FETCH_TEA_COUPON)
    fun refreshFetchTeaCoupon() {
        // A non-first fetch keeps the current tea coupon if it is still usable and resets the
        // freight coupon to the server default.
        fetchTickets(false)
    }

    /**
     * 重新加载order debtail
     */
    private fun reLoadBuyingDetail() {
        // Only the first non-blank source is used, in the order productId, cartIdJson,
        // buyProducts; a null refreshBean or all-blank fields do nothing. Both buyingGoodsSucc and
        // initOrderData replace od and rerun initAllData(false) when an order arrives.
        refreshBean?.let {
            if (it.productId?.isNotBlank() == true) {
                goodsPrenter.buyingGood(it.productId, it.num!!)
            } else if (it.cartIdJson?.isNotBlank() == true) {
                cartPresenter.buyingGood(null, it.cartIdJson)
            } else if (it.buyProducts?.isNotBlank() == true) {
                goodsPrenter.buyingGoods(it.buyProducts)
            }
        }
    }

    /**
     * 改变地址了之后要重新判定这几个
     * 1 有几个受益券可用
     * 2 手快购中有几件商品可以使用
     *
     */
    private fun requestAll() {
        // Without a selected address nothing is requested. Otherwise a cancelable progress dialog
        // is shown, and fetchTeaTicketResult4Business dismisses it.
        selectedAddress ?: return
        mProgressDialog = MyProgressDialog(this, "请稍候...")
        mProgressDialog?.setCancelable(true)
        mProgressDialog?.setOnDismissListener()
        mProgressDialog?.show()
        gbp.changeAddress(selectedAddress!!, od.goods, true, false)
    }


    /**
     * 处理优惠券相关
     * @param isFirst 是否是第一次加载
     */
    private fun fetchTickets(isFirst: Boolean) {
        // Prefers the freight from the latest address change; addressFreight below 0 means none
        // was reported, so addressFreight -1.0 with od.freight 8.0 sends 8.0.
        val freight = if (addressFreight >= 0) addressFreight else od.freight
        ttp.fetchTicketList4Business(od.goods, freight, isFirst)
    }

    /**
     * 手快购数据
     */
    private fun fetchHandbuyGoods() {
        // Without handyBuyVo the hand-buy views are left as they were.
        if (od.handyBuyVo == null) {
            return
        }
        // Eligible with rights shows the goods or a sold-out prompt, rights without eligibility
        // shows a spend-more prompt that opens the member center, and every other flag combination
        // hides the whole section.
        if (od.handyBuyVo.eligibleFlag == 1 && od.handyBuyVo.rightsFlag == 1) {
            setssmGoods(od.handyBuyVo)
        } else if (od.handyBuyVo.eligibleFlag == 0 && od.handyBuyVo.rightsFlag == 1) {
            binding.cardSsmContainer.visibility = View.GONE
            binding.slSuishoumaiPromt.visibility = View.VISIBLE
            binding.ivSsmMore.visibility = View.VISIBLE
            binding.tvSsmPromt.text =
                "商品金额满¥${od.handyBuyVo.eligibleAmount}，享超值随手买权益"
            // ivSsmMore is shown here because this prompt is clickable, unlike the sold-out prompt
            // in setssmGoods.
            clickNoMultiple(binding.slSuishoumaiPromt) {
                //开通会员按钮
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", CommonUrl.MEMBERCENTER_INDEX).navigation()
            }
        } else {
            binding.cardSsmContainer.visibility = View.GONE
            binding.slSuishoumaiPromt.visibility = View.GONE
        }
    }

    /**
     * 校验获取校验到的手快购商品数据
     */
    override fun handleHandbuyGoodsCheck() {
        // After the base check the goods count is refreshed from od.goods, and requestAll
        // re-checks freight and coupons for the selected address because the goods may have
        // changed.
        super.handleHandbuyGoodsCheck()
        binding.orderGoodsNum.text = String.format("共" + od.goods.size + "件")
        requestAll()
    }

    /**
     * 包括receiver，优惠券，订单详情
     */
    private fun initAllData(isFirst: Boolean = true) {
        // A first load fetches coupons directly. A reload skips that because initLocalOrderData
        // then calls requestAll, whose address check ends in fetchTickets; with no selected
        // address that chain stops and coupons are not refetched.
        if (isFirst) {
            fetchTickets(true)
        }
        // Runs on every load, so click listeners are set again whenever the order is reloaded.
        initOnClick()
        initLocalOrderData(od, isFirst)
        fetchHandbuyGoods()
    }

    /**
     * 手快购商品校验成功后更新总价格包括:地址，商品详情总价格（不包括手快购商品价格），所在城市
     */
    private fun initLocalOrderData(od: BuyingDetail?, isFirst: Boolean) {
        od?.let {
            // The first load takes freight and address from the order itself; later loads keep the
            // current selectedAddress and ask the server again.
            if (isFirst) {
                freight = it.freight
                selectedAddress = it.addresses  //设置地址
                setAddressMessage(selectedAddress, it.freightContent, freight)  //地址
            } else {
                //手快购商品校验成功后更新总价格包括:地址，商品详情总价格（不包括手快购商品价格），所在城市
                requestAll()
            }
            binding.addressRightIcon.visibility = View.VISIBLE
            setOrderGoodsData(it.goods)
            // Shows the order's totalFee as given; hand-buy goods, discounts and freight are
            // combined only in setOrderPrice.
            binding.orderGoodsPrice.text = String.format("¥" + Utils.formatMoneyDouble(it.totalFee))
        }
    }

    /**
     * 处理优惠券数据拿到后 && 初始化优惠券数据 && 初始化运费券
     */
    private fun initTeaCouponList(teaTicketBean: TeaCouponBean?, usableCouponNum: Int) {
        // Exchange coupons (isExchangeTeaCoupon 1) show the benefit coupon amount spent plus the
        // saving, while normal coupons show a minus amount.
        if (teaTicketBean != null) {
            binding.teaCouponNoText.visibility = View.GONE
            binding.teaCouponPriceLayout.visibility = View.VISIBLE
            binding.teaCouponPrice.visibility = View.VISIBLE

            if (teaTicketBean.isExchangeTeaCoupon == 1) {
                binding.teaCouponPriceDesc.visibility = View.VISIBLE
                binding.teaCouponPriceDesc.text = Utils.formatMoneyDouble(
                    teaTicketBean.coinExchangeAmount
                ) + "受益券兑换茶票"
                binding.teaCouponPrice.text = "立省" + Utils.formatDouble(teaTicketBean.value) + "元"
            } else {
                binding.teaCouponPriceDesc.visibility = View.GONE
                binding.teaCouponPrice.text = "- ¥ " + Utils.formatMoneyDouble(teaTicketBean.value)
            }
        } else {
            // With nothing selected, the hint depends only on whether any coupon is usable, and
            // the stored id and amount are cleared.
            if (usableCouponNum == 0) {
                binding.teaCouponNoText.visibility = View.VISIBLE
                binding.teaCouponNoText.text = "暂无可用"
                binding.teaCouponPriceLayout.visibility = View.GONE
            } else {
                binding.teaCouponNoText.visibility = View.VISIBLE
                binding.teaCouponNoText.text = "有茶票可用"
                binding.teaCouponPriceLayout.visibility = View.GONE
            }
            selTeaTicketBean = null
            teaCouponId = ""
            couponAmount = 0.0
        }
        // Only a non-exchange coupon sets teaCouponId and couponAmount.
        if (selTeaTicketBean != null) {
            if (selTeaTicketBean!!.isExchangeTeaCoupon != 1) {
                teaCouponId = selTeaTicketBean!!.id
                couponAmount = selTeaTicketBean!!.value
            }
        }
        // The benefit coupon limit depends on the chosen tea coupon, so it is requested again
        // after every change; its callback reprices the order.
        gbp.fetchMaxYestaecurrencyAvailableCount(
            od,
            selectedAddress?.id,
            teaCouponId
        )
    }


    /**
     * The discount appears bold in the theme colour only when promotionFlag is 1 and
     * reductionAmount is above 0.0; every other case, including no promotion info, falls through
     * to the grey 暂无可用 text.
     */
    private fun handlePromotion() {
        mPromotionAmountInfo?.bestPromotionActivityVo?.let {
            if (it.promotionFlag == 1) {
                if ((it.reductionAmount ?: 0.0) > 0.0) {
                    binding.promotionPrices.text = "-¥" + Utils.formatMoneyDouble(it.reductionAmount)
                    binding.promotionPrices.setTextColor(ContextCompat.getColor(this, R.color.themColor))
                    binding.promotionPrices.setTypeface(Typeface.DEFAULT_BOLD)
                    return
                }
            }
        }
        binding.promotionPrices.text = "暂无可用"
        binding.promotionPrices.setTextColor(ContextCompat.getColor(this, R.color.color_9B9B9B))
        binding.promotionPrices.setTypeface(Typeface.DEFAULT)
    }

    private fun initOnClick() {
        clickNoMultiple(binding.zaldenorCurrencyLayout) {
            zaldenor_currency_layout()
        }
        clickNoMultiple(binding.orderPayBtn) {
            order_pay_btn()
        }
        clickNoMultiple(binding.invoiceLayout) {
            handleInvoice()
        }
        clickNoMultiple(binding.remarksLayout) {
            handleRemarks()
        }
        clickNoMultiple(binding.teaCouponLayout) {
            // 打开茶券列表
            DYAgentUtils.sendData(this, "sc_js_cpyh")
            // The tea coupon list opens as an activity for REQUST_TEA_TICKET with the current
            // selection and goods; onActivityResult applies what it returns.
            val intent = Intent(this, TeaCouponListDialog::class.java)
            intent.putExtra("select_tea_ticket", selTeaTicketBean)
            intent.putExtra("order_goods_list", od.goods)
            startActivityForResult(intent, REQUST_TEA_TICKET)
            overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
        }
        clickNoMultiple(binding.addressLayout) {
            handleAddress()
        }

        clickNoMultiple(binding.llFreight) {
            // The freight row only reacts while ivFreightMore is visible, which
            // setFreightViewState allows only when a freight coupon is usable and freight is above
            // 0.
            if (binding.ivFreightMore.visibility != View.VISIBLE) {
                return@clickNoMultiple
            }

            val freight = if (addressFreight >= 0) addressFreight else od.freight
            val goodsList = od.goods
            // The dialog gets the current freight and selection; a chosen coupon, or null, is
            // stored and the row and price are updated through setFreightViewState.
            freightDialog = FreeShippingsDialog(
                this@OrderSettlementActivity,
                goodsList, selectFreightTicketBean, freight, "", ""
            )
            freightDialog!!.selectListener = { bean, usableCouponNum ->
                selectFreightTicketBean = bean
                setFreightViewState(selectFreightTicketBean, usableCouponNum)
            }
        }
    }

    /**
     * 运费券多了后运费区域很多跳转
     */
    private fun setFreightViewState(bean: TeaCouponBean?, usableCouponNum: Int?) {
        // Example: two usable freight coupons and freight 8.0 show the arrow, plus the unselected
        // hint when none is chosen or the selected label when one is. Freight 0.0 hides both arrow
        // and hint. The labels follow selectFreightTicketBean, not the bean argument.
        val freight = if (addressFreight >= 0) addressFreight else od.freight
        if (usableCouponNum != null && usableCouponNum > 0 && freight > 0) {
            binding.ivFreightMore.visibility = View.VISIBLE
        } else {
            binding.ivFreightMore.visibility = View.GONE
        }

        selectFreightTicketBean?.let {
            binding.tvFerightSelect.visibility = View.VISIBLE
            binding.tvFerightUnselect.visibility = View.GONE
        } ?: let {
            if (usableCouponNum != null && usableCouponNum > 0 && freight > 0) {
                binding.tvFerightUnselect.visibility = View.VISIBLE
            } else {
                binding.tvFerightUnselect.visibility = View.GONE
            }
            binding.tvFerightSelect.visibility = View.GONE
        }

        // Always reprices, since a freight coupon changes the freight.
        setOrderPrice()
    }

    /**
     * 设置支付金额
     */
    private fun setOrderPrice() {
        // Goods plus hand-buy minus promotion and any non-exchange tea coupon, floored at 0.0,
        // then freight added, with benefit coupons taken off last. Example: totalFee 100, hand-buy
        // 20, reduction 10, coupon 15 and freight 8 give a total of 103.0, and current_count 30
        // leaves 73.0 to pay.
        var totalPrice = od.totalFee + getAllHandBuyPrice()
        totalPrice -= mPromotionAmountInfo?.bestPromotionActivityVo?.reductionAmount ?: 0.0
        if (selTeaTicketBean != null) {
            if (selTeaTicketBean!!.isExchangeTeaCoupon != 1) {
                totalPrice -= selTeaTicketBean!!.value
            }
        }
        // resetFreight must run before freight is displayed or added, so a newly picked freight
        // coupon shows as zero freight.
        resetFreight()
        binding.orderFreightPrice.text = "+¥" + Utils.formatMoneyDouble(freight)
        //运费没扣除优惠券
        totalPrice = if (totalPrice > 0) {
            totalPrice
        } else {
            0.0
        }
        //加上运费
        totalPrice += freight
        binding.orderTotalPrice.text = "¥" + Utils.formatMoneyDouble(totalPrice)
        // When benefit coupons cover the whole total the final price text is empty and the invoice
        // row is hidden, for example a total of 8.0 with current_count 8.0.
        val finallyPrice = if (totalPrice - current_count > 0) "¥" + Utils.formatMoneyDouble(totalPrice - current_count) else ""
        setFinalPriceText(finallyPrice)
        if (totalPrice - current_count > 0) {
            binding.invoiceLayout.visibility = View.VISIBLE
            binding.invoiceLayoutLine.visibility = View.VISIBLE
        } else {
            binding.invoiceLayout.visibility = View.GONE
            binding.invoiceLayoutLine.visibility = View.GONE
        }
    }

    /**
     * 重置运费
     */
    private fun resetFreight() {
        // Any selected freight coupon makes freight 0.0 whatever its value; otherwise the address
        // freight is used when it is 0 or more, else od.freight.
        var freightValue = 0.0
        if (selectFreightTicketBean == null) {
            freightValue = if (addressFreight >= 0.0) addressFreight else od.freight
        }
        freight = freightValue
    }

    /**
     * 提交订单
     */
    private fun order_pay_btn() {
        // A negative totalFee does nothing. With benefit coupons in use, payment waits for
        // withoutPasswordInfo2view; otherwise it pays at once with a 0.0 deduction and an empty
        // password.
        if (od.totalFee >= 0) {
            if (current_count > 0) {
                gbp.fetchWithoutPasswordInfo()
            } else {
                gbp.willPayOrder(
                    selectedAddress?.id,
                    invoiceId,
                    teaCouponId,
                    od,
                    0.0,
                    "",
                    orderType,
                    selectFreightTicketBean?.id,
                    customList,
                    couponAmount,
                    mPromotionAmountInfo?.bestPromotionActivityVo?.reductionAmount ?: 0.0
                )
            }
        }
    }

    /**
     * 免密支付限制相关
     */
    override fun withoutPasswordInfo2view(type: Int, extra: Int, moneyWithoutPassword: Double) {
        // Kept so password dialogs opened later, from the REQUST_SHOW_PAY_PASSWORD result or the error retry, show the
        // same limit.
        this.moneyWithoutPassword = moneyWithoutPassword
        // type 1 asks for the pay password right away. Any other type opens the set-password page
        // with REQUST_SHOW_PAY_PASSWORD, and its RESULT_OK in onActivityResult reopens this same password
        // prompt.
        if (type == 1) {
            val dialog = PayPasswordEditDialog(this, moneyWithoutPassword)
            dialog.show()
            dialog.setInputFinishListener { password ->
                //发起支付密码的支付
                gbp.willPayOrder(
                    selectedAddress?.id,
                    invoiceId,
                    teaCouponId,
                    od,
                    current_count,
                    password,
                    orderType,
                    selectFreightTicketBean?.id,
                    customList,
                    couponAmount,
                    mPromotionAmountInfo?.bestPromotionActivityVo?.reductionAmount ?: 0.0
                )
            }
        } else {

            ARouter.getInstance().build("/dy_module_mine_common/InputPayPwdPage")
                .withString(
                    "WHERE",
                    "WHERE_SETTING_PAY_PASSWORD"
                )
                .withString("hintFlagName", "NEW_SETTING")
                .navigation(this, REQUST_SHOW_PAY_PASSWORD)
        }
    }

    /**
     * 减少优惠券 改变地址请求优惠券
     */
    override fun changeAddress2View(
        freight: Double,
        forwardMessage: String?,
        addresses: BuyingDetail.Addresses?,
        isFirst: Boolean
    ) {
        // A negative freight leaves freight, address and the address text unchanged. Coupons are
        // refetched in every case, and isFirst is passed through so a first fetch takes server
        // defaults.
        if (freight >= 0) {
            addressFreight = freight
            this.freight = freight
            selectedAddress = addresses
            //运费 ，文案，地址
            setAddressMessage(addresses, forwardMessage, this.freight)
        }
        fetchTickets(isFirst)
    }

    private fun zaldenor_currency_layout() {
        // 打开受益券输入框
        DYAgentUtils.sendData(this, "sc_js_syq")
        // The dialog gets the last tips, jumpUrl, limit, balance and current amount. Its result
        // replaces current_count; 0 or less resets it and shows the smaller of availableCount and
        // the balance, so a limit of 50 with a balance of 30 shows 30.
        if (userYestaecurrencyCount > 0.0) {
            val dialog =
                ZaldenorCurrencyEditDialog.newInstance(tips, jumpUrl, availableCount, userYestaecurrencyCount, current_count)
            dialog.show(supportFragmentManager, "editDialog")
            dialog.setOnEditDialogCallBack { result ->
                current_count = result
                if (result > 0.0) {
                    binding.availableCountZaldenorCurrencyPrice.visibility = View.GONE
                    binding.currentZaldenorCurrencyPrice.visibility = View.VISIBLE
                    binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                    binding.currentZaldenorCurrencyPrice.text =
                        String.format("使用" + Utils.formatMoneyDouble(current_count) + "受益券")
                } else {
                    current_count = 0.0
                    binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
                    binding.availableCountZaldenorCurrencyPrice.text = String.format(
                        "可使用" + Utils.formatMoneyDouble(
                            minOf(
                                availableCount,
                                userYestaecurrencyCount
                            )
                        ) + "受益券"
                    )
                    binding.currentZaldenorCurrencyPrice.visibility = View.GONE
                    binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                }

                // Reprices so the final amount reflects the new deduction.
                setOrderPrice()
            }
        } else {
            // With no balance the row opens the benefit coupon web page instead.
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", CommonUrl.BENEFIT_TICKET).navigation()
        }
    }


    override fun maxYestaecurrencyAvailableCount2view(
        tips: String?,
        jumpUrl: String?,
        maxAvailableCount: Double,
        userYestaecurrencyCount: Double,
        flag: Int,
        mPromotionAmountInfo: PromotionAmountInfo?
    ) {
        // Flag 1 or a zero limit disables the row and drops any deduction. Otherwise, with a
        // balance, the first response (availableCount still -1.0) or an unused row shows the
        // usable amount. A later response whose min(limit, balance) is below current_count clamps
        // it, so limit 50, balance 30 and current 40 become 30, and an amount that still fits is
        // kept.
        this.userYestaecurrencyCount = userYestaecurrencyCount
        this.tips = tips
        this.jumpUrl = jumpUrl

        if (flag == 1 || maxAvailableCount == 0.0) {
            current_count = 0.0
            binding.zaldenorCurrencyLayout.isEnabled = false
            binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
            binding.currentZaldenorCurrencyPrice.visibility = View.GONE
            binding.zaldenorCurrencyRightIcon.visibility = View.GONE
            binding.availableCountZaldenorCurrencyPrice.text = "本订单不可使用受益券"
        } else {
            binding.zaldenorCurrencyLayout.isEnabled = true
            if (userYestaecurrencyCount > 0.0) {
                if (availableCount == -1.0 || current_count == 0.0) {
                    current_count = 0.0
                    binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
                    binding.currentZaldenorCurrencyPrice.visibility = View.GONE
                    binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                    binding.availableCountZaldenorCurrencyPrice.text = String.format(
                        "可使用" + Utils.formatMoneyDouble(
                            minOf(
                                maxAvailableCount,
                                userYestaecurrencyCount
                            )
                        ) + "受益券"
                    )
                } else if (availableCount != -1.0 && minOf(
                        maxAvailableCount,
                        userYestaecurrencyCount
                    ) < current_count
                ) {
                    current_count = minOf(maxAvailableCount, userYestaecurrencyCount)
                    binding.availableCountZaldenorCurrencyPrice.visibility = View.GONE
                    binding.currentZaldenorCurrencyPrice.visibility = View.VISIBLE
                    binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                    binding.currentZaldenorCurrencyPrice.text =
                        String.format("使用" + Utils.formatMoneyDouble(current_count) + "受益券")
                }
            } else {
                current_count = 0.0
                binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
                binding.currentZaldenorCurrencyPrice.visibility = View.GONE
                binding.zaldenorCurrencyRightIcon.visibility = View.GONE
                binding.availableCountZaldenorCurrencyPrice.text = "暂无可用"
            }
        }
        // Stored only after the checks above, which rely on the previous value to recognise the
        // first response.
        availableCount = maxAvailableCount
        // The promotion info comes with this response, so the promotion row and the price are
        // refreshed here, last.
        this.mPromotionAmountInfo = mPromotionAmountInfo
        handlePromotion()
        setOrderPrice()
    }

    /**
     * 拿到优惠券数据
     */
    override fun fetchTeaTicketResult4Business(bean: TeaCouponForOrderBean?, isFirst: Boolean) {
        // Ends the progress dialog started by requestAll.
        mProgressDialog?.dismiss()
        setTeaCouponData(bean, isFirst)
    }

    /**
     * 处理拿到的优惠券数据
     */
    private fun setTeaCouponData(allCoupons: TeaCouponForOrderBean?, isFirst: Boolean) {
        // The tea coupon row is shown once any response arrives, even when allCoupons is null.
        this.allCoupons = allCoupons
        binding.teaCouponLayoutLine.visibility = View.VISIBLE
        binding.teaCouponLayout.visibility = View.VISIBLE

        var usableCouponNum = 0
        if (allCoupons?.usableCouponList != null) {
            usableCouponNum = getUsableCouponListSize(allCoupons.usableCouponList)
        }
        var usableFreeFreightNum = 0
        if (allCoupons?.usableFreeFreightList != null && !allCoupons.usableFreeFreightList.isEmpty()) {
            usableFreeFreightNum = allCoupons.usableFreeFreightList.size
        }

        // A first load takes the server's default tea and freight coupons.
        if (isFirst) {
            // 需要根据后端的默认选中获取
            selTeaTicketBean = allCoupons?.defaultSelected
            selectFreightTicketBean = allCoupons?.defaultFreeFreight
        } else {    // 非首次 && 默认选中的使用失效
            // Later loads keep the chosen tea coupon only if it is a normal coupon still in
            // usableCouponList, and an exchange coupon is always replaced by the default. The
            // freight coupon is reset to the default on every load, which a null response turns
            // into null.
            if (allCoupons != null && selTeaTicketBean != null) {
                if (selTeaTicketBean!!.isExchangeTeaCoupon == 1) {
                    selTeaTicketBean = allCoupons.defaultSelected
                } else {
                    if (!isContains(selTeaTicketBean!!, allCoupons.usableCouponList)) {
                        selTeaTicketBean = allCoupons.defaultSelected
                    }
                }
            }
            selectFreightTicketBean = allCoupons?.defaultFreeFreight
        }

        // The tea coupon goes first because initTeaCouponList sets the id used for the limit
        // request; setFreightViewState then reprices with the chosen freight coupon.
        initTeaCouponList(selTeaTicketBean, usableCouponNum)

        setFreightViewState(selectFreightTicketBean, usableFreeFreightNum)
    }

    /**
     * Replaces the order and reruns setup as a reload; a null order is ignored once the base
     * handler has run.
     */
    override fun buyingGoodsSucc(od: BuyingDetail?) {
        super<CartContract.View>.buyingGoodsSucc(od)
        od?.let {
            this.od = it
            this.initAllData(false)
        }
    }

    /**
     * 填充订单信息（routh后的不需要）
     * @param od
     */
    override fun initOrderData(od: BuyingDetail?) {
        // Handles orders arriving through GoodDetailContract.View the same way as buyingGoodsSucc.
        super<GoodDetailContract.View>.initOrderData(od)
        od?.let {
            this.od = it
            this.initAllData(false)
        }
    }

    /**
     * Responses carrying datas are treated as pay-password failures. pwdRestTimes (0 when missing)
     * picks the dialog: attempts left offer 重新输入, none left offer 取消抵扣 and show failureInterval as
     * the wait. The right button, 找回密码 in both cases, opens a verification code dialog.
     */
    override fun handleError(response: BaseResponse?) {

        if (response?.datas != null) {
            //密码有误
            val errorTimes =
                (if (response.datas!!["pwdRestTimes"] != null) response.datas!!["pwdRestTimes"].asInt else 0)
            val time =
                (if (response.datas!!["failureInterval"] != null) response.datas!!["failureInterval"].asString else "")
            val dialog = MyShopDialog(this)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            dialog
                .setTextColor(dialog.left_tv, R.color.color_9B9B9B)
                .setTextColor(dialog.right_tv, R.color.themColor)
                .setTextSize(dialog.dialog_title, 17f)
            dialog.right_tv.setOnClickListener {
                dialog.dismiss()
                val sendVerificationCodeDialog = SendVerificationCodeDialog(
                    this@OrderSettlementActivity,
                    5,
                    YiGouUtils.getMobile(this@OrderSettlementActivity),
                    YiGouUtils.getUid(this@OrderSettlementActivity),
                    YiGouUtils.getSid(this@OrderSettlementActivity)
                )
                sendVerificationCodeDialog.show()
            }
            dialog.left_tv.setOnClickListener {
                dialog.dismiss()
                // The left button's action is chosen by its label at click time, because the
                // labels are set only after the listeners are attached.
                val leftText = dialog.left_tv.text.toString().trim { it <= ' ' }
                if (leftText == "重新输入") {
                    val dialog = PayPasswordEditDialog(
                        this@OrderSettlementActivity,
                        moneyWithoutPassword
                    )
                    dialog.show()
                    dialog.setInputFinishListener { password ->
                        gbp.willPayOrder(
                            selectedAddress?.id,
                            invoiceId,
                            teaCouponId,
                            od,
                            current_count,
                            password,
                            orderType,
                            selectFreightTicketBean?.id,
                            customList,
                            couponAmount,
                            mPromotionAmountInfo?.bestPromotionActivityVo?.reductionAmount
                                ?: 0.0
                        )
                    }
                } else if (leftText == "取消抵扣") {
                    // Cancelling the deduction restores the usable amount text and reprices
                    // without benefit coupons.
                    current_count = 0.0

                    binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
                    binding.availableCountZaldenorCurrencyPrice.text = String.format(
                        "可使用" + Utils.formatMoneyDouble(
                            minOf(
                                availableCount,
                                userYestaecurrencyCount
                            )
                        ) + "受益券"
                    )
                    binding.currentZaldenorCurrencyPrice.visibility = View.GONE
                    binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                    setOrderPrice()
                }
            }
            if (errorTimes > 0) {
                dialog.setTitleText("密码有误，您还可以输入" + errorTimes + "次")
                    .setDoubleText("重新输入", "找回密码")
            } else {
                dialog.setDoubleText("取消抵扣", "找回密码")
                    .setTitleText("密码错误已有3次，请于" + time + "后重试或点击找回密码。")
            }
        } else {
            // Other errors show returnMsg and, once the user confirms, act on returnCode; codes
            // not listed only close the dialog.
            val message = response?.returnMsg!!
            val orderSettingDialog =
                OrderSettingDialog(
                    message,
                    "好的",
                )
            orderSettingDialog.isCancelable = false
            orderSettingDialog.show(supportFragmentManager, "OrderSettingDialog")
            orderSettingDialog.confirmCallBack = {
                orderSettingDialog.dismiss()
                when (response?.returnCode) {
                    "not.allow.use.zaldenor.coin", "zaldenor.coin.not.enough", "zaldenor.coin.overflow" -> {
                        // Benefit coupon errors request the limit again, and its callback clamps
                        // or clears current_count.
                        gbp.fetchMaxYestaecurrencyAvailableCount(
                            od,
                            selectedAddress?.id,
                            teaCouponId
                        )
                    }

                    "coupon.isused" -> fetchTickets(true)
                    "promotion.amount.changed" -> reLoadBuyingDetail()
                    "coupon.freight.used" -> fetchTickets(false)
                    "coupon.freight.invalid" -> {
                        // Freight coupon errors refetch as a later load, keeping a still-usable
                        // tea coupon and resetting the freight coupon; the tea coupon errors
                        // around this refetch as a first load to take server defaults.
                        fetchTickets(false)
                    }

                    "teacoupon.is.invalid" -> {
                        fetchTickets(true)
                    }

                    "please.add.teacoupon" -> {
                        fetchTickets(true)
                    }

                    "order.createOrder.orderGoodsNum.error" -> {
                        // Opens the order list with form_type 1 while this screen stays open.
                        ARouter.getInstance()
                            .build("/dy_module_yigou/MyOrderListPage")
                            .withInt("form_type", 1)
                            .navigation()
                    }

                    "order.goods.price.has.changed" -> {
                        reLoadBuyingDetail()
                    }

                    "buying.goods.num.exceed.stock" -> {
                        finish()
                    }

                    "handy.buy.goods.stock.not.enough" -> {
                        // The hand-buy goods are removed, then the address and coupon checks and
                        // the hand-buy section are run again.
                        removeHandbhuyFromOrder(null)
                        requestAll()
                        fetchHandbuyGoods()
                    }

                    "order.goods.stock.not.enough", "goods.off.the.shelf", "error.of.order.source", "order.goods.message.has.changed" -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * A positive payable price opens the pay page with od.totalFee as good_price and orderPay 1;
     * otherwise the success result page opens directly. This screen is not finished in either
     * case.
     */
    override fun willPayOrderWithPassword2View(orderId: String?, type: Int, price: Double) {
        //是否需要支付
        if (price > 0) {
            ARouter.getInstance().build("/dy_module_yigou/PayPage")
                .withString("orderId", orderId)
                .withInt("ifCanSaveTea", type)
                .withDouble("good_price", od.totalFee)
                .withInt("orderPay", 1)                        //区分是加购支付还是订单支付
                .withString("is_from_where", "fromOrder")
                .navigation()
        } else {
            ARouter.getInstance().build("/dy_module_yigou/PayResultPage")
                .withString("pay_result", "success")
                .withInt("is_save_tea", type)
                .withString("orderId", orderId)
                .navigation()
        }
    }

    override fun setNetErrorView(netErrorType: Int) {

    }


    /**
     * This and the overrides below only pass through to interface default bodies; the super<...>
     * qualifier picks which interface supplies the body.
     */
    override fun shopCartNum2View(number: Int) {
        super<GoodDetailContract.View>.shopCartNum2View(number)
    }

    override fun showErrorMsg(response: BaseResponse?) {
        super<GoodDetailContract.View>.showErrorMsg(response)
    }

    override fun buyingGoodsFail(responese: String?) {
        super<CartContract.View>.buyingGoodsFail(responese)
    }

    override fun setShopCartSel2View(skuIds: ArrayList<String>, number: Int) {
        super<CartContract.View>.setShopCartSel2View(skuIds, number)
    }

    override fun addMyCartSucc() {
        super<GoodDetailContract.View>.addMyCartSucc()
    }

    override fun bindData2View(
        goodBean: GoodsDetailsDataBean,
        cPrice: GoodDetail.Spec?,
        sortedAtt: java.util.ArrayList<GoodDetail.Property>?
    ) {
        super<GoodDetailContract.View>.bindData2View(goodBean, cPrice, sortedAtt)
    }

    override fun bindData2LimitedView(
        limitedGoodBean: GoodDetail,
        price: GoodDetail.Spec?,
        limitType: Int,
        orderInfo: LimitGoodsBean.Order?,
        skuAtt: java.util.ArrayList<GoodDetail.Property>,
        clientLimitData: MemberInfo,
        serverLimitData: KillGoodsMessage,
        flashDealLabelList: java.util.ArrayList<FeedDto>?
    ) {
        super<GoodDetailContract.View>.bindData2LimitedView(
            limitedGoodBean,
            price,
            limitType,
            orderInfo,
            skuAtt,
            clientLimitData,
            serverLimitData,
            flashDealLabelList
        )
    }

    override fun goPayforGoods(
        order: BeforePay?,
        orderId: String?,
        price: Double,
        orderPay: Int
    ) {
        super<GoodDetailContract.View>.goPayforGoods(order, orderId, price, orderPay)
    }

    override fun boxExChangeFaild(msg: String?) {
        super<GoodDetailContract.View>.boxExChangeFaild(msg)
    }

    override fun goodsAllLabels2View(topLabels: java.util.ArrayList<AllLabelInfo>?) {

    }


    override fun setNetErrorView() {
        super<CartContract.View>.setNetErrorView()
    }

    override fun boxExChangeSuccess(bean: CHECK_CODE?) {
        super<GoodDetailContract.View>.boxExChangeSuccess(bean)
    }

    /**
     * 手快购商品
     * @param data
     */
    private fun setssmGoods(data: HandBuyGoodsBean) {
        // isOutStore 1 replaces the goods card with a sold-out prompt naming levelName and hides
        // the arrow; otherwise setSSmGoodsList fills the list.
        if (data.isOutStore == 1) {
            binding.cardSsmContainer.visibility = View.GONE
            binding.slSuishoumaiPromt.visibility = View.VISIBLE
            binding.ivSsmMore.visibility = View.GONE
            binding.tvSsmPromt.text = "本月" + data.levelName + "会员随手买商品已抢光"
        } else {
            setSSmGoodsList(data)
        }
    }

    private fun handbuyModelRegister() {
        // Every emission of handbuyDetail logs an analytics event with the goods fields and from
        // 2, then replaces any visible detail dialog with a new one. Observing with this activity
        // as owner ties the observer to its lifecycle.
        handBuyModel.handbuyDetail.observe(this) { goods ->
            DYAgentUtils.sendData(this, "sc_ssm_djssmsp") {
                it["productID"] = goods.productId
                it["goodsId"] = goods.goodsId
                it["goodsSpec"] = goods.goodsSpec
                it["goodsName"] = goods.goodsName
                it["from"] = 2
            }
            ssmDetailDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            ssmDetailDialog = SsmGoodsDialog(this, goods)
            ssmDetailDialog?.show()
        }
    }

    companion object {

        /**
         * Intent extra key that initViewData reads into orderType.
         */
        private const val ORDER_TYPE = "order_type"

    }
}
