package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertTrue;

import com.zaldenor.dy_module_teamoments.activity.TopicDetailActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The topic page: the topic and its feeds as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TopicScreensTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        com.dalsanor.withbiz.utils.AppUtils.initGeTui(); // the app's start, once the user agreed to the terms
    }

    @Test
    public void topicPageShowsTheTopicAndItsFeeds() {
        answers.on("/topic/getTopic", ok("{\"result\":{\"id\":\"t1\",\"title\":\"春茶\",\"desc\":\"说说今年的春茶\",\"feedNum\":12,\"pvNum\":345,\"followFlag\":0}}"))
                .on("/topic/getFeedByTopic", ok("{\"paged\":{\"next\":0},\"result\":[" + FeedScreens.feed("f1", "明前龙井", "茶友甲") + "]}"));
        TopicDetailActivity activity = Screens.open("/dy_module_tea_moments/TopicDetailPage", TopicDetailActivity.class, FeedScreens.extras("topic_id", "t1"));
        // the topic and its feeds are two answers: wait for both
        waitUntil(() -> shows(activity, "明前龙井") && shows(activity, "说说今年的春茶") && shows(activity, "茶语 12 · 浏览 345"));
        assertTrue(shows(activity, "茶友甲"));
        assertTrue(answers.sent("/topic/getTopic").get(0).contains("t1"));
    }
}
