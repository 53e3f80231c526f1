/*
 * Collects a free-text complaint reason for a report target that is passed in through the
 * launching intent, and submits it through ComplainReportModel. initViewData reads the intent
 * extras and shows the main reason, and then setListener wires the back and submit buttons plus
 * the keyboard and text listeners. A global layout listener measures how much of the window the
 * keyboard covers and passes that height to showAViewOverKeyBoard. That method lazily inflates a
 * character-count bar, pins it above the keyboard and pads the edit text so that the typed text
 * stays visible. On a successful report, an RxBus event is posted, the returned message is toasted
 * and the page closes.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.countdownview.Utils
import com.dalsanor.withbiz.customview.PasteEditText
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.MaxInputFilter
import com.dalsanor.withbiz.viewModel.ComplainReportModel
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.dy_module_teamoments.R
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_tea_moments/ComplainUploadPage")
class ComplainUploadActivity : BaseActivity() {

    private lateinit var iv_back: ImageView
    private lateinit var tv_ok: TextView
    private lateinit var tv_reason: TextView
    private lateinit var et_reasons: PasteEditText
    /**
     * Both type codes default to -1 when the intent lacks the extra, and they are sent unchanged
     * to complainReport.
     */
    private var reasonType: Int = -1
    private var bizType: Int = -1
    private lateinit var mainReason: String
    private lateinit var bizId: String//举报id
    private lateinit var reportModel: ComplainReportModel
    /**
     * navigationBarHeight caches the navigation bar height read in the layout listener, and
     * lineNaviHeight holds a small bottom inset that is subtracted from the keyboard height.
     * kebordHeight stores the resulting keyboard height, which is used for padding.
     */
    private var navigationBarHeight = 0
    private var lineNaviHeight = 0
    private var kebordHeight = 0

    /**
     * The counter bar shown above the keyboard; both fields stay null until the keyboard first
     * appears.
     */
    private var overView: View? = null
    private var tv_over_count: TextView? = null

    private lateinit var ns_total: NestedScrollView
    private lateinit var rl_total: RelativeLayout

    override fun getLayoutId(): Int {
        return R.layout.activity_complain_upload
    }

    override fun getLightMode(): Boolean {
        return true
    }

    /**
     * 设置字数监听器
     */
    private fun setEditListener() {
        et_reasons.addTextChangedListener(object : TextWatcher {
            // The counter is kept in step with the text, and the submit button is enabled only
            // while the text has non-blank content.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                tv_over_count?.text = content.length.toString()
                tv_ok.isEnabled = !content.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
        // Assigning the filter array replaces any filters already set on the view, so
        // MaxInputFilter with 500 becomes the only one.
        et_reasons.setFilters(arrayOf<InputFilter>(MaxInputFilter(500, this)))
    }

    /**
     * 设置键盘显示监听
     */
    private fun setKeyboardListener() {
        et_reasons.viewTreeObserver.addOnGlobalLayoutListener(gloablLayoutListener)
    }

    /**
     * This runs on every layout pass of the view tree, so it fires when the keyboard opens, closes
     * or resizes.
     */
    private val gloablLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        //获取当前窗口可显示区域的高度（显示当前Activity的最底部一行的y坐标）
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val rootHeight = window.decorView.rootView.height
        // This is the window height hidden below the visible frame; for example, a root of 2400
        // and rect.bottom of 1600 give 800.
        val rootInvisibleHeight = rootHeight - rect.bottom
        // An inset of 1 to 90 px on a device without a reported navigation bar is stored as
        // lineNaviHeight. Only a zero inset clears it, so any larger inset keeps the previous
        // value.
        if (rootInvisibleHeight in 1..90 && !ImmersionBar.hasNavigationBar(this)) {
            lineNaviHeight = rootInvisibleHeight
        } else {
            if (rootInvisibleHeight == 0) lineNaviHeight = 0
        }
        // For a positive inset, the navigation bar height is cached and then subtracted; for
        // example, 800 − 120 passes 680 on. An inset of 0 passes through as 0.
        showAViewOverKeyBoard(if (rootInvisibleHeight > 0) rootInvisibleHeight - ImmersionBar.getNavigationBarHeight(this).also {
            navigationBarHeight = it
        } else rootInvisibleHeight)
    }

    /**
     * 点击按钮监听
     */
    private fun setListener() {

        iv_back.clickNoMultiple {
            finish()
        }

        // The text is trimmed before the blank check and before it is sent, so surrounding spaces
        // are never submitted.
        tv_ok.clickNoMultiple {
            //上传按钮
            val reasonText = et_reasons.text.toString().trim()
            if (reasonText.isNullOrBlank()) {
                ToastUtil.toastShow(this, "原因不能为空！")
                return@clickNoMultiple
            }
            // The callback receives the model's message. Posting COMPLAIN_REPORT_SUCCESS lets
            // other subscribers react before this page finishes.
            reportModel.complainReport(bizId, bizType, reasonText, reasonType) { message ->
                RxBus.getRxBus().post(RXBusCodeConstants.COMPLAIN_REPORT_SUCCESS)
                ToastUtil.toastShow(this, message)
                finish()
            }
        }

        // The listeners are attached only after initViewData has bound the views.
        setKeyboardListener()

        setEditListener()

    }

    /**
     * 根据键盘显示状态调整EditText底部内边距
     */
    private fun setMaxHeight(isShow: Boolean) {
        var padding = Utils.dp2px(this, 16f)
        var addPadding = Utils.dp2px(this, 20f)
        // While the keyboard is shown, the bottom padding is 65dp plus kebordHeight. If
        // kebordHeight is 100 or less, as on the first show before it has been measured, a fixed
        // 430dp is used instead. When the keyboard is hidden, the padding is reset to zero.
        if (isShow) {
            if (kebordHeight > 100) {
                et_reasons.setPadding(0, 0, 0, Utils.dp2px(this, 65f) + kebordHeight)
            } else {
                et_reasons.setPadding(0, 0, 0, Utils.dp2px(this, 430f))
            }
        } else {
            et_reasons.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 显示字数键盘
     */
    private fun showAViewOverKeyBoard(height: Int) {
        // The keyboard counts as shown only when the height exceeds both 200 and the cached
        // navigation bar height plus 10; for example, 680 with a 120 bar passes.
        if (height > navigationBarHeight + 10 && height > 200) {
            // The first qualifying call only inflates the bar and adds it hidden. Positioning and
            // kebordHeight wait for the next layout pass.
            if (overView == null) {
                overView = View.inflate(this, R.layout.complain_layout_over_inputboard, null)
                tv_over_count = overView?.findViewById(R.id.tv_over_count)
                overView?.setVisibility(View.GONE)
                rl_total.addView(overView)
            } else {
                var rmpLayout = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                rmpLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // The bottom margin lifts the bar to the keyboard's top edge; for example, a
                // height of 680 with a lineNaviHeight of 0 gives a 680 px margin.
                rmpLayout.bottomMargin = height - lineNaviHeight
                kebordHeight = height - lineNaviHeight
                overView?.setLayoutParams(rmpLayout)
            }
            // Showing the bar is delayed by 200 ms, and the count is refreshed at that moment so
            // it matches any text typed in the meantime.
            if (overView!!.visibility != View.VISIBLE) {
                overView?.postDelayed(
                    {
                        val length = et_reasons.text.toString().length
                        tv_over_count?.setText(length.toString())
                        overView?.visibility = View.VISIBLE
                    },
                    200
                )
            }
            setMaxHeight(true)
        } else {
            // Otherwise, the edit text padding is cleared and the bar is hidden.
            setMaxHeight(false)
            if (overView?.visibility == View.VISIBLE) overView?.setVisibility(View.GONE)
        }
    }

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        tv_reason = findViewById(R.id.tv_reason)
        tv_ok = findViewById(R.id.tv_ok)
        iv_back = findViewById(R.id.iv_back)
        et_reasons = findViewById(R.id.et_reasons)
        rl_total = findViewById(R.id.rl_total)
        // Missing int extras become -1, while the string extras go through a string template
        // before use.
        reasonType = intent.getIntExtra("reasonType", -1)
        mainReason = "${intent.getStringExtra("mainReason")}"
        bizId = "${intent.getStringExtra("bizId")}"
        bizType = intent.getIntExtra("bizType", -1)
        tv_reason.text = mainReason

        // The model is created before setListener so that the submit click has it ready.
        reportModel = ComplainReportModel()
        setListener()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


}
