/*
 * Robolectric tests for the image picker walls, album lists, review pages and media selector, all
 * reading a fake media store registered under the authority "media". Most tests open a screen by
 * its router path: route hands the extras to ARouter, takes the intent Routes recorded as started,
 * and start builds that class as a live activity and drains the main looper. Screens that fill
 * from a background query are polled with waitUntil before counting, and each follow-on screen is
 * built from the intent the previous one started. Only the scan preview test registers this object
 * on RxBus, so bus stays empty elsewhere.
 */
package com.dalsanor.withbiz.imagepicker;

import static com.zaldenor.home.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.imagepicker.activity.PhotoWallActivity;
import com.dalsanor.withbiz.imagepicker.activity.ScanPhotoWallActivity;
import com.dalsanor.withbiz.imagepicker.model.PhotoAlbumBean;
import com.dalsanor.withbiz.imagepicker.model.PhotoAlbumItem;
import com.dalsanor.withbiz.mediaGallery.MediaInfo;
import com.dalsanor.withbiz.mediaGallery.MediaSelectActivity;
import com.dorvevan.dayi.testing.Routes;
import com.torvomex.RxBus.RxBus;
import com.torvomex.RxBus.RxSubscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The image and media pickers, each opened by its ARouter path, over a media store of three images. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.dalsanor.withbiz.base.BaseApplicationLike.class)
public class PickerScreensTest {

    /** The device's media store: three images, newest first; any column asked for. */
    public static class Media extends ContentProvider {
        /**
         * Each row follows the order of COLS (id, display name, album, file path, date added), and
         * rows are listed by date added, 30 then 20 then 10, so c.jpg is the newest.
         */
        static final Object[][] ROWS = {{3L, "c.jpg", "Camera", "/sdcard/DCIM/Camera/c.jpg", 30L},
                {2L, "b.jpg", "Camera", "/sdcard/DCIM/Camera/b.jpg", 20L},
                {1L, "a.png", "Screenshots", "/sdcard/Pictures/Screenshots/a.png", 10L}};
        /**
         * Maps a requested column name to its index within a row; query checks contains first, so
         * indexOf never returns -1 there.
         */
        static final List<String> COLS = Arrays.asList("_id", "_display_name", "bucket_display_name", "_data", "date_added");

        @Override public boolean onCreate() { return true; }
        /**
         * Answers each query with a MatrixCursor built on the caller's own projection, so columns
         * come back in whatever order the screen asked for them.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            // Any URI whose path mentions video gets the header with no rows, so this store holds
            // images only.
            if (uri.getPath().contains("video")) return c;
            // A fresh list for each call, so reversing it never reorders ROWS for later queries.
            List<Object[]> rows = new ArrayList<>(Arrays.asList(ROWS));
            // A null sort order, or one containing DESC, keeps newest first; any other order, such
            // as "date_added ASC", reverses the list to a.png, b.jpg, c.jpg.
            if (o != null && !o.contains("DESC")) java.util.Collections.reverse(rows);
            for (Object[] row : rows) {
                Object[] out = new Object[p.length];
                // Known columns copy their value from the row, and any other name is answered with
                // the date added, so a projection of {"_id", "_size"} gives c.jpg the row {3, 30}.
                for (int i = 0; i < p.length; i++) out[i] = COLS.contains(p[i]) ? row[COLS.indexOf(p[i])] : row[4];
                c.addRow(out);
            }
            return c;
        }
        /**
         * The store is read-only: type lookups and inserts give null, and deletes and updates
         * change nothing and report 0 rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A device without images. */
    public static class NoMedia extends Media {
        /**
         * Ignores URI and sort order and returns the requested columns with no rows, for images
         * and video alike.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return new MatrixCursor(p); }
    }

    private Application app;
    /**
     * Messages received from RxBus, in arrival order; filled only while this test object is
     * registered.
     */
    private final List<Message> bus = new ArrayList<>();

    /**
     * Keeps a copy made with Message.obtain(m), so what and obj stay as delivered even if the
     * posted Message is later reused.
     */
    @RxSubscribe(rxThreadMode = 1)
    public void onEvent(Message m) { bus.add(Message.obtain(m)); }

