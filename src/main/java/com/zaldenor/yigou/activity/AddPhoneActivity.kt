/*
 * Collects a contact name, phone number and gender, then submits them through
 * QualificationAuditPresenter. initViewData binds the views, initData fills them from intent
 * extras, and setListener wires the clicks, in that order. The receiveWay extra (2 or 3) picks the
 * title, hints and empty-field prompts. Confirm validates the input, sends an analytics event and
 * calls presenter.addPhone. addPhoneResult closes the screen when the code is 1, and touches
 * outside the focused EditText hide the keyboard.
 */
package com.zaldenor.yigou.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.lihang.ShadowLayout
import com.zaldenor.yigou.R
import com.zaldenor.yigou.mvp.contract.QualificationAuditContract
import com.zaldenor.yigou.mvp.model.QualificationAuditModel
import com.zaldenor.yigou.mvp.presenter.QualificationAuditPresenter
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.utils.ToastUtil

/**
 * ARouter uses this path to open the screen.
 */
@Route(path = "/dy_module_yigou/AddPhone")
class AddPhoneActivity : BaseActivity(), QualificationAuditContract.View {

    /**
     * The 1 here never lasts: initData replaces it with the receiveWay extra, which defaults to 2.
     * Any value other than 2 or 3 keeps the layout's own text and the generic prompts below.
     */
    private var reciveWay: Int = 1
    private var preName: String? = null
    private var preMobile: String? = null
    private var preGender: Int? = null
    var activityId: String? = null
    /**
     * These generic prompts may be replaced by setDefaultViewShow and are shown by the confirm
     * handler when a field is empty.
     */
    private var emptyPhonePromopt: String = "请填写手机号"
    private var emptyNamePromopt: String = "请填写姓名"

    var goodsId: String? = null

