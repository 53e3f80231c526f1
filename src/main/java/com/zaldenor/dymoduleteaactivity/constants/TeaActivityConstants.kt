/*
 * Builds the activity image cache folder path under the application's cache directory once, when
 * the object is first used.
 */
package com.zaldenor.dymoduleteaactivity.constants

import com.torvomex.base.CommonApplicationLike
import java.io.File
import kotlin.jvm.JvmField

object TeaActivityConstants {

    /**
     * Ends with a separator, so callers can append a file name directly.
     */
    @JvmField
    val TEA_ACTIVITY_IMAGE_CACHE_DIR: String =
        CommonApplicationLike.getInstance().getCacheDir()?.getAbsolutePath() + File.separator + "tea_activity" + File.separator

}
