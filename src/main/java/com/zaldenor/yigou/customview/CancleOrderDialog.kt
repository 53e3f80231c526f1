/*
 * Shows a two-button dialog to confirm cancelling an order and reports the choice through two
 * optional callbacks. The host sets mCancelOnClick and mConfirmOnClick before showing it.
 * onCreateView then inflates the layout and wires both buttons. Each button dismisses the dialog
 * first and then runs its callback.
 */
package com.zaldenor.yigou.customview

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.R

class CancleOrderDialog : DialogFragment() {

    private lateinit var confirmBtn: TextView
    private lateinit var cancelBtn: TextView
    var mCancelOnClick:(()->Unit)? = null
    var mConfirmOnClick:(()-> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.dialog_order_cancle, container, false)
        initView(inflate)
        return inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog window is built; STYLE_NO_TITLE
        // removes the window title.
        setStyle(STYLE_NO_TITLE,R.style.checkRushDialog)
        // A dialog the system re-creates (turn, restore) has lost both callbacks, so it is closed
        // rather than left with a confirm that cancels nothing.
        if (savedInstanceState != null) dismiss()
    }

    private fun initView(inflate: View) {
        // Only outside touches are blocked; the back key can still cancel the dialog, and that
        // runs neither callback.
        dialog?.setCanceledOnTouchOutside(false)

        cancelBtn = inflate.findViewById(R.id.cancel_btn)
        confirmBtn = inflate.findViewById(R.id.confirm_btn)

        cancelBtn.background= AppUtils.setShape(activity,18f,0.5f,Color.parseColor("#EC4155"),Color.WHITE)
        confirmBtn.background = AppUtils.setShape(activity,18f,0.5f,Color.parseColor("#EC4155"),Color.parseColor("#EC4155"))

        cancelBtn.setOnClickListener {
            // The dialog is already closing when the callback runs; a null callback just closes
            // it.
            dismiss()
            mCancelOnClick?.invoke()
        }

        confirmBtn.setOnClickListener {
            dismiss()
            mConfirmOnClick?.invoke()
        }
    }

}
