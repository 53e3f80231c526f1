/*
 * Collects and submits an after-sale request (refund before shipping, refund, return or exchange)
 * for the order goods passed in the launching intent. initData reads the goods totals, the chosen
 * type and any earlier request, fills the form back from that request, builds the selected-goods
 * list, sums the refundable cash and coupon amounts, and sets which rows each type shows. The
 * type, reason and goods-state dialogs, the media picker and the goods and address pages all feed
 * back into shared fields and then rerun the selection, price and button-enable steps. Submitting
 * runs submitClick, then prepareStartSubmit, then an optional media upload whose success callback
 * calls startSubmit, which hands everything to AfterSaleViewModel. The submitResult observer then
 * shows an error or opens the detail page. A global layout listener measures the soft keyboard so
 * the focused field can be scrolled into view.
 */
package com.zaldenor.yigou.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.AfterSaleEnum
import com.dalsanor.withbiz.bean.AfterSaleGoodsTotalBean
import com.dalsanor.withbiz.bean.AfterSubmitResponseBean
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.CommonCheckBean
import com.dalsanor.withbiz.bean.GoodsTagDesc
import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.AfterSaleDialogUtil
import com.dalsanor.withbiz.customview.AfterSelectAddressDialog
import com.dalsanor.withbiz.customview.CommonCheckListDialog
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.mediaGallery.MediaInfo
import com.dalsanor.withbiz.mediapublish.MediaPublishView
import com.dalsanor.withbiz.mediapublish.getMediaCode
import com.dalsanor.withbiz.utils.AfterSaleUtil
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.MaxInputFilter
import com.dalsanor.withbiz.viewModel.AfterSaleViewModel
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.adapter.ItemAfterGoodsSubmitAdapter
import com.zaldenor.yigou.bean.AfterSaleMediaBean
import com.zaldenor.yigou.databinding.ActivityAfterSaleSubmitBinding
import com.zaldenor.yigou.mvp.contract.QualificationAuditContract
import com.torvomex.RxBus.RxBus
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

/**
 * 新的提交售后页面
 */
@Route(path = "/dy_module_yigou/newAfterSaleSubmit")
class AfterSaleSubmitActivity : BaseActivity(), QualificationAuditContract.View {

    /**
     * Created in prepareStartSubmit; dismissed by the submitResult observer or by a failed image
     * upload.
     */
    private var currentProgressDialog: MyProgressDialog? = null
    lateinit var binding: ActivityAfterSaleSubmitBinding
    private lateinit var afterSaleVM: AfterSaleViewModel
    private var afterDetail: AfterSaleDetail? = null
    private lateinit var selectGoodsAdapter: ItemAfterGoodsSubmitAdapter
    private lateinit var afterSaleTotalBean: AfterSaleGoodsTotalBean
    /**
     * Many branches compare this bean's title rather than its type. A bean whose type is
     * TYPE_RETURNFUND.type can carry either the TYPE_RETURNFUND or the TYPE_RETURNFUND_WAITSHIP
     * title, so the title decides which screen variant is shown.
     */
    var typeCommmBean: CommonCheckBean? = null
    var reasonCommmBean: CommonCheckBean? = null
    var goodsStateCommmBean: CommonCheckBean? = null
    private var changeAddressDialog: AfterSelectAddressDialog? = null
    private var fromChannel = AfterSaleUtil.FROM_CHANNEL_APP
    private var isDefaultAddress = true
    private var currentAddressBean: BuyingDetail.Addresses? = null
    var namePhone = ""
    var totalAddress = ""
    /**
     * Stays -1.0 until setTotalPriceIcon runs. After that it holds the cap that priceWatcher
     * enforces on the cash field, rounded to two decimals.
     */
    var mTotalPrice = -1.0
    var mtotalIcon = -1.0
    /**
     * Both watchers are rebuilt in registerEtWatcher whenever the totals change, so each cap
     * follows the current selection.
     */
    private var priceWatcher: MaxTextWacher? = null
    private var iconWatcher: MaxTextWacher? = null
    /**
     * Set only when an address comes back from the address list; startSubmit sends the address id
     * only when this is true and the type is exchange.
     */
    private var isChangeAddress = false

    /**
     * Items are changed in place: isSelected, currentNumber and afterViewType are written on these
     * same objects, which selectGoods also holds.
     */
    private var goodsList = arrayListOf<OrderGoodsBean>()
    /**
     * First selected item at start-up. When the type changes, resetDataByChangeType keeps only
     * this item selected.
     */
    private var defaultSelectBean: OrderGoodsBean? = null
    private var afterGoodsId: String = ""
    /**
     * True when setTotalPriceIcon added canRefundCost to the cash total; startSubmit then splits
     * the entered cash into goods money and freight.
     */
    private var isAddDeliveryFund = false
    /**
     * Parsed from the goodsTag 2 item's goodsTagDesc in checkSsmGoods; its ruleAmount is used in
     * the prompt text and in the confirmation dialog.
     */
    private var descBean: GoodsTagDesc? = null

     var mediaBean = AfterSaleMediaBean()
    /**
     * Backing list of the horizontal adapter: selected goods with afterViewType 1, possibly an
     * auto-added goodsTag 2 item, and possibly a trailing afterViewType 2 placeholder from
     * addADDData.
     */
    var selectGoods = arrayListOf<OrderGoodsBean>()

    companion object {
        // Compared with currentFocus.tag so the keyboard scrolling code treats the content box
        // differently from the amount fields.
        val EDIT_TAG = "content"
    }

