/*
 * Opens the signed-in user's own pages (followed topics, collections, and hidden people and feeds)
 * against canned list answers. Each test checks that the listed items appear, and some check that
 * the first request asks for pageIndex 1. Tabs inside a page are switched by clicking their views,
 * and each tab's list is answered on its own path. One test taps unfollow on two deleted topics in
 * quick succession and expects both rows to go while the third stays.
 */
package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.dy_module_teamoments.FeedScreens.showsPart;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldenor.dy_module_teamoments.activity.HideActivity;
import com.zaldenor.dy_module_teamoments.activity.MyCollectActivity;
import com.zaldenor.dy_module_teamoments.activity.MyFollowedTopicActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The user's own feed pages: what the server holds for them is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MyFeedScreensTest {
    /**
     * JUnit builds a new test object for every test, so the answers and recorded requests start
     * empty.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
    }

    @Test
    public void followedTopicsListsTheServersTopics() {
        // One followed topic; the first request for the list must ask for page 1.
        answers.on("/userRelated/followTopicPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"t1\",\"title\":\"春茶时节\",\"feedNum\":12,\"pvNum\":345,\"followFlag\":1}]}"));
        MyFollowedTopicActivity activity = Screens.open("/dy_module_tea_moments/MyFollowedTopicPage", MyFollowedTopicActivity.class, null);
        waitUntil(() -> showsPart(activity, "春茶时节"));
        assertTrue(answers.sent("/userRelated/followTopicPage").get(0).contains("\"pageIndex\":1"));
    }

    @Test
    public void twoDeletedTopicsLeftQuicklyAreBothTakenOffTheList() {
        // Only the tests from here on store the login flag; the followed-topics test above runs
        // without it.
        com.torvomex.utils.SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        // Three topics are all marked deleteFlag 1, and every unFollow request is answered true.
        answers.on("/userRelated/followTopicPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"t1\",\"title\":\"甲话题\",\"deleteFlag\":1},"
                        + "{\"id\":\"t2\",\"title\":\"乙话题\",\"deleteFlag\":1},{\"id\":\"t3\",\"title\":\"丙话题\",\"deleteFlag\":1}]}"))
                .on("/userfollow/unFollow", ok("{\"result\":true}"));
        MyFollowedTopicActivity activity = Screens.open("/dy_module_tea_moments/MyFollowedTopicPage", MyFollowedTopicActivity.class, null);
        waitUntil(() -> showsPart(activity, "丙话题"));
        // Rows are looked up by exact text, so the strings passed below must match the row text as
        // shown.
        android.view.View page = activity.getWindow().getDecorView();
        // the second tap comes before the first answer
        FeedScreens.row(page, "a甲话题").findViewById(R.id.quit_follow).performClick();
        FeedScreens.row(page, "a乙话题").findViewById(R.id.quit_follow).performClick();
        // Stops waiting as soon as one of the two rows leaves; the assertions then need 丙话题 kept
        // and both tapped topics gone, so a second removal lost to the first answer fails here.
        waitUntil(() -> !showsPart(activity, "甲话题") || !showsPart(activity, "丙话题"));
        assertTrue(showsPart(activity, "丙话题"));
        assertFalse(showsPart(activity, "甲话题") || showsPart(activity, "乙话题"));
    }

    @Test
    public void collectionsListTheCollectedFeedsAndArticles() {
        com.torvomex.utils.SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        // Collected feeds answer the first tab, and articles come from a separate path used by the
        // article tab.
        answers.on("/userRelated/collectFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[" + FeedScreens.feed("f1", "明前龙井", "茶友甲") + "]}"))
                .on("/articleCollect/getPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"a1\",\"title\":\"春茶札记\",\"subtitle\":\"一杯好茶\",\"collectTime\":3000}]}"));
        MyCollectActivity activity = Screens.open("/dy_module_tea_moments/MyCollectPage", MyCollectActivity.class, null);
        waitUntil(() -> showsPart(activity, "明前龙井") && showsPart(activity, "茶友甲"));
        // Switches to the article tab, whose row must show both the title and the subtitle.
        activity.findViewById(com.zaldenor.dy_module_teamoments.R.id.article_layout).performClick();
        waitUntil(() -> showsPart(activity, "春茶札记") && showsPart(activity, "一杯好茶"));
    }

    @Test
    public void hiddenListsShowTheHiddenPeopleAndFeeds() {
        com.torvomex.utils.SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        // One hidden person and one hidden feed, answered on separate paths for the page's two
        // tabs.
        answers.on("/hide/myHideUserList", ok("{\"paged\":{\"next\":0},\"result\":[{\"userId\":\"u9\",\"userName\":\"茶友丁\"}]}"))
                .on("/hide/myHideFeedList", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"f9\",\"content\":\"不想再看的茶语\",\"mediasType\":1,"
                        + "\"publishTime\":1000,\"hideTime\":2000,\"userDto\":{\"userId\":\"u8\",\"userName\":\"茶友戊\"}}]}"));
        HideActivity activity = Screens.open("/dy_module_tea_moments/Hide", HideActivity.class, null);
        waitUntil(() -> showsPart(activity, "茶友丁"));
        assertTrue(answers.sent("/hide/myHideUserList").get(0).contains("\"pageIndex\":1"));
        // Switches to the hidden-feeds tab; with one feed answered, its empty-state text must not
        // show.
        activity.findViewById(com.zaldenor.dy_module_teamoments.R.id.sl_feed).performClick();
        waitUntil(() -> showsPart(activity, "不想再看的茶语") && showsPart(activity, "茶友戊"));
        assertFalse(showsPart(activity, "暂无屏蔽茶语"));
    }
}
