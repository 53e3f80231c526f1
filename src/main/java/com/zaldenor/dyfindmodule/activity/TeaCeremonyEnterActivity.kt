/*
 * Collects a tea-ceremony-master application: a profile, a certificate number, a level chosen from
 * a picker, a real name, an ID number and a phone number. initViewData builds the presenter and
 * the level picker, then setListener wires the level, back and commit controls. commit_btn checks
 * the fields in a fixed order, and showLoginOutDialog shows them for confirmation before handing
 * them to TeaCeremonyEnterPresenter. onSuccess and onFail are the contract's result callbacks and
 * show a dialog. onScrollChanged fades the title bar with scrolling, and a touch outside the
 * focused EditText hides the soft keyboard.
 */
package com.zaldenor.dyfindmodule.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.TitleScrollView
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dyfindmodule.R
import com.zaldenor.dyfindmodule.contract.TeaCeremonyEnterContract
import com.zaldenor.dyfindmodule.customview.CeremonyDialog
import com.zaldenor.dyfindmodule.model.TeaCeremonyEnterModel
import com.zaldenor.dyfindmodule.presenter.TeaCeremonyEnterPresenter
import com.zaldenor.dyfindmodule.utils.FindUtils

/**
 * Registered with ARouter, so other modules open this page by this path string.
 */