    /**
     * Runs before each test: Routes starts afresh for the application, Media is registered again
     * under "media" (a test may swap in NoMedia after this), and external storage reports as
     * mounted.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Routes.init(app);
        Robolectric.setupContentProvider(Media.class, "media");
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Gives background work about 150 ms: 30 rounds that each run the main looper's due tasks and
     * then sleep 5 ms, so results posted back from worker threads get delivered.
     */
    private static void idle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            // An interrupt during the wait fails the test instead of being swallowed.
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /**
     * Builds the activity named by a captured intent's component, runs it through setup and then
     * idles; T is chosen by the caller and the cast is not checked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent started) {
        // A null intent means the previous step started no screen, so the test fails here.
        assertNotNull(started);
        try {
            // The class is looked up by the intent's component name, so the intent must name its
            // component explicitly.
            T a = (T) Robolectric.buildActivity((Class<T>) Class.forName(started.getComponent().getClassName()), started).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) { throw new AssertionError(e); }
    }

    /**
     * Only the extras of the given intent travel; its action and component play no part.
     */
    private <T extends Activity> T route(String path, Intent extras) {
        // Every path sits under the "/dy_module_common_biz/" group, so "PhotoWallPage" becomes
        // "/dy_module_common_biz/PhotoWallPage".
        ARouter.getInstance().build("/dy_module_common_biz/" + path).with(extras.getExtras()).navigation();
        // Routes.nextStarted yields the intent the router asked the application to start, which
        // start then builds.
        return start(Routes.nextStarted(app));
    }

    /** The app's toasts show their text in a view of their own. */
    static String toast() {
        // getLatestToast gives null when no toast has been shown, and this line then throws.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Inflates a new view for position i with no convert view or parent and finds the child id in
     * it, so a click reaches the listeners the adapter sets while binding, with no grid layout
     * needed.
     */
    private static View cell(Adapter adapter, int i, int id) {
        return adapter.getView(i, null, null).findViewById(id);
    }

    /**
     * With form_num 2 the wall refuses a third pick with a limit toast, and done returns the two
     * kept picks as content URIs.
     */
    @Test
    public void photoWallFromFeedbackKeepsToItsLimitAndHandsBackThePicks() {
        Activity wall = route("PhotoWallPage", new Intent().putExtra("code", 200).putExtra("from", "feedback").putExtra("form_num", 2));
        GridView grid = wall.findViewById(R.id.photo_wall_grid);
        waitUntil(() -> grid.getAdapter().getCount() > 0); // the recent photos come from a background query
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("最近照片", ((TextView) wall.findViewById(R.id.user_top_view_title)).getText().toString());
        // Positions 0, 1 and 2 are c.jpg, b.jpg and a.png; the first two clicks are kept and the
        // third, over the limit of 2, raises the toast.
        for (int i = 0; i < 3; i++) cell(grid.getAdapter(), i, R.id.photo_wall_item_cb).performClick();
        assertEquals("最多可添加2张图片", toast());

        wall.findViewById(R.id.photo_wall_done).performClick();
        // Done finishes the wall with RESULT_OK and its picks under "paths".
        assertTrue(wall.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wall).getResultCode());
        ArrayList<Uri> paths = shadowOf(wall).getResultIntent().getParcelableArrayListExtra("paths");
        // Each URI ends in the picked row's _id, so c.jpg and b.jpg give .../media/3 and
        // .../media/2, in the order they were checked.
        assertEquals(Arrays.asList(Uri.parse("content://media/external/images/media/3"),
                Uri.parse("content://media/external/images/media/2")), paths);
    }

