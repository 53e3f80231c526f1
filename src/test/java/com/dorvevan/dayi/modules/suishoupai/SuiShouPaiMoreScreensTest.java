/*
 * Tests the snapshot screens reached from the main screen's snapshot tile. setUp answers the list,
 * info, likers, topic, own-tab and publish paths, then opens the square and waits for its first
 * picture's poster. Tests walk into a topic, take or pick a picture and publish it with a caption
 * and topic id. Others open a picture's likers, read the own tab's counts, open the older hosts
 * directly, and check that a nonexistent picture file stops publishing. Camera and album results
 * are delivered by hand; for the camera, the test writes the output file first.
 */
package com.dorvevan.dayi.modules.suishoupai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.ZhuanTi;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.suishoupai.wode.Fragment_WoDe;
import com.dorvevan.dayi.modules.suishoupai.zhuanti.ZhuanTiListActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Snapshots: the topics tab and a topic's pictures, publishing a picture under a topic, a picture's likers, and the own tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class SuiShouPaiMoreScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	private Activity_SuiShouPai2 square;

	@Before
	public void setUp() throws Exception {
		// The square list path holds 0 and null where the topic list path holds 2 and 71. 71 is
		// the catid of the one topic answered below.
		s.answer("sspguangchang/list/22345/0/null/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"picid\":61,"
				+ "\"uid\":5,\"username\":\"拍茶人\",\"dateline\":\"1小时前\",\"zannum\":3}]}")
				.answer("sspguangchang/list/22345/2/71/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"picid\":62,"
						+ "\"uid\":6,\"username\":\"专题里的拍客\",\"dateline\":\"2小时前\",\"zannum\":1}]}")
				.answer("sspguangchang/info/61", "{\"errorcode\":\"0\",\"picid\":\"61\",\"uid\":5,\"username\":\"拍茶人\",\"title\":\"雨后茶山\","
						+ "\"zancount\":3,\"uidlist\":[]}")
				.answer("zan/list/pic/61/1/22345", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"uid\":8,\"username\":\"点赞的茶友\",\"level\":\"LV1\"}]}")
				.answer("comment/list/61", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":0,\"list\":[]}")
				.answer("sspguangchang/zhuantilist/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"catid\":71,\"catname\":\"春日茶园\"}]}")
				.answer("sspguangchang/wode/22345", "{\"errorcode\":\"0\",\"uid\":22345,\"username\":\"我自己\",\"level\":\"LV3\",\"zannum\":7,\"totalnum\":2,\"list\":[]}")
				.answer("sspguangchang/fabushijing", "{\"errorcode\":\"0\",\"message\":\"发布成功\"}")
				.answer("sspguangchang/list", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":0,\"list\":[]}");
		// The square is opened from the main screen's snapshot tile and kept for the tests. The
		// first poster's name shows that its list loaded.
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.iv_suishoupai).performClick();
		square = (Activity_SuiShouPai2) s.next(main, "拍茶人");
	}

	/**
	 * Builds the row from the adapter and clicks it at that position with id 0, so the list need
	 * not be laid out.
	 */
	private static void tap(AdapterView<?> list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	@Test
	public void aPictureTakenUnderATopicIsPublishedWithItsCaption() throws Exception {
		((ViewPager) square.findViewById(R.id.viewpager)).setCurrentItem(1);
		OlderScreens.shows(square, "春日茶园");
		AdapterView<?> topics = null;
		// The topics list is looked up inside the Fragment_ZhuanTi among the square's fragments.
		// If none is hosted, topics stays null and the tap fails.
		for (android.support.v4.app.Fragment f : square.getSupportFragmentManager().getFragments())
			if (f instanceof com.dorvevan.dayi.modules.suishoupai.zhuanti.Fragment_ZhuanTi) topics = OlderScreens.find(f.getView(), AdapterView.class);
		tap(topics, 0);
		ZhuanTiListActivity topic = (ZhuanTiListActivity) s.next(square, "专题里的拍客");
		OlderScreens.shows(topic, "春日茶园");

		// External storage is reported mounted before the camera entry, menu item 0, is tapped.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(topic).clickMenuItem(0);
		ShadowActivity.IntentForResult camera = shadowOf(topic).getNextStartedActivityForResult();
		// No camera runs here, so the test writes the file at EXTRA_OUTPUT itself before returning
		// OK. An empty result intent is then enough.
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File photo = new File(output.getPath());
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write("jpeg".getBytes("UTF-8"));
		}
		shadowOf(topic).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		Activity publish = s.next(topic, null);
		assertEquals(Activity_Publish.class, publish.getClass());
		((EditText) publish.findViewById(R.id.et_content)).setText("茶园春色");
		// 4/140 is the four-character caption counted against a limit of 140.
		OlderScreens.shows(publish, "4/140");
		publish.findViewById(R.id.tv_upload).performClick();
		String body = s.sent("fabushijing");
		// The body is multipart. The regex finds the catid part's name, the blank line ending its
		// headers, and 71 as its value.
		assertTrue(body, body.contains("茶园春色") && body.matches("(?s).*name=\"catid\".*?\r\n\r\n71\r\n.*"));
		OlderScreens.finished(publish);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPicturePickedFromTheAlbumUnderATopicReachesThePublishScreen() throws Exception {
		// A topic with catid 71 is built by hand and passed as the data extra, so the topic screen
		// opens without the square.
		ZhuanTi spring = new ZhuanTi();
		spring.catid = 71;
		spring.catname = "春日茶园";
		ZhuanTiListActivity topic = s.open(ZhuanTiListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ZhuanTiListActivity.class).putExtra("data", spring), "专题里的拍客");
		// Menu item 1 is the album entry, beside the camera entry at 0.
		shadowOf(topic).clickMenuItem(1);
		ShadowActivity.IntentForResult album = shadowOf(topic).getNextStartedActivityForResult();
		// the album hands back the picked picture's address and writes no file of its own
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The shadow resolver serves four bytes for the picked address, and the screen copies them
		// from there.
		shadowOf(topic.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("jpeg".getBytes("UTF-8")));
		shadowOf(topic).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
		Intent publish = OlderScreens.started(topic);
		// The publish intent names a file under data that must hold the same four bytes the
		// resolver served.
		assertEquals("jpeg", new String(Files.readAllBytes(new File(publish.getStringExtra("data")).toPath()), "UTF-8"));
	}

	@Test
	public void aRecordingCancelledWithBackLetsThePictureBePublished() throws Exception {
		Activity publish = s.open(Activity_Publish.class, null, null);
		publish.findViewById(R.id.tv_record).performClick();
		// Backing out of the recording dialog and idling the looper must leave the upload working,
		// so a body still reaches fabushijing.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		ShadowLooper.idleMainLooper();
		publish.findViewById(R.id.tv_upload).performClick();
		s.sent("fabushijing");
	}

	@Test
	public void aPicturesLikersOpenFromItsPage() throws Exception {
		// The first adapter view in the pager is the square's picture grid, and row 0 opens
		// picture 61.
		AdapterView<?> grid = OlderScreens.find(square.findViewById(R.id.viewpager), AdapterView.class);
		tap(grid, 0);
		Activity page = s.next(square, "雨后茶山");
		page.findViewById(R.id.iv_more).performClick();
		// The header count 3 comes from zancount, and the liker comes from the zan/list answer.
		Activity likers = s.next(page, "3人赞");
		OlderScreens.shows(likers, "点赞的茶友");
	}

	@Test
	public void theOwnTabShowsTheUsersCounts() throws Exception {
		((ViewPager) square.findViewById(R.id.viewpager)).setCurrentItem(3);
		OlderScreens.shows(square, "我自己");
		OlderScreens.shows(square, "7关注");
		OlderScreens.shows(square, "2张照片");
	}
	/** Nothing starts the older snapshots host and nothing hosts the older own tab: opened directly, the tab in a bare host. */
	@Test
	public void olderScreensNothingStartsShowTheServersAnswers() throws Exception {
		// The older host opens on its square, and its rb_wode button shows the same own-tab
		// answer.
		Activity_SuiShouPai host = s.open(Activity_SuiShouPai.class, null, "拍茶人");
		host.findViewById(R.id.rb_wode).performClick();
		OlderScreens.shows(host, "7关注");
		FragmentActivity bare = Robolectric.setupActivity(FragmentActivity.class);
		// The bare FragmentActivity only hosts Fragment_WoDe in the content frame.
		// executePendingTransactions runs the commit now, so the view exists before the check.
		bare.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment_WoDe()).commit();
		bare.getSupportFragmentManager().executePendingTransactions();
		OlderScreens.shows(bare, "2张照片");
	}

	@Test
	public void aPictureWhoseFileIsGoneIsNotPublishedWithoutIt() throws Exception {
		// This file is never written, so data names a nonexistent path, while id 71 is the topic.
		File gone = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "gone.jpg");
		Activity publish = s.open(Activity_Publish.class, new Intent(RuntimeEnvironment.getApplication(), Activity_Publish.class)
				.putExtra("data", gone.getPath()).putExtra("id", "71"), null);
		((EditText) publish.findViewById(R.id.et_content)).setText("茶园春色");
		publish.findViewById(R.id.tv_upload).performClick();
		// The upload fails with a toast and the screen stays open.
		OlderScreens.toasted("上传失败");
		assertFalse(publish.isFinishing());
	}
}
