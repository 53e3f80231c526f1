/*
 * Wraps one Dialog whose content depends on which public constructor is used. The one-message form
 * inflates the progress layout, and the two-message form inflates the notice layout with a confirm
 * view. Both go through the private constructor, which picks the text views and then fills them
 * through setMessage. show and dismiss forward to the dialog.
 */
package com.zaldenor.home.scanCode.zxing.Utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zaldenor.home.R
import com.zaldenor.home.databinding.SacncodeProgressViewBinding
import com.zaldenor.home.databinding.ScanCodeDialogBinding

/**
 * The scan page's dialogs: with one message a progress box ("正在处理"), with two a notice whose
 * confirm button is [view] (the caller decides what it does).
 */
class SacnCodeProgressDialog private constructor(context: Context, message1: String?, message2: String?, notice: Boolean) {
    val mDialog: Dialog = Dialog(context, R.style.dialog)
    val view: View
    val message2Tv: TextView
    private val message1Tv: TextView

    init {
        val inflater = LayoutInflater.from(context)
        if (notice) {
            val binding = ScanCodeDialogBinding.inflate(inflater)
            message1Tv = binding.message1
            message2Tv = binding.message2
            view = binding.yes
            mDialog.setContentView(binding.root)
        } else {
            val binding = SacncodeProgressViewBinding.inflate(inflater)
            message1Tv = binding.progressMessage
            // The progress layout has a single text view, so both fields point at it.
            message2Tv = binding.progressMessage
            // In this case view is the whole root, not a button.
            view = binding.root
            mDialog.setContentView(binding.root)
        }
        // A tap outside does not close either kind, and cancelability by other means is left
        // unchanged.
        mDialog.setCanceledOnTouchOutside(false)
        setMessage(message1, message2)
    }

    constructor(context: Context, message: String?) : this(context, message, null, false)

    constructor(context: Context, message1: String?, message2: String?) : this(context, message1, message2, true)

    fun setMessage(message1: String?, message2: String?) {
        message1Tv.text = message1
        // A reference comparison: in the progress layout both fields are the same view, and
        // writing message2 there would overwrite message1 with null.
        if (message2Tv !== message1Tv) {
            message2Tv.text = message2
        }
    }

    fun show() {
        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
