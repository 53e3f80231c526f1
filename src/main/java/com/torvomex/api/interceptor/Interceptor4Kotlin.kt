/*
 * Rewrites each outgoing OkHttp request for the gateway and reacts to token problems in the
 * response. intercept first reads a notFinishAllAct form field. buildRequest then adds a timestamp
 * query parameter and the auth, content-type, user-agent and client-environment headers, and may
 * rebuild a form body with common parameters; getNewUrl then appends an MD5 sign over the query
 * pairs, the body text and MD5_KEY. The response body is buffered and read as UTF-8. On the
 * token-refresh path a 401 goes to handleRefreshToken and any other reply stores the token under
 * SID, while on other paths a status 401 with returnCode GW-1002 calls getNewToken and rebuilds
 * and resends the original request once.
 */
package com.torvomex.api.interceptor

import android.text.TextUtils
import com.google.gson.JsonElement
import com.torvomex.api.service.API
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.base.CommonApplicationLike
import com.torvomex.base.ErrorResponse
import com.torvomex.base.NewResponse
import com.torvomex.constants.AppConstants
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.LogUtil
import com.torvomex.utils.MD5Util
import com.torvomex.utils.SPUtils
import com.torvomex.utils.SignUtils
import com.torvomex.utils.Utils
import java.net.URLEncoder
import java.nio.charset.Charset
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource

/**
 * Holds no state of its own; it only groups the gateway interceptor and the RefreshResponse shape.
 */
class Interceptor4Kotlin {

