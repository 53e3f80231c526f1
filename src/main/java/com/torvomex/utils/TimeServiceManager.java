/*
 * Provides a clock aligned to the server. Once initServerTime records the offset between server
 * time and elapsedRealtime, getServiceTime adds that offset to the current elapsedRealtime, so the
 * result keeps advancing with device uptime regardless of wall-clock changes. Before that it falls
 * back to System.currentTimeMillis. Every accessor is synchronized on the singleton.
 */
package com.torvomex.utils;

import android.os.SystemClock;

/**
 * 获取时间校准管理实体
 */

public class TimeServiceManager {

    /**
     * 服务时间标示符，用于标示是否获得到了服务器时间和客户端时间的差值
     */
    private boolean isServerTime = false;
    /**
     * 网络请求返回的最小延迟时间
     */
    private long minResponseTime = Long.MAX_VALUE;
    /**
     * 服务器时间与开机时长的差值
     */
    private long differenceTime;

    private static TimeServiceManager instance;

    private TimeServiceManager() {

    }

    public static TimeServiceManager getInstance() {

        if (instance == null) {
            synchronized (TimeServiceManager.class) {
                if (instance == null) {
                    instance = new TimeServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 对外提供服务时间
     *
     * @return time
     */
    public synchronized long getServiceTime() {

        long time;

        if (isServerTime) {
            time =  differenceTime + android.os.SystemClock.elapsedRealtime();
        } else {
            time = System.currentTimeMillis();
        }

        return time;
    }

    /**
     * 初始化服务时间戳
     *
     * @param servicetime 服务时间
     * @return 服务时间
     */
    public synchronized long initServerTime(long servicetime) {
        long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
        // Example: server time 1,000,000 at elapsed 200 gives 999,800. At elapsed 250,
        // getServiceTime returns 1,000,050.
        differenceTime = servicetime - elapsedRealtime;
        isServerTime = true;
        return servicetime;
    }

    /**
     * Returns Long.MAX_VALUE until first set. The setter stores values as given, so keeping the
     * minimum is up to callers.
     */
    public synchronized long getResponseTime() {
        return minResponseTime;
    }

    public synchronized void setResponseTime(long responeTime) {
        this.minResponseTime = responeTime;
    }

}
