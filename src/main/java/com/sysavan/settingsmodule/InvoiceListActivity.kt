/*
 * Shows the user's saved invoice titles and, depending on the caller, lets the user either manage
 * them or pick one. onResume reads the caller's extras, chooses a filterType (0 by default, 1 for
 * the two order callers, 2 for "fromVas") and asks InvoicePresenter to fetch. The presenter
 * answers through the InvoiceContract.View callbacks, and initData clears the rows and rebuilds
 * them through setAddress2View. In selection modes, row taps keep a single chosen invoice in
 * invoiceInfo_selected, and btn_finish either returns it to the caller or sends it to the
 * presenter to draw an invoice, after which the drawInvoiceSucc callbacks close the page with
 * RESULT_OK. In other modes, rows can be swiped to delete, edited, or tapped to show details, and
 * the add button opens a bottom sheet, or for "fromVas" goes straight to AddOrEditInvoiceActivity.
 */
package com.sysavan.settingsmodule

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.contract.InvoiceContract
import com.sysavan.settingsmodule.databinding.ActivityInvoiceListBinding
import com.sysavan.settingsmodule.model.InvoiceModel
import com.sysavan.settingsmodule.presenter.InvoicePresenter
import com.sysavan.settingsmodule.views.InvoiceDetailDialog
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.InvoiceInfo
import com.dalsanor.withbiz.bean.InvoiceListBean
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.customview.swipedellayout.SwipeMenuLayout
import com.torvomex.utils.ToastUtil

/**
 * 发票信息列表
 */
@Route(path = "/dy_module_mine_address/InvoiceListPage")
class InvoiceListActivity() : BaseActivity(), InvoiceContract.View {


    /**
     * Caller tag read from the IS_FROM_WHERE extra in onResume. "fromOrder", "orderDetail" and
     * "fromVas" put the page in selection mode; any other value, including null or empty, means
     * management mode.
     */
    var isFromWhere: String? = ""

    /**
     * Last non-null list delivered to initData. addNewInvoice does nothing while this is null, and
     * its canAdd flags decide which add paths are open.
     */
    private var invoiceListBeanData: InvoiceListBean? = null

    /**
     * Recreated on every onResume. The !! calls in the listeners and callbacks assume onResume has
     * already set it.
     */
    var presenter: InvoicePresenter? = null

    /**
     * Taken from the "MOBILE" extra and forwarded unchanged to every add or edit page opened from
     * here.
     */
    var mobileNum: String? = null

    private lateinit var binding: ActivityInvoiceListBinding

    /**
     * Kept in a field so that a second tap on the add button while the sheet is showing does not
     * stack another sheet.
     */
    private var bottomDialog: Dialog? = null

    var vasH5into = true

    /**
     * List filter sent with every fetchInvoiceList call, including the reload button and the
     * refetch after a delete: 1 for the order callers, 2 for "fromVas", otherwise left at its
     * current value (0 at first).
     */
    private var filterType = 0

    /**
     * Invoice currently chosen in selection mode. It is set by the preselection in setAddress2View
     * or by a row tap and cleared when the chosen row is tapped again; null means nothing is
     * picked.
     */
    private var invoiceInfo_selected: InvoiceInfo? = null

    /**
     * Taken from the "vasId" extra; it is only passed to presenter.drawInvoice in the "fromVas"
     * branch of btn_finish.
     */
    var vasId: String? = null

    /**
     * Taken from the "orderId" extra and passed to both draw calls in btn_finish.
     */
    private var orderId: String? = null

    companion object {
        /**
         * Extra key for the caller tag that decides the page mode.
         */
        const val IS_FROM_WHERE = "is_from_where"
        /**
         * Extra key used both ways: the caller may send a preselected InvoiceInfo under it, and
         * the chosen invoice is returned under it in the result intent.
         */
        const val SELECT_INVOICE = "select_invoice"
    }

    /**
     * Row containers added by setAddress2View in display order. The selection handler walks all of
     * them, so picking one row can reset every other row.
     */
    var selectedItems = mutableListOf<LinearLayout>()

