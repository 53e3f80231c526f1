package com.zaldenor.home.scanCode.zxing.camera

import android.content.Context
import android.graphics.Rect
import android.view.SurfaceHolder

/**
 * Plain stand-in for the camera (a device): the driver opens without a camera, no preview frame is
 * ever delivered and the torch only records its state. Decoding a picture chosen from the album
 * goes through the activity's handler and works without it.
 */
class CameraManager(private val context: Context) {
    var isOpen = false
        private set
    var isPreviewing = false
        private set
    var isLightOn = false
        private set

    fun openDriver(holder: SurfaceHolder?) {
        isOpen = true
    }

    fun closeDriver() {
        stopPreview()
        isOpen = false
        isLightOn = false
    }

    fun startPreview() {
        isPreviewing = isOpen
    }

    fun stopPreview() {
        isPreviewing = false
    }

    fun openLight() {
        isLightOn = true
    }

    fun offLight() {
        isLightOn = false
    }

    /** The scanning frame: a centred square of 5/8 of the screen's shorter side. */
    fun getFramingRect(): Rect {
        val dm = context.resources.displayMetrics
        val side = minOf(dm.widthPixels, dm.heightPixels) * 5 / 8
        val left = (dm.widthPixels - side) / 2
        val top = (dm.heightPixels - side) / 2
        return Rect(left, top, left + side, top + side)
    }
}
