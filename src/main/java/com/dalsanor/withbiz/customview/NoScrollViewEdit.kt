package com.dalsanor.withbiz.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

/**
 * Focused children, such as an edit field, never make this view scroll them on screen. Scrolling
 * by the user is not affected.
 */
class NoScrollViewEdit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {
    /**
     * Always returns 0 so the view never scrolls to bring a child rect on screen.
     */
    protected override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        return 0
    }
}
