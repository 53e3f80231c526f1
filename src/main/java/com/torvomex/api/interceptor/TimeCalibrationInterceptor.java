package com.torvomex.api.interceptor;

import com.torvomex.utils.TimeServiceManager;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Calibrates the app's clock to the server's: the Date header of the quickest answer so far sets
 * the server time in TimeServiceManager.
 */
public class TimeCalibrationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long start = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long responseTime = System.currentTimeMillis() - start;
        Date serverDate = response.headers().getDate("Date");
        TimeServiceManager manager = TimeServiceManager.getInstance();
        if (serverDate != null && responseTime < manager.getResponseTime()) {
            manager.setResponseTime(responseTime);
            manager.initServerTime(serverDate.getTime() + responseTime / 2);
        }
        return response;
    }
}
