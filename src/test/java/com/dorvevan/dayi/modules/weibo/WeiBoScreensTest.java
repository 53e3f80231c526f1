/*
 * Robolectric tests of the screens reached from the micro-post square: liking and collecting a
 * post, its comments, the topics tab, the paging of a topic's posts, and the row that a topic's
 * post with its own picture gets. setUp answers each request path with JSON on the OlderScreens
 * rule and opens the square through PostingScreens. The tests then click and await texts, and one
 * also reads the recorded request path. The last test builds the topic adapter directly from two
 * posts parsed with Gson.
 */
package com.dorvevan.dayi.modules.weibo;

import static com.dorvevan.dayi.modules.weibo.PostingScreens.click;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.weibo.adapter.HuaTiXiangQingAdapter;
import com.dorvevan.dayi.modules.weibo.fragment.HuaTiFragment;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Micro-posts, reached from the home tab: the square, a post's page, topics and a topic's posts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class WeiBoScreensTest {
	@Rule
	public final OlderScreens s = new OlderScreens();
	private WeiBoActivity2 square;

	@Before
	public void setUp() throws Exception {
		// The answer under ZF_PL_Z_List/5/1/11/2 lists user 22345, 茶友甲, with totalnum 1; the
		// liking test expects that name and 1赞 after the like. The like and collect paths for user
		// 22345 and post 11 answer errorcode 0.
		s.answer("getWeiBoGuangChangListM", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[[" + post(11, "广场上的第一条微博") + "]]}")
				.answer("weiBoXiangQM/11", "{\"errorcode\":\"0\",\"list\":[" + post(11, "微博正文在此") + "]}")
				.answer("ZF_PL_Z_List/5/1/11/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[{\"uid\":6,\"username\":\"赵六\",\"content\":\"说得好\",\"time\":\"刚刚\"}]}")
				.answer("ZF_PL_Z_List/5/1/11/2", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"uid\":22345,\"username\":\"茶友甲\"}]}")
				.answer("ZF_PL_Z_List", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[]}")
				.answer("zanM/22345/11/0", "{\"errorcode\":\"0\"}")
				.answer("souChangByTypeM/22345/11/0", "{\"errorcode\":\"0\"}")
				.answer("weiBotopicM", "{\"errorcode\":\"0\",\"list\":{\"热点话题\":[{\"topicId\":3,\"topicName\":\"春茶季\",\"uid\":5,\"feedContent\":\"春茶上市\"}]}}")
				.answer("weiBotopicReTuiListM", "{\"errorcode\":\"0\",\"list\":[{\"topicId\":4,\"topicName\":\"秋茶会\",\"uid\":5,\"feedContent\":\"秋茶品鉴\"}]}")
				.answer("toPicXiangQingM/3", "{\"errorcode\":\"0\",\"pagenum\":1,\"list\":[" + post(11, "春茶季里的微博") + "]}");
		square = PostingScreens.square(s);
	}

	@Test
	public void likingAndCollectingAPostTurnItsButtons() throws Exception {
		WeiBoZhengWenActivity page = PostingScreens.openPost(s, square);
		// The page has loaded once 0转发 shows, before anything is tapped.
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
		WeiBoZhengWenActivity page = PostingScreens.openPost(s, square);
		page.findViewById(R.id.tv_pinglunliebiao).performClick();
		OlderScreens.shows(page, "说得好");
	}

	@Test
	public void topicsOpenTheirPostsAndTheirLists() throws Exception {
		((ViewPager) square.findViewById(R.id.viewpager)).setCurrentItem(1);
		// The looper is idled after the switch to page 1 so the topics load before 春茶季 is awaited.
		ShadowLooper.idleMainLooper();
		OlderScreens.shows(square, "春茶季");
		ExpandableListView list = null;
		for (Fragment f : square.getSupportFragmentManager().getFragments())
			if (f instanceof HuaTiFragment) list = OlderScreens.find(f.getView(), ExpandableListView.class);
		// Child 0 of group 0 is topic 3, answered with 春茶季里的微博; clicking group 0 itself then opens
		// a screen showing 秋茶会 from the weiBotopicReTuiListM answer.
		click(list, ExpandableListView.getPackedPositionForChild(0, 0));
		s.next(square, "春茶季里的微博");
		click(list, ExpandableListView.getPackedPositionForGroup(0));
		s.next(square, "秋茶会");
	}

	@Test
	public void aTopicsNextPageIsAskedForTheSignedInUser() throws Exception {
		// Answering topic 3 again with totalnum 2 leaves a second page to ask for.
		s.answer("toPicXiangQingM/3", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":2,\"list\":[" + post(11, "春茶季里的微博") + "]}");
		((ViewPager) square.findViewById(R.id.viewpager)).setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		OlderScreens.shows(square, "春茶季");
		ExpandableListView list = null;
		for (Fragment f : square.getSupportFragmentManager().getFragments())
			if (f instanceof HuaTiFragment) list = OlderScreens.find(f.getView(), ExpandableListView.class);
		click(list, ExpandableListView.getPackedPositionForChild(0, 0));
		HuaTiXiangQingActivity topic = (HuaTiXiangQingActivity) s.next(square, "春茶季里的微博");
		// asked again until the first page's request has finished and the next one goes out
		RecordedRequest r = null;
		// Up to 100 rounds, each waiting at most 100 ms for a request, about 10 seconds in all;
		// onLastItemVisible is repeated because a call made while the first page is loading is
		// expected to send nothing.
		for (int i = 0; i < 100 && (r == null || !r.getPath().contains("toPicXiangQingM/3/2/")); i++) {
			topic.onLastItemVisible();
			r = s.server.takeRequest(100, TimeUnit.MILLISECONDS);
		}
		// The next page's path has to end with page 2 and the signed-in user 22345.
		assertTrue(r == null ? "page 2 never asked for" : r.getPath(), r != null && r.getPath().endsWith("toPicXiangQingM/3/2/22345"));
	}

	@Test
	public void aTopicsPostShowsItsOwnPicture() throws Exception {
		// the list's first post is not shown as a row; the second has a picture of its own and reposts nothing
		Gson gson = new Gson();
		// The replace puts one image, cha.jpg, into the image list of post 16's content title and
		// leaves the image list of its detail part empty.
		WeiBo picture = gson.fromJson(post(16, "配图的微博").replace("\"imglist\":[]},\"contentDetail", "\"imglist\":[{\"imgbigurl\":\"cha.jpg\"}]},\"contentDetail"), WeiBo.class);
		HuaTiXiangQingAdapter adapter = new HuaTiXiangQingAdapter(square, Arrays.asList(gson.fromJson(post(15, "春茶季里的微博"), WeiBo.class), picture));
		// Row 0 is the picture post, and its image area holds exactly one view for its one image.
		assertEquals(1, ((ViewGroup) adapter.getView(0, null, null).findViewById(R.id.iv_image_weiboguangchang)).getChildCount());
	}
}
