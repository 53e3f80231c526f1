/*
 * Builds a CommonService4Kotlin for any base URL, using DomainUrl.BASE_URL when it is null. Each
 * call builds a new Retrofit and a new OkHttpClient with fixed timeouts and interceptors.
 */
@file:JvmName("CommonService4KotlinKt")

package com.zaldenor.yigou.mvvm.service

import com.dalsanor.withbiz.base.DomainUrl
import com.torvomex.api.interceptor.DefaultInterceptor
import com.torvomex.api.interceptor.HttpLoggingInterceptor
import com.torvomex.api.interceptor.TimeCalibrationInterceptor
import com.torvomex.api.service.JsonNullConverterFactory
import com.torvomex.api.service.OkHttpClientManager
import com.torvomex.constants.AppConstants
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun getService4DiffUrl(baseUrl: String?): CommonService4Kotlin {
    // Retrofit tries converter factories in the order they were added, so Gson is asked first.
    return Retrofit.Builder()
        .baseUrl(if (baseUrl==null) DomainUrl.BASE_URL else baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(JsonNullConverterFactory.create())
        .client(getOkHttpClient())
        .build()
        .create(CommonService4Kotlin::class.java)
}

private fun getOkHttpClient(): OkHttpClient {
    // Interceptors run in the order they are added, so time calibration runs before the default
    // interceptor.
    val builder = OkHttpClient.Builder()
        .proxy(Proxy.NO_PROXY)//默认代理设置为直连
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(2, TimeUnit.MINUTES)
        .addInterceptor(TimeCalibrationInterceptor()) //时间校准
        .addInterceptor(DefaultInterceptor())//默认拦截器
    // This runs before build() so that any settings it puts on the builder end up in the client.
    OkHttpClientManager.CheckSSLKeyIsValid(builder)
    if (AppConstants.ISLOGDEBUG) {
        // proxy(null) replaces NO_PROXY, so in debug builds OkHttp falls back to its
        // ProxySelector, which follows the system proxy settings.
        builder.addInterceptor(HttpLoggingInterceptor()).proxy(null)
    }
    return builder.build()
}
