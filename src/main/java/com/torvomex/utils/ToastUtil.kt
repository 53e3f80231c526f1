/*
 * Cancels the previous ToastView before showing each new centered one. The reference to it is
 * weak, so this object does not keep a finished toast alive.
 */
package com.torvomex.utils

import android.content.Context
import android.view.Gravity
import com.torvomex.customview.ToastView
import java.lang.ref.WeakReference

object ToastUtil {
    private var toastViewRef: WeakReference<ToastView>? = null

    @JvmStatic
    fun toastShow(context: Context?, string: String?) {
        // Null or empty text returns early and leaves any current toast showing.
        if (context == null || string == null || string.isEmpty()) {
            return
        }
        cancel()
        val toast = ToastView(context.applicationContext, string)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        toastViewRef = WeakReference(toast)
    }

    @JvmStatic
    fun cancel() {
        toastViewRef?.get()?.cancel()
        toastViewRef?.clear()
        toastViewRef = null
    }
}
