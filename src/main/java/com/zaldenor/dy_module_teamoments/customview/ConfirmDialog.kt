/*
 * Shows a centered confirmation dialog whose title and two button labels come from the
 * constructor, with defaults for deleting a post. The fragment lifecycle drives it: onCreate sets
 * the style, onCreateView inflates the layout and binds text, backgrounds and click handlers
 * through initView, and onStart sizes the window. Callers assign mCancelOnClick and
 * mConfirmOnClick before a button is tapped, and either may stay null.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.graphics.Color
import android.os.Bundle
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
 * 带回调事件的删除对话框
 */
class ConfirmDialog(
    var title: String = "确认要删除此条茶语？",
    var cancel: String = "取消",
    var confirm: String = "确认删除"
) : DialogFragment() {

    private lateinit var titleTv: TextView
    private lateinit var cancelBtn: TextView
    private lateinit var confirmBtn: TextView

    /**
     * Optional actions run after the matching button dismisses the dialog; when null, the button
     * only closes it.
     */
    var mCancelOnClick: (() -> Unit)? = null
    var mConfirmOnClick: (() -> Unit)? = null

    /**
     * Runs from onCreateView, so the lateinit views are set before anything reads them; closing by
     * an outside touch invokes neither callback.
     */
    private fun initView(view: View) {
        dialog?.setCanceledOnTouchOutside(true)
        titleTv = view.findViewById(R.id.title_tv)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        confirmBtn = view.findViewById(R.id.confirm_btn)
        titleTv.text = title
        cancelBtn.text = cancel
        confirmBtn.text = confirm
        cancelBtn.background = AppUtils.setShape(
            activity, 15f, 0.5f, Color.parseColor("#979797"), Color.WHITE
        )
        confirmBtn.background = AppUtils.setShape(
            activity, 15f, 0.5f, Color.parseColor("#EC4155"), Color.parseColor("#EC4155")
        )
        // Each button dismisses first and then invokes its callback, if one is set.
        cancelBtn.setOnClickListener {
            dismiss()
            mCancelOnClick?.invoke()
        }
        confirmBtn.setOnClickListener {
            dismiss()
            mConfirmOnClick?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies when the dialog is built; STYLE_NO_TITLE drops the
        // window title bar.
        setStyle(STYLE_NO_TITLE, R.style.InputCommentDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.delete_confirm_dialog_layout, container, false)
        initView(rootView)
        return rootView
    }

    /**
     * The dialog window exists by onStart, so its background, gravity and size are applied here.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        // Width is 0.787 of the value from CommonAppUtils.getDeviceWith; for 1080 that is (1080 *
        // 0.787).toInt() = 849.
        lp?.width = (CommonAppUtils.getDeviceWith(context) * 0.787).toInt()
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }

}
