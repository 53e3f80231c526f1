/*
 * Opens MainActivity on its friends tab before each test and keeps its ExpandableListView. Its
 * header rows and a friend row then open their screens, and each test checks that the next screen
 * shows text from the matching canned reply. header(i) clicks row i through the adapter. The last
 * test opens NewHaoYouActivity on a reply it cannot use, checks for the network-error toast, then
 * scrolls to its end and needs only that to return.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friends tab's list: its header rows and a friend open their screens, each showing the server's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class HaoYouScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	private MainActivity main;
	private ExpandableListView list;

	@Before
	public void setUp() throws Exception {
		// The new-requests path and the friend-list path both contain friendListM, so the narrower
		// one is given its own reply.
		s.answer("friendListM/22345/0/", "{\"errorcode\":\"0\",\"list\":[{\"uid\":8,\"username\":\"求加好友的王五\",\"isfriend\":\"0\"}]}")
				.answer("friendListM", PersonalScreens.FRIENDS)
				.answer("likeFriends", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"uid\":6,\"username\":\"可能认识的赵六\"}]}")
				.answer("threeCenterInfo", "{\"errorcode\":\"0\",\"userid\":5,\"usrename\":\"老李的主页\",\"level\":\"LV2\",\"friendsId\":[]}");
		main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.rb_haoyou).performClick();
		OlderScreens.shows(main, "老李");
		list = OlderScreens.find(main.findViewById(R.id.rl_content), ExpandableListView.class);
	}

	/**
	 * In the tests, row 0 opens people you may know and row 2 opens new friend requests.
	 */
	private Activity header(int i) {
		ListAdapter a = list.getAdapter();
		View h = a.getView(i, null, list);
		list.performItemClick(h, i, a.getItemId(i));
		return main;
	}

	@Test
	public void peopleYouMayKnow() throws Exception {
		s.next(header(0), "可能认识的赵六");
	}

	@Test
	public void newFriendRequests() throws Exception {
		s.next(header(2), "求加好友的王五");
	}

	@Test
	public void aFriendOpensTheirPage() throws Exception {
		// The friend's flat position counts the header rows and the group row above it, so it is
		// computed once the group is expanded rather than assumed.
		list.expandGroup(0);
		int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
		s.next(main, "老李的主页");
	}

	@Test
	public void newFriendsScrolledToTheEndAfterAFailedLoadStayOpen() throws Exception {
		// A bare JSON array in place of an object makes the load fail.
		s.answer("friendListM/22345/0/", "[]");
		NewHaoYouActivity a = s.open(NewHaoYouActivity.class, null, null);
		OlderScreens.toasted(a.getString(R.string.network_error));
		a.onLastItemVisible();
	}
}
