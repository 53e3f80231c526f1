/*
 * Drives both forms of another user's page against canned replies for uid 5. The other_version
 * ThirdDongTaiActivity keeps its tabs in R.id.fl_container, and this package's own
 * ThirdDongTaiActivity keeps them in R.id.viewpager. The tests cover albums and one album's
 * photos, micro-posts, diaries and a friend request. page opens either form and waits for the name
 * 老李, tab flips a pager and idles the main looper before looking for text, and albumList digs the
 * album list out of the view tree. The friend-request tests read the outgoing request off the mock
 * server to check its path and message.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.AlbumAdapter3;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Another user's page, both forms: their albums (and one album's photos), micro-posts, and a friend request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class ThirdTabsScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	@Before
	public void setUp() throws Exception {
		s.answer("threeCenterInfo/22345/5", "{\"errorcode\":\"0\",\"userid\":5,\"usrename\":\"老李\",\"level\":\"LV2\",\"booleanFriend\":0,\"friendsId\":[]}")
				.answer("myCenter/DongTai/5/1", PersonalScreens.LI_DYNAMICS)
				.answer("selectThreeAlbum/22345/5/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"photoAlbumName\":\"老李的茶园\","
						+ "\"photoAlbumid\":3,\"picnum\":1}]}")
				.answer("albumInfo/5/3", "{\"errorcode\":\"0\",\"photoAlbumid\":3,\"list\":{\"茶园春色\":[{\"picid\":7,\"filepath\":\"a.jpg\"}]}}")
				.answer("getWeiBoListM/5/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[[{\"microblogid\":11,\"userid\":5,"
						+ "\"username\":\"老李\",\"level\":\"LV2\",\"publishtime\":1400000000,\"contentTitle\":{\"content\":\"老李的微博\","
						+ "\"userList\":[],\"imglist\":[]},\"contentDetail\":{\"micoblog\":{\"microblogid\":11,\"userid\":5,\"imglist\":[]}}}]]}")
				.answer("RiZhi/myRiZhiList/22345/5/1", PersonalScreens.LI_DIARIES)
				.answer("addFriendMetoh/", "{\"errorcode\":\"0\",\"message\":\"已发送\"}");
	}

	/**
	 * Each test opens uid 5 and waits for the header name, so both forms share this one setup and
	 * the Intent is built from whichever class is passed in.
	 */
	private <T extends Activity> T page(Class<T> cls) throws Exception {
		return s.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("uid", "5"), "老李");
	}

	/**
	 * Selects the zero-based item on the pager with id pager, so 1 is the second tab. It then
	 * idles the main looper so the page's queued work runs before expected is searched for.
	 */
	private static void tab(Activity page, int pager, int item, String expected) throws Exception {
		((ViewPager) page.findViewById(pager)).setCurrentItem(item);
		ShadowLooper.idleMainLooper();
		OlderScreens.shows(page, expected);
	}

	/**
	 * Depth-first search for the ExpandableListView whose adapter is an AlbumAdapter3; matching on
	 * the adapter passes over any other expandable list in the tree. It returns null when none is
	 * found, and for a view that is not a ViewGroup the loop never runs.
	 */
	private static ExpandableListView albumList(View v) {
		if (v instanceof ExpandableListView && ((ExpandableListView) v).getExpandableListAdapter() instanceof AlbumAdapter3)
			return (ExpandableListView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ExpandableListView f = albumList(((ViewGroup) v).getChildAt(i));
			if (f != null) return f;
		}
		return null;
	}

	@Test
	public void theirAlbumOpensWithoutDeleting() throws Exception {
		com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity page =
				page(com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity.class);
		tab(page, R.id.fl_container, 1, "老李的茶园");
		tab(page, R.id.fl_container, 2, "老李的微博");
		// Searched from the pager container down, after both tabs were shown, since the album list
		// sits inside one of the pager's pages.
		ExpandableListView albums = albumList(page.findViewById(R.id.fl_container));
		// The row for group 0 is built straight from the adapter and its R.id.img1 clicked, which
		// is what starts album 3's photo screen.
		albums.getExpandableListAdapter().getGroupView(0, true, null, albums).findViewById(R.id.img1).performClick();
		Activity album = s.next(page, "茶园春色");
		// On someone else's album the delete button must be gone.
		assertEquals(View.GONE, album.findViewById(R.id.iv_delete).getVisibility());
	}

	@Test
	public void anotherUsersPageStartsWithoutTheLastUsersCounts() throws Exception {
		// Overrides the header reply with a dtCount of 7 for uid 5. A second page for uid 6 is
		// then built, and its first tab title must read plain 动态, carrying no count from the page
		// before.
		s.answer("threeCenterInfo/22345/5", "{\"errorcode\":\"0\",\"userid\":5,\"usrename\":\"老李\",\"dtCount\":7,\"friendsId\":[]}");
		page(com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity.class);
		// Built directly with Robolectric, with no text to wait for, because no header reply is
		// registered for uid 6.
		Activity next = Robolectric.buildActivity(com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity.class)
						.putExtra("uid", "6")).setup().get();
		assertEquals("动态", ((ViewPager) next.findViewById(R.id.fl_container)).getAdapter().getPageTitle(0));
	}

	@Test
	public void aFriendRequestGoesOutFromTheirPage() throws Exception {
		Activity page = page(com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity.class);
		// Waiting for the level from the header reply makes sure the header has loaded before the
		// friends menu item is clicked.
		OlderScreens.shows(page, "LV2");
		shadowOf(page).clickMenuItem(R.id.menu_friends);
		Activity add = s.next(page, null);
		add.findViewById(R.id.tv_send).performClick();
		// After the send, the add-friend screen must be finishing.
		PersonalScreens.resultOk(add);
		assertTrue(add.isFinishing());
	}

	/** The first form, which a city circle's management list and a name in a text open. */
	@Test
	public void theFirstFormShowsAllFourTabs() throws Exception {
		// This form opens on the dynamics tab, and its pager is R.id.viewpager.
		ThirdDongTaiActivity page = page(ThirdDongTaiActivity.class);
		OlderScreens.shows(page, "今天喝普洱");
		tab(page, R.id.viewpager, 1, "老李的茶园");
		tab(page, R.id.viewpager, 2, "老李的微博");
		tab(page, R.id.viewpager, 3, "武夷山三日");
	}

	@Test
	public void aFriendRequestSendsItsMessageAsTyped() throws Exception {
		Activity page = page(com.dorvevan.dayi.modules.gerenzhongxin_third.other_version.ThirdDongTaiActivity.class);
		OlderScreens.shows(page, "LV2");
		shadowOf(page).clickMenuItem(R.id.menu_friends);
		Activity add = s.next(page, null);
		((EditText) add.findViewById(R.id.et_name)).setText("我是100%的茶友");
		add.findViewById(R.id.tv_send).performClick();
		RecordedRequest r;
		// Requests made while the screens loaded are queued on the server too, so requests are
		// taken until the friend request turns up. Each wait is capped at ten seconds, and a null
		// means it never came.
		do {
			r = s.server.takeRequest(10, TimeUnit.SECONDS);
			assertNotNull("no friend request sent", r);
		} while (!r.getPath().contains("addFriendMetoh"));
		// The decoded path must end with the message, then 22345, then the uid 5, in that order.
		assertTrue(r.getPath(), URLDecoder.decode(r.getPath(), "UTF-8").endsWith("addFriendMetoh/我是100%的茶友/22345/5"));
		PersonalScreens.resultOk(add);
	}
}
