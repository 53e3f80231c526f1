/*
 * Reads and writes typed values in the app's private SharedPreferences file FILE_NAME, plus
 * helpers for files named by the caller. Most methods ignore their context parameter and take
 * preferences from CommonApplicationLike's instance; clear, contains, getAll and the two SPFile
 * string methods use the passed context instead. put, remove, clear and clearSPFile save through
 * SharedPreferencesCompat, which calls Editor.apply by reflection and falls back to commit. The
 * typed putX methods call commit directly. Which getter or putter runs depends on the runtime type
 * of the value or default passed in.
 */
package com.torvomex.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.torvomex.base.CommonApplicationLike
import java.lang.reflect.Method

object SPUtils {
    /**
     * The preferences file every method uses unless the caller gives an spName.
     */
    const val FILE_NAME = "zaldenor_data"
    const val FILE_NAME_4_ARTICLE = "zaldenor_data_article_image"
    const val FILE_NAME_4_NET_CACHE = "zaldenor_data_net_cache"

    /**
     * 读取数据
     *
     * @param key
     * @param defaultObject
     * @return
     */
    @JvmStatic
    fun get(context: Context?, key: String?, defaultObject: Any?): Any? {
        // context is not used; the file comes from CommonApplicationLike's instance.
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // The default's type picks the getter: get(ctx, "k", 0) reads an Int and get(ctx, "k", 0L)
        // reads a Long. A null or differently typed default returns null without reading.
        return if (defaultObject is String) {
            sharedPreferences?.getString(key, defaultObject)
        } else if (defaultObject is Int) {
            sharedPreferences?.getInt(key, defaultObject)
        } else if (defaultObject is Boolean) {
            sharedPreferences?.getBoolean(key, defaultObject)
        } else if (defaultObject is Float) {
            sharedPreferences?.getFloat(key, defaultObject)
        } else if (defaultObject is Long) {
            sharedPreferences?.getLong(key, defaultObject)
        } else {
            null
        }
    }

    /**
     * 保存数据
     *
     * @param key
     * @param value
     */
    @JvmStatic
    fun put(context: Context?, key: String?, value: Any?) {
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.apply {
            // The value's runtime type picks the putter. Any other type, null included, is stored
            // as its toString, so a null value is saved as the string "null".
            when (value) {
                is String -> {
                    putString(key, value)
                }
                is Int -> {
                    putInt(key, value)
                }
                is Boolean -> {
                    putBoolean(key, value)
                }
                is Float -> {
                    putFloat(key, value)
                }
                is Long -> {
                    putLong(key, value)
                }
                else -> {
                    putString(key, value.toString())
                }
            }

            // Runs apply when reflection found it, which writes in the background; otherwise it
            // falls back to a synchronous commit.
            SharedPreferencesCompat.apply(this)
        }

    }

    /**
     * Description:移除key对应的值.
     *
     * @param context
     * @param key     the key
     */
    @JvmStatic
    fun remove(context: Context?, key: String?) {
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.apply {
            // Uses the same async-or-commit path as put, so the removal may not be on disk when
            // this returns.
            remove(key)
            SharedPreferencesCompat.apply(this)
        }

    }

    /**
     * Description:清除全部数据.
     *
     * @param context
     */
    fun clear(context: Context) {
        val sharedPreferences =
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // Uses the passed context, not the application instance, and empties the whole FILE_NAME
        // file.
        sharedPreferences.edit()?.run {
            clear()
            SharedPreferencesCompat.apply(this)
        }

    }

