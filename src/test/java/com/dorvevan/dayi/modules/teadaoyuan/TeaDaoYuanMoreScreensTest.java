/*
 * Exercises the video tab of the older tea school screen and the video page it leads to: the
 * page's details and first comment, posting a comment and a reply, and two checks on the player.
 * videoPage() is the shared path: it opens the school, clicks the first item of the
 * VideoFragment's list and checks the page before a test acts on it. Reflection reads private
 * fields of the page's controller to see whether its progress poll is gone after destroy. A
 * recursive search by drawable resource finds the player's icons.
 */
package com.dorvevan.dayi.modules.teadaoyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dorvevan.dayi.modules.OlderScreens.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.teadaoyuan.fragment.VideoFragment;
import com.dorvevan.dayi.modules.weibo.PostingScreens;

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

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** The tea school's older screen and a video's page (around its player, which has no surface here), with its comments and replies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class TeaDaoYuanMoreScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Builds on the shared list answers from TeaDaoYuanScreensTest. It adds the info for
		// course 70 (type 1), that course's comment page and the two posting paths. The comment
		// path carries the type before the id, as 1/70.
		TeaDaoYuanScreensTest.lists(s).answer("shiPinHeZiLiaoInfo/22345/70", "{\"errorcode\":\"0\",\"courseid\":70,\"type\":1,\"coursename\":\"茶艺入门视频\","
						+ "\"detail\":\"冲泡手法\",\"lecturer\":\"陆老师\",\"buystyle\":0,\"isbuy\":1}")
				.answer("offerlove/replyComment/1/70/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"id\":\"9\",\"username\":\"老李\",\"commentdetail\":\"讲得透\"}]}")
				.answer("commentChaDaoYuan", "{\"errorcode\":\"0\"}")
				.answer("chadaoyuan/replyComment", "{\"errorcode\":\"0\",\"message\":\"回复成功\"}");
	}

	/** A video's page, opened from the video tab of the older tea school screen (nothing starts that screen; it is opened directly). */
	private Activity videoPage() throws Exception {
		TeaDaoYuanActivity school = s.open(TeaDaoYuanActivity.class, null, "茶艺入门视频");
		// More than one fragment may be attached, and only the VideoFragment's list is kept; if
		// none is attached, list stays null and the click below throws.
		AdapterView<?> list = null;
		for (Fragment f : school.getSupportFragmentManager().getFragments())
			if (f instanceof VideoFragment) list = OlderScreens.find(f.getView(), AdapterView.class);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// The page is recognised by the content label followed by the detail from the info answer;
		// the count in the comment header comes from totalnum 1 of the comment answer.
		Activity video = s.next(school, "课程内容：冲泡手法");
		OlderScreens.shows(video, "陆老师");
		OlderScreens.shows(video, "评论（1）");
		OlderScreens.shows(video, "讲得透");
		OlderScreens.shows(video, "播放视频");
		return video;
	}

	@Test
	public void aVideoTakesAComment() throws Exception {
		Activity video = videoPage();
		// The screen that PostingScreens.comment returns for the comment button has to be
		// PingLuenActivity.
		assertTrue(PostingScreens.comment(s, video, R.id.btPingluen, "受益匪浅") instanceof PingLuenActivity);
	}

	@Test
	public void aVideosCommentTakesAReply() throws Exception {
		Activity video = videoPage();
		// Replies are made from rows of the inner ListView, not from the pull-to-refresh wrapper
		// around it.
		ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) video.findViewById(R.id.refreshListview)).getRefreshableView();
		PostingScreens.reply(s, video, list, R.id.btHuifu, "同感");
		// The expected toast is the message field of the chadaoyuan/replyComment answer.
		toast("回复成功");
	}

	/**
	 * getDeclaredField only sees fields declared on the object's own class; a field inherited from
	 * a superclass throws NoSuchFieldException here.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void thePlayersProgressPollEndsWithTheVideoPage() throws Exception {
		// Built with buildActivity rather than through the rule so the lifecycle can be driven by
		// hand; setup() runs it through create, start and resume.
		ActivityController<VideoDetailsActivity2> page = Robolectric.buildActivity(VideoDetailsActivity2.class,
				new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity2.class).putExtra("id", "70")).setup();
		// The controller is captured before destroy because its handler and runnable are inspected
		// afterwards.
		Object controller = field(page.get(), "controller");
		page.pause().stop().destroy();
		// Running the main looper for 100 ms lets any already-posted poll run, so a poll that
		// posts itself again would still be pending at the check below.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertFalse(((Handler) field(controller, "handler")).hasCallbacks((Runnable) field(controller, "runnable")));
	}

	/**
	 * Depth-first search for the first ImageView whose drawable Robolectric records as created
	 * from resId. Views without a drawable are skipped, and the method returns null when nothing
	 * matches.
	 */
	private static ImageView image(View v, int resId) {
		if (v instanceof ImageView && ((ImageView) v).getDrawable() != null
				&& shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == resId) return (ImageView) v;
		// The loop condition doubles as the ViewGroup check, so the loop body never runs for a
		// leaf view.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ImageView f = image(((ViewGroup) v).getChildAt(i), resId);
			if (f != null) return f;
		}
		return null;
	}

	@Test
	public void theFullScreenPlayerClosesOnItsShrinkButton() throws Exception {
		// nothing starts it: the video page's full-screen callback is handed to no player; it is opened directly
		VideoPlayQuanPingActivity full = s.open(VideoPlayQuanPingActivity.class, null, null);
		// If no view carries the shrink icon, image returns null and this click throws.
		image(full.findViewById(R.id.videoview), R.drawable.icon_suofang).performClick();
		assertTrue(full.isFinishing());
	}

	@Test
	public void oneTapOnTheFullScreenPlayersPauseBoxAfterPlayBringsThePlayIconBack() throws Exception {
		VideoPlayQuanPingActivity full = s.open(VideoPlayQuanPingActivity.class, null, null);
		View player = full.findViewById(R.id.videoview);
		// The play icon is kept so its visibility can be read after the pause box is tapped once.
		ImageView play = image(player, R.drawable.xuechadao_shipin_icon_bofang);
		play.performClick();
		OlderScreens.find(player, CheckBox.class).performClick();
		assertEquals(View.VISIBLE, play.getVisibility());
	}
}
