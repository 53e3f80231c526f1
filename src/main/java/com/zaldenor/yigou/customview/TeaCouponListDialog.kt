/*
 * Shows a full-screen, bottom-anchored list of tea coupons for an order and returns the chosen
 * coupon to the caller. The order goods, order type, rule id, freight and any preselected coupon
 * come from the launching Intent, and the list is requested through TeaTicketPresenter. The
 * presenter answers in fetchTeaTicketResult4Business, which splits coupons into usable and
 * unusable tabs. An exchange runs in this order: exchange dialog, password-free check, password
 * entry (or the pay-password setup page), then exchangeTeaCoupon. Success and failure callbacks
 * both reload the list, and the exchangeTeaCoupon field carries the ticket between these steps.
 */
package com.zaldenor.yigou.customview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.customview.MyShopDialog
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.adapter.TeaCouponAdapter
import com.zaldenor.yigou.api.bean.TeaCouponBean
import com.zaldenor.yigou.bean.TeaCouponBusiness
import com.zaldenor.yigou.bean.TeaCouponForOrderBean
import com.zaldenor.yigou.bean.TeaCouponsData
import com.zaldenor.yigou.databinding.TeaCouponListDialogLayoutBinding
import com.zaldenor.yigou.mvp.contract.TeaTicketContract
import com.zaldenor.yigou.mvp.model.TeaTicketModel
import com.zaldenor.yigou.mvp.presenter.TeaTicketPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BaseResponse
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

class TeaCouponListDialog : FragmentActivity(), TeaTicketContract.View, View.OnClickListener {

    companion object {
        /**
         * Request code for the pay-password setup route; onActivityResult only reacts when it
         * comes back with RESULT_OK.
         */
        const val SHOW_EDIT_PAY_PASSWORD = 12001
        /**
         * Intent extra keys. SELECT_TEA_TICKET is read as input and also written into the result,
         * while USABLE_COUPON_NUM appears only in the result.
         */
        const val ORDER_GOODS_LIST = "order_goods_list"
        const val SELECT_TEA_TICKET = "select_tea_ticket"
        const val USABLE_COUPON_NUM = "usable_Coupon_num"
        /**
         * Compared with the "order_type" extra to choose the limit-order fetch instead of the
         * general fetch.
         */
        const val TEA_COUPON_TYPE_LIMIT_ORDER = "tea_coupon_type_limit_order"
        const val HIDE_BUTTON = "hide_button"
    }

    private lateinit var binding: TeaCouponListDialogLayoutBinding
    private lateinit var adapter: TeaCouponAdapter
    private val usableCouponList = arrayListOf<TeaCouponBean>() //可用卡券
    private val disableCouponList = arrayListOf<TeaCouponBean>() //不可用卡券
    /**
     * Current selection. It is seeded from the Intent, updated by adapter callbacks, may be
     * replaced by the server default on each reload, and is returned (possibly null) when the
     * screen finishes.
     */
    private var selTeaCouponBean: TeaCouponBean? = null
    private var goods: ArrayList<BuyingDetail.Goods>? = null
    private var type: String? = null
    private var ruleId: String? = null
    /**
     * Defaults to 0.0 when the extra is absent and is sent only with the general fetch, not the
     * limit-order fetch.
     */
    private var freight: Double = 0.0
    private var hideButton: Boolean = false


