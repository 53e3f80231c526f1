/*
 * Shows a tea coupon exchange dialog with a title, a description and a sub-description, and hands
 * each button tap to callbacks the caller sets. The three texts come from the constructor and are
 * also written to and read back from the saved-state bundle. onCreateView inflates the layout, and
 * initView binds the texts, shapes the buttons and wires the clicks.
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

/**
 * 茶券兑换弹窗
 * */

class TeaCouponExchangeDialog(
    var title: String = "",
    var desc: String = "",
    var subDesc: String = "",
) : DialogFragment() {

    private lateinit var titleTv: TextView
    private lateinit var descTv: TextView
    private lateinit var subDescTv: TextView
    private lateinit var cancelBtn: TextView
    private lateinit var confirmBtn: TextView

    var mCancelOnClick: (() -> Unit)? = null
    var mConfirmOnClick: (() -> Unit)? = null

    /**
     * Saved values take the place of constructor values, and a missing key falls back to the
     * current field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            title = it.getString("title", title)
            desc = it.getString("desc", desc)
            subDesc = it.getString("subDesc", subDesc)
        }
        setStyle(STYLE_NO_TITLE, R.style.exchangeTeaCoupon)
        // A dialog the system re-creates (turn, restore) has lost mConfirmOnClick, which cannot be
        // saved, so it is closed rather than left with a confirm that does nothing.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("desc", desc)
        outState.putString("subDesc", subDesc)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_tea_coupon_exchange, container, false)
        initView(view)
        return view
    }

    /**
     * Runs from onCreateView, where DialogFragment has already built its dialog, so the
     * outside-touch setting takes effect.
     */
    private fun initView(view: View) {
        dialog?.setCanceledOnTouchOutside(false)

        titleTv = view.findViewById(R.id.dialog_title)
        descTv = view.findViewById(R.id.dialog_desc)
        subDescTv = view.findViewById(R.id.dialog_sub_desc)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        confirmBtn = view.findViewById(R.id.confirm_btn)


        titleTv.text = title
        descTv.text = desc
        subDescTv.text = subDesc

        // Both buttons get the same shape arguments and differ only in the last color: white for
        // cancel, and the first color value repeated for confirm.
        cancelBtn.background = AppUtils.setShape(
            activity, 18f, 0.5f, Color.parseColor("#EC4155"), Color.WHITE
        )
        confirmBtn.background = AppUtils.setShape(
            activity, 18f, 0.5f,
            Color.parseColor("#EC4155"),
            Color.parseColor("#EC4155")
        )

        // Cancel dismisses the dialog before running mCancelOnClick.
        cancelBtn.setOnClickListener {
            dismiss()
            mCancelOnClick?.invoke()
        }

        // Confirm does not close the dialog, so mConfirmOnClick decides whether to dismiss it.
        confirmBtn.setOnClickListener {
            mConfirmOnClick?.invoke()
        }
    }


}
