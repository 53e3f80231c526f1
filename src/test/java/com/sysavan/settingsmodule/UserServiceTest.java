/*
 * Looks up UserService through ARouter by its interface and checks three things: its signed-out
 * answers, the IDs that UserUtils stores, and a refresh that reads the user from the server answer
 * and posts RxBus code 10024. The test instance registers itself on the bus before each test and
 * unregisters after it. Its handler records each 10024 it receives in a list, and the refresh test
 * waits on that list.
 */
package com.sysavan.settingsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavan.settingsmodule.api.service.UserService;
import com.sysavan.settingsmodule.utils.UserUtils;
import com.torvomex.RxBus.RxBus;
import com.torvomex.RxBus.RxSubscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The user provider, looked up through ARouter as its callers do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class UserServiceTest {
    @Rule
    public final Screens s = new Screens();
    /**
     * Filled only by the bus handler below; the refresh test waits until it is non-empty.
     */
    private final List<Integer> bus = new ArrayList<>();

    @RxSubscribe(code = 10024)
    public void onUserRefreshed() { bus.add(10024); }

    @Before
    public void setUp() {
        RxBus.getRxBus().register(this);
    }

    @After
    public void tearDown() {
        // Without this, the bus would still hold this test instance after the test ends.
        RxBus.getRxBus().unRegister(this);
    }

    @Test
    public void signedOutThereIsNoUserAndSignInStoresTheIds() {
        UserService users = ARouter.getInstance().navigation(UserService.class);
        assertNull(users.getUser(s.app));
        // Signed out, the uid is the empty string rather than null.
        assertEquals("", users.getUid(s.app));
        // The three arguments are stored as the uid, the sid and the UCid, in that order, as the
        // asserts below read them back.
        UserUtils.putUserIDs(s.app, "1001", "token-1", "uc-1");
        assertEquals("1001", users.getUid(s.app));
        assertEquals("token-1", UserUtils.getSid(s.app));
        assertEquals("uc-1", UserUtils.getUCid(s.app));
    }

    @Test
    public void refreshStoresTheUserTheServerAnswers() throws Exception {
        s.signedIn("{\"userId\":\"1001\",\"userName\":\"旧名\",\"type\":1}");
        // The server answer renames user 1001 and changes its type from 1 to 2, so the user stored
        // after the refresh can be told apart from the signed-in one.
        s.answers.put("/api/PE0105app", "{\"succeed\":1,\"datas\":{\"user\":{\"userId\":\"1001\",\"userName\":\"新名\",\"type\":2}}}");
        android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ARouter.getInstance().navigation(UserService.class).onRefreshUserInfo(a);
        // The refresh finishes asynchronously and its end shows only as the 10024 event, so the
        // checks below wait for it.
        Screens.waitFor(() -> !bus.isEmpty());
        assertEquals(List.of(10024), bus);
        // Passes only if isGoldCard is true for the refreshed user and the stored name is the
        // server's new one; otherwise the expression yields the empty string and the assertion
        // fails.
        assertEquals("新名", UserUtils.isGoldCard(a) ? ARouter.getInstance().navigation(UserService.class).getUser(a).userName : "");
        // The refresh request body must carry the stored uid 1001.
        assertTrue(s.request("/api/PE0105app").getBody().readUtf8().contains("1001"));
    }
}
