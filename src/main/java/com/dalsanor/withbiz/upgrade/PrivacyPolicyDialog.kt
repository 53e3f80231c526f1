/*
 * Builds a non-cancelable, centered privacy consent dialog whose content text turns the policy
 * phrase into a red link to a web page. The constructor inflates the layout, binds the four text
 * views, links the phrase, wires the buttons, and then creates the Dialog at 80% of screen width.
 * Pressing decline steps through a chain keyed on that button's current label: a first refusal
 * screen, then a second one, then finishing the host Activity. Pressing accept only dismisses, so
 * callers react through setOnDismissListener.
 */
package com.dalsanor.withbiz.upgrade

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.utils.AppUtils
import com.torvomex.utils.CommonAppUtils

class PrivacyPolicyDialog(var context: Context) {
    private var privacy_title: TextView? = null
    private var privacy_content: TextView? = null
    var privacy_no: TextView? = null
    var privacy_yes: TextView? = null
    var mDialog: Dialog? = null
    private var mDismissListener: DialogInterface.OnDismissListener? = null
    var view: View

    var mScreenWidth = 0
    var mScreenHeight = 0

    /**
     * Finds the first occurrence of the policy phrase and makes that 10-character range, the
     * phrase including its book-title marks, clickable and red. The content must contain the
     * phrase, since a -1 index makes setSpan throw.
     */
    private fun handleUrlClick() {
        val text = privacy_content!!.text.toString()
        //设置文本的显示方式
        val iStartIndex =
            text.indexOf("《益友科技隐私政策》", 0, false)
        val spannable = SpannableStringBuilder(text)
        //设置字体颜色，不设置的话会跟上面设置的字体颜色一样，显示不出差别
        val span = ForegroundColorSpan(Color.parseColor("#EC4155"))
        val clickableSpanOne: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", CommonUrl.SERVICE_PRIVACY_URL)
                    .withInt("from_privacy", 1)
                    .navigation()
            }

            // The empty override stops ClickableSpan from applying the default link color and
            // underline, so only the foreground span colors the phrase.
            override fun updateDrawState(ds: TextPaint) {}
        }
        //添加限制可以点击的字体
        spannable.setSpan(clickableSpanOne, iStartIndex, iStartIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //颜色
        spannable.setSpan(span, iStartIndex, iStartIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the pressed background.
        privacy_content!!.movementMethod = LinkMovementMethod.getInstance()
        //显示指定可点击的字体内容
        privacy_content!!.text = spannable
        privacy_content!!.highlightColor = Color.TRANSPARENT
    }

    private fun initView(view: View) {
        privacy_title = view.findViewById<TextView>(R.id.privacy_title)
        privacy_content = view.findViewById<TextView>(R.id.privacy_content)
        privacy_no = view.findViewById<TextView>(R.id.privacy_no)
        privacy_yes = view.findViewById<TextView>(R.id.privacy_yes)
        handleUrlClick()
    }

    private fun setListener() {
        privacy_no!!.setOnClickListener {
            // Dismissed first without notifying the dismiss listener; each step then re-shows the
            // same dialog with new text.
            mDialog!!.setOnDismissListener(null)
            dismiss()
            mDialog!!.setOnDismissListener(mDismissListener)
            // The label picks the step, so the string resources must produce exactly these labels
            // for the chain to advance. 不同意 leads to the first refusal screen labelled 仍不同意, 仍不同意
            // leads to the second screen labelled with the quit text, and 退出应用 exits; any other
            // label does nothing.
            when ((it as TextView).text.toString()) {
                "不同意" -> {
                    setTitleAndSize(
                        context.getString(R.string.privacy_string_not_agreen_first_title),
                        16
                    )
                    setContentAndSize(
                        context.getString(R.string.privacy_string_not_agreen_first_content),
                        13
                    )
                    privacy_no!!.text = context.getString(R.string.privacy_string_not_agreen_again)
                    show()
                }
                "仍不同意" -> {
                    setTitleAndSize(
                        context.getString(R.string.privacy_string_not_agreen_second_title),
                        16
                    )
                    setContentAndSize(
                        context.getString(R.string.privacy_string_not_agreen_second_content),
                        13
                    )
                    // Adds 23.5dp of horizontal padding, converted to pixels, which persists on
                    // later shows because nothing resets it.
                    privacy_content!!.setPadding(
                        AppUtils.dip2px(context, 23.5f),
                        0,
                        AppUtils.dip2px(context, 23.5f),
                        0
                    )
                    privacy_no!!.text = context.getString(R.string.privacy_string_quit)
                    privacy_yes!!.text = "同意并继续使用"
                    show()
                }
                "退出应用" -> {
                    (context as Activity).finish()
                }
                else -> {
                }
            }
        }
        privacy_yes!!.setOnClickListener {
            // The registered dismiss listener stays attached here, so the caller is notified on
            // acceptance.
            dismiss()
        }
    }

    fun dismiss() {
        if (mDialog != null && mDialog!!.isShowing()) {
            mDialog!!.dismiss()
        }
    }

    /**
     * Replacing the text drops the old spans, so the link is reapplied, and the new content must
     * also contain the phrase.
     */
    fun setContentAndSize(content: String?, size: Int) {
        privacy_content!!.text = content
        privacy_content!!.textSize = size.toFloat()
        handleUrlClick()
    }

    /**
     * Kept in a field so the decline handler can restore it after its silent dismiss.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        mDismissListener = listener
        if (mDialog != null) {
            mDialog!!.setOnDismissListener(listener)
        }
    }

    fun setTitleAndSize(title: String?, size: Int) {
        privacy_title!!.text = title
        privacy_title!!.textSize = size.toFloat()
    }

    /**
     * The guard avoids calling show on an already visible dialog.
     */
    fun show() {
        if (!mDialog!!.isShowing) {
            mDialog!!.show()
        }
    }

    init {
        view = LayoutInflater.from(context).inflate(R.layout.privacy_dialog_layout, null)
        initView(view)
        setListener()
        mDialog = Dialog(this.context, R.style.dialog)
        mDialog!!.setContentView(view)
        // With back and outside-touch cancel disabled, the user must press one of the two buttons.
        mDialog!!.setCanceledOnTouchOutside(false)
        mDialog!!.setCancelable(false)
        mScreenWidth = CommonAppUtils.getDeviceWith(context)
        mScreenHeight = CommonAppUtils.getDeviceHeight(context)
        val params = if (mDialog!!.window != null) mDialog!!.window!!
            .attributes else null
        // For example, a 1080-px-wide screen gives an 864-px dialog.
        val dialogWidth = (0.8 * mScreenWidth).toInt()
        if (params != null) {
            params.width = dialogWidth
        }
        // Integer math: a 1920-px screen caps the content at 2 * 1920 / 5 = 768 px, beyond which
        // the text view stops growing.
        privacy_content?.maxHeight = 2 * mScreenHeight / 5
        mDialog!!.window?.setGravity(Gravity.CENTER) // 此处可以设置dialog显示的位置为居中
        // Writing the attributes back applies the width change, and nothing is written when the
        // window is null.
        mDialog!!.window?.attributes = params //设置生效
    }
}
