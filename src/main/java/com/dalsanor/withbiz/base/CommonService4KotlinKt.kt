/*
 * Builds a CommonService4Kotlin Retrofit proxy for each base URL, with a Gson converter and an
 * OkHttp client from the shared managers. Each public factory is @Synchronized and builds a new
 * Retrofit on every call rather than reusing one.
 */
package com.dalsanor.withbiz.base

import com.torvomex.api.interceptor.DefaultInterceptor
import com.torvomex.api.interceptor.HttpLoggingInterceptor
import com.torvomex.api.interceptor.TimeCalibrationInterceptor
import com.torvomex.api.service.JsonNullConverterFactory
import com.torvomex.api.service.OkHttpClient4Kotlin
import com.torvomex.api.service.OkHttpClientManager
import com.torvomex.constants.AppConstants

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Synchronized
fun getService4DiffUrl(): CommonService4Kotlin {
    // Converters are consulted in the order added, so Gson is offered each type before
    // JsonNullConverterFactory.
    return Retrofit.Builder()
        .baseUrl(DomainUrl.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(JsonNullConverterFactory.create())
        .client(OkHttpClientManager.getOkHttpClient())
        .build().create(CommonService4Kotlin::class.java)
}

/**
 * Connect and read time out after 30 s and writes after 2 minutes. NO_PROXY bypasses any system
 * proxy; in log-debug builds, proxy(null) returns to default proxy selection and
 * HttpLoggingInterceptor is added.
 */
private fun getOkHttpClient(): OkHttpClient {
    val builder = OkHttpClient.Builder()
    builder.proxy(Proxy.NO_PROXY)
    builder.connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(2, TimeUnit.MINUTES)
        .addInterceptor(TimeCalibrationInterceptor())
        .addInterceptor(DefaultInterceptor())
    OkHttpClientManager.CheckSSLKeyIsValid(builder)
    if (AppConstants.ISLOGDEBUG) {
        builder.addInterceptor(HttpLoggingInterceptor())
            .proxy(null)
    }
    return builder.build()
}


@Synchronized
fun getService4NewGateWay(): CommonService4Kotlin {

    // Same base URL as getService4BaseGateWay; only the client differs, getOkHttpClient versus
    // getBaseOkHttpClient.
    return Retrofit.Builder()
        .baseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient4Kotlin.OkHttpClientManager4JSON.instance.getOkHttpClient())
        .build().create(
            CommonService4Kotlin::class.java)
}


@Synchronized
fun getService4BaseGateWay(): CommonService4Kotlin {
    return Retrofit.Builder()
        .baseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient4Kotlin.OkHttpClientManager4JSON.instance.getBaseOkHttpClient())
        .build().create(
            CommonService4Kotlin::class.java)
}

@Synchronized
fun getService4Mall(): CommonService4Kotlin {

    // Mall base URL with the same converters and client as getService4DiffUrl.
    return Retrofit.Builder()
        .baseUrl(DomainUrl.BASE_URL_4_MALL)
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(JsonNullConverterFactory.create())
        .client(OkHttpClientManager.getOkHttpClient())
        .build().create(
            CommonService4Kotlin::class.java)
}
