/*
 * Requests OSS upload credentials and saves uploaded image or video records through the new
 * gateway, parsing each response's "result" object into a bean with GsonUtils. The token call also
 * copies the credentials into the shared OssConstant fields before calling back, so those fields
 * hold the new values once the success callback runs. Failure and error responses both go to the
 * same fail callback.
 */
package com.dalsanor.withbiz.alioss

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.torvomex.utils.GsonUtils

/**
 * 获取OSS上传信息
 */
class TokenModel : BaseViewModel() {

    /**
     * 获取图片oss上传所需Token
     */
    fun fetchUploadInfo(callBack: (OsshTokenBean) -> Unit, failCallBack: () -> Unit) {
        val map = HashMap<String, Any>()
        request4NewGateWay("/bbs-upload-service/web/upload/getToken") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            needErrorPrompt = false
            showLoading = false
            onSuccess {
                // The datas payload is force-unwrapped, so the success handler expects a non-null
                // body holding a "result" object.
                val fromJson: OsshTokenBean? =
                    GsonUtils.fromJson(it.datas!!.asJsonObject.getAsJsonObject("result"), OsshTokenBean::class.java)

                // When parsing gives null, neither callBack nor failCallBack is invoked.
                fromJson?.apply {
                    OssConstant.OSS_ENDPOINT = this.oss.endpoint
                    OssConstant.OSS_BUCKET = this.oss.bucketName
                    OssConstant.OSS_CATE_ID = this.oss.cateId.toInt()
                    OssConstant.OSS_WORKfLOW_ID = this.oss.workflowId
                    OssConstant.OSS_ACCESS_KEY_ID = this.accessKeyId
                    OssConstant.OSS_ACCESS_KEY_SECRET = this.accessKeySecret
                    OssConstant.OSS_TOKEN = this.securityToken
                    OssConstant.OSS_EXPIRATION = this.expiration

                    // Every OssConstant field above is assigned before this call, so the callback
                    // sees the fresh credentials.
                    callBack.invoke(this)
                }
            }
            onFail {
                failCallBack.invoke()
            }
            // onFail and onError both reach failCallBack, so the caller cannot tell them apart.
            onError {
                failCallBack.invoke()
            }
        }
    }

    /**
     * 保存图片/视频信息
     */
    fun saveImgVideoInfo(objectType: Int, mediaValue: String, successCallback: (receipt: SaveResponseMediaBean) -> Unit, failCallback: () -> Unit) {
        val map = HashMap<String, Any>()
        // The caller's objectType and mediaValue are sent as objType and objValue.
        map["objType"] = objectType
        map["objValue"] = mediaValue
        request4NewGateWay("/bbs-upload-service/web/upload/saveMedia") {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = false
            onSuccess {
                val fromJson: SaveResponseMediaBean? =
                        GsonUtils.fromJson(it.datas!!.asJsonObject.getAsJsonObject("result"), SaveResponseMediaBean::class.java)
                // Here a null parse is reported as failure.
                if (fromJson != null) successCallback.invoke(fromJson) else failCallback.invoke()
            }
            onFail {
                failCallback.invoke()
            }
            onError {
                failCallback.invoke()
            }
        }
    }
}
