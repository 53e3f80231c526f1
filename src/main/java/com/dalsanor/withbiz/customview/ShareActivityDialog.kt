/*
 * Wraps a plain Dialog, instead of subclassing one, to show a message from a PopupResultDto whose
 * confirm button opens the dto's url in a routed web page. The dialog cannot be cancelled by back
 * or by an outside touch. The confirm handler does not dismiss it itself, so closing depends on
 * dismissCallBack or a call to dismiss().
 */
package com.dalsanor.withbiz.customview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.bean.PopupResultDto

class ShareActivityDialog(context: Context, popupResultDto: PopupResultDto) {
    var title: TextView
    var content: TextView
    var confirm: TextView
    var mDialog: Dialog
    var dismissCallBack:(()->Unit)?=null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.share_activity_dialog_layout, null)
        mDialog =
            Dialog(context, R.style.shareActiivtydialog)
        mDialog.setContentView(view)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setCancelable(false)
        title = view.findViewById(R.id.title_text)
        content = view.findViewById(R.id.content)
        confirm = view.findViewById(R.id.confirm)
        title.text = popupResultDto.winTitle
        content.text = popupResultDto.message
        confirm.text = popupResultDto.buttonText
        // dismissCallBack runs before navigation, and the url is passed to the routed page under
        // the key weburl.
        RxView.setOnClickListeners({
            dismissCallBack?.invoke()
            ARouter.getInstance()
                .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", popupResultDto.url)
                .navigation()
        }, confirm)
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Calls made while the dialog is already showing do nothing.
     */
    fun show() {
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }
}
