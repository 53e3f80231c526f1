/*
 * Starts the dynamics screen directly and taps its three buttons. Each button must open a feed
 * showing the first item of its answer together with the feed's title. The second test opens the
 * weibo feed's list directly and drives its paging by calling the list fragment's last-item
 * listener.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.dongtai;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The dynamics screen (nothing in the app starts it: opened directly) and the three feeds its buttons open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class DongTaiScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		// Each path ends in the user id and the page number. The weibo feed has totalnum 2, so it
		// also gets a page 2 answer; the photo and log feeds stop at one page.
		s.answer("myDongTaiWB/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":2,\"list\":[{\"userid\":\"22345\",\"newsid\":\"1\",\"username\":\"茶友甲\",\"detail\":\"今天喝了红茶\"}]}")
				.answer("myDongTaiWB/22345/2", "{\"errorcode\":\"0\",\"pagenum\":2,\"totalnum\":2,\"list\":[{\"userid\":\"22345\",\"newsid\":\"2\",\"username\":\"茶友甲\",\"detail\":\"第二页的微博\"}]}")
				.answer("myDongTaiSSP/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"userid\":\"22345\",\"newsid\":\"3\",\"username\":\"随手拍茶友\",\"detail\":\"a.jpg\"}]}")
				.answer("myDongTaiRZ/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"userid\":\"22345\",\"newsid\":\"4\",\"username\":\"茶友甲\",\"detail\":\"茶山游记\"}]}");
	}

	@Test
	public void buttonsOpenTheWeiboPhotoAndLogFeeds() throws Exception {
		Activity dynamics = s.open(DongtaiActivity.class, null, null);
		// buttons, shown and titles are paired by index: weibo, photo, log.
		int[] buttons = {R.id.weibo_dongtai, R.id.suishoupai_dongtai, R.id.rizhi_dongtai};
		String[] shown = {"今天喝了红茶", "随手拍茶友", "茶山游记"};
		String[] titles = {"微博动态", "随手拍动态", "日志动态"};
		for (int i = 0; i < buttons.length; i++) {
			dynamics.findViewById(buttons[i]).performClick();
			// s.next returns the feed screen, which must also show that feed's title.
			OlderScreens.shows(s.next(dynamics, shown[i]), titles[i]);
		}
	}

	@Test
	public void theLastRowLoadsTheNextPageUntilAllAreShown() throws Exception {
		FragmentActivity feed = s.open(DongtaiListActivity.class, null, "今天喝了红茶");
		// The feed activity's first fragment is the list and implements the pull-to-refresh
		// last-item listener, so calling it acts as scrolling to the bottom.
		PullToRefreshBase.OnLastItemVisibleListener list =
				(PullToRefreshBase.OnLastItemVisibleListener) feed.getSupportFragmentManager().getFragments().get(0);
		list.onLastItemVisible();
		// Page 2 is added below page 1, so both texts stay on screen.
		OlderScreens.shows(feed, "第二页的微博");
		OlderScreens.shows(feed, "今天喝了红茶");
		list.onLastItemVisible();
		// With page 2 of totalnum 2 already shown, a further last-item call loads nothing and
		// toasts no_more_data.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
	}
}
