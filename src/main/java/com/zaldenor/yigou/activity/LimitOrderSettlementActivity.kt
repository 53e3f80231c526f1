/*
 * Runs the settlement screen for a limited-purchase order. It reads the order detail from the
 * intent, shows the address, goods and price, and lets the user pick a tea coupon and an amount of
 * benefit coupons before paying. Most methods branch on the goods' coinState. For 2 or 3 the price
 * comes straight from the order totals. Otherwise a tea-ticket fetch and then a max-usable-count
 * fetch feed setOrderPrice. Paying runs through the without-password check, an optional
 * pay-password dialog and willPayForLimitOrder, after which limitOrder2View polls
 * fetchLimitGoodsOrderId on the shared handler until a final status arrives.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog
import com.dalsanor.withbiz.utils.DoubleMathUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.bean.PromotionAmountInfo
import com.zaldenor.yigou.bean.TeaCouponForOrderBean
import com.zaldenor.yigou.customview.OrderSettingDialog
import com.zaldenor.yigou.customview.PayPasswordEditDialog
import com.zaldenor.yigou.customview.ProgressDialog
import com.zaldenor.yigou.customview.TeaCouponListDialog
import com.zaldenor.yigou.customview.ZaldenorCurrencyEditDialog
import com.zaldenor.yigou.customview.ZaldenorCurrencyMessageDialog
import com.zaldenor.yigou.mvp.model.BuyingGoodDetailModel
import com.zaldenor.yigou.mvp.model.TeaTicketModel
import com.zaldenor.yigou.mvp.presenter.GoodBuyingPresenter
import com.zaldenor.yigou.mvp.presenter.TeaTicketPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.BaseResponse
import com.torvomex.utils.Utils
import kotlin.math.min

/**
 * Callers must supply the "orderDetail", "ruleId" and "productId" extras, which initViewData
 * reads.
 */
@Route(path = "/dy_module_yigou/LimitOrderSettlementPage")
class LimitOrderSettlementActivity : BaseOrderSettlementActivity() {
    /**
     * Created in initViewData, so any use before that throws as an uninitialized lateinit. It is
     * shown before pay requests and dismissed when an order result or error comes back.
     */
    private lateinit var myDialog: ProgressDialog
    private lateinit var ttp: TeaTicketPresenter
    private var selTeaTicketBean: TeaCouponBean? = null // 现在使用的默认的茶票。
    private var teaCouponId: String? = null // 使用的茶票id。
    private var userYestaecurrencyCount = 0.0 // 可用益生币的总数。
    /**
     * Holds the benefit-coupon amount the user chose to deduct, where 0 means no deduction. Every
     * willPayForLimitOrder call sends this value, so it must match what the price rows show.
     */
    private var current_count = 0.0 // 当前的回显在订单价格。
    /**
     * Stored from withoutPasswordInfo2view and reused by every PayPasswordEditDialog opened later,
     * including those in onActivityResult and handleError.
     */
    private var moneyWithoutPassword = 0.0 // 免密额度。
    /**
     * Both ids come from intent extras, fall back to empty when absent, and are sent with every
     * presenter request.
     */
    private var ruleId = ""
    private var productId = ""
    /**
     * -1.0 marks that no count response has arrived yet. maxYestaecurrencyAvailableCount2view
     * compares against it to tell the first response from later refreshes.
     */
    private var availableCount = -1.0
    /**
     * Filled once in initViewData with the order's single buying goods and passed to each
     * tea-ticket fetch.
     */
    private val goods = ArrayList<BuyingDetail.Goods>()

