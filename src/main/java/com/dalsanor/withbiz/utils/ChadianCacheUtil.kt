/*
 * Keeps two most-recent-first lists, viewed ChadianInfo items and search strings, as JSON in the
 * SPUtils file named by AppUtils.getUCid, so each returned id has separate lists. Both save
 * methods follow the same steps: read the stored list, drop any earlier copy, insert the new entry
 * at index 0, trim to MAX_LENGTH, and write the whole list back.
 */
package com.dalsanor.withbiz.utils

import android.content.Context
import com.dalsanor.withbiz.bean.ChadianInfo
import com.google.gson.Gson
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

object ChadianCacheUtil {
    const val SP_KEY_ATLEAST = "sp_key_atleast"
    const val SP_KEY_SEARCH = "sp_key_search"

    /**
     * 最大缓存数量
     */
    const val MAX_LENGTH = 10

    /**
     * 获取最近查看缓存
     */
    fun getAtleastList(mContext: Context): ArrayList<ChadianInfo> {
        val type = AtleastListTypeToken().type
        // When the key is missing, the default "[]" parses to an empty list. The null check below
        // covers a null result from fromJson.
        val spList = SPUtils.getStringFromSPFile(mContext, AppUtils.getUCid(mContext),
            SP_KEY_ATLEAST, "[]")
        var atleastList: ArrayList<ChadianInfo>? = GsonUtils.fromJson<ArrayList<ChadianInfo>>(spList, type)
        atleastList = atleastList ?: ArrayList<ChadianInfo>()
        return atleastList
    }

    /**
     * 保存最近查看记录
     */
    fun saveAtLeast(mContext: Context, bean: ChadianInfo) {
        var atleastList: ArrayList<ChadianInfo> = getAtleastList(mContext)
        for (info in atleastList) {
            // Entries are matched by id rather than by object equality, so a newer copy of the
            // same item replaces the old one. The break stops iteration right after the removal.
            if (info.id == bean.id) {
                atleastList.remove(info)
                break
            }
        }
        atleastList.add(0, bean)
        // Example: 10 stored entries plus a new distinct item give 11. Copying indices 0 to 9
        // drops the oldest entry, which sits at index 10.
        if (atleastList.size > MAX_LENGTH) {
            val mlists: MutableList<ChadianInfo> = java.util.ArrayList()
            for ((index, o) in atleastList.withIndex()) {
                if (index < MAX_LENGTH) {
                    mlists.add(o)
                }
            }
            atleastList = mlists as ArrayList<ChadianInfo>
        }
        SPUtils.putStringSpecifySPFile(mContext, AppUtils.getUCid(mContext), SP_KEY_ATLEAST,
            GsonUtils.toJson(atleastList))
    }

    /**
     * 获取搜索词汇缓存
     */
    fun getSearchList(mContext: Context): ArrayList<String> {
        val type = SearchListTypeToken().type
        val spList = SPUtils.getStringFromSPFile(mContext, AppUtils.getUCid(mContext), SP_KEY_SEARCH, "[]")
        var gson = Gson()
        var searcList: ArrayList<String>? = gson.fromJson<ArrayList<String>>(spList, type)
        searcList = searcList ?: ArrayList<String>()
        return searcList
    }

    /**
     * 保存搜索词汇缓存
     */
    fun saveSearch(mContext: Context, content: String) {
        var serchLists: ArrayList<String> = getSearchList(mContext)
        // Strings compare with equals, so a term searched again moves to the front instead of
        // appearing twice.
        val index = serchLists.indexOf(content)
        if (index >= 0) {
            serchLists.removeAt(index)
        }
        serchLists.add(0, content)
        if (serchLists.size > MAX_LENGTH) {
            val mlists: MutableList<String> = java.util.ArrayList()
            for ((index, o) in serchLists.withIndex()) {
                if (index < MAX_LENGTH) {
                    mlists.add(o)
                }
            }
            serchLists = mlists as ArrayList<String>
        }
        SPUtils.putStringSpecifySPFile(mContext, AppUtils.getUCid(mContext), SP_KEY_SEARCH,
            GsonUtils.toJson(serchLists))
    }

    /**
     * 清除搜索词汇缓存
     */
    fun clearSearch(mContext: Context) {
        // Writing "[]" rather than removing the key makes getSearchList return an empty list.
        SPUtils.putStringSpecifySPFile(mContext, AppUtils.getUCid(mContext), SP_KEY_SEARCH, "[]")
    }

    /**
     * 删除一个搜索词汇缓存
     */
    fun deleteSearch(mContext: Context, content: String) {
        val serchLists: ArrayList<String> = getSearchList(mContext)
        // remove drops only the first equal entry. saveSearch keeps terms unique, so that is the
        // only one.
        serchLists.remove(content)
        SPUtils.putStringSpecifySPFile(mContext, AppUtils.getUCid(mContext),
            SP_KEY_SEARCH, GsonUtils.toJson(serchLists))
    }
}
