package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.dorvevan.dayi.testing.Server;
import com.zaldenor.dy_module_teamoments.activity.TopicDetailActivity;
import com.zaldenor.home.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockWebServer;

/** The topic page: the topic and its feeds as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TopicScreensTest {
    private MockWebServer server;
    private final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dalsanor.withbiz.utils.AppUtils.initGeTui(); // the app's start, once the user agreed to the terms
        server = Server.start();
        server.setDispatcher(answers);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static String feed(String id, String content, String user) {
        return "{\"type\":1,\"feedDto\":{\"id\":\"" + id + "\",\"content\":\"" + content + "\",\"mediasType\":1,\"publishTime\":1000,"
                + "\"userDto\":{\"userId\":\"u" + id + "\",\"userName\":\"" + user + "\"}}}";
    }

    @Test
    public void topicPageShowsTheTopicAndItsFeeds() {
        answers.on("/topic/getTopic", ok("{\"result\":{\"id\":\"t1\",\"title\":\"春茶\",\"desc\":\"说说今年的春茶\",\"feedNum\":12,\"pvNum\":345,\"followFlag\":0}}"))
                .on("/topic/getFeedByTopic", ok("{\"paged\":{\"next\":0},\"result\":[" + feed("f1", "明前龙井", "茶友甲") + "]}"));
        Bundle extras = new Bundle();
        extras.putString("topic_id", "t1");
        TopicDetailActivity activity = Screens.open("/dy_module_tea_moments/TopicDetailPage", TopicDetailActivity.class, extras);
        // the topic and its feeds are two answers: wait for both
        waitUntil(() -> shows(activity, "明前龙井") && shows(activity, "说说今年的春茶") && shows(activity, "茶语 12 · 浏览 345"));
        assertTrue(shows(activity, "茶友甲"));
        assertTrue(answers.sent("/topic/getTopic").get(0).contains("t1"));
    }
}
