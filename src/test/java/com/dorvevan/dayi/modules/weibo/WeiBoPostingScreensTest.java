package com.dorvevan.dayi.modules.weibo;

import static com.dorvevan.dayi.modules.OlderScreens.toasted;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListPopupWindow;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.weibo.fragment.GuangChangFragment;
import com.dorvevan.dayi.modules.weibo.fragment.HuaTiFragment;
import com.dorvevan.dayi.modules.weibo.fragment.WeiBoHaoYaoFragment;
import com.dorvevan.dayi.modules.weibo.fragment.WeiBoWoDeFragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Micro-posts: writing, forwarding, commenting, replying, reporting and searching, and the friends' and own tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class WeiBoPostingScreensTest {
	private final OlderScreens s = new OlderScreens();
	private WeiBoActivity2 square;

	private static String post(int id, String text) {
		return "{\"microblogid\":" + id + ",\"userid\":5,\"username\":\"老李\",\"level\":\"LV2\",\"publishtime\":1400000000,"
				+ "\"contentTitle\":{\"content\":\"" + text + "\",\"userList\":[],\"imglist\":[]},"
				+ "\"contentDetail\":{\"micoblog\":{\"microblogid\":" + id + ",\"userid\":5,\"imglist\":[]}}}";
	}

	@Before
	public void setUp() throws Exception {
		s.answer("getWeiBoGuangChangListM/22345/1/", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[[" + post(12, "好友发的微博") + "]]}")
				.answer("getWeiBoGuangChangListM/22345/2/", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[[" + post(13, "我自己的微博") + "]]}")
				.answer("getWeiBoGuangChangListM", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[[" + post(11, "广场上的第一条微博") + "]]}")
				.answer("weiBoXiangQM/11", "{\"errorcode\":\"0\",\"list\":[" + post(11, "微博正文在此") + "]}")
				.answer("ZF_PL_Z_List/5/1/11/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"feedId\":71,\"uid\":6,\"username\":\"赵六\",\"content\":\"说得好\",\"time\":\"刚刚\"}]}")
				.answer("ZF_PL_Z_List", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[]}")
				.answer("souSuoWeiBoM/chun/22345/1/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[" + post(14, "搜到的春茶微博") + "]}")
				.answer("weiBotopicM", "{\"errorcode\":\"0\",\"list\":{\"热点话题\":[{\"topicId\":3,\"topicName\":\"春茶季\",\"uid\":5,\"feedContent\":\"春茶上市\"}]}}")
				.answer("toPicXiangQingM/3", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[" + post(15, "春茶季里的微博") + "]}")
				.answer("faBuWeiBoM", "{\"errorcode\":\"0\"}")
				.answer("fowreadWeiBoM", "{\"errorcode\":\"0\"}")
				.answer("pingLunWeiBoM", "{\"errorcode\":\"0\"}")
				.answer("huiFuPingLunM", "{\"errorcode\":\"0\"}")
				.answer("yiYouQuan/juBao", "{\"errorcode\":\"0\"}")
				.answer("canYuHuaTigM", "{\"errorcode\":\"0\"}")
				.start();
		MainActivity main = s.open(MainActivity.class, null, null);
		main.findViewById(R.id.iv_shuoshuo).performClick();
		square = (WeiBoActivity2) s.next(main, "广场上的第一条微博");
	}

	@After
	public void tearDown() throws Exception {
		s.stop();
	}

	private static void click(ExpandableListView list, long packed) {
		int pos = list.getFlatListPosition(packed);
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, 0);
	}

	/** Taps the entry at {@code position} of the popup menu the screen showed last. */
	private static void choose(int position) {
		ShadowLooper.idleMainLooper();
		ListPopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
		assertTrue(menu.performItemClick(position));
	}

	private static void type(Activity a, String text) {
		((EditText) a.findViewById(R.id.et_xinde)).setText(text);
	}

	private WeiBoZhengWenActivity openPost() throws Exception {
		ExpandableListView list = OlderScreens.find(square.findViewById(R.id.viewpager), ExpandableListView.class);
		click(list, ExpandableListView.getPackedPositionForGroup(0));
		return (WeiBoZhengWenActivity) s.next(square, "微博正文在此");
	}

	@Test
	public void aNewPostNeedsTextAndSendsItWithItsTopics() throws Exception {
		square.findViewById(R.id.iv_bianji).performClick();
		choose(0);
		Activity form = s.next(square, null);
		form.findViewById(R.id.tv_publish).performClick();
		toasted("请填写心得信息");
		type(form, "#春茶季#今天的茶真香");
		form.findViewById(R.id.tv_publish).performClick();
		String body = s.sent("faBuWeiBoM");
		assertTrue(body, body.contains("content=#春茶季#今天的茶真香") && body.contains("topicNameList=春茶季") && body.contains("userid=22345"));
		toasted("发布微博成功");
		assertTrue(form.isFinishing());
	}

	@Test
	public void aForwardSendsItsTextAndACommentNeedsOne() throws Exception {
		WeiBoZhengWenActivity page = openPost();
		page.findViewById(R.id.tv_zhuanfa).performClick();
		Activity forward = s.next(page, "转发微博");
		OlderScreens.shows(forward, "微博正文在此");
		type(forward, "转给大家看看");
		forward.findViewById(R.id.tv_publish).performClick();
		String body = s.sent("fowreadWeiBoM");
		assertTrue(body, body.contains("content=转给大家看看") && body.contains("weiboid=11") && body.contains("touserid=5"));
		toasted("转发成功");
		assertTrue(forward.isFinishing());

		page.findViewById(R.id.tv_liuyan).performClick();
		Activity comment = s.next(page, "评论微博");
		comment.findViewById(R.id.tv_publish).performClick();
		toasted("评论不能为空，请添加评论心得");
		type(comment, "好文");
		comment.findViewById(R.id.tv_publish).performClick();
		body = s.sent("pingLunWeiBoM");
		assertTrue(body, body.contains("content=好文") && body.contains("weiboid=11"));
		toasted("评论成功");
	}

	@Test
	public void aReplyToACommentNeedsTextAndSendsIt() throws Exception {
		WeiBoZhengWenActivity page = openPost();
		page.findViewById(R.id.tv_pinglunliebiao).performClick();
		OlderScreens.shows(page, "说得好");
		ExpandableListView list = (ExpandableListView) page.findViewById(R.id.lv_content);
		list.findViewById(R.id.bt_more).performClick();
		choose(0);
		Activity reply = s.next(page, "回复评论");
		OlderScreens.shows(reply, "说得好");
		reply.findViewById(R.id.tv_publish).performClick();
		toasted("回复不能为空，请添加评论心得");
		type(reply, "谢谢夸奖");
		reply.findViewById(R.id.tv_publish).performClick();
		String body = s.sent("huiFuPingLunM");
		assertTrue(body, body.contains("content=谢谢夸奖") && body.contains("commentId=71") && body.contains("weiboid=11"));
		toasted("回复成功");
		assertTrue(reply.isFinishing());
	}

	@Test
	public void aReportNeedsAReasonAndSendsIt() throws Exception {
		WeiBoZhengWenActivity page = openPost();
		page.findViewById(R.id.tv_more).performClick();
		choose(1);
		Activity report = s.next(page, "垃圾广告");
		report.findViewById(R.id.bt_jubao).performClick();
		toasted("请选择举报内容");
		GridView reasons = (GridView) report.findViewById(R.id.gv_content);
		reasons.performItemClick(null, 2, 0);
		report.findViewById(R.id.bt_jubao).performClick();
		String body = s.sent("yiYouQuan/juBao");
		assertTrue(body, body.contains("mid=11") && body.contains("note=不实信息") && body.contains("type=微博"));
		toasted("举报成功");
		assertTrue(report.isFinishing());
	}

	@Test
	public void searchingPostsShowsWhatTheServerFound() throws Exception {
		square.findViewById(R.id.iv_search).performClick();
		choose(0);
		Activity search = s.next(square, null);
		((EditText) search.findViewById(R.id.et_sousuo)).setText("chun");
		search.findViewById(R.id.tv_search).performClick();
		OlderScreens.shows(search, "搜到的春茶微博");
	}

	@Test
	public void theFriendsAndOwnTabsShowTheirPosts() throws Exception {
		ViewPager pager = (ViewPager) square.findViewById(R.id.viewpager);
		pager.setCurrentItem(2);
		OlderScreens.shows(square, "好友发的微博");
		pager.setCurrentItem(3);
		OlderScreens.shows(square, "我自己的微博");
	}

	@Test
	public void joiningATopicSendsThePostUnderIt() throws Exception {
		((ViewPager) square.findViewById(R.id.viewpager)).setCurrentItem(1);
		OlderScreens.shows(square, "春茶季");
		ExpandableListView list = null;
		for (Fragment f : square.getSupportFragmentManager().getFragments())
			if (f instanceof HuaTiFragment) list = OlderScreens.find(f.getView(), ExpandableListView.class);
		click(list, ExpandableListView.getPackedPositionForChild(0, 0));
		Activity topic = s.next(square, "春茶季里的微博");
		topic.findViewById(R.id.btCanyuhuati).performClick();
		Activity join = s.next(topic, "参与话题");
		type(join, "我也来聊聊");
		join.findViewById(R.id.tv_publish).performClick();
		String body = s.sent("canYuHuaTigM");
		assertTrue(body, body.contains("content=我也来聊聊") && body.contains("topicid=3"));
		toasted("发布话题成功");
		assertTrue(join.isFinishing());
	}
	/** Nothing starts the older host and nothing hosts the older tab fragments: opened directly, the fragments in a bare host. */
	@Test
	public void olderScreensNothingStartsShowTheServersPosts() throws Exception {
		WeiBoActivity host = s.open(WeiBoActivity.class, null, "广场上的第一条微博");
		host.findViewById(R.id.rb_haoyouweibo).performClick();
		OlderScreens.shows(host, "好友发的微博");
		Fragment[] older = {new GuangChangFragment(), new WeiBoHaoYaoFragment(), WeiBoWoDeFragment.getInstance()};
		String[] shown = {"广场上的第一条微博", "好友发的微博", "我自己的微博"};
		for (int i = 0; i < older.length; i++) {
			FragmentActivity bare = Robolectric.setupActivity(FragmentActivity.class);
			bare.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older[i]).commit();
			bare.getSupportFragmentManager().executePendingTransactions();
			OlderScreens.shows(bare, shown[i]);
		}
	}
}
