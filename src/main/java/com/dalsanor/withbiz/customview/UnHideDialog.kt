/*
 * Bottom confirmation sheet that lifts a hide on a user or on one feed item, both identified by
 * bizID. Constructing it shows it at once, and the first show runs onCreate, which inflates the
 * layout, docks the window at the bottom and wires the buttons. Confirming calls
 * ComplainReportModel and forwards its completion to unHideCallBack.
 */
package com.dalsanor.withbiz.customview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.viewModel.ComplainReportModel

/**
 * @Description: 屏蔽确认弹窗
 */
class UnHideDialog(
    var mContext: Context,
    var bizID: String,
    var name: String?,
    var isUnhideUser: Boolean = false,
    var unHideCallBack: () -> Unit
) : Dialog(mContext, R.style.bottom_dialog) {

    /**
     * Showing from init means callers only construct the dialog; the properties are already set
     * here, so initView can use them when show() triggers onCreate.
     */
    init {
        show()
    }

    //设置底部dialog属性
    private fun initDialogParams() {
        var dialogWindow = this.window
        val lp = dialogWindow?.attributes
        dialogWindow?.setGravity(Gravity.BOTTOM)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp
    }

    private fun initView() {
        var mView =
            LayoutInflater.from(mContext).inflate(R.layout.unhide_dialog_layout, null)
        setContentView(mView)

        //设置弹窗样式
        initDialogParams()

        val tvName = mView.findViewById<TextView>(R.id.tv_name)
        val tvGoUserinfo = mView.findViewById<TextView>(R.id.tv_go_userinfo)
        val tvFav = mView.findViewById<TextView>(R.id.tv_un_hide)
        val tvCancel = mView.findViewById<TextView>(R.id.tv_cancel)
        val line1 = mView.findViewById<View>(R.id.line1)
        val line2 = mView.findViewById<View>(R.id.line2)

        // For a feed item the name, the profile link and both separators are hidden, leaving only
        // the unhide and cancel buttons.
        if (!isUnhideUser) {
            line1.visibility = View.GONE
            line2.visibility = View.GONE
            tvName.visibility = View.GONE
            tvGoUserinfo.visibility = View.GONE
        }
        tvName.text = "${name.toString()}"

        //前往个人主页
        tvGoUserinfo.clickNoMultiple {
            dismiss()
            // The profile route receives bizID as otherUserId; this button is only visible when
            // isUnhideUser is true.
            ARouter.getInstance()
                .build("/dy_module_tea_moments/PersonalHomePage")
                .withSerializable("otherUserId", bizID)
                .navigation()
        }

        //取消屏蔽
        tvFav.clickNoMultiple {
            dismiss()
            // The sheet is dismissed first; when handleLoginStatus returns true, no request is
            // sent and unHideCallBack is not called.
            if (UserLoginUtils.handleLoginStatus()) return@clickNoMultiple
            // isUnhideUser picks hideUser or hideFeed; both pass bizID and 0 to a fresh
            // ComplainReportModel.
            if (isUnhideUser)
                ComplainReportModel().hideUser(bizID, 0) { unHideCallBack.invoke() }
            else
                ComplainReportModel().hideFeed(bizID, 0) { unHideCallBack.invoke() }
        }

        //取消
        tvCancel.clickNoMultiple {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
