/*
 * Sends an analytics event, with parameters when a filler function is given and as a bare event
 * otherwise. `DataCallback` turns JSON text into such a filler.
 */
package com.dalsanor.withbiz.utils

import android.content.Context

import app.analytics2.AnalyticsController

import kotlin.jvm.JvmStatic

object DYAgentUtils {

    @JvmStatic
    fun sendData(context: Context?, eventId: String?, function: ((data: HashMap<String, Any?>) -> Unit)? = null) {
        try {
            // The filler gets a fresh empty map to fill before the event is sent with it.
            if (null != function) {
                val data = HashMap<String, Any?>()
                function(data)
                AnalyticsController.onEventWithParams(context, eventId, data)
            } else {
                AnalyticsController.onEvent(context, eventId)
            }

        } catch (e: Exception) {
            // Any exception, including one thrown by the filler, is printed and dropped, so event
            // sending never breaks the caller.
            e.printStackTrace()
        }
    }

    /** Hands an event's parameters over as the text of a JSON object; sendData takes it as its filler. */
    interface DataCallback : (HashMap<String, Any?>) -> Unit {
        fun getCallBackData(): String

        override fun invoke(data: HashMap<String, Any?>) {
            // Only top-level keys are copied, and nested objects stay `JSONObject` values. Text
            // that is not valid JSON throws here, and `sendData` catches it.
            val json = org.json.JSONObject(getCallBackData())
            json.keys().forEach { data[it] = json.opt(it) }
        }
    }
}
