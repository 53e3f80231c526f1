/*
 * Requests teacher info from /api/TCM1001 with the uid and sid stored in shared preferences. It
 * publishes the parsed TeaMasterInfo through liveTeaMasterInfo, or null on fail or error.
 */
package com.zaldenor.dymodule.teateacher.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

/**
 * 老师数据
 */
class TeaMasterInfoModel : BaseViewModel(){
    var liveTeaMasterInfo = MutableLiveData<TeaMasterInfo?>()

    fun fetchInfo(mContext: Context){
        val map = HashMap<String, Any?>()
        // If a preference entry is missing, the default given here is used and the request is
        // still sent.
        val uid = SPUtils.getString(mContext, "UCID", "")
        val sid = SPUtils.getString(mContext,"SID","")
        map["uid"] = uid
        map["sid"] = sid
        request("/api/TCM1001") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY);
            setParam(map)
            onSuccess {
                val teaMasterInfo = GsonUtils.fromJson(it.datas, TeaMasterInfo::class.java)
                liveTeaMasterInfo.value = teaMasterInfo
            }
            // Both failure callbacks clear the value, so observers see null rather than info left
            // from an earlier call.
            onFail { liveTeaMasterInfo.value = null }
            onError { liveTeaMasterInfo.value = null }
        }
    }
}
