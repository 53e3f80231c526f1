package com.zaldenor.aliyunlistplayer

import android.content.Context
import android.view.OrientationEventListener

/**
 * Watches the device's orientation sensor while started and reports each turn to portrait or to
 * landscape once, as a sensor-driven (fromAuto) change.
 */
class OrientationWatchDog(context: Context) {

    interface OnOrientationListener {
        fun onLandscapeChanged(fromAuto: Boolean)
        fun onPortraitChanged(fromAuto: Boolean)
        fun onFullScreenRequested(fromAuto: Boolean)
    }

    private enum class Orientation { Portrait, Land }

    private var listener: OnOrientationListener? = null
    private var last = Orientation.Portrait
    private var eventListener: OrientationEventListener? = object : OrientationEventListener(context.applicationContext) {
        override fun onOrientationChanged(degrees: Int) {
            if (degrees == ORIENTATION_UNKNOWN) return
            // Near 0 or 180 degrees is portrait, near 90 or 270 landscape; angles between keep the last.
            val now = when {
                degrees < 10 || degrees > 350 || degrees in 170..190 -> Orientation.Portrait
                degrees in 80..100 || degrees in 260..280 -> Orientation.Land
                else -> return
            }
            if (now == last) return
            last = now
            if (now == Orientation.Land) listener?.onLandscapeChanged(true) else listener?.onPortraitChanged(true)
        }
    }

    fun setOnOrientationListener(l: OnOrientationListener?) {
        listener = l
    }

    fun startWatch() {
        eventListener?.enable()
    }

    fun stopWatch() {
        eventListener?.disable()
    }

    fun destroy() {
        stopWatch()
        eventListener = null
        listener = null
    }
}
