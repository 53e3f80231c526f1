/*
 * Drives video publishing under Robolectric. The video helper writes a file under DCIM and
 * registers the duration, width and height the media reader reports for that path. The crop helper
 * opens the crop screen on the file and taps OK, and the crop screen's result intent is then
 * handed to the publish page with result code 2000. The tests check the times the crop screen
 * shows, the copied video and thumbnail files, and the tile the page draws for the video. They
 * also check how the publish button follows the upload, and that a failed video is left out of the
 * saved feed.
 */
package com.zaldenor.dy_module_teamoments;

import static com.zaldenor.dy_module_teamoments.FeedScreens.token;
import static com.zaldenor.home.Screens.ok;
import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.mediapublish.VideoCropActivity;
import com.zaldenor.dy_module_teamoments.activity.PublishActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Publishing a video: the crop screen hands back the video, the publish page shows it and uploads it at once (the video service's stand-in fails every upload). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class VideoPublishScreensTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        com.dalsanor.withbiz.utils.AppUtils.initGeTui();
        com.torvomex.utils.SPUtils.putString(app, "UCID", "uc-1");
        shadowOf(app).grantPermissions(com.torvomex.utils.CommonAppUtils.getStoragePermissions(true));
    }

    /** A gallery video of the given length and size, as the device's media reader reports it. */
    private static File video(String name, long ms, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        // The bytes only mark the file; the cropped copy is later compared against them byte for
        // byte.
        Files.write(file.toPath(), ("video " + name).getBytes(StandardCharsets.UTF_8));
        // The reader reports these values for this path only. Duration is in milliseconds, so
        // 30_000 is shown as 00:30.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        return file;
    }

    /** The crop screen as the gallery opens it, its OK tapped. */
    private static VideoCropActivity crop(File video) {
        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class, new Intent().putExtra("video_path", video.getPath())).setup().get();
        // The looper is idled so the crop screen's posted work has run before OK is tapped.
        ShadowLooper.idleMainLooper();
        crop.findViewById(com.dalsanor.withbiz.R.id.tv_crop_ok).performClick();
        return crop;
    }

    @Test
    public void aCroppedVideoShowsOnThePageItsFailedUploadIsMarkedAndPublishSendsTheWordsAlone() throws Exception {
        answers.on("/upload/getToken", token(answers.server)).on("/feed/saveFeed", ok("{\"result\":true}"));
        File video = video("v.mp4", 30_000, 1920, 1080);
        PublishActivity publish = Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, null);
        // The wait holds until the page's token fetch has pointed the storage endpoint at this
        // test's server.
        waitUntil(() -> ("http://127.0.0.1:" + answers.server.getPort()).equals(com.dalsanor.withbiz.alioss.OssConstant.INSTANCE.getOSS_ENDPOINT()));
        RecyclerView tiles = publish.findViewById(R.id.rv_publish);
        tiles.getChildAt(0).performClick();
        Intent choose = shadowOf(publish).getNextStartedActivityForResult().intent;
        VideoCropActivity crop = crop(video);
        // The 30_000 ms duration is shown as the total /00:30.
        assertTrue(shows(crop, "/00:30"));
        assertTrue(crop.isFinishing());
        Intent cropped = shadowOf(crop).getResultIntent();
        // A 30-second video is under the two-minute crop, so the saved file holds exactly the
        // source's bytes.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(cropped.getStringExtra("video_save_path")).toPath()));
        assertTrue(new File(cropped.getStringExtra("video_thumb_path")).length() > 0);
        shadowOf(publish).receiveResult(choose, 2000, cropped); // the gallery hands the crop's answer on as 2000
        // The list must end with a single tile, the video, whose label reads 点击重试 once its upload
        // has failed.
        waitUntil(() -> tiles.getChildCount() == 1 && "点击重试".contentEquals(((TextView) tiles.getChildAt(0).findViewById(R.id.tv_select_thumb)).getText()));
        // 1920 by 1080 is wider than tall, and for such a frame the tile is 256 dp wide.
        assertEquals(com.torvomex.utils.CommonAppUtils.dip2px(publish, 256f), tiles.getChildAt(0).getLayoutParams().width); // a landscape video's frame
        assertTrue(answers.sent("/feed/saveFeed").isEmpty());
        // the failed video is left out: the words go alone
        ((TextView) publish.findViewById(R.id.publish_comments_edit)).setText("一段茶山视频");
        publish.findViewById(R.id.tv_pulish).performClick();
        waitUntil(publish::isFinishing);
        String sent = answers.sent("/feed/saveFeed").get(0);
        // The body must have no medias key at all, not even an empty list.
        assertTrue(sent, sent.contains("\"content\":\"一段茶山视频\"") && !sent.contains("medias"));
    }

    @Test
    public void wordsTypedWhileTheVideoUploadsLeavePublishOff() throws Exception {
        answers.on("/upload/getToken", token(answers.server));
        // The access key is reset so the wait below can tell when the page's own token fetch has
        // stored its value.
        com.dalsanor.withbiz.alioss.OssConstant.INSTANCE.setOSS_ACCESS_KEY_ID("");
        File video = video("w.mp4", 30_000, 1920, 1080);
        PublishActivity publish = Screens.open("/dy_module_tea_moments/PublishActivity", PublishActivity.class, null);
        waitUntil(() -> "ak".equals(com.dalsanor.withbiz.alioss.OssConstant.INSTANCE.getOSS_ACCESS_KEY_ID())); // the page's own token fetch has ended
        ((RecyclerView) publish.findViewById(R.id.rv_publish)).getChildAt(0).performClick();
        Intent choose = shadowOf(publish).getNextStartedActivityForResult().intent;
        VideoCropActivity crop = crop(video);
        shadowOf(publish).receiveResult(choose, 2000, shadowOf(crop).getResultIntent());
        // the upload has started and not answered yet
        ((TextView) publish.findViewById(R.id.publish_comments_edit)).setText("一段茶山视频");
        // While the upload is still running, typing words alone does not turn publish on.
        assertFalse(publish.findViewById(R.id.tv_pulish).isEnabled());
        // the stand-in's refusal and the tile's picture load end before the test does, so that nothing of this page runs in a later test
        waitUntil(() -> publish.findViewById(R.id.tv_pulish).isEnabled());
        com.bumptech.glide.Glide.tearDown();
    }

    @Test
    public void aVideoOverTwoMinutesIsCroppedToItsFirstTwoMinutes() throws Exception {
        VideoCropActivity crop = crop(video("long.mp4", 180_000, 720, 1280));
        // 180_000 ms shows as the total /03:00, and the cropped part is 02:00 long.
        assertTrue(shows(crop, "/03:00") && shows(crop, "02:00"));
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    }
}
