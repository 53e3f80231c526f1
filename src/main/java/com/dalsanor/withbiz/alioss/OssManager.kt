/*
 * Uploads images and videos from the device to cloud object storage and video-on-demand services,
 * then records each upload with the server through TokenModel. Upload credentials come from a
 * gateway token endpoint and are copied into the shared OssConstant fields by refreshConstant,
 * which every upload path reads. Image uploads build an OSSClient whose credential provider
 * fetches a fresh token on demand, while video uploads first make sure a cached access key exists
 * and fetch one through TokenModel if not. Progress and failure callbacks are posted to the UI
 * thread of the passed context, so callers must pass an Activity.
 */
package com.dalsanor.withbiz.alioss

import android.app.Activity
import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.base.RetrofitUtil
import com.google.gson.JsonElement
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.MD5Util
import com.torvomex.utils.SPUtils
import java.util.Calendar

/**
 * Single shared uploader reached through getManagerInstance; its fields and OssConstant hold state
 * shared by all callers.
 */
class OssManager {
    private val TAG = "javaClass"
    /**
     * Holds the client built by the latest image upload or given to setOssClient; stays null until
     * one of those happens.
     */
    private var ossClient: OSSClient? = null
    /**
     * Assigned in init through getProvider, so it is set before any client is built.
     */
    private lateinit var ossProvider: OSSFederationCredentialProvider
    lateinit var tokenModel: TokenModel

    companion object {
        /**
         * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still
         * create only one manager.
         */
        private val instance: OssManager by lazy { OssManager() }
        @JvmStatic
        fun getManagerInstance(): OssManager = instance
    }

    /**
     * getProvider only builds the provider object and does no network work, so construction stays
     * cheap.
     */
    init {
        getProvider()

        tokenModel = TokenModel()
    }

    /**
     * Blocks on a network call, so it must not run on the main thread; returns true only when the
     * HTTP response is successful and the token has been stored.
     */
    private fun fetchOssTokenSync(): Boolean {
        var uploadTokenParams: HashMap<String, Any> = HashMap()
        var call =
            RetrofitUtil.getRetrofitService(DomainUrl.BASE_URL_4_NEW_GATEWAY)
                .syncPost4NewGateway("/bbs-upload-service/web/upload/getToken", uploadTokenParams)
        var response = call.execute()
        if (response.isSuccessful()) {
            var baseRestfulDict: BaseResponse4Kotlin<JsonElement?> =
                response!!.body() as BaseResponse4Kotlin<JsonElement?>
            // The token payload is read from datas.result, and the non-null assertions make a
            // missing datas or result throw instead of returning false.
            var object_ = baseRestfulDict.datas
            var tokenObjChanged =
                object_!!.asJsonObject.getAsJsonObject("result")
            var tokenData: OsshTokenBean? =
                GsonUtils.fromJson(tokenObjChanged, OsshTokenBean::class.java)
            refreshConstant(tokenData!!)
            return true
        }
        return false
    }

    /**
     * Builds the storage object key; for bizType "avatar" and "/sdcard/a.png" the key is
     * app/avatar/<year>/<month>/<day>/<hash>.png.
     */
    private fun getImageObject(context: Context, type: String, filePath: String): String {
        // A path without a dot yields an empty suffix, which falls back to "jpg" below.
        val sImgFormat = filePath.substringAfterLast(".", "")
        var imgFormat = "jpg"
        if (sImgFormat.isNotBlank()) {
            imgFormat = sImgFormat
        }
        var ucid: String = SPUtils.getString(context, "UCID", "")
        // With no stored UCID, the sum of two random values up to 1000 becomes a decimal string
        // such as "1432.77…", then is cut to 15 characters.
        if (ucid.length == 0) {
            ucid = "" + (Math.random() * 1000 + Math.random() * 1000)
        }
        if (ucid.length > 15) {
            ucid = ucid.substring(0, 15)
        }
        var calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so January appears as 0 in the key; the millisecond time
        // mixed into the hash keeps repeated uploads from the same user apart.
        return ("app/" + type
                + "/"
                + calendar.get(Calendar.YEAR)
                + "/"
                + calendar.get(Calendar.MONTH)
                + "/"
                + calendar.get(Calendar.DAY_OF_MONTH)
                + "/"
                + MD5Util.encryption(ucid + "" + System.currentTimeMillis())
                + "."
                + imgFormat)
    }

