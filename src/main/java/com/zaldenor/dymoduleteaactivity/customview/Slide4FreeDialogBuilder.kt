/*
 * A Dialog subclass whose nested Builder inflates a caller-supplied layout and keeps its
 * swipe_btn. The Builder wires a swipe listener and offers show and dismiss. create must run
 * first, since every other Builder method asserts the fields it sets.
 */
package com.zaldenor.dymoduleteaactivity.customview

import android.content.Context
import android.content.DialogInterface
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View

import com.dalsanor.withbiz.customview.SwipeButton
import com.zaldenor.dymoduleteaactivity.R

class Slide4FreeDialogBuilder : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    class Builder {
        private var swipe_btn: SwipeButton? = null
        var mDialog: Slide4FreeDialogBuilder? = null

        fun create(layoutId: Int, activity: Context): Builder {
            val rootView: View = LayoutInflater.from(activity).inflate(layoutId, null)
            // The layout must contain swipe_btn, or setListener throws on the null view.
            swipe_btn = rootView.findViewById(R.id.swipe_btn)
            mDialog = Slide4FreeDialogBuilder(activity, R.style.dialog)
            mDialog!!.setContentView(rootView)
            mDialog!!.setCanceledOnTouchOutside(false)
            return this
        }

        // Returns the dialog rather than the Builder, so a chained call after it acts on the
        // Dialog itself.
        fun setListener(listener: SwipeButton.OnStateChangeListener?): Slide4FreeDialogBuilder? {
            swipe_btn!!.setOnStateChangeListener(listener)
            return mDialog
        }

        fun show() {
            // Throws if create has not been called, because mDialog is still null.
            mDialog!!.show()
        }

        fun dismiss() {
            mDialog!!.dismiss()
        }
    }
}
