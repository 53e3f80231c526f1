/*
 * Handles the edit-profile screen: saving nickname, gender and avatar, and uploading an image.
 * After the server accepts a profile edit, editPersonal updates the cached USERINFO JSON in shared
 * preferences so the local copy matches, refreshes the customer-service user info, and notifies
 * the view. uploadImage builds a multipart request by hand. It keeps a second map of the same text
 * values to compute a signature, then reports the parsed attachments or the failure message to the
 * view.
 */
package com.sysavan.settingsmodule.presenter

import android.util.Log
import com.sysavan.settingsmodule.api.bean.AttachInfo4User
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.bean.UploadResponse4User
import com.sysavan.settingsmodule.contract.EditPersonalContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.qy.QYUtils
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.TimeUtil
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.base.NewResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

class EditPersonalPresent(model: EditPersonalContract.Model?, view: EditPersonalContract.View?) : BasePresenter<EditPersonalContract.Model, EditPersonalContract.View>(model, view) {

    /**
     * femal is sent as gender and may be null; user is sent as the avatar object, not as a URL
     * string.
     */
    fun editPersonal(femal: Int?, realName: String, user: AttachInfo4User?){
        val params = HashMap<String, Any?>().apply {
            put("gender", femal)
            put("name", realName)            //昵称
            put("avatar", user)
        }
        mModel.editPersonal(object : NewResponseObserver<NewResponse>(mRootView.dayiContext,true){
            override fun handleSuccess(response: NewResponse) {
                // The cached profile is read, patched and written back, because the server
                // response is not used to rebuild it.
                val info = GsonUtils.fromJson(
                    SPUtils.getString(mRootView.dayiContext, "USERINFO", ""),
                    UserInfo::class.java
                )
                // Safe calls leave the cache unpatched when USERINFO is empty or does not parse
                // into a UserInfo.
                info?.name = realName
                info?.gender = femal

                SPUtils.putString(mRootView.dayiContext,"USERINFO",GsonUtils.toJson(info))
                //更新七鱼的用户信息
                QYUtils.quitQYAndSendUserInfo()
                mRootView.changeSuccess(response.toString())
            }
            override fun handleFailure(response: NewResponse?) {
                mRootView.changeFail(response!!.returnMsg)
            }
        },params)
    }
    /**
     * The override only delegates to BasePresenter.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Multipart upload of file, with uploadType sent as its own form part.
     */
    fun uploadImage(file: File, uploadType: Int) {
        // params holds the multipart parts, and signParams holds plain-string copies of the values
        // that are signed; the file itself never enters signParams.
        val params: MutableMap<String, RequestBody> = HashMap()
        val signParams: MutableMap<String, Any> = HashMap()
        // UserUtils.getUid is called twice, once for the part and once for the signing map, so
        // both calls must return the same value.
        params["uid"] = RequestBody.create(
            MediaType.parse("text/plain"),
            UserUtils.getUid(mRootView.dayiContext)
        )
        val uid = UserUtils.getUid(mRootView.dayiContext)
        signParams["uid"] = uid
        params["sid"] = RequestBody.create(
            MediaType.parse("text/plain"),
            UserUtils.getSid(mRootView.dayiContext)
        )
        val sid = UserUtils.getSid(mRootView.dayiContext)
        signParams["sid"] = sid
        // uploadType goes into both maps as decimal text; for example, 3 becomes "3".
        params["uploadType"] = RequestBody.create(MediaType.parse("text/plain"), uploadType.toString() + "")
        signParams["uploadType"] = uploadType.toString() + ""
        val requestHeadRaw = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The key closes the name quote and appends a filename attribute. If the key is written as
        // name="<key>" in a Content-Disposition header, a file photo.jpg yields name="attachFile";
        // filename="photo.jpg".
        params["attachFile\"; filename=\"" + file.name] = requestHeadRaw
        // The same timestamp and nonce strings go into both maps, so the signed values match the
        // values sent.
        val timeStamp: String = TimeUtil.currentTimeInMillis().toString() + ""
        val nonce = AppUtils.getNonce()
        signParams["timestamp"] = timeStamp
        signParams["nonce"] = nonce
        params["timestamp"] = RequestBody.create(MediaType.parse("text/plain"), timeStamp)
        params["nonce"] = RequestBody.create(MediaType.parse("text/plain"), nonce)
        // The signature covers exactly uid, sid, uploadType, timestamp and nonce; ver, platform
        // and deviceUuid are added afterwards and are not signed.
        val sign = AppUtils.getSignForAttach(signParams)
        params["sign"] = RequestBody.create(MediaType.parse("text/plain"), sign.toString() + "")
        Log.v("sign----------", sign)
        params["ver"] = RequestBody.create(MediaType.parse("text/plain"), "1")
        params["platform"] = RequestBody.create(MediaType.parse("text/plain"), "2")
        params["deviceUuid"] = RequestBody.create(
            MediaType.parse("text/plain"),
            CommonApplicationLike.Companion.getInstance().getMyDeviceId()
        )
        mModel.uploadImage(object : ResponseObserver<BaseResponse>(mRootView.dayiContext, false) {
            override fun handleSuccess(baseResponse: BaseResponse) {
                // datas is turned into a string before parsing. If the parse fails or attachs is
                // null, neither uploadSuccess nor uploadFail is called.
                val uploadResponse = GsonUtils.fromJson<UploadResponse4User>(
                    baseResponse.datas.toString(),
                    UploadResponse4User::class.java
                )
                if (uploadResponse?.attachs != null) {
                    mRootView.uploadSuccess(uploadResponse.attachs!!)
                }
            }

            override fun handleFailure(baseResponse: BaseResponse?) {
                mRootView.uploadFail(baseResponse!!.returnMsg)
            }
        }, params)
    }
}
