/*
 * Tests the screens the messages list opens. setUp gives JSON replies to every list and action and
 * opens the messages activity, whose counts reply gives row 0 a "（1）". The row() helper taps a row
 * by position and returns the screen started: position 0 system messages, 1 private messages, 2
 * mentions, 3 comments, 4 likes. Each test checks that screen's content or one action: deleting,
 * paging, switching tabs or sending a message.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.gerenzhongxin.PersonalScreens;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.atwode.AtWoDeActivity2;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.pinglun.PingLunActivity2;
import com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.xitongxiaoxi.XiTongXiaoXiActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The lists the messages screen opens: system messages, mentions, comments, likes, and a new private message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class XiaoXiScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	/**
	 * Opened in setUp with systemnum 1, so it must show "系统消息（1）". Every row() call starts from
	 * it.
	 */
	private XiaoXiActivity messages;

	private static final String POST = "{\"microblogid\":11,\"userid\":5,\"username\":\"老李\",\"level\":\"LV2\",\"publishtime\":1400000000,"
			+ "\"contentTitle\":{\"content\":\"@茶友甲 一起喝茶\",\"userList\":[],\"imglist\":[]},"
			+ "\"contentDetail\":{\"micoblog\":{\"microblogid\":11,\"userid\":5,\"imglist\":[]}}}";

	@Before
	public void setUp() throws Exception {
		// System messages span two pages with totalnum 2, so paging must stop after page 2. The
		// single-delete reply is for message id 3, the first page's row. The private-message list
		// is empty, so that screen has no row to expect.
		s.answer("myCenterAdd/getMyInfo", "{\"errorcode\":\"0\",\"systemnum\":1}")
				.answer("mySystemInfo/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":2,\"list\":[{\"id\":3,\"isChaKan\":0,"
						+ "\"username\":\"系统\",\"message\":\"欢迎来到茶友圈\",\"time\":1400000000}]}")
				.answer("mySystemInfo/22345/2", "{\"errorcode\":\"0\",\"pagenum\":2,\"totalnum\":2,\"list\":[{\"id\":4,\"isChaKan\":0,"
						+ "\"username\":\"系统\",\"message\":\"第二页的消息\",\"time\":1400000000}]}")
				.answer("deleteMySystemInfo/22345/3", "{\"errorcode\":\"0\"}")
				.answer("atme/feed/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[[" + POST + "]]}")
				.answer("atme/comment/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"map\":{\"uid\":5,"
						+ "\"username\":\"老李\",\"content\":\"评论里提到你\",\"feedcontent\":\"原微博\",\"feedid\":11,\"attache\":{\"myArrayList\":[]}}}]}")
				.answer("myCenter/PingLun/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"cid\":4,\"username\":\"老李\","
						+ "\"message\":\"收到的评论\",\"messageinfo\":\"我的微博\",\"type\":1,\"huifu\":[]}]}")
				.answer("myCenter/faPingLun/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"cid\":5,\"username\":\"茶友甲\","
						+ "\"message\":\"发出的评论\",\"messageinfo\":\"他的微博\",\"type\":1,\"huifu\":[]}]}")
				.answer("myCenter/zanList/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"id\":6,\"username\":\"老李\","
						+ "\"type\":1,\"message\":\"被赞的微博\",\"time\":1400000000,\"count\":1,\"nameList\":[\"老李\"]}]}")
				.answer("mySiXinInfo/22345", "{\"errorcode\":\"0\",\"list\":[]}")
				.answer("friendListM", PersonalScreens.CONTACTS)
				.answer("insertMySiXin/22345", "{\"errorcode\":\"0\",\"message\":\"发送成功\"}");
		messages = s.open(XiaoXiActivity.class, null, "系统消息（1）");
	}

	/**
	 * Positions are used as given: the tests treat the messages list's first row as position 0.
	 */
	private Activity row(int position, String expected) throws Exception {
		ListView list = (ListView) messages.findViewById(R.id.lv_content);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return s.next(messages, expected);
	}

	@Test
	public void systemMessagesShowAndDeleteAll() throws Exception {
		Activity system = row(0, "欢迎来到茶友圈");
		// "Delete all" asks first. The row must be gone after the positive button.
		system.findViewById(R.id.tv_delall).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		PersonalScreens.gone(system, "欢迎来到茶友圈");
	}

	@Test
	public void aSystemMessageDeletedFromItsMenuGoesForTheSignedInUser() throws Exception {
		Activity system = row(0, "欢迎来到茶友圈");
		// The swipe list is found from the window's decor view. openMenu is given the first data
		// row, past any header views. Item 0 of the dialog it leads to deletes that message.
		SwipeMenuListView list = OlderScreens.find(system.getWindow().getDecorView(), SwipeMenuListView.class);
		list.openMenu(list.getHeaderViewsCount());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		PersonalScreens.gone(system, "欢迎来到茶友圈");
	}

	@Test
	public void systemMessagesPageOnAtTheEndUntilAllAreLoaded() throws Exception {
		XiTongXiaoXiActivity system = (XiTongXiaoXiActivity) row(0, "欢迎来到茶友圈");
		// Reaching the end loads page 2. The page 1 message must still show next to it, so pages
		// are appended.
		system.onLastItemVisible();
		OlderScreens.shows(system, "第二页的消息");
		OlderScreens.shows(system, "欢迎来到茶友圈");
		// After page 2 of 2, another end-of-list call must load nothing and show the no_more_data
		// toast.
		system.onLastItemVisible();
		assertEquals(system.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mentionsShowPostsThenComments() throws Exception {
		// The mentions screen opens on posts. Its comment tab then shows the atme/comment reply.
		Activity mentions = row(2, "@茶友甲 一起喝茶");
		mentions.findViewById(R.id.rb_at_comment).performClick();
		OlderScreens.shows(mentions, "评论里提到你");
	}

	@Test
	public void commentsShowReceivedThenSent() throws Exception {
		// The comments screen opens on received comments. The send tab then shows the faPingLun
		// reply.
		Activity comments = row(3, "收到的评论");
		comments.findViewById(R.id.rb_send).performClick();
		OlderScreens.shows(comments, "发出的评论");
	}

	@Test
	public void likesShowWhatWasLiked() throws Exception {
		row(4, "被赞的微博");
	}

	@Test
	public void aNewPrivateMessageGoesToTheChosenFriend() throws Exception {
		Activity conversations = row(1, null);
		conversations.findViewById(R.id.tv_send).performClick();
		// The contacts screen started by "send" must show "老王" from the shared contact reply.
		// Tapping its first child opens the compose screen.
		Activity contacts = s.next(conversations, "老王");
		PersonalScreens.tapFirstChild(contacts, R.id.elv_user);
		Activity compose = s.next(contacts, null);
		((EditText) compose.findViewById(R.id.et_sixin)).setText("周末喝茶");
		compose.findViewById(R.id.tv_send).performClick();
		RecordedRequest sent;
		while (!(sent = s.server.takeRequest(10, TimeUnit.SECONDS)).getPath().contains("insertMySiXin")) ;
		// The form must name otherid 6 for the first contact tapped.
		assertTrue(sent.getBody().readUtf8().contains("otherid=6"));
		OlderScreens.finished(compose);
	}

	/** Nothing in the program starts the paged forms of the mentions and comments screens: opened directly. */
	@Test
	public void pagedMentionsAndCommentsShowTheirFirstLists() throws Exception {
		// Each paged screen is opened directly and must show the first item of its first list.
		s.open(AtWoDeActivity2.class, null, "@茶友甲 一起喝茶");
		s.open(PingLunActivity2.class, null, "收到的评论");
	}
}
