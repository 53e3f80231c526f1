/*
 * Lazily creates one manager that builds OkHttp clients for JSON gateway requests. Both builders
 * set no proxy, 10-second connect, read and write timeouts, and a 13-second limit on the whole
 * call. They add TimeCalibrationInterceptor before the gateway interceptor, so it runs first on
 * each request. They differ only in the arguments passed to Interceptor4NewGateway: (1, true) and
 * (0). Each call builds and returns a new client, and nothing is cached between calls.
 */
package com.torvomex.api.service

import com.torvomex.api.interceptor.HttpLoggingInterceptor
import com.torvomex.api.interceptor.Interceptor4Kotlin
import com.torvomex.api.interceptor.TimeCalibrationInterceptor
import com.torvomex.constants.AppConstants
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class OkHttpClient4Kotlin {
    /**
     * 单例模式
     * 普通JSON API请求
     */
    class OkHttpClientManager4JSON private constructor() {
        fun getBaseOkHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(10, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(10, TimeUnit.SECONDS) //设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS) //设置写入超时时间
                .callTimeout(13, TimeUnit.SECONDS)
                .addInterceptor(TimeCalibrationInterceptor())
                .addInterceptor(Interceptor4Kotlin.Interceptor4NewGateway(1,true))

            // Receives the builder before build(), so whatever it configures is part of the client
            // that is returned.
            OkHttpClientManager.CheckSSLKeyIsValid(builder)

            // In debug logging builds the logging interceptor runs last, and proxy(null) replaces
            // NO_PROXY, so OkHttp falls back to the system ProxySelector.
            if (AppConstants.ISLOGDEBUG) {
                builder.addInterceptor(HttpLoggingInterceptor())
                    .proxy(null)
            }

            return builder.build()
        }

        fun getOkHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(10, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(10, TimeUnit.SECONDS) //设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS) //设置写入超时时间
                .callTimeout(13, TimeUnit.SECONDS)
                .addInterceptor(TimeCalibrationInterceptor())
                .addInterceptor(Interceptor4Kotlin.Interceptor4NewGateway(0))

            OkHttpClientManager.CheckSSLKeyIsValid(builder)

            if (AppConstants.ISLOGDEBUG) {
                builder
                    .addInterceptor(HttpLoggingInterceptor())
                    .proxy(null)
            }

            return builder.build()
        }

        companion object {
            /**
             * SYNCHRONIZED lazy ensures that concurrent first callers share a single instance.
             */
            val instance: OkHttpClientManager4JSON by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                OkHttpClientManager4JSON()
            }
        }
    }
}
