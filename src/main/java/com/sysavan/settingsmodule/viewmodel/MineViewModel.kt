/*
 * Fetches the user's VAS honor status from the new gateway and publishes the parsed result, or
 * null on failure, through mUserVasBean. The request sends an empty parameter map and turns off
 * the loading indicator and the error prompt. mShowMessage and showNetError are declared but never
 * set here.
 */
package com.sysavan.settingsmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sysavan.settingsmodule.bean.UserVasBean
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.torvomex.utils.GsonUtils

class MineViewModel : BaseViewModel() {
    val mShowMessage = MutableLiveData<ApiException>()
    val showNetError = MutableLiveData<Boolean>()
    val mUserVasBean = MutableLiveData<UserVasBean?>()

    fun fetUserVasDetails() {
        val map = HashMap<String, Any?>()
        request4NewGateWay("/vas-service/web/vas/record/honor/status"){
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(false)
            setNeedErrorPrompt(false)
            onSuccess {
                val datas = it.datas
                val jsonObject = datas?.asJsonObject
                // Only the "result" member inside datas is parsed into UserVasBean.
                val result = jsonObject?.get("result")
                val userVasBean = GsonUtils.fromJson(result, UserVasBean::class.java)
                mUserVasBean.value = userVasBean
            }
            onFail {
                // Setting null lets observers tell a failed request apart from one that has not
                // finished yet.
                mUserVasBean.value = null
            }
        }
    }
}