    override fun getLightMode() = super.getLightMode()
    /**
     * The layout is inflated through view binding in initViewData, so no layout resource id is
     * given here.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        // With resize, the visible window frame shrinks when the keyboard opens, which is what
        // gloablLayoutListener measures.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = ActivityAfterSaleSubmitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setListener, because the listeners use afterSaleVM, which is created
        // here.
        initData(intent)
        setListener()
    }

    private fun initData(intent: Intent?) {
        intent ?: return
        afterSaleVM = ViewModelProvider(this).get(AfterSaleViewModel::class.java)
        // Cast without a null check, and orderGoodsList is force-unwrapped below, so the launching
        // intent must supply a total bean with a goods list.
        afterSaleTotalBean =
            intent.getSerializableExtra("after_sale_total") as AfterSaleGoodsTotalBean
        typeCommmBean = intent.getSerializableExtra("aftersale_return_type") as CommonCheckBean?
        afterDetail = intent.getSerializableExtra("after_sale_detail") as AfterSaleDetail?
        fromChannel = intent.getIntExtra("from", AfterSaleUtil.FROM_CHANNEL_APP);
        goodsList = afterSaleTotalBean.orderGoodsList!!
        currentAddressBean = afterSaleTotalBean.originOrderAddress

        // With no type in the intent, the request starts as a refund before shipping.
        if (typeCommmBean == null) {
            typeCommmBean = CommonCheckListDialog.createCheckBean(
                AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title,
                "",
                AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.type
            )
        }
        // Order matters. The title is normalised, then initPreAfter may replace the type and mark
        // goods, then the order address is shown, and then the selection list is built from the
        // marks. Per-item prices are computed before setTotalPriceIcon sums afterFinalPrice and
        // afterFinalCoin.
        reSetWaitshipTitle()
        initPreAfter()
        setAddress2View(true)
        getSelectList()
        setSingeGoodsPrice()

        // Remains null when nothing is selected, because addADDData adds no placeholder when the
        // selected count is zero.
        if (selectGoods.isNotEmpty()) defaultSelectBean = selectGoods[0]
        selectGoodsAdapter = ItemAfterGoodsSubmitAdapter(
            this,
            selectGoods,
            afterSaleTotalBean,
            typeCommmBean!!
        )
        // Selected goods scroll horizontally in one row.
        binding.rvReturnGoods.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvReturnGoods.adapter = selectGoodsAdapter
        setViewShowState()
        setTotalPriceIcon()
    }

    /**
     * 重新发起售后时，回填上次申请的类型、状态、原因、描述与商品
     */
    private fun initPreAfter() {
        // Only for a resubmission. rawType 1, 2 and 3 pick the enum entries that are matched as
        // the type, the goods state and the reason of the earlier request.
        if (afterDetail != null) {
            val values = AfterSaleEnum.values()
            val typeEnum = values.find { it.type == afterDetail!!.type && it.rawType == 1 }
            val stateEnum =
                values.find { it.type == afterDetail!!.applyGoodsState && it.rawType == 2 }
            val reasonEnum =
                values.find { it.type == afterDetail!!.applyReason && it.rawType == 3 }

            if (typeEnum != null) {
                typeCommmBean =
                    CommonCheckListDialog.createCheckBean(typeEnum.title, "", typeEnum.type)
                // A restored TYPE_RETURNFUND type gets the refund-before-shipping title when
                // AfterSaleUtil.isOnlyReturnFund reports it for the order state, and the plain
                // refund title otherwise.
                if (typeCommmBean?.type == AfterSaleEnum.TYPE_RETURNFUND.type) {
                    if (AfterSaleUtil.isOnlyReturnFund(afterSaleTotalBean.orderState)) {
                        typeCommmBean?.title = AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title
                    } else {
                        typeCommmBean?.title = AfterSaleEnum.TYPE_RETURNFUND.title
                    }
                }
            }
            if (stateEnum != null) {
                goodsStateCommmBean =
                    CommonCheckListDialog.createCheckBean(stateEnum.title, "", stateEnum.type)
            }
            if (reasonEnum != null) {
                reasonCommmBean =
                    CommonCheckListDialog.createCheckBean(reasonEnum.title, "", reasonEnum.type)
            }
            if (!afterDetail!!.content.isNullOrBlank()) {
                binding.etContent.setText(afterDetail!!.content)
            }
            if (!afterDetail!!.orderGoodssVoList.isNullOrEmpty()) {
                for (preGoods in afterDetail!!.orderGoodssVoList!!) {
                    val goods = goodsList.find { preGoods.orderGoodsId == it.id }
                    goods?.let {
                        // The earlier quantity is restored only if it still fits. For example, an
                        // earlier 3 units against aftersalesGoodsNums 2 leaves currentNumber as it
                        // was, but the item is still selected.
                        if (preGoods.number <= it.aftersalesGoodsNums) {
                            it.currentNumber = preGoods.number
                        }
                        it.isSelected = 1
                    }
                }
            }
        }
        // Labels are written even without an earlier request, so the intent's type shows at once.
        if (typeCommmBean != null) {
            binding.tvAfterType.text = typeCommmBean?.title
        }
        if (reasonCommmBean != null) {
            binding.tvAfterReason.text = reasonCommmBean?.title
        }
        if (goodsStateCommmBean != null) {
            binding.tvGoodsState.text = goodsStateCommmBean?.title
        }
        // The page title changes only when the order state allows refund-only and the type is
        // refund before shipping.
        if (AfterSaleUtil.isOnlyReturnFund(afterSaleTotalBean.orderState)) {
            if (typeCommmBean?.type == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.type) {
                binding.tvTitleName.text = "申请退款"
            }
        }
    }

    /**
     * Runs AfterSaleUtil.getItemPrice for each selected goods item. The flag is true only for the
     * plain refund title, not for the before-shipping refund.
     */
    private fun setSingeGoodsPrice() {
        goodsList.forEach { goodsBean ->
            if (goodsBean.isSelected == 1) {
                AfterSaleUtil.getItemPrice(
                    goodsBean,
                    typeCommmBean?.title == AfterSaleEnum.TYPE_RETURNFUND.title
                )
            }
        }
    }


    /**
     * Computes the cash and coupon caps for the selection, decides whether freight is refundable,
     * writes both amount fields and builds the prompt line.
     */
    private fun setTotalPriceIcon() {
        isAddDeliveryFund = false
        var totalValue = 0.0
        var totalIcon = 0.0
        var itemPrice = 0.0
        var itemIcon = 0.0
        // Only positive afterFinalPrice and afterFinalCoin values are added, so the placeholder
        // entry and zero-priced items add nothing.
        selectGoods.forEach { goodsBean ->
            itemPrice = goodsBean.afterFinalPrice

            if (itemPrice > 0) {
                totalValue += itemPrice
            }
            itemIcon = goodsBean.afterFinalCoin
            if (itemIcon > 0) {
                totalIcon += itemIcon
            }
        }
        mTotalPrice = totalValue
        mtotalIcon = totalIcon
        // True when part of the order is left out. Before shipping, the selected count is compared
        // with canAfterSalesGoodsTotalCount. Otherwise it is compared with orderGoodsTotalCount,
        // and any onlyRefundTotalCount of 1 or more also counts as partial.
        var shouSelectAll = false
        shouSelectAll = if (typeCommmBean?.title == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title) {
            AfterSaleUtil.getTotalAfterCount(
                selectGoods,
                true
            ) != afterSaleTotalBean.canAfterSalesGoodsTotalCount
        } else {
            (AfterSaleUtil.getTotalAfterCount(
                selectGoods,
                true
            ) != afterSaleTotalBean.orderGoodsTotalCount) || (afterSaleTotalBean.onlyRefundTotalCount >= 1)
        }
        // Freight is added only when the whole order is covered. For example, items 30.5 and 19.5
        // with canRefundCost 6 give a cap of 56.00; a partial selection of 30.5 gives 30.50.
        if (!shouSelectAll) {
            mTotalPrice += afterSaleTotalBean.canRefundCost
            isAddDeliveryFund = true
        }
        //金额保留两位小数
        mTotalPrice = Utils.formatMoneyDouble(mTotalPrice).toDouble();
        mtotalIcon = Utils.formatMoneyDouble(mtotalIcon).toDouble();
        // Watchers are rebuilt with the new caps before the fields are filled. The setText calls
        // below pass through them without a toast, because each value equals its cap.
        registerEtWatcher()
        binding.etTotalPrice.setText(Utils.formatMoneyDouble(mTotalPrice))
        binding.etTotalIcon.setText(Utils.formatMoneyDouble(mtotalIcon))
        var showText = StringBuffer("*最高可退款¥" + binding.etTotalPrice.text)
        // The coupon row is shown only when some coupon is refundable and the type is not
        // exchange.
        if (mtotalIcon > 0) {
            showText.append("+受益券" + binding.etTotalIcon.text)
            //换货不显示回券
            if (typeCommmBean != null && typeCommmBean!!.type == AfterSaleEnum.TYPE_EXCHANGE_GOODS.type) {
                binding.llReturnTicket.visibility = View.GONE
            } else {
                binding.llReturnTicket.visibility = View.VISIBLE
            }
        } else {
            binding.llReturnTicket.visibility = View.GONE
        }
        // The freight part shows canRefundCost only when it was added above, and 0 otherwise.
        showText.append("，包含发货运费¥" + Utils.formatMoneyDouble(if (isAddDeliveryFund) afterSaleTotalBean.canRefundCost else 0.0))
        binding.tvBackMoneyPromt.setText(showText.toString())


    }

