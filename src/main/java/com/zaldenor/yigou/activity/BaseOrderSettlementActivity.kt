/*
 * Builds the shared order-settlement screen that concrete subclasses fill in. onCreate inflates
 * the binding, sets up the status bar and scroll behaviour, then hands off to the subclass's
 * initViewData. Subclasses supply od and gbp and call the protected setters to render the address,
 * freight, goods, final price and hand-buy strip. Choices made on other screens (address, remark,
 * invoice) come back through handleActivityResult, which updates od, the invoice fields or the
 * presenter. Hand-buy picks edit od.goods in place and keep at most one entry with appGoodsType 1;
 * the contract view callbacks default to doing nothing.
 */
package com.zaldenor.yigou.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.sysavan.settingsmodule.api.bean.ZaldenorCurrencyRule
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.HandBuyGoodsBean
import com.dalsanor.withbiz.bean.InvoiceInfo
import com.dalsanor.withbiz.customview.CustomScrollView
import com.dalsanor.withbiz.customview.SsmRuleDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.bean.PromotionAmountInfo
import com.zaldenor.yigou.bean.TeaCouponBusiness
import com.zaldenor.yigou.bean.TeaCouponForOrderBean
import com.zaldenor.yigou.bean.TeaCouponsData
import com.zaldenor.yigou.databinding.ActivityOrderSettlementBinding
import com.zaldenor.yigou.databinding.LayoutSuishoumaiGoodsBinding
import com.zaldenor.yigou.mvp.contract.GoodBuyingDetailContract
import com.zaldenor.yigou.mvp.contract.TeaTicketContract
import com.zaldenor.yigou.mvp.presenter.GoodBuyingPresenter
import com.zaldenor.yigou.mvvm.viewmodel.HandyBuyModel
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BaseResponse
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.Utils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 *  订单结算页面基类
 */
