/*
 * Shows a bottom sheet with one tappable row per phone number. Tapping a row closes the sheet and
 * opens the dialer with that number, and the cancel row only closes the sheet. The constructor
 * builds all the rows, so show can be called right after creation.
 */
package com.zaldenor.dymodule.teateacher.customview

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldenor.dymodule.teateacher.R

/**
 * 联系电话选择：列出一位联系人的号码，点击号码打开拨号盘
 */
class CallPhonesDialog(private val context: Context?, private val phones: List<String>) {
    /**
     * A null context throws here, before any view is built.
     */
    private val mDialog = Dialog(context!!, R.style.bottom_dialog)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_call_phones, null)
        val container = view.findViewById<LinearLayout>(R.id.ll_phones)!!
        for (phone in phones) {
            // Inflated against the container to get its layout params, but attached only by the
            // addView below.
            val item = LayoutInflater.from(context).inflate(R.layout.layout_mobile, container, false)
            item.findViewById<TextView>(R.id.tv_mobile)!!.text = phone
            // Each click closes the sheet and then dials the number with its dashes removed, so
            // "12-34" becomes tel:1234.
            item.setOnClickListener {
                dismiss()
                // ACTION_DIAL only fills in the number; the user places the call.
                it.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("-", ""))))
            }
            container.addView(item)
        }
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        mDialog.setContentView(view)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            // The sheet spans the full screen width and is anchored to the bottom edge.
            it.attributes = it.attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
        }
    }

    fun show() {
        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
