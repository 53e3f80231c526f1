/*
 * Lets the user type a tea ticket redemption code and submit it through TeaTicketPresenter, in
 * either a plain flow or an order flow chosen by an intent flag. onCreate inflates the binding
 * before initView, which creates the presenter, reads the flag and wires the submit button, so
 * both exist before any click. The presenter answers through addTeaTicketResult in the plain flow
 * or addTeaTicketResult4Business in the order flow. The other View callbacks have empty bodies
 * here.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.dalsanor.withbiz.bean.BuyingDetail
import com.zaldenor.yigou.bean.TeaCouponBusiness
import com.zaldenor.yigou.bean.TeaCouponForOrderBean
import com.zaldenor.yigou.bean.TeaCouponsData
import com.zaldenor.yigou.databinding.ActivityAddTeaTicketBinding
import com.zaldenor.yigou.mvp.contract.TeaTicketContract
import com.zaldenor.yigou.mvp.model.TeaTicketModel
import com.zaldenor.yigou.mvp.presenter.TeaTicketPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BaseResponse
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_yigou/AddTeaTicketPage")
class AddTeaTicketActivity : BaseActivity(),TeaTicketContract.View {

    private lateinit var tp: TeaTicketPresenter

    private lateinit var binding: ActivityAddTeaTicketBinding

    private fun initView() {
        ImmersionBar.with(this).
        statusBarDarkFont(true).
        statusBarColor(R.color.white).
        fitsSystemWindows(true).
        navigationBarColor(R.color.white).
        autoNavigationBarDarkModeEnable(true,0.2f).
        init()
        TitleBuilder(this)
            .setLeftImage(R.mipmap.title_back_gray)
            .setLeftOnClickListener {
                finish()
            }
        // When the listener reports state -3, the scroll is posted so it runs after layout, and
        // the large y offset is clamped by the ScrollView to its bottom, keeping the submit area
        // visible.
        binding.rl.setOnkeyboarddStateListener {state->
            if(state == -3){
                binding.scrollview.post {
                    binding.scrollview.scrollTo(0, 65535)
                }
            }
        }

        tp = TeaTicketPresenter(TeaTicketModel(), this)
        // Without this extra the flag stays false, so the plain flow is used.
        isFromBusiness = intent.getBooleanExtra("tea_ticket_is_from_business" , false)

        //提交
        binding.btnSubmitTeaTicket.setOnClickListener {
            DYAgentUtils.sendData(this,"wd_wdzy_cplb_dhm_tj")
            val code = binding.teaTicketCode?.text.toString()
            // Only the trimmed text is checked, so whitespace-only input is rejected, but the
            // untrimmed code is what gets sent.
            if(TextUtils.isEmpty(code.trim())){
                ToastUtil.toastShow(this,"请输入茶票兑换码")
            }else{
                if(isFromBusiness){
                    // The safe cast gives null when the extra is missing or of another type, and
                    // that null is passed on to the presenter unchanged.
                    val pgs =intent.getSerializableExtra("tea_ticket_product_goods") as? ArrayList<BuyingDetail.Goods?>
                    tp.addTeaTicket4Business(code,pgs)
                }else{
                    tp.addTeaTicket(code)
                }
            }
        }
    }
    /**
     * Set in initView, and read by the submit handler and by addTeaTicketResult4Business.
     */
    private var isFromBusiness: Boolean = false

    override fun addTeaTicketResult(message: String?, success: Boolean) {
        if (success) {
            ToastUtil.toastShow(this, "添加成功")
            // RESULT_OK is set before finish so the caller is told a ticket was added.
            setResult(Activity.RESULT_OK)
            this.finish()
        } else {
            ToastUtil.toastShow(this, message)

        }
    }

    /**
     * Does nothing unless the screen was opened in the order flow.
     */
    override fun addTeaTicketResult4Business(business: TeaCouponBusiness?) {
        //是否来自订单页面添加流程
        if (isFromBusiness){
            // This local Intent shadows the activity's own intent and only carries the result
            // handed to the dialog.
            val intent = Intent()
            val coupon =
                if (business?.teaCoupon == null) "" else business.teaCoupon.name
            // Only when ifValid is 1 is the coupon put into the intent, so a coupon that can't be
            // used is not passed back.
            var message = if (business?.ifValid == 1) {//判断这张卡能否用
                intent.putExtra("tea_coupon_business", business.teaCoupon)
                "添加${coupon}成功，茶票可用于当前订单"
            }else{
                "添加${coupon}成功，茶票不可用于当前订单"
            }

            YiGouUtils.showAddTeaTicketDialog(this, message,intent)

        }
    }



    override fun setNetErrorView(code: Int) {

    }
    override fun showLoading() {
    }
    override fun hideLoading() {
    }
    override fun showMessage(message: String?) {
    }
    override fun killMyself() {
    }
    /**
     * Hands this activity to the presenter as its Activity.
     */
    override fun getDayiContext(): Activity {
        return this
    }
    override fun withoutPasswordInfo2view(count: Int, code: Int, value: Double) {
    }
    override fun exchangeTeaCoupon2View(message: String?) {
    }
    override fun exchangeTeaCoupon2Fail(tid: String, response: BaseResponse?) {
    }
    override fun fetchTeaTicketResult(message: String?, success: Boolean, data: TeaCouponsData?) {
    }

    override fun fetchTeaTicketResult4Business(bean: TeaCouponForOrderBean?, success: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set here before initView, which uses it.
        binding = ActivityAddTeaTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }


}
