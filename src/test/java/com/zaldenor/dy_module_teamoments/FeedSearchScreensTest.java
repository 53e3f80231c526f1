/*
 * Opens the feed search page against canned answers and taps the first word the server suggests.
 * The test then checks that both a feed entry and a topic entry of the search result are listed,
 * and that the search request carried the tapped word.
 */
package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.dy_module_teamoments.FeedScreens.showsPart;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.zaldenor.dy_module_teamoments.activity.SearchTeaFeedActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feed search: the server's suggested words, and a search by one of them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FeedSearchScreensTest {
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
    public void searchBySuggestedWordListsTheFoundFeedsAndTopics() {
        // The search result mixes a type 1 feed entry, built by FeedScreens.feed, with a type 3
        // topic entry, so both kinds of row must render.
        answers.on("/feed/searchRecommend", ok("{\"result\":[\"龙井\"]}"))
                .on("/feed/searchFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[" + FeedScreens.feed("f1", "明前龙井", "茶友甲") + ","
                        + "{\"type\":3,\"topicDto\":{\"id\":\"t1\",\"title\":\"龙井茶话\",\"publishTime\":900}}]}"));
        SearchTeaFeedActivity activity = Screens.open("/dy_module_tea_moments/SearchTeaFeedPage", SearchTeaFeedActivity.class, null);
        // Waits for the suggestion to arrive; the first child of fl_recommend is then its view.
        waitUntil(() -> showsPart(activity, "龙井"));
        ((ViewGroup) activity.findViewById(R.id.fl_recommend)).getChildAt(0).performClick();
        waitUntil(() -> showsPart(activity, "明前龙井") && showsPart(activity, "茶友甲"));
        assertTrue(showsPart(activity, "龙井茶话"));
        // The request body must carry the tapped word as keywords.
        assertTrue(answers.sent("/feed/searchFeedPage").get(0).contains("\"keywords\":\"龙井\""));
    }
}
