/*
 * Plain holder for a titled entry: its text, colour resource, image resource and optional line
 * drawable.
 */
package com.zaldenor.yigou.customview

import android.graphics.drawable.Drawable
import com.zaldenor.yigou.R

class Point {
    var title: String = ""
    var titleColor: Int = R.color.color_666666
    var imageSource: Int = 0
    var lineSource: Drawable? = null
}
