/*
 * Resizes an activity's content view to the visible window height on each global layout, keeping
 * content above the soft keyboard. assistActivity is the only entry point and must be called after
 * setContentView. The constructor hooks a listener on the first child of android.R.id.content, and
 * each callback compares the new usable height with the last one before changing the layout
 * params.
 */
package com.dalsanor.withbiz.jsbridge.activity

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
 */
class AndroidBug5497Workaround {
    private val mChildOfContent: View
    private var usableHeightPrevious = 0
    private val frameLayoutParams: FrameLayout.LayoutParams

    var mIsFullScreen: Boolean

    /**
     * The cast throws unless the content child has FrameLayout.LayoutParams.
     */
    private constructor(activity: Activity, isFullScreen: Boolean) {
        mIsFullScreen = isFullScreen
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        mChildOfContent = content.getChildAt(0)
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { possiblyResizeChildOfContent() })
        frameLayoutParams = mChildOfContent.getLayoutParams() as FrameLayout.LayoutParams
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        // Full-screen measures from the screen top and ignores the frame's top offset.
        return if (mIsFullScreen) r.bottom else r.bottom - r.top
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = this.computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent.getRootView().height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // For example, a root height of 2000 and a usable height of 1200 give a difference of
            // 800, which is more than 500, so the height becomes 1200.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = this.computeUsableHeight()
            }
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity, isFullScreen: Boolean) {
            AndroidBug5497Workaround(activity, isFullScreen)
        }
    }
}
