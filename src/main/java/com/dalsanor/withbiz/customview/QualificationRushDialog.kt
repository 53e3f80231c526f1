/*
 * Shows a dialog with caller-supplied title, reason and button text that an outside touch does not
 * close, and whose button closes both the dialog and the Activity that created it. Views are
 * looked up only in onCreate, after setContentView, so the lateinit fields cannot be used until
 * the dialog has been shown.
 */
package com.dalsanor.withbiz.customview

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.dalsanor.withbiz.R

class QualificationRushDialog(
    context: Activity,
    var titleTxt: String,
    var reasonTxt: String,
    var buttonTextStr: String,
) :
    Dialog(context, R.style.QuaRushDialog) {
    lateinit var title: TextView
    lateinit var reason: TextView
    lateinit var buttonText: TextView
    lateinit var buttonTextLayout: MaskViewGroup
    var ctx: Activity

    init {
        ctx = context
    }

    private fun initView() {
        setCanceledOnTouchOutside(false)
        title = findViewById(R.id.title)
        reason = findViewById(R.id.reason)
        buttonText = findViewById(R.id.buttonText)
        buttonTextLayout = findViewById(R.id.buttonText_layout)
        title.text = titleTxt
        reason.text = reasonTxt
        buttonText.text = buttonTextStr
        buttonTextLayout.setDrawShadow(true)
        buttonTextLayout.setShadowColor(Color.parseColor("#EC4155"))
        // Dismiss runs first, then the Activity passed to the constructor is finished, so the user
        // leaves that screen as well.
        buttonText.setOnClickListener {
            this@QualificationRushDialog.dismiss()
            ctx.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_qualification_rush)
        initView()
    }
}
