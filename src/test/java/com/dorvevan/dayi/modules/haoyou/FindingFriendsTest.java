/*
 * Finds people from MainActivity's friends tab and chooses a friend to mention, with canned
 * replies and a fake phone book. The nearby and phone-book screens open from header rows of the
 * tab's expandable list. Searching opens from the add button's popup and is paged at the end of
 * the list, and it must show the latest keyword's results even when an earlier reply arrives late.
 * Two tests swap the server's dispatcher to fail or delay one path while every other path keeps
 * its setUp answer. A mention goes from the new-post screen to AtListChooseActivity and back, with
 * the chosen friend.
 */
package com.dorvevan.dayi.modules.haoyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.dorvevan.dayi.modules.weibo.XinJianWeiBoActivity;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;

/** Finding people from the friends tab (nearby, the phone book, search) and choosing a friend to mention. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class FindingFriendsTest {
	@Rule
	public final OlderScreens s = new OlderScreens();

	/** The phone book: one mobile number written with spaces, one landline and one short number. */
	public static class PhoneBook extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
			c.addRow(new Object[] {"138 0000 0000", "通讯录老张"});
			c.addRow(new Object[] {"01012345678", "办公室"});
			c.addRow(new Object[] {"12345", "短号"});
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String sel, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String sel, String[] args) { return 0; }
	}

	/** A phone book with no number in it. */
	public static class EmptyPhoneBook extends PhoneBook {
		@Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
			return new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
		}
	}

	@Before
	public void setUp() throws Exception {
		// The search reply says totalnum 2 on page 1, which lets the list ask for a second page;
		// the /2/0/22345 path answers that page with a different user.
		s.answer("friendListM", PersonalScreens.FRIENDS)
				.answer("findNearPeople/22345/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,"
						+ "\"list\":[{\"uid\":9,\"username\":\"附近的陈七\"}]}")
				.answer("getAddrBookFriends/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,"
						+ "\"list\":[{\"uid\":7,\"username\":\"zhang\",\"mobile\":\"13800000000\",\"isfriend\":1}]}")
				.answer("/2/0/22345", "{\"errorcode\":\"0\",\"pagenum\":2,\"totalnum\":2,"
						+ "\"list\":[{\"uid\":12,\"username\":\"茶友小王\"}]}")
				.answer("souSuoUserM/", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":2,"
						+ "\"list\":[{\"uid\":11,\"username\":\"茶友小张\"}]}");
		// Registered under the contacts authority so the phone-book screen's queries reach
		// PhoneBook; a test can register EmptyPhoneBook over it.
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
	}

	/** The main screen on its friends tab, its list showing the friends. */
	private MainActivity friendsTab() throws Exception {
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.rb_haoyou).performClick();
		OlderScreens.shows(main, "老李");
		return main;
	}

	/**
	 * Clicks row i of the list as a header: its view is built from the adapter and passed to
	 * performItemClick with its position and id. In the tests, row 1 leads to people nearby and
	 * row 3 to the phone book.
	 */
	private Activity header(MainActivity main, int i) {
		ExpandableListView list = OlderScreens.find(main.findViewById(R.id.rl_content), ExpandableListView.class);
		ListAdapter a = list.getAdapter();
		list.performItemClick(a.getView(i, null, list), i, a.getItemId(i));
		return main;
	}

	@Test
	public void peopleNearby() throws Exception {
		s.next(header(friendsTab(), 1), "附近的陈七");
	}

	@Test
	public void thePhoneBookSendsItsMobileNumbersAndShowsTheMatchesByTheirPhoneBookNames() throws Exception {
		s.next(header(friendsTab(), 3), "通讯录老张");
		RecordedRequest r;
		while (!(r = s.server.takeRequest()).getPath().contains("getAddrBookFriends")) ;
		String body = r.getBody().readUtf8();
		// tels must hold exactly the one mobile with its spaces gone, and no encoded comma means
		// no second number went with it.
		assertTrue(body, body.contains("tels=13800000000") && !body.contains("%2C"));
	}

	@Test
	public void aPhoneBookWithoutMobileNumbersSaysSoInsteadOfLoading() throws Exception {
		// Replaces the provider from setUp, so the screen finds no numbers and must show its empty
		// text.
		Robolectric.setupContentProvider(EmptyPhoneBook.class, ContactsContract.AUTHORITY);
		s.open(TongXunLuHaoYouActivity.class, null, "暂无通讯录联系人");
	}

	@Test
	public void aPhoneBookLookupThatFailsOrIsRefusedSaysSoInsteadOfLoading() throws Exception {
		// Keeps the rule's own dispatcher so every other path is still answered as set up, and
		// only the phone-book lookup gets an HTTP 500.
		final Dispatcher answers = s.server.getDispatcher();
		s.server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
				return r.getPath().contains("getAddrBookFriends") ? new MockResponse().setResponseCode(500) : answers.dispatch(r);
			}
		});
		s.open(TongXunLuHaoYouActivity.class, null, "加载失败");
		// With the answers restored, a reply of errorcode 1 must show the same failure text as the
		// HTTP error.
		s.server.setDispatcher(answers);
		s.answer("getAddrBookFriends/1", "{\"errorcode\":\"1\",\"message\":\"查询失败\"}");
		s.open(TongXunLuHaoYouActivity.class, null, "加载失败");
	}

	@Test
	public void addFriendSearchesAndPagesOnAtTheEndOfTheList() throws Exception {
		MainActivity main = friendsTab();
		main.findViewById(R.id.add_friendsearch).performClick();
		// The add button opens a popup list, and its item 0 leads to the search screen.
		ListPopupWindow menu = ShadowListPopupWindow.getLatestListPopupWindow();
		menu.performItemClick(0);
		SouSuoHaoYouActivity search = (SouSuoHaoYouActivity) s.next(main, null);
		((EditText) search.findViewById(R.id.et_sousuo)).setText("茶");
		search.findViewById(R.id.tv_search).performClick();
		OlderScreens.shows(search, "茶友小张");
		// Reaching the end of the list loads page 2; 茶友小王 must be added while page 1's 茶友小张 stays
		// shown.
		search.onLastItemVisible();
		OlderScreens.shows(search, "茶友小王");
		assertTrue(OlderScreens.texts(search.getWindow().getDecorView()).contains("茶友小张"));
	}

	@Test
	public void aKeywordSearchedWhileTheLastOneLoadsShowsItsOwnResults() throws Exception {
		final Dispatcher answers = s.server.getDispatcher();
		s.server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
				// Decoded twice, so the keyword matches whether the path encoded it once or twice.
				String path = URLDecoder.decode(URLDecoder.decode(r.getPath(), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
				if (path.contains("souSuoUserM/王"))
					return new MockResponse().setBody("{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"uid\":13,\"username\":\"茶友老王\"}]}");
				// the first keyword's answer is still on its way when the second is searched
				return path.contains("souSuoUserM/茶") ? answers.dispatch(r).setBodyDelay(1, TimeUnit.SECONDS) : answers.dispatch(r);
			}
		});
		MainActivity main = friendsTab();
		main.findViewById(R.id.add_friendsearch).performClick();
		ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
		SouSuoHaoYouActivity search = (SouSuoHaoYouActivity) s.next(main, null);
		((EditText) search.findViewById(R.id.et_sousuo)).setText("茶");
		// The 茶 reply is held back by one second, so the 王 search is sent while it is still on its
		// way.
		search.findViewById(R.id.tv_search).performClick();
		((EditText) search.findViewById(R.id.et_sousuo)).setText("王");
		search.findViewById(R.id.tv_search).performClick();
		OlderScreens.shows(search, "茶友老王");
		// Waits past the one-second delay so the stale 茶 reply has arrived, then idles the looper
		// to run whatever it posted; 茶友小张 from that reply must not show.
		Thread.sleep(1500);
		ShadowLooper.idleMainLooper();
		assertFalse(OlderScreens.texts(search.getWindow().getDecorView()).contains("茶友小张"));
	}

	@Test
	public void aMentionIsChosenFromTheFriends() throws Exception {
		XinJianWeiBoActivity post = s.open(XinJianWeiBoActivity.class, null, null);
		post.findViewById(R.id.ib_at).performClick();
		// The @ button starts a screen for a result. Its intent is reused to open
		// AtListChooseActivity and later to hand the result back to the post.
		ShadowActivity.IntentForResult started = shadowOf(post).getNextStartedActivityForResult();
		AtListChooseActivity choose = (AtListChooseActivity) s.open(AtListChooseActivity.class,
				OlderScreens.parcelled(started.intent), "老李");
		PersonalScreens.tapFirstChild(choose, R.id.elv_user);
		assertTrue(choose.isFinishing());
		// The result carries the tapped friend as a FriendInfo under "result", and that friend is
		// uid 5.
		assertEquals(5, ((FriendInfo) shadowOf(choose).getResultIntent().getParcelableExtra("result")).uid);
		// Giving the post the chooser's own result code and intent must put @老李 into its text.
		shadowOf(post).receiveResult(started.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
		assertTrue(OlderScreens.texts(post.getWindow().getDecorView()).contains("@老李"));
	}
}
