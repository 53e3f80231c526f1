/*
 * getOkHttpClient lazily builds one shared client, and RetrofitService also uses newBuilder and
 * addLogging to build its own clients. Interceptors run in the order added: time calibration, then
 * the caller's signing interceptor, then logging in debug builds.
 */
package com.torvomex.api.service;

import com.torvomex.api.interceptor.DefaultInterceptor;
import com.torvomex.api.interceptor.HttpLoggingInterceptor;
import com.torvomex.api.interceptor.TimeCalibrationInterceptor;
import com.torvomex.constants.AppConstants;

import java.net.Proxy;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Clients for the signed form requests (DefaultInterceptor), with the system's certificate checks.
 */
public class OkHttpClientManager {

    /**
     * Written only inside the synchronized getter, so it is built at most once.
     */
    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Logging is added last, so it sees the request as DefaultInterceptor left it.
            okHttpClient = addLogging(newBuilder(AppConstants.connectTimeout, AppConstants.readTimeout, AppConstants.writeTimeout)
                    .addInterceptor(new DefaultInterceptor())).build();
        }
        return okHttpClient;
    }

    /**
     * Builder with the timeouts (seconds) and the time calibration first; addLogging goes after
     * the caller's interceptors.
     */
    static OkHttpClient.Builder newBuilder(long connectTimeout, long readTimeout, long writeTimeout) {
        // NO_PROXY connects directly, bypassing any system proxy.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(new TimeCalibrationInterceptor());
        // If the TLS setup fails, the builder keeps OkHttp's default socket factory.
        CheckSSLKeyIsValid(builder);
        return builder;
    }

    static OkHttpClient.Builder addLogging(OkHttpClient.Builder builder) {
        if (AppConstants.ISLOGDEBUG) {
            // proxy(null) in debug builds undoes NO_PROXY, so the system's proxy selection applies
            // again.
            builder.addInterceptor(new HttpLoggingInterceptor()).proxy(null);
        }
        return builder;
    }

    /**
     * Verifies servers with the system's trusted certificates and host names.
     */
    public static void CheckSSLKeyIsValid(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            // Without an X509 trust manager the builder is left unchanged.
            if (trustManager == null) {
                return;
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
