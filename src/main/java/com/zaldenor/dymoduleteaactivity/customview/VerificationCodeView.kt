/*
 * Builds a LinearLayout of single-character EditText boxes, with count, size, colours and input
 * type read from XML attributes. Typing into a box triggers afterTextChanged, and focus() then
 * moves to the first empty box; once no box is empty, the result getter joins the boxes and passes
 * the text to onCodeFinishListener. A delete key-down goes to backFocus, which clears every box
 * through clearAllEdit when the last box is filled, and otherwise clears one box from the end.
 * Both listeners are lateinit and must be set before they are reached. The boxes are built only
 * once, in the constructor, so the setters take visible effect only through a later resetView.
 */
package com.zaldenor.dymoduleteaactivity.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zaldenor.dymoduleteaactivity.R

class VerificationCodeView : LinearLayout, TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {
    private val mContext: Context
    // 输入框数量
    private var mEtNumber = 0

    // 输入的类型
    private var mEtInputType = VCInputType.NUMBER

    // 输入框宽度
    private var mEtWidth = 0

    // 输入框背景
    private var mEtTextBg = 0

    // 输入的文字颜色
    private var mEtTextColor = 0

    // 输入的文字大小
    private var mEtTextSize = 0f

    // 输入光标
    private var mCursorDrawable = 0

    /**
     * Time in ms when backFocus last cleared a box; it starts at 0, so the first delete always
     * passes the 100 ms check.
     */
    private var endTime: Long = 0
    /**
     * result calls this with no check, so it must be assigned before the user fills the last box.
     */
    lateinit var onCodeFinishListener: OnCodeFinishListener
    /**
     * clearAllEdit calls this without a check, so it must be set before a delete with a filled
     * last box or any call to setEditTextRequestFocus.
     */
    private lateinit var onAllClearListener: OnAllClearListener

    /**
     * vcv_et_inputType is used as an index into values() in this order, so the attribute must be 0
     * to 3.
     */
    enum class VCInputType {
        NUMBER, NUMBERPASSWORD, TEXT, TEXTPASSWORD
    }