    /**
     * The OSS SDK calls getFederationToken whenever it needs credentials, so each call makes a
     * blocking request to the token endpoint.
     */
    private fun getProvider() {
        ossProvider = object : OSSFederationCredentialProvider() {
            override fun getFederationToken(): OSSFederationToken? {
                var uploadTokenParams: HashMap<String, Any>? =
                    HashMap()
                var call =
                    RetrofitUtil.getRetrofitService(DomainUrl.BASE_URL_4_NEW_GATEWAY)
                        .syncPost4NewGateway(
                            "/bbs-upload-service/web/upload/getToken",
                            uploadTokenParams!!
                        )
                var response = call.execute()
                if (response.isSuccessful()) {
                    var baseRestfulDict: BaseResponse4Kotlin<JsonElement?> =
                        response!!.body() as BaseResponse4Kotlin<JsonElement?>
                    var object_ = baseRestfulDict.datas
                    var tokenObjChanged =
                        object_!!.asJsonObject.getAsJsonObject("result")
                    var tokenBean: OsshTokenBean? =
                        GsonUtils.fromJson(tokenObjChanged, OsshTokenBean::class.java)
                    // Storing the token in OssConstant here also lets later video uploads reuse it
                    // without another fetch.
                    refreshConstant(tokenBean!!)
                    var token: OSSFederationToken? = null
                    token = OSSFederationToken(
                        tokenBean.accessKeyId,
                        tokenBean.accessKeySecret,
                        tokenBean.securityToken,
                        tokenBean.expiration
                    )

                    return token
                }
                // A non-successful HTTP response gives the SDK no credentials.
                return null
            }
        }
    }

    /**
     * Both callbacks are empty, so any effect on the stored token depends on TokenModel itself.
     */
    fun fetchOssTokenAsync() {
        tokenModel.fetchUploadInfo(
            { tokenData: OsshTokenBean -> }, {})
    }


    fun getOssClient(): OSSClient? {
        return ossClient
    }

    /**
     * Overwrites every shared OssConstant credential and endpoint field at once, so uploads that
     * start later read the newest token.
     */
    fun refreshConstant(tokenBean: OsshTokenBean) {
        OssConstant.OSS_ENDPOINT = tokenBean.oss.endpoint
        OssConstant.OSS_BUCKET = tokenBean.oss.bucketName
        OssConstant.OSS_CATE_ID = tokenBean.oss.cateId.toInt()
        OssConstant.OSS_WORKfLOW_ID = tokenBean.oss.workflowId
        OssConstant.OSS_ACCESS_KEY_ID = tokenBean.accessKeyId
        OssConstant.OSS_ACCESS_KEY_SECRET = tokenBean.accessKeySecret
        OssConstant.OSS_TOKEN = tokenBean.securityToken
        OssConstant.OSS_EXPIRATION = tokenBean.expiration
    }

    /**
     * Creates a new video client for each call and releases it in both the success and the failure
     * callback.
     */
    fun upLoadVideoDirect(
        context: Context, imgPath: String, videoPath: String, ossUploadListener: OnOssUploadListener
    ) {
        val vodsVideoUploadClient: VODSVideoUploadClient =
            VODSVideoUploadClientImpl(context.applicationContext)
        vodsVideoUploadClient.init()
        val config = VodHttpClientConfig.Builder()
            .setMaxRetryCount(2)
            .setConnectionTimeout(15 * 1000)
            .setSocketTimeout(15 * 1000)
            .build()
        val svideoInfo = SvideoInfo()
        svideoInfo.setTitle("title")
        svideoInfo.setDesc("desc")
        // The category comes from OssConstant, so a token must have been stored before this call.
        svideoInfo.setCateId(OssConstant.OSS_CATE_ID)
        val sessionCreateInfo =
            VodSessionCreateInfo.Builder()
                .setWorkFlowId(OssConstant.OSS_WORKfLOW_ID)
                .setImagePath(imgPath)
                .setVideoPath(videoPath)
                .setAccessKeyId(OssConstant.OSS_ACCESS_KEY_ID)
                .setAccessKeySecret(OssConstant.OSS_ACCESS_KEY_SECRET)
                .setSecurityToken(OssConstant.OSS_TOKEN)
                .setExpriedTime(OssConstant.OSS_EXPIRATION)
                .setIsTranscode(false)
                .setSvideoInfo(svideoInfo)
                .setVodHttpClientConfig(config)
                .build()
        vodsVideoUploadClient.uploadWithVideoAndImg(sessionCreateInfo, object : VODSVideoUploadCallback {
            override fun onUploadSucceed(videoId: String, imageUrl: String) {
                vodsVideoUploadClient.release()
                // Type 2 marks a video record; unlike the failure path, this runs on the SDK
                // callback thread rather than being posted to the UI thread.
                tokenModel.saveImgVideoInfo(
                    2,
                    videoId,
                    { responseBean: SaveResponseMediaBean -> ossUploadListener.onSuccess(responseBean) },
                    { ossUploadListener.onFailure("服务器异常！") }

                )
            }

            override fun onUploadFailed(code: String, message: String) {
                vodsVideoUploadClient.release()
                (context as Activity).runOnUiThread(Runnable {
                    ossUploadListener.onFailure("远程服务器调用异常！")
                })
            }

            override fun onUploadProgress(uploadedSize: Long, totalSize: Long) {
                // For 5 MB uploaded of 20 MB, progress is 25.0 and is reported as 25; a zero
                // totalSize gives NaN, which toInt turns into 0.
                val progress = uploadedSize.toDouble() / totalSize * 100
                (context as Activity).runOnUiThread(Runnable {
                    ossUploadListener.onProgress(progress.toInt())
                })
            }

            // Passes the values currently stored in OssConstant; nothing in this callback fetches
            // a new token.
            override fun onSTSTokenExpried() {
                //token过期
                vodsVideoUploadClient.refreshSTSToken(
                    OssConstant.OSS_ACCESS_KEY_ID,
                    OssConstant.OSS_ACCESS_KEY_SECRET,
                    OssConstant.OSS_TOKEN,
                    OssConstant.OSS_EXPIRATION
                )
            }

            override fun onUploadRetry(code: String, message: String) {
                //上传重试
            }

            override fun onUploadRetryResume() {
                //上传重试成功
            }
        })
    }

