/*
 * Writes debug and error messages to Logcat only when AppConstants.ISLOGDEBUG is set. Long
 * messages are split into fixed-size chunks, one Log call per chunk.
 */
package com.torvomex.utils

import android.util.Log
import com.torvomex.constants.AppConstants
import java.text.SimpleDateFormat
import java.util.Date

/*
 *日志输出工具
 */
object LogUtil {

    /**
     * Read once when the object is initialised; changing the constant's source at runtime has no
     * effect.
     */
    private val isOutput = AppConstants.ISLOGDEBUG

    @JvmStatic
    fun d(tag: String?, content: String) {
        if (!isOutput) return
        // Example: a 7000-char message logs chars 0–2999, then recurses on the rest: 3000–5999,
        // then the last 1000. An empty message logs one empty line.
        if (content.length > 3000) {
            val substring = content.substring(0, 3000)
            Log.d(tag, substring)
            d(tag, content.substring(3000))
        } else {
            Log.d(tag, content)
        }
    }

    @JvmStatic
    fun e(tag: String?, content: String) {
        if (!isOutput) return
        // Same chunking as d, but with 4000-char pieces.
        if (content.length > 4000) {
            val substring = content.substring(0, 4000)
            Log.e(tag, substring)
            e(tag, content.substring(4000))
        } else {
            Log.e(tag, content)
        }
    }

    @JvmStatic
    fun output(content: String) {
        if (isOutput) {
            // A new formatter is built on each call; the text goes to standard output with the
            // time of day in hours, minutes, seconds and milliseconds.
            val simpleDateFormat = SimpleDateFormat("HH时mm分ss秒SSS")
            println(content + "------>" + simpleDateFormat.format(Date(System.currentTimeMillis())))
        }
    }

}
