/*
 * Span for a user name that opens that user's personal home page when clicked and draws the text
 * bold with no underline.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 设置文字点击事件和样式
 */
class UserNameClickSpan(private val userId: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
        // 去个人主页
        ARouter.getInstance().build("/dy_module_tea_moments/PersonalHomePage")
            .withString("otherUserId", userId).navigation()
    }

    /**设置点击事件样式*/
    override fun updateDrawState(ds: TextPaint) {
        // Super is not called, so ClickableSpan's default link colour and underline are skipped
        // and the text keeps its normal colour.
        ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        ds.isFakeBoldText = true
        ds.isUnderlineText = false
    }
}
