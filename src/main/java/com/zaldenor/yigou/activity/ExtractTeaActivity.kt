/*
 * Shows an order confirmation page for taking stored tea out of storage and submits it through
 * ExtractPacePresent. The page is filled from a PICKING_DETAIL passed in the launching intent.
 * initViewData loads the detail, builds the presenter, fills the price, address and goods views,
 * then wires the click handlers. The invoice, remark and address rows open other pages, and their
 * results come back in onActivityResult, which writes each choice into pickingDetail or into the
 * base-class fields invoiceId and selectedAddress. The pay button sends those values with
 * pickingDetail to the presenter, and createOrderResult opens the pay page and closes this one.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.InvoiceInfo
import com.dalsanor.withbiz.bean.PICK_TEA_TIME_LINE
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.OrderInvoce
import com.zaldenor.yigou.bean.PICKING_DETAIL
import com.zaldenor.yigou.mvp.contract.ExtractPaceContract
import com.zaldenor.yigou.mvp.model.ExtractModel
import com.zaldenor.yigou.mvp.presenter.ExtractPacePresent
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils
import java.io.Serializable

@Route(path = "/dy_module_yigou/ExtractTeaPage")
class ExtractTeaActivity : BaseOrderSettlementActivity(), ExtractPaceContract.View {

    private lateinit var extractPresent: ExtractPacePresent
    //存茶表
    private lateinit var pickingDetail: PICKING_DETAIL
    /**
     * Display label for the chosen invoice; it keeps its last value when an invoice of a type
     * other than 1, 2 or 5 arrives.
     */
    private var selectInvoice: String = ""

    override fun initViewData() {
        // The launcher must put a PICKING_DETAIL under "picking_detail", and a missing extra fails
        // this cast. These steps run in this order because the later ones read pickingDetail and
        // the click handlers use extractPresent.
        pickingDetail = intent.getSerializableExtra("picking_detail") as PICKING_DETAIL
        extractPresent = ExtractPacePresent(ExtractModel(), this)
        initPickingDetailData(pickingDetail)
        handleClick()
    }

    private fun handleClick() {
        binding.orderPayBtn.setOnClickListener {
            // invoiceId stays empty until an invoice with an id is picked, and the address id is
            // null whenever selectedAddress is null.
            val invoiceId = this.invoiceId
            val addressId = this.selectedAddress?.id
            extractPresent.getExtractTea(invoiceId, addressId, pickingDetail)
        }

        //发票信息
        binding.invoiceLayout.setOnClickListener {
            handleInvoice()
        }

        //本单备注
        binding.remarksLayout.setOnClickListener {
            val postcard: Postcard = ARouter.getInstance().build("/dy_module_yigou/MessageNotePage")
            // REQUST_LEAVE_MESSAGE_CODE routes the edited note back to its branch of onActivityResult.
            postcard.withString("msg", pickingDetail.remark)
                    .navigation(this, REQUST_LEAVE_MESSAGE_CODE)
        }

        //选择地址信息
        binding.addressLayout.setOnClickListener {
            handleAddress()
        }
    }

    private fun initPickingDetailData(pickingDetail: PICKING_DETAIL) {
        // freight and selectedAddress are base-class state, seeded here from the detail so the pay
        // button has an address before the user opens the picker.
        this.freight = pickingDetail.freight
        this.selectedAddress = pickingDetail.addresses

        binding.addressRightIcon.setVisibility(View.VISIBLE)
        binding.invoiceRemarkLayout.setVisibility(View.VISIBLE)
        //优茶币布局不显示
        binding.zaldenorCurrencyLayout.setVisibility(View.GONE)
        //抵用券布局，存茶一直显示
        binding.teaCouponLayout.setVisibility(View.VISIBLE)
        // The coupon row is reused to show the storage fee, so its icon is hidden and its title is
        // replaced below.
        binding.teaCouponPriceIcon.setVisibility(View.GONE)

        //设置配送地址信息
        setAddressMessage(pickingDetail.addresses, pickingDetail.freightContent, pickingDetail.freight)

        //商品信息
        this.setExtractTeaOrderGoodsData()

        //设置存茶费用
        binding.teaCouponNameText.setText("存茶费用")

        // The total fee serves as both the order total and the final amount to pay, while
        // payAmount is shown greyed in the goods price row.
        binding.orderTotalPrice.text = String.format("¥" + Utils.formatMoneyDouble(pickingDetail.totalFee))
        binding.teaCouponPrice.text = String.format("¥" + Utils.formatMoneyDouble(pickingDetail.saveFee))
        binding.orderGoodsPrice.text = String.format("¥" + Utils.formatMoneyDouble(pickingDetail.payAmount))
        binding.orderGoodsPrice.setTextColor(ContextCompat.getColor(this, R.color.color_9B9B9B))

        //实际要付款的费用
        this.setFinalPriceText("¥" + Utils.formatMoneyDouble(pickingDetail.totalFee))
    }

    /**商品条数*/
    private fun setExtractTeaOrderGoodsData() {
        // Clearing first keeps exactly one goods row even if this runs again.
        binding.orderGoodsLayout.removeAllViews()
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.order_goods_view_layout, null)

        val goodsImage = view.findViewById(R.id.goods_image) as ImageView
        val goodsName = view.findViewById(R.id.goods_name) as TextView
        val goodsSpecValue = view.findViewById(R.id.goods_specValue) as TextView
        val goodsNumber = view.findViewById(R.id.goods_number) as TextView
        // A null image falls back to an empty URL; placeholder and error both use
        // goods_default_small, so that image shows until a picture loads or when none does.
        val imgUrl: String = if (pickingDetail.goodsImg != null) {
            pickingDetail.goodsImg.getURL()
        } else ""
        GlideApp.with(this)
                .load(imgUrl)
                .placeholder(R.mipmap.goods_default_small)
                .error(R.mipmap.goods_default_small)
                .into(goodsImage)
        goodsName.text = pickingDetail.goodsName
        goodsSpecValue.text = pickingDetail.spec
        val number: String = pickingDetail.number
        // For number "3" and unit "盒" this reads "数量 3盒".
        goodsNumber.text = String.format("数量 " + number + pickingDetail.unit)

        binding.orderGoodsNum.text = String.format("共${pickingDetail.number}件")

        binding.orderGoodsLayout.addView(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns early, so the earlier invoice, remark and address stay in
        // place.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            //选择发票信息
            REQUST_ADD_INVOICE -> {

                val info: InvoiceInfo? = data?.getSerializableExtra("select_invoice") as? InvoiceInfo
                this.info = info
                // Only an invoice with a non-empty id counts and marks the detail as invoiced; any
                // other result clears the id, the flag and the label.
                if (this.info != null && !TextUtils.isEmpty(this.info?.id)) {
                    this.invoiceId = this.info?.id!!
                    pickingDetail.isInvoice = 1

                    when (this.info!!.type) {
                        1 -> selectInvoice = "电子普通发票 | 个人"
                        2 -> selectInvoice = "电子普通发票 | 单位"
                        5 -> selectInvoice = "增值税专用发票 | 单位"
                    }
                    // Length is checked with spaces removed. A stripped label of 15 characters is
                    // cut to its first 13 plus "...", and then the pipe gets its spaces back.
                    // "电子普通发票|个人" has 9 characters, so it is shown unchanged.
                    var strs = selectInvoice.replace(" ", "")
                    strs = strs.trim { it <= ' ' }
                    if (strs.length > 14) {
                        selectInvoice = strs.substring(0, 13) + "..."

                        selectInvoice = selectInvoice.replace("|", " | ")
                    }
                    binding.invoiceText.setText(selectInvoice)

                } else {
                    this.invoiceId = ""
                    pickingDetail.isInvoice = 0
                    binding.invoiceText.text = ""
                }
            }
            REQUST_LEAVE_MESSAGE_CODE -> {
                // The note is stored on pickingDetail, which the pay button sends, even when it
                // comes back null.
                pickingDetail.remark = data?.getStringExtra("message")
                if (pickingDetail.remark != null && !TextUtils.isEmpty(pickingDetail.remark)) {
                    // Only the displayed text is trimmed; the stored remark keeps its surrounding
                    // spaces.
                    val remarks = pickingDetail.remark.trim { it <= ' ' }

                    binding.remarkText.text = remarks
                } else {
                    binding.remarkText.setText("选填")
                }
            }
            REQUST_SELECT_ADDRESS_CODE -> {
                val sendMsg: Serializable? = data?.getSerializableExtra("SELECT_ADDRESS_KEY")
                // A missing or differently typed extra gives null, and setAddressMessage is then
                // called with no address.
                this.selectedAddress = sendMsg as? BuyingDetail.Addresses
                val addresses = this.selectedAddress
                this.setAddressMessage(addresses, pickingDetail.freightContent, pickingDetail.freight)
            }
        }
    }

    /**
     * 生成订单
     */
    override fun createOrderResult(pay: BeforePay?, orderId: String?) {
        // Opens the pay page with the created order id, and finish then removes this page from the
        // back stack.
        ARouter.getInstance().build("/dy_module_yigou/PayPage")
                .withString("is_from_where", "fromExtractTea")
                .withString("orderId", orderId)
                .withInt("orderPay", 2)
                .navigation()
        this.finish()
    }

    /**
     * Messages from the presenter are shown as a toast.
     */
    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }
    override fun onReqSuccess(datas: MutableList<PICK_TEA_TIME_LINE>?, invoce: OrderInvoce?) {

    }

    override fun onReqExtractTeaNumSuccess(retCode: String?, retMsg: String?) {

    }

    override fun sendEmailSucc(pickTeaId: String?) {

    }

    override fun receivingAddressSuccess(sendMsg: BuyingDetail.Addresses?) {

    }

    override fun receivingAddressFailed(errorCode: String?) {

    }

    override fun confirmReceiptSuccess(pickTeaId: String?) {

    }

    override fun confirmReceiptFailed(pickTeaId: String?) {

    }
}
