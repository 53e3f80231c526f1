/*
 * Feeds MultiPhotoChooserActivity a fake media store of three images in two buckets, two in 相机 and
 * one in 截图, and walks from the album list into an album's photo grid. The main test starts the
 * chooser from XinJianWeiBoActivity's album button, picks the second 相机 photo and hands the result
 * back, so the post shows one photo. Other tests recreate the chooser with an album open, and cap
 * the choice with maxsize 1. tap clicks rows through their adapters and idles the main looper
 * after each click, and openAlbum uses it to open an album.
 */
package com.dorvevan.dayi.modules.helper.imagechooser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.weibo.XinJianWeiBoActivity;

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
import org.robolectric.shadows.ShadowToast;

/** The photo chooser a new micro-post opens: the device's albums, an album's photos, and the chosen paths handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class MultiPhotoChooserTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	/** The media store's rows: bucket and path of each image. */
	public static class MediaRows extends ContentProvider {
		private static final String[][] ROWS = {{"相机", "/sdcard/DCIM/a.jpg"}, {"相机", "/sdcard/DCIM/b.jpg"}, {"截图", "/sdcard/Pictures/c.jpg"}};

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA});
			for (String[] row : ROWS)
				if (args == null || args[0].equals(row[0])) c.addRow(row);
			return c;
		}

		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Before
	public void setUp() throws Exception {
		// Created under MediaStore's authority so the chooser's image queries reach MediaRows.
		Robolectric.buildContentProvider(MediaRows.class).create(MediaStore.AUTHORITY);
	}

	/**
	 * Uses position as the item id as well. Idling the looper puts the opened album's grid or the
	 * changed selection in place before the next lookup.
	 */
	private static void tap(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Taps each album row whose adapter item equals album, then returns the grid found inside
	 * fl_container afterwards.
	 */
	private static GridView openAlbum(Activity chooser, String album) throws Exception {
		ListView albums = OlderScreens.find(chooser.findViewById(R.id.fl_container), ListView.class);
		for (int i = 0; i < albums.getAdapter().getCount(); i++)
			if (album.equals(albums.getAdapter().getItem(i))) tap(albums, i);
		return OlderScreens.find(chooser.findViewById(R.id.fl_container), GridView.class);
	}

	@Test
	public void aChosenPhotoComesBackToTheNewPost() throws Exception {
		XinJianWeiBoActivity post = s.open(XinJianWeiBoActivity.class, null, null);
		post.findViewById(R.id.ib_album).performClick();
		Intent started = OlderScreens.started(post);
		// Opening waits for 截图 in the album list, which shows the buckets have loaded.
		Activity chooser = s.open(MultiPhotoChooserActivity.class, OlderScreens.parcelled(started), "截图");
		GridView photos = openAlbum(chooser, "相机");
		assertEquals(2, photos.getAdapter().getCount());
		// Position 1 is b.jpg, the second 相机 row.
		tap(photos, 1);
		chooser.findViewById(R.id.bt_confirm).performClick();
		Intent result = shadowOf(chooser).getResultIntent();
		// Only the chosen path comes back, under photos.
		assertArrayEquals(new String[] {"/sdcard/DCIM/b.jpg"}, result.getStringArrayExtra("photos"));
		shadowOf(post).receiveResult(started, Activity.RESULT_OK, result);
		// The post adds one child to gl_photos for the one returned path.
		assertEquals(1, ((GridLayout) post.findViewById(R.id.gl_photos)).getChildCount());
	}

	@Test
	public void turningTheDeviceWhileAnAlbumIsOpenKeepsTheChooser() throws Exception {
		ActivityController<MultiPhotoChooserActivity> chooser = Robolectric.buildActivity(MultiPhotoChooserActivity.class).setup();
		openAlbum(chooser.get(), "相机");
		// recreate destroys and rebuilds the activity as a configuration change would, and the
		// rebuilt chooser must still show its album list with 截图.
		chooser.recreate();
		ShadowLooper.idleMainLooper();
		OlderScreens.shows(chooser.get(), "截图");
	}

	@Test
	public void noMorePhotosThanTheCallerAllowsAreChosen() throws Exception {
		Activity chooser = s.open(MultiPhotoChooserActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MultiPhotoChooserActivity.class).putExtra("maxsize", 1), "相机");
		GridView photos = openAlbum(chooser, "相机");
		tap(photos, 0);
		// The second tap goes over the limit, so it must be refused with a toast naming the limit,
		// and only one path is returned.
		tap(photos, 1);
		assertEquals("您最多可以选择1张图片", ShadowToast.getTextOfLatestToast());
		chooser.findViewById(R.id.bt_confirm).performClick();
		assertEquals(1, shadowOf(chooser).getResultIntent().getStringArrayExtra("photos").length);
	}
}
