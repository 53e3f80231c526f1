/*
 * Exercises the publish page end to end under Robolectric. Words, pictures, a topic and a place
 * are entered the way a user would, through child screens whose results are handed back with
 * receiveResult. The request bodies recorded by the Answers rule then show what reached the
 * server. Pictures take three steps: an upload token, a put of each picture to the storage the
 * token points at, then a saveMedia call per picture whose returned addresses the saveFeed body
 * must carry. Other tests cover a refused token and a draft kept on back. The UCID set in setUp is
 * the user id each saved feed must carry.
 */
package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.dy_module_teamoments.FeedScreens.dialogText;
import static com.zaldenor.dy_module_teamoments.FeedScreens.openFromTopic;
import static com.zaldenor.dy_module_teamoments.FeedScreens.row;
import static com.zaldenor.dy_module_teamoments.FeedScreens.token;
import static com.zaldenor.dy_module_teamoments.FeedScreens.toast;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.mediaGallery.MediaInfo;
import com.zaldenor.dy_module_teamoments.activity.AddLocationActivity;
import com.zaldenor.dy_module_teamoments.activity.AddTopicActivity;
import com.zaldenor.dy_module_teamoments.activity.PublishActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/** Publishing a feed: the words, the pictures (put in the storage the upload token names), the topic and the place go to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PublishScreensTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
        // The saved feed's userId is read from this preference; the first test looks for uc-1 in
        // the body.
        com.torvomex.utils.SPUtils.putString(app, "UCID", "uc-1");
    }

    @Test
    public void publishFromATopicSendsTheWordsAndTheTopic() {
        // the page asks for an upload token as it opens: a refused one would toast its error after the publish
        answers.on("/upload/getToken", token(answers.server)).on("/feed/saveFeed", ok("{\"result\":true}"));
        // A page opened from a topic shows that topic's title before anything is typed. The saved
        // body must later hold its title and the id t1.
        PublishActivity activity = openFromTopic();
        assertTrue(shows(activity, "春茶时节"));
        ((TextView) activity.findViewById(R.id.publish_comments_edit)).setText("今年的明前茶");
        activity.findViewById(R.id.tv_pulish).performClick();
        waitUntil(activity::isFinishing);
        // A successful publish finishes the page with RESULT_OK and shows the success toast.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("发布成功~", toast());
        String sent = answers.sent("/feed/saveFeed").get(0);
        assertTrue(sent, sent.contains("\"content\":\"今年的明前茶\"") && sent.contains("\"userId\":\"uc-1\"")
                && sent.contains("\"title\":\"春茶时节\"") && sent.contains("\"id\":\"t1\""));
    }

    @Test
    public void anEmptyPostCannotBePublishedUntilThereAreWords() {
        // Opened with no extras, the page holds no words and no media. Its publish button stays
        // off until the comment box has text.
        PublishActivity publish = Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, null);
        assertFalse(publish.findViewById(R.id.tv_pulish).isEnabled());
        ((TextView) publish.findViewById(R.id.publish_comments_edit)).setText("新茶");
        assertTrue(publish.findViewById(R.id.tv_pulish).isEnabled());
    }

    @Test
    public void topicPickedFromTheServersTopicsIsPublishedWithTheFeed() {
        answers.on("/topic/getTopicPage", ok("{\"result\":[{\"id\":\"t2\",\"title\":\"白茶\",\"status\":30}]}"))
                .on("/feed/saveFeed", ok("{\"result\":true}"));
        PublishActivity publish = Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, null);
        publish.findViewById(R.id.ll_add_topic).performClick();
        // The tap starts the topic picker for a result. Its intent is used to build a real
        // AddTopicActivity, so the search runs against the canned topic page.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        AddTopicActivity add = Robolectric.buildActivity(AddTopicActivity.class, pick.intent).setup().get();
        ((TextView) add.findViewById(R.id.et_search)).setText("白茶");
        // Typing in the search box sends the title to /topic/getTopicPage, as the last assertion
        // checks. Each matching row is shown with a leading #.
        waitUntil(() -> shows(add, "#白茶"));
        row(add.getWindow().getDecorView(), "#白茶").performClick();
        add.findViewById(R.id.tv_ok).performClick();
        ShadowActivity picked = Shadows.shadowOf(add);
        // The picker's result code and intent are handed back to the publish page as they would be
        // on return from the picker.
        Shadows.shadowOf(publish).receiveResult(pick.intent, picked.getResultCode(), picked.getResultIntent());
        assertTrue(shows(publish, "白茶"));
        ((TextView) publish.findViewById(R.id.publish_comments_edit)).setText("白茶三年是药");
        publish.findViewById(R.id.tv_pulish).performClick();
        waitUntil(publish::isFinishing);
        String sent = answers.sent("/feed/saveFeed").get(0);
        assertTrue(sent, sent.contains("\"title\":\"白茶\"") && sent.contains("\"id\":\"t2\""));
        assertTrue(answers.sent("/topic/getTopicPage").get(0).contains("\"title\":\"白茶\""));
    }

    // two 1x1 PNGs, red and green
    static final String RED = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4IScHAAK2AQU0pnWqAAAAAElFTkSuQmCC";
    static final String GREEN = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQW2ADAAHaAPtcEaIXAAAAAElFTkSuQmCC";

    /** Opens the publish page, taps its add tile and hands back the pictures as the gallery does (file path and content address). */
    private PublishActivity pick(String... pngs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the page opens, so the page already holds them
        // when its add tile is tapped.
        shadowOf(app).grantPermissions(com.torvomex.utils.CommonAppUtils.getStoragePermissions(true));
        PublishActivity publish = Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, null);
        ArrayList<MediaInfo> picks = new ArrayList<>();
        // Each picture exists twice: as a file p0.png, p1.png, ... under DCIM, and as the same
        // bytes behind content URIs ending 1, 2, .... Whichever one the page reads gives the same
        // PNG. For two pictures the picks are p0.png with media/1 and p1.png with media/2.
        for (int i = 0; i < pngs.length; i++) {
            byte[] png = Base64.getDecoder().decode(pngs[i]);
            File file = new File(app.getFilesDir(), "DCIM/p" + i + ".png");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), png);
            Uri uri = Uri.parse("content://media/external/images/media/" + (i + 1));
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
            // The 1 here is the same type number the saveMedia replies below carry.
            picks.add(new MediaInfo(file.getPath(), uri.toString(), 1));
        }
        // Idling the main looper lets the tile list lay out. Without it, child 0, the add tile on
        // an empty page, would not exist to tap.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) publish.findViewById(R.id.rv_publish)).getChildAt(0).performClick();
        Intent choose = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The picks come back under key_medias with result code 3000, the same way the page
        // receives them from its gallery.
        shadowOf(publish).receiveResult(choose, 3000, new Intent().putParcelableArrayListExtra("key_medias", picks));
        ((TextView) publish.findViewById(R.id.publish_comments_edit)).setText("两泡茶");
        return publish;
    }

    private static String media(String id, String url) {
        // Builds one saveMedia reply with the given id and image address. The test queues one
        // reply per picture, m1 then m2, and the feed body must then hold both addresses.
        return "{\"result\":{\"id\":\"" + id + "\",\"type\":1,\"sort\":0,\"image\":{\"url\":\"" + url + "\",\"width\":\"1\",\"height\":\"1\",\"fileSize\":\"70\"}}}";
    }

    @Test
    public void picturesGoToTheStorageAndThePublishCarriesTheirAddresses() throws Exception {
        // The .jpg entry answers each picture put with a default MockResponse, which is an empty
        // 200. saveMedia has two replies, one per picture.
        answers.on("/upload/getToken", token(answers.server))
                .on(".jpg", new MockResponse())
                .on("/upload/saveMedia", ok(media("m1", "http://img.test/1.jpg")), ok(media("m2", "http://img.test/2.jpg")))
                .on("/feed/saveFeed", ok("{\"result\":true}"));
        PublishActivity publish = pick(RED, GREEN);
        // Publishing waits until the token fetch has pointed the storage endpoint at this test's
        // server, so the puts land where the rule records them.
        waitUntil(() -> ("http://127.0.0.1:" + answers.server.getPort()).equals(com.dalsanor.withbiz.alioss.OssConstant.INSTANCE.getOSS_ENDPOINT()));
        publish.findViewById(R.id.tv_pulish).performClick();
        waitUntil(publish::isFinishing);
        // each picture's bytes were put in the bucket under the key the server was then told of
        List<String> put = new ArrayList<>();
        // Only paths under /feed-bucket/ are object puts, and the rest of the path after that
        // prefix is the object key. For example, /feed-bucket/abc.jpg gives the key abc.jpg.
        for (String path : answers.paths) if (path.startsWith("/feed-bucket/")) put.add(path.substring("/feed-bucket/".length()));
        assertEquals(2, put.size());
        String saved = answers.sent("/upload/saveMedia").toString();
        // Each stored key must appear as objValue in some saveMedia body. This ties the bytes that
        // were put to the media the server was told of.
        for (String key : put) assertTrue(saved, saved.contains("\"objValue\":\"" + key + "\""));
        List<String> bodies = answers.sent(".jpg");
        // Bodies are compared as text, so each PNG must arrive intact and both pictures must be
        // present.
        assertTrue(bodies.contains(utf8(RED)) && bodies.contains(utf8(GREEN)));
        String sent = answers.sent("/feed/saveFeed").get(0);
        assertTrue(sent, sent.contains("\"content\":\"两泡茶\"") && sent.contains("http://img.test/1.jpg") && sent.contains("http://img.test/2.jpg"));
    }

    private static String utf8(String png) {
        // Decodes with UTF-8 to match how recorded bodies are turned into text. Bytes that are not
        // valid UTF-8 become the same replacement characters on both sides, so equal bytes still
        // give equal strings.
        return new String(Base64.getDecoder().decode(png), StandardCharsets.UTF_8);
    }

    @Test
    public void aRefusedUploadTokenShowsTheFailureAndPublishesNothing() throws Exception {
        // Only the token path is answered, and it answers with 500.
        answers.on("/upload/getToken", new MockResponse().setResponseCode(500));
        PublishActivity publish = pick(RED);
        publish.findViewById(R.id.tv_pulish).performClick();
        // The failure appears in a dialog, not a toast. The page stays open and no saveFeed
        // request is sent.
        waitUntil(() -> dialogText().contains("网络不给力，稍后再试"));
        assertTrue(answers.sent("/feed/saveFeed").isEmpty());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aDraftKeptAfterItsPictureWasTakenOutComesBackWithoutIt() throws Exception {
        // The first page holds one picture and the words from pick; back followed by 保留 keeps them
        // as a draft.
        PublishActivity first = pick(RED);
        keepDraft(first);

        PublishActivity second = Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, null);
        ShadowLooper.idleMainLooper();
        RecyclerView tiles = second.findViewById(R.id.rv_publish);
        assertEquals(2, tiles.getAdapter().getItemCount()); // the kept picture and the add tile
        tiles.getChildAt(0).performClick();
        Intent preview = shadowOf(second).getNextStartedActivityForResult().intent;
        // The preview returns an empty paths list, which takes the picture out of the draft. The
        // second draft must keep that removal.
        shadowOf(second).receiveResult(preview, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("paths", new ArrayList<Uri>()));
        keepDraft(second);

        PublishActivity third = Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, null);
        ShadowLooper.idleMainLooper();
        // Only the add tile is left, so the third page has not brought the removed picture back.
        assertEquals(1, ((RecyclerView) third.findViewById(R.id.rv_publish)).getAdapter().getItemCount());
    }

    /**
     * Leaves the page by back and answers its question with "保留". The page's starts, already
     * answered, are then left out of the next page's route.
     */
    private static void keepDraft(PublishActivity publish) {
        // Back raises the keep question; idling the looper shows the dialog so its right button
        // can be found.
        publish.onBackPressed();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.dalsanor.withbiz.R.id.tv_right).performClick();
        assertTrue(publish.isFinishing());
        // Takes every started intent off the application's queue, stopping when
        // getNextStartedActivity returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The host's geocoder knows no place; this one names the town and street of any fix. */
    @Implements(Geocoder.class)
    public static class TownGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            address.setThoroughfare("龙井路");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = TownGeocoder.class)
    public void aLocationFixListsTheNearbyPlacesAndThePickedOneIsPublished() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the places page can ask the location manager
        // for fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        answers.on("/location/getKeywordsList", ok("{\"result\":[{\"name\":\"西湖茶馆\",\"address\":\"龙井路1号\",\"latitude\":30.25,\"longitude\":120.14}]}"))
                .on("/feed/saveFeed", ok("{\"result\":true}"));
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true); // the page asks both providers (the host's network one starts off)
        com.dalsanor.withbiz.baidumap.CityManager.getInstance().setLm(lm); // the app keeps the first manager it met; an earlier test's may be there
        PublishActivity publish = openFromTopic();
        publish.findViewById(R.id.ll_add_location).performClick();
        ShadowActivity.IntentForResult add = shadowOf(publish).getNextStartedActivityForResult();
        AddLocationActivity places = Robolectric.buildActivity(AddLocationActivity.class, add.intent).setup().get();
        ShadowLooper.idleMainLooper(); // the page asks for updates
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.14);
        // The simulated fix at 30.25, 120.14 is what the places page must send as lat and lon.
        shadowOf(lm).simulateLocation(fix);
        // Both the server's place and the 不显示位置 row must be listed before a row is picked.
        waitUntil(() -> shows(places, "西湖茶馆") && shows(places, "不显示位置"));
        String asked = answers.sent("/location/getKeywordsList").get(0);
        assertTrue(asked, asked.contains("\"lat\":\"30.25\"") && asked.contains("\"lon\":\"120.14\""));
        row(places.getWindow().getDecorView(), "西湖茶馆").performClick();
        places.findViewById(R.id.tv_ok).performClick();
        // The picked place goes back to the publish page as the places screen's result, after
        // which the publish page shows its name.
        shadowOf(publish).receiveResult(add.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertTrue(shows(publish, "西湖茶馆"));
        ((TextView) publish.findViewById(R.id.publish_comments_edit)).setText("湖边喝茶");
        publish.findViewById(R.id.tv_pulish).performClick();
        waitUntil(publish::isFinishing);
        String sent = answers.sent("/feed/saveFeed").get(0);
        // The saved feed carries the place's name as address and its latitude as the string 30.25,
        // both taken from the server's place entry.
        assertTrue(sent, sent.contains("\"address\":\"西湖茶馆\"") && sent.contains("\"latitude\":\"30.25\""));
    }
}
