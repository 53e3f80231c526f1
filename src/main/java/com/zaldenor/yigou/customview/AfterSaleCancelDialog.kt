/*
 * A two-button confirmation dialog whose texts come from the constructor and whose actions come
 * from callback properties set before it is shown. On view creation, initView inflates the layout,
 * fills in the texts, draws the button backgrounds and wires each click to dismiss and then run
 * its callback. setStyleCallBack runs after all of this, so a caller can restyle the views last.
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
 * Every parameter has a default, so Kotlin also generates the no-argument constructor the fragment
 * framework uses when it re-creates the dialog.
 */
class AfterSaleCancelDialog(
        var title: String = "",
        var cancel: String = "",
        var confirm: String = "",
) : DialogFragment() {

    /**
     * These are assigned only in initView, so reading them before onCreateView throws.
     */
    private lateinit var titleTv: TextView
    private lateinit var cancelBtn: TextView
    private lateinit var confirmBtn: TextView

    /**
     * A null callback means that button only closes the dialog.
     */
    var mCancelOnClick: (() -> Unit)? = null
    var mConfirmOnClick: (() -> Unit)? = null
    var setStyleCallBack: ((titleTv: TextView, cancelBtn: TextView, confirmBtn: TextView) -> Unit)? =
            null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AfterSaleDialog)
        // A dialog the system re-creates (turn, restore) has lost its callbacks, which cannot be
        // saved, so it is closed rather than left with a confirm that does nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.after_sale_cancel_dialog, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        // A tap outside closes the dialog without running mCancelOnClick.
        dialog?.setCanceledOnTouchOutside(true)
        titleTv = view.findViewById(R.id.title_tv)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        confirmBtn = view.findViewById(R.id.confirm_btn)
        titleTv.text = title
        cancelBtn.text = cancel
        confirmBtn.text = confirm

        cancelBtn.background = AppUtils.setShape(
                activity,
                22f,
                1f,
                Color.parseColor("#FFB7B7B7"),
                Color.WHITE
        )

        confirmBtn.background = AppUtils.setShape(
                activity,
                22f,
                0.5f,
                Color.parseColor("#EC4155"),
                Color.parseColor("#EC4155")
        )

        // Dismissal is requested before the callback runs, so the dialog closes even if the
        // callback throws.
        cancelBtn.setOnClickListener {
            dismiss()
            mCancelOnClick?.invoke()
        }

        confirmBtn.setOnClickListener {
            dismiss()
            mConfirmOnClick?.invoke()
        }

        // This is called last so the caller's changes override the texts and backgrounds set
        // above.
        setStyleCallBack?.invoke(titleTv, cancelBtn, confirmBtn)
    }
}
