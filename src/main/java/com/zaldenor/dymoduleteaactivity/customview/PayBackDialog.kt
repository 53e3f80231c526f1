/*
 * Builds a bottom-anchored dialog from pay_back_dialog_layout that spans the full device width and
 * wraps its content height. All setup runs in the constructor, so the view, the Dialog and both
 * TextViews are ready once an instance exists. Callers attach their own handling to tv_quit and
 * tv_confirm, then call show and dismiss.
 */
package com.zaldenor.dymoduleteaactivity.customview

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.zaldenor.dymoduleteaactivity.R
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil

class PayBackDialog constructor(var context: Context) {

    lateinit var mDialog: Dialog
    var  mScreenWidth=0
    var mScreenHeight=0
    var  width=0
    lateinit var view:View
    lateinit var tv_quit:TextView
    lateinit var tv_confirm:TextView

    init {
        view = LayoutInflater.from(context).inflate(R.layout.pay_back_dialog_layout, null)
        mDialog= Dialog(context, R.style.dialog)
        mDialog.setContentView(view)
        // 设置点击window 属性
        mDialog.setCanceledOnTouchOutside(true)
        // 获活的屏幕的宽高
        mScreenWidth = TeaActivityUtil.getDeviceWith(context)
        mScreenHeight = TeaActivityUtil.getDeviceHeight(context)
        // 设置要用的wq宽高
        val window = mDialog.getWindow()
        // The attributes object is edited in place and written back with setAttributes below. With
        // no window, params stays null and every width, height, gravity and animation step is
        // skipped.
        var params:WindowManager.LayoutParams? =null
        if (window != null) {
            params = window.getAttributes()
        }
        width =mScreenWidth
        // 设置宽度
        if (params != null) {
            params.width = width
        }
        // 设置高度
        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // 设置显示于底部
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
        }
        // 设置布局
        if (window != null) {
            window.setAttributes(params)
        }
        // 动画
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim)
        }

        // Both lookups assert non-null, so the layout must contain tv_quit and tv_confirm or
        // construction throws.
        tv_quit = view.findViewById<TextView>(R.id.tv_quit)!!
        tv_confirm = view.findViewById<TextView>(R.id.tv_confirm)!!
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun show() {
        // The guard stops repeated show calls from re-showing a dialog that is already visible.
        if (!mDialog.isShowing()) {
            mDialog.show()
        }
    }


}