    /**
     * 新网关拦截器
     */
    class Interceptor4NewGateway @JvmOverloads constructor(
        private var type: Int,
        private var needPostCommParams: Boolean = false  // 是否需要把必须参数拼接成form格式的body里面
    ): Interceptor {
        companion object {
            /**
             * A mutable companion value shared by every instance, so changing it alters the sign
             * of all later requests.
             */
            var MD5_KEY = AppConstants.MD5_KEY

            /**
             * type selects the Content-Type header, whether the body is replaced, and whether
             * query pairs are URL-encoded when signing; any value other than APPLICAITON_TYPE_JSON
             * takes the form branches.
             */
            const val APPLICAITON_TYPE_JSON = 0 //json形式的

            const val APPLICAITON_TYPE_FORM_URL_ENCODE = 1 //form形式的提交
        }

        /**
         * Returns a builder rather than a request so intercept can build it both to send and to
         * inspect its URL; each call reads SID and the clock afresh.
         */
        private fun buildRequest(request: Request): okhttp3.Request.Builder {
            val newBuilder = request.newBuilder()
            // One time value feeds both the URL timestamp and the optional form timestamp, so both
            // agree inside the signed text.
            val timeInMillis = SignUtils.getCurrentTimeInMillis()
            //时间戳
            val timeStamp = timeInMillis
            val platform = "Android"
            // Sent as the X-Client-Env header; its platform is the string "2" while deviceType
            // holds "Android".
            val clientEnv =
                "{\"platform\":\"2\",\"deviceUuid\":\"" + CommonApplicationLike.instance.myDeviceId + "\",\"deviceType\":\"" + platform + "\"}"
            //判断是否登录
            val sid =
                SPUtils.getString(CommonApplicationLike.instance, "SID", "")
            // The full URL with any existing query decides between ? and & when appending, e.g.
            // /p?a=1 becomes /p?a=1&timestamp=123 and /p becomes /p?timestamp=123.
            val baseUrl = newBuilder.build().url().url().toString()
            //对url新的处理
            if (baseUrl.contains("?")) {
                newBuilder.url("$baseUrl&timestamp=$timeStamp")
            } else {
                newBuilder.url("$baseUrl?timestamp=$timeStamp")
            }
            // addHeader appends rather than replaces; only User-Agent is removed first, so it is
            // the one header here that ends up with a single value.
            newBuilder.addHeader("X-App-Key", "1")
            //判断是否登录
            if (!TextUtils.isEmpty(sid)) {
                // Requests made before a SID is stored go out with no Authorization header.
                newBuilder.addHeader("Authorization", "Bearer $sid")
            }
            //如果是application/json的话就添加json头
            if (type == APPLICAITON_TYPE_JSON) {
                newBuilder.addHeader("Content-Type", "application/json")
            } else { //否则是form形式提交
                newBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded")
            }
            newBuilder.removeHeader("User-Agent").addHeader("User-Agent", Utils.getUserAgent())
            newBuilder.addHeader("X-Client-Env", clientEnv)
            // Stays empty for non-POST requests, in which case getNewUrl signs only the query
            // string.
            var bodyParams = ""
            //判断是否是post请求
            if (request.method().equals("POST")) {
                // 去除原表单内容
                var currentRequestBody: RequestBody? = newBuilder.build().body()
                // Only form bodies are copied and extended; any other POST body is left as it is
                // and only turned into text for signing.
                if (currentRequestBody is FormBody) {
                    //构建新的bodyBuilder，把调用者传进来的参数在给添加进来
                    val bodyBuilder = FormBody.Builder()
                    val formBody = currentRequestBody as FormBody?
                    for (i in 0 until formBody!!.size()) {
                        bodyBuilder.add(formBody.name(i), formBody.value(i))
                    }
                    // Common parameters are added after the caller's fields, so a name the caller
                    // already sent appears twice in the body.
                    if (needPostCommParams) {// 把必要的公共参数拼接到form格式的body中
                        //重新添加一遍ver和plat
                        bodyBuilder.add("ver", 4.toString())
                        bodyBuilder.add("platform", 2.toString())
                        bodyBuilder.add(
                            "deviceUuid",
                            CommonApplicationLike.instance.myDeviceId
                        )
                        bodyBuilder.add("timestamp", timeInMillis.toString())
                        bodyBuilder.add("nonce", SignUtils.getNonce())
                    }
                    currentRequestBody = bodyBuilder.build()
                }

                //把requestBody转化为String,我们这里的bodyBuilder也拼接好了
                bodyParams = DefaultInterceptor.bodyToString(currentRequestBody)!!

                //判断参数post的类型是不是普通的form编码形式
                if (type == APPLICAITON_TYPE_FORM_URL_ENCODE) {

                    val requestBody: RequestBody =
                        RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), bodyParams)
                    // Only the form type replaces the request body here, adding an explicit UTF-8
                    // charset to the media type.
                    newBuilder.post(requestBody)
                }
            }
            // Built now so getNewUrl sees the URL that already carries timestamp.
            val newRequest = newBuilder.build()
            // 把参数加入URL中的做签名
            val newUrl: String? = getNewUrl(newRequest, bodyParams, type)
            // The & before sign always follows an existing query, because the timestamp step has
            // added one.
            newBuilder.url(newUrl!!)
            return newBuilder
        }

        /**
         * 同步请求获取token
         */
        private fun getNewToken(notFinishAllAct: Int? = null): BaseResponse4Kotlin<JsonElement>? {
            // Forwards notFinishAllAct unchanged; intercept ignores the returned value and
            // rebuilds the request afterwards.
            return API.getResponse(notFinishAllAct)
        }

        private fun getNewUrl(chain: Request, bodyParams: String?, type: Int): String? {
            val httpUrl = chain.url()
            //获取请求地址里面的参数
            val treeSet: Set<String> = httpUrl.queryParameterNames()
            //把所有的参数都存放到一个list里面
            val treeSetList: List<String> = treeSet.toList()
            val sb = StringBuilder()
            // Pairs are joined in the order of queryParameterNames(), and empty values are
            // skipped. Example: for JSON type with "?a=1&timestamp=123" and no body, the signed
            // string is "a=1&timestamp=123" + MD5_KEY.
            for (key in treeSetList) {
                val values = httpUrl.queryParameter(key)
                if (TextUtils.isEmpty(values)) {
                    continue
                }
                //form形式时参数需要做URL编码
                if (type == APPLICAITON_TYPE_JSON) {
                    sb.append(key + "=" + values)
                } else {
                    // For the form type both key and value are encoded in UTF-8, e.g. a space
                    // becomes + under URLEncoder.
                    sb.append(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(values, "UTF-8"))
                }
                if (treeSetList.last() != key) {
                    sb.append("&")
                }
            }
            // Without a body the key follows the query text directly; with one a & joins them,
            // e.g. "timestamp=123" and "x=1" give "timestamp=123&x=1" + MD5_KEY.
            var ToMD5 = sb.toString() + MD5_KEY
            //有body参数时拼接到签名串中
            if (!TextUtils.isEmpty(bodyParams)) {
                ToMD5 = sb.toString() + "&" + bodyParams + MD5_KEY
            }
            val md5String = MD5Util.encryption(ToMD5)
            // The sign goes into the URL only, never into the body or headers.
            return httpUrl.url().toString() + "&sign=" + md5String
        }

        /**
         * Reads the field from the original request before buildRequest rebuilds it, returning the
         * first match or null when the request is not a form POST; a non-numeric value makes toInt
         * throw out of intercept.
         */
        private fun getNotFinishAllAct(chain: Request): Int? {
            //判断是不是post请求
            if (chain.method().equals("POST")) {
                val currentRequestBody: RequestBody? = chain.body()
                if (currentRequestBody is FormBody) {
                    for (i in 0 until currentRequestBody.size()) {
                        val name: String = currentRequestBody.name(i)
                        val value: String = currentRequestBody.value(i)
                        if (name == "notFinishAllAct") {
                            return value.toInt()
                        }
                    }
                }
            }
            return null
        }

        override fun intercept(chain: Interceptor.Chain): Response {

            val originalRequest = chain.request()
            val notFinishAllAct = getNotFinishAllAct(originalRequest)
            val newBuilder =  buildRequest(originalRequest)
            val response = chain.proceed(newBuilder.build())
            // The whole body is buffered and then cloned before reading, so it can be parsed here
            // while the unread buffer still reaches the caller when response is returned.
            val source: BufferedSource = response.body()!!.source() ?: error("")
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer: Buffer = source.buffer()
            val charset = Charset.forName("UTF-8")
            var result: String = buffer.clone().readString(charset)
            // Checks the rebuilt URL, which carries timestamp and sign, so a substring match is
            // used instead of equality.
            if (newBuilder.build().url().toString().contains("/member-auth-service/web/api/v1/token/r-a-t")) {
                //重置登陆的状态
                // 对应的是401（刷新所有token已经过期）的状态码
                if (response.code() == 401) {
                    // returnMsg is passed on, or an empty string when parsing yields null;
                    // notFinishAllAct here is read from a request header, not from the form field
                    // read earlier.
                    val errorResponse = GsonUtils.fromJson<ErrorResponse>(result, ErrorResponse::class.java)
                    val notFinishAllAct = response.request().header("notFinishAllAct")?.toInt()
                    LogUtil.d("notFinishAllAct==", notFinishAllAct.toString())
                    CommonApplicationLike.instance.handleRefreshToken(errorResponse?.returnMsg ?: "", notFinishAllAct)
                } else {
                    val baseResponse = GsonUtils.fromJson<NewResponse>(result, NewResponse::class.java)
                    // The token is stored under SID only when non-empty, so the next buildRequest
                    // sends it as the Bearer value.
                    var token = baseResponse?.datas?.asString
                    if (!TextUtils.isEmpty(token)) {
                        SPUtils.putString(
                            CommonApplicationLike.instance,
                            "SID",
                            baseResponse?.datas?.asString
                        )

                    }
                }
                // Refresh responses skip the expiry check below, so a refresh call never retries
                // itself.
                return response
            }

            //判断token是否过期
            // 例如 {"status":"401","returnCode":"GW-1002"}
            if (isTokenExpired(result )) { // 重试的时候重新请求一遍
                // The first response is closed because only the retried one is returned.
                response.close()
                getNewToken(notFinishAllAct)
                // chain.request() is the unmodified original, so the retry gets a new timestamp, a
                // new sign and the SID read at that moment; only one retry is made and its
                // response is returned whatever it contains.
                val request = chain.request()
                val newBuilder2 =  buildRequest(request)
                return chain.proceed(newBuilder2.build())
            }
            return response
        }

        // 判断是否token过期
        private fun isTokenExpired(s: String): Boolean{
            val refreshResponse = GsonUtils.fromJson<RefreshResponse>(s, RefreshResponse::class.java)
            // True only when both fields match exactly; a null parse result gives false, because a
            // null receiver is never equal to "401".
            return refreshResponse?.status.equals("401") && refreshResponse?.returnCode.equals("GW-1002")
        }

    }


    /**
     * isTokenExpired reads only status and returnCode.
     */
    class RefreshResponse(var timestamp: String, var path: String, var status: String, var returnCode: String)

}
