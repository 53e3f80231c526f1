package com.zaldenor.dy_module_teamoments.utils

import android.text.StaticLayout
import android.widget.TextView

/** How many lines a text takes in a TextView of a given width (in px), with the view's paint and spacing. */
object TextViewLinesUtils {
    @JvmStatic
    fun getTextViewLines(textView: TextView, text: CharSequence?, width: Int): Int {
        if (text.isNullOrEmpty() || width <= 0) return 0
        val w = width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        if (w <= 0) return 0
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, w)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
        return layout.lineCount
    }
}
