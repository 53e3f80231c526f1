/*
 * Exercises the tea-circle screens under Robolectric inside a MainActivity whose request paths are
 * all answered with canned JSON in setUp. Fragments that no tab shows are swapped into the main
 * screen's content area by host, then found again through page, which also searches child
 * fragments. answerFirst wraps the server's dispatcher to override, delay or count chosen requests
 * ahead of setUp's answers. myCircle and eventPage walk to circle 51's page and event 7's page for
 * the tests built on them. tearDown clears the area stored on the User singleton, which the city
 * picker test sets.
 */
package com.dorvevan.dayi.modules.yiyouquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorvevan.dayi.modules.OlderScreens.toast;
import static com.dorvevan.dayi.modules.OlderScreens.finished;
import static com.dorvevan.dayi.modules.weibo.PostingScreens.clickFirst;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.ChengYuanList;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.OlderScreens;
import com.dorvevan.dayi.modules.framework.DaYiApplication;
import com.dorvevan.dayi.modules.weibo.PostingScreens;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.ChuangJianQuanZiActivity2;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.GuanLiQuanZiActivity;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.JinRiHuaTiFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiXiangQingActivity;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiXiangQingActivity2;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.TongChengHuiFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter.FuJinChengYuanAdapter;
import com.dorvevan.dayi.modules.yiyouquan.remenhuodong.BaoMingLieBiaoActivity;
import com.dorvevan.dayi.modules.yiyouquan.remenhuodong.CopyOfHuoDongXiangQingActivity2;
import com.dorvevan.dayi.modules.yiyouquan.wode.WoDeFragment;
import com.dorvevan.dayi.network.User;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The tea circles: the circles tab's four pages, a circle's page and what it leads to, hot events and their sign-ups, search, creating a circle, picking an area. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DaYiApplication.class)
public class YiYouQuanScreensTest {
	/**
	 * A new rule, and with it a new server and answers, is made for each test.
	 */
	@Rule
	public final OlderScreens s = new OlderScreens();
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		// Ids tie the answers together. Circle 51 links its list row, details, topics, members and
		// admin list. Circle 52 is the local group. Event 7 links the event, its comments and both
		// sign-up lists. Topic 8 links to its replies.
		s.answer("yiYouTongChengHuiLieBiao/22345/1/0/0", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":1,\"result\":[{\"fid\":51,\"name\":\"茶友圈\"}]}")
				.answer("yiYouTongChengHuiLieBiao/22345/1/1/0", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":1,\"result\":[{\"fid\":52,\"name\":\"杭州茶友会\"}]}")
				.answer("reMenHuoDongLieBiao/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"totalnum\":1,\"list\":[{\"tid\":7,\"subject\":\"斗茶大会\",\"place\":\"龙井村\"}]}")
				.answer("huoDongXiangQing/7", "{\"errorcode\":\"0\",\"activityid\":7,\"activitytitle\":\"斗茶大会\",\"address\":\"龙井村\","
						+ "\"applynumber\":3,\"applystate\":\"进行中\",\"class1\":\"品鉴\"}")
				.answer("woYaoDianPingLieBiao/7", "{\"errorcode\":\"0\",\"total\":1,\"list\":[{\"author\":\"老李\",\"content\":\"很期待\"}]}")
				.answer("baoMingLieBiao/7", "{\"errorcode\":\"0\",\"list\":[{\"uid\":\"5\",\"username\":\"通过的老李\"}]}")
				.answer("baoMingLieBiao2/7", "{\"errorcode\":\"0\",\"list\":[{\"uid\":\"6\",\"username\":\"待审的小张\"}]}")
				.answer("canJiaHuoDong", "{\"errorcode\":\"0\"}")
				.answer("woYaoDianPing/7", "{\"errorcode\":\"0\"}")
				.answer("quanZiGuanLi/51/22345", "{\"errorcode\":\"0\",\"result\":[{\"fid\":51,\"name\":\"茶友圈\",\"description\":\"爱茶之人\","
						+ "\"foundername\":\"我\",\"founderuid\":22345,\"membernum\":9,\"threads\":1,\"inCircle\":0,\"jointype\":0}]}")
				.answer("quanZiGuanLi/52/22345", "{\"errorcode\":\"0\",\"result\":[{\"fid\":52,\"name\":\"杭州茶友会\",\"foundername\":\"老王\","
						+ "\"founderuid\":9,\"inCircle\":1,\"jointype\":2}]}")
				.answer("jinRiHuaTiLieBiao/51/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":1,\"result\":[{\"tid\":8,\"subject\":\"明前龙井\",\"author\":\"老李\"}]}")
				.answer("jinRiHuaTiLieBiao/52/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":1,\"result\":[{\"tid\":9,\"subject\":\"周末茶会\",\"author\":\"老王\"}]}")
				.answer("qunChengYuanList/51/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":1,\"result\":[{\"uid\":5,\"username\":\"成员老李\"}]}")
				.answer("huiFuLieBiao/22345/8", "{\"errorcode\":\"0\",\"count\":1,\"pagenum\":1,\"topic\":{\"subject\":\"明前龙井\",\"author\":\"老李\","
						+ "\"message\":\"好茶\",\"inCircle\":0,\"attachment\":[]},\"topicList\":[{\"username\":\"小张\",\"content\":\"同去同去\"}]}")
				.answer("huiFuHuaTi/", "{\"errorcode\":\"0\"}")
				.answer("chengYuanLieBiao/51", "{\"errorcode\":\"0\",\"list\":{\"L\":[{\"userid\":5,\"username\":\"管理的老李\",\"pinyin\":\"L\"}]}}")
				.answer("jiaRuTongChengHui/52/22345", "{\"errorcode\":\"0\"}")
				.answer("woDeLieBiao/22345", "{\"errorcode\":\"0\",\"topiclist\":[{\"subject\":\"我的帖子\",\"message\":\"我发的帖\",\"author\":\"我\"}],"
						+ "\"yiyouquanlist\":[{\"title\":\"我的茶圈\",\"groupnum\":3,\"detail\":\"圈介绍\"}]}")
				.answer("souSuoQuanZi/22345", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":1,\"result\":[{\"fid\":53,\"name\":\"搜到的茶圈\"}]}")
				.answer("diQuLieBiao/0", "{\"errorcode\":\"0\",\"list\":{\"Z\":[{\"cityname\":\"浙江\",\"cityid\":\"33\",\"pinyin\":\"Z\"}]}}")
				.answer("diQuLieBiao/33", "{\"errorcode\":\"0\",\"list\":{}}")
				.answer("chuangJianQuanZi/22345", "{\"errorcode\":\"0\"}")
				.answer("faBuTieZi", "{\"errorcode\":\"0\"}")
				.answer("xiuGaiQuanZi/51", "{\"errorcode\":\"0\"}");
		// The screen is opened with no intent, so every test starts from the bare main screen.
		main = s.open(MainActivity.class, null, null);
	}

	@After
	public void tearDown() throws Exception {
		// User.getInstance() outlives the test, so the area picked in
		// theCityPickerSetsTheChosenArea would otherwise carry into later tests.
		User.getInstance().setDaQuShuXing(null);
	}

	/** Shows a tab's fragment where the main screen shows its tabs (no tab of the main screen holds these fragments now). */
	private <F extends Fragment> F host(F f) {
		// commitNow runs the replacement at once, so the fragment's view exists when host returns.
		// Idling the looper then runs work the fragment posted while starting.
		main.getSupportFragmentManager().beginTransaction().replace(R.id.rl_content, f).commitNow();
		ShadowLooper.idleMainLooper();
		return f;
	}

	/**
	 * The list is looked up in the fragment's own view, so a ListView of another page is never
	 * returned.
	 */
	private static ListView list(Fragment f) {
		return OlderScreens.find(f.getView(), ListView.class);
	}

	/**
	 * The search goes only one level deep: top-level fragments and the children of those that are
	 * added. A fragment nested deeper is not found, and the failure names the type and the screen.
	 */
	private static Fragment page(Activity a, Class<?> type) {
		for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) return f;
			// Children are read only from added fragments, and a null child list is skipped.
			if (f.isAdded() && f.getChildFragmentManager().getFragments() != null)
				for (Fragment c : f.getChildFragmentManager().getFragments())
					if (type.isInstance(c)) return c;
		}
		throw new AssertionError("no " + type.getSimpleName() + " in " + a);
	}

	/** Answers the requests whose path holds {@code pathPart} with {@code json} (or, if null, the answer set up) after {@code seconds}, ahead of the answers set up; counts those requests. */
	private AtomicInteger answerFirst(final String pathPart, final String json, final long seconds) {
		// The current dispatcher is kept so that unmatched requests, and matched ones with null
		// json, still get setUp's answer. Each call wraps the previous wrapper, so the latest call
		// is checked first. At 441–442 a page-2 search is caught by the outer wrapper and a page-1
		// search falls through to the inner one.
		final Dispatcher answers = s.server.getDispatcher();
		final AtomicInteger count = new AtomicInteger();
		s.server.setDispatcher(new Dispatcher() {
			@Override
			public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
				// Matching is by substring. The part "jinRiHuaTiLieBiao/51/1" would also catch a
				// path holding ".../51/10".
				if (!r.getPath().contains(pathPart)) return answers.dispatch(r);
				// Only matching requests are counted, and they are counted when they arrive,
				// before any delay passes.
				count.incrementAndGet();
				// With null json the answer set up in setUp is sent late. Tests at 502, 512 and
				// 521 hold details back for 3 seconds this way, so they can check a screen before
				// those details arrive.
				return (json == null ? answers.dispatch(r) : new MockResponse().setBody(json)).setBodyDelay(seconds, TimeUnit.SECONDS);
			}
		});
		return count;
	}

	/** A circle's page, as the circles page of the tab opens it: I found it and am in it. */
	private Activity myCircle() throws Exception {
		// The first page lists only circle 51. Its page takes its founder line from
		// quanZiGuanLi/51/22345 and its first topic from jinRiHuaTiLieBiao/51/1.
		YiYouQuanFragment tab = host(new YiYouQuanFragment());
		OlderScreens.shows(main, "茶友圈");
		clickFirst(list(page(main, com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiFragment.class)));
		Activity circle = s.next(main, "圈主：我");
		OlderScreens.shows(circle, "已加入");
		OlderScreens.shows(circle, "明前龙井");
		return circle;
	}

	/** A hot event's page, as the pager version of the tab opens it. */
	private Activity eventPage() throws Exception {
		// In the pager version the fourth page, index 3, lists the hot events. Idling lets that
		// page load reMenHuoDongLieBiao/1.
		YiYouQuanFragment2 tab = host(new YiYouQuanFragment2());
		((ViewPager) tab.getView().findViewById(R.id.viewpager)).setCurrentItem(3);
		ShadowLooper.idleMainLooper();
		OlderScreens.shows(main, "斗茶大会");
		clickFirst(list(page(main, com.dorvevan.dayi.modules.yiyouquan.remenhuodong.ReMenHuoDongFragment.class)));
		// Event 7's page fills from huoDongXiangQing/7, and its comments from
		// woYaoDianPingLieBiao/7.
		Activity event = s.next(main, "活动地点:龙井村");
		OlderScreens.shows(event, "报名进行中");
		OlderScreens.shows(event, "很期待");
		return event;
	}

	@Test
	public void theTabsPagesShowTheirLists() throws Exception {
		YiYouQuanFragment tab = host(new YiYouQuanFragment());
		OlderScreens.shows(main, "茶友圈");
		// The local-groups radio button switches the page, which loads circle 52 from the
		// .../1/1/0 answer.
		tab.getView().findViewById(R.id.rb_tongchenghui).performClick();
		OlderScreens.shows(main, "杭州茶友会");
		clickFirst(list(page(main, com.dorvevan.dayi.modules.yiyouquan.quanzi.TongChengHuiFragment.class)));
		// Circle 52's details name 老王 as founder, and its topic list answers 周末茶会.
		Activity city = s.next(main, "圈主：老王");
		OlderScreens.shows(city, "周末茶会");
		tab.getView().findViewById(R.id.rb_remenhuodong).performClick();
		OlderScreens.shows(main, "斗茶大会");
	}

	@Test
	public void aCircleShowsItsMembersAndAPostTakesAComment() throws Exception {
		// Pager item 1 is the members page, fed by qunChengYuanList/51/1.
		Activity circle = myCircle();
		((ViewPager) circle.findViewById(R.id.viewpager)).setCurrentItem(1);
		OlderScreens.shows(circle, "成员老李");
		// Tapping topic 8 opens its reply screen from huiFuLieBiao/22345/8. Its one reply is what
		// the heading count of 1 reflects.
		clickFirst(list(page(circle, com.dorvevan.dayi.modules.yiyouquan.quanzi.JinRiHuaTiFragment.class)));
		Activity post = s.next(circle, "同去同去");
		OlderScreens.shows(post, "最新评论(1)");
		// With the comment box still empty, the tap must give the empty-comment toast instead of
		// sending.
		post.findViewById(R.id.tv_comment).performClick();
		toast("评论不能为空");
		((EditText) post.findViewById(R.id.et_comment)).setText("算我一个");
		// With text entered, the reply goes to the huiFuHuaTi/ answer.
		post.findViewById(R.id.tv_comment).performClick();
		toast("评论成功");
	}

	@Test
	public void aMemberWritesAPostAndTheFounderManagesTheCircle() throws Exception {
		Activity circle = myCircle();
		circle.findViewById(R.id.btn_fabuhuati).performClick();
		Activity write = s.next(circle, "");
		((EditText) write.findViewById(R.id.et_biaoti)).setText("茶");
		// A title of one character, 茶, must be refused with the four-character minimum toast.
		write.findViewById(R.id.tv_publish).performClick();
		toast("标题最少4字");
		((EditText) write.findViewById(R.id.et_biaoti)).setText("明前龙井");
		((EditText) write.findViewById(R.id.et_neirong)).setText("太短");
		// The four-character title now passes, but a two-character body falls under the
		// ten-character minimum.
		write.findViewById(R.id.tv_publish).performClick();
		toast("帖子正文最少10字");
		((EditText) write.findViewById(R.id.et_neirong)).setText("今年的明前龙井香气很足");
		// An eleven-character body passes, so the post goes to faBuTieZi, the writing screen
		// closes and the success toast shows.
		write.findViewById(R.id.tv_publish).performClick();
		finished(write);
		toast("发布帖子成功");

		circle.findViewById(R.id.iv_guanli).performClick();
		// The management icon opens a chooser. Option 0 leads to the management screen, which
		// shows circle 51's description.
		PostingScreens.choose(0);
		Activity manage = s.next(circle, "爱茶之人");
		manage.findViewById(R.id.rl_chengyuanguanli).performClick();
		// Member management lists chengYuanLieBiao/51, whose one entry is grouped under pinyin L.
		s.next(manage, "管理的老李");
		((EditText) manage.findViewById(R.id.et_quanzijieshao)).setText("");
		// Clearing the description must stop the save with the empty-description toast. A filled
		// one saves through xiuGaiQuanZi/51 and closes the screen.
		manage.findViewById(R.id.bt_wancheng).performClick();
		toast("介绍不能为空");
		((EditText) manage.findViewById(R.id.et_quanzijieshao)).setText("以茶会友");
		manage.findViewById(R.id.bt_wancheng).performClick();
		finished(manage);
		toast("圈子修改成功");
	}

	@Test
	public void anEventListsItsSignUpsAndTakesASignUpAndAComment() throws Exception {
		Activity event = eventPage();
		// The sign-up row is looked up inside the event's comment list view rather than the
		// activity.
		ListView list = (ListView) event.findViewById(R.id.lv_dianpingliebiao);
		list.findViewById(R.id.rl_baomingliebiao).performClick();
		// The sign-ups screen first shows the pending list from baoMingLieBiao2/7. Pager item 1
		// shows the approved list from baoMingLieBiao/7.
		Activity signUps = s.next(event, "待审的小张");
		((ViewPager) signUps.findViewById(R.id.viewpager)).setCurrentItem(1);
		OlderScreens.shows(signUps, "通过的老李");

		// The join screen is titled with event 7's name, and submitting it goes to canJiaHuoDong.
		event.findViewById(R.id.bt_woyaocanjia).performClick();
		Activity join = s.next(event, "申请加入斗茶大会");
		join.findViewById(R.id.bt_tijiaoshengqing).performClick();
		finished(join);
		toast("报名成功");

		event.findViewById(R.id.bt_woyaodianping).performClick();
		Activity comment = s.next(event, "点评");
		// An empty comment is refused. With text it goes to woYaoDianPing/7 and the screen closes.
		comment.findViewById(R.id.bt_dianping).performClick();
		toast("评论不能为空");
		((EditText) comment.findViewById(R.id.et_pinglun)).setText("一定到");
		comment.findViewById(R.id.bt_dianping).performClick();
		finished(comment);
	}

	@Test
	public void searchFindsCirclesAndTheMenuCreatesOneInAPickedArea() throws Exception {
		YiYouQuanFragment2 tab = host(new YiYouQuanFragment2());
		tab.getView().findViewById(R.id.iv_sousuo).performClick();
		Activity search = s.next(main, "");
		((EditText) search.findViewById(R.id.et_sousuo)).setText("茶");
		// The search sends the typed word and lists circle 53 from souSuoQuanZi/22345.
		search.findViewById(R.id.tv_sousuo).performClick();
		OlderScreens.shows(search, "搜到的茶圈");
		// the server has no page for the circle found: its page says so and closes
		clickFirst(((com.handmark.pulltorefresh.library.PullToRefreshListView) search.findViewById(R.id.pl_liebiao)).getRefreshableView());
		finished(s.next(search, null));
		toast("no answer");

		search.findViewById(R.id.tv_xinjian).performClick();
		// The new-circle button opens a chooser. Option 1 leads to the create screen for a local
		// group.
		PostingScreens.choose(1);
		Activity create = s.next(search, "创建同城会");
		((EditText) create.findViewById(R.id.et_quanzimingcheng)).setText("西湖茶会");
		// The name alone is not enough: a missing description gives the empty-description toast.
		create.findViewById(R.id.bt_queding).performClick();
		toast("介绍不能为空");
		((EditText) create.findViewById(R.id.et_quanzijieshao)).setText("以茶会友");
		// The area picker loads its top level from diQuLieBiao/0, whose only group is 浙江 with city
		// id 33.
		create.findViewById(R.id.tv_xuanze).performClick();
		Activity areas = s.next(create, "浙江");
		ExpandableListView elv = (ExpandableListView) areas.findViewById(R.id.elv_content);
		// Flat position 1 is clicked directly here. The city picker test below instead converts
		// group 1, child 0 into a flat position.
		elv.performItemClick(null, 1, 0);
		// The picker starts a fresh create screen, which must still show the typed name and the
		// local-group title.
		ChuangJianQuanZiActivity2 back = (ChuangJianQuanZiActivity2) s.next(areas, "浙江");
		OlderScreens.shows(back, "西湖茶会");
		OlderScreens.shows(back, "创建同城会");
		// With the name, description and area set, submitting goes to chuangJianQuanZi/22345 and
		// closes with the review toast.
		back.findViewById(R.id.bt_queding).performClick();
		finished(back);
		toast("已提交审核");
	}

	@Test
	public void theCityPickerSetsTheChosenArea() throws Exception {
		YiYouQuanFragment2 tab = host(new YiYouQuanFragment2());
		((ViewPager) tab.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		// On the pager tab's item 1 the location button is shown.
		assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tv_weizhi).getVisibility());
		tab.getView().findViewById(R.id.tv_weizhi).performClick();
		Activity areas = s.next(main, "浙江");
		OlderScreens.shows(areas, "附近");
		ExpandableListView elv = (ExpandableListView) areas.findViewById(R.id.elv_content);
		// getPackedPositionForChild(1, 0) names the first child of group 1, and
		// getFlatListPosition turns it into the row index that performItemClick expects. The 附近
		// text shown above sits before the 浙江 group.
		elv.performItemClick(null, elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
		// Picking an area starts MainActivity and stores the city on the User singleton, which
		// tearDown clears.
		Intent home = OlderScreens.started(areas);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("浙江", User.getInstance().getDaQuShuXing().cityname);
	}

	@Test
	public void myCirclesAndPostsAreListed() throws Exception {
		// nothing shows this list; it is put where the main screen shows its tabs
		host(new WoDeFragment());
		OlderScreens.shows(main, "我的茶圈");
		OlderScreens.shows(main, "我发的帖");
	}

	@Test
	public void aRefreshThatListsNoCirclesOrPostsClearsTheOldOnes() throws Exception {
		WoDeFragment mine = host(new WoDeFragment());
		OlderScreens.shows(main, "我的茶圈");
		// Re-answering the same path swaps in empty lists for the refresh only.
		s.answer("woDeLieBiao/22345", "{\"errorcode\":\"0\",\"topiclist\":[],\"yiyouquanlist\":[]}");
		mine.onRefresh(null);
		String seen = "";
		// The reply comes back off the main thread, so the loop polls up to 500 times, 20 ms apart
		// (about 10 seconds). It idles the looper each round and re-reads the screen's texts into
		// seen until the old circle is gone.
		for (int i = 0; i < 500 && (seen = OlderScreens.texts(main.getWindow().getDecorView())).contains("我的茶圈"); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		// seen is the last text read, so a failure message shows what the screen still held.
		assertFalse(seen, seen.contains("我的茶圈") || seen.contains("我发的帖"));
	}

	@Test
	public void theOlderCirclePageTakesAJoinRequest() throws Exception {
		// nothing starts the older circle page; it is opened with the extras its newer one gets
		Intent i = new Intent(RuntimeEnvironment.getApplication(), QuanZiXiangQingActivity.class).putExtra("fid", 52).putExtra("name", "同城会");
		// The old page takes its founder line from circle 52's details, which answer 老王.
		QuanZiXiangQingActivity circle = s.open(QuanZiXiangQingActivity.class, i, "圈主：老王");
		OlderScreens.shows(circle, "周末茶会");
		// Tapping join opens the request screen for 杭州茶友会. Submitting it goes to
		// jiaRuTongChengHui/52/22345 and closes the screen with the sent toast.
		circle.findViewById(R.id.btn_jiaru).performClick();
		Activity join = s.next(circle, "申请加入杭州茶友会");
		join.findViewById(R.id.bt_tijiaoshengqing).performClick();
		finished(join);
		toast("申请已递交成功");
	}

	@Test
	public void theOlderEventAndSignUpScreensShowTheirAnswers() throws Exception {
		// nothing starts these older copies; they are opened with the extras the newer event page gets and gives
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CopyOfHuoDongXiangQingActivity2.class).putExtra("activityid", 7).putExtra("name", "斗茶大会");
		OlderScreens.shows(s.open(CopyOfHuoDongXiangQingActivity2.class, i, "活动地点:龙井村"), "很期待");
		// The old sign-up list is given only the event id. It opens on the pending list, and the
		// rb_signup button switches to the approved one.
		i = new Intent(RuntimeEnvironment.getApplication(), BaoMingLieBiaoActivity.class).putExtra("activityid", 7);
		BaoMingLieBiaoActivity signUps = s.open(BaoMingLieBiaoActivity.class, i, "待审的小张");
		signUps.findViewById(R.id.rb_signup).performClick();
		OlderScreens.shows(signUps, "通过的老李");
	}

	@Test
	public void theTabOpenedOnItsLocalGroupsPageShowsTheLocationButton() throws Exception {
		YiYouQuanFragment tab = new YiYouQuanFragment();
		Bundle page = new Bundle();
		// The init_page argument is set before host, so the tab reads it when its view is built
		// and opens on the local-groups page with the location button shown.
		page.putInt("init_page", 1);
		tab.setArguments(page);
		host(tab);
		assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.tv_weizhi).getVisibility());
	}

	@Test
	public void searchPagesOnWithTheSearchedWordNotAnEditedOne() throws Exception {
		// Page 1 now reports count 2 instead of setUp's 1, so the list has a second page to fetch.
		answerFirst("souSuoQuanZi/22345/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":2,\"result\":[{\"fid\":53,\"name\":\"搜到的茶圈\"}]}", 0);
		answerFirst("souSuoQuanZi/22345/2", "{\"errorcode\":\"0\",\"pagenum\":2,\"count\":2,\"result\":[{\"fid\":54,\"name\":\"第二页的茶圈\"}]}", 0);
		SouSuoActivity search = s.open(SouSuoActivity.class, null, null);
		((EditText) search.findViewById(R.id.et_sousuo)).setText("茶");
		search.findViewById(R.id.tv_sousuo).performClick();
		OlderScreens.shows(search, "搜到的茶圈");
		// a new word typed but not searched yet
		((EditText) search.findViewById(R.id.et_sousuo)).setText("红茶");
		// Reaching the list's end asks for page 2. The request body must still carry the searched
		// word 茶, not the edited text.
		search.onLastItemVisible();
		String body = s.sent("souSuoQuanZi/22345/2");
		assertTrue(body, body.contains("keywords=茶") && !body.contains("红茶"));
		OlderScreens.shows(search, "第二页的茶圈");
	}

	@Test
	public void theLocalGroupsFetchTheirNextPageOnceForTwoEndsOfTheList() throws Exception {
		// Page 1 reports count 2, and the page-2 request is counted through next.
		answerFirst("yiYouTongChengHuiLieBiao/22345/1/1/0", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":2,\"result\":[{\"fid\":52,\"name\":\"杭州茶友会\"}]}", 0);
		AtomicInteger next = answerFirst("yiYouTongChengHuiLieBiao/22345/2/1/0",
				"{\"errorcode\":\"0\",\"pagenum\":2,\"count\":2,\"result\":[{\"fid\":55,\"name\":\"西湖茶友会\"}]}", 0);
		YiYouQuanFragment tab = host(new YiYouQuanFragment());
		tab.getView().findViewById(R.id.rb_tongchenghui).performClick();
		OlderScreens.shows(main, "杭州茶友会");
		TongChengHuiFragment groups = (TongChengHuiFragment) page(main, TongChengHuiFragment.class);
		// Two end-of-list signals in a row must fetch page 2 only once.
		groups.onLastItemVisible();
		groups.onLastItemVisible();
		OlderScreens.shows(main, "西湖茶友会");
		// The wait and idle give any second request time to reach the server before the count is
		// read.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertEquals(1, next.get());
	}

	@Test
	public void aCirclesTopicsFetchTheirNextPageOnceForTwoEndsOfTheList() throws Exception {
		// Circle 51's topics also report count 2 here, so the topics page has a page 2 to fetch.
		answerFirst("jinRiHuaTiLieBiao/51/1", "{\"errorcode\":\"0\",\"pagenum\":1,\"count\":2,\"result\":[{\"tid\":8,\"subject\":\"明前龙井\",\"author\":\"老李\"}]}", 0);
		AtomicInteger next = answerFirst("jinRiHuaTiLieBiao/51/2",
				"{\"errorcode\":\"0\",\"pagenum\":2,\"count\":2,\"result\":[{\"tid\":10,\"subject\":\"雨前龙井\",\"author\":\"老王\"}]}", 0);
		Activity circle = myCircle();
		JinRiHuaTiFragment topics = (JinRiHuaTiFragment) page(circle, JinRiHuaTiFragment.class);
		topics.onLastItemVisible();
		topics.onLastItemVisible();
		OlderScreens.shows(circle, "雨前龙井");
		// As for the local groups, the wait lets a duplicate request arrive before next is
		// checked.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertEquals(1, next.get());
	}

	@Test
	public void aMemberWithoutAGenderShowsNoGenderIconOfTheRowBefore() {
		ChengYuanList man = new ChengYuanList();
		man.username = "老李";
		man.gender = 1;
		ChengYuanList unsaid = new ChengYuanList();
		unsaid.username = "小张";
		// Row 0 is built for a member with gender 1. That row view is then passed back as the
		// recycled view for the member whose gender was never set.
		FuJinChengYuanAdapter members = new FuJinChengYuanAdapter(main, Arrays.asList(man, unsaid));
		ListView parent = new ListView(main);
		View row = members.getView(0, null, parent);
		// The gender icon left over from row 0 must be cleared, not shown for the second member.
		assertNull(members.getView(1, row, parent).findViewById(R.id.iv_sex).getBackground());
	}

	@Test
	public void aCirclesPageStartsWithoutTheLastCirclesCounts() throws Exception {
		// Circle 52's details are held back 3 seconds, so they cannot arrive during this test's
		// checks.
		answerFirst("quanZiGuanLi/52/22345", null, 3);
		Activity circle = myCircle();
		// Circle 51 reports threads 1, so its first page title carries the count.
		assertEquals("最新热帖(1)", ((ViewPager) circle.findViewById(R.id.viewpager)).getAdapter().getPageTitle(0));
		Activity other = s.open(QuanZiXiangQingActivity2.class, new Intent(RuntimeEnvironment.getApplication(), QuanZiXiangQingActivity2.class)
				.putExtra("fid", 52).putExtra("name", "同城会"), null);
		// The second page opens circle 52 while its details are still held back. Its title must
		// lack a count, not reuse circle 51's.
		assertEquals("最新热帖", ((ViewPager) other.findViewById(R.id.viewpager)).getAdapter().getPageTitle(0));
	}

	@Test
	public void theOlderCirclePageTakesNoJoinTapBeforeItsDetailsArrive() throws Exception {
		// With the details held back, tapping join must start no screen.
		answerFirst("quanZiGuanLi/52/22345", null, 3);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), QuanZiXiangQingActivity.class).putExtra("fid", 52).putExtra("name", "同城会");
		QuanZiXiangQingActivity circle = s.open(QuanZiXiangQingActivity.class, i, null);
		circle.findViewById(R.id.btn_jiaru).performClick();
		assertNull(shadowOf(circle).getNextStartedActivity());
	}

	@Test
	public void theOlderEventPageTakesNoReportBeforeItsDetailsArrive() throws Exception {
		// Only the event details are delayed. The comments still arrive, so opening can wait for
		// 很期待.
		answerFirst("huoDongXiangQing/7", null, 3);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CopyOfHuoDongXiangQingActivity2.class).putExtra("activityid", 7).putExtra("name", "斗茶大会");
		Activity event = s.open(CopyOfHuoDongXiangQingActivity2.class, i, "很期待");
		ListView comments = (ListView) event.findViewById(R.id.lv_dianpingliebiao);
		// Adding the header count to the row index skips the list's headers, so the first comment
		// row's reply button is tapped. Chooser option 1 must then start nothing while the details
		// are missing.
		comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments).findViewById(R.id.bt_huifu).performClick();
		PostingScreens.choose(1);
		assertNull(shadowOf(event).getNextStartedActivity());
	}

	/** Opens the circle's management with the icon picker open: the picker's result and the file it writes the picture to. */
	private ActivityController<GuanLiQuanZiActivity> pickingAnIcon(ShadowActivity.IntentForResult[] picker, File[] picture) throws Exception {
		// The management screen is built through a controller with circle 51 so that the caller
		// can recreate it. Both arrays carry results back to the caller.
		ActivityController<GuanLiQuanZiActivity> manage = Robolectric.buildActivity(GuanLiQuanZiActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GuanLiQuanZiActivity.class).putExtra("fid", 51)).setup();
		OlderScreens.shows(manage.get(), "爱茶之人");
		manage.get().findViewById(R.id.rl_quanzitubiaoguanli).performClick();
		// Tapping the icon row starts a chooser for a result. The crop intent sits in its
		// EXTRA_INTENT, and the crop's "output" Uri gives the file path the picture goes to.
		picker[0] = shadowOf(manage.get()).getNextStartedActivityForResult();
		Intent crop = picker[0].intent.getParcelableExtra(Intent.EXTRA_INTENT);
		picture[0] = new File(((Uri) crop.getParcelableExtra("output")).getPath());
		return manage;
	}

	@Test
	public void aCircleIconPickedWhileTheScreenWasRebuiltIsUploaded() throws Exception {
		// Icon uploads for circle 51 are answered and counted.
		AtomicInteger upload = answerFirst("xiuGaiQuanZiTuBiao/51", "{\"errorcode\":\"0\"}", 0);
		ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
		File[] picture = new File[1];
		ActivityController<GuanLiQuanZiActivity> manage = pickingAnIcon(picker, picture);
		// Four bytes are written to the path, so the picked picture exists as a file when the
		// result comes back.
		picture[0].getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(picture[0])) {
			out.write("jpeg".getBytes("UTF-8"));
		}
		// the system rebuilds the screen while the picker is in front
		manage.recreate();
		// The result is delivered to the rebuilt instance using the request intent from before the
		// rebuild. The upload must still happen exactly once and show its success toast.
		shadowOf(manage.get()).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent());
		toast("圈子图标修改成功");
		assertEquals(1, upload.get());
	}

	@Test
	public void aCircleIconWhoseFileIsMissingIsNotSentWithoutIt() throws Exception {
		AtomicInteger upload = answerFirst("xiuGaiQuanZiTuBiao/51", "{\"errorcode\":\"0\"}", 0);
		ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
		ActivityController<GuanLiQuanZiActivity> manage = pickingAnIcon(picker, new File[1]);
		// the picker answers without having written the picture
		shadowOf(manage.get()).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent());
		toast("网络连接失败，请检查网络");
		assertEquals(0, upload.get());
	}
}
