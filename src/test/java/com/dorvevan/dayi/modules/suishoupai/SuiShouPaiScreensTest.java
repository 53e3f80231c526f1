/*
 * Drives the picture square against canned server answers: it opens the square from the home
 * screen and taps the first picture into that picture's page, then checks the page's album and
 * comment. The other two tests open a picture's page directly in a liked state and tap its like
 * row. setUp answers the square's list, the picture's info and its comments. Tests that need a
 * different info answer register it again before opening the page.
 */
package com.dorvevan.dayi.modules.suishoupai;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Snapshots, reached from the home tab: the square's pictures and a picture's page with its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class SuiShouPaiScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Picture id 61 in the list's one item is what the info and comment paths below are keyed
		// on, so changing it means changing all three answers.
		s.answer("sspguangchang/list/22345/0/null/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"picid\":61,"
				+ "\"uid\":5,\"username\":\"拍茶人\",\"dateline\":\"1小时前\",\"zannum\":3}]}")
				.answer("sspguangchang/info/61", "{\"errorcode\":\"0\",\"uid\":5,\"username\":\"拍茶人\",\"title\":\"雨后茶山\","
						+ "\"albumname\":\"茶山专题\",\"zancount\":3,\"uidlist\":[]}")
				.answer("comment/list/61", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"username\":\"老李\","
						+ "\"message\":\"拍得真美\"}]}")
				.answer("sspguangchang/list", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":0,\"list\":[]}");
	}

	@Test
	public void aPictureOfTheSquareOpensWithItsComments() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.iv_suishoupai).performClick();
		// The username from the list item shows that the square has loaded its first page.
		Activity_SuiShouPai2 square = (Activity_SuiShouPai2) s.next(main, "拍茶人");
		// The pictures sit in an adapter view inside the view pager; performItemClick at position
		// 0 goes through the grid's item click listener just as a tap on the first picture would.
		AdapterView<?> grid = OlderScreens.find(square.findViewById(R.id.viewpager), AdapterView.class);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		// The page counts as open once the title from the info answer shows; the album name and
		// the comment that follow come from the info and comment answers.
		Activity_SuiShouPaiXiangQing page = (Activity_SuiShouPaiXiangQing) s.next(square, "雨后茶山");
		OlderScreens.shows(page, "茶山专题");
		OlderScreens.shows(page, "拍得真美");
	}

	/** A picture's page opened as the square opens it, once it shows its title. */
	private Activity_SuiShouPaiXiangQing page() throws Exception {
		// picid and uid are passed as strings; 61 must match the info path answered in setUp.
		return s.open(Activity_SuiShouPaiXiangQing.class, new Intent(RuntimeEnvironment.getApplication(),
				Activity_SuiShouPaiXiangQing.class).putExtra("picid", "61").putExtra("uid", "5"), "雨后茶山");
	}

	/**
	 * The like row is looked up among the views of the list wrapped by the pull-to-refresh view,
	 * not in the activity's own layout.
	 */
	private static View likes(Activity_SuiShouPaiXiangQing page) {
		return ((com.handmark.pulltorefresh.library.PullToRefreshListView) page.findViewById(R.id.lv_content))
				.getRefreshableView().findViewById(R.id.rl_zan);
	}

	@Test
	public void aRefusedUnlikeLeavesThePageAsItWas() throws Exception {
		// This info marks the picture liked, with 22345 in uidlist, so the tap asks to remove the
		// like. The del answer's errorcode 1 makes that a refusal, and its message has to surface
		// as a toast.
		s.answer("sspguangchang/info/61", "{\"errorcode\":\"0\",\"picid\":\"61\",\"uid\":5,\"username\":\"拍茶人\",\"title\":\"雨后茶山\","
				+ "\"iszan\":true,\"zancount\":3,\"uidlist\":[22345]}")
				.answer("zan/del/22345/pic/61", "{\"errorcode\":\"1\",\"message\":\"取消失败\"}");
		Activity_SuiShouPaiXiangQing page = page();
		likes(page).performClick();
		OlderScreens.toasted("取消失败");
	}

	@Test
	public void aLikedPictureWithNoCountKeepsItsLikeButton() throws Exception {
		// The picture is marked liked, but zancount is 0 and uidlist is empty; after the tap the
		// like row has to remain enabled.
		s.answer("sspguangchang/info/61", "{\"errorcode\":\"0\",\"picid\":\"61\",\"uid\":5,\"username\":\"拍茶人\",\"title\":\"雨后茶山\","
				+ "\"iszan\":true,\"zancount\":0,\"uidlist\":[]}");
		Activity_SuiShouPaiXiangQing page = page();
		likes(page).performClick();
		assertTrue(likes(page).isEnabled());
	}
}
