/*
 * Wraps an Android Dialog that shows an app-upgrade prompt from update_dialog_layout and can
 * switch the same view into a download-progress display. The constructor inflates the layout,
 * binds its child views, creates the dialog and records the screen size, so the setters work any
 * time after construction. Callers fill the texts with setDialogMessage, pick the prompt layout
 * with setIsForce or the progress layout with setProgressBarTrue, then call show and feed
 * setProgress. The isProgressBar flag is set by setProgressBarTrue and cleared by dismiss, and
 * while it is set setIsForce does nothing, so the prompt buttons cannot come back during a
 * download.
 */
package com.dalsanor.withbiz.upgrade

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dalsanor.withbiz.R
import com.torvomex.utils.CommonAppUtils
import kotlin.jvm.JvmField

/**
 * 版本升级提示的dialog
 */
class UdateDialog(var context: Context) {
    var view: View//dialogView
    /**
     * JvmField exposes the dialog to Java callers as a plain field, with no getter or setter.
     */
    @JvmField
    var mDialog: Dialog//dialog
    /**
     * Stays 0 until setIsForce or setProgressBarTrue sets it to 86.8% of the screen width.
     */
    var width: Int //dialog的宽度
    private lateinit var title_text: TextView //更新内容 "更新内容："
    private lateinit var version_title: TextView //版本号title
    private lateinit var title_version: TextView //title版本号
    private lateinit var title_content: TextView //更新内容
    lateinit var upgrade_bt: TextView //升级按钮
    lateinit var no_upgrade_bt: TextView //暂不升级
    var mScreenWidth: Int = 0//屏幕宽
    var mScreenHeight: Int =0//屏幕高
    var isProgressBar = false //是否显示下载进度
    private var progressBar_layout: LinearLayout? = null //是true下载进度框放上

    lateinit var progressbar: android.widget.ProgressBar
    private lateinit var progressbar_index: TextView //下载进度

    init {
        view = LayoutInflater.from(context).inflate(R.layout.update_dialog_layout, null)
        width=0
        initView(view)
        mDialog = Dialog(context, R.style.dialog)
        mDialog.setContentView(view)
        mDialog.setCanceledOnTouchOutside(true)
        mScreenWidth = CommonAppUtils.getDeviceWith(context)
        mScreenHeight = CommonAppUtils.getDeviceHeight(context)
    }

    //view初始化
    private fun initView(view: View) {
        title_text = view.findViewById<TextView>(R.id.title_text)
        version_title = view.findViewById<TextView>(R.id.version_title)
        title_version = view.findViewById<TextView>(R.id.title_version)
        title_content = view.findViewById<TextView>(R.id.title_content)
        no_upgrade_bt = view.findViewById<TextView>(R.id.no_upgrade_bt)
        upgrade_bt = view.findViewById<TextView>(R.id.upgrade_bt)
        progressBar_layout = view.findViewById(R.id.progressBar_layout)
        // The !! makes construction fail at once if the layout lacks this id, rather than later
        // inside setProgress.
        progressbar = view.findViewById<android.widget.ProgressBar>(R.id.progressbar)!!
        progressbar_index = view.findViewById<TextView>(R.id.progressbar_index)!!
        // A range of 0..100 lets setProgress take a percentage directly.
        progressbar.max = 100
        progressbar.progress = 0
    }


    //dialog弹出
    fun show() {
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }

    //取消弹框
    fun dismiss() {
        // Clearing the flag lets a later setIsForce restore the prompt layout.
        isProgressBar = false
        mDialog.dismiss()
    }

    //设置文字标题
    fun setDialogMessage(titleText: String?, versionTitle: String?, titleVersion: String?, titleContent: String?) {

        if (!TextUtils.isEmpty(titleText)) {
            title_text.text = titleText
        }
        if (!TextUtils.isEmpty(versionTitle)) {
            version_title.text = versionTitle
        }
        if (!TextUtils.isEmpty(titleVersion)) {
            title_version.text = titleVersion
        }
        if (!TextUtils.isEmpty(titleContent)) {
            title_content.text = titleContent
        }

    }

    //是否强制更新
    fun setIsForce(isForce: Boolean) {
        // While the progress view is shown, the prompt layout must not replace it.
        if (isProgressBar) {
            return
        }
        val window = mDialog.window
        val attributes = window?.attributes
        // For example, a 1080 px wide screen gives (1080 × 0.868).toInt() = 937 px.
        width = (mScreenWidth.toDouble() * 0.868).toInt()
        attributes?.width = width
        progressBar_layout!!.visibility = View.GONE
        title_version.visibility = View.VISIBLE
        title_content.visibility = View.VISIBLE
        no_upgrade_bt.visibility = View.VISIBLE
        upgrade_bt.visibility = View.VISIBLE
        // A forced update hides the decline button, so only the upgrade button is left.
        if (isForce) {
            no_upgrade_bt.visibility = View.GONE
        } else {
            no_upgrade_bt.visibility = View.VISIBLE
        }
        // -1 is the LayoutParams value MATCH_PARENT.
        attributes?.height = -1

        if (attributes!!.height > mScreenHeight) {
            attributes.height = mScreenHeight - CommonAppUtils.dip2px(context, 20f)
        }
        mDialog.window?.setGravity(Gravity.CENTER)
        // Assigning the attributes back to the window is what applies the new width, height and
        // gravity.
        mDialog.window?.attributes = attributes
    }

    /**
     * 设置进度
     *
     */
    fun setProgress(progressnum: Int) {

      // ProgressBar keeps its own value within 0..max, but the label shows the number exactly as
      // passed.
      progressbar.progress = progressnum
        progressbar_index.text = "下载进度：$progressnum%"

    }

    /**
     * 是否显示进度
     * @param isForce
     */
    fun setProgressBarTrue(isForce: Boolean) {
        // The flag is set before the layout switch, so setIsForce is ignored until dismiss clears
        // it.
        isProgressBar = true
        val window = mDialog.window
        val attributes = window?.attributes
        width = (mScreenWidth.toDouble() * 0.868).toInt()
        attributes?.width = width
        if (isProgressBar == true) {
            // Progress mode hides both buttons and the version text, so the user cannot decline
            // once the download starts.
            progressBar_layout!!.visibility = View.VISIBLE
            title_version.visibility = View.GONE
            title_content.visibility = View.GONE
            no_upgrade_bt.visibility = View.GONE
            upgrade_bt.visibility = View.GONE
        } else {
            progressBar_layout!!.visibility = View.GONE
            title_version.visibility = View.VISIBLE
            title_content.visibility = View.VISIBLE
            no_upgrade_bt.visibility = View.VISIBLE
            upgrade_bt.visibility = View.VISIBLE
            if (isForce) {
                no_upgrade_bt.visibility = View.GONE
            } else {
                no_upgrade_bt.visibility = View.VISIBLE
            }
        }
        if (attributes!!.height > mScreenHeight) {
            attributes.height = mScreenHeight - CommonAppUtils.dip2px(context, 20f)
        }
        mDialog.window?.setGravity(Gravity.CENTER)
        mDialog.window?.attributes = attributes
    }

}
