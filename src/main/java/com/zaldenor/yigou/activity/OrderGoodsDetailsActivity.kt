/*
 * Shows the details of one order, fetched by id, and rewires the page's buttons to match that
 * order's state. onCreate registers with RxBus and inflates the binding. initView then sets up the
 * scroll-driven title bar, creates the two presenters and asks OrderPresenter for the detail. The
 * answer arrives in fetchOrdetail2View. It stores orderDetail, hides the shared buttons and
 * timers, fills either the self-pickup stub or the delivery stub, then runs the payment, goods,
 * invoice, comment, delete and buy-again sections in a fixed order. Most successful actions, RxBus
 * events and returning results call fetchOrdetail again, so the whole page rebuilds from fresh
 * data.
 */
package com.zaldenor.yigou.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.AllLabelInfo
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.AfterSelectAddressDialog
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.qy.QYUtils
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.CreateQRCode
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.DoubleMathUtils
import com.dalsanor.withbiz.utils.GoodsAppraiseUtil
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.dalsanor.withbiz.utils.ToMapUtil
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.qiyukf.unicorn.api.ProductDetail
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.GoodDetail
import com.zaldenor.yigou.bean.KillGoodsMessage
import com.zaldenor.yigou.bean.LimitGoodsBean
import com.zaldenor.yigou.bean.MemberInfo
import com.zaldenor.yigou.bean.OrderDetailBean
import com.zaldenor.yigou.bean.OrderInvoce
import com.zaldenor.yigou.bean.OrderListInfo
import com.zaldenor.yigou.customview.LogisticsInfoDialog
import com.zaldenor.yigou.customview.OrderDetailGoodsLayout
import com.zaldenor.yigou.databinding.ActivityOrderGoodsDetailsBinding
import com.zaldenor.yigou.mvp.contract.GoodDetailContract
import com.zaldenor.yigou.mvp.contract.OrderListContract
import com.zaldenor.yigou.mvp.model.GoodDetailModel
import com.zaldenor.yigou.mvp.model.OrderListModel
import com.zaldenor.yigou.mvp.presenter.GoodDetailPresenter
import com.zaldenor.yigou.mvp.presenter.OrderPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.zaldenor.yigou.viewmodel.BuyAgainViewModel
import com.zaldenor.yigou.viewmodel.OrderListViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.StatusBarUtil
import com.torvomex.utils.TimeServiceManager
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Registered with ARouter under this path; callers pass the order as the "orderId" string extra,
 * which initView reads.
 */
@Route(path = "/dy_module_yigou/OrderGoodsDetailsPage")
class OrderGoodsDetailsActivity : BaseActivity(), OrderListContract.View, GoodDetailContract.View {
    /**
     * Taken from the launching intent, or "" when the extra is missing; every refetch, analytics
     * event and route extra on the page uses this value.
     */
    lateinit var orderId: String
    /**
     * Holds the last detail delivered to fetchOrdetail2View, its only assignment; click handlers
     * that read it (discounts, copy, chat, change address, comments) throw
     * UninitializedPropertyAccessException if tapped before the first successful fetch.
     */
    lateinit var orderDetail: OrderDetailBean
    /**
     * Each of these three holds the view a ViewStub produced. They stay null until first needed
     * and are kept because an inflated ViewStub leaves the hierarchy, so a second findViewById for
     * the stub would return null.
     */
    private var customizationLayout: View? = null
    private var paymentLogisticsLayout: View? = null
    private var selfPickGoodsLayout: View? = null
    lateinit var presenter: OrderPresenter
    lateinit var limitPresenter: GoodDetailPresenter

    internal lateinit var binding: ActivityOrderGoodsDetailsBinding
    /**
     * Scroll offset past which the title text appears; it is filled once after the first layout of
     * tvOrderState and is 0 before that.
     */
    private var scrollHeight = 0

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * survives configuration changes.
     */
    internal val viewModel: OrderListViewModel by lazy {
        ViewModelProvider(this)[OrderListViewModel::class.java]
    }

    lateinit var refuseDialog: RefuseDialog
    /**
     * Created on the first address change and then reused, so an address picked in another page
     * and returned through onActivityResult reaches the same dialog instance.
     */
    private var changeAddressDialog: AfterSelectAddressDialog? = null

    /**
     * Registration is guarded by isRegister so a second onCreate on the same object cannot
     * subscribe twice; onDestroy undoes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        // binding must exist before initView runs, since every step there reads views from it.
        binding = ActivityOrderGoodsDetailsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Makes the status bar transparent with dark icons and pads it with statusView, which is
        // why the title background height below adds the status bar height.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .statusBarView(binding.statusView)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        val params = binding.vTitleBg.layoutParams as RelativeLayout.LayoutParams
        // Title bar height is 45dp plus the status bar, e.g. at density 3 with a 72px status bar:
        // 135 + 72 = 207px.
        params.height = CommonAppUtils.dip2px(this, 45.0f) + statusBarHeight
        binding.vTitleBg.layoutParams = params

        binding.tvTitle.alpha = 0f
        // The listener removes itself on its first call, so scrollHeight is measured exactly once,
        // from the first laid-out height of the state text.
        binding.tvOrderState.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.tvOrderState.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Threshold = state text height + 10dp + status bar height; once the scroll passes
                // the state text line, the title bar shows the same text.
                scrollHeight = binding.tvOrderState.height + CommonAppUtils.dip2px(
                    this@OrderGoodsDetailsActivity, 10f
                ) + statusBarHeight
            }
        })
        // Background alpha grows over the first 55px of scroll: the fraction is min(scrollY, 55) /
        // 55 rounded up to two decimals, plus 0.4, capped at 1. For example, scrollY 0 gives 0.4,
        // scrollY 11 gives 0.2 + 0.4 = 0.6, and scrollY 33 or more gives 1. The title text itself
        // jumps between 0 and 1 at scrollHeight.
        binding.scrollViewLayout.addOnScrollChangedListener { scrollY: Int ->
            val scrollFraction = BigDecimal(Math.min(scrollY, 55) / 55.0).setScale(2, BigDecimal.ROUND_UP)
            val alpha = Math.min(scrollFraction.toFloat() + 0.4f, 1f)
            binding.vTitleBg.alpha = alpha
            binding.tvTitle.alpha = if (scrollY >= scrollHeight) 1f else 0f
        }

        // Both presenters get this activity as their view, so their results come back through the
        // overrides further down.
        presenter = OrderPresenter(OrderListModel(), this)
        limitPresenter = GoodDetailPresenter(GoodDetailModel(), this)

        // The fetch is asynchronous; the scroll content stays hidden until fetchOrdetail2View or
        // setNetErrorView makes it visible again.
        orderId = intent.getStringExtra("orderId") ?: ""
        presenter.fetchOrdetail(orderId)
        binding.scrollViewLayout.visibility = View.GONE
        handleOnclick()

        // When a running countdown reaches zero the order is fetched again, so an expired payment
        // or save-tea window is shown with the state the server now reports.
        binding.countdownView.setOnCountdownEndListener {
            presenter.fetchOrdetail(orderId)
        }

        // Every 1000 ms the remaining time is copied into myCountdownView, which mirrors the
        // hidden countdownView.
        binding.countdownView.setOnCountdownIntervalListener(1000L) { _, remainTime ->
            binding.myCountdownView.setTimeText(remainTime)
        }

        // Reports an event under this key with the order id added to its data map.
        DYAgentUtils.sendData(this, "sc_ddxq_ddxqy") {
            it["orderId"] = orderId
        }

        // Support hours and phone come from the cached base data first; when nothing is cached,
        // both texts end up null and show empty until onSuccessBaseData replaces the hours.
        val basisDataBean = SaveObjUtils.getObjectFromSP(this, "baseData") as BasisDataBean?
        binding.kefuLayout.tvCustomerServiceTime.text = basisDataBean?.basicData?.customerServiceTime
        binding.kefuLayout.tvServeTel.text = basisDataBean?.basicData?.customerPhone
        // Tapping the phone number opens a small dialog showing the number; tapping that text
        // closes the dialog and starts ACTION_DIAL with a tel: URI, which opens the dialer with
        // the number filled in rather than placing the call.
        binding.kefuLayout.tvServeTel.clickNoMultiple {
            // Dialog that offers to dial the customer service number
            object : Dialog(this, R.style.dialog) {
                override fun onCreate(savedInstanceState: Bundle?) {
                    super.onCreate(savedInstanceState)
                    val phoneView = TextView(context)
                    phoneView.text = binding.kefuLayout.tvServeTel.text
                    phoneView.setOnClickListener {
                        dismiss()
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneView.text)))
                    }
                    setContentView(phoneView)
                }
            }.show()
        }
    }


    /**
     * Becomes true only in confirmReceiptSucc and is never reset. It decides the result code sent
     * back when the page closes.
     */
    private var isComfirmGoods = false

