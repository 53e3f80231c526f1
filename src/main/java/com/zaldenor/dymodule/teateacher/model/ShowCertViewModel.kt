/*
 * Loads the current user's certificate levels from the /api/TCM1003 gateway request and exposes
 * the outcome as LiveData. getTeacherLevel parses the levels array, reverses it, picks the entry
 * that matches the requested level and marks it checked. It then publishes that entry's name, the
 * popup flag and the list, while showError reports whether the request failed.
 */
package com.zaldenor.dymodule.teateacher.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonArray
import com.zaldenor.dymodule.teateacher.bean.CertificateLevels
import com.zaldenor.dymodule.teateacher.utils.TeaTeacherUtils
import com.torvomex.utils.GsonUtils

class ShowCertViewModel : BaseViewModel() {
    /**
     * Each LiveData is created on first access with a default value, so observers get an empty
     * string, false or null before any response arrives.
     */
    val showCertLevel: MutableLiveData<String> by lazy { MutableLiveData<String>().apply { value = "" } }
    val canShowCertPopup: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>().apply { value = false } }
    val levelData: MutableLiveData<ArrayList<CertificateLevels>?> by lazy { MutableLiveData<ArrayList<CertificateLevels>?>().apply { value = null } }
    val certUrl: MutableLiveData<String> by lazy { MutableLiveData<String>().apply { value = "" } }
    val showError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>().apply { value = false } }

    fun getTeacherLevel(context: Context, level: String?) {
        val map = HashMap<String, Any?>()
        map["uid"] = TeaTeacherUtils.getUcid(context)
        request("/api/TCM1003") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY);
            setParam(map)
            onSuccess {
                val datas = it.datas
                val levels: JsonArray? = datas?.asJsonObject?.getAsJsonArray("levels")
                var levelData: ArrayList<CertificateLevels> = ArrayList()
                // If the levels array is missing, size is 0 and the loop is skipped, so only
                // showError changes.
                val size: Int = levels?.size() ?: 0
                for (i in 0 until size) {
                    val t = GsonUtils.fromJson(levels?.get(i)?.asJsonObject ?: "", CertificateLevels::class.java)
                    // Entries that parse to null are dropped, so the list can be shorter than the
                    // array.
                    if (t != null) {
                        levelData.add(t)
                    }
                }

                if (levelData.isNotEmpty()) {
                    // A single-entry list is kept as is: reversed() hands back an ArrayList only for two or more.
                    levelData = if (levelData.size > 1) {
                        levelData.reversed() as ArrayList<CertificateLevels>
                    } else {
                        levelData
                    }
                    // 默认选择选中的level
                    var selectIndex = 0
                    // Only the first match counts, and if nothing matches, index 0 stays selected.
                    // For example, levels A, B, C reversed to C, B, A with level matching B select
                    // index 1.
                    loop@ for (i in levelData.indices) {
                        if (level.equals(levelData[i].level)) {
                            selectIndex = i
                            break@loop
                        }
                    }

                    showCertLevel.value = levelData[selectIndex].name
                    // The popup is offered only when there is more than one level to choose from.
                    canShowCertPopup.value = levelData.size > 1
                    levelData[selectIndex].isChecked = true
                    // The qualified this targets the LiveData field, not the local list of the
                    // same name.
                    this@ShowCertViewModel.levelData.value = levelData

                }

                // This is cleared on every success, even when no levels were parsed; in that case
                // the other values keep what they held before.
                showError.value = false
            }

            onFail { showError.value = true }
        }
    }
}