    /**
     * Done with nothing checked only toasts; back opens the album list, which counts each album's
     * photos and opens the one chosen.
     */
    @Test
    public void backFromTheWallListsTheAlbumsAndAnAlbumOpensItsPhotos() {
        Activity wall = route("PhotoWallPage", new Intent().putExtra("code", 200));
        waitUntil(() -> ((GridView) wall.findViewById(R.id.photo_wall_grid)).getAdapter().getCount() > 0); // the recent photos, a background query, give the albums page its count
        wall.findViewById(R.id.photo_wall_done).performClick();
        assertEquals("请选择照片", toast());
        // onKeyDown is called directly with a matching back event; the wall answers by starting
        // the album list, taken next from its shadow.
        wall.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity albums = start(shadowOf(wall).getNextStartedActivity());
        ListView list = albums.findViewById(R.id.select_img_listView);
        waitUntil(() -> list.getAdapter().getCount() > 1); // the albums follow the recent row, from a background query
        // One recent row ahead of one row per album: three rows for Camera and Screenshots.
        assertEquals(3, list.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) names.add(((TextView) cell(list.getAdapter(), i, R.id.select_img_gridView_path)).getText().toString());
        // The recent row comes first and counts all three images; album rows count their own,
        // Camera 2 (c.jpg, b.jpg) and Screenshots 1.
        assertEquals("最近照片(3)", names.get(0));
        // The order of the two album rows is not fixed here, so Camera's position is looked up by
        // its label.
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Camera(2)", "Screenshots(1)")));
        int camera = names.indexOf("Camera(2)");
        // No row view is passed; the list's item click listener gets the position and an id of 0.
        list.performItemClick(null, camera, 0);
        Activity folder = start(shadowOf(albums).getNextStartedActivity());
        assertEquals("Camera", ((TextView) folder.findViewById(R.id.user_top_view_title)).getText().toString());
        assertEquals(2, ((GridView) folder.findViewById(R.id.photo_wall_grid)).getAdapter().getCount());
    }

    /**
     * Opened with code 100 on an album object, the wall shows that album's one photo at once; a
     * later intent with code 200 switches it to the three recent photos and their title.
     */
    @Test
    public void wallOpenedOnAnAlbumShowsTheRecentPhotosWhenAskedForThem() {
        String uri = "content://media/external/images/media/1";
        // A one-photo Screenshots album built by hand and passed as the folderPath extra.
        PhotoAlbumItem screenshots = new PhotoAlbumItem("Screenshots", 1, uri, new ArrayList<>(Arrays.asList(new PhotoAlbumBean(uri, "Screenshots"))));
        ActivityController<PhotoWallActivity> wall = Robolectric.buildActivity(PhotoWallActivity.class,
                new Intent().putExtra("code", 100).putExtra("folderPath", screenshots)).setup();
        GridView grid = wall.get().findViewById(R.id.photo_wall_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // newIntent delivers onNewIntent to the live activity, and the same grid object is checked
        // afterwards.
        wall.newIntent(new Intent().putExtra("code", 200));
        waitUntil(() -> grid.getAdapter().getCount() == 3); // the recent photos come from a background query
        assertEquals("最近照片", ((TextView) wall.get().findViewById(R.id.user_top_view_title)).getText().toString());
    }

    /**
     * Confirming a photo in the scan wall's preview finishes both screens and posts two RxBus
     * messages, the second carrying the file path.
     */
    @Test
    public void scanPickerForwardsThePreviewedPhoto() {
        // Registered before the wall opens so onEvent catches every message the screens post.
        RxBus.getRxBus().register(this);
        Activity wall = route("ScanPhotoWallPage", new Intent().putExtra("code", 200));
        GridView grid = wall.findViewById(R.id.photo_wall_grid);
        // No wait is needed: after start's idle the scan wall already holds all three images.
        assertEquals(3, grid.getAdapter().getCount());
        // Position 2 is the oldest image, a.png; the click goes to its photo view.
        cell(grid.getAdapter(), 2, R.id.photo_wall_item_photo).performClick();
        Intent preview = shadowOf(wall).getNextStartedActivity();
        // The preview is handed the file path from the _data column, not a content URI.
        assertEquals("/sdcard/Pictures/Screenshots/a.png", preview.getStringExtra("image_path"));
        Activity photo = start(preview);
        photo.findViewById(R.id.titlebar_tv_right).performClick();
        // Runs what the confirm posted to the main looper, bus deliveries included, before the
        // checks.
        idle();
        assertTrue(photo.isFinishing());
        assertTrue(wall.isFinishing());
        // The messages arrive with what 10021 and then 10019; only the second is checked for the
        // path in obj.
        assertEquals(Arrays.asList(10021, 10019), Arrays.asList(bus.get(0).what, bus.get(1).what));
        assertEquals("/sdcard/Pictures/Screenshots/a.png", bus.get(1).obj);
        RxBus.getRxBus().unRegister(this);
    }

    /**
     * With no images, the scan wall opened on recent photos still accepts a later intent naming a
     * folder and titles itself with the folder's last path part.
     */
    @Test
    public void scanPickerWithoutPhotosOpensAFolderAskedForLater() {
        // Replaces, under the same authority, the store registered in setUp, for this test only.
        Robolectric.setupContentProvider(NoMedia.class, "media");
        ActivityController<ScanPhotoWallActivity> wall = Robolectric.buildActivity(ScanPhotoWallActivity.class,
                new Intent().putExtra("code", 200)).setup();
        // The folder arrives here as a plain path string, unlike the album object
        // PhotoWallActivity takes.
        wall.newIntent(new Intent().putExtra("code", 100).putExtra("folderPath", "/sdcard/DCIM/Camera"));
        // "/sdcard/DCIM/Camera" gives the title "Camera".
        assertEquals("Camera", ((TextView) wall.get().findViewById(R.id.user_top_view_title)).getText().toString());
    }

    /**
     * The scan album list opens with its three rows loaded; row 1 is the Camera folder, and its
     * click starts the wall with code 100 and that folder's path.
     */
    @Test
    public void scanAlbumListGroupsPhotosByFolder() {
        Activity albums = route("ScanPhotoAlbumPage", new Intent());
        ListView list = albums.findViewById(R.id.select_img_listView);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 1, 0);
        Intent next = shadowOf(albums).getNextStartedActivity();
        assertEquals(100, next.getIntExtra("code", 0));
        // The folder path is the directory part of the Camera photos' _data, as in
        // "/sdcard/DCIM/Camera/c.jpg".
        assertEquals("/sdcard/DCIM/Camera", next.getStringExtra("folderPath"));
    }

