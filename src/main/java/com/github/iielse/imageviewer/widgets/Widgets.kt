package com.github.iielse.imageviewer.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import uk.co.senab.photoview.PhotoView

/** A page's zoomable photo. */
open class PhotoView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PhotoView(context, attrs)

/** A page's very long or wide photo, zoomable like PhotoView2. */
class SubsamplingScaleImageView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PhotoView2(context, attrs)

/** The viewer's backdrop: black, its opacity following how far the viewer has opened (0 to 1). */
class BackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    fun updateBackgroundColor(fraction: Float) {
        val a = (255 * fraction.coerceIn(0f, 1f)).toInt()
        setBackgroundColor(Color.argb(a, 0, 0, 0))
    }
}

/** The viewer's root layout. */
class InterceptLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
