package com.dorvevan.dayi.testing;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.interceptor.ReduplicatedInterceptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: ARouter keeps its state in statics, which outlive one test's application under
 * Robolectric. init() clears them and starts ARouter on this test's application, as the
 * application's onCreate does on a device. The interceptor that drops a repeated path within a
 * second keeps its last path in statics too, while the clock starts again with each test.
 */
public final class Routes {
    private Routes() {
    }

    public static void init(Application app) {
        try {
            for (Class<?> c : new Class<?>[]{ARouter.class,
                    Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field f = c.getDeclaredField("hasInit");
                f.setAccessible(true);
                f.setBoolean(null, false);
            }
            // The interceptor service loads the interceptors on its own thread: until it has, a
            // route must wait for them rather than pass with none.
            Field loaded = Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl").getDeclaredField("interceptorHasInit");
            loaded.setAccessible(true);
            loaded.setBoolean(null, false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ReduplicatedInterceptor.Companion.setMCompletePath("");
        ARouter.init(app);
    }

    /**
     * The next activity the application was asked to start. ARouter runs its interceptors on its own
     * threads and starts the screen from the main looper, often after a server's answer, so this idles
     * the looper until one comes, for up to 10 s.
     */
    public static Intent nextStarted(Application app) {
        return nextStarted(app, 1000);
    }

    /** Fails if the application is asked to start an activity within about 2 s. */
    public static void noneStarted(Application app) {
        Intent next = nextStarted(app, 200);
        if (next != null) {
            throw new AssertionError("started " + next);
        }
    }

    private static Intent nextStarted(Application app, int tries) {
        for (int i = 0; i < tries; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }
}
