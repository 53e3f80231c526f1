/*
 * Builds request parameter maps and posts them through request4NewGateWay to the new gateway base
 * URL, with the loading indicator off, then turns the gateway's success, fail and error outcomes
 * into caller callbacks. One call replaces a video's cover URL. The other saves a feed post built
 * from text, media, topics and an optional location.
 */
package com.dalsanor.withbiz.viewModel

import android.content.Context
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.ChangeThumbIResponse
import com.dalsanor.withbiz.bean.LatLong
import com.dalsanor.withbiz.bean.SearchLocationBean
import com.dalsanor.withbiz.bean.SearchTopicBean
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

class UploadModel : BaseViewModel() {

    /**
     * On success the "result" object inside datas is parsed into ChangeThumbIResponse and handed
     * back; fail and error both end in failCallback with no detail.
     */
    fun changeThumnail(
        coverUrl: String,
        videoId: String,
        successCallback: (result: ChangeThumbIResponse) -> Unit,
        failCallback: () -> Unit) {
        val map = HashMap<String, Any>()
        map["coverURL"] = coverUrl
        map["videoId"] = videoId

        request4NewGateWay("/bbs-upload-service/web/upload/updateVideoCoverUrl") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = false
            onSuccess {
                var result =
                    GsonUtils.fromJson(
                        it.datas!!.asJsonObject.getAsJsonObject("result"),
                        ChangeThumbIResponse::class.java)
                successCallback(result!!)
            }
            onFail {
                failCallback()
            }
            onError {
                failCallback()
            }
        }
    }

    fun publishMoments(
        mContext: Context,
        content: String,
        responseMedias: ArrayList<SaveResponseMediaBean>,
        topics: ArrayList<SearchTopicBean>?,
        searchLocationBean: SearchLocationBean?,
        successCallback: () -> Unit,
        failCallback: (msg: String) -> Unit) {
        // The user id comes from shared preferences under the key "UCID" and is sent as userId.
        val UCID = SPUtils.getString(mContext, "UCID", "")

        val map = HashMap<String, Any>()
        map["userId"] = UCID
        map["content"] = content
        // Empty media and topic lists are left out of the map entirely rather than sent as empty
        // arrays.
        if (responseMedias.isNotEmpty()) {
            map["medias"] = responseMedias
        }

        if (topics != null && topics.isNotEmpty()) {
            map["topics"] = topics
        }
        if (searchLocationBean != null) {
            map["address"] = searchLocationBean.name
            map["locationType"] = searchLocationBean.shopflag
            // Latitude and longitude are turned into strings and wrapped in LatLong under
            // coordinateString.
            map["coordinateString"] = LatLong(searchLocationBean.latitude.toString(), searchLocationBean.longitude.toString())
        }

        request4NewGateWay("/bbs-feed-service/web/feed/saveFeed") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = false
            // The gateway's own error prompt is turned off, so the message passed to failCallback
            // decides what the user sees.
            needErrorPrompt = false
            onSuccess {
                try {
                    // The post counts as saved only when datas exists and its "result" is boolean
                    // true. A missing or non-boolean result throws and lands in the catch, which
                    // also reports failure with an empty message.
                    if (it.datas != null && it.datas!!.asJsonObject.get("result").asBoolean) {
                        successCallback()
                    } else {
                        failCallback("")
                    }
                } catch (e: Exception) {
                    failCallback("")
                }

            }
            onFail {
                // only code 9503 passes the server's message on to the caller
                if (it.code?.contains("9503") == true && !it.msg.isBlank()) {
                    failCallback(it.msg)
                } else {
                    failCallback("")
                }
            }
            onError {
                failCallback("")
            }
        }

    }

}