    /**
     * Binds the layout and wires the add and finish buttons only once. All mode-dependent setup is
     * in onResume, so it runs again on return from the add or edit page and the refetch shows the
     * changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }


    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        // Hidden first so that only the mode branch below can show the finish bar.
        binding.rlFinish.visibility = View.GONE
        initTitleBar()
        titleBuilder.setTitleText("发票信息列表").setIsBold(true).setTitleBarHeight(66)
        // Extras come from the launching intent and are read again on every resume.
        isFromWhere = intent.getStringExtra(IS_FROM_WHERE)
        mobileNum = intent.getStringExtra("MOBILE")
        vasId = intent.getStringExtra("vasId")
        orderId = intent.getStringExtra("orderId")
        Log.i("列表页手机号", "" + mobileNum)
        // Trace: "fromOrder" or "orderDetail" gives filterType 1 and shows both the tip text and
        // the finish bar; "fromVas" gives filterType 2 and shows only the finish bar; any other
        // tag, including null, hides both and leaves filterType unchanged.
        if (TextUtils.isEmpty(isFromWhere) || (isFromWhere != "fromOrder" && isFromWhere != "orderDetail")) {
            if(TextUtils.isEmpty(isFromWhere) || (isFromWhere != "fromVas")){
                binding.tvTipsTxt.visibility = View.GONE
                binding.rlFinish.visibility = View.GONE
            }else{
                filterType = 2
                binding.tvTipsTxt.visibility = View.GONE
                binding.rlFinish.visibility = View.VISIBLE
            }
        } else {
            filterType = 1
            binding.tvTipsTxt.visibility = View.VISIBLE
            binding.rlFinish.visibility = View.VISIBLE
        }
        // The fetch result comes back through initData; a null result there shows the network
        // error view instead of rows.
        presenter = InvoicePresenter(InvoiceModel(), this)
        presenter!!.fetchInvoiceList(filterType)
        // Reload repeats the same filtered fetch, so the list stays consistent with the current
        // mode.
        binding.netErrorReloadView.setOnReloadClickListener {
            presenter!!.fetchInvoiceList(filterType)
        }
    }


    /**
     * 增加发票页
     * 1.如果是从vas来，直接进入新增页
     * 2.否则将在底部弹出来，选择添加不同类型的发票
     */
    private fun addNewInvoice() {
        // Blocks adding until the first successful fetch, because the flags below come from that
        // data. initData stores the bean before it calls setAddress2View, so the automatic add
        // from an empty order list gets past this check.
        if (invoiceListBeanData == null) return
        // When the server says no more invoices may be added, the user sees its reason in a dialog
        // with only a confirm button, and nothing else happens.
        if (!invoiceListBeanData!!.canAddInvoice) {
            CommonDialog(this).setTitle("提示").setTitleBold(true)
                .setContentColor(R.color.color_474747)
                .setTitleColor(R.color.color_333333)
                .setContent(invoiceListBeanData!!.cantAddInvoiceReason)
                .setConfirmName("好的").setConfirmColor(R.color.color_474747)
                .setConfirmClickListener { dialog -> dialog.dismiss() }.isShowCancel(false).show()
            return
        }
        // The value-added-service caller skips the type sheet and opens the add page with its own
        // tag, without any INVOICE_TYPE_KEY extra.
        if (!TextUtils.isEmpty(isFromWhere) && "fromVas" == isFromWhere) {
            val addNewInvoiceActivityIntent =
                Intent(this@InvoiceListActivity, AddOrEditInvoiceActivity::class.java)
            addNewInvoiceActivityIntent.putExtra("MOBILE", mobileNum)
            addNewInvoiceActivityIntent.putExtra("fromwhere", isFromWhere)
            startActivity(addNewInvoiceActivityIntent)
        } else {
            // While a sheet is already visible, a repeated tap is ignored.
            if (this.bottomDialog != null && bottomDialog!!.isShowing) return
            bottomDialog = Dialog(dayiContext, R.style.dialog)

            val view = LayoutInflater.from(dayiContext).inflate(R.layout.dialog_invoice_list_add, null)

            // The electronic ordinary option is set clickable on every path. An empty caller tag
            // is sent as "MineListAdd", so the add page always receives a non-empty source.
            val llInvoiceE = view.findViewById<LinearLayout>(R.id.ll_invoice_E)
            llInvoiceE.isClickable = true
            llInvoiceE.setOnClickListener { v ->
                bottomDialog!!.dismiss()
                val addNewInvoiceActivityIntent = Intent(
                    this@InvoiceListActivity,
                    AddOrEditInvoiceActivity::class.java
                )
                addNewInvoiceActivityIntent.putExtra("MOBILE", mobileNum)
                addNewInvoiceActivityIntent.putExtra(
                    "fromwhere",
                    if (TextUtils.isEmpty(isFromWhere)) "MineListAdd" else isFromWhere
                )
                startActivity(addNewInvoiceActivityIntent)
            }
            val tvInvoiceE = view.findViewById<TextView>(R.id.tv_invoice_E)
            val llInvoiceP = view.findViewById<LinearLayout>(R.id.ll_invoice_P)
            val tvInvoiceP = view.findViewById<TextView>(R.id.tv_invoice_P)
            val tvTvInvoicePDes = view.findViewById<TextView>(R.id.tv_tv_invoice_P_des)
            // The special VAT option opens the add page with INVOICE_TYPE_KEY set to
            // "INVOICE_TYPE_SPECIALTY" only when canAddVatSpecial is set. Otherwise it is greyed,
            // made unclickable, gets no listener, and its description shows the server's reason.
            if (invoiceListBeanData!!.canAddVatSpecial) {
                llInvoiceP.isClickable = true
                tvInvoiceP.setTextColor(
                    ContextCompat.getColor(
                        this@InvoiceListActivity,
                        R.color.color_474747
                    )
                )
                tvTvInvoicePDes.text = "审核通过后方可使用"
                llInvoiceP.setOnClickListener { v ->
                    bottomDialog!!.dismiss()
                    val addNewInvoiceActivityIntent = Intent(
                        this@InvoiceListActivity,
                        AddOrEditInvoiceActivity::class.java
                    )
                    addNewInvoiceActivityIntent.putExtra("MOBILE", mobileNum)
                    addNewInvoiceActivityIntent.putExtra("INVOICE_TYPE_KEY", "INVOICE_TYPE_SPECIALTY")
                    addNewInvoiceActivityIntent.putExtra(
                        "fromwhere",
                        if (TextUtils.isEmpty(isFromWhere)) "MineListAdd" else isFromWhere
                    )
                    startActivity(addNewInvoiceActivityIntent)
                }
            } else {
                llInvoiceP.isClickable = false
                tvInvoiceP.setTextColor(
                    ContextCompat.getColor(
                        this@InvoiceListActivity,
                        R.color.color_B0ADB1
                    )
                )
                tvTvInvoicePDes.text = invoiceListBeanData!!.cantAddVatSpecialReason
            }
            // Cancel only closes the sheet; bottomDialog keeps its reference, and the isShowing
            // check above lets the next tap build a new sheet.
            val tv_cancel = view.findViewById<View>(R.id.tv_cancel)
            tv_cancel.setOnClickListener { v -> bottomDialog!!.dismiss() }


            // Clearing the decor padding and setting the width to MATCH_PARENT makes the sheet
            // span the screen. It is then pinned to the bottom and given the
            // BottomDialog_Animation style before it is shown.
            bottomDialog?.getWindow()?.decorView?.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams? = bottomDialog?.getWindow()?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT //设置宽度
            lp?.let { bottomDialog?.getWindow()?.attributes = it }
            bottomDialog?.setContentView(view)
            bottomDialog?.window?.setGravity(Gravity.BOTTOM)
            bottomDialog?.window?.setWindowAnimations(R.style.BottomDialog_Animation)
            bottomDialog?.show()
        }
    }