    /**
     * Description:判断是否存在某个key.
     *
     * @param context
     * @param key     the key
     * @return true表示存在
     */
    fun contains(context: Context, key: String?): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // Uses the passed context; it reports whether the key exists, whatever the stored type.
        return sharedPreferences.contains(key)
    }

    /**
     * Description:返回所有的键值对.
     *
     * @param context
     * @return the all
     */
    fun getAll(context: Context): Map<String, *> {
        val sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // Returns what SharedPreferences gives for every entry in FILE_NAME, read through the
        // passed context.
        return sharedPreferences.all
    }

    /**
     * Description:根据传入的key返回value(String).
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    @JvmStatic
    fun getString(context: Context?, key: String?, value: String?): String {
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // Falls back to "" when the preferences object is null or the stored and default values
        // are both null, so callers never receive null.
        return sharedPreferences?.getString(key, value) ?: ""
    }

    /**
     * Description:根据传入的key返回value(long).
     *
     * @param context
     * @param key
     * @param value
     * @return the long
     */
    fun getLong(context: Context?, key: String?, value: Long): Long {
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // The 0L fallback applies only when the preferences object is null; a missing key returns
        // the caller's value.
        return sharedPreferences?.getLong(key, value) ?: 0L
    }

    /**
     * Description:根据传入的key返回value(int).
     *
     * @param context
     * @param key
     * @param value
     * @return the int
     */
    @JvmStatic
    fun getInt(context: Context?, key: String?, value: Int): Int {
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // As in getLong, 0 is used only when the preferences object is null.
        return sharedPreferences?.getInt(key, value) ?: 0
    }

    /**
     * Description:根据传入的key返回value(boolean).
     *
     * @param context
     * @param key
     * @param value
     * @return true, if successful
     */
    @JvmStatic
    fun getBoolean(context: Context?, key: String?, value: Boolean): Boolean {
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // false is used only when the preferences object is null; a missing key gives the caller's
        // value.
        return sharedPreferences?.getBoolean(key, value) ?: false
    }

    /**
     * Description:以String的方式插入键值、
     *
     * @param context
     * @param key
     * @param value
     */
    @JvmStatic
    fun putString(context: Context?, key: String?, value: String?) {
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.run {
            // commit writes synchronously on the calling thread; its success result is ignored.
            putString(key, value).commit()
        }

    }

    /**
     * Description:以long的方式插入键值.
     *
     * @param context
     * @param key
     * @param value
     */
    @JvmStatic
    fun putLong(context: Context?, key: String?, value: Long) {
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.run {
            // Synchronous commit, like putString.
            putLong(key, value).commit()
        }

    }

    /**
     * Description:以int的方式插入键值.
     *
     * @param context
     * @param key
     * @param value
     */
    @JvmStatic
    fun putInt(context: Context?, key: String?, value: Int) {
        val edit = CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)?.edit()
        // Same synchronous commit as the other typed putters, written as one chained call.
        edit?.putInt(key, value)?.commit()
    }

    /**
     * Description:以boolean的方式插入键值.
     *
     * @param context
     * @param key
     * @param value
     */
    @JvmStatic
    fun putBoolean(context: Context?, key: String?, value: Boolean) {
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.run {
            // Synchronous commit; the returned success flag is dropped.
            putBoolean(key, value).commit()
        }

    }

    /**
     * Description:要根据指定的spName文件key存储String值.
     *
     * @param spName 表示preferences文件名
     */
    @JvmStatic
    fun putStringSpecifySPFile(
        context: Context,
        spName: String?,
        key: String?,
        value: String?
    ) {
        // A null or empty spName makes the write a silent no-op.
        if (TextUtils.isEmpty(spName)) {
            return
        }
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sharedPreferences.edit()?.run {
            putString(key, value).commit()
        }

    }

    /**
     * Description:根据指定的spName文件获取key对应的String值.
     *
     * @param spName 表示preferences文件名
     * @return the string from sp file
     */
    @JvmStatic
    fun getStringFromSPFile(
        context: Context,
        spName: String?,
        key: String?,
        value: String?
    ): String {
        // A null or empty spName returns "" without reading any file.
        if (TextUtils.isEmpty(spName)) {
            return ""
        }
        val sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // Any Context names the same per-app file for a given spName.
        return sharedPreferences.getString(key, value) ?: ""
    }

    /**
     * Description:清空指定文件下的数据.
     *
     * @param context
     * @param spName
     */
    @JvmStatic
    fun clearSPFile(context: Context?, spName: String?) {
        // spName goes straight to getSharedPreferences; context is ignored here.
        val sharedPreferences =
            CommonApplicationLike.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.run {
            clear()
            SharedPreferencesCompat.apply(this)
        }

    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     *
     */
    private object SharedPreferencesCompat {
        /**
         * Looked up once, when this object is first used.
         */
        private val sApplyMethod =
            findApplyMethod()

        /**
         * 反射查找apply的方法
         *
         * @return
         */
        private fun findApplyMethod(): Method? {
            try {
                val clz: Class<*> = SharedPreferences.Editor::class.java
                // getMethod throws NoSuchMethodException if apply is absent; the method then
                // returns null, and every save uses commit.
                return clz.getMethod("apply")
            } catch (e: NoSuchMethodException) {
            }
            return null
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         *
         * @param editor SharedPreferences.Editor
         */
        fun apply(editor: SharedPreferences.Editor?) {
            try {
                sApplyMethod?.let {
                    // A failure inside invoke is swallowed, and control falls through to commit.
                    it.invoke(editor)
                    // Returning here skips commit, so each edit is saved only once.
                    return
                }
            } catch (e: Exception) {
            }
            editor?.commit()
        }
    }
}
