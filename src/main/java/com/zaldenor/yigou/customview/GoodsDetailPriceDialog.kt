/*
 * A bottom dialog that shows itself as soon as it is constructed. Showing it runs onCreate, which
 * inflates the price layout and then stretches the window to full width at the bottom of the
 * screen.
 */
package com.zaldenor.yigou.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaldenor.yigou.R

class GoodsDetailPriceDialog(var mContext: Context) : Dialog(mContext, R.style.bottom_dialog) {

    init {
        // Because show() runs here, building the dialog is enough to display it, so mContext must
        // be able to host a window.
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initDialogParams() {
        val window = window
        val attributes = window?.attributes
        window?.setGravity(Gravity.BOTTOM)
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setAttributes(attributes)
    }

    private fun initView() {
        val contentView = LayoutInflater.from(mContext).inflate(
            R.layout.dialog_goods_detail_price, null
        )
        setContentView(contentView)
        // The window attributes are applied after setContentView, so they act on the window that
        // now holds this content.
        initDialogParams()
    }

}