    /**
     * Binds the click listeners of the static page controls.
     */
    private fun handleOnclick() {
        // Same result logic as onBackPressed: 1000 after a confirmed receipt, 2000 otherwise, so
        // the calling page can tell whether the order moved on.
        binding.ivBack.setOnClickListener {
            if (isComfirmGoods) {
                setResult(1000)
            } else {
                setResult(2000)
            }
            finish()
        }
        // Opens the discount breakdown as a bottom sheet. The total comes from sumDiscuontValue
        // and the names from appendDiscuontName; with no tea coupons the amount is a fixed zero
        // value.
        binding.detailInfo.ivDiscountsIcon.setOnClickListener {
            val dialog = AppCompatDialog(dayiContext, R.style.dialog)
            val view = LayoutInflater.from(dayiContext).inflate(R.layout.order_details_tip_dialog, null)

            view.findViewById<View>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
            val tvMoney = view.findViewById<TextView>(R.id.tv_money)
            val tvDes = view.findViewById<TextView>(R.id.tv_des)
            if (orderDetail.teaCoupons?.isNotEmpty() == true) {
                tvMoney.text = "\u00a5" + Utils.formatMoneyDouble(sumDiscuontValue())
            } else {
                tvMoney.text = "\u00a50.00"
            }
            tvDes.text = appendDiscuontName()

            // Zero decor padding together with a MATCH_PARENT width is what makes the sheet span
            // the screen edge to edge. The attributes object has to be assigned back to the window
            // for the width to apply.
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
            val attributes = dialog.window?.attributes
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = attributes
            dialog.setContentView(view)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setNavigationBarColor(Color.RED)
            dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
            dialog.window?.let { StatusBarUtil.setDialogNavigationTranslucent(it) }
            dialog.show()
        }

        binding.goodsLayout.ivSaveTeaIcon.setOnClickListener {
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", CommonUrl.SAVE_TEA_URL)
                .navigation()
        }
        // Both save-tea choices carry orderId. The accepting choice routes to SaveToPage; the
        // declining one asks first.
        binding.goodsLayout.tvSaveTeaYes.setOnClickListener {
            ARouter.getInstance().build("/dy_module_yigou/SaveToPage")
                .withString("orderId", orderId).navigation()
        }
        binding.goodsLayout.tvSaveTeaNo.setOnClickListener {
            val myShopDialog = MyShopDialog(this)
            myShopDialog.setTitleText("\u662f\u5426\u786e\u8ba4\u4e0d\u4f7f\u7528\u5b58\u8336\u670d\u52a1").setTextColor(myShopDialog.dialog_title, R.color.order_6F6F6F)
                .setDoubleText("\u4e0d\u4f7f\u7528", "\u518d\u60f3\u60f3").setTextColor(myShopDialog.left_tv, R.color.order_6F6F6F)
                .setTextColor(myShopDialog.right_tv, R.color.themColor)
            myShopDialog.show()
            myShopDialog.right_tv.setOnClickListener { myShopDialog.dismiss() }
            // The left button declines the service through cancelSaveTea; cancelSaveTeaResult then
            // refetches the order and tells the order list to refresh.
            myShopDialog.left_tv.setOnClickListener { myShopDialog.dismiss(); presenter.cancelSaveTea(orderDetail.orderId) }
        }

        // Started for a result with REQUST_ADD_INVOICE; when the invoice page returns RESULT_OK,
        // onActivityResult refetches the order. setInvoiceInfo can replace this listener with an
        // identical one.
        binding.detailInfo.tvApplyInvoice.setOnClickListener {
            ARouter.getInstance().build("/dy_module_mine_address/InvoiceListPage")
                .withString("is_from_where", "orderDetail")
                .withString("orderId", orderId)
                .withString("MOBILE", orderDetail.shipTel)
                .navigation(this@OrderGoodsDetailsActivity, REQUST_ADD_INVOICE)
        }

        binding.kefuLayout.tvServeOnline.setOnClickListener {
            // Chat needs a logged-in user, read from the "isLogin" preference. Without it the page
            // shows a toast and opens the login page instead.
            if (SPUtils.getBoolean(this, "isLogin", false)) {
                startChat()
            } else {
                ToastUtil.toastShow(this, "\u8bf7\u5148\u767b\u5f55")
                AppUtils.startLoginActivity()
            }
        }

        binding.detailInfo.tvOrderNumCopy.setOnClickListener {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Puts the order number on the system clipboard as plain text under the label "Label".
            cmb.setPrimaryClip(ClipData.newPlainText("Label", orderDetail.orderNo))
            ToastUtil.toastShow(this, "\u590d\u5236\u6210\u529f")
        }

        // The invoice detail web page gets the order id as a query parameter appended to the base
        // URL.
        binding.detailInfo.tvLookInvoice.setOnClickListener {
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", CommonUrl.INVOICE_DETAIL + "?orderId=" + orderId)
                .navigation()
        }
    }


