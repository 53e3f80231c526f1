/*
 * Opens common screens and posts through a BaseModel subclass against a mock server. The
 * Screens.Answers rule sets that server's answers per path, and the tests check dialogs, toasts,
 * stored preferences, RxBus codes and observer callbacks. The upgrade tests open a screen through
 * ARouter and Routes, which makes it send the upgrade check. The gateway tests post an empty body
 * to one path and vary the status code. Several answers arrive on other threads, so tests wait
 * with waitUntil before asserting.
 */
package com.dalsanor.withbiz.base;

import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.R;
import com.dorvevan.dayi.testing.Routes;
import com.torvomex.RxBus.RxBus;
import com.torvomex.RxBus.RxSubscribe;
import com.torvomex.base.NewResponse;
import com.torvomex.utils.SPUtils;
import com.zaldenor.home.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** What the common screens do with the server's answers: the upgrade check, error answers and re-login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationLike.class)
public class ServerAnswersTest {
    /**
     * Path the upgrade check is sent to; answers.on keys mock answers by this path and
     * answers.sent returns the bodies sent to it.
     */
    private static final String UPGRADE_CHECK = "/tsp-appversion-service/web/appVersion/checkUpdate";
    @Rule
    public final Screens.Answers answers = new Screens.Answers();
    private Application app;
    /**
     * Collects the RxBus codes that reach onNoUpgrade; JUnit's fresh instance per test starts it
     * empty.
     */
    private final List<Integer> bus = new ArrayList<>();

