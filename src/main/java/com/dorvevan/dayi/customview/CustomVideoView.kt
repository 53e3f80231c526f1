/*
 * A VideoView whose measured size ignores the video's own dimensions and aspect ratio.
 */
package com.dorvevan.dayi.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView

class CustomVideoView : VideoView {
    //在这里多个构造方法

    constructor(context: Context?) : super(context) {
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //占满父布局给出的空间,不按视频宽高比缩放
        val width: Int = View.getDefaultSize(0, widthMeasureSpec)
        val height: Int = View.getDefaultSize(0, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
}