@Route(path = "/dy_module_find/TeaCeremonyEnterPage")
class TeaCeremonyEnterActivity :
        BaseActivity(),
        TeaCeremonyEnterContract.View,
        TitleScrollView.onScrollChangedListener {
    /**
     * Built in initViewData before setListener runs, which the level button's click handler relies
     * on.
     */
    private lateinit var pvOptions: OptionsPickerView<Any>
    private lateinit var teaCeremonyEnterPresenter: TeaCeremonyEnterPresenter
    /**
     * Height of the login title, measured once after the first layout. While it is 0, the fade
     * branch in onScrollChanged cannot be reached, so it never divides by zero.
     */
    private var mHeight: Int = 0
    /**
     * Holds the picked level label. "0" means nothing is picked yet, and pars2int turns that into
     * 0.
     */
    var teaLevel: String = "0"
    private lateinit var ceremonyDialog: CeremonyDialog
    companion object {
        /**
         * Limit in weighted length units, where a character above 255 counts as 2.
         */
        private const val MAX_LENGTH = 80
        /**
         * 得到当前字符串长度，大于 0xFF 的字符计为 2
         * @param text
         */
        fun getTextLength(text: String): Int {
            // Each character above code 255 adds 2 and every other character adds 1, so "茶a" gives
            // 3.
            var length = 0
            text.forEach {
                length += if (it.toInt() > 255) {
                    2
                } else {
                    1
                }
            }
            return length
        }
    }

    /**
     * Runs only when the weighted length of the existing text plus the new input exceeds
     * MAX_LENGTH. Otherwise it returns null, which leaves the input unchanged.
     */
    var inputFilter =
            InputFilter { source, start, end, dest, dstart, dend ->
                if (getTextLength(
                               dest.toString()
                       ) + getTextLength(
                               source.toString()
                       ) >
                        MAX_LENGTH
                ) {
                    // Once the existing text weighs 20 or more, the empty result drops the new
                    // input entirely.
                    if (getTextLength(dest.toString()) >= 20) {
                        return@InputFilter ""
                    }
                    if (getTextLength(dest.toString()) == 0) {
                        // When the field is empty, only the first 10 characters of the incoming
                        // text are kept.
                        return@InputFilter source.toString().substring(0, 10)
                    }
                    val index: String
                    // The number of kept characters shrinks by half the existing weight, rounded
                    // up. Existing weight 6 keeps 10 - 3 = 7 characters, and weight 7 keeps 10 -
                    // (3 + 1) = 6.
                    index =
                            if (getTextLength(dest.toString()) % 2 == 0) {
                                source.toString().substring(
                                        0,
                                        (10 - (getTextLength(
                                                       dest.toString()
                                               ) / 2))
                                )
                            } else {
                                source.toString().substring(
                                        0,
                                        (10 -
                                                ((getTextLength(
                                                                 dest.toString()
                                                         ) / 2) +
                                                        1))
                                )
                            }
                    index
                } else {
                    null
                }
            }

    /**
     * 点击空白区域 自动隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a press-down is checked, so a drag that ends outside the field does not hide the
        // keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹球上下左右键往某一个方向移动。
            val v: View? = getCurrentFocus()
            if (isShouldHideInput(
                            v,
                            ev
                    )
            ) { // 调用方法判断是否需要隐藏键盘返回true 点击edittext不隐藏，里面其他点击隐藏
                v?.clearFocus()
                val imm = getSystemService(
                        Context.INPUT_METHOD_SERVICE
                )
                        as
                        android.view.inputmethod.InputMethodManager // 获取键盘的管理器
                // Hides the keyboard only when there was a focused view and the input method is
                // active.
                if (v != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(
                            v.getApplicationWindowToken(),
                            android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS
                    ) // 隐藏键盘
                }
            }
        }
        // The event is always passed on, so taps still reach their views after the keyboard hides.
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tea_ceremony_enter
    }

    fun getString(input: EditText?): String {
        val s: String =
                input?.getText().toString()
        // Trims every character at or below a space, which covers control characters as well as
        // blanks.
        return s.trim { it <= ' ' }
    }

    override fun initViewData(bundle: Bundle?) {
        // The presenter receives this activity as its View, and results come back through
        // onSuccess and onFail.
        teaCeremonyEnterPresenter =
                TeaCeremonyEnterPresenter(
                        TeaCeremonyEnterModel(),
                        this
                )
        // Shows the keyboard for the profile field 200 ms later instead of during setup.
        mHandler.postDelayed({
            val imm = getSystemService(
                    Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.tea_ceremony_profile)!!, InputMethodManager.SHOW_IMPLICIT)
        }, 200)

        val list = ArrayList<String>()
        list.add("一阶茶道师")
        list.add("二阶茶道师")
        list.add("三阶茶道师")
        list.add("四阶茶道师")
        // The first option index picks the label from list. That label is stored in teaLevel and
        // shown in the level TextView.
        pvOptions = OptionsPickerView.Builder(this) { options1: Int, _: Int, _: Int, _: View ->
            teaLevel = list[options1]
            findViewById<TextView>(R.id.teaceremony_level)!!.text = teaLevel
        }
                .setSubmitText("确认")
                .setSubmitColor(ContextCompat.getColor(this, R.color.login_bg))
                .setCancelColor(ContextCompat.getColor(this, R.color.color_6f6f6f)).build<Any>()
        pvOptions.setPicker(list)

        findViewById<TitleScrollView>(R.id.scrollview)!!.addOnScrollChangedListener(this)

        findViewById<RelativeLayout>(R.id.relative_layout)!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first so the measurement runs only once. It then sets mHeight and
                // re-applies the current scroll so the title matches the starting position.
                findViewById<RelativeLayout>(R.id.relative_layout)!!.viewTreeObserver.removeGlobalOnLayoutListener(this)
                mHeight = findViewById<TextView>(R.id.login_title)!!.height
                onScrollChanged(findViewById<TitleScrollView>(R.id.scrollview)!!.scrollY)
            }
        })

        setListener()
    }

    /**
     * 判断点击位置是否在输入框之外
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Any focused view that is not an EditText, or no focus at all, leaves the keyboard alone.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0].toInt()
            val top = leftTop[1].toInt()
            val bottom = top + v.height
            val right = left + v.getWidth()
            Log.v(
                    "leftTop[]",
                    "zz--left:" + left + "--top:" + top + "--bottom:" + bottom + "--right:" + right
            )
            Log.v("event", "zz--getX():" + event.rawX + "--getY():" + event.rawY)
            // The comparisons are strict, so a touch exactly on the field's edge counts as
            // outside.
            return (!((event.rawX > left && event.rawX < right &&
                    event.rawY > top && event.rawY < bottom)))
        }
        return false
    }

    override fun onFail(msg: String?) {
        AppUtils.showDialog(msg, this)
    }

    /**
     * 滚动
     */
    @SuppressLint("ResourceAsColor")
    override fun onScrollChanged(y: Int) {
        val tv_title = findViewById<TextView>(R.id.tv_title)!!
        // Below the title height, the alpha rises with scroll. Past it, the background is opaque
        // white.
        if (y <= 0) { //设置标题的背景颜色
            tv_title.setBackgroundColor(Color.argb((0), 255, 255, 255))
        } else if (y > 0 && y <= mHeight) { //滑动到banner下面设置普通颜色
            // With mHeight 100 and y 50, scale is 0.5 and alpha is 127, giving half-transparent
            // black text on white.
            val scale = (y.toFloat() / mHeight).toFloat()
            val alpha = (255 * scale).toInt()
            tv_title.setTextColor(Color.argb((alpha), 0, 0, 0))
            tv_title.setBackgroundColor(Color.argb((alpha), 255, 255, 255))
        } else {
            tv_title.setBackgroundColor(Color.argb((255), 255, 255, 255))
        }
        // These checks run after the branches above and replace their colours. At the top, text
        // and background are both white, and past 300 the text is black.
        if (y <= 0) {
            tv_title.setTextColor(resources.getColor(R.color.white))
            tv_title.setBackgroundColor(resources.getColor(R.color.white))
        }
        if (y > 300) {
            tv_title.setTextColor(resources.getColor(R.color.black))
            tv_title.setBackgroundColor(resources.getColor(R.color.white))
        }
    }

    override fun onSuccess(msg: String?) {
        FindUtils.showDialogQuiterActivity(msg, this)
    }

    override fun commit() {
    }

    /**
     * Hands this activity to the contract as its Activity.
     */
    override fun getDayiContext(): Activity {
        return this
    }

    fun pars2int(): Int {
        // Maps the four picker labels to 1 to 4. Any other value, including the initial "0", gives
        // 0.
        if ("一阶茶道师" == teaLevel) {
            return 1
        } else if ("二阶茶道师" == teaLevel) {
            return 2
        } else if ("三阶茶道师" == teaLevel) {
            return 3
        } else if ("四阶茶道师" == teaLevel) {
            return 4
        }
        return 0
    }

    fun showLoginOutDialog() {
        ceremonyDialog = CeremonyDialog(this)
        // Copies the trimmed field values into the confirmation dialog.
        ceremonyDialog.zhengshubianhao.setText(getString(findViewById<EditText>(R.id.tea_ceremony_number)!!))
        ceremonyDialog.realname.setText(getString(findViewById<EditText>(R.id.tea_ceremony_name)!!))
        ceremonyDialog.id_number.setText(getString(findViewById<EditText>(R.id.tea_ceremony_id)!!))
        ceremonyDialog.mobile_number.setText(getString(findViewById<EditText>(R.id.tea_ceremony_phone)!!))
        ceremonyDialog.tea_ceremony_master_level.setText(teaLevel)
        ceremonyDialog.ok_btn.setOnClickListener {
            // Re-reads the fields when the button is clicked. The values go in this order: ID,
            // certificate number, name, level number, profile, phone.
            teaCeremonyEnterPresenter.teaCeremonyEnter(
                    getString(findViewById<EditText>(R.id.tea_ceremony_id)!!),
                    getString(findViewById<EditText>(R.id.tea_ceremony_number)!!),
                    getString(findViewById<EditText>(R.id.tea_ceremony_name)!!),
                    pars2int().toString() + "",
                    getString(findViewById<EditText>(R.id.tea_ceremony_profile)!!),
                    getString(
                            findViewById<EditText>(R.id.tea_ceremony_phone)!!
                    )
            )
            ceremonyDialog.dismiss()
        }
        ceremonyDialog.no_btn.setOnClickListener {
            ceremonyDialog.dismiss()
        }
        ceremonyDialog.show()
    }

    fun commit_btn() {
        // Stops at the first missing field and shows its message. The confirmation dialog appears
        // only after all six checks pass.
        if (TextUtils.isEmpty(getString(findViewById<EditText>(R.id.tea_ceremony_profile)!!))) {
            AppUtils.showDialog(
                    "请输入个人简介",
                    this
            )
        } else if (TextUtils.isEmpty(getString(findViewById<EditText>(R.id.tea_ceremony_number)!!))) {
            AppUtils.showDialog(
                    "请输入茶道师证书编号",
                    this
            )
        } else if (pars2int() < 1) {
            AppUtils.showDialog(
                    "请选择茶道师级别",
                    this
            )
        } else if (TextUtils.isEmpty(getString(findViewById<EditText>(R.id.tea_ceremony_name)!!))) {
            AppUtils.showDialog(
                    "请填写真实姓名",
                    this
            )
        } else if (TextUtils.isEmpty(getString(findViewById<EditText>(R.id.tea_ceremony_id)!!))) {
            AppUtils.showDialog(
                    "请填写身份证号",
                    this
            )
        } else if (TextUtils.isEmpty(getString(findViewById<EditText>(R.id.tea_ceremony_phone)!!))) {
            AppUtils.showDialog(
                    "请填写手机号",
                    this
            )
        } else {
            showLoginOutDialog()
        }
    }

    private fun setListener() {
        // Opens the level picker. The left title icon closes the page, and the commit button
        // starts validation.
        findViewById<TextView>(R.id.teaceremony_level)!!.setOnClickListener {
            pvOptions.show()
        }
        findViewById<ImageView>(R.id.titlebar_iv_left)!!.setOnClickListener { finish() }
        findViewById<Button>(R.id.commit_btn)!!.setOnClickListener {
            commit_btn()
        }
    }
}
