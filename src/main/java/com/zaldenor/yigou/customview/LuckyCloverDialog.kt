/*
 * A centered dialog whose title, message and button labels come from constructor arguments, with
 * click callbacks that the caller assigns as properties. onCreate sets the style, onCreateView
 * inflates the layout and lets initView bind texts and listeners, and onStart sizes the window. An
 * empty cancel label switches to a single confirm button; otherwise cancel and confirm appear side
 * by side. Every button dismisses the dialog first and then runs its callback, if one is set.
 */
package com.zaldenor.yigou.customview

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dy_module_teamoments.R
import com.torvomex.utils.CommonAppUtils

/**
 * 幸运四叶草dialog
 */
class LuckyCloverDialog(var title:String = "", var messge:String = "", var cancel:String? = "", var confirm:String = "" ) : DialogFragment() {
    /**
     * These lateinit views are assigned in initView, so they may be read only after onCreateView
     * has run.
     */
    private lateinit var titleTv : TextView
    private lateinit var messageTv : TextView
    private lateinit var confirmBtn : TextView
    private lateinit var cancelBtn : TextView
    private lateinit var singleConfirmBtn : TextView
    /**
     * 取消回调
     */
    var mCancelOnClick: (() -> Unit)? = null

    /**
     * 确认回调
     */
    var mConfirmOnClick: (() -> Unit)? = null
    /**
     * 单个按钮确定点击
     */
    var mSingleConfirmOnClick: (() -> Unit)? = null

    private fun initView(view: View) {
        val dialog = dialog
        // A tap outside closes the dialog without calling any of the callbacks.
        dialog?.setCanceledOnTouchOutside(true)
        titleTv = view.findViewById(R.id.title_tv)
        messageTv = view.findViewById(R.id.message_tv)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        confirmBtn = view.findViewById(R.id.confirm_btn)
        singleConfirmBtn = view.findViewById(R.id.single_confirm_btn)
        titleTv.text = title
        // A null or empty message hides the message view, so the dialog shows only the title and
        // buttons.
        if (TextUtils.isEmpty(messge)){
            messageTv.visibility = View.GONE
        }else{
            messageTv.text = messge
            messageTv.visibility = View.VISIBLE
        }
        // A null or empty cancel label selects single-button mode, which puts the confirm text on
        // singleConfirmBtn; any other value shows cancel and confirm as a pair.
        if (TextUtils.isEmpty(cancel)){
            cancelBtn.visibility = View.GONE
            confirmBtn.visibility = View.GONE
            singleConfirmBtn.visibility = View.VISIBLE
            singleConfirmBtn.text = confirm
        }else{
            cancelBtn.text = cancel
            confirmBtn.text = confirm
            singleConfirmBtn.visibility = View.GONE
            cancelBtn.visibility = View.VISIBLE
            confirmBtn.visibility = View.VISIBLE
        }
        singleConfirmBtn.background = AppUtils.setShape(activity,17.5f,0.5f, Color.parseColor("#EC4155"),Color.parseColor("#EC4155"))
        // The cancel button differs from the two confirm buttons only in its last color, which is
        // white instead of #EC4155.
        cancelBtn.background = AppUtils.setShape(activity,17.5f,0.5f, Color.parseColor("#EC4155"),Color.WHITE)
        confirmBtn.background = AppUtils.setShape(activity,17.5f,0.5f, Color.parseColor("#EC4155"),Color.parseColor("#EC4155"))
        // Dismissing before the callback runs means a callback that opens another dialog does not
        // stack it over this one.
        cancelBtn.setOnClickListener {
            dismiss()
            mCancelOnClick?.invoke()
        }
        confirmBtn.setOnClickListener {
            dismiss()
            mConfirmOnClick?.invoke()
        }
        singleConfirmBtn.setOnClickListener {
            dismiss()
            mSingleConfirmOnClick?.invoke()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InputCommentDialogTheme)
        // A dialog the system re-creates (turn, restore) has lost its texts and callbacks, which
        // are not saved, so it is closed rather than shown blank with a button that does nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.lucky_clover_dialog_layout, container, false)
        initView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        //设置 dialog的宽高
        val window = dialog?.window
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window?.setBackgroundDrawableResource(R.color.transparent)
        val windowParams = window?.attributes
        windowParams?.gravity = Gravity.CENTER
        // The width is 87.2% of the device width, truncated to whole pixels: a 1080 px screen
        // gives 941 (from 941.76), and the height wraps the content.
        windowParams?.width = (CommonAppUtils.getDeviceWith(context) * 0.872).toInt()
        windowParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = windowParams
    }

}
