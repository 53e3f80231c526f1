package com.dalsanor.withbiz.pushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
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
import java.util.Map;

/** The common layer's handlers: the push service and its click receiver, and the repeated-path interceptor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class HandlersTest {
    private Application app;

    /** Where ARouter reports a path no route table holds (most parts' tables are out of this build). */
    public static class Lost implements DegradeService {
        static Postcard last;
        @Override public void onLost(Context context, Postcard postcard) { last = postcard; }
        @Override public void init(Context context) { }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Routes.init(app);
        RouteMeta lost = RouteMeta.build(RouteType.PROVIDER, Lost.class, "/test/lost", "test", null, -1, Integer.MIN_VALUE);
        for (String table : new String[]{"providersIndex", "routes"}) {
            java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(table);
            f.setAccessible(true);
            ((Map<String, RouteMeta>) f.get(null)).put(table.equals("routes") ? "/test/lost" : DegradeService.class.getName(), lost);
        }
        Lost.last = null;
    }

    @Test
    public void pushedMessageShowsANotificationWhoseClickOpensItsPage() {
        GeTuiAllPushService service = Robolectric.setupService(GeTuiAllPushService.class);
        GTTransmitMessage msg = new GTTransmitMessage();
        msg.setPayload(("{\"pushTitle\":\"新品上架\",\"pushContent\":\"大益新茶\",\"pointType\":\"web_view\","
                + "\"pointValue\":{\"data\":\"https%3A%2F%2Fh5.example%2Fa%3Fid%3D7\"},\"messageId\":\"m1\"}").getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(service, msg);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("新品上架", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("大益新茶", n.extras.getString(Notification.EXTRA_TEXT));
        ShadowPendingIntent click = shadowOf(n.contentIntent);
        Intent broadcast = click.getSavedIntent();
        assertEquals("notification_clicked", broadcast.getAction());

        new NotificationClickReceiver().onReceive(app, broadcast);
        Routes.nextStarted(app);
        assertEquals("/dy_module_mine_address/BridgeWebViewWithUserPage", Lost.last.getPath());
        assertEquals("https://h5.example/a?id=7", Lost.last.getExtras().getString("weburl"));
    }

    @Test
    public void receiverSendsASignedOutUserToSignInFirst() {
        GeTuiPushBean bean = new GeTuiPushBean();
        bean.setPointType("my_tea_ticket");
        new NotificationClickReceiver().onReceive(app, new Intent("notification_clicked").putExtra(NotificationClickReceiver.DATA_BEAN, bean));
        Routes.nextStarted(app);
        assertEquals("/dy_module_mine_common/LoginNewPage", Lost.last.getPath());
        assertEquals("/dy_module_yigou/MyTeaTicketPage", Lost.last.getExtras().getString("LOGIN_TO_ROUTE_PATH"));

        Lost.last = null;
        new NotificationClickReceiver().onReceive(app, new Intent("notification_clicked").putExtra(NotificationClickReceiver.DATA_BEAN, "not a bean"));
        Routes.nextStarted(app);
        assertNull(Lost.last);
    }

    @Test
    public void interceptorDropsTheSamePathWithinASecond() {
        ARouter.getInstance().build("/dy_module_common_biz/PhotoViewPage").navigation();
        assertNotNull(Routes.nextStarted(app));
        ARouter.getInstance().build("/dy_module_common_biz/PhotoViewPage").navigation();
        assertNull(Routes.nextStarted(app));
        ARouter.getInstance().build("/dy_module_common_biz/ReviewImagePage").navigation();
        assertNotNull(Routes.nextStarted(app));
        ARouter.getInstance().build("/dy_module_common_biz/ReviewImagePage").navigation();
        assertNull(Routes.nextStarted(app));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        ARouter.getInstance().build("/dy_module_common_biz/ReviewImagePage").navigation();
        assertNotNull(Routes.nextStarted(app));
    }
}
