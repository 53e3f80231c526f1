/*
 * Resets five stored publish entries by writing an empty string under each key through
 * SPUtils.put, in a fixed order.
 */
package com.dalsanor.withbiz.alioss

import android.content.Context

import com.torvomex.utils.SPUtils

import kotlin.jvm.JvmStatic

/**
 * Tea信息流工具类
 *
 */
object TeamMomentUtils {

    const val SP_KEY_PUBLISH_CONTENT = "sp_key_publish_content"
    const val SP_KEY_PUBLISH_MEDIAS = "sp_key_publish_medias"
    const val SP_KEY_PUBLISH_VIDEO_RESPONSE = "sp_key_publish_video_response"
    const val SP_KEY_PUBLISH_TOPIC = "sp_key_publish_topic"
    const val SP_KEY_PUBLISH_LOCATION = "sp_key_publish_location"

    /**
     * JvmStatic lets Java callers write TeamMomentUtils.clearLocalData without going through
     * INSTANCE.
     */
    @JvmStatic
    fun clearLocalData(context: Context) {
        // Exceptions are swallowed; if one put throws, the keys after it are left unwritten.
        try {
            SPUtils.put(context, SP_KEY_PUBLISH_CONTENT, "")
            SPUtils.put(context, SP_KEY_PUBLISH_MEDIAS, "")
            SPUtils.put(context, SP_KEY_PUBLISH_VIDEO_RESPONSE, "")
            SPUtils.put(context, SP_KEY_PUBLISH_TOPIC, "")
            SPUtils.put(context, SP_KEY_PUBLISH_LOCATION, "")
        } catch (e: Exception) {
        }
    }
}