    /**
     * Runs in two stages: first the email check for a selected special VAT invoice, then handling
     * by caller tag. For any caller other than the three checked below, it only reports the event
     * through DYAgentUtils.
     */
    private fun btn_finish() {
        DYAgentUtils.sendData(this@InvoiceListActivity, "sc_js_wc")
        val selectedInvoice = invoiceInfo_selected
        // A type 5 invoice needs a recipient email. If mail is null or empty, confirming opens the
        // edit page with the invoice, its id, the caller tag and the special type key, and the
        // method returns without accepting the selection. Example: a selected type 5 invoice with
        // mail "" shows this prompt, and the page stays open.
        if (selectedInvoice != null && selectedInvoice.type == 5) {
            if (selectedInvoice.mail.isNullOrEmpty()) {
                CommonDialog(dayiContext)
                    .setTitle("请填写收票人邮箱")
                    .setTitleSize(16)
                    .setTitleColor(R.color.color_333333)
                    .isShowContent(false)
                    .setTitleBold(true)
                    .setContentDes("*修改邮箱无需重新审核")
                    .setConfirmName("确认")
                    .setConfirmColor(R.color.themColor)
                    .setCancelName("取消")
                    .setConfirmClickListener {
                        val editOrderInvoiceActivityIntent =
                            Intent(
                                this@InvoiceListActivity,
                                AddOrEditInvoiceActivity::class.java
                            )
                        editOrderInvoiceActivityIntent.putExtra(
                            "invoiceInfo",
                            selectedInvoice
                        )

                        editOrderInvoiceActivityIntent.putExtra(
                            "invoiceId",
                            selectedInvoice.id)

                        editOrderInvoiceActivityIntent.putExtra(
                            "fromwhere",
                            isFromWhere
                        )

                        editOrderInvoiceActivityIntent.putExtra("INVOICE_TYPE_KEY", "INVOICE_TYPE_SPECIALTY")
                        startActivity(editOrderInvoiceActivityIntent)
                        it.dismiss()
                    }
                    .show()
                return
            }
        }
        // The confirmation dialog is built here but shown only in the "orderDetail" and "fromVas"
        // branches; its left button only dismisses it.
        val dialog = MyShopDialog(this)
        dialog.setTitleText("确认选择此发票?")
            .setTextColor(dialog.dialog_title, R.color.order_6F6F6F)
            .setDoubleText("取消", "确定")
            .setTextColor(dialog.left_tv, R.color.order_6F6F6F)
            .setTextColor(dialog.right_tv, R.color.themColor)
        dialog.left_tv.setOnClickListener { dialog.dismiss() }


        // The order page gets the selection back at once, with no confirmation; the extra is null
        // when no row is selected.
        if (isFromWhere != null && isFromWhere == "fromOrder") {//传值回去
            val intent_t = Intent()
            intent_t.putExtra(SELECT_INVOICE, invoiceInfo_selected)
            setResult(RESULT_OK, intent_t)
            finish()
        } else if (isFromWhere != null && isFromWhere == "orderDetail") {
            // With nothing selected, the page closes without setting a result.
            if (invoiceInfo_selected == null) {
                finish()
                return
            }
            // Confirming asks the presenter to draw an invoice for the goods order. On success,
            // drawInvoiceSucc4Goods returns the selected invoice and finishes.
            dialog.right_tv.setOnClickListener {
                presenter!!.drawInvoiceForGoods(orderId, invoiceInfo_selected!!.id)
                dialog.dismiss()
            }
            dialog.show()
        } else if (isFromWhere != null && isFromWhere == "fromVas") {
            if (invoiceInfo_selected == null) {
                finish()
                return
            }
            // Confirming asks the presenter to draw an invoice for the service order. On success,
            // drawInvoiceSucc finishes with RESULT_OK and an empty intent.
            dialog.right_tv.setOnClickListener {
                presenter!!.drawInvoice(orderId, vasId, invoiceInfo_selected!!.id)
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Returns the first invoice whose isDefault is 1, or null when none is, including for an
     * empty list.
     */
    fun getDefaultInvoice(invoices: List<InvoiceInfo>): InvoiceInfo? {
        var defaultIfSelect: InvoiceInfo? = null
        for (invoiceInfo in invoices) {
            if (invoiceInfo.isDefault == 1) {
                defaultIfSelect = invoiceInfo
                break
            }
        }
        return defaultIfSelect
    }

    /**
     * Builds the one-line summary shown on a row: type 1 gives the personal label, with "-" and
     * the content added when content is not null; type 2 gives the unit label plus content; type 5
     * gives the special label plus specialCompanyName; any other type gives "". Example: type 1
     * with content "A" gives "个人-A", and with null content gives "个人". Only null, not "", falls
     * back to the bare label.
     */
    fun handleInvoiceType4Content(invoice: InvoiceInfo): String {
        var content = ""
        when (invoice.type) {
            1 -> if (invoice.content == null) {
                content = "个人"
            } else {
                content = "个人-" + invoice.content
            }
            2 -> content = "单位-" + invoice.content
            5 -> content = "专票-" + invoice.specialCompanyName
        }
        return content
    }


    /**
     * 生成发票列表的View
     * @param invoiceListBean
     */
    fun setAddress2View(invoiceListBean: InvoiceListBean) {

        // Refers to the same list object as the bean, so removing through the iterator filters the
        // bean's own list in place. Only types 1, 2 and 5 are kept; for example, types [1, 3, 5]
        // become [1, 5].
        var invoiceVoList = invoiceListBean.invoiceVoList

        if (invoiceListBean.invoiceVoList != null && invoiceListBean.invoiceVoList!!.size > 0) {
            val iterator = invoiceVoList?.iterator()
            while (iterator?.hasNext()!!) {
                val invoiceInfo = iterator.next()
                if (invoiceInfo.type == 1 || invoiceInfo.type == 2 || invoiceInfo.type == 5) {

                } else {
                    iterator.remove()
                }
            }
        }


        // When no usable invoice is left, the empty view is shown. For the order callers, the add
        // flow also starts right away; addNewInvoice may still show the not-allowed dialog or the
        // type sheet instead of a page.
        if (invoiceVoList == null || invoiceVoList.size == 0) {
            binding.llNoData.visibility = View.VISIBLE
            //如果从订单页进入没有数据的话，直接跳到新增页面
            if (!TextUtils.isEmpty(isFromWhere) && (isFromWhere == "fromOrder" || isFromWhere == "orderDetail")) {
                addNewInvoice()
            }
            return
        }
        binding.llNoData.visibility = View.GONE
        // Preselection happens only in selection modes. An InvoiceInfo passed in the
        // SELECT_INVOICE extra wins; otherwise the first invoice with isDefault 1 is used. Rows
        // are matched to it by id, not by identity.
        var orderDefaultInvoice: InvoiceInfo? = null
        if (!TextUtils.isEmpty(isFromWhere)) {
            if (isFromWhere == "fromOrder" || isFromWhere == "orderDetail" || isFromWhere == "fromVas") {
                val obj = intent.getSerializableExtra(SELECT_INVOICE)
                if (obj is InvoiceInfo) {
                    orderDefaultInvoice = obj
                }
                if (orderDefaultInvoice == null) {
                    orderDefaultInvoice = getDefaultInvoice(invoiceVoList)
                }
            }
        }

        // Each invoice inflates its own row with no parent, and rows are appended to invoiceList
        // in list order.
        for (invoice in invoiceVoList!!) {
            val layoutInflater = LayoutInflater.from(this@InvoiceListActivity)
            val invoiceListView = layoutInflater.inflate(R.layout.item_invoice_list, null)
            //发票项
            val changeAddressLLAddress =
                invoiceListView.findViewById<LinearLayout>(R.id.change_address_ll_address)
            val personalMess = invoiceListView.findViewById<TextView>(R.id.personal_mess)
            val tv_invoiceType = invoiceListView.findViewById<TextView>(R.id.tv_invoiceType)
            val tv_invoice_detail = invoiceListView.findViewById<TextView>(R.id.tv_invoice_detail)
            val change_invoice = invoiceListView.findViewById<TextView>(R.id.change_invoice)

            val swipeMenuLayout = invoiceListView.findViewById<SwipeMenuLayout>(R.id.swipeMenuLayout)
            val btnDelete = invoiceListView.findViewById<Button>(R.id.btnDelete)

            // Swipe-to-delete is turned off in selection modes, so picking an invoice can't expose
            // the delete button.
            if (!TextUtils.isEmpty(isFromWhere) && (isFromWhere == "fromOrder" || isFromWhere == "orderDetail" || isFromWhere == "fromVas")) {
                swipeMenuLayout.setSwipeEnable(false)
            } else {
                swipeMenuLayout.setSwipeEnable(true)
            }
            // The preselected row starts highlighted and tagged as selected, so the first tap on
            // it deselects it. Other rows get no selected tag, which the click handler treats as
            // not selected.
            if (orderDefaultInvoice != null && invoice.id == orderDefaultInvoice.id) {
                invoiceInfo_selected = invoice
                changeAddressLLAddress.background =
                    resources.getDrawable(R.drawable.shape_invoice_list_item_select)
                changeAddressLLAddress.tag = invoice
                changeAddressLLAddress.setTag(R.id.TAG_INVOICE_LIST_SELECTED, true)
            } else {
                changeAddressLLAddress.background =
                    resources.getDrawable(R.drawable.shape_invoice_list_item_bg)
            }

            // Types 1 and 2 share the ordinary electronic badge, and type 5 gets the special
            // badge.
            if (invoice.type == 1 || invoice.type == 2) {
                personalMess.text = "电子普通发票"
                tv_invoiceType.text = "普"
                tv_invoiceType.setTextColor(
                    ContextCompat.getColor(
                        this@InvoiceListActivity,
                        R.color.color_32C067
                    )
                )
                tv_invoiceType.background =
                    resources.getDrawable(R.drawable.shape_invoice_list_e)
            } else if (invoice.type == 5) {
                personalMess.text = "增值税专用发票"
                tv_invoiceType.text = "专"
                tv_invoiceType.background =
                    resources.getDrawable(R.drawable.shape_invoice_list_p)
                tv_invoiceType.setTextColor(
                    ContextCompat.getColor(
                        this@InvoiceListActivity,
                        R.color.themColor
                    )
                )
            } else {
                personalMess.text = ""
            }
            // The summary line comes from handleInvoiceType4Content, for example "专票-" plus the
            // company name for type 5.
            tv_invoice_detail.text = handleInvoiceType4Content(invoice)
            binding.invoiceList.addView(invoiceListView)

            // The row carries its invoice under TAG_SELECTED_DATA, so the click handler reads it
            // back from the tapped view.
            changeAddressLLAddress.setTag(R.id.TAG_SELECTED_DATA, invoice)

            // Deleting goes through a confirmation dialog, and the result arrives in
            // invoiceListDeleteResult, which refetches. The swipe menu closes straight away,
            // whether or not the user confirms.
            btnDelete.setOnClickListener {
                val dialog = CommonDialog(this@InvoiceListActivity)
                dialog.isShowTitle(false).setContent("是否确认删除？")
                    .setCancelName("取消").setConfirmName("删除")
                    .setConfirmClickListener { confirmedDialog ->
                        presenter!!.deleteInvoice(invoice.id)
                        confirmedDialog.dismiss()
                    }.show()
                swipeMenuLayout.smoothClose()

            }

            // 1：待审核，2：审核未通过
            when (invoice.vatSpecialState) {
                1 -> {
                    change_invoice.text = "待审核"
                    change_invoice.setTextColor(
                        ContextCompat.getColor(
                            this@InvoiceListActivity,
                            R.color.color_ACACAC
                        )
                    )
                    change_invoice.background = ContextCompat.getDrawable(
                        this@InvoiceListActivity,
                        R.drawable.shape_invoice_list_wait_audit
                    )

                }
                2 -> {
                    change_invoice.text = "审核未通过"
                    change_invoice.setTextColor(
                        ContextCompat.getColor(
                            this@InvoiceListActivity,
                            R.color.themColor
                        )
                    )
                    change_invoice.background = ContextCompat.getDrawable(
                        this@InvoiceListActivity,
                        R.drawable.shape_invoice_list_p
                    )

                }
                else -> {
                    // Any state other than 1 or 2 shows the normal edit button style.
                    change_invoice.text = "编辑"
                    change_invoice.setTextColor(
                        ContextCompat.getColor(
                            this@InvoiceListActivity,
                            R.color.color_ACACAC
                        )
                    )
                    change_invoice.background = ContextCompat.getDrawable(
                        this@InvoiceListActivity,
                        R.drawable.shape_invoice_list_edit
                    )
                }
            }


            // The edit intent is built before branching. For type 5: state 1 only shows a toast
            // and opens nothing; state 2 shows the rejection reason and then edits with the
            // special type key; any other state warns that an edited invoice needs a new review.
            // Invoices that are not type 5 open the edit page directly, without the key.
            change_invoice.setOnClickListener {
                val editOrderInvoiceActivityIntent =
                    Intent(this@InvoiceListActivity, AddOrEditInvoiceActivity::class.java)
                editOrderInvoiceActivityIntent.putExtra("invoiceInfo", invoice)
                editOrderInvoiceActivityIntent.putExtra("invoiceId", invoice.id)
                editOrderInvoiceActivityIntent.putExtra("fromwhere", isFromWhere)
                if (invoice.type == 5) {
                    when (invoice.vatSpecialState) {
                        1 -> {
                            ToastUtil.toastShow(dayiContext, "待审核的增票不能编辑")
                        }
                        2 -> {
                            //审核未通过--可以编辑
                            CommonDialog(dayiContext)
                                .setTitle("审核未通过")
                                .setTitleColor(R.color.color_333333)
                                .setContent(invoice.rejectionReason)
                                .setTitleBold(true)
                                .setContentColor(R.color.color_474747)
                                .setConfirmName("前往编辑")
                                .setConfirmColor(R.color.color_474747)
                                .setCancelName("取消")
                                .setConfirmClickListener {
                                    Log.i("测试来源", "" + isFromWhere)
                                    editOrderInvoiceActivityIntent.putExtra("INVOICE_TYPE_KEY", "INVOICE_TYPE_SPECIALTY")
                                    startActivity(editOrderInvoiceActivityIntent)
                                    it.dismiss()
                                }
                                .show()
                        }
                        else -> {
                            CommonDialog(dayiContext)
                                .setTitle("编辑增值税专用发票信息")
                                .setTitleColor(R.color.color_333333)
                                .setContentColor(R.color.color_474747)
                                .setTitleBold(true)
                                .setContent("信息一经编辑提交，需重新审核，审核通过方可使用。")
                                .setContentDes("*修改邮箱无需重新审核")
                                .setConfirmName("确认")
                                .setConfirmColor(R.color.color_474747)
                                .setCancelName("取消")
                                .setConfirmClickListener {
                                    editOrderInvoiceActivityIntent.putExtra("INVOICE_TYPE_KEY", "INVOICE_TYPE_SPECIALTY")
                                    startActivity(editOrderInvoiceActivityIntent)
                                    it.dismiss()
                                }
                                .show()
                        }
                    }
                } else {
                    startActivity(editOrderInvoiceActivityIntent)
                }
            }

            // Registered so that selecting another row can reset this row's highlight and tag.
            selectedItems.add(changeAddressLLAddress)
            setClickListener(invoice, changeAddressLLAddress)
        }
    }

    /**
     * Gives the row container one of two behaviours, chosen on each tap from isFromWhere: a
     * single-choice toggle in selection modes, or a details dialog otherwise.
     */
    private fun setClickListener(
        invoice: InvoiceInfo,
        changeAddressLLAddress: LinearLayout
    ) {
        changeAddressLLAddress.setOnClickListener { v: View ->
            if (isFromWhere != null && (isFromWhere == "fromOrder" || isFromWhere == "orderDetail" || isFromWhere == "fromVas")) {
                for (view in selectedItems) {
                    if (view == v) {
                        if (view.getTag(R.id.TAG_INVOICE_LIST_SELECTED) != null) {
                            val selected = view.getTag(R.id.TAG_INVOICE_LIST_SELECTED) as Boolean
                            if (selected) {
                                invoiceInfo_selected = null
                                view.background =
                                    resources.getDrawable(R.drawable.shape_invoice_list_item_bg)
                                view.setTag(R.id.TAG_INVOICE_LIST_SELECTED, false)
                                // continue skips the selection code below, so the tapped row stays
                                // off after being toggled.
                                continue
                            }
                        }
                        // Reads the invoice from the tapped view's tag; it is the same object as
                        // the captured invoice, because the tag was set on this row.
                        invoiceInfo_selected = v.getTag(R.id.TAG_SELECTED_DATA) as InvoiceInfo
                        view.setTag(R.id.TAG_INVOICE_LIST_SELECTED, true)
                        view.background =
                            resources.getDrawable(R.drawable.shape_invoice_list_item_select)
                    } else {
                        view.background =
                            resources.getDrawable(R.drawable.shape_invoice_list_item_bg)
                        view.setTag(R.id.TAG_INVOICE_LIST_SELECTED, false)
                    }
                }
            } else {
                // 非选择模式下，点击项展示发票详情
                val invoiceDetails: MutableList<InvoiceDetailDialog.InvoiceDetail> =
                    ArrayList<InvoiceDetailDialog.InvoiceDetail>()
                // Builds the label and value pairs for the dialog by type: type 1 gets name,
                // mobile and email; type 2 gets company, taxpayer number, mobile and email; type 3
                // gets name only; type 4 gets company and taxpayer number; type 5 gets seven
                // special VAT fields. Any other type gets an empty list.
                when (invoice.type) {
                    1 -> {
                        val invoiceDetail1: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail1.invoiceTitle = "姓名"
                        // Null or empty content falls back to the personal label.
                        invoiceDetail1.invoiceValue =
                            if (invoice.content == null || "" == invoice.content) "个人" else invoice.content
                        val invoiceDetail2: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail2.invoiceTitle = "收票人手机号"
                        invoiceDetail2.invoiceValue = invoice.mobile
                        val invoiceDetail3: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail3.invoiceTitle = "收票人邮箱"
                        invoiceDetail3.invoiceValue = invoice.mail
                        invoiceDetails.add(invoiceDetail1)
                        invoiceDetails.add(invoiceDetail2)
                        invoiceDetails.add(invoiceDetail3)
                    }
                    2 -> {
                        val invoiceDetail1: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail1.invoiceTitle = "单位名称"
                        invoiceDetail1.invoiceValue = invoice.content
                        val invoiceDetail2: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail2.invoiceTitle = "纳税人识别号 或 统一社会信用代码"
                        invoiceDetail2.invoiceValue = invoice.taxpayerIdentityNumber
                        val invoiceDetail3: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail3.invoiceTitle = "收票人手机号"
                        invoiceDetail3.invoiceValue = invoice.mobile
                        val invoiceDetail4: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail4.invoiceTitle = "收票人邮箱"
                        invoiceDetail4.invoiceValue = invoice.mail
                        invoiceDetails.add(invoiceDetail1)
                        invoiceDetails.add(invoiceDetail2)
                        invoiceDetails.add(invoiceDetail3)
                        invoiceDetails.add(invoiceDetail4)
                    }
                    3 -> {
                        val invoiceDetail1: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail1.invoiceTitle = "姓名"
                        invoiceDetail1.invoiceValue =
                            if (invoice.content == null || "" == invoice.content) "个人" else invoice.content
                        invoiceDetails.add(invoiceDetail1)
                    }
                    4 -> {
                        val invoiceDetail1: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail1.invoiceTitle = "单位名称"
                        invoiceDetail1.invoiceValue = invoice.content
                        val invoiceDetail2: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail2.invoiceTitle = "纳税人识别号 或 统一社会信用代码"
                        invoiceDetail2.invoiceValue = invoice.taxpayerIdentityNumber
                        invoiceDetails.add(invoiceDetail1)
                        invoiceDetails.add(invoiceDetail2)
                    }
                    5 -> {
                        val invoiceDetail1: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail1.invoiceTitle = "单位名称"
                        invoiceDetail1.invoiceValue = invoice.specialCompanyName
                        val invoiceDetail2: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail2.invoiceTitle = "纳税人识别号 或 统一社会信用代码"
                        invoiceDetail2.invoiceValue = invoice.taxpayerIdentityNumber
                        val invoiceDetail3: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail3.invoiceTitle = "公司注册地址"
                        invoiceDetail3.invoiceValue = invoice.specialCompanyAddr
                        val invoiceDetail4: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail4.invoiceTitle = "公司注册电话"
                        invoiceDetail4.invoiceValue = invoice.specialCompanyTel
                        val invoiceDetail5: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail5.invoiceTitle = "开户银行"
                        invoiceDetail5.invoiceValue = invoice.specialCompanyBank
                        val invoiceDetail6: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail6.invoiceTitle = "银行账号"
                        invoiceDetail6.invoiceValue = invoice.specialBankAccount
                        val invoiceDetail7: InvoiceDetailDialog.InvoiceDetail =
                            InvoiceDetailDialog.InvoiceDetail()
                        invoiceDetail7.invoiceTitle = "收票人邮箱"
                        invoiceDetail7.invoiceValue = invoice.mail
                        invoiceDetails.add(invoiceDetail1)
                        invoiceDetails.add(invoiceDetail2)
                        invoiceDetails.add(invoiceDetail3)
                        invoiceDetails.add(invoiceDetail4)
                        invoiceDetails.add(invoiceDetail5)
                        invoiceDetails.add(invoiceDetail6)
                        invoiceDetails.add(invoiceDetail7)
                    }
                    else -> {
                    }
                }
                // The dialog also receives the invoice type along with the pairs.
                val invoiceDetailDialog =
                    InvoiceDetailDialog(this@InvoiceListActivity, invoiceDetails, invoice.type)
                invoiceDetailDialog.show()
            }
        }
    }


    /**
     * Null or empty messages from the presenter are dropped instead of showing an empty toast.
     */
    override fun showMessage(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastShow(this@InvoiceListActivity, msg)
        }
    }

    /**
     * Presenter callback with the fetch result. The rows are cleared first, so a reload or refetch
     * never duplicates them. A null result shows the reload view and keeps the previously stored
     * bean.
     */
    override fun initData(invoiceListBeanData: InvoiceListBean?) {
        binding.invoiceList.removeAllViews()
        if (invoiceListBeanData == null) {
            binding.netErrorReloadView.visibility = View.VISIBLE
        } else {
            this.invoiceListBeanData = invoiceListBeanData
            binding.netErrorReloadView.visibility = View.GONE
            setAddress2View(invoiceListBeanData)
        }
    }

    override fun handleResult(result: String?, success: Boolean) {

    }

    /**
     * Shows the message whether or not the delete succeeded, then refetches with the same filter,
     * so the list matches the server either way.
     */
    override fun invoiceListDeleteResult(message: String?, success: Boolean) {
        ToastUtil.toastShow(this@InvoiceListActivity, message)
        presenter!!.fetchInvoiceList(filterType)
    }

    /**
     * Success callback for the "fromVas" draw; the caller only gets RESULT_OK, with no invoice
     * data.
     */
    override fun drawInvoiceSucc(message: String?) {
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Success callback for the "orderDetail" draw; the invoice that was confirmed is sent back
     * under SELECT_INVOICE.
     */
    override fun drawInvoiceSucc4Goods(message: String?) {
        val intent = Intent()
        intent.putExtra(SELECT_INVOICE, invoiceInfo_selected)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun invoiceDataAtIdResult(invoice: InvoiceInfo?) {

    }


    /**
     * Sets the status and navigation bar look once. onResume applies ImmersionBar again with
     * keyboardEnable(false) each time the page resumes.
     */
    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        binding.rlAddNewInvoice.setOnClickListener {
            addNewInvoice()
        }
        binding.btnFinish.setOnClickListener {
            btn_finish()
        }
    }

}