    /**
     * Returns true only while the payment deadline is still later than cTime and at least one
     * ordered item has killStatus 1. For example, a deadline of 500, cTime 400 and items with
     * killStatus [0, 1] give true. A null or empty goods list, or an expired deadline, gives
     * false. A true result hides the cancel button in state 1.
     */
    private fun checkKill(bean: OrderDetailBean): Boolean {
        if (bean.orderInvalidTime > bean.cTime && bean.orderGoods != null) {
            for (i in 0 until bean.orderGoods!!.size) {
                if (bean.orderGoods!![i].killStatus == 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sets the state-specific action buttons. It relies on fetchOrdetail2View having already
     * hidden the pay button, timers, save-tea row and operate button, so any state not listed here
     * (for example 6 or 7) leaves all of them hidden.
     */
    private fun setPaymentInfo(bean: OrderDetailBean) {
        when (bean.state) {
            0 ->
                binding.goodsLayout.llSaveTea.visibility = View.GONE
            // awaiting payment
            1 -> {
                binding.tvOperateBtn.text = "\u524d\u5f80\u652f\u4ed8"
                binding.tvOperateBtn.visibility = View.VISIBLE
                binding.tvOperateBtn.setOnClickListener {
                    DYAgentUtils.sendData(this, "sc_ddxq_qzf") {
                        it["orderId"] = orderId
                        it["orderNo"] = bean.orderNo ?: ""
                    }
                    // The pay route carries the order id, the save-tea flag and fixed origin
                    // markers; "source" is added only when the order has one.
                    ARouter.getInstance().build("/dy_module_yigou/PayPage")
                        .withString("orderId", orderId)
                        .withInt("ifCanSaveTea", bean.isSaveTea)
                        .withInt("orderPay", 1)
                        .withString("is_from_where", "fromOrderList")
                        .apply { bean.source?.let { withInt("source", it.toInt()) } }
                        .navigation()
                }

                // The time left is the deadline minus the server's current time. For example,
                // 1,000,900,000 − 1,000,000,000 = 900,000, which is given to both countdown views.
                // Once the deadline has passed, the pay button and the timers stay hidden.
                if (bean.orderInvalidTime > bean.cTime) {
                    val surplusTime = (bean.orderInvalidTime - bean.cTime)
                    binding.tvRemainingPayTxt.visibility = View.VISIBLE
                    binding.countdownView.visibility = View.VISIBLE
                    YiGouUtils.handlePayCountdownView(binding.countdownView)
                    binding.countdownView.start(surplusTime)
                    binding.myCountdownView.setTimeText(surplusTime)
                } else {
                    binding.tvRemainingPayTxt.visibility = View.GONE
                    binding.countdownView.visibility = View.GONE
                    binding.tvOperateBtn.visibility = View.GONE
                }
                // Cancelling is offered only when checkKill finds no item with killStatus 1 while
                // the deadline is open.
                binding.goodsLayout.tvOrderOperate.visibility =
                    if (checkKill(bean)) View.GONE else View.VISIBLE
                binding.goodsLayout.tvOrderOperate.text = "\u53d6\u6d88\u8ba2\u5355"
                binding.goodsLayout.tvOrderOperate.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_4B4B4B
                    )
                )
                binding.goodsLayout.tvOrderOperate.background = ContextCompat.getDrawable(
                    this, R.drawable.shape_order_details_confirm
                )
                binding.goodsLayout.tvOrderOperate.setOnClickListener {
                    DYAgentUtils.sendData(this, "sc_ddxq_qxdd") {
                        it["orderId"] = orderId
                        it["orderNo"] = bean.orderNo ?: ""
                    }
                    CommonDialog(this)
                        .isShowTitle(false)
                        .setContent("\u8981\u53d6\u6d88\u6b64\u8ba2\u5355\uff1f")
                        .setCancelName("\u5426")
                        .setConfirmName("\u662f")
                        .setConfirmClickListener {
                            // On success cancleOrderSucc refetches and notifies the order list; on
                            // failure cancelOrderFail shows the server message.
                            presenter.cancelOrder(bean.orderId)
                        }.show()
                }
            }

            2 -> {
                // Address changes are offered only when modifyAddressFlag is 1 and businessType is
                // none of "2", "11", "12" or "13"; the button then takes the pay button's place.
                if (bean.modifyAddressFlag == 1 && bean.businessType != "2" && bean.businessType != "12" && bean.businessType != "13" && bean.businessType != "11") {
                    binding.tvModifyOrder.visibility = View.VISIBLE
                    binding.tvOperateBtn.visibility = View.GONE
                    binding.tvModifyOrder.clickNoMultiple {
                        DYAgentUtils.sendData(this, "sc_ddxq_xgdd") {
                            it["orderId"] = orderId
                        }
                        startChangeAddress()
                    }
                }
                // While a save-tea offer is open (isSaveTea 1, a positive saveTeaInvalidTime, not
                // a self-pickup order), the yes/no row replaces the operate button. The countdown
                // started here triggers the end listener from initView, which refetches.
                if (bean.isSaveTea == 1 && bean.saveTeaInvalidTime > 0 && bean.orderType != 4) {
                    binding.countdownView.start(bean.saveTeaInvalidTime)
                    binding.goodsLayout.tvOrderOperate.visibility = View.GONE
                    binding.goodsLayout.llSaveTea.visibility = View.VISIBLE
                } else if (bean.isSaveTea == 2 && bean.orderType != 4) {
                    binding.goodsLayout.llSaveTea.visibility = View.GONE
                    binding.goodsLayout.tvOrderOperate.visibility = View.VISIBLE
                    binding.goodsLayout.tvOrderOperate.text = "\u6211\u7684\u5b58\u8336"
                    binding.goodsLayout.tvOrderOperate.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.color_4B4B4B
                        )
                    )
                    binding.goodsLayout.tvOrderOperate.background = ContextCompat.getDrawable(
                        this, R.drawable.shape_order_details_confirm
                    )
                    binding.goodsLayout.tvOrderOperate.setOnClickListener {
                        ARouter.getInstance().build("/dy_module_yigou/MySaveTeaPage").navigation()
                    }
                } else {
                    binding.goodsLayout.tvOrderOperate.visibility = View.GONE
                    binding.goodsLayout.llSaveTea.visibility = View.GONE
                }
            }

            3 -> {
                binding.goodsLayout.llSaveTea.visibility = View.GONE
                // The confirm-receipt button is hidden when deliverState is 2 or the order is a
                // self-pickup (orderType 4). Its click listener is still attached, but a GONE view
                // gets no taps.
                if ((bean.deliverState == 2) || bean.orderType == 4) {
                    binding.goodsLayout.tvOrderOperate.visibility = View.GONE
                } else {
                    binding.goodsLayout.tvOrderOperate.visibility = View.VISIBLE
                    binding.goodsLayout.tvOrderOperate.text = "\u786e\u8ba4\u6536\u8d27"
                    binding.goodsLayout.tvOrderOperate.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.goodsLayout.tvOrderOperate.background = ContextCompat.getDrawable(this, R.drawable.primary_shape_bg)
                }
                binding.goodsLayout.tvOrderOperate.clickNoMultiple {
                    DYAgentUtils.sendData(this, "sc_ddxq_qrsh") {
                        it["orderId"] = orderId
                    }
                    val myShopDialog = MyShopDialog(this)
                    myShopDialog.setTitleText("\u8bf7\u786e\u8ba4\u4f60\u5df2\u6536\u5230\u5546\u54c1").setTextColor(myShopDialog.dialog_title, R.color.order_6F6F6F)
                        .setDoubleText("\u53d6\u6d88", "\u786e\u8ba4").setTextColor(myShopDialog.left_tv, R.color.order_6F6F6F)
                        .setTextColor(myShopDialog.right_tv, R.color.themColor)
                    myShopDialog.show()
                    myShopDialog.left_tv.setOnClickListener { myShopDialog.dismiss() }
                    myShopDialog.right_tv.setOnClickListener {
                        myShopDialog.dismiss()
                        // Confirms receipt with a second argument of 1; confirmReceiptSucc then
                        // sets isComfirmGoods, refetches and notifies the list.
                        presenter.confirmReceipt(orderId, 1)
                    }
                }
                // These calls run after the confirm-receipt setup and can overwrite the same
                // operate button. When both apply, boxTeaInfo runs last and wins, so isBox 1 shows
                // its progress link even if isSaveTea is 2.
                lookMySaveTeaInfo()
                boxTeaInfo()
            }

            4 -> {
                lookMySaveTeaInfo()
                boxTeaInfo()
            }

            5 -> {
                lookMySaveTeaInfo()
                boxTeaInfo()
            }

            8 -> {
                // State 8 only reveals the custom description; the rest of the action area stays
                // hidden from the reset.
                binding.tvCustomDes.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Joins the names of all tea coupons with a fixed separator character, e.g. ["A", "B"] becomes
     * "A" + separator + "B". A separator is added only after non-blank text exists, so a blank
     * first name adds no leading separator. No coupons gives "".
     */
    private fun appendDiscuontName(): String {
        val builder = StringBuilder("")
        if (orderDetail.teaCoupons?.isNotEmpty() == true) {
            for (bean in orderDetail.teaCoupons!!) {
                if (builder.isNotBlank()) {
                    builder.append("\uff0c")
                }
                builder.append(bean.name)
            }
        }
        return builder.toString()
    }

    /**
     * Applies only when isSaveTea is 2: it hides the save-tea row and turns the operate button
     * into a link to MySaveTeaPage, replacing whatever text and listener the state branch set.
     */
    private fun lookMySaveTeaInfo() {
        if (orderDetail.isSaveTea == 2) {
            binding.goodsLayout.llSaveTea.visibility = View.GONE
            binding.goodsLayout.tvOrderOperate.visibility = View.VISIBLE
            binding.goodsLayout.tvOrderOperate.text = "\u6211\u7684\u5b58\u8336"
            binding.goodsLayout.tvOrderOperate.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_4B4B4B
                )
            )
            binding.goodsLayout.tvOrderOperate.background = ContextCompat.getDrawable(
                this, R.drawable.shape_order_details_confirm
            )
            binding.goodsLayout.tvOrderOperate.setOnClickListener {
                ARouter.getInstance().build("/dy_module_yigou/MySaveTeaPage").navigation()
            }
        }
    }

    /**
     * Applies only when isBox is 1: it turns the operate button into a link to TreasureBoxPage.
     * Because it runs after lookMySaveTeaInfo, it takes priority over it.
     */
    private fun boxTeaInfo() {
        if (orderDetail.isBox == 1) {
            binding.goodsLayout.llSaveTea.visibility = View.GONE
            binding.goodsLayout.tvOrderOperate.visibility = View.VISIBLE
            binding.goodsLayout.tvOrderOperate.text = "\u53d1\u8d27\u8fdb\u5ea6"
            binding.goodsLayout.tvOrderOperate.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_4B4B4B
                )
            )
            binding.goodsLayout.tvOrderOperate.background = ContextCompat.getDrawable(
                this, R.drawable.shape_order_details_confirm
            )
            binding.goodsLayout.tvOrderOperate.setOnClickListener {
                ARouter.getInstance().build("/dy_module_yigou/TreasureBoxPage").navigation()
            }
        }
    }

    /**
     * Fills the inflated self-pickup stub. Every lookup goes through the nullable
     * selfPickGoodsLayout, so nothing happens if the stub was never inflated. businessType "12"
     * switches the labels, QR hint, action word and timeout note to a second fixed set, and those
     * two strings are spliced into the time text further down.
     */
    private fun setSelfFetchInfo(bean: OrderDetailBean) {
        val pickAction: String
        val timeoutHint: String
        if (bean.businessType == "12") {
            selfPickGoodsLayout?.findViewById<TextView>(R.id.self_pick_text)?.text = "\u670d\u52a1\u95e8\u5e97"
            selfPickGoodsLayout?.findViewById<TextView>(R.id.pick_goods_time_text)?.text = "\u54c1\u9274\u65f6\u95f4"
            selfPickGoodsLayout?.findViewById<TextView>(R.id.tv_qrcode_promotion)?.text =
                "\u5230\u5e97\u8bf7\u51fa\u793a\u4e0a\u65b9\u54c1\u9274\u7801\n\u6821\u9a8c\u6210\u529f\u540e\uff0c\u514d\u8d39\u54c1\u9274"
            // For businessType "12" this requires selfFetchInfo and its tasteFee to be non-null;
            // the !! throws otherwise. A positive fee replaces the QR hint with the fee variant.
            if (bean.selfFetchInfo?.tasteFee!! > 0.0) {
                selfPickGoodsLayout?.findViewById<TextView>(R.id.tv_qrcode_promotion)?.text =
                    "\u5230\u5e97\u8bf7\u51fa\u793a\u4e0a\u65b9\u54c1\u9274\u7801\n\u6821\u9a8c\u6210\u529f\u540e\uff0c\u652f\u4ed8\u54c1\u9274\u8d39\u7528"
            }
            pickAction = "\u54c1\u9274"
            timeoutHint = "<br>\u5982\u8d85\u65f6\u54c1\u9274\uff0c\u8ba2\u5355\u53d6\u6d88\u3002\u591a\u6b21\u53d6\u6d88\uff0c\u5c06\u5f71\u54cd\u540e\u7eed\u7533\u8d2d\u529f\u80fd\u4f7f\u7528"
        } else {
            selfPickGoodsLayout?.findViewById<TextView>(R.id.self_pick_text)?.text = "\u81ea\u63d0\u95e8\u5e97"
            selfPickGoodsLayout?.findViewById<TextView>(R.id.pick_goods_time_text)?.text = "\u63d0\u8d27\u65f6\u95f4"
            selfPickGoodsLayout?.findViewById<TextView>(R.id.tv_qrcode_promotion)?.text =
                "\u5230\u5e97\u8bf7\u51fa\u793a\u4e0a\u65b9\u63d0\u8d27\u7801\n\u59a5\u5584\u4fdd\u7ba1\u63d0\u8d27\u7801\uff0c\u8bf7\u52ff\u8f6c\u53d1\u4ed6\u4eba"
            timeoutHint = "\uff08\u5982\u53d6\u8d27\u8d85\u65f6\uff0c\u8ba2\u5355\u53d6\u6d88\uff09"
            pickAction = "\u9886\u53d6"
        }

        // hint block is only shown when the order carries a hint title or description
        if (TextUtils.isEmpty(bean.hint?.title) && TextUtils.isEmpty(bean.hint?.desc)) {
            selfPickGoodsLayout?.findViewById<View>(R.id.hint_layout)?.visibility = View.GONE
        } else {
            selfPickGoodsLayout?.findViewById<View>(R.id.hint_layout)?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(bean.hint?.title)) {
                selfPickGoodsLayout?.findViewById<View>(R.id.hint_title)?.visibility = View.VISIBLE
                selfPickGoodsLayout?.findViewById<TextView>(R.id.hint_title)?.text = bean.hint?.title
            } else {
                selfPickGoodsLayout?.findViewById<View>(R.id.hint_title)?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(bean.hint?.desc)) {
                selfPickGoodsLayout?.findViewById<View>(R.id.hint_des)?.visibility = View.VISIBLE
                selfPickGoodsLayout?.findViewById<TextView>(R.id.hint_des)?.text = bean.hint?.desc
            } else {
                selfPickGoodsLayout?.findViewById<View>(R.id.hint_des)?.visibility = View.GONE
            }
        }

        // States 0 and 5 hide the pickup details and return early, so the code, QR, navigation and
        // call listeners are not set. For businessType "12" the hint block is forced visible with
        // only a fixed title, overriding the hint handling above.
        if (bean.state == 0 || bean.state == 5) {
            selfPickGoodsLayout?.findViewById<View>(R.id.pick_info_layout)?.visibility = View.GONE
            if (bean.businessType == "12") {
                selfPickGoodsLayout?.findViewById<View>(R.id.hint_layout)?.visibility = View.VISIBLE
                selfPickGoodsLayout?.findViewById<View>(R.id.hint_des)?.visibility = View.GONE
                selfPickGoodsLayout?.findViewById<View>(R.id.hint_title)?.visibility = View.VISIBLE
                selfPickGoodsLayout?.findViewById<TextView>(R.id.hint_title)?.text =
                    "\u54c1\u9274\u8d85\u65f6\uff0c\u8ba2\u5355\u5173\u95ed"
            }
            return
        } else {
            selfPickGoodsLayout?.findViewById<View>(R.id.pick_info_layout)?.visibility =
                View.VISIBLE
        }

        // The pickup code block is shown only in state 1.
        if (bean.state == 1) {
            selfPickGoodsLayout?.findViewById<View>(R.id.pick_goods_code_layout)?.visibility =
                View.VISIBLE
        } else {
            selfPickGoodsLayout?.findViewById<View>(R.id.pick_goods_code_layout)?.visibility =
                View.GONE
        }
        val selfFetchInfo = bean.selfFetchInfo
        selfPickGoodsLayout?.findViewById<TextView>(R.id.self_pick_shop_name)?.text =
            selfFetchInfo?.storeName

        // State 4 shows the actual pickup time in grey followed by the action word. If the title
        // matches a fixed label and hint.type is 1, a fixed placeholder is shown instead; that
        // check works because fetchOrdetail2View sets tvTitle before calling here. Otherwise a red
        // date range runs from fetchTime to fetchTime advanced by fetchPeriod through
        // TimeUtil.addDate, followed by the grey timeout note. A missing time counts as 0.
        selfPickGoodsLayout?.findViewById<TextView>(R.id.pick_goods_time)?.text =
            if (bean.state == 4) {
                Html.fromHtml("<font color=\"#7E7E7E\">" + TimeUtil.getDateToString4LongTime(bean.selfFetchInfo?.actualFetchTime ?: 0L, "yyyy.MM.dd HH:mm:ss") + "</font><font color=\"#7E7E7E\"> " + pickAction + "</font>")
            } else if ("\u5f85\u63d0\u8d27" == binding.tvTitle.text && bean.hint?.type == 1) {
                "\u5f85\u5b9a"
            } else {
                val fetchTime = bean.selfFetchInfo?.fetchTime ?: 0L
                Html.fromHtml(
                    "<font color=\"#EC4155\">" + TimeUtil.getDateToString4LongTime(fetchTime, "yyyy\u5e74MM\u6708dd\u65e5") + "-" +
                        TimeUtil.getDateToString4LongTime(TimeUtil.addDate(fetchTime, bean.selfFetchInfo?.fetchPeriod ?: 0), "yyyy\u5e74MM\u6708dd\u65e5") +
                        "</font><font color=\"#7E7E7E\">" + timeoutHint + "</font>"
                )
            }
        selfPickGoodsLayout?.findViewById<TextView>(R.id.shop_address)?.text = bean.shipAddr
        // The QR code is shown in every state that gets this far except 1 and 4. It is built from
        // selfFetchInfo.qrcode at 175dp with the logo bitmap overlaid at ratio 0.2, and the error
        // placeholder is hidden.
        selfPickGoodsLayout?.findViewById<View>(R.id.QR_code_layout)?.let { qrCodeLayout ->
            if (bean.state != 4 && bean.state != 1) {
                bean.memberNo
                bean.orderNo
                val logo =
                    CreateQRCode.CreateQRCode(bean.selfFetchInfo?.qrcode, CommonAppUtils.dip2px(this, 175f))
                val imageRes4QrCode: Bitmap? =
                    CreateQRCode.withIcon(logo, CreateQRCode.readBitMap(this, R.mipmap.qr_code_logo), 0.2f)

                selfPickGoodsLayout?.findViewById<View>(R.id.qr_code_image_error_layout)?.visibility =
                    View.GONE
                selfPickGoodsLayout?.findViewById<View>(R.id.QR_code_image)?.visibility = View.VISIBLE
                selfPickGoodsLayout?.findViewById<ImageView>(R.id.QR_code_image)
                    ?.setImageBitmap(imageRes4QrCode)
                qrCodeLayout.visibility = View.VISIBLE
            } else {
                qrCodeLayout.visibility = View.GONE
            }
        }

        selfPickGoodsLayout?.findViewById<View>(R.id.navigation_shop)?.clickNoMultiple {
            ToMapUtil.openMapSelectDialog(
                this,
                (selfFetchInfo?.lat ?: "0").toDouble(),
                (selfFetchInfo?.lon ?: "0").toDouble(),
                bean.shipAddr,
                SelfFetchMapAppCallback(this)
            )
        }

        selfPickGoodsLayout?.findViewById<View>(R.id.connect_shop)?.clickNoMultiple(SelfFetchDialClick(selfFetchInfo, this))
    }

    /**
     * Shown only when buyAgainFlag is 1. Each tap creates a fresh BuyAgainViewModel directly, not
     * through ViewModelProvider, and passes the order id with an analytics key.
     */
    private fun handleBuyAgain(bean: OrderDetailBean) {
        if (bean.buyAgainFlag == 1) {
            binding.goodsLayout.tvBuyAgain.setVisibility(View.VISIBLE)
        } else {
            binding.goodsLayout.tvBuyAgain.setVisibility(View.GONE)
        }
        binding.goodsLayout.tvBuyAgain.clickNoMultiple {
            val buyAgainViewModel = BuyAgainViewModel()
            buyAgainViewModel.buyAgain(this, orderId, "sc_ddxq_zlyd")
        }
    }

    /**
     * Handles deleted orders and the delete button.
     */
    private fun handDeleteOrder(bean: OrderDetailBean) {
        // A deleted order (deleteType 2 or 1) switches to the empty page with a type-specific
        // message and skips the delete button setup. fetchOrdetail2View still runs handleBuyAgain
        // after this returns.
        if (bean.deleteType == 2) {
            deleteOrderDetail("\u8ba2\u5355\u4e0d\u5b58\u5728")
            return
        }
        if (bean.deleteType == 1) {
            deleteOrderDetail("\u8bf7\u8fdb\u884c\u201c\u8fd8\u539f\u8ba2\u5355\u201d\u64cd\u4f5c\u540e\uff0c\u67e5\u770b\u8ba2\u5355\u8be6\u60c5")
            return
        }
        // The delete button is visible only when deletableFlag is 1. Its confirmation dialog
        // dismisses on the left button and hands the right button to RecoverOrderClick.
        if (bean.deletableFlag == 1) {
            binding.goodsLayout.tvDeleteOrder.setVisibility(View.VISIBLE)
        } else {
            binding.goodsLayout.tvDeleteOrder.setVisibility(View.GONE)
        }
        binding.goodsLayout.tvDeleteOrder.clickNoMultiple {
            DYAgentUtils.sendData(this, "sc_ddxq_scdd") {
                it["orderId"] = orderId
            }
            PopRoundDialog(this).apply {
                setTitleText("\u786e\u8ba4\u5220\u9664\u8be5\u8ba2\u5355\uff1f")
                    .setTitleSizeColor(16f, Color.parseColor("#474747"), true)
                setMessageText("\u5220\u9664\u540e\uff0c\u53ef\u4ece\u8bbe\u7f6e-\u8ba2\u5355\u56de\u6536\u6062\u590d\u8be5\u8ba2\u5355")
                    .setMessageSizeColor(15f, Color.parseColor("#474747"), false)
                setLeftSizeColor(16f, Color.parseColor("#EC4155"), true)
                setRightSizeColor(16f, Color.parseColor("#FFFFFF"), true)
                setDoubleText("\u518d\u60f3\u60f3", "\u5220\u9664")
                show()

                left_tv.clickNoMultiple(DeleteDismissClick(this))

                right_tv.clickNoMultiple(RecoverOrderClick(this@OrderGoodsDetailsActivity, this))
            }
        }
    }

    /**
     * goodsAppraiseButtonFlag 2 shows the rate button and 3 the view-ratings button; any other
     * value hides both. Rating requires orderGoods to be non-null, and the list is converted by
     * GoodsAppraiseUtil before it is passed on with the order id, number, time and logistics flag.
     */
    private fun initCommentView() {
        binding.goodsLayout.tvToComment.clickNoMultiple {
            DYAgentUtils.sendData(this, "sc_ddxq_pj") {
                it["orderId"] = orderId
            }
            ARouter.getInstance().build("/dy_module_yigou/PublishGoodsRating")
                .withSerializable(
                    ArouterKey.GOODS_LIST,
                    GoodsAppraiseUtil.convert2GoodsAppraseList(orderDetail.orderGoods!!)
                ).withString(ArouterKey.ORDER_ID, orderDetail.orderId)
                .withString(ArouterKey.ORDER_NO, orderDetail.orderNo)
                .withLong(ArouterKey.ORDER_CREATE_TIME, orderDetail.orderTime)
                .withInt(ArouterKey.LOGISTICS_APPRAISE_FLAG, orderDetail.logisticsAppraiseFlag)
                .withInt(ArouterKey.FROM_SOURCE, 2).navigation()
        }
        binding.goodsLayout.tvHasComment.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_yigou/MyGoodsCommentPage")
                .withString("orderId", orderDetail.orderId).navigation()
        }
        when (orderDetail.goodsAppraiseButtonFlag) {
            2 -> {
                binding.goodsLayout.tvToComment.visibility = View.VISIBLE
                binding.goodsLayout.tvHasComment.visibility = View.GONE
            }
            3 -> {
                binding.goodsLayout.tvToComment.visibility = View.GONE
                binding.goodsLayout.tvHasComment.visibility = View.VISIBLE
            }
            else -> {
                binding.goodsLayout.tvToComment.visibility = View.GONE
                binding.goodsLayout.tvHasComment.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the goods list of the order.
     */
    private fun initPackageOrGoodsView() {
        // Clearing first keeps a refetch from stacking a second goods block; a single
        // OrderDetailGoodsLayout bound to the whole order is then added.
        binding.goodsLayout.llGoods.removeAllViews()
        OrderDetailGoodsLayout(this).apply {
            bindData(orderId, orderDetail)
            binding.goodsLayout.llGoods.addView(this)
        }
    }

    /**
     * Order number, time, amounts and payment method.
     */
    @SuppressLint("SimpleDateFormat")
    private fun setGoodsInfo(bean: OrderDetailBean) {
        binding.detailInfo.tvOrderNum.text = bean.orderNo
        val date = Date(bean.orderTime)
        // The date uses a fixed pattern with the device default locale, which is what the
        // SuppressLint annotation acknowledges.
        val formatter: DateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
        binding.detailInfo.tvOrderTime.text = formatter.format(date)
        binding.detailInfo.tvFreight.text = String.format(
            "\u00a5" + Utils.formatMoneyDouble(bean.freight)
        )
        if (TextUtils.isEmpty(bean.remark)) {
            binding.detailInfo.llRemarks.visibility = View.GONE
        } else {
            binding.detailInfo.llRemarks.visibility = View.VISIBLE
            binding.detailInfo.tvRemarks.text = bean.remark
        }
        binding.detailInfo.tvAllGoodsPrice.text = bean.goodsPrice
        binding.detailInfo.tvPayMoney.text = bean.finalPay
        // The payment method row is hidden for states 0 and 1 and for orders with payAmount of 0
        // or less; otherwise getPayType turns the code into its label.
        if (bean.state == 0 || bean.state == 1 || bean.payAmount <= 0) {
            binding.detailInfo.llPayWay.visibility = View.GONE
        } else {
            binding.detailInfo.llPayWay.visibility = View.VISIBLE
            binding.detailInfo.tvPayWay.text = getPayType(bean.payType)
        }
        // tea coupon discount
        if (bean.teaCoupons?.isNotEmpty() == true) {
            binding.detailInfo.tvDiscounts.visibility = View.VISIBLE
            binding.detailInfo.tvDiscounts.text = String.format(
                "-\u00a5" + Utils.formatMoneyDouble(sumDiscuontValue())
            )
        } else {
            binding.detailInfo.tvDiscounts.text = String.format("-\u00a50.00")
            binding.detailInfo.ivDiscountsIcon.visibility = View.GONE
        }
        // businessType "12" hides the order-only info block; every other type shows it.
        if (bean.businessType == "12") {
            binding.detailInfo.llOnlyOrderinfo.visibility = View.GONE
        } else {
            binding.detailInfo.llOnlyOrderinfo.visibility = View.VISIBLE
        }
        // A positive reductionAmount is shown negated, e.g. 5.0 becomes "-¥" plus
        // Utils.formatMoneyDouble(5.0). Zero or less shows a fixed zero amount.
        if (bean.reductionAmount > 0) {
            binding.detailInfo.promotionValue.text =
                "-\u00a5" + Utils.formatMoneyDouble(bean.reductionAmount)
        } else {
            binding.detailInfo.promotionValue.text = "-\u00a50.00"
        }
    }

    /**
     * Sum of all tea coupon values used by the order.
     */
    private fun sumDiscuontValue(): Double {
        // Adds the value of every tea coupon, e.g. 5.0 + 3.5 = 8.5; a null or empty list gives
        // 0.0.
        var value = 0.0
        if (orderDetail.teaCoupons?.isNotEmpty() == true) {
            for (bean in orderDetail.teaCoupons!!) {
                value += bean.value
            }
        }
        return value
    }

    /**
     * Opens the customer service chat with the order attached.
     */
    private fun startChat() {
        // The card image is the first item of the first package when packages exist, otherwise the
        // first ordered item; with no items the URL is "". The card description uses
        // llGoods.childCount, i.e. the number of views in the goods container, and finalPay.
        var pictureUrl = ""
        val logisticsInfoBeans =
            if ((orderDetail.packages?.size ?: 0) > 0) orderDetail.packages!![0].orderGoods else orderDetail.orderGoods
        if (!logisticsInfoBeans.isNullOrEmpty()) {
            pictureUrl = logisticsInfoBeans[0].img.url ?: ""
        }

        // The card carries the order number as title and as its single tag's data, is sent
        // automatically and marked as sent by the user, then goes to QYUtils.consultService.
        val productDetailBuilder = ProductDetail.Builder()
            .run {
                val list = mutableListOf<ProductDetail.Tag>()
                val tag = ProductDetail.Tag().apply {
                    setLabel("\u67e5\u8be2\u8ba2\u5355")
                    setUrl("")
                    setFocusIframe("\u5927\u76ca\u9996\u9875")
                    setData("" + orderDetail.orderNo)
                }
                list.add(tag)
                setTitle("" + orderDetail.orderNo)
                setPicture(pictureUrl)
                setActionText("\u53d1\u9001")
                setTags(list)
                setDesc("\u5171" + binding.goodsLayout.llGoods.childCount + "\u4e2a\u5546\u54c1,\u5408\u8ba1 " + orderDetail.finalPay)
                setNote("")
                setAlwaysSend(true)
                setSendByUser(true)
                this
            }.build()
        QYUtils.consultService(this, "", "", productDetailBuilder)
    }

    /**
     * Customized goods section (business type 15).
     */
    private fun setCustomizationLayout() {
        // Only businessType "15" gets this section. The stub is inflated once, and the description
        // shows the custom text of the first customized entry of the first item, or "" when either
        // list is empty.
        if (orderDetail.businessType == "15") {
            if (customizationLayout == null) {
                customizationLayout = binding.root.findViewById<ViewStub>(R.id.customization_order_view_layout)
                    .inflate()
            }
            customizationLayout?.findViewById<TextView>(R.id.tv_customization_des)?.apply {
                text = orderDetail.orderGoods?.firstOrNull()?.customizeGoodsList?.firstOrNull()?.customText ?: ""
            }
            customizationLayout?.clickNoMultiple {
                DYAgentUtils.sendData(this, "sc_ddxq_ckdzfa") {
                    it["orderId"] = orderId
                }
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", CommonUrl.CUSTOM_GOODS_DETAILS + orderId)
                    .navigation()
            }
        }
    }

    /**
     * Invoice section.
     */
    private fun setInvoiceInfo(invoce: OrderInvoce?) {
        // The invoice block starts visible and branches hide it. Orders in states 0, 5 or 8, or
        // with payAmount of 0 or less, never show invoice actions. When the server sent an invoice
        // record, its state picks apply (1), view (2 or 3), expired (4) or hidden (5).
        binding.detailInfo.llInvoice.visibility = View.VISIBLE
        if (invoce != null && orderDetail.state != 0 && orderDetail.state != 5 && orderDetail.state != 8 && orderDetail.payAmount > 0) {
            if (invoce.state == 1) {
                if (orderDetail.payAmount > 0) {
                    binding.detailInfo.tvInvoiceType.visibility = View.GONE
                    binding.detailInfo.tvLookInvoice.visibility = View.GONE
                    binding.detailInfo.tvApplyInvoice.visibility = View.VISIBLE
                    binding.detailInfo.tvApplyInvoice.setOnClickListener {
                        ARouter.getInstance().build("/dy_module_mine_address/InvoiceListPage")
                            .withString("is_from_where", "orderDetail")
                            .withString("orderId", orderId)
                            .withString("MOBILE", orderDetail.shipTel)
                            .navigation(this@OrderGoodsDetailsActivity, REQUST_ADD_INVOICE)
                    }
                } else {
                    binding.detailInfo.llInvoice.visibility = View.GONE
                    binding.detailInfo.tvInvoiceType.visibility = View.GONE
                    binding.detailInfo.tvLookInvoice.visibility = View.GONE
                    binding.detailInfo.tvApplyInvoice.visibility = View.GONE
                }
            } else if (invoce.state == 2 || invoce.state == 3) {
                binding.detailInfo.tvInvoiceType.visibility = View.VISIBLE
                binding.detailInfo.tvLookInvoice.visibility = View.VISIBLE
                // Types 1 and 2 share one label, and 3 and 4 share another and hide the view link,
                // since only 1, 2 and 5 can be viewed; any other type keeps the previous label
                // text.
                when (invoce.type) {
                    1 -> binding.detailInfo.tvInvoiceType.text = "\u7535\u5b50\u666e\u901a\u53d1\u7968"
                    2 -> binding.detailInfo.tvInvoiceType.text = "\u7535\u5b50\u666e\u901a\u53d1\u7968"
                    3 -> {
                        binding.detailInfo.tvInvoiceType.text = "\u7eb8\u8d28\u666e\u901a\u53d1\u7968"
                        binding.detailInfo.tvLookInvoice.visibility = View.GONE
                    }
                    4 -> {
                        binding.detailInfo.tvInvoiceType.text = "\u7eb8\u8d28\u666e\u901a\u53d1\u7968"
                        binding.detailInfo.tvLookInvoice.visibility = View.GONE
                    }
                    5 -> binding.detailInfo.tvInvoiceType.text = "\u589e\u503c\u7a0e\u4e13\u7528\u53d1\u7968"
                }
                binding.detailInfo.tvApplyInvoice.visibility = View.GONE
            } else if (invoce.state == 4) {
                binding.detailInfo.tvInvoiceType.text = "\u8be5\u8ba2\u5355\u5df2\u8d85\u8fc7\u53ef\u5f00\u7968\u6709\u6548\u671f"
                binding.detailInfo.tvInvoiceType.visibility = View.VISIBLE
                binding.detailInfo.tvLookInvoice.visibility = View.GONE
                binding.detailInfo.tvApplyInvoice.visibility = View.GONE
            } else if (invoce.state == 5) {
                binding.detailInfo.llInvoice.visibility = View.GONE
                binding.detailInfo.tvInvoiceType.visibility = View.GONE
                binding.detailInfo.tvLookInvoice.visibility = View.GONE
                binding.detailInfo.tvApplyInvoice.visibility = View.GONE
            }
        } else {
            // Without an invoice record, a save-tea order (isSaveTea 2) shows a fixed note. Any
            // other paid order compares cTime with orderTime plus the fixed product computed by
            // DoubleMathUtils: reaching that point shows the expiry note, otherwise only the apply
            // button is shown.
            if (orderDetail.state != 0 && orderDetail.state != 5 && orderDetail.state != 8 && orderDetail.payAmount > 0) {
                if (orderDetail.isSaveTea == 2) {
                    binding.detailInfo.tvInvoiceType.text = "\u53d1\u7968\u5c06\u4e8e\u53d6\u8336\u65f6\u5f00\u5177"
                    binding.detailInfo.tvLookInvoice.visibility = View.GONE
                    binding.detailInfo.tvApplyInvoice.visibility = View.GONE
                } else {
                    binding.detailInfo.tvInvoiceType.visibility = View.VISIBLE
                    binding.detailInfo.tvLookInvoice.visibility = View.GONE
                    binding.detailInfo.tvApplyInvoice.visibility = View.GONE
                    val nowTime = DoubleMathUtils.mulLong(360000L, 87600L)
                    val validPeriod = DoubleMathUtils.addLong(orderDetail.orderTime, nowTime)
                    if (orderDetail.cTime >= validPeriod) {
                        binding.detailInfo.tvInvoiceType.text = "\u8be5\u8ba2\u5355\u5df2\u8d85\u8fc7\u53ef\u5f00\u7968\u6709\u6548\u671f"
                        binding.detailInfo.tvLookInvoice.visibility = View.GONE
                        binding.detailInfo.tvApplyInvoice.visibility = View.GONE
                    } else {
                        binding.detailInfo.tvInvoiceType.visibility = View.GONE
                        binding.detailInfo.tvLookInvoice.visibility = View.GONE
                        binding.detailInfo.tvApplyInvoice.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.detailInfo.llInvoice.visibility = View.GONE
                binding.detailInfo.tvInvoiceType.visibility = View.GONE
                binding.detailInfo.tvLookInvoice.visibility = View.GONE
                binding.detailInfo.tvApplyInvoice.visibility = View.GONE
            }
        }
        // The divider is hidden only when both the invoice block and the remarks row are gone;
        // llRemarks is set earlier by setGoodsInfo, which fetchOrdetail2View calls first.
        binding.detailInfo.vOrderInfoLine.visibility =
            if (binding.detailInfo.llInvoice.visibility == View.GONE && binding.detailInfo.llRemarks.visibility == View.GONE) {
                View.GONE
            } else {
                View.VISIBLE
            }

    }

    /**
     * Latest logistics entry of each package.
     */
    private fun initLogisticsInfo() {
        // The logistics list is cleared and rebuilt on every fetch. Without packages, one
        // non-clickable row (arrow hidden) is added, and only if lastLogistics has content.
        paymentLogisticsLayout?.findViewById<LinearLayout>(R.id.ll_logistics)?.removeAllViews()
        if (orderDetail.packages == null || orderDetail.packages!!.isEmpty()) {
            if (orderDetail.lastLogistics != null && orderDetail.lastLogistics?.content != null) {
                val logisticsView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_order_details_logistics, null).apply {
                        findViewById<View>(R.id.iv_arrow).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_logisticsInfo).text =
                            orderDetail.lastLogistics?.content
                        findViewById<TextView>(R.id.tv_logisticsTime).text =
                            orderDetail.lastLogistics?.time
                    }
                paymentLogisticsLayout?.findViewById<LinearLayout>(R.id.ll_logistics)
                    ?.addView(logisticsView)
            }
        } else {
            // Each package gets a row that opens LogisticsInfoPage with its index, but the row is
            // added only when that package has a lastLogistics. With several packages the text
            // gets a 1-based prefix, e.g. index 1 of 3 reads as package 2.
            for (index in orderDetail.packages!!.indices) {
                LayoutInflater.from(this)
                    .inflate(R.layout.layout_order_details_logistics, null).apply {

                        findViewById<View>(R.id.cl_logistics).setOnClickListener {
                            ARouter.getInstance().build("/dy_module_yigou/LogisticsInfoPage")
                                .withString("orderId", orderId)
                                .withInt("index", index).navigation()
                        }

                        val tvLogisticsInfo = findViewById<TextView>(R.id.tv_logisticsInfo)
                        if (orderDetail.packages!![index].lastLogistics != null) {
                            if (orderDetail.packages!!.size > 1) {
                                tvLogisticsInfo.text =
                                    String.format(
                                        "\u5305\u88f9${index + 1} | ${
                                            orderDetail.packages?.get(index)?.lastLogistics?.content
                                        }"
                                    )
                            } else {
                                tvLogisticsInfo.text =
                                    orderDetail.packages?.get(index)?.lastLogistics?.content
                            }
                            findViewById<TextView>(R.id.tv_logisticsTime).text =
                                orderDetail.packages?.get(index)?.lastLogistics?.time
                            paymentLogisticsLayout?.findViewById<LinearLayout>(R.id.ll_logistics)
                                ?.addView(this)
                        }
                    }
            }
        }
    }

    /**
     * Shows the empty page for a deleted order and closes the page after a short countdown.
     */
    private fun deleteOrderDetail(info: String) {
        // Shows the empty layout and posts DELETE_ORDER with the id so other subscribers can drop
        // the order. MomentUtils.countDownCoroutines then runs on lifecycleScope with 2, one
        // lambda showing the toast and one cancelling it and finishing the page; lifecycleScope is
        // cancelled if the activity is destroyed first.
        binding.emptyLayout.visibility = View.VISIBLE
        RxBus.getRxBus().post(RXBusCodeConstants.DELETE_ORDER, orderId)
        MomentUtils.countDownCoroutines(
            2, lifecycleScope, {
                ToastUtil.toastShow(this, info)
            }, {
                ToastUtil.cancel()
                finish()
            }
        )
    }

    /**
     * Any other page posting ORDER_DETAIL_REFRESH makes this page refetch; RATING_GOODS_REFRESH
     * below does the same after a rating.
     */
    @RxSubscribe(code = RXBusCodeConstants.ORDER_DETAIL_REFRESH)
    fun onRxSubscribeEvent() {
        presenter.fetchOrdetail(orderId)
    }

    @RxSubscribe(code = RXBusCodeConstants.RATING_GOODS_REFRESH)
    fun refreshByRating() {
        presenter.fetchOrdetail(orderId)
    }

    /**
     * The content and the error view are shown in opposite states. Each call re-attaches the
     * reload listener, which refetches the same order.
     */
    override fun setNetErrorView(visibility: Int) {
        selfPickGoodsLayout?.findViewById<View>(R.id.refresh_icon)?.clearAnimation()
        if (visibility == View.GONE) {
            binding.scrollViewLayout.visibility = View.VISIBLE
        } else {
            binding.scrollViewLayout.visibility = View.GONE
        }
        binding.netErrorReloadView.visibility = visibility
        binding.netErrorReloadView.setOnReloadClickListener {
            presenter.fetchOrdetail(orderId)
        }
    }

    override fun bindData2LimitedView(
        bean: GoodDetail,
        info: GoodDetail.Spec?,
        buyCount: Int,
        limitedBuyOrder: LimitGoodsBean.Order?,
        property: ArrayList<GoodDetail.Property>,
        member: MemberInfo,
        ruleMessage: KillGoodsMessage,
        activityInfo: java.util.ArrayList<FeedDto>?
    ) {
        // The interface's default implementation runs first; the routing below is this page's own
        // addition.
        super<GoodDetailContract.View>.bindData2LimitedView(
            bean, info, buyCount, limitedBuyOrder, property, member, ruleMessage, activityInfo
        )
        // ended flash sales open the normal goods page
        val serviceTime = TimeServiceManager.getInstance().serviceTime
        // A sale counts as over when endDate has passed on server time and there is either no
        // second round (isSupportSecond not 1) or that round has ended too. For example, with
        // service time 100, endDate 90, isSupportSecond 1 and secondEndTime 120, the sale page is
        // still opened.
        if (ruleMessage.endDate <= serviceTime && (ruleMessage.isSupportSecond != 1 || ruleMessage.secondEndTime <= serviceTime)) {
            ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                .withString("goodId", bean.id).navigation()
        } else {
            ARouter.getInstance().build("/dy_module_yigou/GoodsDetails4LimitedPage")
                .withString("goodId", bean.id)
                .withString("ruleId", ruleMessage.ruleId)
                .withString("productId", info?.refPid).navigation()
        }
    }

    override fun goPayforGoods(pay: BeforePay?, payType: String?, type: Int) {}

    override fun fetchOrderListFail(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    override fun fetchOrderList2View(bean: OrderListInfo?, paged: Paged, stateNew: Int) {}

    /**
     * A null detail is ignored and leaves the page as it was. Otherwise the detail becomes
     * orderDetail, and every shared action view is hidden so that only the sections below can show
     * them again.
     */
    override fun fetchOrdetail2View(bean: OrderDetailBean?) {
        if (bean != null) {
            binding.scrollViewLayout.visibility = View.VISIBLE
        } else {
            return
        }
        orderDetail = bean

        binding.tvAddBenefitNum.visibility = View.GONE
        binding.tvOperateBtn.visibility = View.GONE
        binding.tvModifyOrder.visibility = View.GONE
        binding.tvRemainingPayTxt.visibility = View.GONE
        binding.myCountdownView.visibility = View.GONE
        binding.countdownView.visibility = View.GONE
        binding.goodsLayout.llSaveTea.visibility = View.GONE
        binding.goodsLayout.tvOrderOperate.visibility = View.GONE
        binding.tvCustomDes.visibility = View.GONE

        // One state text drives both the header and the collapsed title, and setSelfFetchInfo
        // later compares tvTitle against a fixed label.
        var state = YiGouUtils.getOrderState(bean.state, bean.deliverState, bean.orderType, bean.businessType)
        binding.tvTitle.text = state
        binding.tvOrderState.text = state
        // When the state text matches a fixed label, a tasting note is shown; this needs
        // selfFetchInfo and tasteFee to be non-null. A positive fee is formatted with FLOOR
        // rounding to two places, e.g. 12.349 becomes "12.34".
        if ("\u5f85\u54c1\u9274" == binding.tvOrderState.text) {
            binding.tvPinjianPricePromotion.text = "\u514d\u8d39\u54c1\u9274\uff0c\u5230\u5e97\u51fa\u793a\u54c1\u9274\u7801\u5373\u53ef"
            if (bean.selfFetchInfo?.tasteFee!! > 0.0) {
                val decimalFormat = DecimalFormat("0.00").apply { roundingMode = RoundingMode.FLOOR }
                binding.tvPinjianPricePromotion.setText("\u5230\u5e97\u540e\u9700\u652f\u4ed8\u54c1\u9274\u8d39\u7528\uffe5" + decimalFormat.format(bean.selfFetchInfo?.tasteFee!!))
            }
            binding.tvPinjianPricePromotion.visibility = View.VISIBLE
        } else {
            binding.tvPinjianPricePromotion.visibility = View.GONE
        }
        // self pickup orders
        if (bean.orderType == 4) {
            // Self-pickup orders use the pickup stub. The delivery stub is left as it is, so a
            // view inflated by an earlier fetch keeps its last visibility.
            if (selfPickGoodsLayout == null) {
                selfPickGoodsLayout = binding.root.findViewById<ViewStub>(R.id.self_pick_oder_layout).inflate()
            }
            selfPickGoodsLayout?.visibility = View.VISIBLE
            setSelfFetchInfo(bean)
        } else {

            if (paymentLogisticsLayout == null) {
                paymentLogisticsLayout = binding.root.findViewById<ViewStub>(R.id.payment_logistics_layout).inflate()
            }
            paymentLogisticsLayout?.visibility = View.VISIBLE

            binding.tvAddBenefitNum.visibility = View.GONE
            binding.tvOperateBtn.visibility = View.GONE

            binding.tvRemainingPayTxt.visibility = View.GONE
            binding.myCountdownView.visibility = View.GONE
            binding.countdownView.visibility = View.GONE
            // The mirror countdown is styled here for delivery orders only; pickup orders keep its
            // layout defaults.
            binding.myCountdownView.setTimeTextSize(19)
            binding.myCountdownView.setTimeTextColor(ContextCompat.getColor(this, R.color.tea_house_call_num))

            // Benefit coupons are shown only for state 4 with a positive amount and no after-sale
            // (isAfterSale != 1).
            if (bean.retrieveZaldenorCurrency > 0 && bean.state == 4 && bean.isAfterSale != 1) {
                binding.tvAddBenefitNum.visibility = View.VISIBLE
                // The benefit amount is formatted by Utils.formatMoneyDouble with a "+" prefix and
                // a fixed suffix.
                binding.tvAddBenefitNum.text = String.format("+" + Utils.formatMoneyDouble(bean.retrieveZaldenorCurrency) + "\u53d7\u76ca\u5238")
            } else {
                binding.tvAddBenefitNum.visibility = View.GONE
            }

            // receiver info
            paymentLogisticsLayout?.findViewById<TextView>(R.id.tv_name)?.text =
                bean.shipName
            paymentLogisticsLayout?.findViewById<TextView>(R.id.tv_phone)?.text =
                bean.shipTel
            paymentLogisticsLayout?.findViewById<TextView>(R.id.tv_address)?.text =
                bean.shipAddr
            initLogisticsInfo()
        }
        // The order matters: setPaymentInfo needs the reset above, setGoodsInfo must set the
        // remarks row before setInvoiceInfo reads it, and handDeleteOrder may switch to the empty
        // page after everything else is filled.
        setPaymentInfo(bean)

        setCustomizationLayout()

        setGoodsInfo(bean)

        initPackageOrGoodsView()

        setInvoiceInfo(bean.invoice)

        initCommentView()

        handDeleteOrder(bean)

        handleBuyAgain(bean)
    }

    override fun commitBackShipNo2View(isSuccess: Boolean) {}

    /**
     * After a cancel, the detail is refetched and FETCH_ORDER_LIST is posted so an open order list
     * refreshes as well.
     */
    override fun cancleOrderSucc() {
        presenter.fetchOrdetail(orderId)
        RxBus.getRxBus().post(
            RXBusCodeConstants.FETCH_ORDER_LIST
        )
    }

    override fun cancelSaveTeaResult() {
        presenter.fetchOrdetail(orderId)
        RxBus.getRxBus().post(
            RXBusCodeConstants.FETCH_ORDER_LIST
        )
    }

    override fun cancelAfterSaleApply2View(isSucccess: Boolean) {}
    /**
     * Also stops any animation on the pickup refresh icon, so a failed request does not leave it
     * spinning.
     */
    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
        selfPickGoodsLayout?.findViewById<View>(R.id.refresh_icon)?.clearAnimation()

    }

    override fun goodsAllLabels2View(list: ArrayList<AllLabelInfo>?) {}
    /**
     * The parameter shadows the field, so this.orderId is used for the refetch. The flag set here
     * makes back navigation return 1000.
     */
    override fun confirmReceiptSucc(orderId: String?) {
        isComfirmGoods = true
        presenter.fetchOrdetail(this.orderId)
        RxBus.getRxBus().post(
            RXBusCodeConstants.FETCH_ORDER_LIST
        )
    }

    /**
     * Replaces the default back handling so the result code is always set before the page closes.
     */
    override fun onBackPressed() {
        if (isComfirmGoods) {
            setResult(1000)
        } else {
            setResult(2000)
        }
        finish()
    }

    override fun sendEmailSucc(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    /**
     * Stops the refresh icon animation and unsubscribes from RxBus, pairing the registration in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        val textView = selfPickGoodsLayout?.findViewById<View>(R.id.refresh_icon)
        textView?.clearAnimation()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
    }

    /**
     * Opens the system settings page of this app.
     */
    fun startAppSettings(requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse(PACKAGE_URL_SCHEME + dayiContext.packageName)
        startActivityForResult(intent, requestCode)
    }

    override fun cancelOrderFail(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    /**
     * Address change succeeded.
     */
    private fun showChnageAddressSuccDialog() {
        // The address dialog is dismissed before the success notice. The notice can only be closed
        // with its button, which refetches so the new address shows.
        changeAddressDialog?.dismiss()
        PopRoundDialog(this).setTitleText("\u6536\u8d27\u5730\u5740\u4fee\u6539\u6210\u529f\uff0c\u8ba2\u5355\u5c06\u6309\u65b0\u7684\u6536\u8d27\u5730\u5740\u914d\u9001\u3002")
            .setLeftGone()
            .setRigthText("\u597d\u7684")
            .setCanceledOnTouchOutside(false)
            .apply {
                show()
                right_tv.clickNoMultiple {
                    dismiss()
                    presenter.fetchOrdetail(orderId)
                }
            }

    }

    /**
     * Only RESULT_OK is handled. The invoice request refetches the order, and an address returned
     * under "SELECT_ADDRESS_KEY" goes to the cached address dialog; a null address is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUST_ADD_INVOICE -> {
                    presenter.fetchOrdetail(orderId)
                }
                ArouterKey.REQUEST_CODE_AFTER_SELECT_ADDRESS -> {
                    val fetchData = data?.getSerializableExtra("SELECT_ADDRESS_KEY") as BuyingDetail.Addresses?
                    if (fetchData != null) {
                        changeAddressDialog?.setNewAddress(fetchData)
                    }
                }
            }
        }
    }

    /**
     * A cancellation that became an after-sale request opens that request's detail page by its id.
     */
    override fun applyCancelOrder2View(afterSaleId: String?) {
        ARouter.getInstance()
            .build("/dy_module_yigou/AfterSaleDetailPage")
            .withString("afterSaleId", afterSaleId)
            .navigation()
    }

    /**
     * Requires a non-null list, since the !! throws otherwise; an empty list shows nothing, and a
     * non-empty one opens the dialog at position 0.
     */
    override fun fetchShipInfoSucc(shipInfoBeans: ArrayList<ShipInfoBean>?, type: String?) {
        if (shipInfoBeans!!.size > 0) {
            LogisticsInfoDialog(this).show(0, type, shipInfoBeans)
        }
    }

    /**
     * Shown when the freight differs. The right button reopens startChangeAddress, which reuses
     * the cached dialog, so the user can pick another address.
     */
    private fun showChangeAddressFailDialog() {
        changeAddressDialog?.dismiss()
        PopRoundDialog(this).apply {
            setTitleText("\u5f88\u62b1\u6b49\uff0c\u8fd0\u8d39\u6709\u5dee\u989d\uff0c\u672a\u80fd\u4fee\u6539\u8ba2\u5355\u6536\u8d27\u5730\u5740\uff0c\u60a8\u53ef\u4ee5\u8bd5\u8bd5\u5176\u4ed6\u5730\u5740")
                .setTitleSizeColor(15f, Color.parseColor("#FF4B4B4B"), true)
                .setLeftDrawable(ContextCompat.getDrawable(this@OrderGoodsDetailsActivity, com.dalsanor.withbiz.R.drawable.pop_dialog_left_shape_gray))
                .setLeftTextColor(Color.parseColor("#7E7E7E"))
                .setLeftText("\u53d6\u6d88")
                .setRigthText("\u4fee\u6539\u5730\u5740")
            show()
            left_tv.clickNoMultiple { dismiss() }
            right_tv.clickNoMultiple {
                dismiss()
                startChangeAddress()
            }
        }
    }

    /**
     * The dialog is built once from the order as it was at that moment: name and phone joined by a
     * space, the address, the order id or "", and 5. Later refetches do not update it. Its
     * callback maps status "1" to the success dialog, the freight error key to the failure dialog,
     * and anything else to a toast of msg.
     */
    internal fun startChangeAddress() {
        if (changeAddressDialog == null) {
            changeAddressDialog =
                AfterSelectAddressDialog(
                    this,
                    "${orderDetail.shipName} ${orderDetail.shipTel}",
                    orderDetail.shipAddr,
                    orderDetail.orderId ?: "",
                    5
                ) { status, msg ->
                    when (status) {
                        "1" -> {
                            showChnageAddressSuccDialog()
                        }

                        "order.modifyOrderAddress.freight.error" -> {
                            showChangeAddressFailDialog()
                        }

                        else -> {
                            ToastUtil.toastShow(this, msg)
                        }
                    }
                }
        }
        changeAddressDialog?.show()
    }

    override fun reFreshData() {}

    /**
     * Triggered by NOTIFY_JUMP_LIMIT with the tapped item. The result comes back in
     * bindData2LimitedView, which picks the goods page to open.
     */
    @RxSubscribe(code = RXBusCodeConstants.NOTIFY_JUMP_LIMIT)
    fun fetchLimitDetail(orderGoodsBean: OrderGoodsBean) {
        limitPresenter.fetchLimitedGoodInfo(
            orderGoodsBean.goodsId,
            orderGoodsBean.ruleId, orderGoodsBean.productId
        )
    }

    override fun onSuccessBaseData(data: BasisDataBean?) {
        // Overwrites the support hours read from the cache in initView; a null response leaves the
        // text empty.
        binding.kefuLayout.tvCustomerServiceTime.text = data?.basicData?.customerServiceTime ?: ""
    }

    /**
     * Maps payment codes to fixed labels, with -1 as a placeholder dash and 5 as "Apple Pay".
     * Two-digit codes join two labels with a plus sign in digit order, so 26 puts the label for 2
     * first and 62 the label for 6 first. Any unlisted code gives "".
     */
    private fun getPayType(payType: Int): String {
        when (payType) {
            -1 -> {
                return "\u2014"
            }
            1 -> {
                return "\u5fae\u4fe1\u652f\u4ed8"
            }
            2 -> {
                return "\u652f\u4ed8\u5b9d\u652f\u4ed8"
            }
            3 -> {
                return "\u94f6\u8054\u652f\u4ed8"
            }
            4 -> {
                return "\u5927\u76ca\u5361\u652f\u4ed8"
            }
            5 -> {
                return "Apple Pay"
            }
            6 -> {
                return "\u53d7\u76ca\u5238"
            }
            16 -> {
                return "\u5fae\u4fe1\u652f\u4ed8+\u53d7\u76ca\u5238"
            }
            26 -> {
                return "\u652f\u4ed8\u5b9d\u652f\u4ed8+\u53d7\u76ca\u5238"
            }
            36 -> {
                return "\u94f6\u8054\u652f\u4ed8+\u53d7\u76ca\u5238"
            }
            46 -> {
                return "\u5927\u76ca\u5361\u652f\u4ed8+\u53d7\u76ca\u5238"
            }
            56 -> {
                return "Apple Pay\u652f\u4ed8+\u53d7\u76ca\u5238"
            }
            61 -> {
                return "\u53d7\u76ca\u5238+\u5fae\u4fe1\u652f\u4ed8"
            }
            62 -> {
                return "\u53d7\u76ca\u5238+\u652f\u4ed8\u5b9d\u652f\u4ed8"
            }
            63 -> {
                return "\u53d7\u76ca\u5238+\u94f6\u8054\u652f\u4ed8"
            }
            64 -> {
                return "\u53d7\u76ca\u5238+\u5927\u76ca\u5361\u652f\u4ed8"
            }
            65 -> {
                return "\u53d7\u76ca\u5238+Apple Pay\u652f\u4ed8"
            }
            else -> {
                return ""
            }
        }
    }

    companion object {
        /**
         * Request code used when opening the invoice list; onActivityResult matches it to refetch
         * the order.
         */
        private const val REQUST_ADD_INVOICE = 1003
        private const val REQUST_SETTING_STORAGE_CODE = 3012
        /**
         * Prefix joined with the package name in startAppSettings to form the settings URI.
         */
        private const val PACKAGE_URL_SCHEME = "package:"
    }

}
