/*
 * Shows an order's progress timeline as a list and, when the order has an invoice, a title-bar
 * button that opens invoice status dialogs. onCreate calls initView, which reads the order id,
 * builds the title bar and asks the presenter for the order's progress. The presenter reports back
 * through the View callbacks. onReqSuccess refills the shared list and builds a new adapter on
 * every call. Receipt confirmation and extract-number results trigger a fresh request, so the list
 * is rebuilt each time. The adapter is given the order id and this presenter.
 */
package com.zaldenor.yigou.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.MultipleItem
import com.dalsanor.withbiz.bean.PICK_TEA_TIME_LINE
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.ExtractPaceAdapter
import com.zaldenor.yigou.bean.OrderInvoce
import com.zaldenor.yigou.customview.ExtractPaceDialog
import com.zaldenor.yigou.databinding.ActivityExtractPaceBinding
import com.zaldenor.yigou.mvp.contract.ExtractPaceContract
import com.zaldenor.yigou.mvp.model.ExtractModel
import com.zaldenor.yigou.mvp.presenter.ExtractPacePresent
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/ExtractPacePage")
class ExtractPaceActivity : BaseActivity(), ExtractPaceContract.View {
    /**
     * Read from the "saveTeaId" extra and stays null if that extra is missing; it is passed to the
     * presenter, the adapter and the email request.
     */
    var orderId: String? = null
    /**
     * The same list instance is cleared and refilled on each onReqSuccess and handed to each new
     * adapter.
     */
    var list: ArrayList<MultipleItem> = arrayListOf()
    private lateinit var binding: ActivityExtractPaceBinding
    /**
     * Set in initView before the first request, which onReqSuccess relies on when it adds the
     * invoice button.
     */
    lateinit var builder: TitleBuilder
    var adapter: ExtractPaceAdapter? = null
    lateinit var extractPacePresent: ExtractPacePresent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtractPaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        // The id is read before the presenter request below is made.
        orderId = intent.extras?.getString("saveTeaId")
        builder = TitleBuilder(this).setTitleLevel(1)
            .setLeftImage(R.mipmap.title_back_gray)
            .setRightTextColor(R.color.text_color)
            .setLeftOnClickListener { finish() }
        extractPacePresent = ExtractPacePresent(ExtractModel(), this)
        // Initial load; the result arrives through onReqSuccess, and failures use the callbacks
        // below.
        extractPacePresent.getExtractPace(orderId, "")
    }

    /**
     * 查看发票信息
     */
    private fun shouStandardDialog(title: String?, message: String?) {
        // A single-button dialog whose only button closes it.
        val dialog = MyShopDialog(this)
        dialog.setSingleText("好的")
        dialog.setTextColor(dialog.single_text, R.color.themColor)
        dialog.setTextColor(dialog.dialog_message, R.color.tea_house_info)
        dialog.setTextColor(dialog.dialog_title, R.color.order_6f6f6f)
        dialog.setTextSize(dialog.dialog_title, 17f)
        dialog.setTextSize(dialog.dialog_message, 15f)
        dialog.setTitleText(title)
        dialog.setMessageText(message)
        dialog.show()
        dialog.single_text.setOnClickListener { dialog.dismiss() }
    }

    override fun onReqSuccess(timeLine: MutableList<PICK_TEA_TIME_LINE>?, orderInvoce: OrderInvoce?) {
        Log.d("PACE_LOG", "" + timeLine?.size)
        // Clearing first keeps a refresh from stacking old timeline entries on top of new ones.
        if (list.size > 0) list.clear()
        // The invoice button is set up only when the response carries an invoice; a null invoice
        // leaves the title bar as it is.
        if (orderInvoce != null) {
            builder.setRightText("发票信息")
            builder.setRightTextColor(R.color.color_4A4A4A)
            builder.setRightOnClickListener {
                // State 2 and state 3 each get their own messages; for any other state the tap
                // does nothing. In both states, types 1 and 2 are electronic, 3 and 4 are paper,
                // and anything else falls to the last branch. For example, state 3 with type 1
                // opens the email dialog, while state 3 with type 4 opens a standard dialog titled
                // by setDialogTitle(4).
                if (orderInvoce.state == 2) {
                    if (orderInvoce.type == 1 || orderInvoce.type == 2) {
                        //电子发票
                        shouStandardDialog("电子普通发票待开", "确认收货后的7个工作日内，\n为您完成开票。")
                    } else if (orderInvoce.type == 3 || orderInvoce.type == 4) {
                        shouStandardDialog(setDialogTitle(orderInvoce.type), "开票、安排邮寄中，注意查收")
                    } else {
                        //增值税专用发票
                        shouStandardDialog(setDialogTitle(orderInvoce.type), "开票、安排邮件中，注意查收")
                    }
                } else if (orderInvoce.state == 3) {//已开票
                    if (orderInvoce.type == 1 || orderInvoce.type == 2) {
                        //电子发票
                        showDialog()
                    } else if (orderInvoce.type == 3 || orderInvoce.type == 4) {
                        shouStandardDialog(setDialogTitle(orderInvoce.type), "开票、安排邮寄中，注意查收")
                    } else {
                        //增值税专用发票
                        shouStandardDialog(setDialogTitle(orderInvoce.type), "开票、安排邮件中，注意查收")
                    }
                }
            }
        }
        if (timeLine != null) {
            for (index in timeLine.indices) {
                // States 0, 1, 2 and 5 share item type 666, state 3 uses 777 and state 4 uses 888;
                // any other state has no branch, so that entry is left out of the list.
                when (timeLine[index].state) {
                    0 -> list.add(MultipleItem(666, timeLine[index]))
                    1 -> list.add(MultipleItem(666, timeLine[index]))
                    2 -> list.add(MultipleItem(666, timeLine[index]))
                    3 -> list.add(MultipleItem(777, timeLine[index]))
                    4 -> list.add(MultipleItem(888, timeLine[index]))
                    5 -> list.add(MultipleItem(666, timeLine[index]))
                }
                Log.d("pace_log", timeLine[index].state.toString() + "        " + "状态")
            }
        }
        // Runs even when timeLine is null, which shows an empty list.
        setAdapter()
    }

    /**
     * 根据发票类型返回弹窗标题
     */
    private fun setDialogTitle(type: Int): String {
        // Types 1 and 2 share a title, as do 3 and 4; any other type returns an empty string.
        when (type) {
            1 -> return "电子普通发票"
            2 -> return "电子普通发票"
            3 -> return "纸质普通发票"
            4 -> return "纸质普通发票"
            5 -> return "增值税专用发票"
        }
        return ""
    }

    override fun createOrderResult(createResultBean: BeforePay?, message: String?) {
    }

    override fun receivingAddressSuccess(addressesTab: BuyingDetail.Addresses?) {
        val dialog = ExtractPaceDialog(this, addressesTab)
        dialog.show()
    }

    /**
     * The refresh uses the id given by the callback, not the orderId field.
     */
    override fun onReqExtractTeaNumSuccess(orderIdEtc: String?, extractNum: String?) {
        extractPacePresent.getExtractPace(orderIdEtc, "")
    }

    /**
     * After receipt is confirmed, the timeline is reloaded to show the new state.
     */
    override fun confirmReceiptSuccess(message: String?) {
        extractPacePresent.getExtractPace(orderId, "")
    }

    override fun sendEmailSucc(message: String?) {
        ToastUtil.toastShow(this, message)

    }

    override fun receivingAddressFailed(message: String?) {
        ToastUtil.toastShow(this, message)

    }

    override fun confirmReceiptFailed(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    fun showDialog() {
        // Its views are looked up in onCreate, so they exist only once show() has run.
        object : Dialog(this@ExtractPaceActivity, R.style.dialog) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_invoice_email)
                // The dialog can be closed only by submit or cancel.
                setCanceledOnTouchOutside(false)
                val tv_msg: TextView = findViewById(R.id.tv_msg)
                tv_msg.text = "电子发票将发送至您的邮箱，请访问邮箱查收，下载打印后即可报销入账。"
                val title: TextView = findViewById(R.id.title)
                title.text = "接收电子发票"
                val et_email = findViewById<EditText>(R.id.et_email)
                val submit = findViewById<View>(R.id.submit)

                submit.setOnClickListener {
                    //发送邮箱
                    if (TextUtils.isEmpty(et_email.text)) {
                        ToastUtil.toastShow(this@ExtractPaceActivity, "邮箱不能为空")
                        return@setOnClickListener
                    }

                    // The format check runs on the raw text, but the text that is sent is trimmed
                    // of leading and trailing whitespace and control characters.
                    if (YiGouUtils.isEmail("" + et_email.text)) {
                        extractPacePresent.sendEmail(orderId, et_email.text.toString().trim { it <= ' ' })
                        // The dialog closes as soon as the request is made; the outcome appears
                        // later as the toast in sendEmailSucc.
                        dismiss()
                    } else {
                        ToastUtil.toastShow(this@ExtractPaceActivity, "请输入正确的邮箱地址")
                    }
                }
                val cancel = findViewById<View>(R.id.cancel)
                cancel.setOnClickListener { dismiss() }
            }
        }.show()
    }

    private fun setAdapter() {
        // A new layout manager and adapter are made on every refresh instead of reusing the old
        // ones.
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        // The order id is set on the adapter before the RecyclerView gets it.
        adapter = ExtractPaceAdapter(list).also { it.orderId = orderId }
        adapter?.extractPacePresent = extractPacePresent
        Log.d("PACE_LOG", "SHUAXIN ")
        binding.recyclerview.adapter = adapter
        adapter?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        finish()
    }
}
