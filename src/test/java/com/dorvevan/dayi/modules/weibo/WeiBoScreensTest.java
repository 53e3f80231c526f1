package com.dorvevan.dayi.modules.weibo;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.weibo.fragment.HuaTiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Micro-posts, reached from the home tab: the square, a post's page, topics and a topic's posts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class WeiBoScreensTest {
	private final OlderScreens s = new OlderScreens();
	private WeiBoActivity2 square;

	private static String post(String text) {
		return "{\"microblogid\":11,\"userid\":5,\"username\":\"老李\",\"level\":\"LV2\",\"publishtime\":1400000000,"
				+ "\"contentTitle\":{\"content\":\"" + text + "\",\"userList\":[],\"imglist\":[]},"
				+ "\"contentDetail\":{\"micoblog\":{\"microblogid\":11,\"userid\":5,\"imglist\":[]}}}";
	}

	@Before
	public void setUp() throws Exception {
		s.answer("getWeiBoGuangChangListM", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[[" + post("广场上的第一条微博") + "]]}")
				.answer("weiBoXiangQM/11", "{\"errorcode\":\"0\",\"list\":[" + post("微博正文在此") + "]}")
				.answer("ZF_PL_Z_List/5/1/11/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"uid\":6,\"username\":\"赵六\",\"content\":\"说得好\",\"time\":\"刚刚\"}]}")
				.answer("ZF_PL_Z_List/5/1/11/2", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"uid\":22345,\"username\":\"茶友甲\"}]}")
				.answer("ZF_PL_Z_List", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[]}")
				.answer("zanM/22345/11/0", "{\"errorcode\":\"0\"}")
				.answer("souChangByTypeM/22345/11/0", "{\"errorcode\":\"0\"}")
				.answer("weiBotopicM", "{\"errorcode\":\"0\",\"list\":{\"热点话题\":[{\"topicId\":3,\"topicName\":\"春茶季\",\"uid\":5,\"feedContent\":\"春茶上市\"}]}}")
				.answer("weiBotopicReTuiListM", "{\"errorcode\":\"0\",\"list\":[{\"topicId\":4,\"topicName\":\"秋茶会\",\"uid\":5,\"feedContent\":\"秋茶品鉴\"}]}")
				.answer("toPicXiangQingM/3", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[" + post("春茶季里的微博") + "]}")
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

	private WeiBoZhengWenActivity openPost() throws Exception {
		ExpandableListView list = OlderScreens.find(square.findViewById(R.id.viewpager), ExpandableListView.class);
		click(list, ExpandableListView.getPackedPositionForGroup(0));
		return (WeiBoZhengWenActivity) s.next(square, "微博正文在此");
	}

	@Test
	public void likingAndCollectingAPostTurnItsButtons() throws Exception {
		WeiBoZhengWenActivity page = openPost();
		OlderScreens.shows(page, "0转发");
		page.findViewById(R.id.tv_dianzan).performClick();
		OlderScreens.shows(page, "已赞");
		OlderScreens.shows(page, "茶友甲");
		OlderScreens.shows(page, "1赞");
		page.findViewById(R.id.tv_shoucang).performClick();
		OlderScreens.shows(page, "已收藏");
	}

	@Test
	public void aPostOfTheSquareOpensWithItsComments() throws Exception {
		WeiBoZhengWenActivity page = openPost();
		page.findViewById(R.id.tv_pinglunliebiao).performClick();
		OlderScreens.shows(page, "说得好");
	}

	@Test
	public void topicsOpenTheirPostsAndTheirLists() throws Exception {
		((ViewPager) square.findViewById(R.id.viewpager)).setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		OlderScreens.shows(square, "春茶季");
		ExpandableListView list = null;
		for (Fragment f : square.getSupportFragmentManager().getFragments())
			if (f instanceof HuaTiFragment) list = OlderScreens.find(f.getView(), ExpandableListView.class);
		click(list, ExpandableListView.getPackedPositionForChild(0, 0));
		s.next(square, "春茶季里的微博");
		click(list, ExpandableListView.getPackedPositionForGroup(0));
		s.next(square, "秋茶会");
	}
}
