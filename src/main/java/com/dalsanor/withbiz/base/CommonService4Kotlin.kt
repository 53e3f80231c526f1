/*
 * Retrofit service whose methods each take their URL through @Url, so one interface serves any
 * endpoint. The new-gateway calls send params as a JSON body and executePost sends them
 * form-encoded. syncPost4NewGateway returns a Call for blocking use, and executeGet4NewGateway has
 * no body. Each response is parsed into BaseResponse4Kotlin with a JsonElement payload.
 */
package com.dalsanor.withbiz.base

import com.google.gson.JsonElement
import com.torvomex.base.BaseResponse4Kotlin

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface CommonService4Kotlin{
    @Headers("content-type:application/json")
    @POST()
    suspend fun executePost4NewGateway(@Url url: String?, @Body params: Map<String, @JvmSuppressWildcards Any?>): BaseResponse4Kotlin<JsonElement?>?
    @FormUrlEncoded
    @POST()
    suspend fun executePost(@Url url: String, @FieldMap fields: Map<String, @JvmSuppressWildcards Any?>
    ): BaseResponse4Kotlin<JsonElement?>?
    @Headers("content-type:application/json")
    @POST()
    fun syncPost4NewGateway(@Url url: String?, @Body params: Map<String, @JvmSuppressWildcards Any?>):
            Call<BaseResponse4Kotlin<JsonElement?>?>
    @Headers("content-type:application/json")
    @GET()
    suspend fun executeGet4NewGateway(@Url url: String?):
            BaseResponse4Kotlin<JsonElement?>?

}
