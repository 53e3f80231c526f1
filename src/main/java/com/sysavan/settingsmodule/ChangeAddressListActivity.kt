/*
 * Shows the user's saved delivery addresses and, depending on the FROM_WHERE extra, either manages
 * them (swipe-delete, edit, add) or lets one be picked and returned to the caller. onCreate
 * inflates the binding, then initView reads the extras, sets up the title and header for the mode,
 * and creates the presenter. Each onResume asks the presenter to retrieve addresses, and the
 * presenter calls back initAddressData, which re-resolves the selected address and rebuilds the
 * rows. In subscribe mode, tapping a row opens a confirm dialog that submits the address. A
 * success callback then shows a result dialog and closes the page.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.bean.MyAddresses
import com.sysavan.settingsmodule.contract.HandleAddressesContract
import com.sysavan.settingsmodule.databinding.ActivityChangeAddressListBinding
import com.sysavan.settingsmodule.model.HandleAddressesModel
import com.sysavan.settingsmodule.presenter.HandleAddressPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.NetErrorReloadView
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.customview.swipedellayout.SwipeMenuLayout
import com.torvomex.utils.ToastUtil

import kotlin.jvm.JvmField

/**
 * 功能： 地址列表 地址管理
 */

@Route(path = "/dy_module_mine_address/ChangeAddressListPage")
class ChangeAddressListActivity : BaseActivity(), HandleAddressesContract.View {

    /**
     * Assigned in onCreate before initView runs, so every view access below depends on that order.
     */
    private lateinit var binding: ActivityChangeAddressListBinding

    //地址展示列表
    private var addressesData: List<BuyingDetail.Addresses>? = null

    //点击item返回的地址信息
    var add: BuyingDetail.Addresses? = null

    /**
     * Created at the end of initView; onResume uses a safe call, while the click handlers and
     * callbacks use !! because they can only fire after initView.
     */
    var hap: HandleAddressPresenter? = null

    /**
     * Mode key from the FROM_WHERE extra. An absent extra gives an empty string, which gets the
     * plain list header and no action on row tap.
     */
    private var from = ""

    private fun getIntentData() {
        // A null extra is mapped to "" so the later == comparisons never meet null; the same
        // applies to activityId.
        from = if (null == intent.getStringExtra(FROM_WHERE)) "" else intent.getStringExtra(FROM_WHERE)!!
        activityId = if (null == intent.getStringExtra("activityId")) "" else intent.getStringExtra("activityId")!!

    }

    /**
     * Sent together with the address id when a subscribe submission is confirmed.
     */
    @JvmField
    var activityId: String = ""
    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .fitsSystemWindows(true).navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()
        // Address preselected by the caller, used to mark the matching row. initAddressData later
        // swaps it for the copy from the fresh list.
        if (null != intent.getSerializableExtra(SELECT_ADDRESS_KEY)) {
            add = intent.getSerializableExtra(SELECT_ADDRESS_KEY) as BuyingDetail.Addresses
        }
        // Must run before the from checks below, which would otherwise all see an empty string.
        getIntentData()
        titleBuilder = TitleBuilder(this).setLeftImage(R.mipmap.title_back_gray).setTitleTextSize(15).setIsBold(true)
            .setTitleTextColor(R.color.color_333333).setLeftOnClickListener { v ->
                if (FROM_MINE != from){
                // In any mode but FROM_MINE, leaving returns the current selection, which may be
                // null, as RESULT_OK, the same as onBackPressed.
                val intent = Intent()
                intent.putExtra(SELECT_ADDRESS_KEY, add)
                setResult(RESULT_OK, intent)}
                finish()
            }


