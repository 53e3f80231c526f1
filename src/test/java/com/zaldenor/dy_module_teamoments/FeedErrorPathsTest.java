package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.dy_module_teamoments.MyFeedScreensTest.showsPart;
import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvevan.dayi.testing.Server;
import com.zaldenor.dy_module_teamoments.activity.FeedsDetailActivity;
import com.zaldenor.dy_module_teamoments.activity.HideActivity;
import com.zaldenor.dy_module_teamoments.activity.PersonalHomePageActivity;
import com.zaldenor.dy_module_teamoments.activity.PublishActivity;
import com.zaldenor.dy_module_teamoments.activity.SearchTeaFeedActivity;
import com.zaldenor.home.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** What the feed's screens do with a refusal, a failed connection and an empty answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FeedErrorPathsTest {
    private MockWebServer server;
    private final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
        com.torvomex.utils.SPUtils.putBoolean(app, "isLogin", true);
        server = Server.start();
        server.setDispatcher(answers);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static FeedsDetailActivity openFeed() {
        Bundle extras = new Bundle();
        extras.putString("feedId", "f1");
        return Screens.open("/dy_module_tea_moments/FeedsDetailPage", FeedsDetailActivity.class, extras);
    }

    @Test
    public void feedPageShowsTheServersRefusalAndAForbiddingOneAsANotice() {
        answers.on("/comment/getCommentPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"))
                .on("/feed/getFeedDetail", fail("1001", "该茶语已删除"));
        openFeed();
        waitUntil(() -> ComplainScreensTest.toast().equals("该茶语已删除"));

        answers.on("/feed/getFeedDetail", fail("9503", "您已被禁言"));
        openFeed();
        waitUntil(() -> dialogText().contains("您已被禁言"));
    }

    @Test
    public void failedConnectionOffersAReloadThatLoadsThePageAgain() {
        answers.on("/user/home", ok("{\"result\":{\"userId\":\"u7\",\"userName\":\"茶友丙\"}}"))
                .on("/userRelated/userHomeFeedPage", new MockResponse().setResponseCode(500),
                        ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"f7\",\"content\":\"午后一壶白茶\",\"mediasType\":1,\"publishTime\":1000}]}"));
        Bundle extras = new Bundle();
        extras.putString("otherUserId", "u7");
        PersonalHomePageActivity activity = Screens.open("/dy_module_tea_moments/PersonalHomePage", PersonalHomePageActivity.class, extras);
        View reload = activity.findViewById(R.id.netErrorReloadView);
        waitUntil(() -> reload.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recycle_view).getVisibility());
        reload.findViewById(R.id.btn_reload).performClick();
        waitUntil(() -> shows(activity, "午后一壶白茶"));
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void emptyAnswersShowTheEmptyStates() {
        answers.on("/feed/searchRecommend", ok("{\"result\":[\"龙井\"]}"))
                .on("/feed/searchFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"))
                .on("/hide/myHideUserList", ok("{\"paged\":{\"next\":0},\"result\":[]}"));
        SearchTeaFeedActivity search = Screens.open("/dy_module_tea_moments/SearchTeaFeedPage", SearchTeaFeedActivity.class, null);
        waitUntil(() -> showsPart(search, "龙井"));
        ((android.view.ViewGroup) search.findViewById(R.id.fl_recommend)).getChildAt(0).performClick();
        waitUntil(() -> search.findViewById(R.id.empty_search_feed_layout).getVisibility() == View.VISIBLE);
        assertTrue(shows(search, "没有找到相关内容"));

        HideActivity hidden = Screens.open("/dy_module_tea_moments/Hide", HideActivity.class, null);
        waitUntil(() -> shows(hidden, "暂无屏蔽益友"));
        assertFalse(shows(hidden, "重新加载"));
    }

    @Test
    public void publishRefusalShowsTheServersWordsOnlyToAForbiddenUser() {
        answers.on("/feed/saveFeed", fail("1001", "内部错误"));
        PublishActivity first = PublishScreensTest.openFromTopic();
        ((TextView) first.findViewById(R.id.publish_comments_edit)).setText("今年的明前茶");
        first.findViewById(R.id.tv_pulish).performClick();
        waitUntil(() -> dialogText().contains("网络不给力，稍后再试"));
        assertFalse(first.isFinishing());

        answers.on("/feed/saveFeed", fail("9503", "您已被禁言"));
        PublishActivity second = PublishScreensTest.openFromTopic();
        ((TextView) second.findViewById(R.id.publish_comments_edit)).setText("今年的明前茶");
        second.findViewById(R.id.tv_pulish).performClick();
        waitUntil(() -> dialogText().contains("您已被禁言"));
    }

    static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : String.join("|", Screens.texts(d.getWindow().getDecorView()));
    }
}