    /**
     * Fills the freight, address and goods rows and the goods price line. The freight stored here
     * is later added in setOrderPrice and setOrderPrice2. For coinState 2 or 3 the line shows
     * totalYC with the benefit-coupon suffix, and appends "+¥totalFee" only when totalFee is above
     * zero. With totalFee 0, only the coupon amount appears. Other states show only ¥totalFee.
     */
    private fun initOrderData(detail: BuyingDetail) {
        //初始化运费
        freight = detail.freight
        selectedAddress = detail.addresses
        binding.addressRightIcon.visibility = View.VISIBLE
        setAddressMessage(detail.addresses, detail.freightContent, freight)
        //订单信息
        setOrderGoodsData(goods)
        var allPrice = ""
        if (detail.buyingGoods.coinState == 2 || detail.buyingGoods.coinState == 3) {
            allPrice = "${Utils.formatMoneyDouble(detail.totalYC)}受益券${if (detail.totalFee > 0) {
                "+¥${Utils.formatMoneyDouble(detail.totalFee)}"
            } else {
                ""
            }}"
        } else {
            allPrice = "¥${Utils.formatMoneyDouble(detail.totalFee)}"
        }
        binding.orderGoodsPrice.text = allPrice

    }

    //初始化茶票
    private fun initTeaCouponList(bean: TeaCouponBean?, couponNum: Int) {
        // For coinState 2 or 3 the whole tea-coupon row is hidden and the price is set locally
        // with no server call. Otherwise the row is filled, teaCouponId is settled, and the max
        // usable benefit-coupon count is requested; that callback reprices the order.
        if (od.buyingGoods.coinState == 2 || od.buyingGoods.coinState == 3) {
            // 要是绑定礼品卡和实体卡不显示茶票和优惠券
            binding.teaCouponLayoutLine.visibility = View.GONE
            binding.teaCouponLayout.visibility = View.GONE
            //不使用茶票
            setOrderPrice2()
        } else {
            binding.teaCouponLayoutLine.visibility = View.VISIBLE
            binding.teaCouponLayout.visibility = View.VISIBLE
            if (null != bean) {
                binding.teaCouponNoText.visibility = View.GONE
                binding.teaCouponPriceLayout.visibility = View.VISIBLE
                // An exchanged coupon (isExchangeTeaCoupon 1) shows its benefit-coupon exchange
                // cost and a saving text. Any other coupon shows a minus amount.
                if (1 == bean.isExchangeTeaCoupon) {
                    binding.teaCouponPriceDesc.visibility = View.VISIBLE
                    binding.teaCouponPriceDesc.text =
                        "${Utils.formatMoneyDouble(bean.coinExchangeAmount)}受益券兑换茶票"
                    binding.teaCouponPrice.text = "立省${Utils.formatDouble(bean.value)}元"
                } else {
                    binding.teaCouponPriceDesc.visibility = View.GONE
                    binding.teaCouponPrice.text = "- ¥ ${Utils.formatMoneyDouble(bean.value)}"
                }
            } else {
                // couponNum only chooses the hint text between "none usable" and "coupons
                // available"; both hide the price block.
                if (couponNum == 0) {
                    binding.teaCouponNoText.visibility = View.VISIBLE
                    binding.teaCouponNoText.text = "暂无可用"
                    binding.teaCouponPriceLayout.visibility = View.GONE

                } else {
                    binding.teaCouponNoText.visibility = View.VISIBLE
                    binding.teaCouponNoText.text = "有茶票可用"
                    binding.teaCouponPriceLayout.visibility = View.GONE
                }
                // With no coupon chosen, both the id and the bean are cleared, so later fetch and
                // pay calls send an empty coupon id.
                teaCouponId = ""
                selTeaTicketBean = null

            }

            //用户选择的不是受益券兑换的茶票就用id
            if (null != selTeaTicketBean) {
                // An exchanged coupon's id is not sent, so `teaCouponId` is cleared for it.
                if (selTeaTicketBean?.isExchangeTeaCoupon != 1) {
                    teaCouponId = selTeaTicketBean?.id
                } else {
                    teaCouponId = ""
                }
            }

            // teaCouponId is part of the request, so the count reflects the chosen coupon. The
            // result arrives in maxYestaecurrencyAvailableCount2view.
            gbp.fetchMaxYestaecurrencyAvailableCountForLimitGoods(
                od.buyingGoods.goodsId, ruleId, od.buyingGoods.number, selectedAddress?.id,
                teaCouponId, productId
            )
        }
    }

    //生成订单按钮。
    private fun order_pay_btn() {
        // 如果绑定了礼品卡，就不用做判断，不用做回显，给出相应的提示就可以
        if (od.buyingGoods.coinState == 2 || od.buyingGoods.coinState == 3) {
            // For coinState 2 or 3 the click always goes through the without-password check, with
            // no price checks first.
            gbp.fetchWithoutPasswordInfo()
        } else {
            // A negative totalFee ends the click with no request and no message.
            if (od.totalFee < 0) {
                return
            }
            // Any benefit-coupon deduction needs the password-info check first. Its callback opens
            // the password dialog or the password setup page.
            if (current_count > 0) {
                gbp.fetchWithoutPasswordInfo()
            } else {
                // With no deduction the order is placed at once with an empty password.
                myDialog.show()
                gbp.willPayForLimitOrder(selectedAddress?.id, invoiceId,od.remark,
                    od.buyingGoods.goodsId, productId, ruleId,
                    od.buyingGoods.number, teaCouponId, current_count, "")
            }
        }
    }

    /**
     * 计算非绑定实体卡的价格
     */
    private fun setOrderPrice() {
        // Worked example: totalFee 50, a non-exchange coupon worth 60, freight 8 and current_count
        // 3. 50-60 is clamped to 0, freight brings the total to 8, and 8-3 gives a final price of
        // 5. An exchanged coupon does not lower the price here.
        var totalPriceTemp = od.totalFee
        //只有有茶票可用的时候才减价格
        if (null != selTeaTicketBean) {
            if (selTeaTicketBean?.isExchangeTeaCoupon != 1) {
                totalPriceTemp = od.totalFee - selTeaTicketBean!!.value
            }
        }
        // The clamp comes before freight is added, so a coupon larger than the goods price never
        // reduces the freight.
        totalPriceTemp = if (totalPriceTemp > 0) totalPriceTemp else 0.0
        totalPriceTemp += freight
        var allPrice = "¥${Utils.formatMoneyDouble(totalPriceTemp)}"
        binding.orderTotalPrice.text = allPrice
        val finalTotalPrice = totalPriceTemp - current_count
        // When the deduction covers the whole total, the final price text is empty rather than ¥0.
        if (finalTotalPrice > 0) {
            allPrice = "¥${Utils.formatMoneyDouble(finalTotalPrice)}"
        } else {
            allPrice = ""
        }
        setFinalPriceText(allPrice)
        // The invoice row is shown only while some money remains to pay after the deduction.
        if (totalPriceTemp - current_count > 0) {
            binding.invoiceLayout.visibility = View.VISIBLE
            binding.invoiceLayoutLine.visibility = View.VISIBLE
        } else {
            binding.invoiceLayout.visibility = View.GONE
            binding.invoiceLayoutLine.visibility = View.GONE
        }
    }

    /**
     * 计算绑定实体卡的价格
     */
    private fun setOrderPrice2() {
        // Used for coinState 2 or 3. The used amount shown is always totalYC, and the total and
        // final price are both totalFee plus freight. Tea coupons and current_count play no part.
        binding.currentZaldenorCurrencyPrice.visibility = View.VISIBLE
        binding.currentZaldenorCurrencyPrice.text = String.format(
            "使用" + Utils.formatMoneyDouble(
                od.totalYC
            ) + "受益券"
        )
        val totalPriceTemp = DoubleMathUtils.add(od.totalFee, freight)
        binding.orderTotalPrice.text = "¥${Utils.formatMoneyDouble(totalPriceTemp)}"
        setFinalPriceText("¥${Utils.formatMoneyDouble(totalPriceTemp)}")
        // Hides the invoice row when totalFee plus freight is zero or less.
        if (totalPriceTemp > 0) {
            binding.invoiceLayout.visibility = View.VISIBLE
            binding.invoiceLayoutLine.visibility = View.VISIBLE
        } else {
            binding.invoiceLayout.visibility = View.GONE
            binding.invoiceLayoutLine.visibility = View.GONE
        }
    }


    /**
     * 设置订单的茶票索引。
     */
    private fun setTeaCouponData(
        teaCouponForOrderBean: TeaCouponForOrderBean?,
        useTju: Boolean
    ) {
        // The usable count comes from getUsableCouponListSize on the list, or 0 when the response
        // or its list is null.
        val usableCouponNum = if (teaCouponForOrderBean?.usableCouponList != null
        ) teaCouponForOrderBean.usableCouponList?.let { getUsableCouponListSize(it) }!!
        else 0
        // useTju true always takes the server's default selection, which may be null. Otherwise a
        // current choice is kept unless it is an exchanged coupon or is no longer in the usable
        // list, and in those cases the default replaces it. A null response or no current choice
        // leaves the selection untouched.
        if (useTju) {
            selTeaTicketBean = if (null != teaCouponForOrderBean?.defaultSelected
            ) teaCouponForOrderBean.defaultSelected else null
        } else {
            if (null != teaCouponForOrderBean && null != selTeaTicketBean) {
                if (selTeaTicketBean?.isExchangeTeaCoupon == 1) {
                    selTeaTicketBean = teaCouponForOrderBean.defaultSelected
                } else {
                    if (!isContains(
                            selTeaTicketBean!!,
                            teaCouponForOrderBean.usableCouponList
                        )
                    ) {
                        selTeaTicketBean = teaCouponForOrderBean.defaultSelected
                    }
                }
            }
        }
        // Refreshes the row, which in turn triggers the benefit-coupon count fetch.
        initTeaCouponList(selTeaTicketBean, usableCouponNum)
    }

    //选择茶票
    private fun tea_coupon_layout() {
        // Passes the current selection, a one-item goods list, ruleId and freight to the picker,
        // whose result is read in onActivityResult.
        val intent = Intent(this, TeaCouponListDialog::class.java)
        intent.putExtra("select_tea_ticket", selTeaTicketBean)
        intent.putExtra("order_type", "tea_coupon_type_limit_order")
        val list = ArrayList<BuyingDetail.Goods>()
        list.add(od.buyingGoods);
        intent.putExtra("order_goods_list", list)
        intent.putExtra("ruleId", ruleId);
        intent.putExtra("freight", od.freight);
        // REQUST_TEA_TICKET is matched in `onActivityResult`.
        startActivityForResult(intent, REQUST_TEA_TICKET)
        // Slides the picker in from the bottom.
        overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
    }

    //受益券
    private fun zaldenor_currency_layout() {
        // 如果绑定了礼品卡就不用考虑其他的
        if (od.buyingGoods.coinState == 2 || od.buyingGoods.coinState == 3) {
            // For coinState 2 or 3 only an informational dialog with the total and remaining
            // amounts is shown; nothing changes.
            val zaldenorCurrencyMessageDialog = ZaldenorCurrencyMessageDialog(
                this, od.totalYC, od.remainYC
            )
            zaldenorCurrencyMessageDialog.show()

        } else {
            // With a positive balance the edit dialog opens with the tips, jump URL and limits
            // from the last count response. Its callback stores the chosen value and reprices the
            // order.
            if (userYestaecurrencyCount > 0) {
                val editDialog = ZaldenorCurrencyEditDialog.newInstance(
                    tips, jumpUrl, availableCount, userYestaecurrencyCount, current_count
                )
                editDialog.show(supportFragmentManager, "editDialog")
                editDialog.setOnEditDialogCallBack { value ->
                    current_count = value
                    // A value of zero or less is reset to 0, and the row shows the smaller of
                    // availableCount and the balance as usable.
                    if (value > 0) {
                        binding.availableCountZaldenorCurrencyPrice.visibility = View.GONE
                        binding.currentZaldenorCurrencyPrice.visibility = View.VISIBLE
                        binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                        binding.currentZaldenorCurrencyPrice.text = String.format(
                            "使用" + Utils.formatMoneyDouble(
                                current_count
                            ) + "受益券"
                        )
                    } else {
                        current_count = 0.0
                        binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
                        binding.availableCountZaldenorCurrencyPrice.text = String.format(
                            "可使用" + Utils.formatMoneyDouble(
                                min(
                                    availableCount, userYestaecurrencyCount
                                )
                            ) + "受益券"
                        )
                        binding.currentZaldenorCurrencyPrice.visibility = View.GONE
                        binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                    }
                    // Runs after either branch, so the totals always match the new deduction.
                    setOrderPrice()
                }
            } else {
                // With no balance, the web page for CommonUrl.BENEFIT_TICKET opens instead of the
                // edit dialog.
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", CommonUrl.BENEFIT_TICKET).navigation()

            }
        }
    }


    /**
     * 切换地址
     */
    override fun changeAddress2View(
        optFreight: Double, freightContent: String?, addresses: BuyingDetail.Addresses?
    ) {
        // Stores the new freight and address before repricing, because both price paths read
        // freight.
        freight = optFreight
        selectedAddress = addresses
        setAddressMessage(addresses, freightContent, optFreight)
        if (od.buyingGoods.coinState == 2 || od.buyingGoods.coinState == 3) {
            setOrderPrice2()
        } else {
            // The address id is part of the count request, so the count is fetched again. Its
            // callback reprices the order.
            gbp.fetchMaxYestaecurrencyAvailableCountForLimitGoods(
                od.buyingGoods.goodsId, ruleId, od.buyingGoods.number, selectedAddress?.id,
                teaCouponId, productId
            )
        }

    }

    /**
     * 用于处理各个页面的返回数据。
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The shared handling through handleActivityResult runs before the page-specific cases
        // below.
        super.onActivityResult(requestCode, resultCode, data)
        // 公共处理各个页面的返回数据
        handleActivityResult(requestCode, resultCode, data, true)
        if (resultCode == Activity.RESULT_OK) {

            //选择茶票
            if (requestCode == REQUST_TEA_TICKET && od.canUseCoupon == 1) {
                // The safe cast gives null when no coupon comes back. initTeaCouponList then
                // clears the coupon id.
                selTeaTicketBean = data?.getSerializableExtra("select_tea_ticket") as? TeaCouponBean
                val usableCouponNum = data?.getSerializableExtra("usable_Coupon_num") as Int

                initTeaCouponList(selTeaTicketBean, usableCouponNum)
            } else if (requestCode == REQUST_SHOW_PAY_PASSWORD) {
                // Reached after returning from the password setup page. The entered password
                // places the order with the current coupon id and deduction.
                val passwordEditDialog = PayPasswordEditDialog(
                    this, moneyWithoutPassword
                )
                passwordEditDialog.show()
                passwordEditDialog.setInputFinishListener { password ->
                    myDialog.show()
                    gbp.willPayForLimitOrder(
                        selectedAddress?.id, invoiceId,od.remark,
                        od.buyingGoods.goodsId, productId, ruleId,
                        od.buyingGoods.number, teaCouponId, current_count, password
                    )
                }
            }
        }
    }

    /**
     * Runs the delayed order-id polls. onDestroy clears its queue so no poll runs after the page
     * closes.
     */
    private val handler = Handler()
    /**
     * Order matters here: the dialog, presenters and od must be set before initOrderData and
     * initTeaCouponList, which read od and call gbp.
     */
    override fun initViewData() {
        binding.invoiceRemarkLayout.visibility = View.VISIBLE
        binding.zaldenorCurrencyLayout.visibility = View.VISIBLE
        myDialog = ProgressDialog(this, "正在处理，请等待...")
        gbp = GoodBuyingPresenter(BuyingGoodDetailModel(), this)
        ttp = TeaTicketPresenter(TeaTicketModel(), this)
        od = intent.getSerializableExtra("orderDetail") as BuyingDetail
        ruleId = intent.getStringExtra("ruleId") ?: ""
        productId = intent.getStringExtra("productId") ?: ""
        goods.add(od.buyingGoods)
        initOrderData(od)
        // Tea tickets are fetched only when canUseCoupon is 1 and coinState is 0 or 1. Otherwise
        // initTeaCouponList(null, 0) either prices locally (coinState 2 or 3) or shows "none
        // usable" and still fetches the benefit-coupon count.
        if (1 == od.canUseCoupon && (od.buyingGoods.coinState == 0 || od.buyingGoods.coinState == 1)) {
            ttp.fetchTeaTickets4LimitBusiness(ruleId, goods, true)
        } else { // 自营商品、实体卡、礼品卡不使用茶票
            initTeaCouponList(null, 0)
        }
        //点击事件
        binding.zaldenorCurrencyLayout.setOnClickListener { this.zaldenor_currency_layout() }

        binding.teaCouponLayout.setOnClickListener { this.tea_coupon_layout() }

        // The invoice, remarks and address rows are handled by methods this class inherits.
        binding.invoiceLayout.setOnClickListener { handleInvoice() }

        binding.remarksLayout.setOnClickListener { handleRemarks() }

        binding.addressLayout.setOnClickListener { handleAddress() }

        binding.orderPayBtn.setOnClickListener { order_pay_btn() }
    }

    override fun fetchTeaTicketResult4Business(
        teaCouponForOrderBeanBaseResponse: TeaCouponForOrderBean?,
        useTju: Boolean
    ) {
        // Forwards the presenter result and keeps the caller's useTju choice.
        setTeaCouponData(teaCouponForOrderBeanBaseResponse, useTju)
    }

    override fun maxYestaecurrencyAvailableCount2view(
        tips: String?,
        jumpUrl: String?,
        availableCount: Double,
        userYestaecurrencyCount: Double,
        couponType: Int,
        promotionAmountInfo: PromotionAmountInfo?
    ) {
        // Stored for use by the edit dialog in zaldenor_currency_layout.
        this.userYestaecurrencyCount = userYestaecurrencyCount
        this.tips = tips
        this.jumpUrl = jumpUrl
        // couponType 1 or a zero available count disables the row and drops any deduction.
        if (couponType == 1 || availableCount == 0.0) { //不可用
            current_count = 0.0
            binding.zaldenorCurrencyLayout.isEnabled = false
            binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
            binding.currentZaldenorCurrencyPrice.visibility = View.GONE
            binding.zaldenorCurrencyRightIcon.visibility = View.GONE
            binding.availableCountZaldenorCurrencyPrice.text = "本订单不可使用受益券"
        } else {
            binding.zaldenorCurrencyLayout.isEnabled = true
            if (userYestaecurrencyCount > 0) {
                // On the first response (availableCount still -1), or when nothing was deducted,
                // the row shows the usable maximum.
                if (this.availableCount == -1.0 || current_count == 0.0) {
                    current_count = 0.0
                    binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
                    binding.currentZaldenorCurrencyPrice.visibility = View.GONE
                    binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                    binding.availableCountZaldenorCurrencyPrice.text = String.format(
                        "可使用" + Utils.formatMoneyDouble(
                            min(availableCount, userYestaecurrencyCount)
                        ) + "受益券"
                    )
                } else {
                    //之前有使用过受益券----- 受益券数量变化
                    if (this.availableCount != -1.0) {
                        //可以使用的比之前使用的小，使用可用的最大值
                        if (min(availableCount, userYestaecurrencyCount) < current_count) {
                            // On a later response a deduction above the new limit is cut down.
                            // Example: current_count 30, availableCount 20, balance 50 gives min
                            // 20, which is below 30, so the deduction becomes 20. A deduction at
                            // or under the limit stays as it was.
                            current_count = min(availableCount, userYestaecurrencyCount)
                            binding.availableCountZaldenorCurrencyPrice.visibility = View.GONE
                            binding.currentZaldenorCurrencyPrice.visibility = View.VISIBLE
                            binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                            binding.currentZaldenorCurrencyPrice.text = String.format(
                                "使用" + Utils.formatMoneyDouble(
                                    current_count
                                ) + "受益券"
                            )
                        }
                    }
                }
            } else {
                // With a zero balance any deduction is dropped, and the row stays clickable.
                current_count = 0.0
                binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
                binding.currentZaldenorCurrencyPrice.visibility = View.GONE
                binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                binding.availableCountZaldenorCurrencyPrice.text = "暂无可用"
            }
        }
        // Stored only at the end, so the checks above compare against the previous response's
        // value.
        this.availableCount = availableCount
        //价格需要计算
        setOrderPrice()
    }


    // 限购生成预订单
    override fun limitOrder2View() {
        // After the pre-order is created, the first order-id query waits 1 second.
        // limitGoodsOrderId2View schedules any repeats.
        handler.postDelayed({ gbp.fetchLimitGoodsOrderId(od.buyingGoods.goodsId, ruleId,productId) }, 1000)
    }


    override fun withoutPasswordInfo2view(
        pwdType: Int,
        pwdPrice: Int,
        moneyWithoutPassword: Double
    ) {
        // Kept so that later password dialogs, from onActivityResult and handleError, show the
        // same limit.
        this.moneyWithoutPassword = moneyWithoutPassword
        // pwdType 1 opens the password dialog directly; any other value leads to the setup page.
        if (pwdType == 1) {
            val passwordEditDialog = PayPasswordEditDialog(
                this, moneyWithoutPassword
            )
            passwordEditDialog.show()
            passwordEditDialog.setInputFinishListener { password ->
                myDialog.show()
                gbp.willPayForLimitOrder(
                    selectedAddress?.id, invoiceId,od.remark,
                    od.buyingGoods.goodsId, productId, ruleId,
                    od.buyingGoods.number, teaCouponId, current_count, password
                )
            }
        } else {
            // With no payment password set, the setup page is opened. Its result arrives in
            // `onActivityResult` with REQUST_SHOW_PAY_PASSWORD, and the password dialog is then shown.
            ARouter.getInstance()
                .build("/dy_module_mine_common/InputPayPwdPage")
                .withString("WHERE", "WHERE_SETTING_PAY_PASSWORD")
                .withString("hintFlagName", "NEW_SETTING").navigation(this, REQUST_SHOW_PAY_PASSWORD)
        }
    }

    /**
     * Subscribed under the REFRESH_FETCH_TEA_COUPON code. It refetches with useTju false, so a
     * current coupon stays chosen while it is still usable.
     */
    @RxSubscribe(code = RXBusCodeConstants.REFRESH_FETCH_TEA_COUPON)
    fun refreshFetchTeaCoupon() {
        ttp.fetchTeaTickets4LimitBusiness(ruleId, goods, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending order-id poll.
        handler.removeCallbacksAndMessages(null)
        myDialog?.dismiss()
    }

    /**
     * With a non-empty id and status 1, a positive price opens the pay page and anything else
     * opens the success page. Status 0 polls again every 2 seconds for as long as the status stays
     * 0. Status 2 shows the title and closes the page on OK. Status 4 goes to the success page.
     * Other statuses take no action.
     */
    override fun limitGoodsOrderId2View(
        status: Int,
        title: String?,
        orderId: String?,
        msg: String?,
        price: Double
    ) {
        if (!TextUtils.isEmpty(orderId) && status == 1) {
            if (price > 0) {
                myDialog.dismiss()
                ARouter.getInstance()
                    .build("/dy_module_yigou/PayPage")
                    .withString("orderId", orderId)
                    .withDouble("good_price", price)
                    .withInt("orderPay", 1)
                    .withString("is_from_where", "fromOrder")
                    .navigation()

            } else {
                ARouter.getInstance()
                    .build("/dy_module_yigou/PayResultPage")
                    .withString("pay_result", "success")
                    .withString("orderId", orderId)
                    .navigation()
            }
        } else if (status == 0) {
            //等待两秒继续查询
            handler.postDelayed(
                { gbp.fetchLimitGoodsOrderId(od.buyingGoods.goodsId, ruleId,productId) }, 2000
            )
        } else if (status == 2) {
            myDialog.dismiss()
            val myShopDialog = MyShopDialog(this)
            myShopDialog.setCanceledOnTouchOutside(false)
            myShopDialog.setTitleText(title).setSingleText("好的").setTextColor(
                myShopDialog.single_text, R.color.themColor
            )
            myShopDialog.single_text.setOnClickListener(View.OnClickListener {
                myShopDialog.dismiss()
                finish()
            })
            myShopDialog.show()
        } else if (status == 4) {
            ARouter.getInstance()
                .build("/dy_module_yigou/PayResultPage")
                .withString("pay_result", "success")
                .withString("orderId", orderId)
                .navigation()
        }
    }

    override fun handleError(e: BaseResponse?) {
        // A non-empty datas object is treated as a pay-password failure; every other error goes to
        // the returnCode branch.
        if (e?.datas != null && e.datas?.size() !!> 0) {
            myDialog.dismiss()
            var pwdRestTimes = 0
            var onError = ""
            // pwdRestTimes and failureInterval are read only when present, and default to 0 and
            // empty.
            if (e.datas?.get("pwdRestTimes") != null) {
                pwdRestTimes = e.datas?.get("pwdRestTimes")?.asInt !!
            }
            if (e.datas?.get("failureInterval") != null) {
                onError = e.datas?.get("failureInterval")?.asString !!
            }
            val myShopDialog = MyShopDialog(this)
            myShopDialog.setCanceledOnTouchOutside(false)
            myShopDialog.show()
            myShopDialog.setTextColor(myShopDialog.left_tv, R.color.color_9B9B9B)
                .setTextColor(myShopDialog.right_tv, R.color.themColor).setTextSize(
                    myShopDialog.dialog_title, 17f
                )
            // The right button opens the verification-code dialog with type 5 and the user's
            // mobile, uid and sid.
            myShopDialog.right_tv.setOnClickListener(View.OnClickListener {
                myShopDialog.dismiss()
                val sendVerificationCodeDialog = SendVerificationCodeDialog(
                    this,
                    5,
                    YiGouUtils.getMobile(this),
                    YiGouUtils.getUid(this),
                    YiGouUtils.getSid(this)
                )
                sendVerificationCodeDialog.show()
            })
            myShopDialog.left_tv.setOnClickListener(View.OnClickListener {
                myShopDialog.dismiss()
                // The left button's action depends on its text, which is set below from
                // pwdRestTimes.
                val leftText = myShopDialog.left_tv.text.toString().trim { it <= ' ' }
                if ("重新输入" == leftText) {
                    val passwordEditDialog = PayPasswordEditDialog(
                        this, moneyWithoutPassword
                    )
                    passwordEditDialog.show()
                    // A retry resends the order with the new password and the same coupon and
                    // deduction values.
                    passwordEditDialog.setInputFinishListener { password ->
                        gbp.willPayForLimitOrder(
                            selectedAddress?.id, invoiceId,od.remark,
                            od.buyingGoods.goodsId,
                            productId, ruleId,
                            od.buyingGoods.number, teaCouponId, current_count, password
                        )
                    }
                } else if ("取消抵扣" == leftText) {
                    // Cancelling drops the deduction and reprices. The user must tap pay again to
                    // place the order.
                    current_count = 0.0
                    binding.availableCountZaldenorCurrencyPrice.visibility = View.VISIBLE
                    binding.availableCountZaldenorCurrencyPrice.text = String.format(
                        "可使用" + Utils.formatMoneyDouble(
                            min(availableCount, userYestaecurrencyCount)
                        ) + "受益券"
                    )
                    binding.currentZaldenorCurrencyPrice.visibility = View.GONE
                    binding.zaldenorCurrencyRightIcon.visibility = View.VISIBLE
                    setOrderPrice()
                }
            })
            // With tries left, the dialog offers a retry. Otherwise it offers cancelling the
            // deduction and shows the wait interval.
            if (pwdRestTimes > 0) {
                myShopDialog.setTitleText("密码有误，您还可以输入" + pwdRestTimes + "次").setDoubleText("重新输入", "找回密码")
            } else {
                myShopDialog.setDoubleText("取消抵扣", "找回密码").setTitleText(
                    "密码错误已有3次，请于" + onError + "后重试或点击找回密码。"
                )
            }
        } else {
            myDialog.dismiss()
            // Without datas, returnCode chooses the dialog. Every branch shows a dialog and
            // differs only in what confirm does.
            val returnCode = e?.returnCode
            val message = e?.returnMsg
            when (returnCode) {
                "KILL_NOT_START_ERROR", "KILL_ALREADY_FINSH_ERROR", "LIMIT_BUY_ERROR", "buying.goods.num.exceed.stock", "STORE_OUT_ERROR", "goods.off.the.shelf", "order.goods.message.has.changed",

                "NO_QUALIFICATIONS_ERROR", "error.of.order.source" -> {
                    // For these stock, timing and qualification codes, confirming closes the page.
                    val orderSettingDialog = OrderSettingDialog(message!!, "好的")
                    orderSettingDialog.show(supportFragmentManager, "OrderSettingDialog")
                    orderSettingDialog.confirmCallBack = {
                        orderSettingDialog.dismiss()
                        finish()
                    }
                }
                "order.createOrder.orderGoodsNum.error" -> {
                    // Confirming opens the order list with form_type 1, and this page stays open.
                    val orderSettingDialog = OrderSettingDialog(message!!, "好的")
                    orderSettingDialog.show(supportFragmentManager, "OrderSettingDialog")
                    orderSettingDialog.confirmCallBack = {
                        orderSettingDialog.dismiss()
                        ARouter.getInstance().build(
                            "/dy_module_yigou/MyOrderListPage"
                        ).withInt("form_type", 1).navigation()
                    }

                }
                "teacoupon.is.invalid", "please.add.teacoupon", "forbid.use.coin", "forbid.use.coupon" -> {
                    // For coupon and coin errors, confirming refetches tea tickets with useTju
                    // true, so the server default replaces the current coupon.
                    val orderSettingDialog = OrderSettingDialog(message!!, "好的")
                    orderSettingDialog.show(supportFragmentManager, "OrderSettingDialog")
                    orderSettingDialog.confirmCallBack = {
                        orderSettingDialog.dismiss()
                        ttp.fetchTeaTickets4LimitBusiness(ruleId, goods, true)
                    }
                }
                "not.enough.coin" -> {
                    // Uses fixed text instead of the server message, and closes the page on
                    // confirm.
                    val orderSettingDialog = OrderSettingDialog(
                        "请确认受益券余额或调整商品数量", "好的", "受益券不足"
                    )
                    orderSettingDialog.show(supportFragmentManager, "OrderSettingDialog")
                    orderSettingDialog.confirmCallBack = {
                        orderSettingDialog.dismiss()
                        finish()
                    }
                }
                else -> {
                    // Unknown codes, including a null error, get a generic busy message, and
                    // confirming only dismisses it.
                    val orderSettingDialog = OrderSettingDialog("现在购买人数较多，请稍后再试。", "好的")
                    orderSettingDialog.show(supportFragmentManager, "OrderSettingDialog")
                    orderSettingDialog.confirmCallBack = { orderSettingDialog.dismiss() }

                }
            }

        }
    }
}
