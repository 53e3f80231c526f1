/*
 * Checks the newer tea school screen's papers tab and a paper's details page against canned
 * answers. It also checks that a paper whose details failed to load stays open after a pull to
 * refresh. lists() is shared with TeaDaoYuanMoreScreensTest, so both classes see the same video
 * and paper lists; setUp here adds the paper's info and comments.
 */
package com.dorvevan.dayi.modules.teadaoyuan;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.teadaoyuan.fragment.DataFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The tea school: its videos and papers by category, and a paper's page with its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class TeaDaoYuanScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	/** The tea school's lists of videos and of papers, as the server answers them. */
	static OlderScreens lists(OlderScreens s) {
		return s.answer("shiPinHeZiLiaoList/1/0/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"courseid\":70,\"coursename\":\"茶艺入门视频\"}]}")
				.answer("shiPinHeZiLiaoList/1/1/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"courseid\":71,\"coursename\":\"茶史资料\"}]}");
	}

	@Before
	public void setUp() throws Exception {
		// Course 71 has type 3, and the comment path carries that type before the id, as 3/71.
		lists(s).answer("shiPinHeZiLiaoInfo/22345/71", "{\"errorcode\":\"0\",\"courseid\":71,\"type\":3,\"coursename\":\"茶史资料\","
						+ "\"detail\":\"唐宋茶事\",\"lecturer\":\"陆老师\",\"isbuy\":1}")
				.answer("offerlove/replyComment/3/71/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"username\":\"老李\",\"message\":\"受益匪浅\"}]}");
	}

	@Test
	public void aPaperOpensWithItsDetailsAndComments() throws Exception {
		// The school counts as open when the first video's name shows, that is, when its first
		// page holds the video list.
		TeaDaoYuanActivity2 school = s.open(TeaDaoYuanActivity2.class, null, "茶艺入门视频");
		((ViewPager) school.findViewById(R.id.viewpager)).setCurrentItem(1);
		// Idling the main looper lets the pager attach the papers page and its list load before
		// the paper's name is checked.
		ShadowLooper.idleMainLooper();
		OlderScreens.shows(school, "茶史资料");
		// If no DataFragment is attached, list stays null and the click below throws.
		AdapterView<?> list = null;
		for (Fragment f : school.getSupportFragmentManager().getFragments())
			if (f instanceof DataFragment) list = OlderScreens.find(f.getView(), AdapterView.class);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		DataDetailsActivity paper = (DataDetailsActivity) s.next(school, "课程内容：唐宋茶事");
		OlderScreens.shows(paper, "陆老师");
		OlderScreens.shows(paper, "评论（1）");
	}

	@Test
	public void aPullOnAPaperWhoseDetailsFailedLeavesItOpen() throws Exception {
		// a broken answer: the paper's details fail to come
		s.answer("shiPinHeZiLiaoInfo/22345/71", "{");
		DataDetailsActivity paper = s.open(DataDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				DataDetailsActivity.class).putExtra("id", "71"), null);
		// The truncated JSON makes the details load fail, and the screen reports the app's network
		// error string.
		OlderScreens.toasted(paper.getString(R.string.network_error));
		// onRefresh is called directly with null as its argument; afterwards the screen has to
		// still be open.
		paper.onRefresh(null);
		assertFalse(paper.isFinishing());
	}
}
