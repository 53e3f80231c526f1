/*
 * Drives the personal home page under Robolectric against canned server replies. Each test
 * registers replies by path on the Answers rule, then opens the page through its route with the
 * other user's id as the otherUserId extra. It waits until the replies are on screen, then checks
 * both the views and the request bodies the rule recorded. The second test first marks the user as
 * signed in, then follows a follow tap through to the server's false result.
 */
package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaldenor.dy_module_teamoments.activity.PersonalHomePageActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A person's home page: their details and their feeds as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PersonalHomeScreensTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule. The
     * page asks for its data as it opens, so every reply is registered with on before
     * Screens.open.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
    }

    @Test
    public void homePageShowsThePersonAndTheirFeeds() {
        answers.on("/user/home", ok("{\"result\":{\"userId\":\"u7\",\"userName\":\"茶友丙\",\"fansTotal\":5,\"followerTotal\":8,"
                        + "\"teacLevel\":\"初级茶艺师\",\"provinceName\":\"浙江\",\"followerFlag\":0}}"))
                .on("/userRelated/userHomeFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"f7\",\"content\":\"午后一壶白茶\","
                        + "\"mediasType\":1,\"publishTime\":1000,\"userDto\":{\"userId\":\"u7\",\"userName\":\"茶友丙\"}}]}"));
        PersonalHomePageActivity activity = Screens.open("/dy_module_tea_moments/PersonalHomePage", PersonalHomePageActivity.class, FeedScreens.extras("otherUserId", "u7"));
        // The details and the feed come from two separate replies, so the wait covers text from
        // each of them.
        waitUntil(() -> shows(activity, "午后一壶白茶") && shows(activity, "IP属地：浙江") && shows(activity, "茶友丙"));
        assertTrue(shows(activity, "初级茶艺师"));
        // The 5 and 8 are the reply's fansTotal and followerTotal, shown as text.
        assertTrue(shows(activity, "5"));
        assertTrue(shows(activity, "8"));
        // Both requests carry the id passed in as the extra: the details request under userId, the
        // feed page request under otherUserId.
        assertTrue(answers.sent("/user/home").get(0).contains("\"userId\":\"u7\""));
        assertTrue(answers.sent("/userRelated/userHomeFeedPage").get(0).contains("\"otherUserId\":\"u7\""));
    }

    @Test
    public void aFollowTheServerRefusesLeavesTheButtonAtFollow() {
        // The follow tap is made as a signed-in user, marked by the isLogin flag in shared
        // preferences.
        com.torvomex.utils.SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        answers.on("/user/home", ok("{\"result\":{\"userId\":\"u7\",\"userName\":\"茶友丙\",\"followerFlag\":0}}"))
                .on("/userRelated/userHomeFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"))
                .on("/userfollow/follow", ok("{\"result\":false}"));
        PersonalHomePageActivity activity = Screens.open("/dy_module_tea_moments/PersonalHomePage", PersonalHomePageActivity.class, FeedScreens.extras("otherUserId", "u7"));
        waitUntil(() -> shows(activity, "茶友丙"));
        TextView follow = activity.findViewById(R.id.title_follow);
        // The label is read before the tap, so the check works whatever text the page gives an
        // unfollowed user. The server's false result must leave that text unchanged.
        String before = follow.getText().toString();
        follow.performClick();
        // Waiting on the failure toast makes sure the follow reply has been handled before the
        // label is compared.
        waitUntil(() -> FeedScreens.toast().equals("关注失败"));
        assertEquals(before, follow.getText().toString());
    }
}
