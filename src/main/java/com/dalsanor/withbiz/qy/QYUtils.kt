/*
 * Connects the app's stored user profile to the customer-service SDK. handleUserInfo turns the
 * UserInfo saved in SPUtils into the SDK's JSON user record. consultService, setUserInfo4QY and
 * quitQYAndSendUserInfo upload that record only when it differs from the copy cached under
 * "lastUserInfo". That cache is written after a successful upload and cleared on logout, which
 * forces the next call to upload again.
 */
package com.dalsanor.withbiz.qy

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.base.BaseApplicationLike
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.utils.AppUtils
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.ProductDetail
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.LogUtil
import com.torvomex.utils.SPUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object QYUtils {
    /**
     * 打开客服会话
     * @param context 上下文对象
     * @param uri     咨询来源页面uri
     * @param title   咨询标题
     * @param productDetail 商品详情卡片
     */
    @JvmStatic
    @JvmOverloads
    fun consultService(
        context: Context?, uri: String?, title: String?,
        productDetail: ProductDetail?, extra:String? = "", extra2:String? = ""
    ) {
        val json = SPUtils.getString(context, "USERINFO", "")
        val info = GsonUtils.fromJson(json, UserInfo::class.java)
        // ucId takes priority over userId whenever it is non-empty. If both are empty,
        // handleUserInfo falls back to the temporary visitor id.
        val qyUserId = if (!TextUtils.isEmpty(info?.ucId)) {
            info?.ucId
        } else info?.userId
        val ysfUserInfo = handleUserInfo(qyUserId, info)
        val lastInfo = SPUtils.getString(context, "lastUserInfo", "")
        // When the record matches the cached one, the upload is skipped and the chat opens at
        // once. Otherwise the chat opens only from onSuccess or onException.
        if (lastInfo == ysfUserInfo.data) { //跳转客服时判断如果数据和上一次的相同则不设置，直接启动
            val source = ConsultSource(uri, title, null)
            if (productDetail != null) source.productDetail = productDetail
            Unicorn.openServiceActivity(context, "云峰客服", source)
        } else {
            Unicorn.setUserInfo(ysfUserInfo, object : RequestCallback<Void?> {
                override fun onSuccess(param: Void?) {
                    // 记录本次上传的用户信息
                    SPUtils.putString(context, "lastUserInfo", ysfUserInfo.data)
                    val source = ConsultSource(uri, title, null)
                    if (productDetail != null) source.productDetail = productDetail
                    Unicorn.openServiceActivity(context, "云峰客服", source)
                }

                // On failure the SDK session is logged out and the chat is not opened, so the user
                // sees nothing happen for this tap.
                override fun onFailed(code: Int) {
                    // 取不到用户信息或者传递用户信息失败
                    LogUtil.d("qyutils", code.toString() + "")
                    Unicorn.logout()
                }

                // An exception still opens the chat, but lastUserInfo is not updated, so the next
                // call will try the upload again.
                override fun onException(e: Throwable?) {
                    Log.v("qyutils", e?.message ?: "")
                    val source = ConsultSource(uri, title, null)
                    if (productDetail != null) source.productDetail = productDetail
                    Unicorn.openServiceActivity(context, "云峰客服", source)
                }
            })
        }


    }

    private fun getGander(info: UserInfo):String{
         var gandar = "男"
         // Gender code 0 maps to the private label and 2 to female. Every other value, including a
         // null gender, falls through to male.
         gandar = when(info?.gender){
            0 ->  "保密"
            2 ->  "女"
            else -> "男"
        }
        return gandar
    }


    private fun handleUserInfo(userId:String?,info: UserInfo?):YSFUserInfo{
        val rgKey = arrayOf(
            "real_name",
            "mobile_phone",
            "avatar",
            "sex",
            "platform_name",
            "source_name",
            "source_code",
            "model",
            "system",
            "version",
            "card_type"
        )
        val userInfo = YSFUserInfo()
        // A visitor without an account gets a timestamp id that is persisted under "lastUserId".
        // This keeps the id the same across calls until a real id is passed, and at that point the
        // temporary id is removed.
        var user_id = SPUtils.getString(CommonApplicationLike.instance, "lastUserId", "")
        if (TextUtils.isEmpty(user_id)) {
            user_id = "" + System.currentTimeMillis()
            SPUtils.put(CommonApplicationLike.instance, "lastUserId", user_id)
        }
        userInfo.userId = user_id
        if (!TextUtils.isEmpty(userId)) {
            userInfo.userId = userId
            SPUtils.remove(CommonApplicationLike.instance, "lastUserId") //登录成功后移除临时id
        }
        val jsonArray = JSONArray()
        // The right-hand chat avatar is reset first and set again only when the user has a
        // thumbnail. This way a previous user's picture does not carry over.
        BaseApplicationLike.options?.uiCustomization?.rightAvatar = null

        var avatar = "https://test-image.example/"

        var userName:String? = null
        var userPhoneNum:String? = null
        var gander: String? = null
        if (info != null){

            userName = info?.name
            userPhoneNum = info?.mobile

            val attact = info?.avatar
            val thumb = attact?.thumb
            if (attact != null && thumb != null) {
                BaseApplicationLike.options?.uiCustomization?.rightAvatar = attact?.thumb
                avatar = thumb
            } else {
                BaseApplicationLike.options?.uiCustomization?.rightAvatar = null
            }
            gander = getGander(info)

        }

        val rgContent = arrayOf(
            userName,
            userPhoneNum,
            avatar,
            gander,
            "云峰商城",
            "APP",
            "200",
            Build.MANUFACTURER,
            "Android" + Build.VERSION.RELEASE,
            "云峰会" + AppUtils.getAppVersionName(CommonApplicationLike.instance),
            "goods,order,invoice,logistics,aftersale",
            "${DomainUrl.mallDomain}/share/index.html/#/goods?goodsId=xxx"
        )
        try {
            // 只上传与 rgKey 对应的字段
            for (index in rgKey.indices) {
                // A non-empty value at indices 0–2 gets a plain key. From index 3 on, the entry is
                // marked crm_param and the key gets the "cc_" prefix, so "sex" becomes "cc_sex".
                if (!TextUtils.isEmpty(rgContent[index])) {
                    val obj = JSONObject()
                    if (index > 2) obj.put("type", "crm_param")
                    if (index > 2) {
                        obj.put("key", "cc_" + rgKey[index])
                    } else {
                        obj.put("key", rgKey[index])
                    }
                    obj.put("value", rgContent[index])
                    jsonArray.put(obj)
                } else {
                    val obj = JSONObject()
                    obj.put("key", rgKey[index])
                    // An empty value keeps the unprefixed key and has no type. For real_name, the
                    // value becomes the visitor label followed by the stored temporary id, so a
                    // user without a name still shows an identifiable label.
                    if (index == 0) obj.put("value", "访客${user_id}") else obj.put("value", "")
                    jsonArray.put(obj)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        userInfo.data = jsonArray.toString()
        Log.d("qyutils", userInfo.data)
        if (userInfo.data.equals("null")) userInfo.data = null

        return userInfo
    }

    /**
     * 更新七鱼用户信息
     * */
    @JvmStatic
    fun setUserInfo4QY(info: UserInfo?,userId :String?){
        val ysfUserInfo = handleUserInfo(userId,info)
        val lastInfo = SPUtils.getString(CommonApplicationLike.instance, "lastUserInfo", "")
        // A null info returns before any upload. handleUserInfo has already run by this point,
        // though, so the temporary id and the avatar customization may have changed.
        if (lastInfo == ysfUserInfo.data || info == null) {
            return
        }
        Unicorn.setUserInfo(ysfUserInfo, object : RequestCallback<Void?> {
            override fun onSuccess(param: Void?) {
                // 更新到SP
                SPUtils.putString(CommonApplicationLike.instance, "lastUserInfo", ysfUserInfo.data)
            }

            override fun onFailed(code: Int) {
                // 取不到用户信息或者传递用户信息失败
                LogUtil.d("qyutils", code.toString() + "")
                Unicorn.logout()
            }

            override fun onException(e: Throwable?) {
                Log.v("qyutils", e?.message ?: "")
            }
        })
    }
    /**
     * 退出登录时，清空七鱼用户信息
     * */
    fun quitQYAndSendUserInfo(){
        // Clearing the cache first makes sure the next comparison in consultService or
        // setUserInfo4QY cannot match, so new data is always uploaded.
        SPUtils.putString(CommonApplicationLike.instance, "lastUserInfo", "")
        Unicorn.setUserInfo(null,object : RequestCallback<Void>{
            override fun onSuccess(result: Void?) {
                val json = SPUtils.getString(CommonApplicationLike.instance, "USERINFO", "")
                val info = GsonUtils.fromJson(json, UserInfo::class.java)
                val qyUserId = if (!TextUtils.isEmpty(info?.ucId)) {//判断ucid是否不为空，如果不为空则用ucid
                    info?.ucId
                } else info?.userId
                // After the null upload succeeds, the stored profile is re-sent. If there is no
                // profile or no usable id, setUserInfo4QY(null, "") is called, which returns
                // without uploading.
                if (info == null || TextUtils.isEmpty(qyUserId)){
                    setUserInfo4QY(null,"")
                } else {
                    setUserInfo4QY(info, qyUserId)
                }

            }

            override fun onFailed(code: Int) {
                Unicorn.logout()
            }

            override fun onException(exception: Throwable?) {
            }
        })
        // The cache is cleared right after setUserInfo is issued, without waiting for its
        // callback.
        Unicorn.clearCache()
    }
}
