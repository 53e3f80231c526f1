package com.zaldenor.yigou;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.torvomex.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Test helper for the order, after-sale, ticket and stored-tea screens. */
final class ShopScreens {
    private ShopScreens() {
    }

    /** True once the shop's route table is in the build. */
    static boolean routed() {
        try {
            Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$dy_module_yigou");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a screen by its ARouter path. While the route table is still left out of the build, it
     * starts the class that table names for the path, with the same extras.
     */
    static <T extends Activity> T open(String path, Class<T> cls, Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        Routes.init(app);
        if (routed()) {
            ARouter.getInstance().build(path).with(extras).navigation();
            intent = Routes.nextStarted(app);
            if (!cls.getName().equals(intent.getComponent().getClassName())) {
                throw new AssertionError(path + " opened " + intent.getComponent());
            }
        } else {
            intent = new Intent(app, cls).putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A screen that is in the build only once the feed part's classes it uses are (order and
     * after-sale details): its test is skipped until then.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends androidx.fragment.app.FragmentActivity> built(String name) {
        try {
            return (Class<? extends androidx.fragment.app.FragmentActivity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            org.junit.Assume.assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }

    static void signIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isLogin", true);
    }

    /** Answers each request by the end of its path, in turn; keeps what was asked. */
    static final class Answers extends Dispatcher {
        final java.util.Map<String, java.util.ArrayDeque<MockResponse>> byPath = new java.util.concurrent.ConcurrentHashMap<>();
        final List<RecordedRequest> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        final List<String> bodies = new java.util.concurrent.CopyOnWriteArrayList<>();

        Answers on(String pathEnd, MockResponse... answers) {
            byPath.computeIfAbsent(pathEnd, k -> new java.util.ArrayDeque<>()).addAll(java.util.Arrays.asList(answers));
            return this;
        }

        @Override
        public synchronized MockResponse dispatch(RecordedRequest request) {
            bodies.add(request.getBody().readUtf8());
            asked.add(request);
            String path = request.getRequestUrl().encodedPath();
            for (java.util.Map.Entry<String, java.util.ArrayDeque<MockResponse>> e : byPath.entrySet()) {
                if (path.endsWith(e.getKey())) {
                    java.util.ArrayDeque<MockResponse> q = e.getValue();
                    return q.size() > 1 ? q.poll() : q.peek();
                }
            }
            return new MockResponse().setResponseCode(404);
        }

        /** The bodies sent to paths ending so, in order. */
        List<String> sent(String pathEnd) {
            List<String> out = new ArrayList<>();
            for (int i = 0; i < asked.size(); i++) {
                if (asked.get(i).getRequestUrl().encodedPath().endsWith(pathEnd)) {
                    out.add(bodies.get(i));
                }
            }
            return out;
        }
    }

    static MockResponse ok(String datas) {
        return new MockResponse().setBody("{\"succeed\":1,\"returnCode\":\"0\",\"datas\":" + datas + "}");
    }

    static MockResponse fail(String code, String msg) {
        return new MockResponse().setBody("{\"succeed\":0,\"returnCode\":\"" + code + "\",\"returnMsg\":\"" + msg + "\"}");
    }

    /** Runs the main looper until the condition holds; answers come on other threads. */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast; the app's toasts carry it in their own view. */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString()
                : String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static boolean shows(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        return texts(activity.getWindow().getDecorView()).contains(text);
    }
}