    /**
     * 未发货申请退款选择原因时，提示更换退货地址
     */
    private fun checkAddressDialog() {

        // Prompts only for a refund before shipping whose reason is REASON_ADDRESS_WRONG, and only
        // when the order's modifyAddressFlag is 1.
        if (typeCommmBean?.title == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title) {
            if (reasonCommmBean != null && reasonCommmBean!!.type == AfterSaleEnum.REASON_ADDRESS_WRONG.type) {
                if (afterSaleTotalBean.modifyAddressFlag == 1) {
                    this.showAddressChangePromtion(
                        "该订单尚未发货，您可以选择修改收货地址，订单将按最新的收货地址配送。",
                        "修改收货地址"
                    )
                }
            }
        }
    }

    /**
     * 校验随手买商品是否需同步退还
     */
    private fun checkSsmGoods() {
        // Only the first goodsTag 2 item is considered. Without one, the prompt is hidden and
        // nothing else changes.
        val ssmGoods = goodsList.find { it.goodsTag == 2 }
        ssmGoods ?: run {
            binding.tvGoodsPrompt.setVisibility(View.GONE)
            return
        }

        var shouldSelect = false
        var itemPrice: Double
        // Sums the value of the non-goodsTag 2 goods that remain after this request. Selected
        // items count their unrequested units and unselected items count in full. For example,
        // item A has 2 units at 10 with 1 requested, giving 10, and item B is unselected with 1
        // unit at 15, giving 15, so the total is 25.
        var totalPrice = 0.0
        var ruleValue: Double? = 0.0
        if (AfterSaleUtil.isVerifySsm(typeCommmBean?.title.toString())) {
            descBean = GsonUtils.fromJson(
                ssmGoods.goodsTagDesc,
                GoodsTagDesc::class.java
            )
            ruleValue = descBean?.ruleAmount
            goodsList.forEach {
                if (it.goodsTag != 2) {
                    itemPrice = if (it.isSelected == 1) {
                        (it.aftersalesGoodsNums - it.currentNumber) * it.salePrice
                    } else {
                        it.aftersalesGoodsNums * it.salePrice
                    }
                    totalPrice += itemPrice
                }
            }
            // When the remaining value (25 in the example) is below ruleAmount (say 30), the
            // goodsTag 2 item must be returned as well, and the prompt is shown.
            if (totalPrice < descBean?.ruleAmount!!) {
                shouldSelect = true
                //随手买商品未选中时同步选中
                val selectSsmGoods = selectGoods.find { it.id == ssmGoods.id }
                val selectWareResource =
                    selectGoods.find { it.goodsTag != 2 && it.isSelected == 1 }

                // Added only if it is not already in the list. When AfterSaleUtil.isVerifyWare
                // holds for the type, its returnWarehouseId must also equal that of the first
                // selected normal item. If not, the prompt stays visible but the item is not
                // added, which checkShowSsmDialog later detects.
                if (selectSsmGoods == null) {
                    val sameWare = if (AfterSaleUtil.isVerifyWare(typeCommmBean?.title.toString())) {
                        selectWareResource?.returnWarehouseId == ssmGoods.returnWarehouseId
                    } else
                        true

                    if (sameWare) {
                        ssmGoods.let {
                            it.isSelected = 1
                            it.afterViewType = 1
                            // The whole returnable quantity of the item is requested.
                            it.currentNumber = it.aftersalesGoodsNums
                            selectGoods.add(it)
                        }
                    }
                }
            }
        }

        if (shouldSelect) {
            binding.tvGoodsPrompt.setVisibility(View.VISIBLE)
            binding.tvGoodsPrompt.setText("退款后，订单金额不足${ruleValue}，随手买商品需同步退还")
        } else {
            binding.tvGoodsPrompt.setVisibility(View.GONE)
        }
    }

    /**
     * 检查是否需要弹出随手买拦截弹窗
     */
    private fun checkShowSsmDialog(): Boolean {
        // Needs a non-empty selectGoods, and takes its first entry as the reference warehouse.
        val selectWareResource = selectGoods[0]
        val otherWarehouseSsmGoods =
            goodsList.find {
                // True when a goodsTag 2 item stayed unselected, lives in another return warehouse
                // and the must-return prompt is showing, meaning checkSsmGoods could not add it.
                it.isSelected == 0 && it.goodsTag == 2 &&
                        (it.returnWarehouseId != selectWareResource.returnWarehouseId) && binding.tvGoodsPrompt.getVisibility() == View.VISIBLE
            }
        return otherWarehouseSsmGoods != null
    }

