/*
 * Backs another user's profile page. Each method builds a parameter map and sends it to a gateway
 * path via request4NewGateWay, then publishes the parsed response on a LiveData field that the UI
 * observes. The feed and user-info requests are independent and may run in any order.
 */
package com.zaldenor.dy_module_teamoments.model

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.OthersInfo
import com.zaldenor.dy_module_teamoments.bean.UserInfo4OtherPage
import com.torvomex.utils.GsonUtils

class HomePageViewModel : BaseViewModel() {

    val mOtherFeedsPage: MutableLiveData<OthersInfo> = MutableLiveData()

    val userInfo4OtherPage: MutableLiveData<UserInfo4OtherPage> = MutableLiveData()

    val uploadPicResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set to true only by a feed-page error, and nothing here resets it to false.
     */
    val showNetError: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Observers of uploadPicResult get false on fail or error; on success they get the "result"
     * boolean from datas, which is null if that field is missing.
     */
    fun changePersonBg(image: String?,mediaId:String?) {
        val map: HashMap<String, Any?> = HashMap()
        map["type"] = 1
        map["image"] = image
        map["mediaId"] = mediaId
        request4NewGateWay("/bbs-user-service/web/v1/user/background/save") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = true
            checkLoginStatus = true
            onSuccess {响应数据 ->
                val result = 响应数据.datas?.asJsonObject?.get("result")?.asBoolean
                uploadPicResult.value = result
            }
            onFail {
                uploadPicResult.value = false
            }
            onError {
                uploadPicResult.value = false
            }
        }
    }

    fun fetchOthersHomePage(pageIndex: Int, lastTime: Long?, fansId: String) {
        val map: HashMap<String, Any?> = HashMap()
        map["otherUserId"] = fansId
        map["pageIndex"] = pageIndex
        map["pageSize"] = 20
        // A null lastTime is not equal to 0L, so it still goes into the map as a null value; only
        // exactly 0 omits the key.
        if(lastTime!=0L){
            map["lastTime"] = lastTime
        }
        request4NewGateWay("/bbs-feed-service/web/userRelated/userHomeFeedPage") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = true
            // No onFail handler is set, so a failed response leaves mOtherFeedsPage and
            // showNetError unchanged.
            onSuccess { 响应数据 ->

                val project = GsonUtils.fromJson(
                    响应数据.datas?.asJsonObject,
                    OthersInfo::class.java
                )

                mOtherFeedsPage.value = project
            }
            onError {
                showNetError.value = true
            }
        }
    }

    fun fetchOthersHomePageUserInfo(fansId: String) {
        val map: HashMap<String, Any?> = HashMap()
        map["userId"] = fansId
        request4NewGateWay("/bbs-user-service/web/v1/user/home") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = false
            // Unlike the feed call, the bean is read from datas.result, and a fail or error
            // publishes nothing.
            onSuccess { 响应数据 ->

                val project = GsonUtils.fromJson(
                    响应数据.datas?.asJsonObject?.get("result"),
                    UserInfo4OtherPage::class.java
                )

                userInfo4OtherPage.value = project
            }
        }
    }

}
