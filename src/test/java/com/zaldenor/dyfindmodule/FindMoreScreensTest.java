/*
 * Opens Discovery's image and discussion screens through their routes with Screens.open, handing
 * each one extras the way a caller would. The Answers rule gives every test a mock web server:
 * setUp makes image requests get a tiny body, and awaitRequest reads the server's recorded
 * requests to confirm that a save asked for the exact path expected. Permissions are granted
 * before each save click so the tap reaches the download.
 */
package com.zaldenor.dyfindmodule;

import static com.zaldenor.home.Screens.shows;
import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaldenor.dyfindmodule.activity.BigHeadImgActivity;
import com.zaldenor.dyfindmodule.activity.ChadianDiscussLowActivity;
import com.zaldenor.dyfindmodule.activity.ImagesDetailActivity;
import com.zaldenor.dyfindmodule.activity.SendImagePreviewActivity;
import com.zaldenor.home.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Discovery's image viewers: the gallery, the preview of images about to be sent, the big avatar; and the sample discussion list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class FindMoreScreensTest {
    @Rule
    public final Screens.Answers answers = new Screens.Answers();

    @Before
    public void setUp() {
        // The "jpeg" body is not a real image; it is only there so that requests for .jpg paths
        // get an answer from the mock server.
        answers.on(".jpg", new MockResponse().setBody("jpeg"));
    }

    /** Waits for a save's request for exactly path: the image loader asks for the shown image too, but with no-cache headers. */
    private void awaitRequest(String path) throws InterruptedException {
        for (RecordedRequest r; (r = answers.server.takeRequest(10, TimeUnit.SECONDS)) != null; ) {
            if (path.equals(r.getPath()) && r.getHeader("Pragma") == null) return;
        }
        throw new AssertionError("no request for " + path);
    }

    @Test
    public void imagesDetailCountsThePagesAndDownloadsTheShownImageWithoutItsProcessing() throws Exception {
        // The first two URLs carry an x-oss-process query and the third carries none, so the test
        // can check that a save drops the query.
        ArrayList<String> images = new ArrayList<>(Arrays.asList(answers.server.url("/a.jpg").toString() + "?x-oss-process=image/resize,w_200",
                answers.server.url("/b.jpg").toString() + "?x-oss-process=image/resize,w_200", answers.server.url("/c.jpg").toString()));
        Bundle extras = new Bundle();
        extras.putSerializable("images", images);
        // POSITION is zero-based, so 1 opens the second image, and the counter reads "2/3":
        // one-based page over 3 images.
        extras.putInt("POSITION", 1);
        extras.putString("NAME", "茶席");
        ImagesDetailActivity activity = Screens.open("/dy_module_find/ImagesDetailPage", ImagesDetailActivity.class, extras);
        ViewPager pager = activity.findViewById(R.id.image_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shows(activity, "2/3") && shows(activity, "茶席"));

        // Turning to page 0 has to update the counter to "1/3".
        pager.setCurrentItem(0);
        assertTrue(shows(activity, "1/3"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(R.id.image_download).performClick();
        // RecordedRequest.getPath includes the query, so matching exactly "/a.jpg" proves the save
        // requested the first image with its resize query stripped off.
        awaitRequest("/a.jpg");
    }

    @Test
    public void sendImagePreviewDeletesTheShownImageAndHandsBackTheRest() {
        Bundle extras = new Bundle();
        // Position 1 opens "/p/2.jpg" out of 3 paths.
        extras.putStringArrayList("images", new ArrayList<>(Arrays.asList("/p/1.jpg", "/p/2.jpg", "/p/3.jpg")));
        extras.putInt("POSITION", 1);
        SendImagePreviewActivity activity = Screens.open("/dy_module_find/SendImagePreviewPage", SendImagePreviewActivity.class, extras);
        assertTrue(shows(activity, "2/3"));

        // The right title-bar button opens a dialog, and its delete entry removes the shown image:
        // 3 images become 2, the pager stays on the second page, and the counter reads "2/2".
        activity.findViewById(R.id.titlebar_tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertTrue(shows(activity, "2/2"));
        // Going back finishes the screen with RESULT_OK and hands back the remaining paths, in
        // order, under "paths".
        activity.findViewById(R.id.titlebar_iv_left).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/p/1.jpg", "/p/3.jpg"), shadowOf(activity).getResultIntent().getStringArrayListExtra("paths"));
    }

    @Test
    public void bigHeadImgSavesTheAvatarItIsHanded() throws Exception {
        // Unlike in the gallery, the query here is part of the path awaited below, so the avatar
        // is saved from exactly the URL it was given.
        String avatar = answers.server.url("/user/large.jpg").toString() + "?v=save";
        Bundle extras = new Bundle();
        extras.putString("BIGHEADIMG", avatar);
        BigHeadImgActivity activity = Screens.open("/dy_module_find/BigHeadImgPage", BigHeadImgActivity.class, extras);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        activity.findViewById(R.id.save_photo_tosd).performClick();
        awaitRequest("/user/large.jpg?v=save");
        // Cancel closes the screen.
        activity.findViewById(R.id.save_photo_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chadianDiscussLowListsItsSampleFeedThreeTimes() {
        // Nothing in the app starts this screen: it is opened as the manifest declares it.
        ChadianDiscussLowActivity activity = Robolectric.buildActivity(ChadianDiscussLowActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_discuss);
        waitUntil(() -> shows(activity, "示例用户一"));
        // The test waits for the sample user's name before counting, because the rows appear only
        // after loading; at least 9 rows must be in the adapter.
        assertTrue(list.getAdapter().getItemCount() >= 9);
    }
}
