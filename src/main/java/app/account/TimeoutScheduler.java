/*
 * Schedules a delayed failure callback on a shared one-thread scheduled executor, so a login-auth
 * request that has not finished within timeoutMs is reported as timed out. Scheduled tasks are not
 * cancelled one by one; shutdown drops every pending task, and the next scheduleTimeout builds a
 * new executor.
 */
package app.account;

import com.chuanglan.shanyan_sdk.listener.LoginAuthCallbacks;
import com.chuanglan.shanyan_sdk.q_2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/***
 * 超时定时任务
 * */

public abstract class TimeoutScheduler {

    private static ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1);

    public static synchronized void shutdown(){

        if (executor != null){
            executor.shutdownNow();
        }
    }

    /**
     *
     * @param timeoutMs 超时毫秒
     * @param callbacks sdk回调
     * */
    public static synchronized void scheduleTimeout(final String tag , final long timeoutMs , final LoginAuthCallbacks callbacks , final long duration,final long startTime , final long netCode){

        // Rebuilding here lets scheduling resume after shutdown; both methods are synchronized, so
        // a rebuild cannot interleave with shutdownNow.
        if (executor == null || executor.isShutdown()){
            executor = new ScheduledThreadPoolExecutor(1);
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // tag, duration, startTime and netCode pass through unchanged; timeoutMs is
                // combined with one of the timeout code's values.
                callbacks.getTokenFailed(
                        q_2.TIME_OUT_CODE.d(),
                        q_2. TIME_OUT_CODE.b(),
                        q_2.TIME_OUT_CODE.e(),
                        q_2.TIME_OUT_CODE.c() + timeoutMs,
                        tag,
                        duration,
                        startTime,
                        netCode
                );
            }
        };

        // The callback runs on the executor thread after timeoutMs; with one thread, timeouts due
        // together run one after another.
        executor.schedule(runnable,timeoutMs, TimeUnit.MILLISECONDS);
    }


}
