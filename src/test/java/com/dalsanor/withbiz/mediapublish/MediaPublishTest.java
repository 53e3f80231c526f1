/*
 * Robolectric tests for media publishing. Each test puts a MediaPublishView into a plain
 * FragmentActivity over the image-only fake store, taps tiles laid out by bound(), and builds
 * whichever screen the tap started from the captured intent to check what it hands back: the
 * chooser, the camera's completion page, the video crop, and the image and video previews. Other
 * tests feed the view directly through setMediaDatas and uploadComplete, or drive its
 * ItemTouchHelper callback and raw touch events, to check the list rules: a cap of nine, an add
 * tile of type 3 after fewer than nine images, missing files dropped, a single report per image
 * batch, and drag and swipe results.
 */
package com.dalsanor.withbiz.mediapublish;

import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.alioss.SaveResponseMediaBean;
import com.dalsanor.withbiz.imagepicker.PickerScreensTest;
import com.dalsanor.withbiz.mediaGallery.MediaInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

/** Media publishing: the publish view's add tile opens the chooser, whose gallery hands back the picks; the list's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class MediaPublishTest {
    /**
     * The host whose started activities and permission requests the shadows record.
     */
    private FragmentActivity host;
    /**
     * Replaced in the grid test by a view built with the use_grid attribute.
     */
    private MediaPublishView view;

    @Before
    public void setUp() {
        // Granted so the add tile opens the chooser at once; the refusal test denies them again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The three-image store shared with PickerScreensTest; a test may swap in WithVideo.
        Robolectric.setupContentProvider(PickerScreensTest.Media.class, "media");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // setUp gives the view no media, so its only tile, at position 0, is the add tile.
        view = new MediaPublishView(host);
        host.setContentView(view);
    }

    /**
     * Like PickerScreensTest.idle but 40 rounds, about 200 ms of 5 ms sleeps between main-looper
     * drains.
     */
    private static void idle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /**
     * Measures and lays the list out by hand at an exact 20000 by 1920 px after scrolling to the
     * position, so that position has an attached holder; findViewHolderForAdapterPosition gives
     * null for a position not laid out.
     */
    private static RecyclerView.ViewHolder bound(RecyclerView rv, int position) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rv.scrollToPosition(position);
        rv.layout(0, 0, 20000, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * The empty view's add tile opens MediaChooseActivity for a result with select type 2; its
     * gallery lists the three images and returns the two picked under RESULT_CODE_GALLERY.
     */
    @Test
    public void addTileOpensTheChooserAndTheGalleryHandsBackThePicks() {
        bound(view.findViewById(R.id.rv_media), 0).itemView.performClick();
        Intent choose = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MediaChooseActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(2, choose.getIntExtra(MediaPublishView.KEY_SELECT_MEDIA_TYPE, 0));

        Activity chooser = Robolectric.buildActivity(MediaChooseActivity.class, choose).setup().get();
        idle();
        RecyclerView gallery = chooser.findViewById(R.id.gallery_media);
        waitUntil(() -> gallery.getAdapter().getItemCount() > 0); // the media come from a background query
        assertEquals(3, gallery.getAdapter().getItemCount());
        // Rows 0 and 2 are c.jpg and a.png, the newest and oldest images.
        bound(gallery, 0).itemView.findViewById(R.id.tv_seletct_num).performClick();
        bound(gallery, 2).itemView.findViewById(R.id.tv_seletct_num).performClick();
        chooser.findViewById(R.id.tv_selectOK).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(MediaPublishView.RESULT_CODE_GALLERY, shadowOf(chooser).getResultCode());
        ArrayList<MediaInfo> picks = shadowOf(chooser).getResultIntent().getParcelableArrayListExtra(MediaPublishView.KEY_MEDIAS);
        assertEquals("/sdcard/DCIM/Camera/c.jpg", picks.get(0).filePath);
        // The picks come back as c.jpg then a.png.
        assertEquals("/sdcard/Pictures/Screenshots/a.png", picks.get(1).filePath);
    }

    /**
     * The camera tab's capture starts an image capture; once its output file exists, the
     * completion page returns a MediaInfo with that file's path.
     */
    @Test
    public void cameraTabTakesAPhotoAndItsPageHandsItBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class,
                new Intent().putExtra(MediaPublishView.KEY_SELECT_MEDIA_TYPE, 2)).setup().get();
        // Switches to the camera tab; idle lets its posted work finish before the capture button
        // is pressed.
        chooser.findViewById(R.id.ll_takepic).performClick();
        idle();
        chooser.findViewById(R.id.iv_take_video).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output file sits in the internal cache's "image/temp" folder under the last segment
        // of the EXTRA_OUTPUT URI; createNewFile also asserts that it did not exist yet.
        File shot = new File(com.torvomex.utils.CommonAppUtils.getInternalCachePath("image/temp"),
                ((Uri) camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        assertTrue(shot.createNewFile());
        // The result data is an empty intent, so the photo is found through the output file, not
        // through the result.
        shadowOf(chooser).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Intent complete = shadowOf(chooser).getNextStartedActivity();
        // The next started intent opens PhotoCompleteActivity, whose right title button returns
        // RESULT_OK with the MediaInfo under "photo_save_bean".
        Activity page = Robolectric.buildActivity(PhotoCompleteActivity.class, complete).setup().get();
        page.findViewById(R.id.tv_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(shot.getPath(), ((MediaInfo) shadowOf(page).getResultIntent().getParcelableExtra("photo_save_bean")).filePath);
    }

    /** The media store with a 30-second video added. */
    public static class WithVideo extends PickerScreensTest.Media {
        /**
         * Image queries fall through to Media; video queries get one row.
         */
        @Override public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (!uri.getPath().contains("video")) return super.query(uri, p, s, a, o);
            android.database.MatrixCursor c = new android.database.MatrixCursor(p);
            // Values are placed in projection order whatever the names, so this row fits a
            // six-column query only; MatrixCursor.addRow rejects a row whose length differs from
            // the column count.
            c.addRow(new Object[]{9L, "/sdcard/DCIM/Camera/v.mp4", 40L, 30000L, 1920, 1080});
            return c;
        }
    }

    /**
     * With a video in the store the gallery lists four items, the video at row 0; picking it and
     * pressing OK starts VideoCropActivity for a result with the video's path, and its back arrow
     * finishes it.
     */
    @Test
    public void aPickedVideoGoesOnToTheCropScreen() {
        Robolectric.setupContentProvider(WithVideo.class, "media");
        MediaChooseActivity chooser = Robolectric.buildActivity(MediaChooseActivity.class,
                new Intent().putExtra(MediaPublishView.KEY_SELECT_MEDIA_TYPE, 2)).setup().get();
        idle();
        RecyclerView gallery = chooser.findViewById(R.id.gallery_media);
        waitUntil(() -> gallery.getAdapter().getItemCount() > 0); // the media come from a background query
        // Three images plus the one video.
        assertEquals(4, gallery.getAdapter().getItemCount());
        bound(gallery, 0).itemView.findViewById(R.id.tv_seletct_num).performClick();
        chooser.findViewById(R.id.tv_selectOK).performClick();
        Intent crop = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(VideoCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/Camera/v.mp4", crop.getStringExtra("video_path"));
        Activity screen = Robolectric.buildActivity(VideoCropActivity.class, crop).setup().get();
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Makes n real, empty temp .jpg files, each wrapped as type 1 with its file URI, so they are
     * kept where a missing path such as "/gone/x.jpg" is dropped.
     */
    private static ArrayList<MediaInfo> images(int n) throws Exception {
        ArrayList<MediaInfo> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("img", ".jpg");
            list.add(new MediaInfo(f.getPath(), Uri.fromFile(f).toString(), 1));
        }
        return list;
    }

    /** The app's screens the host started (the system's permission dialog aside). */
    private java.util.List<String> screensStarted() {
        // Drains the host's started intents, skipping those with no component; each call consumes
        // what it reads, so the next call sees only later starts.
        java.util.List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Refusing storage shows a dialog and opens nothing; past the tile's double-tap guard, a
     * second tap asks again and granting opens the chooser once.
     */
    @Test
    public void addTileAsksForStorageAndARefusalOpensNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        RecyclerView rv = view.findViewById(R.id.rv_media);
        bound(rv, 0).itemView.performClick();
        // The tap asks for both media permissions in a single request.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(java.util.Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
                java.util.Arrays.asList(asked.requestedPermissions));
        // Results of -1 are PERMISSION_DENIED, one for each permission asked.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        // The system ends the request as it hands back its result, so the next tap can ask again.
        org.robolectric.util.ReflectionHelpers.setField(host, "mHasCurrentPermissionsRequest", false);
        idle();
        // The refusal dialog is identified by its title text.
        assertEquals("存储权限未开启", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(java.util.Collections.emptyList(), screensStarted());

        Thread.sleep(550); // past the tile's double-tap guard, which reads the wall clock
        bound(rv, 0).itemView.performClick();
        asked = shadowOf(host).getLastRequestedPermission();
        // Granted on the application as well, so permission checks made after the callback see
        // them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Results of 0 are PERMISSION_GRANTED.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        idle();
        // Across the refusal and the grant, exactly one screen, the chooser, was started.
        assertEquals(java.util.Collections.singletonList(MediaChooseActivity.class.getName()), screensStarted());
    }

    /**
     * Tapping the second of three images opens ImagePreviewActivity at "2/3"; deleting it leaves
     * "2/2", and going back returns RESULT_OK with two paths.
     */
    @Test
    public void tappedImageOpensThePreviewWhereItCanBeDeleted() throws Exception {
        view.setMediaDatas(images(3));
        bound(view.findViewById(R.id.rv_media), 1).itemView.performClick();
        Intent preview = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        android.widget.TextView label = screen.findViewById(R.id.send_image_position);
        // The label is the 1-based position over the count: position 1 of 3 reads "2/3".
        assertEquals("2/3", label.getText().toString());
        screen.findViewById(R.id.titlebar_iv_right).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // After the delete two remain and the preview stays on the second, "2/2".
        assertEquals("2/2", label.getText().toString());
        screen.findViewById(R.id.titlebar_iv_left).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, shadowOf(screen).getResultIntent().getParcelableArrayListExtra("paths").size());
    }

    /**
     * A single video leaves the list at one entry; tapping it opens a preview that can mark it
     * deleted, and its cover control opens ImageCropActivity with the video's path.
     */
    @Test
    public void videoOpensItsPreviewWhichCanDropItAndItsCoverPicker() throws Exception {
        File video = File.createTempFile("vid", ".mp4");
        // Type 0 here against type 1 for the images that images() makes.
        MediaInfo m = new MediaInfo(video.getPath(), Uri.fromFile(video).toString(), 0);
        view.setMediaDatas(new ArrayList<>(java.util.Collections.singletonList(m)));
        // One entry only, so no add tile follows the video.
        assertEquals(1, view.getContentList().size());
        RecyclerView.ViewHolder item = bound(view.findViewById(R.id.rv_media), 0);
        item.itemView.performClick();
        Intent preview = shadowOf(host).getNextStartedActivityForResult().intent;
        assertTrue(preview.getBooleanExtra("is_preview", false));
        Activity screen = Robolectric.buildActivity(VideoCompleteActivity.class, preview).setup().get();
        // Delete is confirmed through the dialog's tv_delete, and the result carries is_delete
        // true.
        screen.findViewById(R.id.iv_right_delete_preview).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("is_delete", false));

        // The holder bound earlier is reused; its cover control starts the crop screen for a
        // result.
        item.itemView.findViewById(R.id.rl_select_thum).performClick();
        Intent cover = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals(video.getPath(), cover.getStringExtra("video_path"));
        // Only built, to show the crop screen sets up from this intent.
        Robolectric.buildActivity(ImageCropActivity.class, cover).setup();
    }

    /**
     * A video's upload answer arrives before any image is listed; the two image answers that
     * follow are reported once, together, with just their own ids.
     */
    @Test
    public void imagesAfterAnEarlierVideoAreReportedUploadedOnceWithTheirOwnAnswers() throws Exception {
        java.util.List<java.util.List<String>> reported = new ArrayList<>();
        // Only uploadAllImgSuccess is overridden; each report records the ids in the order given.
        view.setMediaViewCallback(new MediaPublishView.MediaViewUploadCallback() {
            @Override
            public void uploadAllImgSuccess(ArrayList<SaveResponseMediaBean> imagesResponse) {
                java.util.List<String> ids = new ArrayList<>();
                for (SaveResponseMediaBean r : imagesResponse) ids.add(r.getId());
                reported.add(ids);
            }
        });
        // The video's answer comes first, before setMediaDatas puts the two images in the list.
        view.uploadComplete(2, new SaveResponseMediaBean("v1", 2, 0, null, null), File.createTempFile("vid", ".mp4").getPath());
        ArrayList<MediaInfo> two = images(2);
        view.setMediaDatas(two);
        view.uploadComplete(1, new SaveResponseMediaBean("i1", 1, 0, null, null), two.get(0).filePath);
        view.uploadComplete(1, new SaveResponseMediaBean("i2", 1, 0, null, null), two.get(1).filePath);
        // Exactly one report, holding i1 and i2: none after the first image alone, and no v1.
        assertEquals(java.util.List.of(java.util.List.of("i1", "i2")), reported);
    }

    /**
     * A full grid of nine has no add tile; deleting one brings it back, and the adapter must
     * report that as an insert so the observed count matches.
     */
    @Test
    public void deletingAnImageFromAFullGridTellsTheListOfTheReturningAddTile() throws Exception {
        // The same view built with use_grid set to true, replacing the one from setUp.
        view = new MediaPublishView(host, Robolectric.buildAttributeSet().addAttribute(R.attr.use_grid, "true").build());
        host.setContentView(view);
        view.setMediaDatas(images(9));
        RecyclerView rv = view.findViewById(R.id.rv_media);
        // Worked count: 9 at the start, minus 1 for the removed image, plus 1 for the inserted add
        // tile, gives 9 to match getItemCount; other notices, such as a full data-set change,
        // leave this count alone.
        int[] told = {rv.getAdapter().getItemCount()}; // the count the list has been told of
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
        });
        bound(rv, 0).itemView.findViewById(R.id.iv_delete_item).performClick();
        // After the delete the ninth entry is the add tile, type 3.
        assertEquals(3, view.getContentList().get(8).type);
        assertEquals(rv.getAdapter().getItemCount(), told[0]);
    }

    /**
     * Two real images plus one missing file give two images and the add tile; ten images are cut
     * to nine with no add tile.
     */
    @Test
    public void publishListKeepsNineAndAnAddTileBelowThem() throws Exception {
        ArrayList<MediaInfo> two = images(2);
        // A path that does not exist on disk, dropped from the list.
        two.add(new MediaInfo("/gone/x.jpg", "file:///gone/x.jpg", 1));
        view.setMediaDatas(two);
        assertEquals(3, view.getContentList().size());
        assertEquals(3, view.getContentList().get(2).type);
        // The second entry's curCount is 2.
        assertEquals(2, view.getContentList().get(1).curCount);

        view.setMediaDatas(images(10));
        assertEquals(9, view.getContentList().size());
        // At nine images the last entry is an image, type 1, not the add tile.
        assertEquals(1, view.getContentList().get(8).type);
    }

    /** Through the list's drag callback: picks up the image at {@code from}, moves it {@code moves} places right, down into the delete zone, and lets go. */
    private static void dragToDelete(MediaPublishView view, RecyclerView rv, int from, int moves) throws Exception {
        // Switches drag-delete on, then takes the private callback out of the adapter's
        // ItemTouchHelper so the drag can be played without touch events.
        view.getMAdapter().setCanDragDelete(true);
        java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) f.get(view.getMAdapter().getItemTouchHelper());
        RecyclerView.ViewHolder held = bound(rv, from);
        drag.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG);
        // Each step moves the held holder onto its next neighbor: from 0 with 1 move, it is moved
        // onto the holder at 1.
        for (int i = 1; i <= moves; i++) drag.onMove(rv, held, bound(rv, from + i));
        // A dY of 2000 px with the holder still active puts it in the delete zone.
        drag.onChildDraw(new android.graphics.Canvas(), rv, held, 0f, 2000f, ItemTouchHelper.ACTION_STATE_DRAG, true);
        // Clearing the selection drops the held image while it is in the zone.
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
    }

    /**
     * The image dragged from 0 past image 1 is the one deleted, leaving images 1 and 2 in order.
     */
    @Test
    public void anImageDraggedPastAnotherIntoTheDeleteZoneIsTheOneDeleted() throws Exception {
        ArrayList<MediaInfo> three = images(3);
        view.setMediaDatas(new ArrayList<>(three));
        dragToDelete(view, view.findViewById(R.id.rv_media), 0, 1);
        assertEquals(three.get(1).filePath, view.getContentList().get(0).filePath);
        assertEquals(three.get(2).filePath, view.getContentList().get(1).filePath);
    }

    /**
     * A row reused after a drag delete must be visible wherever it is bound next.
     */
    @Test
    public void theRowOfAnImageDeletedByDragShowsTheImageItIsReusedFor() throws Exception {
        RecyclerView rv = view.findViewById(R.id.rv_media);
        rv.setItemAnimator(null); // the deleted row goes straight back to the pool
        view.setMediaDatas(images(3));
        dragToDelete(view, rv, 0, 0);
        bound(rv, 0); // a layout recycles the deleted row
        view.setMediaDatas(images(3));
        // Three new images plus the add tile, positions 0 to 3, all visible.
        for (int i = 0; i < 4; i++) assertEquals(android.view.View.VISIBLE, bound(rv, i).itemView.getVisibility());
    }

    /**
     * After a fast upward swipe on an image and its animation, the tile's vertical translation is
     * back at 0.
     */
    @Test
    public void anImageSwipedUpStaysInItsPlace() throws Exception {
        view.setMediaDatas(images(3));
        RecyclerView rv = view.findViewById(R.id.rv_media);
        android.view.View tile = bound(rv, 0).itemView;
        // The touch starts at the tile's centre.
        float x = tile.getX() + tile.getWidth() / 2f, y = tile.getY() + tile.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) { // the first step stays on the tile, where the swipe is picked up
            // Each step goes up by i*i*30 px: 30 for the first, 120 for the second, up to 3000 for
            // the tenth, a quickening swipe.
            rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * i * 30, 0));
        }
        // The up event lands 3000 px above the start, 110 ms after the down.
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, y - 3000, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the swipe's animation
        // ItemTouchHelper works as an item decoration, so the draw applies any translation it
        // still holds before the check.
        rv.draw(new android.graphics.Canvas());
        assertEquals(0f, tile.getTranslationY(), 0f);
    }
}