abstract class BaseOrderSettlementActivity : BaseActivity(),
    GoodBuyingDetailContract.View, TeaTicketContract.View, HandBuyCheckListener{
    /**
     * Inflated in onCreate before any other method runs; every view access in this class goes
     * through it.
     */
    lateinit var binding:ActivityOrderSettlementBinding
    /**
     * Order detail that must be assigned before hand-buy, remark or address results are handled;
     * the hand-buy methods edit its goods list in place.
     */
    protected lateinit var od: BuyingDetail
    /**
     * Receives address changes from handleActivityResult, so it must be assigned before an address
     * result arrives.
     */
    protected lateinit var gbp: GoodBuyingPresenter
    protected var jumpUrl: String? = null
    protected var tips: String? = null
    /**
     * Passed to the address picker as the current selection and to the invoice list for its
     * mobile; a null value is passed through as is.
     */
    protected var selectedAddress: BuyingDetail.Addresses? = null
    /**
     * Each hand-buy item body click fetches that product's detail through this model, so it must
     * be initialised before the strip can be tapped.
     */
    protected lateinit var handBuyModel: HandyBuyModel //随手买数据

    /**
     * Fills the address card and the compact address bar, then posts the address on RxBus under
     * SHOP_CART_CHANGE_ADDRESS. A null address skips both steps, but the freight text is still
     * refreshed, shown as "+ ¥" plus Utils.formatMoneyDouble of freightPrice.
     */
    protected fun setAddressMessage(
        address: BuyingDetail.Addresses?,
        freightDes: String?,
        freightPrice: Double
    ) {
        if (address != null) {
            binding.addressName.setText(address.name)
            binding.addressMobile.setText(address.mobile)
            binding.addressText.setText(address.totalAddress)
            binding.tvAddressContent.setText(
                address.totalAddress
            )
            RxBus.getRxBus().post(RXBusCodeConstants.SHOP_CART_CHANGE_ADDRESS, address)
        }
        binding.orderFreightDes.setText(freightDes)
        binding.orderFreightPrice.setText(
            String.format(
                "+ ¥" + Utils.formatMoneyDouble(
                    freightPrice
                )
            )
        )
    }

    /**
     * Null or empty input shows "¥0.00"; any other string is shown unchanged, so callers must
     * include the currency sign.
     */
    protected fun setFinalPriceText(finalPrice: String?) {
        var finalPrice = finalPrice
        if (TextUtils.isEmpty(finalPrice)) {
            finalPrice = "¥0.00"
        }
        binding.orderFinalPrice.setText(finalPrice)
    }

    /**
     * Invoice last returned by the invoice list; it is also sent back to that list as the current
     * selection.
     */
    var info: InvoiceInfo? = null //发票信息
    /**
     * Id of the chosen invoice, or an empty string when none is chosen or the returned invoice has
     * no id.
     */
    var invoiceId: String = ""
    var freight = 0.0 // 运费

    /**
     * The request codes let handleActivityResult tell which screen returned; the string keys name
     * extras shared with other screens.
     */
    companion object{
        const val ORDER_GOODS_LIST = "order_goods_list"//商品列表传递key
        const val USABLE_COUPON_NUM = "usable_Coupon_num"//可用优惠券数量
        const val SELECT_TEA_TICKET = "select_tea_ticket"//已选菜币列表
        const val REQUST_SHOW_PAY_PASSWORD = 106 // 显示密码
        const val REQUST_SELECT_ADDRESS_CODE = 100 // 地址请求code
        const val DEFAULTSELECTED_ID = "defaultSelected_id"
        const val REQUST_LEAVE_MESSAGE_CODE = 101 // 请求备注code
        const val REQUST_ADD_INVOICE = 103 // 添加发票
        const val REQUST_TEA_TICKET = 105 // 选择菜币
    }

    /**
     * Total item quantity; setOrderGoodsData resets it and each createGoodsView call adds to it.
     */
    var goodsNum = 0
    /**
     * set订单商品列表, see [.createGoodsView]
     *
     * @param goodsList goodsList
     */
    @SuppressLint("SetTextI18n")
    protected fun setOrderGoodsData(goodsList: List<BuyingDetail.Goods>?) {
        // Old rows and the running count are cleared first, so a second call redraws the list
        // instead of appending to it. Example: goods with numbers 2 and 3 show "共5件". A null list
        // leaves the rows empty and keeps the previous count text.
        binding.orderGoodsLayout.removeAllViews()
        goodsNum = 0
        if (goodsList != null) {
            for (goodDetail in goodsList) {
                binding.orderGoodsLayout.addView(createGoodsView(goodDetail))
            }
            binding.orderGoodsNum.setText(
                String.format(
                    "共" + goodsNum + "件"
                )
            )
        }
    }

    /**
     * create 订单商品item布局view, see [.setOrderGoodsData]
     *
     * @param goodDetail good
     * @return goodsitem布局view
     */
    protected fun createGoodsView(goodDetail: BuyingDetail.Goods): View {
        // Besides building the row, this adds the item's number to goodsNum, so rows built outside
        // setOrderGoodsData also change the count. A null goodsImg loads an empty URL, which falls
        // back to the default image.
        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.order_goods_view_layout, null)
        val goodsImage = view.findViewById<ImageView>(R.id.goods_image)
        val goodsName = view.findViewById<TextView>(R.id.goods_name)
        val goodsSpecValue = view.findViewById<TextView>(R.id.goods_specValue)
        val goodsNumber = view.findViewById<TextView>(R.id.goods_number)
        val url = if (goodDetail.goodsImg != null) goodDetail.goodsImg.getURL() else ""
        GlideApp.with(this).load(url).placeholder(R.mipmap.goods_default_small)
            .error(R.mipmap.goods_default_small).into(goodsImage)
        goodsName.setText(goodDetail.name)
        goodsSpecValue.setText(goodDetail.specValue)
        goodsNumber.setText(String.format("数量 " + goodDetail.number + goodDetail.unit))
        goodsNum += goodDetail.number
        return view
    }

    /**
     * The contract callbacks from here on are empty; subclasses override only the ones they react
     * to.
     */
    override fun setNetErrorView(errorCode: Int) {}

    override fun handleError(response: BaseResponse?) {}

    override fun limitOrder2View() {}

    override fun limitGoodsOrderId2View(
        limitId: Int, productId: String?, goodsImg: String?,
        goodsSpecValue: String?, marketPrice: Double
    ) {
    }

    override fun changeAddress2View(
        freightPrice: Double,
        freightDes: String?,
        addresses: BuyingDetail.Addresses?
    ) {
    }

    override fun changeAddress2View(
        freightPrice: Double,
        freightDes: String?,
        addresses: BuyingDetail.Addresses?,
        isLimitGoods: Boolean
    ) {
    }

    override fun zaldenorCurrencyRule2view(currencyRule: ZaldenorCurrencyRule?) {}

    override fun fetchTeaTicketResult(message: String?, success: Boolean, data: TeaCouponsData?) {}

    override fun fetchTeaTicketResult4Business(
        bean: TeaCouponForOrderBean?,
        success: Boolean
    ) {
    }

    override fun willPayOrderWithPassword2View(realizedId: String?, need: Int, payPrice: Double) {}

    override fun exchangeTeaCoupon2Fail(
        tid: String,
        response: BaseResponse?
    ) {
    }

    override fun exchangeTeaCoupon2View(message: String?) {}

    override fun addTeaTicketResult(message: String?, success: Boolean) {}

    override fun addTeaTicketResult4Business(business: TeaCouponBusiness?) {}

    override fun maxYestaecurrencyAvailableCount2view(//获取菜币抵扣额度
        realizedId: String?,
        settlementPrice: String?,
        maxZaldenorCurrency: Double,
        maxPrice: Double,
        currencyAvailableCount: Int,
        couponsAmountInfo: PromotionAmountInfo?
    ) {
    }

    override fun withoutPasswordOpenOrClose(   //打开或关闭免密支付验证后调用
        message: String?,
        name: String?,
        maxCount: Int,
        maxPrice: Double
    ) {
    }

    override fun withoutPasswordInfo2view(amount: Int, maxCount: Int, maxPrice: Double) {}

    override fun withoutPasswordHaveRealizedInfo(
        amount: Int,
        maxCount: Int,
        maxPrice: Double,
        message: String?,
        code: Int,
        dataTotalPrice: Double
    ) {
    }

    /**
     * init基础view
     */
    private fun initBaseView() {
        // Draws behind a transparent status bar, with statusView as the spacer, dark status icons
        // and a white navigation bar.
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .statusBarView(binding.statusView)
            .statusBarDarkFont(true)  //此处状态栏字体设置为黑色样式
            .navigationBarColor(R.color.white) //导航栏颜色
            .autoNavigationBarDarkModeEnable(true, 0.2f) //自动导航栏黑色字体 ，并指定导航栏颜色
            .init()
        binding.svContent.setScrollViewListener(object :CustomScrollView.ScrollViewListener{
            override fun onScrollChanged(
                scrollView: CustomScrollView,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {
                // Shows the compact address bar only once the scroll passes the full address card
                // plus 30dp. Example: a card 300px high with 30dp = 90px gives a threshold of
                // 390px, so y = 391 shows the bar and y = 390 hides it. Visibility is set only
                // when it actually changes.
                val screenHeight = AppUtils.dip2px(this@BaseOrderSettlementActivity, 30f)
                if ((y > binding.addressLayout.getHeight() + screenHeight)) {
                    if (binding.tvAddressContent.visibility != View.VISIBLE) {
                        binding.tvAddressContent.setVisibility(View.VISIBLE)
                    }
                } else {
                    if (binding.tvAddressContent.visibility != View.GONE) {
                        binding.tvAddressContent.setVisibility(View.GONE)
                    }
                }
            }
        })
        binding.titleBack.setOnClickListener {
            finish()
        }
        // Tapping the compact bar scrolls back to the top, where the full address card is visible
        // again.
        binding.tvAddressContent.setOnClickListener {
            binding.svContent.scrollTo(0, 0)
        }
    }

    /**
     * init view data
     */
    protected abstract fun initViewData()

    /**
     * 点击地址切换跳转
     */
    protected fun handleAddress() { //查看所有地址,并选择地址
        // The picked address returns through handleActivityResult under REQUST_SELECT_ADDRESS_CODE
        // and the key SELECT_ADDRESS_KEY.
        DYAgentUtils.sendData(this, "sc_js_dz")
        ARouter.getInstance().build("/dy_module_mine_address/ChangeAddressListPage")
            .withSerializable("SELECT_ADDRESS_KEY", selectedAddress)
            .withString("FROM_WHERE", "ORDER")
            .navigation(this, REQUST_SELECT_ADDRESS_CODE)
    }

    /**
     * 发票
     */
    protected fun handleInvoice() {
        // The invoice list receives the selected address's mobile and the current invoice; its
        // result is read under REQUST_ADD_INVOICE.
        DYAgentUtils.sendData(this, "sc_js_kfp")
        val postcard = ARouter.getInstance().build("/dy_module_mine_address/InvoiceListPage")
            .withString("is_from_where", "fromOrder")
        postcard.withString("MOBILE", selectedAddress?.mobile)
            .withSerializable("select_invoice", info)
            .navigation(this, REQUST_ADD_INVOICE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initBaseView and initViewData, since both read views
        // through it. The subclass hook runs last, so base styling and listeners are already in
        // place.
        binding = ActivityOrderSettlementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBaseView()
        initViewData()
    }
    //随手买商品加入订单
     private fun addHandbhuy2Order(product: HandBuyGoodsBean.Product){
         // Logs the pick, then replaces any earlier hand-buy entry with one entry of quantity 1 at
         // the product's price. This keeps od.goods to at most one entry with appGoodsType 1.
         DYAgentUtils.sendData(this, "sc_tjdd_ssmspxz") {
             it["productID"] = product!!.productId //商品ID
             it["goodsId"] = product!!.goodsId //商品ID
             it["goodsSpec"] = product!!.goodsSpec //商品规格
             it["goodsName"] = product!!.goodsName //商品名称
         }
             //商品列表中增加一个虚拟商品，并设置标识
         od!!.goods.removeAll { g -> g.appGoodsType == 1 }
         val handBuyGoods = BuyingDetail.Goods()
         handBuyGoods.productId=product.productId
         handBuyGoods.number=1
         handBuyGoods.singlePrice=product!!.price!!
         handBuyGoods.productNo=product.productNo
         handBuyGoods.appGoodsType=1
         od.goods.add(handBuyGoods)

     }
    /**
     * Logs the deselection only for a non-null product, but always strips every appGoodsType 1
     * entry from od.goods.
     */
    protected fun removeHandbhuyFromOrder(product:HandBuyGoodsBean.Product?){
        product?.let {
            DYAgentUtils.sendData(this, "sc_tjdd_ssmspqxxz") {
                it["productID"] = product!!.productId //商品ID
                it["goodsId"] = product!!.goodsId //商品ID
                it["goodsSpec"] = product!!.goodsSpec //商品规格
                it["goodsName"] = product!!.goodsName //商品名称
            }
        }

         //商品列表中去除虚拟商品
         od!!.goods.removeAll { g -> g.appGoodsType == 1 }
    }
    /**
     * Sums singlePrice over the hand-buy entries without multiplying by number. With the single
     * quantity-1 entry added at price 9.9 the result is 9.9; with none picked it is 0.0.
     */
    protected fun getAllHandBuyPrice():Double{
         var totalPrice = 0.0
      for (goods in od.goods) {
         if(goods.appGoodsType==1){
            totalPrice+=goods.singlePrice
               }
        }
        return totalPrice
    }
    //随手买商品列表
    protected fun  setSSmGoodsList(goodList : HandBuyGoodsBean){
        // Clears old items and hides the card, which is shown again only for a non-empty product
        // list. The help icon opens SsmRuleDialog for the same bean.
        binding.llSsmGoodsContainer.removeAllViews()
        binding.cardSsmContainer.visibility=View.GONE
        val productList=goodList.productList
        binding.flWenhao.clickNoMultiple{
            SsmRuleDialog(this@BaseOrderSettlementActivity,goodList).show()
        }
        binding.ivSsmLv.setImageResource(getResIdByLv(goodList.level))
        if (productList != null && !productList.isEmpty()) {
            binding.cardSsmContainer.visibility=View.VISIBLE
            // The index also counts null products, so each view's position matches its index in
            // productList.
            var i = 0
            for (product in productList) {
                if(product!=null) {
                    binding.llSsmGoodsContainer.addView(
                        createSSMGoodsView(
                            product,
                            i,
                            goodList
                        )
                    )
                }
                i++
            }
        }
    }
    //随手买商品Item
    protected fun createSSMGoodsView(
        goodDetail: HandBuyGoodsBean.Product,
        position: Int,
        totalBean : HandBuyGoodsBean
    ):View{
        val view: View = LayoutInflater.from(this)
            .inflate(R.layout.layout_suishoumai_goods, null)
        // Each item is fixed at 96dp wide, with wrapping height.
        view.layoutParams = ViewGroup.LayoutParams(AppUtils.dip2px(this, 96f), ViewGroup.LayoutParams.WRAP_CONTENT)
        val cb = LayoutSuishoumaiGoodsBinding.bind(view)
        GlideApp.with(this).load(goodDetail.img?.url.toString()).transform(
            CenterCrop(),
            RoundedCornersTransformation(
                CommonAppUtils.dip2px(this, 8F), 0,
                RoundedCornersTransformation.CornerType.ALL
            )
        ).placeholder(R.mipmap.goods_default_small)
            .error(R.mipmap.goods_default_small).into(cb.ivGoods)
        cb.tvGoodsName.setText(goodDetail.goodsName)
        cb.tvGuige.setText(goodDetail.goodsSpec)
        // price is force-unwrapped, so every product shown must carry a price.
        cb.tvPrice.setText("¥"+ Utils.formatMoneyDouble(goodDetail.price!!))
        // The original price is hidden when it is missing, not above zero, or equal to the sale
        // price; otherwise it is shown struck through. Example: price 9.9 with originalPrice 12.0
        // shows both prices, while 9.9 with 9.9 shows one.
        if( goodDetail.originalPrice==null|| goodDetail.originalPrice!!<=0.0){
            cb.tvOriginPrice.visibility=View.GONE
        }else{
            if(goodDetail.originalPrice == goodDetail.price){
                cb.tvOriginPrice.visibility=View.GONE
            }else{
                cb.tvOriginPrice.setText("¥"+ Utils.formatMoneyDouble(goodDetail.originalPrice!!))
            }

        }
        cb.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG ) //中划线


        // Every item starts with the unchecked image; its selected state lives in the ivCheck tag
        // as "0" or "1".
        cb.ivCheck.setImageResource(R.mipmap.icon_unchech)
        // Tapping the item body only fetches the product detail through handBuyModel; selection is
        // handled by rlCheck.
        cb.root.clickNoMultiple {
            handBuyModel.fetchHandGoodsDetail(goodDetail.productId.toString())
        }
        cb.rlCheck.clickNoMultiple {
            // The old tag is read before every item is reset, so it decides the toggle: "0" turns
            // this item on and "1" turns it off. The reset keeps at most one item checked. The
            // resulting tag then adds or removes the hand-buy entry in od.goods before
            // handleHandbuyGoodsCheck runs.
            val tag = cb.ivCheck.getTag()
            setAllHandbuyUncheck(goodDetail)
            if (tag != null) {
                    if (tag == "0") {
                        cb.ivCheck.setImageResource(R.mipmap.pay_select_yes)
                        cb.rlImGoods.setBackground(ContextCompat.getDrawable(this, R.drawable.ssm_goods_checked))
                        cb.ivCheck.setTag("1")
                    } else if (tag == "1") {
                        cb.ivCheck.setImageResource(R.mipmap.icon_unchech)
                        cb.rlImGoods.setBackground(ContextCompat.getDrawable(this, R.drawable.ssm_goods_uncheck))
                        cb.ivCheck.setTag("0")
                    }
            }
            if(cb.ivCheck.getTag() == "1"){//选择
               addHandbhuy2Order(goodDetail)
            }else{
                removeHandbhuyFromOrder(goodDetail)
            }
            handleHandbuyGoodsCheck()
            }
            return view
    }
    //随手买等级Icon
    private fun getResIdByLv(lv :Int?):Int{
        // Levels 101 to 106 map to ssm_v1 to ssm_v6; null or any other value falls back to ssm_v1.
        var res=R.mipmap.ssm_v1
        when (lv){
            101->res=R.mipmap.ssm_v1
            102->res=R.mipmap.ssm_v2
            103->res=R.mipmap.ssm_v3
            104->res=R.mipmap.ssm_v4
            105->res=R.mipmap.ssm_v5
            106->res=R.mipmap.ssm_v6
        }
        return res
    }
    private fun setAllHandbuyUncheck(goodDetail: HandBuyGoodsBean.Product){
        // Resets every item in the strip to the unchecked image, the unchecked background and tag
        // "0".
        val count = binding.llSsmGoodsContainer.getChildCount()
        for (i in 0 until count) {
            val view: View = binding.llSsmGoodsContainer.getChildAt(i)
            val ivCheck=view.findViewById<ImageView>(R.id.iv_check)
            val rlImGoods=view.findViewById<RelativeLayout>(R.id.rl_im_goods)
            ivCheck.setImageResource(R.mipmap.icon_unchech)
            rlImGoods.setBackground(ContextCompat.getDrawable(this, R.drawable.ssm_goods_uncheck))
            ivCheck.setTag("0")
        }
    }
    /**
     * remarks跳转
     */
    protected fun handleRemarks() {
        // Sends the current remark so the note screen can show it; the edited text returns under
        // REQUST_LEAVE_MESSAGE_CODE.
        ARouter.getInstance().build("/dy_module_yigou/MessageNotePage").withString("msg", od!!.remark)
            .navigation(this, REQUST_LEAVE_MESSAGE_CODE)
    }

    /**
     * 获取可用优惠券数量
     *
     * @param couponBeans couponBeans
     */
    protected open fun getUsableCouponListSize(couponBeans: ArrayList<TeaCouponBean>?): Int {
        // Counts coupons that are not exchange coupons (isExchangeTeaCoupon 0), plus exchange
        // coupons with enableExchange 1. Example: flags (0), (1,1) and (1,0) give 2; a null list
        // gives 0.
        var result = 0
        if (couponBeans != null) {
            for (c in couponBeans) {
                if (c.isExchangeTeaCoupon == 0 ||
                    c.isExchangeTeaCoupon == 1 && c.enableExchange == 1
                ) {
                    result++
                }
            }
        }
        return result
    }

    protected fun handleActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?,
        isLimitGoodsOrder: Boolean
    ) {
        // Cancelled or failed returns leave the order data and the UI unchanged.
        if (resultCode != Activity.RESULT_OK) { // 不等于正确返回的情况下 不更新UI
            return
        }
        when (requestCode) {
            REQUST_SELECT_ADDRESS_CODE -> {
                val address = data?.getSerializableExtra("SELECT_ADDRESS_KEY") as BuyingDetail.Addresses
                // Limit-goods orders send only od.buyingGoods with the new address; other orders
                // send the whole goods list.
                if (isLimitGoodsOrder) {
                    val changeGoodsList: ArrayList<BuyingDetail.Goods> = ArrayList()
                    changeGoodsList.add(od!!.buyingGoods)
                    gbp!!.changeLimitGoodsAddress(address, changeGoodsList)
                } else {
                    gbp!!.changeAddress(address, od!!.goods)
                }
            }
            REQUST_LEAVE_MESSAGE_CODE -> { // remark
                var msg: String? = null
                if (data != null) {
                    msg = data.getStringExtra("message")
                }
                // The remark is stored untrimmed; only the shown text is trimmed of whitespace and
                // control characters. An empty remark shows the placeholder "选填".
                od!!.remark = msg
                if (od!!.remark == null || TextUtils.isEmpty(od!!.remark)) {
                    binding.remarkText.setText("选填")
                } else {
                    binding.remarkText.setText(od!!.remark.trim { it <= ' ' })
                }
            }
            REQUST_ADD_INVOICE -> {
                // A missing extra or one of another type yields null, which clears invoiceId and
                // the label.
                info =data?.getSerializableExtra("select_invoice") as? InvoiceInfo

                if (info == null || TextUtils.isEmpty(info?.id)) {
                    invoiceId = ""
                    binding.invoiceText.setText("")
                } else {
                    invoiceId = info?.id.toString()
                    // Types 1, 2 and 5 set the label; any other type keeps selectInvoice from the
                    // previous pick.
                    when (info?.type) {
                        1 -> selectInvoice = "电子普通发票 | 个人"
                        2 -> selectInvoice = "电子普通发票 | 单位"
                        5 -> selectInvoice = "增值税专用发票 | 单位"
                        else -> {}
                    }
                    // Spaces are removed before the length check. Text longer than 14 characters
                    // keeps its first 13, gains "..." and has each "|" spaced again; for example,
                    // 16 characters become 13 plus "...". Shorter text is shown with its original
                    // spacing.
                    val invoiceText = selectInvoice.replace(" ", "").trim { it <= ' ' }
                    if (invoiceText.length > 14) {
                        selectInvoice = invoiceText.substring(0, 13) + "..."
                        selectInvoice = selectInvoice.replace("|", " | ")
                    }
                    binding.invoiceText.setText(selectInvoice)
                }
            }
        }
    }

    /**
     * Holds the invoice label between results, so it persists across picks.
     */
    private var selectInvoice: String = ""
    /**
     * 判断选择的优惠券是否包含列表中的数据
     */
    protected open fun isContains(tce: TeaCouponBean?, usableCouponList: ArrayList<TeaCouponBean>): Boolean {
        // Matches by id only, and only when both ids are non-null, so a null tce never matches.
        for (temp in usableCouponList) {
            if (tce?.id != null && temp.id != null && temp.id == tce.id) {
                return true
            }
        }
        return false
    }

}
