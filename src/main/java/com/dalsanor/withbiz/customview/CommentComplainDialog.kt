/*
 * Bottom-anchored, full-width menu shown on a long press of a comment, with reply, report and
 * cancel actions. The constructor shows the dialog. That first show runs onCreate, which inflates
 * the layout, sets the window attributes and wires the three buttons through clickNoMultiple.
 */
package com.dalsanor.withbiz.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.viewModel.ComplainReportModel

/**
 * @description:评论长按弹出管理对话框
 */
class CommentComplainDialog(
    var mContext: Context,//上下文
    var bizID: String?,//评论信息各字段
    var bizType: Int,
    var name: String?,
    var comment: String?,
    var replyCallBack: () -> Unit//回复
) : Dialog(mContext, R.style.bottom_dialog) {

    init {
        // Constructor properties are already assigned before this init block runs, so onCreate,
        // which is triggered by show, can read name, comment and bizID. Creating the object is
        // enough to display it.
        show()
    }

    /**
     * 设置DialogParams
     */
    private fun initDialogParams() {
        val dialogWindow = this.window
        val lp = dialogWindow?.attributes
        dialogWindow?.setGravity(Gravity.BOTTOM)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp
    }

    private fun initView() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.longclick_complain_dialog_layout,null)
        setContentView(view)
        initDialogParams()
        val tvNameComment=view.findViewById<TextView>(R.id.tv_name_comment)
        val tvReply=view.findViewById<TextView>(R.id.tv_reply)
        val tvReport=view.findViewById<TextView>(R.id.tv_report)
        val tvCancel=view.findViewById<TextView>(R.id.tv_cancel)
        tvNameComment.text="$name："+comment
        tvReply.clickNoMultiple {
            // The dialog closes before the reply callback runs.
            dismiss()
            replyCallBack()
        }
        tvReport.clickNoMultiple{
            dismiss()
            // The dialog is already dismissed here. When handleLoginStatus returns true, the
            // report check is skipped.
            if (UserLoginUtils.handleLoginStatus()) return@clickNoMultiple
            // A new ComplainReportModel is created for each click and is given bizID and bizType.
            ComplainReportModel().checkHasReport(mContext,bizID,bizType)
        }
        tvCancel.clickNoMultiple{
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