    fun uploadImage(
        context: Context,
        filePath: String,
        uploadListener: OnOssUploadListener,
        bizType: String
    ) {
        var ossObjectPath: String = getImageObject(context, bizType, filePath)
        // The bucket comes from OssConstant, so a token must already have been stored by an
        // earlier fetch.
        var put: PutObjectRequest = PutObjectRequest(OssConstant.OSS_BUCKET, ossObjectPath, filePath)
        put.setProgressCallback { _, currentSize, totalSize
            ->
            val progress = currentSize.toDouble() / totalSize * 100
            (context as Activity).runOnUiThread(Runnable {
                uploadListener.onProgress(progress.toInt())
            })
        }
        // Builds a new client for each upload, whose endpoint is read from OssConstant at that
        // moment.
        getOssClient(context).asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                (context as Activity).runOnUiThread {
                    // The object key is the path from getImageObject, and type 1 marks the record
                    // as an image.
                    var objectKey: String = request!!.objectKey

                    tokenModel.saveImgVideoInfo(
                        1,
                        objectKey,
                        { mediabean: SaveResponseMediaBean -> uploadListener.onSuccess(mediabean) },
                        { uploadListener.onFailure("服务器异常！") }

                    )
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                (context as Activity).runOnUiThread {
                    uploadListener.onFailure("远程服务器调用异常！")
                }
            }
        })
    }

    fun uploadVideo(
        context: Context, imgPath: String, videoPath: String, ossUploadListener: OnOssUploadListener
    ) {
        // An empty access key means no token has been stored yet, so one is fetched before
        // uploading.
        if (OssConstant.OSS_ACCESS_KEY_ID.length > 0) {
            upLoadVideoDirect(context, imgPath, videoPath, ossUploadListener)
        } else {
            tokenModel.fetchUploadInfo({ tokenData: OsshTokenBean ->
                upLoadVideoDirect(context, imgPath, videoPath, ossUploadListener)
            }, { ossUploadListener.onFailure("获取oss token失败！") })

        }
    }

    /**
     * Each call replaces the cached ossClient with a new client using 15-second timeouts, up to 5
     * concurrent requests and 2 retries.
     */
    private fun getOssClient(context: Context): OSSClient {
        var conf: ClientConfiguration = ClientConfiguration()
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        val client =
            OSSClient(context.getApplicationContext(), OssConstant.OSS_ENDPOINT, ossProvider, conf)
        ossClient = client
        return client
    }

    fun setOssClient(ossClient: OSSClient?) {
        this.ossClient = ossClient
    }


    /**
     * Only onSuccess must be implemented; onFailure and onProgress default to doing nothing.
     */
    interface OnOssUploadListener {
        abstract fun onSuccess(mediaBean: SaveResponseMediaBean)

        fun onFailure(msg: String) {}

        fun onProgress(progress: Int) {}
    }


}
