/*
 * A WebView whose own scroll position stays pinned at the origin. Every scrollTo call is
 * redirected to (0, 0), and overScrollBy moves nothing and reports no clamping, so the view's
 * scroll offset does not change on either axis.
 */
package com.zaldenor.dymoduleteaactivity.customview

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 禁止滚动的webview
 */
class NoHorScrollWebView : WebView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    )

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(0, 0)//将滚动位置固定为(0, 0)，避免左右滚动
    }

    /**
     * Returning false without calling super skips the built-in over-scroll handling entirely.
     */
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {
        return false
    }

}
