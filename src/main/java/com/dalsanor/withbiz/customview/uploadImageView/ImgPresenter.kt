/*
 * Builds signed multipart upload requests for one image or a batch, hands them to
 * UploadContract.Model and reports the outcome to UploadContract.View. Both upload methods follow
 * the same order: text parts for uid, sid and uploadType go into mParams while their plain values
 * go into mParamsSign; the file part is added; timestamp and nonce join both maps; the sign is
 * computed from mParamsSign alone; then ver, platform and deviceUuid parts are appended unsigned.
 * On success the datas field is reparsed as UploadResponse, and the view gets the attachment list
 * only when it is non-null.
 */
package com.dalsanor.withbiz.customview.uploadImageView

import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.UploadImageBean
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.google.gson.Gson
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.HashMap

/**
 * 图片上传的API
 */
class ImgPresenter(
    model: UploadContract.Model?, rootView: UploadContract.View?,var uid: String,
    var sid: String, var ucid: String
) : BasePresenter<UploadContract.Model, UploadContract.View>(model, rootView) {
    /**
     * 上传单张图片
     */
    fun uploadImage(file: File, type: Int) {

        // mParams holds the parts actually sent, while mParamsSign holds only the string values
        // the signature covers, so both maps must receive matching values for uid, sid,
        // uploadType, timestamp and nonce.
        val mParams: MutableMap<String, RequestBody> = HashMap()
        //参与签名的参数
        val mParamsSign: MutableMap<String, Any> = HashMap()
        //商城的图片上传接口uid换成ucid
        if (type == 3 || type == 4){
            var uidBody = RequestBody.create(
                MediaType.parse("text/plain"),
                ucid
            )
            mParams["uid"] = uidBody
            mParamsSign["uid"] = ucid
        } else {
            var uidBody = RequestBody.create(
                MediaType.parse("text/plain"),
                uid
            )
            mParams["uid"] = uidBody
            mParamsSign["uid"] = uid
        }

        var sidBody = RequestBody.create(
            MediaType.parse("text/plain"),
            sid
        )
        mParams["sid"] = sidBody
        mParamsSign["sid"] = sid

        // uploadType carries the raw type number; for example, type 3 is both sent and signed as
        // the string 3.
        var uploadTypeBody = RequestBody.create(
            MediaType.parse("text/plain"),
            type.toString() + ""
        )
        mParams["uploadType"] = uploadTypeBody
        mParamsSign["uploadType"] = type.toString() + ""

        var fileBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            file
        )
        // With a Retrofit part map the key becomes the form field name, so for a file named
        // photo.jpg this key yields name="attachFile"; filename="photo.jpg" in the part header.
        // The file itself is not added to mParamsSign.
        mParams["attachFile\"; filename=\"" + file.name] = fileBody

        val timestamp = TimeUtil.currentTimeInMillis().toString() + ""
        val nonce = AppUtils.getNonce()

        // These entries must be in mParamsSign before getSignForAttach runs below, or the sign
        // would not cover them.
        mParamsSign.put("timestamp", timestamp)
        mParamsSign.put("nonce", nonce)

        var timestampBody =
            RequestBody.create(MediaType.parse("text/plain"), timestamp)
        var nonceBody = RequestBody.create(MediaType.parse("text/plain"), nonce)
        mParams["timestamp"] = timestampBody
        mParams["nonce"] = nonceBody
        // The sign covers exactly uid, sid, uploadType, timestamp and nonce; the file and the ver,
        // platform and deviceUuid parts added afterwards are outside it.
        val sign = AppUtils.getSignForAttach(mParamsSign)
        val encrSignBody =
            RequestBody.create(MediaType.parse("text/plain"), sign + "")
        mParams["sign"] = encrSignBody
        //版本号
        val verBody = RequestBody.create(MediaType.parse("text/plain"), "1")
        mParams["ver"] = verBody
        //平台
        val platformBody = RequestBody.create(MediaType.parse("text/plain"), "2")
        mParams["platform"] = platformBody
        //设备id
        val deviceUuidBody = RequestBody.create(
            MediaType.parse("text/plain"),
            CommonApplicationLike.instance!!.myDeviceId
        )
        mParams["deviceUuid"] = deviceUuidBody

        // type is forwarded so ImgModel picks the endpoint that matches the uid or ucid chosen
        // above.
        mModel!!.uploadImage(
            object : ResponseObserver<BaseResponse>(
                mRootView!!.dayiContext, true
            ) {
                override fun handleSuccess(response: BaseResponse) {
                    val data = response.datas
                    // datas is turned back into a string and parsed again so that its attachs list
                    // can be read through UploadResponse.
                    val uploadResponse = Gson().fromJson(
                        data.toString(), UploadResponse::class.java
                    )
                    // When attachs is null, neither uploadSuccess nor uploadFail is called. A
                    // single upload passes null for the local list and false for isPublish.
                    if (uploadResponse.attachs != null) {
                        mRootView!!.uploadSuccess(null, uploadResponse.attachs, false)
                    }
                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView!!.uploadFail(response!!.returnMsg)
                }
            }, mParams, type
        )
    }

    /**
     * 上传图片
     *
     * @param images    图片列表
     * @param type      图片上传的类型
     */
    fun uploadImages(
        images: ArrayList<UploadImageBean>,
        type: Int,
        isPublish: Boolean
    ) {
        // The field layout and signing match uploadImage; only the file part differs, and images
        // and isPublish are handed back in the success callback.
        val mParams: MutableMap<String, RequestBody> = HashMap()
        //参与签名的参数
        val mParamsSign: MutableMap<String, Any> = HashMap()
        //商城的图片上传接口uid换成ucid
        if (type == 3 || type == 4){
            var uidBody = RequestBody.create(
                MediaType.parse("text/plain"),
                ucid
            )
            mParams["uid"] = uidBody
            mParamsSign["uid"] = ucid
        } else {
            var uidBody = RequestBody.create(
                MediaType.parse("text/plain"),
                uid
            )
            mParams["uid"] = uidBody
            mParamsSign["uid"] = uid
        }

        var sidBody = RequestBody.create(
            MediaType.parse("text/plain"),
            sid
        )
        mParams["sid"] = sidBody
        mParamsSign["sid"] = sid

        var uploadTypeBody = RequestBody.create(
            MediaType.parse("text/plain"),
            type.toString() + ""
        )
        mParams["uploadType"] = uploadTypeBody
        mParamsSign["uploadType"] = type.toString() + ""

        //多张文件
        mParams["attachFile"] = getRequestBody(images)
        val timestamp = TimeUtil.currentTimeInMillis().toString() + ""
        val nonce = AppUtils.getNonce()

        mParamsSign.put("timestamp", timestamp)
        mParamsSign.put("nonce", nonce)

        var timestampBody =
            RequestBody.create(MediaType.parse("text/plain"), timestamp)
        var nonceBody = RequestBody.create(MediaType.parse("text/plain"), nonce)
        mParams["timestamp"] = timestampBody
        mParams["nonce"] = nonceBody
        val sign = AppUtils.getSignForAttach(mParamsSign)
        val encrSignBody =
            RequestBody.create(MediaType.parse("text/plain"), sign + "")
        mParams["sign"] = encrSignBody
        //版本号
        val verBody = RequestBody.create(MediaType.parse("text/plain"), "1")
        mParams["ver"] = verBody
        //平台
        val platformBody = RequestBody.create(MediaType.parse("text/plain"), "2")
        mParams["platform"] = platformBody
        //设备id
        val deviceUuidBody = RequestBody.create(
            MediaType.parse("text/plain"),
            CommonApplicationLike.instance!!.myDeviceId
        )
        mParams["deviceUuid"] = deviceUuidBody

        mModel!!.uploadImage(
            object : ResponseObserver<BaseResponse>(
                mRootView!!.dayiContext, true
            ) {
                override fun handleSuccess(response: BaseResponse) {
                    val data = response.datas
                    val uploadResponse = Gson().fromJson(
                        data.toString(), UploadResponse::class.java
                    )
                    if (uploadResponse.attachs != null) {
                        mRootView!!.uploadSuccess(images, uploadResponse.attachs, isPublish)
                    }
                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView!!.uploadFail(response!!.returnMsg)
                }

                // Unlike uploadImage, transport errors also reach the view, as uploadFail with an
                // empty message, after the base handling in super.
                override fun handleError(t: Throwable?) {
                    super.handleError(t)
                    mRootView!!.uploadFail("")
                }
            },
            mParams, type
        )
    }
    companion object {
        /**
         * 传多张图片的时候拼接body
         *
         * @param list
         * @return
         */
        private fun getRequestBody(list: List<UploadImageBean>): RequestBody {
            // Each image becomes one part named filename, using the compressed file at
            // compressPath. An empty list builds a body with no parts, which the OkHttp builder
            // rejects by throwing IllegalStateException.
            val builder = MultipartBody.Builder()
            var i = 0
            val size = list.size
            while (i < size) {
                // The file is only referenced here and is read when the request body is written,
                // so compressPath must still exist at that point.
                val file = File(list[i].compressPath)
                builder.addFormDataPart(
                    "filename",
                    file.name,
                    RequestBody.create(
                        MediaType.parse("application/octet-stream"),
                        file
                    )
                )
                i++
            }
            return builder.build()
        }
    }
}
