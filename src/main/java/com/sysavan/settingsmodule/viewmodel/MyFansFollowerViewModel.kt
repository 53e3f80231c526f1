/*
 * Loads pages of a user's fans or followed users from the new gateway. The two fetch methods build
 * the same parameter map and differ only in endpoint path and in whether userId may be null. Both
 * publish the parsed FansFollowersInfo to the one shared fansFollowersInfo LiveData, so an
 * observer cannot tell which list arrived. Gateway errors set showNetError, and mShowMessage is
 * never set here.
 */
package com.sysavan.settingsmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sysavan.settingsmodule.bean.FansFollowersInfo
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.torvomex.utils.GsonUtils

class MyFansFollowerViewModel : BaseViewModel() {
    val fansFollowersInfo = MutableLiveData<FansFollowersInfo>()
    val mShowMessage = MutableLiveData<ApiException>()
    val showNetError = MutableLiveData<Boolean>()

    fun fetchMyFans(pageIndex: Int, lastTime: Long?, userId: String, showLoading: Boolean) {
        val map = HashMap<String, Any?>()
        map["pageIndex"] = pageIndex
        // lastTime may be null and is still put in the map, because the map holds Any? values.
        map["lastTime"] = lastTime
        map["userId"] = userId
        // The page size is fixed at 20 and the caller cannot change it.
        map["pageSize"] = 20
        request4NewGateWay("/bbs-user-service/web/userfollow/getFansPage"){
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(showLoading)
            onSuccess {
                val asJsonObject = it.datas?.asJsonObject
                val fromJson = GsonUtils.fromJson(asJsonObject, FansFollowersInfo::class.java)
                fansFollowersInfo.value = fromJson
            }
            // Errors only ever set showNetError to true; nothing in this class sets it back to
            // false.
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * Same as fetchMyFans except for the follow-page endpoint and a nullable userId.
     */
    fun fetchMyFollowers(pageIndex: Int, lastTime: Long?, userId: String?, showLoading: Boolean) {
        val map = HashMap<String, Any?>()
        map["pageIndex"] = pageIndex
        map["lastTime"] = lastTime
        map["userId"] = userId
        map["pageSize"] = 20
        request4NewGateWay("/bbs-user-service/web/userfollow/getFollowPage"){
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(showLoading)
            onSuccess {
                val asJsonObject = it.datas?.asJsonObject
                val fromJson = GsonUtils.fromJson(asJsonObject, FansFollowersInfo::class.java)
                // This writes the same LiveData as fetchMyFans, so the response that finishes last
                // is the value observers see.
                fansFollowersInfo.value = fromJson
            }
            onError {
                showNetError.value = true
            }
        }
    }
}