    @RxSubscribe(code = 10007)
    public void onNoUpgrade() { bus.add(10007); }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Routes.init(app);
        // Registered for each test and unregistered in tearDown, so later tests' posts do not
        // reach an earlier instance.
        RxBus.getRxBus().register(this);
    }

    @After
    public void tearDown() {
        RxBus.getRxBus().unRegister(this);
    }

    /** A common screen, opened by its path once the user has agreed to the privacy terms. */
    private Activity screen() {
        SPUtils.putBoolean(app, "IS_ALREADY_AGREEN", true);
        ARouter.getInstance().build("/dy_module_common_biz/PhotoViewPage").navigation();
        // Routes.nextStarted returns the intent the ARouter navigation started, and building the
        // activity from it runs its setup.
        return Robolectric.buildActivity(com.dalsanor.withbiz.imagepicker.activity.PhotoViewActivity.class, Routes.nextStarted(app)).setup().get();
    }

    @Test
    public void upgradeAnswerShowsTheDialogAndIgnoringItIsRemembered() throws Exception {
        answers.on(UPGRADE_CHECK, new MockResponse().setBody("{\"succeed\":1,\"datas\":{\"result\":{\"type\":2,\"title\":\"新版本上线\","
                + "\"body\":\"修复若干问题\",\"url\":\"http://127.0.0.1/a.apk\",\"version\":\"6.1.0\",\"typeDesc\":\"更新内容：\"}}}"));
        Activity a = screen();
        // Waits up to 5 s for the check request; the body sent must carry a clientVer field.
        RecordedRequest request = answers.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals(UPGRADE_CHECK, request.getRequestUrl().encodedPath());
        assertTrue(answers.sent(UPGRADE_CHECK).get(0).contains("\"clientVer\""));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The title is the answer's version with a "v" in front.
        assertEquals("v6.1.0", ((TextView) d.findViewById(R.id.version_title)).getText().toString());
        assertEquals("新版本上线", ((TextView) d.findViewById(R.id.title_version)).getText().toString());
        assertEquals("修复若干问题", ((TextView) d.findViewById(R.id.title_content)).getText().toString());

        d.findViewById(R.id.no_upgrade_bt).performClick();
        assertFalse(d.isShowing());
        // Ignoring is stored as "6.1.02", the answer's version 6.1.0 with its type 2 after it.
        assertEquals("6.1.02", SPUtils.getString(a, "upgrade_version", ""));
        // The bus code is delivered only after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(10007), bus);
    }

    @Test
    public void failedUpgradeCheckShowsNoDialog() throws Exception {
        answers.on(UPGRADE_CHECK, new MockResponse().setResponseCode(500));
        screen();
        // A 500 answer still puts code 10007 on the bus, the same code as an ignored upgrade, and
        // shows no dialog.
        waitUntil(() -> !bus.isEmpty());
        assertEquals(List.of(10007), bus);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void upgradeWhoseDownloadIsRefusedSaysItFailed() throws Exception {
        com.dalsanor.withbiz.utils.AppUtils.initGeTui(); // the app's start, once the user agreed to the terms
        // The apk address is on the mock server, where only the upgrade path has an answer set, so
        // the download started by upgrade_bt does not succeed.
        answers.on(UPGRADE_CHECK, new MockResponse().setBody("{\"succeed\":1,\"datas\":{\"result\":{\"type\":2,\"title\":\"新版本上线\","
                + "\"body\":\"修复若干问题\",\"url\":\"" + answers.server.url("/a.apk") + "\",\"version\":\"6.1.0\",\"typeDesc\":\"更新内容：\"}}}"));
        screen();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_bt).performClick();
        // The wait skips toasts whose text lacks the download prefix, so earlier toasts cannot end
        // it.
        waitUntil(() -> ShadowToast.getLatestToast() != null
                && ((TextView) ShadowToast.getLatestToast().getView()).getText().toString().startsWith("下载"));
        assertEquals("下载失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void anObserverOnTheAppsContextGetsTheAnswer() throws Exception {
        answers.on(Gateway.PATH, Screens.ok("{}"));
        // A thread-safe list, since the callback and the waiting loop may run on different
        // threads.
        List<NewResponse> answered = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The observer's context is the Application, not an Activity, and it still gets
        // handleSuccess.
        new Gateway().post(new NewResponseObserver<NewResponse>(app, false) {
            @Override public void handleSuccess(NewResponse r) { answered.add(r); }
            @Override public void handleFailure(NewResponse r) { }
        });
        waitUntil(() -> !answered.isEmpty());
    }

    @Test
    public void aPlatformSetAtTheStartReachesTheAddresses() {
        String was = DomainUrl.INSTANCE.getPlatform();
        DomainUrl.INSTANCE.setPlatform("build_test");
        try {
            // Setting the platform to build_test makes BASE_DOMAIN the dayi.domain.url system
            // property plus "/rest-bbs-test-new".
            assertEquals(System.getProperty("dayi.domain.url") + "/rest-bbs-test-new", DomainUrl.INSTANCE.getBASE_DOMAIN());
        } finally {
            // DomainUrl.INSTANCE is shared by all tests, so the earlier platform is put back even
            // when the assertion fails.
            DomainUrl.INSTANCE.setPlatform(was);
        }
    }

    /** A model of the new gateway, as the parts' models call it. */
    static class Gateway extends BaseModel {
        static final String PATH = "/member-service/web/api/v1/user/basic/save";

        void post(NewResponseObserver<NewResponse> o) {
            // Posts an empty parameter map to PATH through BaseModel's new-gateway call, and the
            // observer receives the answer.
            handleJsonData4NewGateway(o, new HashMap<>(), PATH, false, 10L, 10L, 10L);
        }
    }

    /**
     * Filled by the onNetErr of every observer these tests build, so a test can count how often an
     * error reached its observer.
     */
    private final List<Throwable> netErrors = new ArrayList<>();

    private NewResponseObserver<NewResponse> observer(Activity a) {
        return new NewResponseObserver<NewResponse>(a, false) {
            @Override public void handleSuccess(NewResponse r) { }
            @Override public void handleFailure(NewResponse r) { }
            @Override public void onNetErr(Throwable e) { netErrors.add(e); }
        };
    }

    @Test
    public void signedInUserWhoseAccountIsGoneIsAskedToSignInAgain() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SPUtils.putBoolean(app, "isLogin", true);
        com.dalsanor.withbiz.utils.AppUtils.initGeTui(); // the app's start, once the user agreed to the terms
        // For a signed-in user, a 501 answer shows the re-login dialog, clears isLogin and does
        // not call onNetErr.
        answers.on(Gateway.PATH, new MockResponse().setResponseCode(501));
        new Gateway().post(observer(a));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("登录异常", ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertEquals("重新登录", ((TextView) d.findViewById(R.id.confirm)).getText().toString());
        assertFalse(SPUtils.getBoolean(app, "isLogin", false));
        assertTrue(netErrors.isEmpty());
    }

    @Test
    public void anObserverWithNoScreenForItsProgressStillGetsTheAnswer() throws Exception {
        answers.on(Gateway.PATH, new MockResponse().setResponseCode(404));
        // With a null context and true as the second argument, the observer still gets exactly one
        // onNetErr for the 404.
        new Gateway().post(new NewResponseObserver<NewResponse>(null, true) {
            @Override public void handleSuccess(NewResponse r) { }
            @Override public void handleFailure(NewResponse r) { }
            @Override public void onNetErr(Throwable e) { netErrors.add(e); }
        });
        waitUntil(() -> !netErrors.isEmpty());
        assertEquals(1, netErrors.size());
    }

    @Test
    public void otherErrorAnswersToastAndReachTheScreen() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        answers.on(Gateway.PATH, new MockResponse().setResponseCode(404));
        // With an Activity context, a 404 both shows the network toast and reaches onNetErr once.
        new Gateway().post(observer(a));
        waitUntil(() -> !netErrors.isEmpty());
        assertEquals(1, netErrors.size());
        assertEquals("操作失败，请检查您的网络", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
