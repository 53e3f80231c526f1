/*
 * Drives the common layer's push handling and its route interceptor under Robolectric. A payload
 * given to GeTuiAllPushService must post a notification whose content intent is a
 * notification_clicked broadcast. Handing that broadcast to NotificationClickReceiver must then
 * start the page the payload names, or the sign-in page first. Started pages are read through
 * Routes, which setUp binds to the application before each test. The interceptor test crosses its
 * one-second window by advancing the shadow system clock, so no real time passes.
 */
package com.dalsanor.withbiz.pushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The common layer's handlers: the push service and its click receiver, and the repeated-path interceptor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class HandlersTest {
    /**
     * The Robolectric application; notifications, broadcasts and started pages are all looked up
     * through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Routes.init is given the same application that the checks below pass to
        // Routes.nextStarted and Routes.noneStarted.
        Routes.init(app);
    }

    @Test
    public void pushedMessageShowsANotificationWhoseClickOpensItsPage() {
        GeTuiAllPushService service = Robolectric.setupService(GeTuiAllPushService.class);
        GTTransmitMessage msg = new GTTransmitMessage();
        // The pointValue data is percent-encoded, and the last assertion expects it decoded into
        // the weburl extra; pointType web_view selects BridgeWebViewActivity.
        msg.setPayload(("{\"pushTitle\":\"新品上架\",\"pushContent\":\"大益新茶\",\"pointType\":\"web_view\","
                + "\"pointValue\":{\"data\":\"https%3A%2F%2Fh5.example%2Fa%3Fid%3D7\"},\"messageId\":\"m1\"}").getBytes(StandardCharsets.UTF_8));
        // The service is both the receiver and the context here; the notification it builds lands
        // in the application's NotificationManager.
        service.onReceiveMessageData(service, msg);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this being the only notification posted in the test, since Robolectric
        // resets its shadows between tests.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("新品上架", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("大益新茶", n.extras.getString(Notification.EXTRA_TEXT));
        // The click is saved as a broadcast with action notification_clicked, so the receiver, not
        // the notification, decides which page starts.
        ShadowPendingIntent click = shadowOf(n.contentIntent);
        Intent broadcast = click.getSavedIntent();
        assertEquals("notification_clicked", broadcast.getAction());

        // Robolectric does not fire the pending intent by itself, so the saved broadcast is
        // delivered to a new receiver by hand.
        new NotificationClickReceiver().onReceive(app, broadcast);
        Intent page = Routes.nextStarted(app);
        assertEquals("com.sysavan.settingsmodule.BridgeWebViewActivity", page.getComponent().getClassName());
        assertEquals("https://h5.example/a?id=7", page.getStringExtra("weburl"));
    }

    /**
     * Builds a web_view payload whose title is also its messageId, so two titles give two ids;
     * title and url go into the JSON unescaped and must hold no quote or backslash.
     */
    private static GTTransmitMessage message(String title, String encodedUrl) {
        GTTransmitMessage msg = new GTTransmitMessage();
        msg.setPayload(("{\"pushTitle\":\"" + title + "\",\"pushContent\":\"大益新茶\",\"pointType\":\"web_view\","
                + "\"pointValue\":{\"data\":\"" + encodedUrl + "\"},\"messageId\":\"" + title + "\"}").getBytes(StandardCharsets.UTF_8));
        return msg;
    }

    @Test
    public void olderNotificationStillOpensItsOwnMessage() {
        // Two service instances post two notifications; the older one's broadcast must still carry
        // its own address with id=1, not the newer message's data.
        GeTuiAllPushService first = Robolectric.setupService(GeTuiAllPushService.class);
        first.onReceiveMessageData(first, message("春茶", "https%3A%2F%2Fh5.example%2Fa%3Fid%3D1"));
        GeTuiAllPushService second = Robolectric.setupService(GeTuiAllPushService.class);
        second.onReceiveMessageData(second, message("秋茶", "https%3A%2F%2Fh5.example%2Fa%3Fid%3D2"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification older = null;
        // The older notification is picked by its title, so the order getAllNotifications returns
        // is not relied on.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if ("春茶".equals(n.extras.getString(Notification.EXTRA_TITLE))) older = n;
        }
        new NotificationClickReceiver().onReceive(app, shadowOf(older.contentIntent).getSavedIntent());
        assertEquals("https://h5.example/a?id=1", Routes.nextStarted(app).getStringExtra("weburl"));
    }

    @Test
    public void receiverSendsASignedOutUserToSignInFirst() {
        // A bean with only pointType set; the test arranges no sign-in, so the receiver sees a
        // signed-out user.
        GeTuiPushBean bean = new GeTuiPushBean();
        bean.setPointType("my_tea_ticket");
        new NotificationClickReceiver().onReceive(app, new Intent("notification_clicked").putExtra(NotificationClickReceiver.DATA_BEAN, bean));
        Intent login = Routes.nextStarted(app);
        // Instead of the ticket page, the sign-in page starts, carrying the route it was aiming
        // for in LOGIN_TO_ROUTE_PATH.
        assertEquals("com.sysavan.settingsmodule.LoginNewActivity", login.getComponent().getClassName());
        assertEquals("/dy_module_yigou/MyTeaTicketPage", login.getStringExtra("LOGIN_TO_ROUTE_PATH"));

        // A String under DATA_BEAN instead of a bean must start nothing and must not throw.
        new NotificationClickReceiver().onReceive(app, new Intent("notification_clicked").putExtra(NotificationClickReceiver.DATA_BEAN, "not a bean"));
        Routes.noneStarted(app);
    }

    @Test
    public void interceptorDropsTheSamePathWithinASecond() {
        // Each navigation passes through the interceptor; a second build of the same path right
        // after the first must be dropped.
        ARouter.getInstance().build("/dy_module_common_biz/PhotoViewPage").navigation();
        assertNotNull(Routes.nextStarted(app));
        ARouter.getInstance().build("/dy_module_common_biz/PhotoViewPage").navigation();
        Routes.noneStarted(app);
        // A different path still goes through right after, so the one-second window is kept per
        // path, not for all routes.
        ARouter.getInstance().build("/dy_module_common_biz/ReviewImagePage").navigation();
        assertNotNull(Routes.nextStarted(app));
        ARouter.getInstance().build("/dy_module_common_biz/ReviewImagePage").navigation();
        Routes.noneStarted(app);
        // 1100 ms on the shadow clock passes the one-second window, so the same path is let
        // through again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        ARouter.getInstance().build("/dy_module_common_biz/ReviewImagePage").navigation();
        assertNotNull(Routes.nextStarted(app));
    }
}
