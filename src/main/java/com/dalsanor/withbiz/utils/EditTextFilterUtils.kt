package com.dalsanor.withbiz.utils

import android.widget.TextView

/** Text shaping for activity titles and codes. */
object EditTextFilterUtils {

    /**
     * Breaks text into the lines the (laid out) view can hold, character by character, so a long
     * word does not push the rest of a line down.
     */
    @JvmStatic
    fun formatTextLine(view: TextView, text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val width = view.width - view.paddingLeft - view.paddingRight
        if (width <= 0 || view.paint.measureText(text) <= width) return text
        val out = StringBuilder()
        var line = StringBuilder()
        for (ch in text) {
            if (ch == '\n') {
                out.append(line).append('\n'); line = StringBuilder(); continue
            }
            if (line.isNotEmpty() && view.paint.measureText(line.toString() + ch) > width) {
                out.append(line).append('\n'); line = StringBuilder()
            }
            line.append(ch)
        }
        return out.append(line).toString()
    }

    /** The code in groups of four: 12345678 gives "1234 5678". */
    @JvmStatic
    fun substringTo4(code: String?): String = code?.chunked(4)?.joinToString(" ") ?: ""
}
