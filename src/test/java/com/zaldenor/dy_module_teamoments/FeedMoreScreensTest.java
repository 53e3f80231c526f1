/*
 * Runs the remaining tea-moments pages under Robolectric against canned answers: the
 * TeaMomensActivity host with its feed and topic cards, the video detail page and its comments
 * dialog, the single-comment page, the my-posts page and its tabs, and the add-location page.
 * Several tests rebuild a page with an ActivityController and check that what was on screen, or in
 * the fragment manager, holds after the rebuild. After Routes.init, Routes.nextStarted hands back
 * the Intent a navigation started, and the test builds the activity from it so the controller can
 * later recreate that same page. The location tests switch GPS off so the page has no fix and can
 * only search by keyword.
 */
package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.dy_module_teamoments.FeedScreens.showsPart;
import static com.zaldenor.home.Screens.fail;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvevan.dayi.testing.Routes;
import com.zaldenor.dy_module_teamoments.activity.AddLocationActivity;
import com.zaldenor.dy_module_teamoments.activity.MyCommentDetailActivity;
import com.zaldenor.dy_module_teamoments.activity.MyPublishActivity;
import com.zaldenor.dy_module_teamoments.activity.PublishActivity;
import com.zaldenor.dy_module_teamoments.activity.VideoFeedDetailActivity;
import com.zaldenor.dy_module_teamoments.debug.TeaMomensActivity;
import com.zaldenor.dy_module_teamoments.fragment.MyFeedsFragment;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The feed's remaining pages: the tea-moments host, a video feed, one comment with its replies, my posts, adding a place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FeedMoreScreensTest {
    /** Video feed v1 by 茶友甲, praised 7 times. */
    private static final String VIDEO_FEED = "{\"result\":{\"id\":\"v1\",\"content\":\"冲泡白茶的视频\",\"mediasType\":2,\"publishTime\":1000,"
            + "\"praiseTotal\":7,\"medias\":[{\"video\":{\"videoId\":\"m1\",\"playInfo\":[{\"playURL\":\"http://localhost/v.mp4\",\"width\":720,\"height\":1280}]}}],"
            + "\"userDto\":{\"userId\":\"u1\",\"userName\":\"茶友甲\"}}}";
    /**
     * JUnit builds a new test object for every test, so each test registers its answers and reads
     * its sent requests on a fresh instance.
     */
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        // No login flag is stored here, unlike in the error-path tests.
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
    }

    @Test
    public void teaMomentsHostShowsTheSquaresFeeds() {
        // FeedScreens.feed builds a type 1 entry whose user id is "u" plus the feed id, so this
        // feed's author is uf1.
        answers.on("/feed/getFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[" + FeedScreens.feed("f1", "明前龙井", "茶友甲") + "]}"));
        // Only the manifest names this debug host; nothing in the app starts it.
        TeaMomensActivity activity = Robolectric.buildActivity(TeaMomensActivity.class).setup().get();
        waitUntil(() -> showsPart(activity, "明前龙井") && showsPart(activity, "茶友甲"));
    }

    @Test
    public void topicCardShowsItsFeedWithoutPictures() {
        // A type 3 entry carries its topic with one text-only feed inside feedDtoList, and the
        // card must render that feed even though medias is empty.
        answers.on("/feed/getFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"type\":3,\"topicDto\":{\"id\":\"t1\",\"title\":\"春茶\","
                + "\"feedNum\":1,\"pvNum\":2,\"feedDtoList\":[{\"id\":\"f2\",\"content\":\"只有文字的茶语\",\"mediasType\":1,\"publishTime\":1000,\"medias\":[]}]}}]}"));
        TeaMomensActivity activity = Robolectric.buildActivity(TeaMomensActivity.class).setup().get();
        waitUntil(() -> showsPart(activity, "只有文字的茶语"));
    }

    @Test
    public void feedWithoutPicturesIsShared() {
        Application app = RuntimeEnvironment.getApplication();
        // Lets the share click's started page be read back with nextStarted.
        com.dorvevan.dayi.testing.Routes.init(app);
        answers.on("/feed/getFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"type\":1,\"feedDto\":{\"id\":\"f3\",\"content\":\"只有文字的茶语\","
                + "\"mediasType\":1,\"publishTime\":1000,\"status\":30,\"medias\":[],\"userDto\":{\"userId\":\"u3\",\"userName\":\"茶友丙\"}}}]}"));
        TeaMomensActivity activity = Robolectric.buildActivity(TeaMomensActivity.class).setup().get();
        waitUntil(() -> showsPart(activity, "只有文字的茶语"));
        // row walks up from the text to the list's direct child, and the share button is looked up
        // inside that row, so the click hits this feed's own button.
        FeedScreens.row(activity.getWindow().getDecorView(), "只有文字的茶语").findViewById(R.id.share_layout).performClick();
        Intent share = com.dorvevan.dayi.testing.Routes.nextStarted(app);
        // The share click must start exactly this activity class.
        assertEquals("com.dorvevan.dayi.wxapi.WXEntryActivity", share.getComponent().getClassName());
    }

    @Test
    public void videoFeedPageShowsTheServersFeed() {
        // VIDEO_FEED has praiseTotal 7, which the page must show as the text 7.
        answers.on("/feed/getFeedDetail", ok(VIDEO_FEED))
                .on("/comment/getCommentPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"));
        VideoFeedDetailActivity activity = Screens.open("/dy_module_tea_moments/VideoFeedsDetailPage", VideoFeedDetailActivity.class, FeedScreens.extras("feedId", "v1"));
        waitUntil(() -> showsPart(activity, "冲泡白茶的视频") && showsPart(activity, "茶友甲"));
        assertTrue(shows(activity, "7"));
    }

    @Test
    public void videoCommentsOpenWhenTheScreenIsRebuiltKeepTheirFeed() {
        answers.on("/feed/getFeedDetail", ok(VIDEO_FEED))
                .on("/comment/getCommentPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"));
        Application app = RuntimeEnvironment.getApplication();
        Routes.init(app);
        // Navigating through ARouter and then building the activity from the captured Intent gives
        // a controller on a page that holds the route's extras, which recreate then reuses.
        ARouter.getInstance().build("/dy_module_tea_moments/VideoFeedsDetailPage").with(FeedScreens.extras("feedId", "v1")).navigation();
        ActivityController<VideoFeedDetailActivity> page = Robolectric.buildActivity(VideoFeedDetailActivity.class, Routes.nextStarted(app)).setup();
        waitUntil(() -> showsPart(page.get(), "冲泡白茶的视频"));
        page.get().findViewById(R.id.comment_layout).performClick();
        // The comments dialog is a fragment added under the tag videoComment, and waiting for it
        // makes sure it exists before the rebuild.
        waitUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag("videoComment") != null);
        page.recreate(); // as when the device is turned
        // The fragment is fetched from the new activity's manager, because the instance found
        // before recreate belongs to the destroyed page.
        DialogFragment comments = (DialogFragment) page.get().getSupportFragmentManager().findFragmentByTag("videoComment");
        // Before any answer is back, the re-created comments show the feed they were opened for.
        assertEquals("7", ((TextView) comments.requireDialog().findViewById(R.id.like_num)).getText().toString());
    }

    @Test
    public void commentPageShowsTheCommentAndItsReplies() {
        // Comment c1 by 茶友乙 reports one reply, and the reply page lists that reply by 茶友丙; the
        // page must show the comment, both names and the reply text.
        answers.on("/comment/getCommentById", ok("{\"result\":{\"id\":\"c1\",\"bizId\":\"f1\",\"type\":1,\"content\":\"好香\",\"commentTime\":2000,"
                        + "\"replyTotal\":1,\"userDto\":{\"userId\":\"u2\",\"userName\":\"茶友乙\"}}}"))
                .on("/getReplyPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"r1\",\"commendId\":\"c1\",\"replyContent\":\"同感\",\"replyTime\":3000,"
                        + "\"showFlag\":1,\"replyUserDto\":{\"userId\":\"u3\",\"userName\":\"茶友丙\"}}]}"));
        Bundle extras = new Bundle();
        // The comment id goes in as a Serializable extra, unlike the string extras that
        // FeedScreens.extras builds.
        extras.putSerializable("commentId", "c1");
        MyCommentDetailActivity activity = Screens.open("/dy_module_tea_moments/MyCommentDetailPage", MyCommentDetailActivity.class, extras);
        waitUntil(() -> shows(activity, "好香") && shows(activity, "茶友丙") && shows(activity, "茶友乙"));
        assertTrue(shows(activity, "查看原茶语"));
        assertTrue(showsPart(activity, "同感"));
        // Requests are read back under /getCommentById even though the answer was set on
        // /comment/getCommentById, and the first request's body must name c1.
        assertTrue(answers.sent("/getCommentById").get(0).contains("\"id\":\"c1\""));
    }

    @Test
    public void myPostsListTheServersFeeds() {
        answers.on("/userRelated/publishFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"f1\",\"content\":\"我泡的岩茶\",\"mediasType\":1,"
                + "\"publishTime\":1000,\"userDto\":{\"userId\":\"u1\",\"userName\":\"茶友甲\"}}]}"));
        MyPublishActivity activity = Screens.open("/dy_module_tea_moments/MyPublishPage", MyPublishActivity.class, null);
        waitUntil(() -> showsPart(activity, "我泡的岩茶"));
        // The first list request must ask for page 1.
        assertTrue(answers.sent("/userRelated/publishFeedPage").get(0).contains("\"pageIndex\":1"));
    }

    @Test
    public void addLocationFindsNoFixAndListsTheSearchedPlaces() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location tests store a UCID value before the page opens.
        com.torvomex.utils.SPUtils.putString(app, "UCID", "uc-1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The host has no location fix to give (GPS off), so the page can only show its error view and search by keyword.
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // With GPS off, the shadowed manager gives no fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        com.dalsanor.withbiz.baidumap.CityManager.getInstance().setLm(lm); // the app keeps the first manager it met; an earlier test's may be there
        answers.on("/location/getKeywordsList", ok("{\"result\":[{\"name\":\"西湖茶馆\",\"address\":\"龙井路1号\"}]}"));

        PublishActivity publish = FeedScreens.openFromTopic();
        // Clicking add-location must start AddLocationActivity; the started Intent is checked and
        // then used to build the page, so the page gets the extras that publish sent.
        publish.findViewById(R.id.ll_add_location).performClick();
        Intent started = shadowOf(publish).getNextStartedActivity();
        assertEquals(AddLocationActivity.class.getName(), started.getComponent().getClassName());
        AddLocationActivity activity = Robolectric.buildActivity(AddLocationActivity.class, started).setup().get();
        // With no fix the error view shows, and keyword search must still work from there.
        waitUntil(() -> activity.findViewById(R.id.error_reloadView).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.et_search)).setText("西湖");
        // Typing alone triggers the search, with no submit click; the result list is then checked
        // by its texts.
        View list = activity.findViewById(R.id.rv_location);
        waitUntil(() -> Screens.texts(list).contains("西湖茶馆"));
        // The keyword request must carry the typed text.
        assertTrue(answers.sent("/location/getKeywordsList").get(0).contains("\"keywords\":\"西湖\""));
    }

    @Test
    public void commentPageRefreshedAfterAFailedLoadAsksForTheSameComment() {
        // The first comment request is refused and the second succeeds, with an empty reply page.
        answers.on("/comment/getCommentById", fail("1001", "内部错误"), ok("{\"result\":{\"id\":\"c1\",\"bizId\":\"f1\",\"type\":1,\"content\":\"好香\",\"commentTime\":2000,"
                        + "\"replyTotal\":0,\"userDto\":{\"userId\":\"u2\",\"userName\":\"茶友乙\"}}}"))
                .on("/getReplyPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"));
        Bundle extras = new Bundle();
        extras.putSerializable("commentId", "c1");
        MyCommentDetailActivity activity = Screens.open("/dy_module_tea_moments/MyCommentDetailPage", MyCommentDetailActivity.class, extras);
        // Waits until the first request has gone out, so the refresh below makes the second one.
        waitUntil(() -> answers.sent("/getCommentById").size() == 1);
        activity.onRefresh(); // pulled down after the first load failed
        waitUntil(() -> answers.sent("/getCommentById").size() == 2);
        List<String> asked = answers.sent("/getCommentById");
        // The refreshed request must still name c1; if it does not, the failure message prints
        // every recorded request.
        assertTrue(asked.toString(), asked.get(1).contains("\"id\":\"c1\""));
        waitUntil(() -> shows(activity, "好香"));
    }

    @Test
    public void myCommentsOnAFeedWithoutPicturesAreListed() {
        // The posts tab answers empty, and the comments tab lists one comment on a feed with
        // mediasType 0 and no medias; the row must show both the feed's content and the comment.
        answers.on("/userRelated/publishFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"))
                .on("/userRelated/publishCommentPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"c1\",\"type\":1,\"content\":\"好喝\",\"commentTime\":2000,"
                        + "\"userDto\":{\"userId\":\"u1\",\"userName\":\"茶友甲\"},"
                        + "\"feedDto\":{\"id\":\"f1\",\"content\":\"一杯清茶\",\"mediasType\":0,\"medias\":[],\"publishTime\":1000}}]}"));
        MyPublishActivity activity = Screens.open("/dy_module_tea_moments/MyPublishPage", MyPublishActivity.class, null);
        // Switches to the comments tab, whose list comes from publishCommentPage.
        activity.findViewById(R.id.comment_text).performClick();
        waitUntil(() -> showsPart(activity, "一杯清茶"));
        assertTrue(showsPart(activity, "好喝"));
    }

    @Test
    public void myAnswersToAReplyUnderACommentAreListed() {
        // Reply r2 under comment c1 by 甲 answers reply r1 by 乙, and userContent 好 is the text that
        // was answered.
        answers.on("/userRelated/publishFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"))
                .on("/userRelated/publishReplyPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"r2\",\"commendId\":\"c1\",\"replyContent\":\"同感\",\"replyTime\":3000,"
                        + "\"replyUserDto\":{\"userId\":\"u3\",\"userName\":\"茶友丙\"},\"userContent\":\"好\","
                        + "\"commentDto\":{\"id\":\"c1\",\"userDto\":{\"userId\":\"u1\",\"userName\":\"甲\"}},"
                        + "\"replyDto\":{\"id\":\"r1\",\"userDto\":{\"userId\":\"u2\",\"userName\":\"乙\"}}}]}"));
        MyPublishActivity activity = Screens.open("/dy_module_tea_moments/MyPublishPage", MyPublishActivity.class, null);
        activity.findViewById(R.id.call_back_text).performClick();
        waitUntil(() -> showsPart(activity, "同感"));
        // The row joins the comment author's name from commentDto with userContent, so 甲 and 好
        // give 甲: 好.
        assertTrue(shows(activity, "甲: 好"));
    }

    @Test
    public void myPostsPageRebuiltFromItsSavedStateHoldsOneListOfPosts() {
        answers.on("/userRelated/publishFeedPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"));
        Application app = RuntimeEnvironment.getApplication();
        Routes.init(app);
        ActivityController<MyPublishActivity> page = Robolectric.buildActivity(MyPublishActivity.class, new Intent(app, MyPublishActivity.class)).setup();
        // The page is rebuilt straight after setup, and the looper is idled so the restored
        // fragments are attached before they are counted.
        page.recreate(); // as after the system let the page go in the background
        ShadowLooper.idleMainLooper();
        int lists = 0;
        // Counts MyFeedsFragment instances in the manager; a page that added a new one on top of
        // the restored fragment would give 2.
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) if (f instanceof MyFeedsFragment) lists++;
        assertEquals(1, lists);
    }

    @Test
    public void addLocationShowsNoPlacesForAKeywordClearedBeforeItsAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        com.torvomex.utils.SPUtils.putString(app, "UCID", "uc-1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        com.dalsanor.withbiz.baidumap.CityManager.getInstance().setLm(lm);
        // The places answer is held back 300 ms so the box can be cleared while the answer is
        // still on its way.
        answers.on("/location/getKeywordsList", ok("{\"result\":[{\"name\":\"西湖茶馆\",\"address\":\"龙井路1号\"}]}").setBodyDelay(300, TimeUnit.MILLISECONDS));

        // Built straight from its class, with no Intent from the publish page.
        AddLocationActivity activity = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.error_reloadView).getVisibility() == View.VISIBLE);
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("西湖");
        // Waits until the keyword request has gone out before the box is cleared.
        waitUntil(() -> answers.sent("/location/getKeywordsList").size() == 1);
        box.setText(""); // cleared before the places came back
        // Waits 1.5 s, well past the 300 ms delay, so the late answer is back before the list is
        // checked.
        long late = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > late);
        // The late places must not be listed for the now-empty box.
        assertFalse(Screens.texts(activity.findViewById(R.id.rv_location)).contains("西湖茶馆"));
    }
}