        // Header by mode: subscribe enlarges the title and shows the divider and hint, rush dialog
        // enlarges it and hides both, and any other value keeps the default size with the list
        // title.
        if (from == FROM_SUBSCRIBE) {
            binding.changeAddressTitle.text = "选择收货信息"
            binding.changeAddressTitle.textSize = 30f
            binding.vLine1.visibility = View.VISIBLE
            binding.tvSubscribeTxt.visibility = View.GONE
            binding.tvSubscribeHint.visibility = View.VISIBLE
        } else if (from == FROM_RUSH_DIALOG) {
            binding.changeAddressTitle.text = "选择收货信息"
            binding.changeAddressTitle.textSize = 30f
            binding.vLine1.visibility = View.GONE
            binding.tvSubscribeTxt.visibility = View.GONE
            binding.tvSubscribeHint.visibility = View.GONE
        } else {
            binding.changeAddressTitle.text = "收货信息列表"
            binding.vLine1.visibility = View.GONE
            binding.tvSubscribeTxt.visibility = View.GONE
            binding.tvSubscribeHint.visibility = View.GONE
        }
        hap = HandleAddressPresenter(HandleAddressesModel(), this)

        binding.tvAddNewAddress.setOnClickListener { v: View? -> tv_add_new_address() }

        binding.svAddrList.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(scrollY>AppUtils.dip2px(this,70f)){
                titleBuilder.setTitleText(binding.changeAddressTitle.text.toString())
            }else{
                titleBuilder.setTitleText("")
            }
            Log.d("setOnScrollChang",scrollY.toString())
        })

    }

    /**
     * 动态加载地址列表
     */
    private fun setAddress2View() {
        // Rows are rebuilt from scratch on each load; clearing first keeps repeated onResume
        // reloads from stacking duplicates.
        binding.changeAddressList.removeAllViews()
        // Only reached from initAddressData after it has checked that the list is non-empty.
        for (addresses in addressesData!!) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_change_address_list, null)
            val llAddress : LinearLayout = view.findViewById(R.id.change_address_ll_address)
            val tvSelectEffect : TextView = view.findViewById(R.id.tv_select_effect)
            val personalMess : TextView = view.findViewById(R.id.personal_mess)
            val personalMessDetail : TextView = view.findViewById(R.id.personal_mess_detail)
            val changeAddress : TextView = view.findViewById(R.id.change_address)
            val tvAddressDefault : TextView = view.findViewById(R.id.tv_address_default)
            //侧滑删除按钮
            val layout: SwipeMenuLayout = view.findViewById(R.id.swipeMenuLayout)
            val btnDelete: Button = view.findViewById(R.id.btnDelete)
            // Only isDefault equal to 1 shows the default badge.
            if (addresses.isDefault == 1) {
                tvAddressDefault.visibility = View.VISIBLE
            } else {
                tvAddressDefault.visibility = View.GONE
            }
            // Picking modes show a check mark on the row whose id equals the selection and disable
            // swiping. FROM_MINE enables swipe-delete and never shows the mark.
            if (FROM_MINE != from) {
                if (add != null) {
                    if (addresses.id == add!!.id) {
                        // The selection is replaced by the list instance so that the address
                        // returned on leave carries the latest fields.
                        add = addresses
                        tvSelectEffect.visibility = View.VISIBLE
                    } else {
                        tvSelectEffect.visibility = View.GONE
                    }
                } else {
                    tvSelectEffect.visibility = View.GONE
                }
                layout.setSwipeEnable(false)
            } else {
                layout.setSwipeEnable(true)
            }
            personalMess.text = "${addresses.name}    ${addresses.mobile}"
            personalMessDetail.text = addresses.totalAddress
            binding.changeAddressList.addView(view)
            //删除地址按钮
            btnDelete.setOnClickListener {
                // Deletion needs confirmation. The row is not removed here; the list reloads when
                // addEditAddressResult receives the delete-success message.
                CommonDialog(this)
                    .isShowTitle(false)
                    .setContent("是否确认删除？")
                    .setCancelName("取消")
                    .setConfirmName("删除")
                    .setConfirmClickListener { dialog ->
                        hap!!.deleteAddr(addresses.id)
                        dialog.dismiss()
                    }.show()
                // Runs right after the dialog is shown, so the swipe menu closes whether or not
                // the user confirms.
                layout.smoothClose()
            }
            //编辑地址
            changeAddress.setOnClickListener(View.OnClickListener {
                DYAgentUtils.sendData(this,"sc_js_bjdz")
                val intent = Intent(this, AddOrEditAddressActivity::class.java)
                intent.putExtra(ADDRESS, addresses)
                // Known modes are forwarded to the editor as its FROMWHERE value; an unlisted mode
                // forwards nothing.
                if (from == FROM_SUBSCRIBE) {
                    intent.putExtra(AddOrEditAddressActivity.FROMWHERE, FROM_SUBSCRIBE)
                } else if (from == FROM_MINE) {
                    intent.putExtra(AddOrEditAddressActivity.FROMWHERE, FROM_MINE)
                } else if (from == FROM_RUSH_DIALOG) {
                    intent.putExtra(AddOrEditAddressActivity.FROMWHERE, FROM_RUSH_DIALOG)
                }else if (from == "FROM_SHOPPINGCART") {
                    intent.putExtra(AddOrEditAddressActivity.FROMWHERE, "FROM_SHOPPINGCART")
                }
                if (add != null) {
                    // When a selection exists, this overwrites whichever FROMWHERE value was set
                    // above.
                    intent.putExtra(AddOrEditAddressActivity.FROMWHERE, "fromOrder")
                }
                startActivity(intent)
            })
            llAddress.setOnClickListener {
                // ORDER, EXTRACTTEA, RUSH_DIALOG, aftersale_submit and "FROM_SHOPPINGCART" return
                // the tapped address and finish. SUBSCRIBE opens the confirm dialog, and any other
                // mode does nothing.
                if (from == FROM_ORDER) {
                    val intent = Intent()
                    intent.putExtra(SELECT_ADDRESS_KEY, addresses)
                    setResult(RESULT_OK, intent)
                    finish()
                } else if (from == FROM_EXTRACTTEA) {
                    val intent = Intent()
                    intent.putExtra(SELECT_ADDRESS_KEY, addresses)
                    setResult(RESULT_OK, intent)
                    finish()
                } else if (from == FROM_SUBSCRIBE) {
                    submitConfirm(addresses)
                } else if (from == FROM_RUSH_DIALOG) {
                    val intent = Intent()
                    intent.putExtra(SELECT_ADDRESS_KEY, addresses)
                    setResult(RESULT_OK, intent)
                    finish()
                } else if (from  == FROM_AFTERSALE_SUBMIT){
                    val intent = Intent()
                    intent.putExtra(SELECT_ADDRESS_KEY, addresses)
                    setResult(RESULT_OK, intent)
                    finish()
                } else if (from  == "FROM_SHOPPINGCART"){
                    val intent = Intent()
                    intent.putExtra(SELECT_ADDRESS_KEY, addresses)
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }
        }
    }

    private fun submitConfirm(addresses: BuyingDetail.Addresses) {
        // The confirm dialog cannot be closed by touching outside it. Confirm dismisses it, then
        // submits the address id with activityId, and the outcome arrives in
        // submitSubscribeAddrResult.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_address_confirm, null)
        val dialog = Dialog(this, R.style.dialog)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        //收货人
        val tv_consignee: TextView = view.findViewById(R.id.tv_consignee)
        tv_consignee.text = addresses.name
        //联系方式
        val tv_phone: TextView = view.findViewById(R.id.tv_phone)
        tv_phone.text = addresses.mobile
        //四级地址
        val tv_area: TextView = view.findViewById(R.id.tv_area)
        tv_area.text = addresses.fourthAddress
        //详细地址
        val tv_address: TextView = view.findViewById(R.id.tv_address)
        tv_address.text = addresses.address
        view.findViewById<View>(R.id.cancel).setOnClickListener { v: View? -> dialog.dismiss() }
        view.findViewById<View>(R.id.confirm).setOnClickListener { v: View? ->
            dialog.dismiss()
            hap!!.submitSubscribeAddr(addresses.id, activityId)
        }
    }

    override fun submitSubscribeAddrResult(success: Boolean, message: String?) {
        // Success opens the timed result dialog; failure just toasts the returned message and
        // stays on the list.
        if (success) {
            submitSuccessDialog()
        } else {
            ToastUtil.toastShow(this, message)
        }
    }

    private fun submitSuccessDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_address_submit_result, null)
        val dialog = Dialog(this, R.style.dialog)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // A background thread waits 1500 ms, then finishes the activity and dismisses the dialog,
        // so the page closes about 1.5 s after a successful submit.
        Thread {
            try {
                Thread.sleep(1500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            finish()
            dialog.dismiss()
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits or additions made in AddOrEditAddressActivity appear
        // on return.
        hap?.retrieveTakeAddr();
    }
    /**
     * 点击 添加新地址
     * 启动到 AddOrEditAddressActivity
     */
    fun tv_add_new_address() {
        DYAgentUtils.sendData(this,"sc_js_tjxdz")
        val intent = Intent(this, AddOrEditAddressActivity::class.java)
        // The mode is passed on unchanged, including an empty string.
        intent.putExtra(AddOrEditAddressActivity.FROMWHERE, from)
        startActivity(intent)
    }

    override fun addEditAddressResult(message: String?, flag: Boolean, address: BuyingDetail.Addresses?) {
        // Only the exact delete-success message triggers a reload; any other message is ignored.
        if ("地址删除成功"  == message){
            hap!!.retrieveTakeAddr();
        }
    }

    /**
     * These contract callbacks do nothing on this page.
     */
    override fun changeAddress2View(amount: Double, message: String?, addresses: BuyingDetail.Addresses?) {

    }

    override fun killMyself() {

    }

    override fun costTreaSureSuccess(message: String?) {
    }

    override fun costTreaSureFaild(message: String?) {
    }

    /**
     * Hands this activity to the presenter as its context.
     */
    override fun getDayiContext(): Activity {
        return this
    }

    override fun showLoading() {
    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String?) {

    }


    override fun initAddressData(datas: MyAddresses?) {
        // Assumes the presenter never passes null. The selection becomes null when no row has its
        // id, e.g. after the selected address was deleted.
        addressesData = datas!!.addresses
        add = addressesData?.firstOrNull{ it.id == add?.id }
        // A null or empty list shows the empty placeholder and hides the scroll list.
        if (addressesData != null && addressesData!!.size > 0) {
            binding.llNoAdd.visibility = View.GONE
            binding.svAddrList.visibility = View.VISIBLE
            setAddress2View()
        } else {
            binding.llNoAdd.visibility = View.VISIBLE
            binding.svAddrList.visibility = View.GONE
        }
    }

    override  fun onBackPressed() {
        // Mirrors the title back button, so both exits return the same result.
        if (FROM_MINE != from){
            val intent = Intent()
            intent.putExtra(SELECT_ADDRESS_KEY, add)
            setResult(RESULT_OK, intent)}
        finish()
    }

    override fun setNetErrorView(flag: Int) {
        // The flag is used directly as a visibility value such as View.VISIBLE or View.GONE. Each
        // call re-registers a reload handler that retries retrieveTakeAddr.
        binding.netErrorReloadView!!.visibility = flag
        binding.netErrorReloadView!!.setOnReloadClickListener(object : NetErrorReloadView.ReloadClickListener {
            override fun onClick(v: View) {
                hap!!.retrieveTakeAddr()
            }
        })
    }

    companion object {
        @JvmField
        val FROM_WHERE = "FROM_WHERE"
        val FROM_MINE = "MINE"
        val FROM_ORDER = "ORDER"
        val FROM_EXTRACTTEA = "EXTRACTTEA"
        val FROM_AFTERSALE_SUBMIT = "aftersale_submit"
        @JvmField
        val FROM_SUBSCRIBE = "SUBSCRIBE"
        //限量抢购
        val FROM_RUSH_DIALOG="FROM_RUSH_DIALOG"
        @JvmField
        val FROM_SUBSCRIBE_ADDRESS_NEW = "SUBSCRIBE_NEW"

        @JvmField
        val ADDRESS = "ADDRESS"

        //选择地址
        @JvmField
        val SELECT_ADDRESS_KEY = "SELECT_ADDRESS_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // The binding must exist before initView touches any view.
         binding = ActivityChangeAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
