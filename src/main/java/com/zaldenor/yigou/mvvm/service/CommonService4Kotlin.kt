/*
 * Declares a Retrofit service whose single suspend call posts form fields to a URL given on each
 * call.
 */
package com.zaldenor.yigou.mvvm.service

import com.google.gson.JsonElement
import com.torvomex.base.BaseResponse4Kotlin
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The response data stays an untyped JsonElement inside BaseResponse4Kotlin, so callers parse it
 * themselves.
 */
interface CommonService4Kotlin {

    /**
     * 通用Post请求（获取JsonElement的数据）
     */
    @FormUrlEncoded
    @POST
    suspend fun executePost(@Url url: String, @FieldMap fieldMap:  Map<String,String>): BaseResponse4Kotlin<JsonElement>

}
