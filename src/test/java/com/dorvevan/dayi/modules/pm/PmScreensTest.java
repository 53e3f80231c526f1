/*
 * Reaches private messages from the messages screen. setUp answers the user info, the conversation
 * list, one conversation's history and the friend list, then opens the messages screen, taps its
 * second row and keeps the conversations screen. The tests then open a conversation, show a
 * message with a stray bracket before an emotion tag, and pick a friend from the contacts screen
 * for a new message.
 */
package com.dorvevan.dayi.modules.pm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.XiaoXiActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Private messages, reached from the messages screen: the conversations, one conversation's history, and the friend chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class PmScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	/**
	 * The conversations screen opened in setUp; every test starts from it.
	 */
	private Activity conversations;

	@Before
	public void setUp() throws Exception {
		// sxnum 1 supplies the count that appears in the text passed to open. The history path
		// joins user 22345, the other user 5 and page 1.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"sxnum\":1}")
				.answer("mySiXinInfo/22345", "{\"errorcode\":\"0\",\"list\":[{\"userid\":5,\"username\":\"老李\",\"level\":\"LV2\"}]}")
				.answer("mySiXinList/22345/5/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"pmid\":1,\"userid\":5,"
						+ "\"content\":\"明天来喝茶\",\"ctime\":1400000000}]}")
				.answer("friendListM", PersonalScreens.CONTACTS);
		XiaoXiActivity messages = s.open(XiaoXiActivity.class, null, "私信（1）");
		ListView list = (ListView) messages.findViewById(R.id.lv_content);
		// Row 1 is built from the adapter and clicked with position and id 1. The screen it leads
		// to must show the conversation partner's name.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		conversations = s.next(messages, "老李");
	}

	@Test
	public void aConversationShowsItsHistory() throws Exception {
		ListView list = OlderScreens.find(conversations.findViewById(R.id.ptrlv_content), ListView.class);
		// The list sits inside the pull-to-refresh container, and its first data row comes after
		// the header views, so the header count gives that row's position.
		int pos = list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
		s.next(conversations, "明天来喝茶");
	}

	@Test
	public void aMessageWithAStrayBracketBeforeAnEmotionShows() throws Exception {
		// Replaces setUp's answer for the same history path before the conversation is opened. The
		// history must show the text with a stray ] before the emotion tag unchanged.
		s.answer("mySiXinList/22345/5/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"pmid\":1,\"userid\":5,"
				+ "\"content\":\"明天来喝茶][握手]\",\"ctime\":1400000000}]}");
		ListView list = OlderScreens.find(conversations.findViewById(R.id.ptrlv_content), ListView.class);
		int pos = list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
		s.next(conversations, "明天来喝茶][握手]");
	}

	@Test
	public void aChosenFriendGetsANewMessage() throws Exception {
		// The contacts screen's friends come from the friendListM answer.
		conversations.findViewById(R.id.tv_send).performClick();
		ContactsActivity contacts = (ContactsActivity) s.next(conversations, "老王");
		PersonalScreens.tapFirstChild(contacts, R.id.elv_user);
		// The first friend's uid and username travel to the next screen as string extras.
		Intent next = shadowOf(contacts).getNextStartedActivity();
		assertEquals("6", next.getStringExtra("uid"));
		assertEquals("老王", next.getStringExtra("username"));
	}
}