    lateinit var ttp: TeaTicketPresenter
    /**
     * Ticket whose exchange is in progress. It is set when the exchange dialog is confirmed, read
     * by every password-input callback, and compared by identity in exchangeTeaCoupon2View.
     */
    internal var exchangeTeaCoupon: TeaCouponBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeaCouponListDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fills the whole window; content sits at the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.BOTTOM)
        // Safe casts give null instead of throwing when an extra is missing or of another type.
        goods = intent.getSerializableExtra(ORDER_GOODS_LIST) as? ArrayList<BuyingDetail.Goods>
        type = intent.getStringExtra("order_type")
        ruleId = intent.getStringExtra("ruleId")
        hideButton = intent.getBooleanExtra(HIDE_BUTTON, false)
        freight = intent.getDoubleExtra("freight", 0.0)
        selTeaCouponBean = intent.getSerializableExtra(SELECT_TEA_TICKET) as? TeaCouponBean
        // Must run after the extras are read, because initView uses type, ruleId, goods and
        // hideButton.
        initView()
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * 初始化列表并加载茶票
     */
    private fun initView() {
        binding.disableNumLayout.setOnClickListener(this)
        binding.usableNumLayout.setOnClickListener(this)
        binding.teaCouponFinish.setOnClickListener(this)
        binding.teaCouponTemptLayout.setOnClickListener(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        //关闭下拉刷新和加载更多功能
        binding.recyclerview.setLoadingMoreEnabled(false)
        binding.recyclerview.setPullRefreshEnabled(false)

        val headView = View(this)
        binding.recyclerview.addHeaderView(headView)
        binding.recyclerview.addItemDecoration(TeaCouponItemDecoration(this, 1, AppUtils.dip2px(this, 15f), Color.WHITE))
        adapter = TeaCouponAdapter(this)
        // Set before the adapter is attached, so rows are bound with the flag already in place.
        adapter.hideButton = hideButton
        binding.recyclerview.adapter = adapter
        // The presenter gets this Activity as its View, so every result below arrives through the
        // overridden callbacks.
        ttp = TeaTicketPresenter(TeaTicketModel(), this)
        // The same limit-order versus general branch is repeated after each exchange result, so
        // both reload paths stay consistent.
        if (type == TEA_COUPON_TYPE_LIMIT_ORDER) {
            ttp.fetchTeaTickets4LimitBusiness(ruleId, goods, true)
        } else {
            fetchTickets(true)
        }
        // A non-null item returns at once and finishes the screen. A null item only clears the
        // selection and keeps the screen open.
        adapter.onItemClickListener = { _, data ->
            selTeaCouponBean = data
            if (data != null) {
                seleItemForReturn()
                //点击事件埋点上报
                DYAgentUtils.sendData(this, "sc_js_cplb_cpmz") { map ->
                    map.put("amount", data.value)
                }
            }
        }
        // Records the selection without finishing. The close button or the empty area later
        // returns it.
        adapter.onSelectListener = {
            selTeaCouponBean = it
        }
        // Builds the dialog texts from the clicked ticket: the exchange amount is money-formatted
        // and the expiry date uses the yyyy.MM.dd pattern.
        adapter.exchangeClickListener = {
            val title = YiGouUtils.getTeaCouponTitle(it)
            val amount = "使用 ${Utils.formatMoneyDouble(it.coinExchangeAmount)} 受益券"
            val time = "茶票有效期至${TimeUtil.getDateToString4LongTime(it.invalidTime, "yyyy.MM.dd")}"
            exchangeDialog = TeaCouponExchangeDialog(title, amount, time)
            val ft = supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            exchangeDialog?.show(ft, "tea_coupon_exchange")
            exchangeDialog?.mConfirmOnClick = { exchangeTeaCoupon = it; ttp.fetchWithoutPasswordInfo() }
        }
    }

    private var exchangeDialog: TeaCouponExchangeDialog? = null

    private fun fetchTickets(refresh: Boolean) {
        ttp.fetchTicketList4Business(goods, freight, refresh)
    }

    /**
     * Counts usable coupons but skips exchange-type ones whose enableExchange is 0. For example,
     * [normal, exchange with enableExchange 0, exchange with enableExchange 1] gives 2.
     */
    private fun getUsableCouponListSize(): Int {
        val sendList = arrayListOf<TeaCouponBean>()
        usableCouponList.forEach { teaCouponBean ->
            if (teaCouponBean.isExchangeTeaCoupon == 1) {    //兑换类茶票不可兑换时不计入
                if (teaCouponBean.enableExchange != 0) {
                    sendList.add(teaCouponBean)
                }
            } else {
                sendList.add(teaCouponBean)
            }
        }
        return sendList.size
    }

    override fun fetchTeaTicketResult(s: String?, refresh: Boolean, data: TeaCouponsData?) {
    }

    override fun fetchTeaTicketResult4Business(data: TeaCouponForOrderBean?, refresh: Boolean) {
        // Both lists are rebuilt from scratch on every load. Null data leaves both empty and shows
        // the empty layout.
        usableCouponList.clear()
        disableCouponList.clear()
        if (data != null) {
            if (data.usableCouponList != null) usableCouponList.addAll(data.usableCouponList!!)
            if (data.disableCouponList != null) disableCouponList.addAll(data.disableCouponList!!)
        }
        // 兑换类茶票重新取默认选中；其他的不在可用列表中时也取默认选中
        if (selTeaCouponBean != null) {
            // A null selection stays null, so no default is applied. An exchange-type selection is
            // always replaced by defaultSelected, which is null when data is null.
            if (selTeaCouponBean!!.isExchangeTeaCoupon == 1) {
                selTeaCouponBean = data?.defaultSelected
            } else {
                if (!isContains()) {
                    selTeaCouponBean = data?.defaultSelected
                }
            }
        }
        // Each load switches the view back to the usable tab, whichever tab was open before.
        if (usableCouponList.size > 0) {
            adapter.setList(usableCouponList, true, selTeaCouponBean)
            binding.recyclerview.visibility = View.VISIBLE
            binding.temptLayout.visibility = View.GONE
        } else {
            binding.recyclerview.visibility = View.GONE
            binding.temptLayout.visibility = View.VISIBLE
        }
        binding.usableNumText.text = String.format("可用(${usableCouponList.size})")
        binding.usableNumText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.disableNumText.text = String.format("不可用(${disableCouponList.size})")
        binding.disableNumText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.usableNumLine.visibility = View.VISIBLE
        binding.disableNumLine.visibility = View.GONE
        // Posted so the width is read after the new count text has been laid out; each underline
        // is sized to match its label.
        binding.usableNumText.post {
            val width: Int = binding.usableNumText.width
            val params = binding.usableNumLine.layoutParams as FrameLayout.LayoutParams
            params.width = width
            binding.usableNumLine.layoutParams = params
        }
        binding.disableNumText.post {
            val width: Int = binding.disableNumText.width
            val params = binding.disableNumLine.layoutParams as FrameLayout.LayoutParams
            params.width = width
            binding.disableNumLine.layoutParams = params
        }
    }

    //用户选择的在列表中
    private fun isContains(): Boolean {
        usableCouponList.forEach {
            // Matches by id. A null id on either side never matches, because the safe call yields
            // null and the comparison with true fails.
            if (it.id?.equals(selTeaCouponBean?.id) == true) {
                return true
            }
        }
        return false
    }

    private fun seleItemForReturn() {
        val intent = Intent()
        // The result holds the selection, which may be null, plus the filtered usable count from
        // getUsableCouponListSize.
        intent.putExtra(SELECT_TEA_TICKET, selTeaCouponBean)
        intent.putExtra(USABLE_COUPON_NUM, getUsableCouponListSize())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View) {
        // The usable tab is loaded with the flag true and the unusable tab with false. Both pass
        // the current selection, and both show the empty layout when their list is empty.
        if (v.id == R.id.usable_num_layout) {
            //点击事件埋点上报
            DYAgentUtils.sendData(this, "sc_js_cpyh_ky")
            if (usableCouponList.size > 0) {
                adapter.setList(usableCouponList, true, selTeaCouponBean)
                binding.recyclerview.visibility = View.VISIBLE
                binding.temptLayout.visibility = View.GONE
            } else {
                binding.recyclerview.visibility = View.GONE
                binding.temptLayout.visibility = View.VISIBLE
            }
            binding.usableNumLine.visibility = View.VISIBLE
            binding.disableNumLine.visibility = View.GONE
            binding.usableNumText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.disableNumText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else if (v.id == R.id.disable_num_layout) {
            //点击事件埋点上报
            DYAgentUtils.sendData(this, "sc_js_cpyh_bky")
            if (disableCouponList.size > 0) {
                adapter.setList(disableCouponList, false, selTeaCouponBean)
                binding.recyclerview.visibility = View.VISIBLE
                binding.temptLayout.visibility = View.GONE
            } else {
                binding.recyclerview.visibility = View.GONE
                binding.temptLayout.visibility = View.VISIBLE
            }
            binding.usableNumLine.visibility = View.GONE
            binding.disableNumLine.visibility = View.VISIBLE
            binding.usableNumText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.disableNumText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else if (v.id == R.id.tea_coupon_finish) {
            //点击事件埋点上报
            DYAgentUtils.sendData(this, "sc_js_cpyh_gb")
            // The close button and the empty area both return the current selection rather than
            // cancelling.
            seleItemForReturn()
        } else if (v.id == R.id.tea_coupon_tempt_layout) {
            seleItemForReturn()
        }


    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setNetErrorView(code: Int) {
    }

    override fun addTeaTicketResult(s: String?, b: Boolean) {
    }

    override fun addTeaTicketResult4Business(s: TeaCouponBusiness?) {
    }

    override fun killMyself() {
    }

    /**
     * Gives the presenter this Activity as its context.
     */
    override fun getDayiContext(): Activity {
        return this
    }

    /**
     * 异常处理
     */
    override fun exchangeTeaCoupon2Fail(tid: String, message: BaseResponse?) {
        // Present datas marks the password-error path. A missing pwdRestTimes counts as 0, and a
        // missing failureInterval as an empty string.
        if (message?.datas != null) {
            val pwdRestTimes = if (message.datas?.get("pwdRestTimes") != null) message.datas?.get("pwdRestTimes")!!.asInt else 0
            val failureInterval = if (message.datas?.get("failureInterval") != null) message.datas?.get("failureInterval")!!.asString else ""
            val applyExchangeDialog = MyShopDialog(this)
            applyExchangeDialog.setCanceledOnTouchOutside(false)
            applyExchangeDialog.show()
            applyExchangeDialog.setTextColor(applyExchangeDialog.left_tv, R.color.color_9B9B9B)
                .setTextColor(applyExchangeDialog.right_tv, R.color.themColor)
                .setTextSize(applyExchangeDialog.dialog_title, 17f)
            applyExchangeDialog.right_tv.setOnClickListener {
                applyExchangeDialog.dismiss()
                // Opens the verification-code dialog with type 5 and the stored mobile, uid and
                // sid.
                val sendVerifyDialog = SendVerificationCodeDialog(this, 5, YiGouUtils.getMobile(this), YiGouUtils.getUid(this), YiGouUtils.getSid(this))
                sendVerifyDialog.show()
            }
            applyExchangeDialog.left_tv.setOnClickListener {
                // The left button's label decides its action: "重新输入" retries the same tid with a
                // new password, and any other label only closes the dialog.
                if (applyExchangeDialog.left_tv.text.toString().trim { it <= ' ' } == "重新输入") {
                    //重新输入
                    val payPasswordEditDialog = PayPasswordEditDialog(this, 0.0)
                    payPasswordEditDialog.show()
                    payPasswordEditDialog.setInputFinishListener {
                        ttp.exchangeTeaCoupon(tid, it)
                    }
                    // Closing the retry password dialog also closes this error dialog, so none is
                    // left behind.
                    payPasswordEditDialog.mDialog.setOnDismissListener { applyExchangeDialog.dismiss() }
                } else {
                    applyExchangeDialog.dismiss()
                }
            }
            // With tries left, the user can retry; for example, pwdRestTimes 2 gives "…还可以输入2次".
            // At 0, the lockout text with failureInterval and a plain confirm button are shown.
            if (pwdRestTimes > 0) {
                applyExchangeDialog.setTitleText("密码有误，您还可以输入$pwdRestTimes" + "次").setDoubleText("重新输入", "找回密码")
            } else {
                applyExchangeDialog.setDoubleText("确定", "找回密码").setTitleText("密码错误已有3次，请于$failureInterval" + "后重试或点击找回密码。")
            }
        } else {
            // Without datas, the server message is shown as a toast and the list is reloaded, so
            // stale exchange states are refreshed.
            ToastUtil.toastShow(this, message?.returnMsg)
            if (type == TEA_COUPON_TYPE_LIMIT_ORDER) {
                ttp.fetchTeaTickets4LimitBusiness(ruleId, goods, true)
            } else {
                fetchTickets(true)
            }
        }
    }

    override fun exchangeTeaCoupon2View(tid: String?) {
        // When the selected bean is the exchanged ticket, its id is changed in place, so after the
        // reload below isContains compares the usable list against the new tid. If the selection
        // is an exchange-type ticket, the reload replaces it with the server default anyway.
        if (selTeaCouponBean != null && selTeaCouponBean === exchangeTeaCoupon) selTeaCouponBean?.id = tid
        if (type == TEA_COUPON_TYPE_LIMIT_ORDER) {
            ttp.fetchTeaTickets4LimitBusiness(ruleId, goods, true)
        } else {
            fetchTickets(true)
        }
    }

    override fun withoutPasswordInfo2view(result: Int, payType: Int, nonAmount: Double) {
        // A result of 1 leads to a password prompt. Any other value opens the pay-password setup
        // route with SHOW_EDIT_PAY_PASSWORD.
        if (result == 1) {
            val payPasswordEditDialog = PayPasswordEditDialog(this, 0.0)
            payPasswordEditDialog.show()
            payPasswordEditDialog.setInputFinishListener { pwd: String ->
                exchangeTeaCoupon?.let { ttp.exchangeTeaCoupon(it.tid, pwd) }
            }
            // Dismissing the password dialog also closes the exchange dialog, whether or not the
            // exchange ran.
            payPasswordEditDialog.mDialog.setOnDismissListener { exchangeDialog?.dismiss() }
        } else {    //跳转设置支付密码
            ARouter.getInstance().build("/dy_module_mine_common/InputPayPwdPage")
                .withString("WHERE", "WHERE_SETTING_PAY_PASSWORD")
                    .withString("hintFlagName", "NEW_SETTING")
                .navigation(this, SHOW_EDIT_PAY_PASSWORD)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from setup with RESULT_OK prompts for the password, the same as the result
        // == 1 path.
        if (resultCode == Activity.RESULT_OK && requestCode == SHOW_EDIT_PAY_PASSWORD) {
            val dialog = PayPasswordEditDialog(this, 0.0)
            dialog.show()
            dialog.setInputFinishListener { password: String ->
                exchangeTeaCoupon?.let { ttp.exchangeTeaCoupon(it.tid, password) }
            }
            dialog.mDialog.setOnDismissListener { exchangeDialog?.dismiss() }
        }
    }


}