    /**
     * Reads each attribute with a default (4 boxes, 120 px width, black 16sp text) and recycles
     * the TypedArray before initView, so the boxes are built from the final values.
     */
    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        this.mContext = mContext
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.vericationCodeView)
        mEtNumber = array.getInteger(R.styleable.vericationCodeView_vcv_et_number, 4)
        val etInputType = array.getInt(R.styleable.vericationCodeView_vcv_et_inputType, VCInputType.NUMBER.ordinal)
        mEtInputType = VCInputType.values()[etInputType]
        mEtWidth = array.getDimensionPixelSize(R.styleable.vericationCodeView_vcv_et_width, 120)
        mEtTextColor = array.getColor(R.styleable.vericationCodeView_vcv_et_text_color, Color.BLACK)
        mEtTextSize = array.getDimension(R.styleable.vericationCodeView_vcv_et_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics))
        mEtTextBg = array.getResourceId(R.styleable.vericationCodeView_vcv_et_bg, R.drawable.et_login_code)
        mCursorDrawable = array.getResourceId(R.styleable.vericationCodeView_vcv_et_cursor, R.drawable.et_cursor)
        array.recycle()
        initView()
    }

    /**
     * 删除焦点
     */
    private fun backFocus() {
        // A filled last box means the code is complete, so delete clears everything instead of one
        // box.
        val editText = getChildAt(mEtNumber - 1) as EditText
        val len = editText.text.length
        if (len >= 1) {
            clearAllEdit()
        } else {
            val currentTime = System.currentTimeMillis()
            // Walks backwards and clears the last non-empty box. With 4 boxes holding
            // "1","2","","": i=3 and i=2 are skipped, i=1 is cleared and focused, and the loop
            // breaks.
            for (i in mEtNumber - 1 downTo 0) {
                val box = getChildAt(i) as EditText
                val boxLen = box.text.length
                if (boxLen < 1) continue
                // onKey passes only the first key-down of a press; this 100 ms window also keeps
                // two presses in quick succession from clearing more than one box.
                if (currentTime - endTime > 100){
                    box.setText("")
                    box.requestFocus()
                    endTime = currentTime
                    if (i != mEtNumber - 1) {
                        break
                    }
                }
            }
        }
    }

    private fun clearAllEdit() {
        onAllClearListener.onAllClear()
        // These overwrite the colour and background fields, so any custom values set earlier are
        // lost from here on.
        mEtTextColor = ContextCompat.getColor(context, R.color.color_4A4A4A)
        mEtTextBg = R.drawable.et_login_code
        resetView()
        // Clearing from last to first lets the final requestFocus land on box 0; afterTextChanged
        // ignores these empty texts.
        for (i in mEtNumber - 1 downTo 0) {
            val editText = getChildAt(i) as EditText
            editText.setText("")
            if (i == 0) {
                editText.requestFocus()
            }
        }
    }

    /**
     * 获取焦点
     */
    private fun focus() {
        // Shows the cursor only in the first empty box and focuses it, hiding the cursor in the
        // filled boxes before it. If no box is empty, it falls through to the completion check.
        val count = childCount
        for (i in 0 until count) {
            val editText = getChildAt(i) as EditText
            val len = editText.text.length
            if (len < 1) {
                editText.isCursorVisible = true
                editText.requestFocus()
                return
            } else {
                editText.isCursorVisible = false
            }
        }
        val lastEditText = getChildAt(mEtNumber - 1) as EditText
        val lastLen = lastEditText.text.length
        if (lastLen > 0) {
            // Reading result has a side effect: it reports the joined code to
            // onCodeFinishListener.
            result
        }
    }

    /**
     * 获取焦点
     */
    private fun focusFirstEmptyBox() {
        // Runs the same scan as focus() but never reports a result, so tapping a later box moves
        // focus back to the first gap.
        val count = childCount
        for (i in 0 until count) {
            val editText = getChildAt(i) as EditText
            val text = editText.text
            if (text.isEmpty()) {
                editText.isCursorVisible = true
                editText.requestFocus()
                break
            } else {
                editText.isCursorVisible = false
            }
        }
    }

    /**
     * 输入结果
     */
    private val result: Unit
        get() {
            // Concatenates the boxes in index order, so boxes holding 1, 2, 3 and 4 give "1234".
            val buffer = StringBuffer()
            for (i in 0 until mEtNumber) {
                val editText = getChildAt(i) as EditText
                buffer.append(editText.text)
            }
            onCodeFinishListener.onComplete(buffer.toString())
        }

    private fun initEditText(et: EditText, i: Int) {
        // Boxes are square, mEtWidth px per side, with fixed 14 px margins that are not scaled by
        // density.
        val params = LayoutParams(mEtWidth, mEtWidth)
        params.bottomMargin = 14
        params.topMargin = 14
        params.leftMargin = 14
        params.rightMargin = 14
        params.gravity = Gravity.CENTER
        et.layoutParams = params
        et.gravity = Gravity.CENTER
        // The view id is set to the box index.
        et.id = i
        et.maxEms = 1
        et.setTextColor(mEtTextColor)
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize)
        et.maxLines = 1
        // Limits each box to one character; focus() and backFocus rely on each box being either
        // empty or holding one character.
        et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        when (mEtInputType) {
            VCInputType.NUMBER -> et.inputType = InputType.TYPE_CLASS_NUMBER
            VCInputType.NUMBERPASSWORD -> et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            VCInputType.TEXT -> et.inputType = InputType.TYPE_CLASS_TEXT
            VCInputType.TEXTPASSWORD -> et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> et.inputType = InputType.TYPE_CLASS_NUMBER
        }
        et.setPadding(0, 0, 0, 0)
        et.setOnKeyListener(this)
        et.setBackgroundResource(mEtTextBg)
        try {
            // 通过反射获取EditText光标所在字段，失败时忽略
            @SuppressLint("SoonBlockedPrivateApi") val f =
                TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f[et] = mCursorDrawable // 此处为设置光标图片
        } catch (ignored: Exception) {
        }
        et.addTextChangedListener(this)
        et.onFocusChangeListener = this
        et.setOnKeyListener(this)
    }

    /**
     * 初始化输入框
     */
    @SuppressLint("ResourceAsColor")
    private fun initView() {
        // Creates the boxes once; later setter calls do not rebuild or add them.
        for (i in 0 until mEtNumber) {
            val et = EditText(mContext)
            initEditText(et, i)
            addView(et)
            if (i == 0) {
                et.isFocusable = true
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Only non-empty text moves focus, so the setText("") calls in the clearing methods do not
     * trigger focus() or a result.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            focus()
        }
    }

    /**
     * Whenever a box gains focus, focus moves to the first empty box.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) focusFirstEmptyBox()
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Handles only the first ACTION_DOWN of a delete press, so the key-up and auto-repeat
            // events do not clear more boxes.
            KeyEvent.KEYCODE_DEL -> if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) backFocus()
            else -> {
            }
        }
        // Returning false lets the EditText also process the key itself.
        return false
    }

    /**
     * Re-applies the current colour, size and background fields to the existing boxes. Count,
     * width, input type and cursor are not applied again.
     */
    fun resetView() {
        val n = childCount
        for (i in 0 until n) {
            val view = getChildAt(i)
            if (view is EditText) {
                view.setTextColor(mEtTextColor)
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize)
                view.setBackgroundResource(mEtTextBg)
            }
        }
    }

    /**
     * 清空输入后请求指定EditText的焦点，并延时弹出软键盘
     */
    fun setEditTextRequestFocus(i: Int) {
        // clearAllEdit notifies onAllClearListener and focuses box 0 first; i must be a valid
        // child index.
        clearAllEdit()
        val editText = this.getChildAt(i) as EditText
        editText.setText("")
        editText.requestFocus()
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; the keyboard is requested 200 ms later.
        Handler().postDelayed({
            val inputMethodManager =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    fun setOnAllClearListener(onAllClearListener: OnAllClearListener) {
        this.onAllClearListener = onAllClearListener
    }

    interface OnAllClearListener {
        fun onAllClear()
    }

    interface OnCodeFinishListener {
        fun onComplete(result: String?)
    }

    /**
     * Enables or disables only the child boxes; super.setEnabled is not called, so the layout's
     * own enabled state does not change.
     */
    override fun setEnabled(enabled: Boolean) {
        val n = childCount
        for (i in 0 until n) {
            getChildAt(i).isEnabled = enabled
        }
    }

    fun getmCursorDrawable(): Int = mCursorDrawable

    fun getmEtInputType(): VCInputType = mEtInputType

    fun getmEtNumber(): Int = mEtNumber

    fun getmEtTextBg(): Int = mEtTextBg

    fun getmEtTextColor(): Int = mEtTextColor

    fun getmEtTextSize(): Float = mEtTextSize

    fun getmEtWidth(): Int = mEtWidth

    fun setmCursorDrawable(mCursorDrawable: Int) {
        this.mCursorDrawable = mCursorDrawable
    }

    fun setmEtInputType(mEtInputType: VCInputType) {
        this.mEtInputType = mEtInputType
    }

    /**
     * Does not add or remove boxes; backFocus and result then index children by the new count.
     */
    fun setmEtNumber(mEtNumber: Int) {
        this.mEtNumber = mEtNumber
    }

    fun setmEtTextBg(mEtTextBg: Int) {
        this.mEtTextBg = mEtTextBg
    }

    fun setmEtTextColor(mEtTextColor: Int) {
        this.mEtTextColor = mEtTextColor
    }

    fun setmEtTextSize(mEtTextSize: Float) {
        this.mEtTextSize = mEtTextSize
    }

    fun setmEtWidth(mEtWidth: Int) {
        this.mEtWidth = mEtWidth
    }
}
