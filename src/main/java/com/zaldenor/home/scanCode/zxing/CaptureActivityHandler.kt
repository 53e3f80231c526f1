package com.zaldenor.home.scanCode.zxing

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.zaldenor.home.R
import com.zaldenor.home.scanCode.activity.CaptureActivity
import com.zaldenor.home.scanCode.zxing.camera.CameraManager

/**
 * Hands decode results to the capture screen and restarts the preview after a result was handled.
 */
class CaptureActivityHandler(
    private val activity: CaptureActivity,
    private val decodeFormats: Collection<BarcodeFormat>?,
    private val characterSet: String?,
    private val cameraManager: CameraManager?
) : Handler(Looper.getMainLooper()) {

    private var state = State.SUCCESS

    private enum class State { PREVIEW, SUCCESS, DONE }

    init {
        cameraManager?.startPreview()
        restartPreviewAndDecode()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            R.id.decode_succeeded -> {
                state = State.SUCCESS
                activity.handleDecode(message.obj as Result?, message.data?.getParcelable<Bitmap>(BARCODE_BITMAP))
            }
            R.id.restart_preview -> restartPreviewAndDecode()
        }
    }

    /** Scanning stops for good: the preview ends and queued results are dropped. */
    fun quitSynchronously() {
        state = State.DONE
        cameraManager?.stopPreview()
        removeMessages(R.id.decode_succeeded)
        removeMessages(R.id.restart_preview)
    }

    /** Pauses the preview while a picture from the album is decoded; its result still arrives. */
    fun pausePreview() {
        state = State.DONE
        cameraManager?.stopPreview()
    }

    fun restartPreviewAndDecode() {
        if (state == State.SUCCESS || state == State.DONE) {
            state = State.PREVIEW
            cameraManager?.startPreview()
            activity.drawViewfinder()
        }
    }

    companion object {
        const val BARCODE_BITMAP = "barcode_bitmap"
    }
}
