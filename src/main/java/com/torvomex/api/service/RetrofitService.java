/*
 * Each public factory picks a signing interceptor and timeouts and passes them to create. create
 * builds a new OkHttpClient and Retrofit on every call rather than using the shared client in
 * OkHttpClientManager. The DefaultInterceptor variants differ only in their getSign override, and
 * the gateway variants pass Interceptor4NewGateway a content type. Responses go through
 * JsonNullConverterFactory before Gson, and calls are adapted to RxJava 2 types such as
 * CommonService's Observables.
 */
package com.torvomex.api.service;

import com.torvomex.api.interceptor.DefaultInterceptor;
import com.torvomex.api.interceptor.Interceptor4Kotlin;
import com.torvomex.constants.AppConstants;
import com.torvomex.utils.SignUtils;

import java.util.HashMap;

import okhttp3.Interceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a service interface against baseUrl. The variants differ in how requests are signed:
 * the community api signs form posts with SignUtils.getSign, the mall, lots and subscribe apis with
 * their own SignUtils variant, the new gateway signs the url (form or JSON) in Interceptor4NewGateway.
 */
public class RetrofitService {

    /**
     * Uses DefaultInterceptor's own getSign and the timeouts from AppConstants.
     */
    public static <T> T createRetrofitService(Class<T> service, String baseUrl) {
        return create(service, baseUrl, new DefaultInterceptor(),
                AppConstants.connectTimeout, AppConstants.readTimeout, AppConstants.writeTimeout);
    }

    public static <T> T createRetrofitService4Mall(Class<T> service, String baseUrl) {
        return createRetrofitService4Mall(service, baseUrl,
                AppConstants.connectTimeout, AppConstants.readTimeout, AppConstants.writeTimeout);
    }

    public static <T> T createRetrofitService4Mall(Class<T> service, String baseUrl,
                                                   long connectTimeout, long readTimeout, long writeTimeout) {
        // An anonymous subclass replaces only getSign, keeping the rest of DefaultInterceptor's
        // request handling.
        return create(service, baseUrl, new DefaultInterceptor() {
            @Override
            public String getSign(HashMap<String, Object> map) {
                return SignUtils.getSign4Mall(map);
            }
        }, connectTimeout, readTimeout, writeTimeout);
    }

    public static <T> T createFormRetrofitService4Mall(Class<T> service, String baseUrl,
                                                       long connectTimeout, long readTimeout, long writeTimeout) {
        // Builds the same interceptor as createFormRetrofitService4NewGateway, so the two differ
        // only in name.
        return create(service, baseUrl, new Interceptor4Kotlin.Interceptor4NewGateway(
                        Interceptor4Kotlin.Interceptor4NewGateway.APPLICAITON_TYPE_FORM_URL_ENCODE, true),
                connectTimeout, readTimeout, writeTimeout);
    }

    public static <T> T createRetrofitService4Lots(Class<T> service, String baseUrl,
                                                   long connectTimeout, long readTimeout, long writeTimeout) {
        return create(service, baseUrl, new DefaultInterceptor() {
            @Override
            public String getSign(HashMap<String, Object> map) {
                return SignUtils.getSign4Lots(map, "");
            }
        }, connectTimeout, readTimeout, writeTimeout);
    }

    public static <T> T createRetrofitService4Subscribe(Class<T> service, String baseUrl,
                                                        long connectTimeout, long readTimeout, long writeTimeout) {
        return create(service, baseUrl, new DefaultInterceptor() {
            @Override
            public String getSign(HashMap<String, Object> map) {
                return SignUtils.getSign4Subscribe(map, "");
            }
        }, connectTimeout, readTimeout, writeTimeout);
    }

    public static <T> T createFormRetrofitService4NewGateway(Class<T> service, String baseUrl,
                                                             long connectTimeout, long readTimeout, long writeTimeout) {
        return create(service, baseUrl, new Interceptor4Kotlin.Interceptor4NewGateway(
                        Interceptor4Kotlin.Interceptor4NewGateway.APPLICAITON_TYPE_FORM_URL_ENCODE, true),
                connectTimeout, readTimeout, writeTimeout);
    }

    public static <T> T createJsonRetrofitService4NewGateway(Class<T> service, String baseUrl,
                                                             long connectTimeout, long readTimeout, long writeTimeout) {
        // The JSON variant passes no second argument to Interceptor4NewGateway, unlike the form
        // variants.
        return create(service, baseUrl, new Interceptor4Kotlin.Interceptor4NewGateway(
                        Interceptor4Kotlin.Interceptor4NewGateway.APPLICAITON_TYPE_JSON),
                connectTimeout, readTimeout, writeTimeout);
    }

    private static <T> T create(Class<T> service, String baseUrl, Interceptor signer,
                                long connectTimeout, long readTimeout, long writeTimeout) {
        // Retrofit rejects a base url without a trailing slash, so one is added. Then a base
        // ending in /api with a method path of user resolves to /api/user.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClientManager.addLogging(OkHttpClientManager
                        .newBuilder(connectTimeout, readTimeout, writeTimeout).addInterceptor(signer)).build())
                .addConverterFactory(JsonNullConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
