/*
 * Opens a feed's detail screen by route against mock answers for the feed and its comments, then
 * checks what the screen shows and what it sends. The first test waits for the feed and comment
 * texts, then checks both request bodies and the comment path. The second taps the second of three
 * feed pictures and waits for the picture viewer to count it as 2 of 3.
 */
package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenor.dy_module_teamoments.activity.FeedsDetailActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A feed's page: the feed as the server holds it, and its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FeedDetailScreensTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
    }

    @Test
    public void feedPageShowsTheFeedAndItsComments() {
        // on returns the rule itself, so the feed answer and the comment answer are set in one
        // chain.
        answers.on("/feed/getFeedDetail", ok("{\"result\":{\"id\":\"f1\",\"content\":\"明前龙井\",\"mediasType\":1,\"publishTime\":1000,"
                        + "\"userDto\":{\"userId\":\"u1\",\"userName\":\"茶友甲\"}}}"))
                .on("/comment/getCommentPage", ok("{\"paged\":{\"next\":0},\"result\":[{\"id\":\"c1\",\"bizId\":\"f1\",\"commentTime\":2000,"
                        + "\"content\":\"好香\",\"userDto\":{\"userId\":\"u2\",\"userName\":\"茶友乙\"}}]}"));
        FeedsDetailActivity activity = Screens.open("/dy_module_tea_moments/FeedsDetailPage", FeedsDetailActivity.class, FeedScreens.extras("feedId", "f1"));
        // the feed and its comments are two answers: wait for both
        waitUntil(() -> shows(activity, "明前龙井") && shows(activity, "茶友甲") && shows(activity, "好香") && shows(activity, "茶友乙"));
        // Both requests go out together, so the helper's path and body lists may pair them out of order.
        assertTrue(answers.paths.toString(), answers.paths.contains("/bbs-feed-service/web/comment/getCommentPage"));
        // The feed request body is only the feed id.
        assertTrue(answers.bodies.toString(), answers.bodies.contains("{\"id\":\"f1\"}"));
        // This is an exact string match, so the comment page body must keep this key order:
        // pageIndex 1, then bizId, then pageSize 20.
        assertTrue(answers.bodies.toString(), answers.bodies.contains("{\"pageIndex\":1,\"bizId\":\"f1\",\"pageSize\":20}"));
    }

    @Test
    public void tappingAFeedPictureOpensTheViewerCountingFromThatPicture() {
        // Each picture is one format call filled with the same number three times, for its media
        // id, image id and file name.
        String picture = "{\"id\":\"m%d\",\"type\":1,\"image\":{\"id\":%d,\"url\":\"http://127.0.0.1:1/%d.jpg\",\"width\":400,\"height\":300}}";
        // The feed carries three such pictures and an empty comment page, so only the pictures
        // matter here.
        answers.on("/feed/getFeedDetail", ok("{\"result\":{\"id\":\"f1\",\"content\":\"明前龙井\",\"mediasType\":1,\"publishTime\":1000,\"medias\":["
                        + String.format(picture, 1, 1, 1) + "," + String.format(picture, 2, 2, 2) + "," + String.format(picture, 3, 3, 3) + "],"
                        + "\"userDto\":{\"userId\":\"u1\",\"userName\":\"茶友甲\"}}}"))
                .on("/comment/getCommentPage", ok("{\"paged\":{\"next\":0},\"result\":[]}"));
        FeedsDetailActivity activity = Screens.open("/dy_module_tea_moments/FeedsDetailPage", FeedsDetailActivity.class, FeedScreens.extras("feedId", "f1"));
        // Waits until the picture grid has laid out its second item, which the tap below needs.
        waitUntil(() -> activity.findViewById(R.id.feed_image_recycleView) != null
                && ((RecyclerView) activity.findViewById(R.id.feed_image_recycleView)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView pictures = activity.findViewById(R.id.feed_image_recycleView);
        // Taps the image of the second picture, at adapter position 1.
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feed_image).performClick();
        // the viewer opens on the second picture and counts it as 2 of 3 before any swipe
        waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only dialog fragments that have a view are searched for the viewer.
                View v = f instanceof DialogFragment ? f.getView() : null;
                // Once the viewer shows position 2, its total must read /3.
                if (v != null && "2".contentEquals(((TextView) v.findViewById(R.id.current_position)).getText())) {
                    return "/3".contentEquals(((TextView) v.findViewById(R.id.image_num)).getText());
                }
            }
            // Returning false makes waitUntil keep polling until the viewer appears.
            return false;
        });
    }
}
