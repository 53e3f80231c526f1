/*
 * Posts the stored refresh token to the gateway's token endpoint and returns the parsed response
 * envelope. getResponse builds a new Retrofit instance on the JSON OkHttp client for every call,
 * with the base URL taken from getBaseDomain4NewGateway plus a trailing "/". RetrofitService
 * offers two POST variants that differ only in one extra header, and getResponse's argument picks
 * between them. The request runs through execute(), which blocks the calling thread until the
 * response arrives or the call fails.
 */
package com.torvomex.api.service

import com.google.gson.JsonElement
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.base.CommonApplicationLike
import com.torvomex.constants.AppConstants
import com.torvomex.utils.SPUtils
import java.io.IOException
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

object API {
    /**
     * Read on every getBaseDomain4NewGateway call, so changing it moves later requests to another
     * host unless the api.gateway.url property is set.
     */
    var platform: String = AppConstants.BUILDPLATFORM

    @Throws(IOException::class)
    fun getResponse(integer: Int? = null): BaseResponse4Kotlin<JsonElement>? {
        // Retrofit requires a base URL ending in "/", and the gateway domain has none, so one is
        // appended here.
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient4Kotlin.OkHttpClientManager4JSON.instance.getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(getBaseDomain4NewGateway() + "/")
            .build()
        // The elvis fallback also runs when the chosen create call returns null, not only when
        // integer is null.
        val call = integer?.let {
            when(it){
                1 -> retrofit.create(RetrofitService::class.java).executePost4NewGateway2(
                    "/member-auth-service/web/api/v1/token/r-a-t",
                    mutableMapOf(
                        "refreshToken" to SPUtils.getString(CommonApplicationLike.getInstance(), "refresh_token", "")
                    )
                )
                else -> retrofit.create(RetrofitService::class.java).executePost4NewGateway(
                    "/member-auth-service/web/api/v1/token/r-a-t",
                    mutableMapOf(
                        "refreshToken" to SPUtils.getString(
                            CommonApplicationLike.getInstance(),
                            "refresh_token",
                            ""
                        )
                    )
                )
            }
        } ?: retrofit.create(RetrofitService::class.java).executePost4NewGateway(
            "/member-auth-service/web/api/v1/token/r-a-t",
            mutableMapOf(
                "refreshToken" to SPUtils.getString(
                    CommonApplicationLike.getInstance(),
                    "refresh_token",
                    ""
                )
            )
        )

        var response:BaseResponse4Kotlin<JsonElement>? = null

        // Retrofit's body() is null for a non-2xx status, and response stays null in that case.
        call?.clone()?.let {
            response = it.execute().body()
        }

        return response
    }

    /**
     * Anything other than build_master or build_test falls back to the dev gateway, which uses
     * plain http. The system property api.gateway.url, when set, names the gateway instead; like the
     * domains below it ends without a slash, as callers add paths that start with one ("/api/").
     */
    fun getBaseDomain4NewGateway(): String {
        return System.getProperty("api.gateway.url")?.trimEnd('/') ?: when (platform) {
            "build_master" -> {
                "https://api.gateway.example"
            }
            "build_test" -> {
                "https://api-test.gateway.example"
            }
            else -> {
                "http://api.dev-gateway.example"
            }
        }
    }

    interface RetrofitService {
        @Headers("content-type:application/json")
        @POST
        fun executePost4NewGateway(
            @Url path: String?,
            @Body map: MutableMap<String, String>
        ): Call<BaseResponse4Kotlin<JsonElement>>?

        @Headers("content-type:application/json", "notFinishAllAct: 1")
        @POST
        fun executePost4NewGateway2(
            @Url path: String?,
            @Body map: MutableMap<String, String>
        ): Call<BaseResponse4Kotlin<JsonElement>>?
    }
}
