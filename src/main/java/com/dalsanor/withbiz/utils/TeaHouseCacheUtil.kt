/*
 * Keeps a per-user list of recent tea house search keywords as a JSON string array in a preference
 * file named by the user's UCid. The list is newest first and capped at MAX_LENGTH. Each write
 * reads the whole list through getSearchList, edits it, and writes it back whole.
 */
package com.dalsanor.withbiz.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

object TeaHouseCacheUtil {

    const val SP_KEY_SEARCH = "KEY_SEARCH_TEA_HOUSE"
    const val MAX_LENGTH = 10

    /**
     * 保存搜索关键字
     */
    fun saveSearch(mContext: Context, content: String) {
        var keyList = getSearchList(mContext)
        // A repeated keyword moves to the front: saving "b" into ["a","b","c"] gives
        // ["b","a","c"].
        val index = keyList.indexOf(content)
        if (index >= 0) {
            keyList.removeAt(index)
        }
        keyList.add(0, content)
        // Each call adds one item, so at most 11 entries reach this point, and trimming keeps the
        // first 10 and drops the oldest.
        if (keyList.size > MAX_LENGTH) {
            val list = ArrayList<String>()
            keyList.forEachIndexed { ig, ck ->
                if (ig < MAX_LENGTH) list.add(ck)
            }
            keyList = list
        }
        SPUtils.putStringSpecifySPFile(mContext, AppUtils.getUCid(mContext), SP_KEY_SEARCH, GsonUtils.toJson(keyList))
    }

    fun deleteSearch(mContext: Context, content: String) {
        val keyList = getSearchList(mContext)
        // If content is absent, the list is unchanged but is still written back.
        keyList.remove(content)
        SPUtils.putStringSpecifySPFile(mContext, AppUtils.getUCid(mContext), SP_KEY_SEARCH, GsonUtils.toJson(keyList))
    }

    /**
     * 清除搜索关键字
     */
    fun clearSearch(mContext: Context) {
        // "[]" matches getSearchList's default, so a cleared list reads back as empty.
        SPUtils.putStringSpecifySPFile(mContext, AppUtils.getUCid(mContext), SP_KEY_SEARCH, "[]")
    }

    /**
     * 获取搜索关键字
     */
    fun getSearchList(mContext: Context): ArrayList<String> {
        // The TypeToken keeps the generic type, so Gson builds an ArrayList<String>.
        val type = object : TypeToken<ArrayList<String>>() {
        }.type
        val jsonList = SPUtils.getStringFromSPFile(mContext, AppUtils.getUCid(mContext), SP_KEY_SEARCH, "[]")
        // Gson returns null for empty JSON, and the elvis operator turns that into an empty list.
        return Gson().fromJson<ArrayList<String>>(jsonList, type) ?: arrayListOf()
    }
}
