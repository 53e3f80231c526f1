package com.github.iielse.imageviewer.utils

/** Times in ms shown as mm:ss, or h:mm:ss from an hour up. */
object TimeFormatUtils {
    @JvmStatic
    fun formatTime(ms: Int): String {
        val total = (if (ms < 0) 0 else ms) / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }
}
