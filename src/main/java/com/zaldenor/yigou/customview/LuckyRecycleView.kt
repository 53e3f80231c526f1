/*
 * An XRecyclerView that, on every touch event it receives, asks its parent to stop intercepting
 * touches, so the parent cannot take over the gesture.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView

class LuckyRecycleView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : XRecyclerView(context, attrs) {
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
    }
}
