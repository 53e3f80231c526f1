/*
 * Supplies the executors used by the task code: one shared executor that posts work to the Android
 * main thread, and new thread pools for background work.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, with 4 processors the core size is 5 and the maximum is 9.
     */
    public static final int CORE_POOL_SIZE = (CPU_COUNT + 1);
    public static final int MAX_POOL_SIZE = ((CPU_COUNT * 2) + 1);
    public final Executor mainExecutor = new MainThreadExecutor();

    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable runnable) {
            // A new Handler is made for each call. Each runnable is queued on the main looper and
            // runs later, even when execute is called from the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static ExecutorService newBackgroundExecutor() {
        // Because the queue is unbounded, once CORE_POOL_SIZE threads are busy, new work waits in
        // the queue instead of adding threads up to MAX_POOL_SIZE. Idle threads, core ones
        // included, end after one second.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
}