    /**
     * Both review pages open on an https image path; the plain one finishes from its left title
     * arrow, the cert one shows its image view.
     */
    @Test
    public void reviewPagesCloseFromTheirBackArrowOrTheImage() {
        Activity review = route("ReviewImagePage", new Intent().putExtra("image_path", "https://img/x.jpg"));
        review.findViewById(R.id.titlebar_iv_left).performClick();
        assertTrue(review.isFinishing());
        // Routes is set up afresh before the second route, as setUp does before each test.
        Routes.init(app);
        Activity cert = route("ReviewImage4CertPage", new Intent().putExtra("image_path", "https://img/cert.jpg"));
        assertEquals(View.VISIBLE, cert.findViewById(R.id.review_image).getVisibility());
    }

    /**
     * With key_media_size 1 the selector keeps one pick, shows the count on its OK button and
     * returns the pick under RESULT_CODE_PHOTO.
     */
    @Test
    public void mediaSelectKeepsToItsSizeAndHandsBackTheChoice() {
        Activity select = route("MediaSelectActivity", new Intent().putExtra("key_media_size", 1).putExtra("key_media_type", 1));
        RecyclerView grid = select.findViewById(R.id.gallery_media);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0); // the media come from a background query
        assertEquals(3, grid.getAdapter().getItemCount());
        // Two holders of view type 0 are created and bound by hand, so rows 0 and 1 are live
        // together without laying the list out.
        RecyclerView.ViewHolder first = grid.getAdapter().createViewHolder(grid, 0), second = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(first, 0);
        grid.getAdapter().bindViewHolder(second, 1);
        // c.jpg at row 0 is picked; b.jpg at row 1 is refused with the limit toast.
        first.itemView.findViewById(R.id.tv_seletct_num).performClick();
        second.itemView.findViewById(R.id.tv_seletct_num).performClick();
        // This toast's text is read from ShadowToast directly, not from a view of its own as
        // toast() does.
        assertEquals("最多只能选择1个", ShadowToast.getTextOfLatestToast());
        TextView ok = select.findViewById(R.id.tv_selectOK);
        assertEquals("下一步(1)", ok.getText().toString());
        ok.performClick();
        assertEquals(MediaSelectActivity.RESULT_CODE_PHOTO, shadowOf(select).getResultCode());
        ArrayList<MediaInfo> got = shadowOf(select).getResultIntent().getParcelableArrayListExtra(MediaSelectActivity.RESULT_DATA_PHOTO);
        // The one pick is the newest image, c.jpg, by its file path.
        assertEquals("/sdcard/DCIM/Camera/c.jpg", got.get(0).filePath);
    }
}
