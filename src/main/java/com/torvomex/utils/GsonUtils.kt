/*
 * Keeps one lazily created, shared Gson for turning objects into JSON and back, and builds JSON
 * parameter strings that carry fixed sdktype and applabel entries. Both fromJson overloads and
 * toJson reach Gson through the private instance getter, which creates it under a class-level lock
 * on first use. The deprecated public gson getter fills and returns the same field. Conversion
 * errors are caught and printed, so callers get null or an empty string instead of an exception.
 */
package com.torvomex.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

object GsonUtils {

    /**
     * Volatile so that the double-checked locking in the getters hands other threads a fully built
     * Gson.
     */
    @Volatile
    private var mGson: Gson? = null

    @JvmStatic
    fun <T> fromJson(value: Any?, clazz: Class<T>): T? {
        // Only String and JsonElement inputs are parsed; any other type gives null, as does a
        // parse error, e.g. fromJson(42, X::class.java) returns null.
        if (value == null) return null
        return try {
            when (value) {
                is String -> instance!!.fromJson(value, clazz)
                is JsonElement -> instance!!.fromJson(value, clazz)
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    @Deprecated("")
    val gson: Gson?
        get() {
            // The first check skips the lock once the field is set; the second check, inside the
            // lock, stops two threads from each creating a Gson.
            if (mGson == null) {
                synchronized(GsonUtils::class.java) {
                    if (mGson == null) {
                        mGson = Gson()
                    }
                }
            }
            return mGson
        }

    private val instance: Gson?
        get() {
            if (mGson == null) {
                synchronized(GsonUtils::class.java) {
                    if (mGson == null) {
                        mGson = Gson()
                    }
                }
            }
            return mGson
        }

    @JvmStatic
    fun toJson(value: Any?): String {
        return try {
            instance!!.toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun toJsonString(hashMap: HashMap<String, String>): String {
        // This changes the caller's map: the two fixed entries overwrite any keys of the same name
        // that the caller already put there.
        hashMap["sdktype"] = "Android"
        hashMap["applabel"] = "0"
        return toJson(hashMap)
    }


    @JvmStatic
    fun toJsonString(key1: String, key2: String?): String {
        val params = HashMap<String, String?>()
        params["sdktype"] = "Android"
        params["applabel"] = "0"
        // An empty or null key1 is skipped, so the JSON then holds only the two fixed entries.
        if (!TextUtils.isEmpty(key1))
            params[key1] = key2
        return toJson(params)
    }

    @JvmStatic
    fun <T> fromJson(value: Any?, type: Type?): T? {
        if (value == null) return null
        try {
            if (value is String) {
                // Unlike the Class overload, this uses a safe call on instance; exceptions are
                // printed and fall through to the final null return.
                return instance?.fromJson(value, type)
            } else if (value is JsonElement) {
                return instance?.fromJson(value, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    @JvmStatic
    fun toJsonString(function:((HashMap<String, String>)->Unit)? = null): String {
        // The fixed entries are written before the callback runs, so the callback can overwrite or
        // remove them; the HashMap overload does it the other way round.
        var params = HashMap<String, String>()
        params["sdktype"] = "Android"
        params["applabel"] = "0"
        function?.invoke(params)
        return toJson(params)
    }

}