    private fun setViewShowState() {
        // Runs only when the type has a title. Defaults are set first: the amount fields are
        // read-only (TYPE_NULL) and the money rows and state arrow are visible. Each branch then
        // changes only what differs for its type.
        typeCommmBean?.title?.run {
            binding.etTotalPrice.inputType = InputType.TYPE_NULL
            binding.etTotalIcon.inputType = InputType.TYPE_NULL
            binding.llAfterMoney.visibility = View.VISIBLE
            binding.llReturnTicket.visibility = View.VISIBLE

            binding.tvBackMoneyPromt.visibility = View.VISIBLE
            binding.ivStateMore.visibility = View.VISIBLE
            when (this) {
                AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title -> {
                    // Before shipping, there is no return address, goods state or media, and the
                    // type arrow is hidden. The type row's click listener also ignores taps for
                    // this title.
                    binding.ivType.visibility = View.INVISIBLE
                    binding.slReturnAddress.visibility = View.GONE
                    binding.llGoodsState.visibility = View.GONE
                    binding.slMedia.visibility = View.GONE
                }
                AfterSaleEnum.TYPE_RETURNFUND.title -> {
                    binding.slReturnAddress.visibility = View.GONE
                    // Refund and return let the user edit both amounts as decimals; MaxTextWacher
                    // still caps them.
                    binding.etTotalPrice.inputType = InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL
                    binding.etTotalIcon.inputType = InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL
                }

                AfterSaleEnum.TYPE_RETURNGOODS.title -> {
                    binding.slReturnAddress.visibility = View.VISIBLE
                    binding.llAddressContainer.visibility = View.GONE
                    binding.slMedia.visibility = View.VISIBLE
                    binding.etTotalPrice.inputType = InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL
                    binding.etTotalIcon.inputType = InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                AfterSaleEnum.TYPE_EXCHANGE_GOODS.title -> {
                    binding.slReturnAddress.visibility = View.VISIBLE
                    binding.llAddressContainer.visibility = View.VISIBLE
                    binding.slMedia.visibility = View.VISIBLE
                    binding.llAfterMoney.visibility = View.GONE
                    binding.llReturnTicket.visibility = View.GONE
                    binding.tvBackMoneyPromt.visibility = View.GONE
                    binding.ivStateMore.visibility = View.INVISIBLE

                    // Exchange always uses the received goods state. The state arrow is hidden,
                    // which also makes the llGoodsState click listener skip its dialog.
                    goodsStateCommmBean =
                        CommonCheckListDialog.createCheckBean(
                            AfterSaleEnum.STATE_RECIVE.title,
                            "",
                            AfterSaleEnum.STATE_RECIVE.type
                        )
                    binding.tvGoodsState.text = goodsStateCommmBean?.title
                }
            }
            // The button state depends on the fields that may have changed above.
            checkBtnEnable()
        }
    }

    /**
     * Any bean with the TYPE_RETURNFUND type gets the plain refund title unless it already carries
     * the before-shipping title.
     */
    private fun reSetWaitshipTitle() {
        typeCommmBean?.let {
            if (it.type == AfterSaleEnum.TYPE_RETURNFUND.type) {
                if (it.title != AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title)
                    it.title = AfterSaleEnum.TYPE_RETURNFUND.title
            }
        }
    }

    /**
     * The true branch reads the order address fields (receiverName, receiverPhone,
     * receiverAddress). The false branch reads the address-book fields (name, mobile, address). A
     * null bean or field is shown as the text null, through Kotlin's String?.plus.
     */
    private fun setAddress2View(isDefaultAddress: Boolean) {
        this.isDefaultAddress = isDefaultAddress
        if (isDefaultAddress) {
            namePhone = currentAddressBean?.receiverName + " " + currentAddressBean?.receiverPhone
            totalAddress =
                currentAddressBean?.fourthAddress + currentAddressBean?.receiverAddress

        } else {
            namePhone = currentAddressBean?.name + " " + currentAddressBean?.mobile
            totalAddress = currentAddressBean?.fourthAddress + currentAddressBean?.address
        }
        binding.tvNamePhone.setText(namePhone)
        binding.tvAddress.text = totalAddress
    }

    private fun setListener() {
        binding.ivBack.clickNoMultiple {
            finish()
        }

        // The progress dialog is dismissed first. A null result is ignored. A blank id means the
        // request failed. A non-blank id means success, where the refuse-parcel dialog, if shown,
        // takes over finishing the page.
        afterSaleVM.submitResult.observe(this, Observer {
            currentProgressDialog?.dismiss()
            it ?: return@Observer
            if (it.id.isNullOrBlank()) {
                showFinishDialog(it)
            } else {
                //提交成功
                if (!checkRefuseExpressDialog(it.id.toString())) {
                    finishRefreshActivity(true, it.id.toString())
                }
            }
        })

        binding.mediaPublishView.mediaViewCallback = (object :
            MediaPublishView.MediaViewUploadCallback {
            // A new video turns the button off until uploadVideoSuccess, and it replaces the local
            // media list.
            override fun videoSelected(medias: java.util.ArrayList<MediaInfo>) {
                super.videoSelected(medias)
                binding.slOk.isSelected = false
                mediaBean.medias.clear()
                mediaBean.medias.addAll(medias)
            }

            override fun clickDelteImg(position: Int) {
                super.clickDelteImg(position)
                // The uploaded entry is matched through medias[position].uploadId, so it must be
                // removed before the local media at that position is removed.
                mediaBean.let {
                    it.mediaVOList?.let { list ->
                        list.removeAll { item -> item.id == it.medias[position].uploadId }
                    }

                    it.medias.removeAt(position)
                }
                checkBtnEnable()
            }

            override fun uploadImgFial(msg: String, count: Int) {
                super.uploadImgFial(msg, count)
                ToastUtil.toastShow(this@AfterSaleSubmitActivity, "图片上传失败")
                currentProgressDialog?.dismiss()
            }

            // Resumes the submission that prepareStartSubmit paused for the upload, with the
            // upload responses replacing any earlier ones.
            override fun uploadAllImgSuccess(imagesResponse: ArrayList<SaveResponseMediaBean>) {
                super.uploadAllImgSuccess(imagesResponse)
                Log.e("AfterSaleSubmitActivity", "所有图片上传完成")
                mediaBean.mediaVOList.clear()
                mediaBean.mediaVOList.addAll(imagesResponse)
                startSubmit()
            }

            override fun uploadVideoFial(msg: String) {
                super.uploadVideoFial(msg)
                // -2 marks a failed video upload in the media bean.
                mediaBean.progress = -2
                binding.slOk.isSelected = false
            }

            override fun uploadVideoProgress(progress: Int) {
                super.uploadVideoProgress(progress)
                mediaBean.progress = progress
            }

            override fun uploadVideoSuccess(videoResponse: ArrayList<SaveResponseMediaBean>) {
                super.uploadVideoSuccess(videoResponse)
                mediaBean.progress = 100
                mediaBean.mediaVOList.clear()
                mediaBean.mediaVOList.addAll(videoResponse)
                // isSubmitEnable returns true, so a finished video upload turns the button on.
                binding.slOk.isSelected = isSubmitEnable()
            }

        })

        binding.llAfterType.clickNoMultiple {
            if (typeCommmBean?.title != AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title) {
                createAfterTypeDialog()
            }
        }

        binding.llGoodsState.clickNoMultiple {
            if (binding.ivStateMore.visibility == View.VISIBLE) {
                createGoodsSateDialog()
            }
        }

        binding.llAfterReason.clickNoMultiple {
            createAfterReasonDialog()
        }

        //点击选择地址
        binding.llAddressContainer.clickNoMultiple {
            // The chosen address returns through onActivityResult with
            // REQUEST_CODE_AFTER_SELECT_ADDRESS.
            ARouter.getInstance().build("/dy_module_mine_address/ChangeAddressListPage")
                .withSerializable("FROM_WHERE", "aftersale_submit")
                .navigation(
                    this@AfterSaleSubmitActivity,
                    ArouterKey.REQUEST_CODE_AFTER_SELECT_ADDRESS
                )
        }

        //点击提交
        binding.slOk.clickNoMultiple {
            // The button's selected state serves as its enabled flag, so taps while unselected do
            // nothing.
            if (it.isSelected) {
                submitClick()
            }
        }

        binding.etContent.setTextCount(500)
//        自定义拦截器
        val filters =
            arrayOfNulls<InputFilter>(1)
        // The counter and the filter both use the same limit of 500 characters.
        filters[0] = MaxInputFilter(500, this)
        binding.etContent.filters = filters
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvContentCount.text = "${s.toString().length}/500"
                checkBtnEnable()
            }
        })
        // Keyboard height is measured on every layout pass of the decor view.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(gloablLayoutListener)
        binding.etTotalPrice.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            //判断控件内容是否为空
            val s = (view as EditText).text.toString()
            // A blank editable amount field is reset to 0.00 when it loses focus. Read-only fields
            // (TYPE_NULL) are left alone.
            if ((s.isBlank()) && view.inputType != InputType.TYPE_NULL && !hasFocus) {
                view.setText("0.00")
            }
        }
        binding.etTotalIcon.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            //判断控件内容是否为空
            val s = (view as EditText).text.toString()
            if ((s.isBlank()) && view.inputType != InputType.TYPE_NULL && !hasFocus) {
                view.setText("0.00")
            }

        }
    }


    /**
     * A given value overrides the checks. Before shipping, only a chosen reason is needed, and the
     * button is turned on once one exists. Other types need a type, a goods state, a reason, and
     * either text or at least one media item.
     */
    private fun checkBtnEnable(enable: Boolean? = null) {
        enable?.run {
            binding.slOk.isSelected = enable
            return
        }

        if (typeCommmBean!!.title == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title) {
            if (reasonCommmBean != null) {
                binding.slOk.isSelected = true
            }
        } else {
            binding.slOk.isSelected = (typeCommmBean != null) && (goodsStateCommmBean != null)
                    && (reasonCommmBean != null)
                    &&
                    //如果文字内容和图片内容都为空则提交按钮不可用
                    (!(binding.etContent.text.toString().isBlank() &&
                            (mediaBean.medias.isEmpty()))
                            )
        }
    }


    private fun startSubmit() {
        try {
            // A blank field counts as 0.0.
            val priceStr = binding.etTotalPrice.text.toString()
            var refundRawMoney = 0.0
            if (priceStr.isNotBlank()) {
                refundRawMoney = priceStr.toDouble()
            }
            var refundRedPoint = 0.0
            val redPointStr = binding.etTotalIcon.text.toString()
            if (redPointStr.isNotBlank()) {
                refundRedPoint = redPointStr.toDouble()
            }
            var refundExpressCost = 0.0
            // The entered cash pays for freight first. With canRefundCost 6, an entry of 4 gives 4
            // freight and 0 goods money; an entry of 56 gives 6 freight and 50 goods money.
            if (isAddDeliveryFund) {
                val refoundFreight = afterSaleTotalBean.canRefundCost
                if ((refoundFreight - refundRawMoney) >= 0) {
                    refundExpressCost = refundRawMoney
                    refundRawMoney = 0.0
                } else {
                    refundRawMoney -= refoundFreight
                    refundExpressCost = refoundFreight
                }
            }

            //如果从收货地址列表过来，且是换货，就传地址id,否则传空
            val addressId = if (isChangeAddress && typeCommmBean!=null && typeCommmBean!!.type == AfterSaleEnum.TYPE_EXCHANGE_GOODS.type) {
                currentAddressBean?.id
            } else {
                ""
            }
            var remark = binding.etContent.text.toString()
            //申请退款不传描述
            if (typeCommmBean?.title == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title) {
                remark = ""
            }
            // afterDetail's afterSaleId is null for a new request and set when this is a
            // resubmission of an earlier request.
            afterSaleVM.submitAfterSale(
                afterSaleTotalBean,
                typeCommmBean?.type,
                reasonCommmBean?.type,
                reasonCommmBean?.title,
                goodsStateCommmBean?.type,
                remark,
                mediaBean.mediaVOList,
                fromChannel,
                refundRawMoney,
                refundRedPoint,
                addressId,
                refundExpressCost,
                afterDetail?.afterSaleId
            )
        } catch (e: Exception) {

        }
    }


    /**
     * 仅退款、未收到货且整单退货时，提示在快递配送时拒收包裹
     */
    private fun checkRefuseExpressDialog(aftersaleId: String): Boolean {
        // Applies to a plain refund with REASON_RETURN_OTHER and goods not received
        // (STATE_UNRECIVE).
        if (typeCommmBean?.title == AfterSaleEnum.TYPE_RETURNFUND.title
            && reasonCommmBean != null
            && reasonCommmBean?.type == AfterSaleEnum.REASON_RETURN_OTHER.type
            && goodsStateCommmBean != null && goodsStateCommmBean!!.type == AfterSaleEnum.STATE_UNRECIVE.type
        ) {
            val selectGoodsCount =
                AfterSaleUtil.getTotalAfterCount(selectGoods, true)
            // Only when the request covers the whole order. Returning true makes the observer skip
            // its own finish; the dialog button finishes the page with the new id instead.
            if ((selectGoodsCount == afterSaleTotalBean.orderGoodsTotalCount)) {
                //弹窗：显示我知道了按钮
                val dialog = PopRoundDialog(this)
                    .setTitleText("当前订单已发货，如需整单退货，请在快递配送时拒收包裹。")
                    .setLeftGone()
                    .setRigthText("好的")
                    .setCanceledOnTouchOutside(false)
                    .show()
                dialog.right_tv.clickNoMultiple {
                    dialog.dismiss()
                    finishRefreshActivity(true, aftersaleId)
                }
                return true
            }
        }
        return false
    }

    private fun showFinishDialog(bean: AfterSubmitResponseBean) {
        var title = ""
        // Each known error code maps to a dialog title. Any other code falls through to a toast
        // with the server message, or a fixed text when that message is blank.
        when (bean.code) {
            "428" -> {
                title = "提交失败，订单已超出可售后期限"
            }
            "432" -> {
                title = "提交失败，请勿重复提交售后申请"
            }
            "436" -> {
                title = "商品已发货，请重新发起售后"
            }
            else -> {
                title = ""
            }
        }

        if (title.isBlank()) {
            var msg = bean.msg
            if (msg.isNullOrBlank()) msg = "数据返回异常"
            ToastUtil.toastShow(this, msg);
        } else {
            //弹窗：显示我知道了按钮
            val dialog = PopRoundDialog(this)
                .setTitleText(title)
                .setLeftGone()
                .setRigthText("好的")
                .setCanceledOnTouchOutside(false)
                .show()
            // Logs the event before the page is closed and the lists are refreshed; no id is
            // passed here.
            dialog.right_tv.clickNoMultiple {
                AfterSaleDialogUtil.statisticRefuseOrderTimeOut(
                    "sc_shxq_pjjjsxq_dj",
                    this@AfterSaleSubmitActivity
                )
                dialog.dismiss()
                finishRefreshActivity(true)
            }
        }


    }

    /**
     * 重新提交时显示确认弹窗
     */
    private fun showReSubmitDialog() {
        // Asked only for resubmissions, through submitClick or showDiableSsmDialog; confirming
        // goes on to prepareStartSubmit.
        val dialog = PopRoundDialog(this)
        dialog.setTitleText("重新发起申请后您的售后流程将重新开始，是否确认提交？")
            .setTitleSizeColor(15f, Color.parseColor("#333333"), true)
            .setLeftDrawable(ContextCompat.getDrawable(this, R.drawable.pop_dialog_left_shape_gray))
            .setLeftTextColor(Color.parseColor("#7E7E7E"))
            .setLeftText("取消")
            .setRigthText("确认")
            .show()
        dialog.left_tv.clickNoMultiple {
            dialog.dismiss()
        }
        dialog.right_tv.clickNoMultiple {
            dialog.dismiss()
            prepareStartSubmit()
        }
    }

    private fun isSubmitEnable(): Boolean {
        return true
    }

    /**
     * 切换售后类型时，重置商品选择、原因与状态
     */
    private fun resetDataByChangeType() {
        //重新设置原因，状态
        goodsStateCommmBean = null
        reasonCommmBean = null

        binding.tvGoodsState.text = "请选择"
        binding.tvAfterReason.text = "请选择"
        // Only defaultSelectBean stays selected, with its full returnable quantity; every other
        // item is deselected.
        for (item in goodsList) {
            if (item.id == defaultSelectBean?.id) {
                item.isSelected = 1
                item.currentNumber = item.aftersalesGoodsNums
                AfterSaleUtil.getItemPrice(
                    item,
                    typeCommmBean?.title == AfterSaleEnum.TYPE_RETURNFUND.title
                )
            } else {
                item.isSelected = 0
            }
        }
        getSelectList()
        setSingeGoodsPrice()
        // The adapter keeps its own type reference, so it must be updated before the refresh.
        selectGoodsAdapter.afterTypeBean = typeCommmBean!!
        selectGoodsAdapter.notifyDataSetChanged()
        binding.tvAfterType.text = typeCommmBean?.title
        // setViewShowState may set the exchange goods state again right after it was cleared
        // above.
        setViewShowState()
        setTotalPriceIcon()
    }


    /**
     * Rebuilds selectGoods in place, because the adapter holds this same list. checkSsmGoods may
     * append the goodsTag 2 item, and addADDData then appends the placeholder last.
     */
    private fun getSelectList() {
        selectGoods.clear()
        for (item in goodsList) {
            if (item.isSelected == 1) {
                item.afterViewType = 1
                selectGoods.add(item)
            }
        }
        checkSsmGoods()
        addADDData()
    }

    private fun addADDData() {
        // The placeholder is added only for orders with several goods when some, but not all, are
        // selected. With 3 goods, 1 selected adds it, while 3 selected or 0 selected do not.
        if (goodsList.size != 1 && getSelectRealSize() != goodsList.size && getSelectRealSize() != 0) {
            val addAfterGoodsBean = OrderGoodsBean()
            addAfterGoodsBean.afterViewType = 2
            selectGoods.add(addAfterGoodsBean)
        }
    }

    /**
     * Counts only afterViewType 1 entries, so the placeholder is never counted but an auto-added
     * goodsTag 2 item is.
     */
    private fun getSelectRealSize(): Int {
        var selectRealSize = 0
        if (!selectGoods.isNullOrEmpty()) {
            for (item in selectGoods) {
                if (item.afterViewType == 1) {
                    selectRealSize++
                }
            }
        }
        return selectRealSize
    }


    private fun createAfterTypeDialog() {

        AfterSaleDialogUtil.createAfterTypeDialog(this, typeCommmBean, {
            // Picking the current title again changes nothing; any other pick resets the selection
            // and amounts.
            if (typeCommmBean?.title == it.title) return@createAfterTypeDialog
            typeCommmBean = it
            ToastUtil.toastShow(this@AfterSaleSubmitActivity, "售后商品已重置")
            this.reSetWaitshipTitle()
            resetDataByChangeType()
        })
    }

    private fun createAfterReasonDialog() {
        AfterSaleDialogUtil.createAfterReasonDialog(
            this,
            typeCommmBean,
            reasonCommmBean
        ) {
            // After a reason is chosen, the address prompt may appear for refunds before shipping.
            reasonCommmBean = it
            binding.tvAfterReason.text = it.title
            checkBtnEnable()
            checkAddressDialog()
        }
    }

    private fun createGoodsSateDialog() {
        AfterSaleDialogUtil.createGoodsSateDialog(
            this,
            goodsStateCommmBean
        ) {
            goodsStateChange(it)
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A press outside the focused EditText hides the keyboard. The release point is stored in
        // touchY for scrollForKeyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(currentFocus, ev)) {
                dismissSoftKeyboard(this)
            }
        } else if (ev.action == MotionEvent.ACTION_UP) {
            touchY = ev.y.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断触摸是否为EditText控件区域
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            // Edges count as outside because the comparisons are strict.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }


    private fun showChnageAddressSuccDialog() {
        // Closes the change dialog first. The button then shows currentAddressBean in address-book
        // form.
        changeAddressDialog?.dismiss()
        //弹窗：显示我知道了按钮
        val dialog = PopRoundDialog(this)
            .setTitleText("收货地址修改成功，订单将按新的收货地址配送。")
            .setLeftGone()
            .setRigthText("好的")
            .setCanceledOnTouchOutside(false)
            .show()
        dialog.right_tv.clickNoMultiple {
            dialog.dismiss()
            setAddress2View(false)
        }

    }

    private fun showChangeAddressFailDialog() {
        changeAddressDialog?.dismiss()
        val dialog = PopRoundDialog(this)
        dialog.setTitleText("很抱歉，运费有差额，未能修改订单收货地址，您可以试试其他地址")
            .setTitleSizeColor(15f, Color.parseColor("#FF4B4B4B"), true)
            .setLeftDrawable(ContextCompat.getDrawable(this, R.drawable.pop_dialog_left_shape_gray))
            .setLeftTextColor(Color.parseColor("#7E7E7E"))
            .setLeftText("申请退款")
            .setRigthText("修改地址")
            .show()

        // Declining the new address submits at once, but only if the button is already enabled.
        dialog.left_tv.clickNoMultiple {
            dialog.dismiss()
            //提交按钮可用时直接提交
            if (binding.slOk.isSelected) {
                prepareStartSubmit()
            }
        }
        dialog.right_tv.clickNoMultiple {
            dialog.dismiss()
            startChangeAddress()
        }


    }

    /**
     * 展示修改收货地址弹窗
     */
    private fun showAddressChangePromtion(msg: String, titleName: String) {
        val dialog = PopRoundDialog(this)

        dialog.setTitleText(msg, titleName, Color.parseColor("#EC4155"))
            .setTitleSizeColor(15f, Color.parseColor("#FF4B4B4B"), true)
            .setLeftDrawable(ContextCompat.getDrawable(this, R.drawable.pop_dialog_left_shape_gray))
            .setLeftTextColor(Color.parseColor("#7E7E7E")).setLeftText("仍要退款").setRigthText("修改地址")
            .show()
        dialog.left_tv.clickNoMultiple {
            // Continuing with the refund hides the address row.
            binding.llAddressContainer.visibility = View.GONE
            dialog.dismiss()
        }
        dialog.right_tv.clickNoMultiple {
            dialog.dismiss()
            startChangeAddress()
        }
    }

    internal fun startChangeAddress() {
        // The dialog is created once and reused. The name and address passed here are the ones
        // shown at creation; later addresses reach it through setNewAddress.
        if (changeAddressDialog == null) {
            changeAddressDialog = AfterSelectAddressDialog(
                this,
                namePhone,
                totalAddress,
                afterSaleTotalBean.orderId,
                5,
                { code, msg ->
                    if (code == "1") {
                        // Code 1 means success and the freight error code gets its own dialog; any
                        // other code shows its message.
                        showChnageAddressSuccDialog()
                    } else if (code == "order.modifyOrderAddress.freight.error") {
                        showChangeAddressFailDialog()
                    } else {
                        ToastUtil.toastShow(this@AfterSaleSubmitActivity, msg)
                    }
                })
        }
        changeAddressDialog?.show()
    }

    private val gloablLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // Keyboard height is the root height minus the bottom of the visible frame. For
            // example, a root of 2400 and a bottom of 1500 give 900.
            val r = Rect()
            //获取当前页面窗口的显示范围
            window.decorView.getWindowVisibleDisplayFrame(r)
            //计算出键盘的高度
            var keyHeight = window.decorView.rootView.height - r.bottom

            // Small gaps of 1 to 90 pixels on devices without a navigation bar are stored in
            // lineNaviHeight, which is subtracted from later keyboard heights.
            if (keyHeight in 1..90 && !ImmersionBar.hasNavigationBar(this)) {
                lineNaviHeight = keyHeight
            } else if (keyHeight == 0) {
                lineNaviHeight = 0
            }

            if (keyHeight > 0) {
                // With the example's 900 and a navigation bar of 120, 780 is passed on.
                navigationBarHeight = ImmersionBar.getNavigationBarHeight(this)

                //减去底部导航栏的高度就真正软件盘高度
                keyHeight -= navigationBarHeight
            }
            showAViewOverKeyBoard(keyHeight)

        }
    /**
     * touchY is written on each release in dispatchTouchEvent and cleared after scrollForKeyboard
     * uses it.
     */
    private var touchY = 0
    private var foucusHeight = 0
    private var isKeyboardShow = false
    private var keyboarHeight = 0
    private var lineNaviHeight = 0
    private var navigationBarHeight = 0
    /**
     * The keyboard counts as open only above 200 pixels and above 10 plus the navigation bar
     * height. The first open scrolls the focused field into view and records its height.
     */
    private fun showAViewOverKeyBoard(marginTop: Int) {
        //当键盘高度大于200时，认为键盘弹出
        val isShowKeyBoard = (marginTop > 10 + navigationBarHeight && marginTop > 200)
        if (isShowKeyBoard) {
            keyboarHeight = marginTop - lineNaviHeight
            if (!isKeyboardShow) {
                scrollForKeyboard()
                isKeyboardShow = true
                foucusHeight = currentFocus?.height!!
            }
            // While the keyboard is open, a change in the focused view's height, such as the
            // content box growing by a line, scrolls the content to the bottom.
            if (isKeyboardShow && (currentFocus?.height!! != foucusHeight)) {
                if (currentFocus?.tag == EDIT_TAG) {
                    val paddingBottom = binding.nsContainer.getPaddingBottom()
                    binding.nsContainer.smoothScrollBy(0, 10000)
                }
                foucusHeight = currentFocus?.height!!
            }
        } else {
            // Closing the keyboard clears the padding that scrollForKeyboard may have added.
            if (isKeyboardShow) {
                isKeyboardShow = false
                foucusHeight = 0
                setRvPadding(true)
                binding.nsContainer.invalidate()
            }
        }
    }

    /**
     * Returns how far the touch point would sit below the keyboard's top plus a 200 pixel margin,
     * with a positive value meaning it is covered. For example, screen 2400, navigation bar 120
     * and touchY 1800 give a distance of 480; with a keyboard of 780 the result is 500. A focused
     * view that is not an EditText gives 0.
     */
    private fun getFocusHeight(marginTop: Int): Int {
        val currentEditText = currentFocus
        if (currentEditText == null || currentEditText !is EditText) return 0


        val locationsEditText = intArrayOf(0, 0)
        currentFocus!!.getLocationInWindow(locationsEditText)
        val mScreenHeight = window.decorView.rootView.height
        val dis = (mScreenHeight - this.navigationBarHeight) - (marginTop)
        return keyboarHeight + 200 - dis
    }

    private fun setRvPadding(resetAll: Boolean) {
        // The true branch removes all padding; the false branch pads below the focused view and
        // jumps to the bottom.
        if (resetAll) {
            binding.nsContainer.setPadding(0, 0, 0, 0)
        } else {
            var currentEdittext = currentFocus
            val paddingBottom = currentEdittext!!.height + 80
            binding.nsContainer.setPadding(0, 0, 0, paddingBottom)
            binding.nsContainer.scrollBy(0, 10000)
        }

    }

    private fun scrollForKeyboard() {
        val height = getFocusHeight(touchY)
        val currentEditText = currentFocus
        if (currentEditText == null || currentEditText !is EditText) return

        // The content box sits near the bottom, so it scrolls to the end. With 5 or more media the
        // view scrolls back up 50 pixels; otherwise 200 pixels of bottom padding are added first.
        // Other fields are scrolled by the computed overlap.
        if (currentFocus?.tag == EDIT_TAG) {
            if (height > -100) {
                if (mediaBean.medias.size >= 5) {
                    binding.nsContainer.scrollBy(0, 10000)
                    binding.nsContainer.scrollBy(0, -50)
                } else {
                    binding.nsContainer.setPadding(0, 0, 0, 200)
                    binding.nsContainer.scrollBy(0, 10000)
                }
            }
        } else {
            binding.nsContainer.smoothScrollBy(
                0,
                height
            )
        }

        touchY = 0
    }


    private fun refrshMediaView() {
        binding.mediaPublishView.setMediaDatas(mediaBean.medias)
        // Delayed by 50 ms so the scroll happens after the media view has laid out its new items.
        binding.nsContainer.postDelayed({
            binding.nsContainer.scrollBy(0, 10000)
        }, 50)
    }

    /**
     * 预览返回后，只保留仍在预览列表中的媒体
     */
    private fun getMediasByPreview(
        list: ArrayList<Uri>,
        contentList: ArrayList<MediaInfo>,
        responseMediaList: ArrayList<SaveResponseMediaBean>
    ) {
        // An empty preview result removes all local media and all uploaded responses.
        if (list.isEmpty()) {
            contentList.clear()
            responseMediaList.clear()
            refrshMediaView()
            return
        }
        val keepList = ArrayList<MediaInfo>()
        // Keeps each local media whose fileUri matches a returned Uri string. For a media that was
        // dropped, the upload response with the same id as its uploadId is removed too.
        for (uri in list) {
            val iterator = contentList.iterator()
            while (iterator.hasNext()) {
                val info = iterator.next()
                if (uri.toString() == info.fileUri) {
                    keepList.add(info)
                    continue
                }
                val responseIt = responseMediaList.iterator()
                while (responseIt.hasNext()) {
                    val response = responseIt.next()
                    if (list.none { kept -> kept.toString() == info.fileUri } && info.uploadId.equals(response.id)) {
                        responseIt.remove()
                    }
                }
            }
        }
        // contentList is mediaBean.medias, so it is refilled in place rather than replaced.
        contentList.clear()
        contentList.addAll(keepList)
        refrshMediaView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val mediaType = getMediaCode(requestCode)
        val medias = this.mediaBean.medias
        // Positive media codes come from the media flows; other request codes fall through to the
        // goods and address results below.
        if (mediaType > 0) {
            //from picker controler
            if (getMediaCode(requestCode) == 1) {
                // Per the inline notes, 1000 returns the chosen photos, 2000 a recorded video, and
                // 3000 a media list that replaces the current one only when it is not empty.
                if (resultCode == 1000) {//content result
                    val paths = data?.getParcelableArrayListExtra<MediaInfo>("all_photos")
                    medias.clear()
                    medias.addAll(paths!!)
                } else if (resultCode == 2000) {
                    val videoPath = data?.getStringExtra("video_save_path")
                    val thumbPath = data?.getStringExtra("video_thumb_path")
                    val wh_ratio = data?.getFloatExtra("video_wh_ratio", 0.0f)
                    val media = MediaInfo()
                    media.filePath = videoPath
                    media.thumbnailPath = thumbPath
                    media.type = 0
                    media.whRatio = wh_ratio!!
                    // The video upload starts at once, and the return skips checkBtnEnable; the
                    // upload callbacks update the button later.
                    this.binding.mediaPublishView.startUploadVideo(wh_ratio, media)
                    return
                } else if (resultCode == 3000) {
                    val list = data?.getParcelableArrayListExtra<MediaInfo>("key_medias")
                    list?.let {
                        if (list.size > 0) {
                            medias.clear()
                            medias.addAll(list)
                        }
                    }
                }
                refrshMediaView()
            } else if (getMediaCode(requestCode) == 2) {
                //from preview  return all paths
                val paths = data?.getParcelableArrayListExtra<Uri>("paths")
                paths?.let { prevSeavePaths ->
                    getMediasByPreview(
                        prevSeavePaths,
                        medias,
                        mediaBean.mediaVOList
                    )
                }

            }
            checkBtnEnable()
            return
        }


        //商品选择、地址选择返回
        if (resultCode == RESULT_OK) {
            if (requestCode == ArouterKey.REQUEST_CODE_AFTER_SELECT_GOODS) {
                // A new goods selection replaces the total bean and goods list. The adapter's list
                // object stays the same, so only its totalBean needs updating before the refresh.
                afterSaleTotalBean = data?.getSerializableExtra("after_sale_total")
                        as AfterSaleGoodsTotalBean
                goodsList =
                    afterSaleTotalBean.orderGoodsList!!
                getSelectList()
                selectGoodsAdapter.totalBean = afterSaleTotalBean
                selectGoodsAdapter.notifyDataSetChanged()
                setTotalPriceIcon()


            } else if (requestCode == ArouterKey.REQUEST_CODE_AFTER_SELECT_ADDRESS) {
                val selectAddress =
                    data?.getSerializableExtra("SELECT_ADDRESS_KEY") as BuyingDetail.Addresses?
                selectAddress?.run {
                    currentAddressBean = this
                    isChangeAddress = true

                    // Before shipping, the address goes to the open change dialog, if one exists.
                    // Otherwise it is shown on the page as an address-book entry.
                    if (typeCommmBean?.title == AfterSaleEnum.TYPE_RETURNFUND_WAITSHIP.title) {

                        changeAddressDialog?.run {
                            setNewAddress(currentAddressBean!!)
                        }
                    } else
                        setAddress2View(false)
                }
            }

        }
    }

    internal fun finishRefreshActivity(isRefresh: Boolean, id: String = "") {
        // Both refresh events are posted whether or not isRefresh is set.
        RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH)
        RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_AFTER_SALE_LIST)
        if (isRefresh) {
            // Any open detail page is closed before a new one is opened for this id.
            CommonApplicationLike.finishActivity(AfterSaleDetailActivity::class.java)
            DYAgentUtils.sendData(this, "sc_shxq_jrshxq") { it["shhhid"] = id }
            ARouter.getInstance().build("/dy_module_yigou/AfterSaleDetailPage")
                .withSerializable("afterSaleId", id)
                .withInt("from", 0)
                .navigation()
        }
        finish()
    }

    private fun goodsStateChange(stateBean: CommonCheckBean) {
        goodsStateCommmBean = stateBean
        binding.tvGoodsState.text = goodsStateCommmBean?.title
        checkBtnEnable()
    }

    /**
     * Normalises each edit of an amount field and caps it at maxValue. Every setText below fires
     * onTextChanged again, so each branch returns and lets the new call handle the rewritten text.
     */
    inner class MaxTextWacher(var maxValue: Double, var et: EditText, var toastMsg: String) :
        TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A leading dot gets a zero, so .5 becomes 0.5. The cursor is moved to the end only
            // when the new text has two characters, that is 0.
            if (s.toString().startsWith(".")) {
                var withLeadingZero = "0" + s
                et.setText(withLeadingZero)
                if (withLeadingZero.toString().length == 2)
                    et.setSelection(et.text.length)
                return
            }

            //以0开头且第二位不是小数点时，去掉开头的0
            if (s.toString().startsWith("0") && s.toString().length > 1
                && s.toString().substring(1, 2) != "."
            ) {
                val withoutLeadingZero = s.toString().substring(1)
                et.setText(withoutLeadingZero)
                et.setSelection(et.text.length)
                return
            }

            // Decimals beyond two are cut off, so 1.234 becomes 1.23.
            if (s.toString().contains(".")) {
                if ((s!!.length - 1 - s.toString().indexOf("."))
                    > 2
                ) {
                    val substring = s.toString().subSequence(
                        0,
                        s.toString().indexOf(".") + 3
                    )
                    et.setText(substring)
                    et.setSelection(et.text.length)
                    return
                }
            }
            if (TextUtils.isEmpty(s.toString().trim { it <= ' ' }))
                return
            val inputValue = s.toString().trim { it <= ' ' }.toDouble()
            // A value above the cap shows the toast and is replaced by the formatted cap, so 60
            // against 56 becomes 56.00.
            if (inputValue > maxValue) {
                ToastUtil.toastShow(this@AfterSaleSubmitActivity, toastMsg)
                this.et.setText(Utils.formatMoneyDouble(maxValue))
                this.et.setSelection(this.et.text.length)
            }
            this.et.text.toString().trim { it <= ' ' }.toDouble()
        }

    }

    private fun registerEtWatcher() {
        // The old watchers are removed first so each field has only one active cap.
        binding.etTotalPrice.removeTextChangedListener(priceWatcher)
        binding.etTotalIcon.removeTextChangedListener(iconWatcher)

        priceWatcher = MaxTextWacher(mTotalPrice, binding.etTotalPrice, "超出最高可退款金额")
        iconWatcher = MaxTextWacher(mtotalIcon, binding.etTotalIcon, "超出最高可退回受益券")
        binding.etTotalPrice.addTextChangedListener(priceWatcher)
        binding.etTotalIcon.addTextChangedListener(iconWatcher)
    }

    /**
     * 检测随手买
     */
    internal fun submitClick() {
        // The goodsTag 2 dialog comes first. A new request is then submitted directly, while a
        // resubmission must be confirmed.
        if (checkShowSsmDialog()) {
            showDiableSsmDialog()
            return
        } else if (afterDetail == null) {
            prepareStartSubmit()
        } else {
            showReSubmitDialog()
        }
    }

    internal fun prepareStartSubmit() {

        currentProgressDialog = MyProgressDialog(this, "请稍后...")
        currentProgressDialog?.show()
        // When as many uploaded entries as local media exist, they are reused. Otherwise the
        // upload runs first, and uploadAllImgSuccess calls startSubmit.
        if (mediaBean.medias.isNotEmpty()) {
            if (mediaBean.medias.size == mediaBean.mediaVOList.size) {
                startSubmit()
            } else {
                binding.mediaPublishView.startUploadImgs("order")
            }
        } else {
            startSubmit()
        }
    }

    private fun showDiableSsmDialog() {
        val dialog = PopRoundDialog(this)

        dialog.setTitleText("退款后，订单金额不足${descBean?.ruleAmount}，随手买商品需同步退还，系统将同步创建随手买商品售后单")
            .setTitleSizeColor(15f, Color.parseColor("#333333"), true)
            .setLeftDrawable(ContextCompat.getDrawable(this, R.drawable.pop_dialog_left_shape_gray))
            .setLeftTextColor(Color.parseColor("#7E7E7E"))
            .setLeftText("取消")
            .setRigthText("确认")
            .show()
        dialog.left_tv.clickNoMultiple {
            dialog.dismiss()
        }
        // Confirming follows the same order as submitClick: resubmissions still need their own
        // confirmation.
        dialog.right_tv.clickNoMultiple {
            dialog.dismiss()
            if (afterDetail != null) {
                showReSubmitDialog()
            } else {
                prepareStartSubmit()
            }
        }
    }

}
