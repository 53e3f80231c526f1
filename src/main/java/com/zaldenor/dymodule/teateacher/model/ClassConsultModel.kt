/*
 * Fetches consultation info for the stored user id and publishes it through liveConsult. On
 * success the response's datas is parsed as a ConsultTotalBean; on failure the value becomes null.
 */
package com.zaldenor.dymodule.teateacher.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.zaldenor.dymodule.teateacher.bean.ConsultTotalBean
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.dalsanor.withbiz.base.DomainUrl
import java.util.LinkedHashMap

class ClassConsultModel : BaseViewModel() {

    // 服务咨询VO对象
    var liveConsult: MutableLiveData<ConsultTotalBean> = MutableLiveData()

    /**
     * 获取服务信息
     */
    fun fetchConsultInfo(context: Context?) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // With no stored UID, the request still goes out with an empty uid.
        map["uid"] = SPUtils.getString(context, "UID", "")
        request("/api/TCM1004") {
            setParam(map)
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            onSuccess {
                liveConsult.value = GsonUtils.fromJson(it.datas, ConsultTotalBean::class.java)
            }
            onFail {
                // Observers must handle null, which signals that the request failed.
                liveConsult.value = null
            }
        }
    }
}