    /**
     * Created in initData, so it exists before setListener lets the confirm button call it.
     */
    private lateinit var presenter: QualificationAuditPresenter

    
    /**
     * All of these are bound in initViewData before initData runs; touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var etPhone: EditText
    private lateinit var tv_big_title: TextView
    private lateinit var tv_desc: TextView
    private lateinit var etName: EditText
    private lateinit var ckMale: CheckedTextView
    private lateinit var ckFemale: CheckedTextView
    private lateinit var tv_phone_constant: TextView
    private lateinit var ivBack: ImageView
    private lateinit var slConfirm: ShadowLayout
    private lateinit var scrollContainer: ScrollView


    override fun getLayoutId(): Int {
        return R.layout.activity_rush_add_phone
    }

    override fun getLightMode(): Boolean {
        return super.getLightMode()
    }


    private fun initData() {
        val mobileStr = YiGouUtils.getMobile(this)
        presenter = QualificationAuditPresenter(QualificationAuditModel(), this)
        // A non-blank prePhone extra wins over the number from YiGouUtils.getMobile.
        preMobile = intent?.getStringExtra("prePhone")
        preName = intent?.getStringExtra("preName")
        // A missing gender extra counts as 1, which checks the male box.
        preGender = intent?.getIntExtra("gender", 1)
        activityId = intent?.getStringExtra("activityId")
        goodsId = intent?.getStringExtra("goodsId")

        // The !! needs a non-null intent; a missing extra yields 2.
        reciveWay = intent?.getIntExtra("receiveWay", 2)!!
        setDefaultViewShow()
        if (!preMobile.isNullOrBlank()) {
            etPhone.setText(preMobile)
            // Puts the cursor after the prefilled text, at the length of its trimmed form.
            etPhone.setSelection(etPhone.text.toString().trim().length)
        } else {
            etPhone.setText(mobileStr)
            etPhone.setSelection(etPhone.text.toString().trim().length)
        }

        if (!preName.isNullOrBlank()) {
            etName.setText(preName)
            etName.setSelection(etName.text.toString().trim().length)
        }
        // Only 1 selects male; any other value, such as 2 or 0, selects female.
        if (preGender == null || preGender != 1) {
            ckMale.isChecked = false
            ckFemale.isChecked = true
        } else {
            ckMale.isChecked = true
            ckFemale.isChecked = false
        }
    }

    /**
     * 判断触摸点是否落在当前获得焦点的输入框之外
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // A null or non-EditText focus returns false, so the keyboard is left alone.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The bounds are strict, so a touch on the edge counts as outside: with left 100 and
            // width 200, right is 300, and x = 300 returns true.
            return if (event.x > left && event.x < right
                && event.y > top && event.y < bottom
            ) {
                // 点击的是输入框区域，保留点击EditText的事件
                false
            } else {
                true
            }
        }
        return false
    }


    private fun setDefaultViewShow() {
        when (reciveWay) {
            2 -> {
                tv_big_title.text = "预填提货人信息"
                tv_desc.text = "为即时接收提货通知，请填写您常用的联系方式"
                etName.hint = "输入提货人姓名"
                etPhone.hint = "输入提货人手机号"
                tv_phone_constant.text = "提货人手机号"
                emptyNamePromopt = "请填写提货人姓名"
                emptyPhonePromopt = "请填写提货人手机号"
            }
            3 -> {
                tv_big_title.text = "预填品鉴人信息"
                tv_desc.text = "为即时接收品鉴通知，请填写您常用的联系方式"
                etName.hint = "输入品鉴人姓名"
                etPhone.hint = "输入品鉴人手机号"
                tv_phone_constant.text = "品鉴人手机号"
                emptyNamePromopt = "请填写品鉴人姓名"
                emptyPhonePromopt = "请填写品鉴人手机号"
            }
        }

    }

    /**
     * Each gender box checks itself and unchecks the other, so the two act as a radio pair.
     */
    private fun setListener() {
        ivBack.clickNoMultiple {
            finish()
        }

        ckMale.clickNoMultiple {
            it.isChecked = true
            ckFemale.isChecked = false
        }

        ckFemale.clickNoMultiple {
            it.isChecked = true
            ckMale.isChecked = false
        }
        // Checks run in this order and stop at the first failure: name empty, name with special
        // characters or over 15 characters, phone empty, phone under 11 characters.
        slConfirm.clickNoMultiple {
            val nameStr = etName.text.toString().trim()
            if (nameStr.isEmpty()) {
                ToastUtil.toastShow(this@AddPhoneActivity, emptyNamePromopt)
                return@clickNoMultiple
            }
            if (AppUtils.hasSpecileChar(nameStr) || nameStr.length > 15) {
                ToastUtil.toastShow(this@AddPhoneActivity, "请填写正确的姓名")
                return@clickNoMultiple
            }
            val phoneStr = etPhone.text.toString().trim()
            if (phoneStr.isEmpty()) {
                ToastUtil.toastShow(this@AddPhoneActivity, emptyPhonePromopt)
                return@clickNoMultiple
            }
            // Only the length is checked: "1380013800" (10 characters) is rejected, while any 11
            // or more characters pass.
            if (phoneStr.length < 11) {
                ToastUtil.toastShow(this@AddPhoneActivity, "请填写正确的手机号")
                return@clickNoMultiple
            }
            val gender = if(ckMale.isChecked) 1 else 2
            // This event is sent before the request, whatever the request's outcome.
            DYAgentUtils.sendData(this,"qg_yylc_tjthr") {
                it["activityId"] = activityId
                it["goodsId"] = goodsId
            }
            presenter.addPhone(phoneStr, gender, nameStr, activityId)
        }

    }

    /**
     * Acts only on ACTION_DOWN and always passes the event on, so the tapped view still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                dismissSoftKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        

        etPhone = findViewById(R.id.et_phone)
        tv_big_title = findViewById(R.id.tv_big_title)
        tv_desc = findViewById(R.id.tv_desc)
        etName = findViewById(R.id.et_name)
        ckMale = findViewById(R.id.ck_male)
        ckFemale = findViewById(R.id.ck_female)
        tv_phone_constant = findViewById(R.id.tv_phone_constant)
        ivBack = findViewById(R.id.titlebar_iv_left)
        slConfirm = findViewById(R.id.sl_confirm)
        scrollContainer = findViewById(R.id.scroll_container)
        ivBack.setImageResource(R.mipmap.title_back_gray)
        // initData and setListener use the views bound above, so they must come after the
        // findViewById calls.
        initData()
        setListener()

    }


    override fun showMessage(msg: String?) {
        // Null or blank messages show no toast.
        if (!msg.isNullOrBlank()) {
            ToastUtil.toastShow(this, msg)
        }
    }


    override fun addPhoneResult(code: Int) {
        super.addPhoneResult(code)
        // Only code 1 closes the screen; any other code keeps it open so the user can edit and
        // resend.
        if (code == 1) {
            finish()
        }
    }


}
