package com.zaldenor.home;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.dorvevan.dayi.testing.Server;
import com.zaldenor.home.activity.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockWebServer;

/** Home: the message screen as its route opens it, with the server's answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class HomeScreensTest {
    private MockWebServer server;
    private final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() throws Exception {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        server = Server.start();
        server.setDispatcher(answers);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void messagesShowTheSystemNoticesAndTheClosedSwitchTip() {
        answers.on("/bbs-message-service/web/v1/systemMessage/getPage", ok("{\"paged\":{\"totalItems\":1,\"next\":0},"
                + "\"result\":[{\"title\":\"订单已发货\",\"content\":\"您的茶叶已发出\",\"noticeTitle\":\"交易通知\",\"formatCreateTime\":\"刚刚\"}]}"));
        answers.on("/bbs-message-service/web/v1/setting/getInfo", ok("{\"result\":{\"systemMessageSwitch\":0,\"normalMessageSwitch\":1}}"));
        answers.on("/bbs-message-service/web/v1/message/getUnreadCount", ok("3"));
        MessageActivity activity = Screens.open("/dy_module_home/MessagePage", MessageActivity.class, new Bundle());
        waitUntil(() -> shows(activity, "订单已发货"));
        assertTrue(shows(activity, "您的茶叶已发出"));
        waitUntil(() -> shows(activity, "官方通知消息已关闭，可前往设置进行开启 >"));
        waitUntil(() -> activity.findViewById(R.id.hudong_icon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theInteractiveTabShowsItsMessages() {
        answers.on("/bbs-message-service/web/v1/normalMessage/getPage", ok("{\"paged\":{\"next\":0},"
                + "\"result\":[{\"bizType\":2,\"fromUserNickName\":\"茶友小林\",\"formatCreateTime\":\"1分钟前\",\"messageData\":{\"type\":201}}]}"));
        answers.on("/bbs-message-service/web/v1/setting/getInfo", ok("{\"result\":{\"systemMessageSwitch\":1,\"normalMessageSwitch\":1}}"));
        answers.on("/bbs-message-service/web/v1/message/getUnreadCount", ok("3"));
        MessageActivity activity = Screens.open("/dy_module_home/MessagePage", MessageActivity.class, new Bundle());
        activity.findViewById(R.id.hudong_layout).performClick();
        waitUntil(() -> shows(activity, "茶友小林"));
        assertTrue(shows(activity, "1分钟前"));
    }
}
