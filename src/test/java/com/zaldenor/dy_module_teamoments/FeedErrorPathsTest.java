/*
 * Drives the feed's screens under Robolectric against canned server answers, checking how each
 * page reacts when the server refuses a request, when a request fails outright and when a list
 * comes back empty. Each test first registers answers per request path on the answers rule, then
 * opens a page and polls with waitUntil until the expected toast, dialog, text or view visibility
 * appears. Where several answers are given for one path, the tests expect them to be used one per
 * request, in the order given. setUp stores a logged-in flag before any page opens.
 */
package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.dy_module_teamoments.FeedScreens.dialogText;
import static com.zaldenor.dy_module_teamoments.FeedScreens.showsPart;
import static com.zaldenor.dy_module_teamoments.FeedScreens.toast;
import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.zaldenor.dy_module_teamoments.activity.FeedsDetailActivity;
import com.zaldenor.dy_module_teamoments.activity.HideActivity;
import com.zaldenor.dy_module_teamoments.activity.PersonalHomePageActivity;
import com.zaldenor.dy_module_teamoments.activity.PublishActivity;
import com.zaldenor.dy_module_teamoments.activity.SearchTeaFeedActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;

/** What the feed's screens do with a refusal, a failed connection and an empty answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FeedErrorPathsTest {
    /**
     * JUnit builds a new test object for every test, so each test registers its answers on a fresh
     * instance.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    /**
     * initGeTui runs first, as in the other feed tests, and then the isLogin flag is stored in
     * preferences so the pages read a logged-in user.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
        com.torvomex.utils.SPUtils.putBoolean(app, "isLogin", true);
    }

    /**
     * Opens the detail page for feed f1 by its route; every test here uses the same id, so each
     * feed answer below is for f1.
     */
    private static FeedsDetailActivity openFeed() {
        return Screens.open("/dy_module_tea_moments/FeedsDetailPage", FeedsDetailActivity.class, FeedScreens.extras("feedId", "f1"));
    }

    @Test
    public void feedPageShowsTheServersRefusalAndAForbiddingOneAsANotice() {
        // The comment list is answered empty so only the feed refusal matters; refusal 1001 must
        // come back as a toast carrying the server's message word for word.
        answers.on("/comment/getCommentPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"))
                .on("/feed/getFeedDetail", fail("1001", "该茶语已删除"));
        openFeed();
        waitUntil(() -> toast().equals("该茶语已删除"));

        // A second open whose feed request gets refusal 9503 must show the message in a dialog
        // instead of a toast.
        answers.on("/feed/getFeedDetail", fail("9503", "您已被禁言"));
        openFeed();
        waitUntil(() -> dialogText().contains("您已被禁言"));
    }

    @Test
    public void laterCommentPageWhoseFeedIsRefusedLeavesThePageLoadingMore() {
        // Feed detail is answered ok, refused, ok in that order, and each of the three comment
        // pages reports next 1 so the list keeps offering more; comments c1, c2 and c3 have
        // falling commentTime values of 3000, 2000 and 1000.
        String feed = "{\"result\":{\"id\":\"f1\",\"content\":\"明前龙井\",\"mediasType\":1,\"publishTime\":1000}}";
        String page = "{\"paged\":{\"next\":1},\"result\":[{\"id\":\"%s\",\"bizId\":\"f1\",\"commentTime\":%d,\"content\":\"%s\"}]}";
        answers.on("/feed/getFeedDetail", ok(feed), fail("1001", "系统繁忙"), ok(feed))
                .on("/comment/getCommentPage", ok(String.format(page, "c1", 3000, "好香")), ok(String.format(page, "c2", 2000, "回甘")),
                        ok(String.format(page, "c3", 1000, "余韵")));
        // The first load takes the first feed answer and comment page c1.
        FeedsDetailActivity activity = openFeed();
        waitUntil(() -> shows(activity, "明前龙井") && shows(activity, "好香"));
        activity.onLoadMore(); // the second page comes with its comments but without the feed
        // The refusal of the second feed request surfaces as a toast with the server's text.
        waitUntil(() -> toast().equals("系统繁忙"));
        // The third load gets the feed again together with page c3, and the feed's content must
        // still be on screen after the refused load in between.
        activity.onLoadMore();
        waitUntil(() -> shows(activity, "余韵"));
        assertTrue(shows(activity, "明前龙井"));
    }

    @Test
    public void failedConnectionOffersAReloadThatLoadsThePageAgain() {
        // The user's header loads, but the first feed-list request gets an HTTP 500 and only the
        // second one, sent by the reload, gets a feed.
        answers.on("/user/home", ok("{\"result\":{\"userId\":\"u7\",\"userName\":\"茶友丙\"}}"))
                .on("/userRelated/userHomeFeedPage", new MockResponse().setResponseCode(500),
                        ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"f7\",\"content\":\"午后一壶白茶\",\"mediasType\":1,\"publishTime\":1000}]}"));
        PersonalHomePageActivity activity = Screens.open("/dy_module_tea_moments/PersonalHomePage", PersonalHomePageActivity.class, FeedScreens.extras("otherUserId", "u7"));
        // Looked up once, up front, so the same view is checked both while the error shows and
        // after the reload succeeds.
        View reload = activity.findViewById(R.id.netErrorReloadView);
        waitUntil(() -> activity.findViewById(R.id.recycle_view).getVisibility() == View.GONE); // the failure hides the list
        assertEquals(View.VISIBLE, reload.getVisibility());
        // The button sits inside the reload view, and clicking it is what sends the second list
        // request.
        reload.findViewById(R.id.btn_reload).performClick();
        waitUntil(() -> shows(activity, "午后一壶白茶"));
        // Once the list has loaded, the error view must be hidden again.
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void emptyAnswersShowTheEmptyStates() {
        // Suggestions hold one word, while the search result and the hidden-user list both come
        // back with empty result arrays.
        answers.on("/feed/searchRecommend", ok("{\"result\":[\"龙井\"]}"))
                .on("/feed/searchFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"))
                .on("/hide/myHideUserList", ok("{\"paged\":{\"next\":0},\"result\":[]}"));
        SearchTeaFeedActivity search = Screens.open("/dy_module_tea_moments/SearchTeaFeedPage", SearchTeaFeedActivity.class, null);
        // showsPart checks for a substring of all visible texts joined together, so the suggestion
        // is found even when its view shows more than the word.
        waitUntil(() -> showsPart(search, "龙井"));
        ((android.view.ViewGroup) search.findViewById(R.id.fl_recommend)).getChildAt(0).performClick();
        // Tapping the first suggestion searches by it, and the empty result must switch on the
        // empty-search layout.
        waitUntil(() -> search.findViewById(R.id.empty_search_feed_layout).getVisibility() == View.VISIBLE);
        assertTrue(shows(search, "没有找到相关内容"));

        // The hidden-people page gets an empty list, so it must show its empty-state text while
        // the reload text stays absent.
        HideActivity hidden = Screens.open("/dy_module_tea_moments/Hide", HideActivity.class, null);
        waitUntil(() -> shows(hidden, "暂无屏蔽益友"));
        assertFalse(shows(hidden, "重新加载"));
    }

    @Test
    public void publishRefusalShowsTheServersWordsOnlyToAForbiddenUser() {
        // Refusal 1001 on saving is not passed through: the dialog shows a fixed network notice
        // instead of the server's message, and the publish page must stay open.
        answers.on("/feed/saveFeed", fail("1001", "内部错误"));
        PublishActivity first = FeedScreens.openFromTopic();
        ((TextView) first.findViewById(R.id.publish_comments_edit)).setText("今年的明前茶");
        first.findViewById(R.id.tv_pulish).performClick();
        waitUntil(() -> dialogText().contains("网络不给力，稍后再试"));
        assertFalse(first.isFinishing());

        // A fresh publish page whose save gets refusal 9503 must show the server's own message in
        // the dialog.
        answers.on("/feed/saveFeed", fail("9503", "您已被禁言"));
        PublishActivity second = FeedScreens.openFromTopic();
        ((TextView) second.findViewById(R.id.publish_comments_edit)).setText("今年的明前茶");
        second.findViewById(R.id.tv_pulish).performClick();
        waitUntil(() -> dialogText().contains("您已被禁言"));
    }
}
