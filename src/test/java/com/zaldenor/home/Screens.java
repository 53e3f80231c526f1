package com.zaldenor.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.dorvevan.dayi.testing.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test helper for the home, discovery and tea activity screens: open by route, answer by path, read the texts shown. */
public final class Screens {
    private Screens() {
    }

    /** Opens the screen ARouter starts for path, with extras, and checks it is cls. */
    public static <T extends Activity> T open(String path, Class<T> cls, Bundle extras) {
        Application app = RuntimeEnvironment.getApplication();
        Routes.init(app);
        ARouter.getInstance().build(path).with(extras).navigation();
        Intent intent = Routes.nextStarted(app);
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(path + " opened " + (intent == null ? null : intent.getComponent()));
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Answers each request by the end of its path (the last answer repeats) and keeps the bodies sent.
     * As a @Rule it starts the test's server (Server.start) answering so, and shuts it down after the test.
     */
    public static final class Answers extends Dispatcher implements TestRule {
        private final Map<String, List<MockResponse>> byPath = new ConcurrentHashMap<>();
        public final List<String> paths = new CopyOnWriteArrayList<>(), bodies = new CopyOnWriteArrayList<>();
        public MockWebServer server;

        @Override
        public Statement apply(Statement test, Description description) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    server = Server.start();
                    server.setDispatcher(Answers.this);
                    try {
                        test.evaluate();
                    } finally {
                        server.shutdown();
                    }
                }
            };
        }

        public Answers on(String pathEnd, MockResponse... answers) {
            byPath.put(pathEnd, new CopyOnWriteArrayList<>(answers));
            return this;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getRequestUrl().encodedPath();
            String body = request.getBody().readUtf8();
            synchronized (this) {
                paths.add(path);
                bodies.add(body);
            }
            for (Map.Entry<String, List<MockResponse>> e : byPath.entrySet()) {
                if (path.endsWith(e.getKey())) {
                    List<MockResponse> q = e.getValue();
                    return q.size() > 1 ? q.remove(0) : q.get(0);
                }
            }
            return new MockResponse().setResponseCode(404);
        }

        /** The bodies sent to paths ending so, in order. */
        public List<String> sent(String pathEnd) {
            // The server hands a request to takeRequest before dispatch records it: wait for the record.
            for (long end = System.currentTimeMillis() + 5000; server != null
                    && bodies.size() < server.getRequestCount() && System.currentTimeMillis() < end; ) {
                Thread.yield();
            }
            List<String> out = new ArrayList<>();
            synchronized (this) {
                for (int i = 0; i < paths.size(); i++) {
                    if (paths.get(i).endsWith(pathEnd)) out.add(bodies.get(i));
                }
            }
            return out;
        }
    }

    public static MockResponse ok(String datas) {
        return new MockResponse().setBody("{\"succeed\":1,\"returnCode\":\"0\",\"datas\":" + datas + "}");
    }

    public static MockResponse fail(String code, String msg) {
        return new MockResponse().setBody("{\"succeed\":0,\"returnCode\":\"" + code + "\",\"returnMsg\":\"" + msg + "\"}");
    }

    /** Runs the main looper until the condition holds (up to about 10 s); answers come on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The texts of the visible TextViews under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        return texts(activity.getWindow().getDecorView()).contains(text);
    }
}
