/*
 * Draws the scan overlay from CameraManager.getFramingRect on every onDraw. setCameraManager and
 * drawViewfinder only request a redraw. With no camera manager set, nothing is drawn.
 */
package com.zaldenor.home.scanCode.zxing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zaldenor.home.scanCode.zxing.camera.CameraManager

/**
 * The scanning window: darkens everything outside the camera manager's framing rectangle and
 * draws its four corners.
 */
class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var cameraManager: CameraManager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCameraManager(cameraManager: CameraManager?) {
        this.cameraManager = cameraManager
        invalidate()
    }

    fun drawViewfinder() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val frame = cameraManager?.getFramingRect() ?: return
        paint.color = 0x60000000
        // Four bands cover the area outside the frame: full-width bands above and below it, and
        // left and right strips beside it, so the frame itself stays undimmed.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)
        paint.color = Color.GREEN
        // Each corner arm is a tenth of the frame width long and 6 px thick; for example, a 600 px
        // wide frame gives 60 px arms.
        val len = frame.width() / 10f
        val w = 6f
        // dx and dy point inward from each corner, with +1 meaning right or down and -1 meaning
        // left or up. minOf and maxOf order the edges so each rectangle stays valid for the
        // negative directions.
        for ((x, y, dx, dy) in listOf(
            listOf(frame.left, frame.top, 1, 1), listOf(frame.right, frame.top, -1, 1),
            listOf(frame.left, frame.bottom, 1, -1), listOf(frame.right, frame.bottom, -1, -1))) {
            // The horizontal arm. For the top-right corner it spans from right minus len to right,
            // and from top to top plus 6.
            canvas.drawRect(minOf(x.toFloat(), x + dx * len), minOf(y.toFloat(), y + dy * w), maxOf(x.toFloat(), x + dx * len), maxOf(y.toFloat(), y + dy * w), paint)
            // The vertical arm, which mirrors the horizontal one with the length and thickness
            // swapped.
            canvas.drawRect(minOf(x.toFloat(), x + dx * w), minOf(y.toFloat(), y + dy * len), maxOf(x.toFloat(), x + dx * w), maxOf(y.toFloat(), y + dy * len), paint)
        }
    }
}
