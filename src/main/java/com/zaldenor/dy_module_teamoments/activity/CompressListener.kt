/*
 * Luban compression callback for an image. onStart advances a shared position counter. On success
 * the file is re-sampled with 1920 and its path is sent with that position to the activity's
 * upload. Any failure increments failCount.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.dalsanor.withbiz.utils.ImageUtil
import java.io.File
import kotlin.jvm.internal.Ref
import top.zibin.luban.OnCompressListener

class CompressListener(private val position: Ref.IntRef, private val activity: PublishActivity): OnCompressListener{
    override fun onSuccess(file: File?) {
        val bitmap = ImageUtil.compressBySampleSize(file, 1920)
        val path = bitmap?.absolutePath
        if (path == null) {
            activity.failCount++
            return
        }
        activity.uploadImages(path,position.element)
    }

    override fun onStart() {
        // Because position is a shared Ref.IntRef, a counter starting at -1 gives the first image
        // position 0 when onSuccess reads it.
        position.element++
    }

    override fun onError(e: Throwable?) {
        activity.failCount++
    }

}
