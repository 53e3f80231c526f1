/*
 * Makes a ViewPager let a TouchImageView keep a horizontal drag while that image can still scroll,
 * so the image moves before the pager changes page.
 */
package com.zaldenor.dyfindmodule.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.dalsanor.withbiz.customview.TouchImageView

class ExtendedViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {

        if (v is TouchImageView) {

            // Only TouchImageView children get this check. The sign of dx is flipped before it is
            // passed to the image's scroll test.
            return v.canScrollHorizontallyFroyo(-dx)

        } else {

            return super.canScroll(v, checkV, dx, x, y)

        }

    }

}
