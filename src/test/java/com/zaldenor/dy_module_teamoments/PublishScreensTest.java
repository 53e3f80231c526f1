package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.dalsanor.withbiz.bean.SearchTopicBean;
import com.dorvevan.dayi.testing.Server;
import com.zaldenor.dy_module_teamoments.activity.AddTopicActivity;
import com.zaldenor.dy_module_teamoments.activity.PublishActivity;
import com.zaldenor.home.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.MockWebServer;

/** Publishing a feed: the words and the topic (the one it was opened from, or one picked) go to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PublishScreensTest {
    private MockWebServer server;
    private final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "device-1");
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
        com.torvomex.utils.SPUtils.putString(app, "UCID", "uc-1");
        server = Server.start();
        server.setDispatcher(answers);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static PublishActivity openFromTopic() {
        SearchTopicBean topic = new SearchTopicBean("春茶时节");
        topic.setId("t1");
        topic.setCanEdit(false);
        Bundle extras = new Bundle();
        extras.putSerializable("key_from_topic", topic);
        extras.putInt("fromWhere", 3);
        return Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, extras);
    }

    @Test
    public void publishFromATopicSendsTheWordsAndTheTopic() {
        answers.on("/feed/saveFeed", ok("{\"result\":true}"));
        PublishActivity activity = openFromTopic();
        assertTrue(shows(activity, "春茶时节"));
        ((TextView) activity.findViewById(R.id.publish_comments_edit)).setText("今年的明前茶");
        activity.findViewById(R.id.tv_pulish).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("发布成功~", ComplainScreensTest.toast());
        String sent = answers.sent("/feed/saveFeed").get(0);
        assertTrue(sent, sent.contains("\"content\":\"今年的明前茶\"") && sent.contains("\"userId\":\"uc-1\"")
                && sent.contains("\"title\":\"春茶时节\"") && sent.contains("\"id\":\"t1\""));
    }

    @Test
    public void topicPickedFromTheServersTopicsIsPublishedWithTheFeed() {
        answers.on("/topic/getTopicPage", ok("{\"result\":[{\"id\":\"t2\",\"title\":\"白茶\",\"status\":30}]}"))
                .on("/feed/saveFeed", ok("{\"result\":true}"));
        PublishActivity publish = Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, null);
        publish.findViewById(R.id.ll_add_topic).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        AddTopicActivity add = Robolectric.buildActivity(AddTopicActivity.class, pick.intent).setup().get();
        ((TextView) add.findViewById(R.id.et_search)).setText("白茶");
        waitUntil(() -> shows(add, "#白茶"));
        ComplainScreensTest.row(add.getWindow().getDecorView(), "#白茶").performClick();
        add.findViewById(R.id.tv_ok).performClick();
        ShadowActivity picked = Shadows.shadowOf(add);
        Shadows.shadowOf(publish).receiveResult(pick.intent, picked.getResultCode(), picked.getResultIntent());
        assertTrue(shows(publish, "白茶"));
        ((TextView) publish.findViewById(R.id.publish_comments_edit)).setText("白茶三年是药");
        publish.findViewById(R.id.tv_pulish).performClick();
        waitUntil(publish::isFinishing);
        String sent = answers.sent("/feed/saveFeed").get(0);
        assertTrue(sent, sent.contains("\"title\":\"白茶\"") && sent.contains("\"id\":\"t2\""));
        assertTrue(answers.sent("/topic/getTopicPage").get(0).contains("\"title\":\"白茶\""));
    }
}
