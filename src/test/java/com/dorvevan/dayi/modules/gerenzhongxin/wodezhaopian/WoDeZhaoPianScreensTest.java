/*
 * Robolectric tests of the photo album screens. setUp gives JSON replies to the album, photo,
 * delete and upload requests and opens the album list, which every test shares. Helpers open the
 * one album, tap its first photo, confirm the latest dialog and choose an item from the album's
 * popup menu. The tests cover creating an album, deleting photos one at a time or in batches,
 * uploading from the camera or gallery, and the grid fragments and editors that nothing starts.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My albums: a new album, an album's photos, one photo, batch delete, and adding photos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class WoDeZhaoPianScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	/**
	 * Set in setUp to the album list showing "春茶相册". The helpers and tests start from it.
	 */
	private WoDeZhaoPianActivity albums;

	@Before
	public void setUp() throws Exception {
		// One album, id 3, with its photos grouped under the heading "武夷山". insertAlbum answers
		// with the name "秋茶相册", which differs from the "秋茶" typed. The first test checks that the
		// new screen uses the server's name.
		s.answer("selectMyAlbum/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"photoAlbumName\":\"春茶相册\","
						+ "\"photoAlbumid\":3,\"picnum\":2}]}")
				.answer("albumInfo/22345/3", "{\"errorcode\":\"0\",\"photoAlbumid\":3,\"photoAlbumName\":\"春茶相册\",\"list\":{\"武夷山\":"
						+ "[{\"picid\":7,\"filepath\":\"a.jpg\"},{\"picid\":8,\"filepath\":\"b.jpg\"}]}}")
				.answer("insertAlbum/22345", "{\"errorcode\":\"0\",\"photoAlbumid\":9,\"photoAlbumName\":\"秋茶相册\"}")
				.answer("deletePic/22345", "{\"errorcode\":\"0\",\"message\":\"已删除\"}")
				.answer("uploadimg/22345", "{\"errorcode\":\"0\",\"message\":\"上传成功\"}");
		// the personal centre's photos button opens this screen (GeRenZhongXinScreensTest)
		albums = s.open(WoDeZhaoPianActivity.class, null, "春茶相册");
	}

	/**
	 * Taps the image of the first data row under the album container, offset past any header
	 * views. Returns the album screen, which must show the group heading "武夷山".
	 */
	private Activity openAlbum() throws Exception {
		ListView list = OlderScreens.find(albums.findViewById(R.id.container_xiangce), ListView.class);
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.img1).performClick();
		return s.next(albums, "武夷山");
	}

	/**
	 * getChildView builds a fresh view for child 0 of group 0 from the adapter. Clicking its image
	 * runs the same listener as a tap on the first photo.
	 */
	private static void tapFirstPhoto(Activity a, int id) {
		ExpandableListView list = OlderScreens.find(a.findViewById(id), ExpandableListView.class);
		list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.img1).performClick();
	}

	/**
	 * Runs pending main-thread tasks first, so a dialog shown from such a task is the latest one
	 * when the positive button is pressed.
	 */
	private static void confirm() {
		ShadowLooper.idleMainLooper();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * The delete icon opens a ListPopupWindow. In these tests, row 1 leads to batch management and
	 * row 2 to adding photos. Returns the screen started, checked for the expected text.
	 */
	private Activity menu(Activity album, int row, String expected) throws Exception {
		album.findViewById(R.id.iv_delete).performClick();
		ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
		items.performItemClick(items.getAdapter().getView(row, null, items), row, row);
		return s.next(album, expected);
	}

	@Test
	public void aNewAlbumOpensAsTheServerNamedIt() throws Exception {
		albums.findViewById(R.id.iv_xinjian_wodezhaopian).performClick();
		Activity form = s.next(albums, null);
		((EditText) form.findViewById(R.id.et_album_name)).setText("秋茶");
		form.findViewById(R.id.tv_confirm).performClick();
		s.next(form, "秋茶相册");
	}

	@Test
	public void anAlbumNeedsANameAndARefusedOneKeepsTheForm() throws Exception {
		// Replaces the insertAlbum reply with a refusal before the form is used.
		s.answer("insertAlbum/22345", "{\"errorcode\":\"1\",\"message\":\"相册名已存在\"}");
		albums.findViewById(R.id.iv_xinjian_wodezhaopian).performClick();
		Activity form = s.next(albums, null);
		// Confirming with an empty name must give the name toast without sending anything.
		form.findViewById(R.id.tv_confirm).performClick();
		assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.et_album_name)).setText("春茶相册");
		form.findViewById(R.id.tv_confirm).performClick();
		OlderScreens.toast("相册名已存在");
		// A refused name leaves the form open and starts no screen.
		assertFalse(form.isFinishing());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void aPhotoOfTheAlbumOpensAndIsDeleted() throws Exception {
		Activity album = openAlbum();
		tapFirstPhoto(album, R.id.content_xiangcexiangqing);
		Activity photo = s.next(album, "图片详情");
		photo.findViewById(R.id.iv_shanchu).performClick();
		confirm();
		// After the confirmed delete, the photo screen must report a successful result to the
		// album.
		PersonalScreens.resultOk(photo);
	}

	@Test
	public void batchManagementDeletesTheCheckedPhotos() throws Exception {
		Activity batch = menu(openAlbum(), 1, "武夷山");
		ExpandableListView list = (ExpandableListView) batch.findViewById(R.id.lv_photo);
		((android.view.View) list.getExpandableListAdapter().getChildView(0, 0, false, null, list)
				.findViewById(R.id.img1).getParent()).performClick();
		OlderScreens.shows(batch, "选择照片（1）");
		batch.findViewById(R.id.btDelete).performClick();
		confirm();
		PersonalScreens.resultOk(batch);
	}

	@Test
	public void uploadingATakenPhotoReturnsToTheAlbum() throws Exception {
		Activity album = openAlbum();
		album.findViewById(R.id.iv_upload).performClick();
		Activity add = s.next(album, "春茶相册");
		// Reports external storage as mounted before menu item 0, the camera, is chosen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(add).clickMenuItem(0);
		ShadowActivity.IntentForResult camera;
		while (!MediaStore.ACTION_IMAGE_CAPTURE.equals((camera = shadowOf(add).getNextStartedActivityForResult()).intent.getAction())) ;
		// No camera runs, so an empty file is made at the requested output path, parent folders
		// first, before the result comes back.
		File taken = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		taken.getParentFile().mkdirs();
		new FileOutputStream(taken).close();
		// The result carries no data. The picture is the file just made at the requested output.
		shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		add.findViewById(R.id.tv_upload).performClick();
		PersonalScreens.resultOk(add);
	}

	@Test
	public void uploadingAPhotoPickedFromTheGalleryReturnsToTheAlbum() throws Exception {
		Activity album = openAlbum();
		album.findViewById(R.id.iv_upload).performClick();
		Activity add = s.next(album, "春茶相册");
		shadowOf(add).clickMenuItem(1);
		ShadowActivity.IntentForResult picker;
		while (!Intent.ACTION_CHOOSER.equals((picker = shadowOf(add).getNextStartedActivityForResult()).intent.getAction())) ;
		// the gallery returns its own picture and writes nothing to the output asked for
		Uri picked = Uri.parse("content://media/external/images/media/5");
		// Three bytes are registered for the picked content URI, so reading the picture through
		// the content resolver succeeds.
		shadowOf(add.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] { 1, 2, 3 }));
		shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
		add.findViewById(R.id.tv_upload).performClick();
		PersonalScreens.resultOk(add);
	}

	@Test
	public void addingPhotosWithNoneChosenAsksForOne() throws Exception {
		// Menu row 2 opens the add-photos screen. Uploading from it with nothing chosen must give
		// the "choose a picture" toast.
		Activity add = menu(openAlbum(), 2, "春茶相册");
		add.findViewById(R.id.tv_upload).performClick();
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
	}

	/** Nothing starts the grid forms of the album list and album page: hosted where their list forms are. */
	@Test
	public void gridFormsShowTheAlbumsAndPhotos() throws Exception {
		// commitNow runs the replacement at once, so the grid fragment's views exist before the
		// checks. "22345" is the user whose albums it loads.
		albums.getSupportFragmentManager().beginTransaction()
				.replace(R.id.container_xiangce, Fragment_WoDeXiangCe.getInstance("22345")).commitNow();
		// "共1个" counts the one album in the selectMyAlbum reply, whose totalnum is 1.
		OlderScreens.shows(albums, "相册专辑(共1个)");
		GridView grid = OlderScreens.find(albums.findViewById(R.id.container_xiangce), GridView.class);
		// A GridView has no header views, so position 0 is the first album.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_photo).performClick();
		FragmentActivity album = (FragmentActivity) s.next(albums, "武夷山");
		album.getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_xiangcexiangqing, Fragment_XiangCeXiangQing.getInstance(3)).commitNow();
		OlderScreens.shows(album, "武夷山");
	}

	/** Nothing starts the album editor or the photo description screen: opened directly. */
	@Test
	public void aPhotoDescriptionComesBackEditedAndAnAlbumNeedsAName() throws Exception {
		// The description screen receives a photo list and the index of the photo to edit. It
		// loads that photo's description, "旧描述".
		Intent data = new Intent(RuntimeEnvironment.getApplication(), Activity_XinJianXiangCe_Add_Info.class)
				.putParcelableArrayListExtra("data", new ArrayList<>(Arrays.asList(new Adapter_Photos.Photo("旧描述", "file:///a.jpg"))))
				.putExtra("current", 0);
		Activity info = s.open(Activity_XinJianXiangCe_Add_Info.class, data, null);
		assertEquals("旧描述", ((EditText) info.findViewById(R.id.et_description)).getText().toString());
		((EditText) info.findViewById(R.id.et_description)).setText("新描述");
		info.findViewById(R.id.tv_confirm).performClick();
		// Confirming returns the whole list under "data". The edited description is in the name of
		// entry 0.
		ArrayList<Adapter_Photos.Photo> back = shadowOf(info).getResultIntent().getParcelableArrayListExtra("data");
		assertEquals("新描述", back.get(0).name);

		Activity editor = s.open(Activity_BianJiXiangCe.class, null, "编辑相册");
		// The first Button under ll_right saves. With no album name it must give the name toast.
		OlderScreens.find(editor.findViewById(R.id.ll_right), android.widget.Button.class).performClick();
		assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
	}
}
