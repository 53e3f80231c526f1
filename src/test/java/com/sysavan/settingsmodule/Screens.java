package com.sysavan.settingsmodule;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.dorvevan.dayi.testing.Server;
import com.torvomex.utils.SPUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test support: the server answers by path (404 for any other), and screens open by their ARouter path.
 * As a @Rule it starts the server and the app (the user agreed to the terms) before the test and shuts the server down after it.
 */
final class Screens extends ExternalResource {
    /** The user info the signed-in tests start with. */
    static final String USER = "{\"userId\":\"1001\",\"ucId\":\"uc-1\",\"userName\":\"茶友\",\"mobile\":\"13800000000\"}";
    /** The login answer: the ids and tokens of user 77. */
    static final String LOGGED_IN = "{\"succeed\":1,\"datas\":{\"uid\":\"uc-77\",\"accessToken\":\"tok-77\",\"refreshToken\":\"ref-77\"}}";
    MockWebServer server;
    final Application app = RuntimeEnvironment.getApplication();
    final Map<String, String> answers = new HashMap<>();
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Override
    protected void before() throws Exception {
        server = Server.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                requests.add(r);
                String body = answers.get(path(r));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        Routes.init(app);
        SPUtils.putBoolean(app, "IS_ALREADY_AGREEN", true);
        com.dalsanor.withbiz.utils.AppUtils.initGeTui(); // the app's start, once the user agreed to the terms
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user of USER signed in. */
    void signedIn() {
        signedIn(USER);
    }

    /** A user signed in as the login screen leaves one: ids, token and the user's info. */
    void signedIn(String userInfo) {
        SPUtils.putString(app, "UID", "1001");
        SPUtils.putString(app, "SID", "token-1");
        SPUtils.putString(app, "UCID", "uc-1");
        SPUtils.putBoolean(app, "isLogin", true);
        SPUtils.putString(app, "USERINFO", userInfo);
    }

    <T extends Activity> T open(String path, Class<T> cls) {
        return open(ARouter.getInstance().build(path), cls);
    }

    /** Opens the screen the postcard (a path with its extras) starts. */
    <T extends Activity> T open(Postcard route, Class<T> cls) {
        route.navigation();
        return Robolectric.buildActivity(cls, Routes.nextStarted(app)).setup().get();
    }

    /** Fills the password login form, agrees to the terms and taps login. */
    static void signIn(Activity login, String phone, String pwd) {
        ((android.widget.EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_readPrivacy)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** The request sent to this path, waiting for it. */
    RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest[] found = new RecordedRequest[1];
        waitFor(() -> {
            for (RecordedRequest r : requests) {
                if (path(r).equals(path)) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The request's path, as the code names it. */
    static String path(RecordedRequest r) {
        return r.getRequestUrl().encodedPath();
    }

    /** Runs the main looper until done holds, up to about 10 s; answers come on other threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper for a second: before checking that a request was not sent. */
    static void pause() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Taps a view the app guards against double taps by the wall clock: waits out its 500 ms first. */
    static void tapGuarded(android.view.View v) throws InterruptedException {
        Thread.sleep(600);
        v.performClick();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? "" : t.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : texts(t.getView());
    }

    /** The texts the latest dialog shows, one string. */
    static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Taps the view showing exactly this text in the latest dialog. */
    static void tapInDialog(String label) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(v -> label.equals(((android.widget.TextView) v).getText().toString())).findFirst().get().performClick();
    }

    /** The texts a view tree shows, one string. */
    static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i).getVisibility() == android.view.View.VISIBLE) {
                    b.append(texts(g.getChildAt(i)));
                }
            }
        }
        return b.toString();
    }
}
